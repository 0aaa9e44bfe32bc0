package galsabex.showdo.search.bean;

public class SearchProductMsg {

    public static class ListBean {
    }
}
