/*
 * Models a coded response whose payload is one ListBean, holding a single recommend entry and a
 * list of videos; each video carries its title, image, price, type and play count. The nested
 * types are plain holders, and no field has a default, so every object and list reads as null and
 * every int as 0 until set.
 */
package galsabex.showdo.view.main.discovery.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendMsg {
    private int code;
    /**
     * Despite its name, this holds one ListBean, not a list.
     */
    private ListBean list;
    private String message;

    /**
     * code is an int, so an unset code and a code of 0 read the same.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ListBean {
        private RecommendBean recommend;
        /**
         * The getter and setter pass the same List reference through, so changes made through
         * either one show up in this bean.
         */
        private List<VideoBean> video;

        public RecommendBean getRecommend() {
            return recommend;
        }

        public void setRecommend(RecommendBean recommend) {
            this.recommend = recommend;
        }

        public List<VideoBean> getVideo() {
            return video;
        }

        public void setVideo(List<VideoBean> video) {
            this.video = video;
        }

        /**
         * Has the same three String fields as HomeRecommendNewMsg.ListBean.RecommendBean, but the
         * two are separate types and neither is assignable to the other.
         */
        public static class RecommendBean {
            private String recommend_id;
            private String recommend_images;
            private String recommend_type;

            public String getRecommend_id() {
                return recommend_id;
            }

            public void setRecommend_id(String recommend_id) {
                this.recommend_id = recommend_id;
            }

            public String getRecommend_images() {
                return recommend_images;
            }

            public void setRecommend_images(String recommend_images) {
                this.recommend_images = recommend_images;
            }

            public String getRecommend_type() {
                return recommend_type;
            }

            public void setRecommend_type(String recommend_type) {
                this.recommend_type = recommend_type;
            }
        }

        /**
         * Every field is a String except video_play_count, so a numeric price or video_duriation
         * must be parsed by the reader. Integer.parseInt throws NumberFormatException on null or
         * on text such as "12.5".
         */
        public static class VideoBean {
            private String forward_charge;
            private String image;
            private String price;
            /**
             * Held as a String, so comparisons need equals; == compares references.
             */
            private String type;
            private String video_duriation;
            private String video_id;
            /**
             * Defaults to 0, so a missing count and a true zero cannot be told apart.
             */
            private int video_play_count;
            private String video_title;

            public String getForward_charge() {
                return forward_charge;
            }

            public void setForward_charge(String forward_charge) {
                this.forward_charge = forward_charge;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getVideo_duriation() {
                return video_duriation;
            }

            public void setVideo_duriation(String video_duriation) {
                this.video_duriation = video_duriation;
            }

            public String getVideo_id() {
                return video_id;
            }

            public void setVideo_id(String video_id) {
                this.video_id = video_id;
            }

            public int getVideo_play_count() {
                return video_play_count;
            }

            public void setVideo_play_count(int video_play_count) {
                this.video_play_count = video_play_count;
            }

            public String getVideo_title() {
                return video_title;
            }

            public void setVideo_title(String video_title) {
                this.video_title = video_title;
            }
        }
    }
}
