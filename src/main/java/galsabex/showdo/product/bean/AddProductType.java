package galsabex.showdo.product.bean;

public class AddProductType {

    public static class ListBean {
    }
}
