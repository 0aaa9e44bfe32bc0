/*
 * Holds a response made of a code, a message and a list of entries, each pairing a user record
 * with a list of published items, the user carrying a nested certification record. Every class is
 * a plain mutable holder with one getter and setter per field and no checks, so fields never set
 * stay at Java defaults: 0, false or null.
 */
package galsabex.showdo.follow.entity;

import java.util.List;

/**
 * Nothing here checks code, so callers decide which value means success before reading the list.
 */
public class FollowBean {
    private int code;
    private String message;
    /**
     * Null when never set rather than empty; getList returns this same list and setList stores the
     * passed reference, so changes through either show in the bean.
     */
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * May be null; every setter here keeps the exact object it is given.
         */
        private UserBean user;
        /**
         * Each element describes one published item; null when absent.
         */
        private List<PublishListBean> publish_list;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<PublishListBean> getPublish_list() {
            return publish_list;
        }

        public void setPublish_list(List<PublishListBean> publish_list) {
            this.publish_list = publish_list;
        }

        public static class UserBean {
            /**
             * Identifiers and gender are strings, not numbers, so comparisons need equals rather
             * than ==.
             */
            private String user_id;
            private String nick_name;
            private String avatar;
            private String gender;
            /**
             * fans_count and attention_count are ints and read as 0 when never set.
             */
            private int fans_count;
            private int attention_count;
            /**
             * Its getter is named is_faved() rather than isIs_faved or getIs_faved; setIs_faved
             * writes the same field.
             */
            private boolean is_faved;
            /**
             * A plain long with a getter and setter; no other logic here reads it.
             */
            private long lastClickTime;
            /**
             * Null when absent, so check it before reading its flags.
             */
            private CertificationBean certification;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public int getFans_count() {
                return fans_count;
            }

            public void setFans_count(int fans_count) {
                this.fans_count = fans_count;
            }

            public int getAttention_count() {
                return attention_count;
            }

            public void setAttention_count(int attention_count) {
                this.attention_count = attention_count;
            }

            public boolean is_faved() {
                return is_faved;
            }

            public void setIs_faved(boolean is_faved) {
                this.is_faved = is_faved;
            }

            public long getLastClickTime() {
                return lastClickTime;
            }

            public void setLastClickTime(long lastClickTime) {
                this.lastClickTime = lastClickTime;
            }

            public CertificationBean getCertification() {
                return certification;
            }

            public void setCertification(CertificationBean certification) {
                this.certification = certification;
            }

            public static class CertificationBean {
                /**
                 * The three flags are kept as strings exactly as given; this class does not turn
                 * them into booleans.
                 */
                private String if_vip;
                private String if_official_vip;
                private String if_celebrity_vip;

                public String getIf_vip() {
                    return if_vip;
                }

                public void setIf_vip(String if_vip) {
                    this.if_vip = if_vip;
                }

                public String getIf_official_vip() {
                    return if_official_vip;
                }

                public void setIf_official_vip(String if_official_vip) {
                    this.if_official_vip = if_official_vip;
                }

                public String getIf_celebrity_vip() {
                    return if_celebrity_vip;
                }

                public void setIf_celebrity_vip(String if_celebrity_vip) {
                    this.if_celebrity_vip = if_celebrity_vip;
                }
            }
        }

        public static class PublishListBean {
            /**
             * id is a string while type is an int; no values of type are defined here.
             */
            private String id;
            private int type;
            private String header_image;
            private String video_name;
            /**
             * video_play_count is an int but views_count is a string, so the two counts are read
             * differently.
             */
            private int video_play_count;
            private String views_count;
            /**
             * Prices and product_total are strings, so arithmetic needs parsing first, which fails
             * on null or non-numeric text.
             */
            private String product_price;
            private String forward_price;
            private String product_total;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getHeader_image() {
                return header_image;
            }

            public void setHeader_image(String header_image) {
                this.header_image = header_image;
            }

            public String getVideo_name() {
                return video_name;
            }

            public void setVideo_name(String video_name) {
                this.video_name = video_name;
            }

            public int getVideo_play_count() {
                return video_play_count;
            }

            public void setVideo_play_count(int video_play_count) {
                this.video_play_count = video_play_count;
            }

            public String getViews_count() {
                return views_count;
            }

            public void setViews_count(String views_count) {
                this.views_count = views_count;
            }

            public String getProduct_price() {
                return product_price;
            }

            public void setProduct_price(String product_price) {
                this.product_price = product_price;
            }

            public String getForward_price() {
                return forward_price;
            }

            public void setForward_price(String forward_price) {
                this.forward_price = forward_price;
            }

            public String getProduct_total() {
                return product_total;
            }

            public void setProduct_total(String product_total) {
                this.product_total = product_total;
            }
        }
    }
}
