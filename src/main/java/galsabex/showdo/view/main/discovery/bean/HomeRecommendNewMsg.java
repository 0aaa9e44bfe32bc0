package galsabex.showdo.view.main.discovery.bean;

public class HomeRecommendNewMsg {

    public static class ListBean {

        public static class RecommendBean {
        }

        public static class VideoBean {

            public static class HotListBean {
            }

            public static class InternalProductsBean {
            }

            public static class UserBean {

                public static class CertificationBean {
                }
            }
        }
    }
}
