package galsabex.showdo.sharemanage.model;

public class ShareManageMsg {

    public static class ListBean {
    }
}
