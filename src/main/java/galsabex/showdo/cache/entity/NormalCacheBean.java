/*
 * Carries a cached list of video posts as plain mutable data: a top-level int code and a list of
 * ListBean entries, each holding one post's title, description, media addresses, counters,
 * location, topic, status flags, comments, forwarding users, labels, product JSON and a nested
 * UserBean with its CertificationBean. Every member is a field with a getter and a setter that
 * store and return references unchanged. No method validates, copies or computes anything, and no
 * call order is required. Accessor names keep the fields' snake_case, so the JavaBean property
 * names, and the keys a bean-based JSON mapper reads and writes, equal the field names.
 */
package galsabex.showdo.cache.entity;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.List;

import galsabex.showdo.normal.bean.NormalCommentModel2_5_9;
import galsabex.showdo.product.bean.ForwardUser;

/**
 * The outer wrapper does not implement Serializable, unlike ListBean and its nested types, so Java
 * serialization applies to the list entries but not to a whole NormalCacheBean.
 */
public class NormalCacheBean {

    /**
     * As an int field it stays 0 when never set, so callers cannot tell an unset code from a
     * stored 0.
     */
    private int code;
    /**
     * Null until setList is called; getList returns this same list object, so changes made through
     * it show up in the bean, and the reverse.
     */
    private List<ListBean> list;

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

    /**
     * One cached post. Because it implements Serializable, Java serialization also writes every
     * non-null field value, including the comment, forward-user and label lists, the JSONArray and
     * the UserBean; if any of those has a runtime type that is not serializable, the write throws
     * NotSerializableException.
     */
    public static class ListBean implements Serializable {

        /**
         * Per-entry code, separate from the outer NormalCacheBean code; nothing here keeps the two
         * in step.
         */
        private int code;
        private String normal_video_title;
        private int is_on_market;
        private String description;
        /**
         * Three separate video address fields are held side by side; none falls back to another,
         * so a caller that picks one must handle null itself.
         */
        private String normal_video;
        private String normal_video_https;
        private String normal_video_stream;
        /**
         * Some counts here are Strings (comment, fans, attention) while forward_count and
         * video_play_count are ints; parse the Strings before arithmetic, e.g.
         * Integer.parseInt("12") gives 12, but Integer.parseInt(null) or non-numeric text throws
         * NumberFormatException.
         */
        private String comment_count;
        private String normal_video_head_image;
        private String normal_video_head_image_32;
        private String fuzzy_header_image;
        private String fans_count;
        private String attention_count;
        /**
         * Flags in this entry are ints, not booleans; an unset flag reads 0, and the class
         * attaches no meaning to any value.
         */
        private int seller_is_faved;
        private int forward_count;
        private int is_faved;
        private String location_title;
        /**
         * Coordinates are kept as text; convert them with Double.parseDouble before computing with
         * them, and expect null when they were never set.
         */
        private String location_longitude;
        private String location_latitude;
        private String topic_id;
        private String topic_name;
        private String status;
        private int is_locking;
        /**
         * The typed lists are null until set, not empty, so check for null before iterating; an
         * empty list and a missing one are different states.
         */
        private List<NormalCommentModel2_5_9> comment_list;
        private List<ForwardUser> forward_user_list;
        /**
         * Product entries stay an untyped JSONArray; nothing in this class converts its elements
         * to InternalProducts or any other type, so readers work with the raw JSON values.
         */
        private JSONArray internal_products;
        private List<NormalLabel> normal_labels;
        private String recommend_id;
        /**
         * Nested user data of its own UserBean type, which is a different class from
         * ProductCacheBean.ListBean.UserBean, so the two cannot be assigned to each other.
         */
        private UserBean user;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getRecommend_id() {
            return recommend_id;
        }

        public void setRecommend_id(String recommend_id) {
            this.recommend_id = recommend_id;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Declared apart from the other fields but handled the same way; as an int it reads 0 when
         * never set.
         */
        private int video_play_count;


        public int getVideo_play_count() {
            return video_play_count;
        }

        public void setVideo_play_count(int video_play_count) {
            this.video_play_count = video_play_count;
        }

        public String getNormal_video_title() {
            return normal_video_title;
        }

        public void setNormal_video_title(String normal_video_title) {
            this.normal_video_title = normal_video_title;
        }

        public int getIs_on_market() {
            return is_on_market;
        }

        public void setIs_on_market(int is_on_market) {
            this.is_on_market = is_on_market;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getNormal_video() {
            return normal_video;
        }

        public void setNormal_video(String normal_video) {
            this.normal_video = normal_video;
        }

        public String getNormal_video_https() {
            return normal_video_https;
        }

        public void setNormal_video_https(String normal_video_https) {
            this.normal_video_https = normal_video_https;
        }

        public String getNormal_video_stream() {
            return normal_video_stream;
        }

        public void setNormal_video_stream(String normal_video_stream) {
            this.normal_video_stream = normal_video_stream;
        }

        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public String getNormal_video_head_image() {
            return normal_video_head_image;
        }

        public void setNormal_video_head_image(String normal_video_head_image) {
            this.normal_video_head_image = normal_video_head_image;
        }

        public String getNormal_video_head_image_32() {
            return normal_video_head_image_32;
        }

        public void setNormal_video_head_image_32(String normal_video_head_image_32) {
            this.normal_video_head_image_32 = normal_video_head_image_32;
        }

        public String getFuzzy_header_image() {
            return fuzzy_header_image;
        }

        public void setFuzzy_header_image(String fuzzy_header_image) {
            this.fuzzy_header_image = fuzzy_header_image;
        }

        public String getFans_count() {
            return fans_count;
        }

        public void setFans_count(String fans_count) {
            this.fans_count = fans_count;
        }

        public String getAttention_count() {
            return attention_count;
        }

        public void setAttention_count(String attention_count) {
            this.attention_count = attention_count;
        }

        public int getSeller_is_faved() {
            return seller_is_faved;
        }

        public void setSeller_is_faved(int seller_is_faved) {
            this.seller_is_faved = seller_is_faved;
        }

        public int getForward_count() {
            return forward_count;
        }

        public void setForward_count(int forward_count) {
            this.forward_count = forward_count;
        }

        public int getIs_faved() {
            return is_faved;
        }

        public void setIs_faved(int is_faved) {
            this.is_faved = is_faved;
        }

        public String getLocation_title() {
            return location_title;
        }

        public void setLocation_title(String location_title) {
            this.location_title = location_title;
        }

        public String getLocation_longitude() {
            return location_longitude;
        }

        public void setLocation_longitude(String location_longitude) {
            this.location_longitude = location_longitude;
        }

        public String getLocation_latitude() {
            return location_latitude;
        }

        public void setLocation_latitude(String location_latitude) {
            this.location_latitude = location_latitude;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public String getTopic_name() {
            return topic_name;
        }

        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getIs_locking() {
            return is_locking;
        }

        public void setIs_locking(int is_locking) {
            this.is_locking = is_locking;
        }

        public List<NormalCommentModel2_5_9> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<NormalCommentModel2_5_9> comment_list) {
            this.comment_list = comment_list;
        }

        public List<ForwardUser> getForward_user_list() {
            return forward_user_list;
        }

        public void setForward_user_list(List<ForwardUser> forward_user_list) {
            this.forward_user_list = forward_user_list;
        }

        public JSONArray getInternal_products() {
            return internal_products;
        }

        public void setInternal_products(JSONArray internal_products) {
            this.internal_products = internal_products;
        }

        public List<NormalLabel> getNormal_labels() {
            return normal_labels;
        }

        public void setNormal_labels(List<NormalLabel> normal_labels) {
            this.normal_labels = normal_labels;
        }

        /**
         * User data nested in a post. Its counts are Strings and shop_agreement is an untyped
         * JSONArray, whereas ProductCacheBean's user type holds shop_agreement as a List<String>.
         */
        public static class UserBean implements Serializable {

            private String user_id;
            private String nick_name;
            private String fans_count;
            private String gender;
            private String avatar;
            private String friend_shop_count;
            private CertificationBean certification;
            /**
             * Int flag reading 0 when unset; it is separate from ListBean.is_faved and
             * ListBean.seller_is_faved, and nothing here keeps them consistent.
             */
            private int is_faved;
            private JSONArray shop_agreement;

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

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getIs_faved() {
                return is_faved;
            }

            public void setIs_faved(int is_faved) {
                this.is_faved = is_faved;
            }

            public String getFans_count() {
                return fans_count;
            }

            public void setFans_count(String fans_count) {
                this.fans_count = fans_count;
            }

            public String getFriend_shop_count() {
                return friend_shop_count;
            }

            public void setFriend_shop_count(String friend_shop_count) {
                this.friend_shop_count = friend_shop_count;
            }

            public CertificationBean getCertification() {
                return certification;
            }

            public void setCertification(CertificationBean certification) {
                this.certification = certification;
            }

            public JSONArray getShop_agreement() {
                return shop_agreement;
            }

            public void setShop_agreement(JSONArray shop_agreement) {
                this.shop_agreement = shop_agreement;
            }

            /**
             * All three values are Strings here, whereas ProductCacheBean's certification type
             * holds if_celebrity_vip and if_official_vip as ints; compare these with equals, not
             * ==, since == on Strings compares references.
             */
            public static class CertificationBean implements Serializable {

                private String if_vip;
                private String if_celebrity_vip;
                private String if_official_vip;

                public String getIf_vip() {
                    return if_vip;
                }

                public void setIf_vip(String if_vip) {
                    this.if_vip = if_vip;
                }

                public String getIf_celebrity_vip() {
                    return if_celebrity_vip;
                }

                public void setIf_celebrity_vip(String if_celebrity_vip) {
                    this.if_celebrity_vip = if_celebrity_vip;
                }

                public String getIf_official_vip() {
                    return if_official_vip;
                }

                public void setIf_official_vip(String if_official_vip) {
                    this.if_official_vip = if_official_vip;
                }
            }
        }

        /**
         * A label as an id and name pair, both Strings; nothing enforces unique ids within
         * normal_labels, so duplicates are kept as given.
         */
        public static class NormalLabel implements Serializable {

            private String label_id;
            private String label_name;

            public String getLabel_id() {
                return label_id;
            }

            public void setLabel_id(String label_id) {
                this.label_id = label_id;
            }

            public String getLabel_name() {
                return label_name;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }
        }
    }

    /**
     * Product summary whose price is a String, so it must be parsed before arithmetic, e.g. new
     * BigDecimal("9.90"); unlike the other nested types it does not implement Serializable, and no
     * field of this class has this type because internal_products stays a JSONArray.
     */
    public static class InternalProducts {

        private String product_price;
        private String product_id;
        private String product_head_image;
        private String product_name;
        private String nick_name;

        public String getProduct_price() {
            return product_price;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_head_image() {
            return product_head_image;
        }

        public void setProduct_head_image(String product_head_image) {
            this.product_head_image = product_head_image;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }
    }

}
