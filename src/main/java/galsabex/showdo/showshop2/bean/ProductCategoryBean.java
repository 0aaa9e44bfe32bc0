package galsabex.showdo.showshop2.bean;

public class ProductCategoryBean {

    public static class ListBean {
    }
}
