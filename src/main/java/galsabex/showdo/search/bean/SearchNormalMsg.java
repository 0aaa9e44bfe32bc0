package galsabex.showdo.search.bean;

public class SearchNormalMsg {

    public static class ListBean {
    }
}
