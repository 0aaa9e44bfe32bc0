package galsabex.showdo.search.bean;

public class SearchUserMsg {

    public static class ListBean {
    }
}
