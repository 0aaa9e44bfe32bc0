package galsabex.showdo.showbuyer.main.entity;

public class BuyerShowListBean {

    public static class ListBean {

        public static class UserBean {
        }
    }
}
