/*
 * Holds a code and message together with a user in UserBean, counters, image URLs, topic strings,
 * a list of InternalProductsBean products and a list of ListBean entries. A nested class also
 * holds a title with longitude and latitude. Every class here is a plain holder with no logic.
 * Getters return the stored reference itself and setters replace it, so a list taken from a getter
 * and then changed alters this object. The nested classes are static, so each can be created
 * without an outer NormalDetailMsg.
 */
package galsabex.showdo.normal.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the comment model, this class implements neither Parcelable nor Serializable, so it
 * cannot be put into an Intent extra as it is.
 */
public class NormalDetailMsg {

    /**
     * Primitive fields hold 0 and object fields hold null until set. No field has a check or
     * fallback, so callers must handle null for user, title, message, the images and normal_topics
     * and internal_products.
     */
    private int code;
    private String message;
    private UserBean user;
    private int like_count;
    /**
     * isFaved here and is_faved in UserBean are separate int fields; setting one never changes the
     * other.
     */
    private int isFaved;
    private String title;
    private int share_count;
    private String head_image;
    private String head_image_32;
    private int video_play_count;
    private int normal_views_count;
    /**
     * These two lists have no initial value, so their getters return null until they are set.
     */
    private List<String> normal_topics;
    private List<InternalProductsBean> internal_products;
    /**
     * Starts as an empty ArrayList, so getList is non-null on a fresh object.
     */
    private List<ListBean> list = new ArrayList<ListBean>();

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

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getIsFaved() {
        return isFaved;
    }

    public void setIsFaved(int isFaved) {
        this.isFaved = isFaved;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getShare_count() {
        return share_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public String getHead_image_32() {
        return head_image_32;
    }

    public void setHead_image_32(String head_image_32) {
        this.head_image_32 = head_image_32;
    }

    public int getVideo_play_count() {
        return video_play_count;
    }

    public void setVideo_play_count(int video_play_count) {
        this.video_play_count = video_play_count;
    }

    public int getNormal_views_count() {
        return normal_views_count;
    }

    public void setNormal_views_count(int normal_views_count) {
        this.normal_views_count = normal_views_count;
    }

    public List<String> getNormal_topics() {
        return normal_topics;
    }

    public void setNormal_topics(List<String> normal_topics) {
        this.normal_topics = normal_topics;
    }

    public List<InternalProductsBean> getInternal_products() {
        return internal_products;
    }

    public void setInternal_products(List<InternalProductsBean> internal_products) {
        this.internal_products = internal_products;
    }

    /**
     * Returns the live list, not a copy, so adding or removing through it changes this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Replaces the list reference; passing null makes getList return null from then on.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Holds one user's fields. Counts come in mixed types: fans_count is an int, but
     * friend_shop_count is a String and must be parsed before any arithmetic.
     */
    public static class UserBean {

        private String user_id;
        private String nick_name;
        private String gender;
        private String avatar;
        private int is_faved;
        private int fans_count;
        private String friend_shop_count;
        /**
         * Null until set, so reading any flag needs a null check on certification first.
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

        public int getFans_count() {
            return fans_count;
        }

        public void setFans_count(int fans_count) {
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

        /**
         * The three flags are strings, not ints or booleans, so a caller that branches on them
         * must compare text or parse it. Integer.parseInt throws NumberFormatException on text
         * that is not an integer, and callers must check for null first, as TopicPlateAdapter does
         * with its own Certification type.
         */
        public static class CertificationBean {

            private String if_vip;
            private String if_official_vip;
            private String if_celebrity_vip;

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
     * Holds one product entry. ListBean repeats many of these field names, but the two are
     * separate types, so values move between them only by copying field by field.
     */
    public static class InternalProductsBean {

        /**
         * product_price is text, while forward_price is a double. Comparing or combining them
         * needs a conversion first, for example parsing "12.50" before subtracting it from a
         * forward_price of 10.0.
         */
        private String product_price;
        private String product_id;
        private String product_head_image;
        private String product_name;
        private String product_source;
        private String product_url;
        /**
         * product_type holds 0 until set, so an unset value cannot be told apart from a real 0.
         */
        private int product_type;
        private String product_scheme_url;
        private double forward_price;
        private String product_tip;
        /**
         * is_seckill is a String, so any check against it compares text rather than a number or
         * boolean.
         */
        private String is_seckill;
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

        public String getProduct_source() {
            return product_source;
        }

        public void setProduct_source(String product_source) {
            this.product_source = product_source;
        }

        public String getProduct_url() {
            return product_url;
        }

        public void setProduct_url(String product_url) {
            this.product_url = product_url;
        }

        public int getProduct_type() {
            return product_type;
        }

        public void setProduct_type(int product_type) {
            this.product_type = product_type;
        }

        public String getProduct_scheme_url() {
            return product_scheme_url;
        }

        public void setProduct_scheme_url(String product_scheme_url) {
            this.product_scheme_url = product_scheme_url;
        }

        public double getForward_price() {
            return forward_price;
        }

        public void setForward_price(double forward_price) {
            this.forward_price = forward_price;
        }

        public String getProduct_tip() {
            return product_tip;
        }

        public void setProduct_tip(String product_tip) {
            this.product_tip = product_tip;
        }

        public String getIs_seckill() {
            return is_seckill;
        }

        public void setIs_seckill(String is_seckill) {
            this.is_seckill = is_seckill;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }
    }

    /**
     * One element of list, grouping three sets of fields beside type and text: a still image with
     * key and size, a video with key, cover image and two URLs, and product fields like those of
     * InternalProductsBean. Nothing in the class links type to which group is filled; that mapping
     * is left to the code that reads the entry.
     */
    public static class ListBean {

        private String normal_imageurl;
        private String normal_imageurl_key;
        /**
         * Widths and heights are stored as strings, so layout code must parse them, and handle
         * null, before computing a size or ratio. For example, "720" and "1280" must become
         * numbers before 720 / 1280 can give 0.5625.
         */
        private String normal_imagewidth;
        private String normal_imageHeight;

        private String normal_video_key;
        private String normal_video_head_imageurl;
        private String normal_video_head_imagewidth;
        private String normal_video_head_imageHeight;
        /**
         * Two separate video addresses are kept, and neither is derived from the other here; the
         * reader chooses which one to use.
         */
        private String normal_video_https_url;
        private String normal_video_stream_url;

        private String type;
        private String text;
        private String product_price;
        private String product_id;
        private String product_head_image;
        private String product_name;
        private String product_source;
        private String product_url;
        /**
         * As in InternalProductsBean, product_type holds 0 and forward_price holds 0.0 until set,
         * so an unset value looks the same as a real zero.
         */
        private int product_type;
        private String product_scheme_url;
        private double forward_price;

        public String getNormal_imageurl() {
            return normal_imageurl;
        }

        public void setNormal_imageurl(String normal_imageurl) {
            this.normal_imageurl = normal_imageurl;
        }

        public String getNormal_imageurl_key() {
            return normal_imageurl_key;
        }

        public void setNormal_imageurl_key(String normal_imageurl_key) {
            this.normal_imageurl_key = normal_imageurl_key;
        }

        public String getNormal_imagewidth() {
            return normal_imagewidth;
        }

        public void setNormal_imagewidth(String normal_imagewidth) {
            this.normal_imagewidth = normal_imagewidth;
        }

        public String getNormal_imageHeight() {
            return normal_imageHeight;
        }

        public void setNormal_imageHeight(String normal_imageHeight) {
            this.normal_imageHeight = normal_imageHeight;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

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

        public String getProduct_source() {
            return product_source;
        }

        public void setProduct_source(String product_source) {
            this.product_source = product_source;
        }

        public String getProduct_url() {
            return product_url;
        }

        public void setProduct_url(String product_url) {
            this.product_url = product_url;
        }

        public int getProduct_type() {
            return product_type;
        }

        public void setProduct_type(int product_type) {
            this.product_type = product_type;
        }

        public String getProduct_scheme_url() {
            return product_scheme_url;
        }

        public void setProduct_scheme_url(String product_scheme_url) {
            this.product_scheme_url = product_scheme_url;
        }

        public double getForward_price() {
            return forward_price;
        }

        public void setForward_price(double forward_price) {
            this.forward_price = forward_price;
        }

        public String getNormal_video_key() {
            return normal_video_key;
        }

        public void setNormal_video_key(String normal_video_key) {
            this.normal_video_key = normal_video_key;
        }

        public String getNormal_video_head_imageurl() {
            return normal_video_head_imageurl;
        }

        public void setNormal_video_head_imageurl(String normal_video_head_imageurl) {
            this.normal_video_head_imageurl = normal_video_head_imageurl;
        }

        public String getNormal_video_head_imagewidth() {
            return normal_video_head_imagewidth;
        }

        public void setNormal_video_head_imagewidth(String normal_video_head_imagewidth) {
            this.normal_video_head_imagewidth = normal_video_head_imagewidth;
        }

        public String getNormal_video_head_imageHeight() {
            return normal_video_head_imageHeight;
        }

        public void setNormal_video_head_imageHeight(String normal_video_head_imageHeight) {
            this.normal_video_head_imageHeight = normal_video_head_imageHeight;
        }

        public String getNormal_video_https_url() {
            return normal_video_https_url;
        }

        public void setNormal_video_https_url(String normal_video_https_url) {
            this.normal_video_https_url = normal_video_https_url;
        }

        public String getNormal_video_stream_url() {
            return normal_video_stream_url;
        }

        public void setNormal_video_stream_url(String normal_video_stream_url) {
            this.normal_video_stream_url = normal_video_stream_url;
        }
    }

    /**
     * Holds a title with longitude and latitude kept as strings. Any map or distance use must
     * first parse them, for example with Double.parseDouble, and handle null when a field was
     * never set.
     */
    public static class PublishNormalLocationBean {

        private String title;
        private String longitude;
        private String latitude;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }
    }
}
