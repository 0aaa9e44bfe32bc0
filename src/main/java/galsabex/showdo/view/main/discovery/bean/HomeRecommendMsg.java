package galsabex.showdo.view.main.discovery.bean;

public class HomeRecommendMsg {

    public static class ListBean {

        public static class RecommendBean {
        }

        public static class VideoBean {
        }
    }
}
