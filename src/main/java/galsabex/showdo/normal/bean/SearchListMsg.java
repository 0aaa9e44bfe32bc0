package galsabex.showdo.normal.bean;

public class SearchListMsg {

    public static class ListBean {
    }
}
