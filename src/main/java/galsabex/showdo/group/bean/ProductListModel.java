package galsabex.showdo.group.bean;

public class ProductListModel {
}
