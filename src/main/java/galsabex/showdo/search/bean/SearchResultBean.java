package galsabex.showdo.search.bean;

public class SearchResultBean {

    public static class ListBean {
    }
}
