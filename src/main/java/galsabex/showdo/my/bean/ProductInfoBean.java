package galsabex.showdo.my.bean;

public class ProductInfoBean {
}
