package galsabex.showdo.showshop2.bean;

public class GoodsCategoryBean {

    public static class ListBean {
    }
}
