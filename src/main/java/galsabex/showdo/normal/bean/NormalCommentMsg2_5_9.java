package galsabex.showdo.normal.bean;

public class NormalCommentMsg2_5_9 {

    public static class HotListBean {
    }

    public static class ListBean {

        public static class TargetUserInfoBean {
        }

        public static class UserInfoBean {
        }
    }
}
