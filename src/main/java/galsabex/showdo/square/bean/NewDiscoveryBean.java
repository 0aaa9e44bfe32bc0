/*
 * Models a response made of an int code, a message and a list of ListBean entries. Each ListBean
 * can hold both product fields and normal video fields, plus an int type and a UserBean. UserBean
 * in turn nests a CertificationBean with three VIP flags. The nested types are static, so each can
 * be created on its own, and every member is a plain getter or setter with no checks.
 */
package galsabex.showdo.square.bean;

import java.util.ArrayList;
import java.util.List;

public class NewDiscoveryBean {

    /**
     * Defaults to 0 until set; the class gives no meaning of its own to any code value.
     */
    private int code;
    private String message;
    /**
     * Starts empty rather than null, so a caller can loop over it straight away; setList may still
     * store null.
     */
    private List<ListBean> list = new ArrayList<ListBean>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One row of the list. The product_* and normal_video_* fields share this class, and nothing
     * here enforces which group is filled for a given type.
     */
    public static class ListBean {

        private int type;
        private String product_id;
        private String product_name;
        private String product_head_image;
        /**
         * Stock, price, forward charge and both view counts are Strings here, while
         * video_play_count is an int, so numeric use of the String fields needs parsing that copes
         * with null and bad text.
         */
        private String product_total;
        private String min_price;
        private String forward_charge;
        private String product_views_count;
        /**
         * Not created up front, unlike list, so getUser can return null and callers must check it
         * before reading the avatar or certification.
         */
        private UserBean user;
        private String normal_video_id;
        private String normal_video_title;
        private String normal_video_head_image;
        private String publish_date;
        private String play_time;
        private String normal_views_count;
        /**
         * An int, so a value that was never set reads as 0 and can't be told apart from a real
         * zero.
         */
        private int video_play_count;

        public String getProduct_views_count() {
            return product_views_count;
        }

        public void setProduct_views_count(String product_views_count) {
            this.product_views_count = product_views_count;
        }

        public String getNormal_views_count() {
            return normal_views_count;
        }

        public void setNormal_views_count(String normal_views_count) {
            this.normal_views_count = normal_views_count;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getNormal_video_id() {
            return normal_video_id;
        }

        public void setNormal_video_id(String normal_video_id) {
            this.normal_video_id = normal_video_id;
        }

        public String getNormal_video_title() {
            return normal_video_title;
        }

        public void setNormal_video_title(String normal_video_title) {
            this.normal_video_title = normal_video_title;
        }

        public String getNormal_video_head_image() {
            return normal_video_head_image;
        }

        public void setNormal_video_head_image(String normal_video_head_image) {
            this.normal_video_head_image = normal_video_head_image;
        }

        public String getPublish_date() {
            return publish_date;
        }

        public void setPublish_date(String publish_date) {
            this.publish_date = publish_date;
        }

        public String getPlay_time() {
            return play_time;
        }

        public void setPlay_time(String play_time) {
            this.play_time = play_time;
        }

        public int getVideo_play_count() {
            return video_play_count;
        }

        public void setVideo_play_count(int video_play_count) {
            this.video_play_count = video_play_count;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_head_image() {
            return product_head_image;
        }

        public void setProduct_head_image(String product_head_image) {
            this.product_head_image = product_head_image;
        }

        public String getProduct_total() {
            return product_total;
        }

        public void setProduct_total(String product_total) {
            this.product_total = product_total;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getForward_charge() {
            return forward_charge;
        }

        public void setForward_charge(String forward_charge) {
            this.forward_charge = forward_charge;
        }

        public static class UserBean {

            private String user_id;
            private String avatar;
            private CertificationBean certification;
            /**
             * Typed as Object, so whatever is set is stored as is; a caller needs an instanceof
             * check or a toString call before treating it as text.
             */
            private Object nick_name;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public CertificationBean getCertification() {
                return certification;
            }

            public void setCertification(CertificationBean certification) {
                this.certification = certification;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public Object getNick_name() {
                return nick_name;
            }

            public void setNick_name(Object nick_name) {
                this.nick_name = nick_name;
            }

            /**
             * Holds three VIP flags typed as Object, so their runtime type depends on whatever was
             * set. Compare them with care: Integer 1 and String "1" are not equal under equals.
             */
            public static class CertificationBean {

                private Object if_vip;
                private Object if_celebrity_vip;
                private Object if_official_vip;

                public Object getIf_vip() {
                    return if_vip;
                }

                public void setIf_vip(Object if_vip) {
                    this.if_vip = if_vip;
                }

                public Object getIf_celebrity_vip() {
                    return if_celebrity_vip;
                }

                public void setIf_celebrity_vip(Object if_celebrity_vip) {
                    this.if_celebrity_vip = if_celebrity_vip;
                }

                public Object getIf_official_vip() {
                    return if_official_vip;
                }

                public void setIf_official_vip(Object if_official_vip) {
                    this.if_official_vip = if_official_vip;
                }
            }
        }
    }
}
