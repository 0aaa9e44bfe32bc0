package galsabex.showdo.normal.bean;

public class NormalLabelMsg2_1 {

    public static class ListBean {
    }
}
