package galsabex.showdo.product.bean;

public class AddStandardModel {
}
