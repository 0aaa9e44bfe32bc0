/*
 * Holds one product-detail record as a plain mutable bean. It has flat product, price, spike,
 * location and counter fields, plus static nested beans for the classification, the seller with
 * its certification flags, each product type and each forwarding user. The getter and setter pairs
 * store and return values and references as given, with no checks, copies or conversions. The
 * outer class and every nested class implement Serializable so the whole object graph can go
 * through Java serialization, and any object stored in a field must also be serializable at
 * runtime or writing fails with NotSerializableException. Counts and prices arrive partly as
 * String and partly as int, so callers must parse before doing arithmetic.
 */
package galsabex.showdo.product.bean;

import java.io.Serializable;
import java.util.List;

import galsabex.showdo.cache.entity.CacheBean;

/**
 * 最新版商品详情详情
 */
public class ProductDetailMsgNew implements Serializable {

    /**
     * buy_num and buyed_num are Strings, so a count read from them must be parsed before it is
     * compared or added; for example, Integer.parseInt("12") gives 12. Both are null until set.
     */
    private String buy_num;
    private String buyed_num;
    /**
     * Null until setClassification is called, so callers must check for null before reading the id
     * or name.
     */
    private Classification classification;
    private String product_video_header_image;
    private String product_views_count;
    /**
     * The four *PriceString fields are plain text kept apart from min_price and max_price; nothing
     * here keeps them in step, so setting one leaves the others as they were.
     */
    private String oldMinPriceString;
    private String oldMaxPriceString;
    private String nowMinPriceString;
    private String nowMaxPriceString;
    /**
     * spikeStatus, a String, and spike_status, an Object declared further down, are separate
     * fields with separate accessors; setting one never changes the other.
     */
    private String spikeStatus;
    /**
     * An int, so it reads 0 when never set and cannot hold a value above 2147483647.
     */
    private int now_time;
    /**
     * The start and end times are stored as Strings with no parsing or ordering check, so an end
     * earlier than the start is kept as given.
     */
    private String actionStartTime;
    private String actionEndTime;
    private String residueProduct;
    private String joinPopulation;
    /**
     * Defaults to 0 when never set, so a stored 0 cannot be told apart from a missing value.
     */
    private int code;
    private String product_id;
    /**
     * faved_count and forward_count are ints, while comment_count, video_play_count and
     * product_views_count are Strings; each counter needs handling that matches its own type.
     */
    private int faved_count;
    private String product_name;
    private String video_play_count;
    private String product_description;
    private String product_header_image;
    /**
     * is_faved, is_on_market and is_locking are ints rather than booleans; this class gives no
     * meaning to any particular value, and each reads 0 when never set.
     */
    private int is_faved;
    /**
     * The seller bean has its own is_faved, independent of the is_faved field on this object.
     */
    private UserBean user;
    /**
     * Declared as Object, so any value type can be stored; callers must check the runtime type
     * before casting, and the stored value must be Serializable for this object to serialize.
     */
    private Object spike_status;
    /**
     * spike_price and spike_delivery_price are ints, while min_price, max_price and
     * product_delivery_price are Strings. Comparing a spike price with a regular price therefore
     * needs a parse first; for example, "420" is parsed to 420 and then compared with a
     * spike_price of 399.
     */
    private int spike_price;
    private int spike_type_id;
    private String min_price;
    private String comment_count;
    private String product_delivery_price;
    private int spike_delivery_price;
    private int spike_stock;
    private String publish_date;
    private int is_on_market;
    private String system_type_id;
    private String forward_charge;
    private String product_header_image_32;
    private int forward_count;
    /**
     * Longitude and latitude are Strings; Double.parseDouble throws NumberFormatException on
     * non-numeric text and NullPointerException when the field was never set.
     */
    private String location_title;
    private String location_longitude;
    private String location_latitude;
    private String status;
    private int is_locking;
    private int buyer_show_total;
    private int shop_coupon;
    private String forward_price;
    private String max_price;
    private String max_forward_price;
    /**
     * Element objects come from CacheBean.ListBean.VideoImageBean; they too must be Serializable
     * at runtime for this bean to serialize.
     */
    private List<CacheBean.ListBean.VideoImageBean> video_image_list;
    private List<ProductTypeBean> product_type;
    private List<ForwardUserListBean> forward_user_list;
    /**
     * With a wildcard element type, elements can be read back only as Object, and nothing but null
     * can be added through this reference.
     */
    private List<?> not_available_topic;
    private List<String> topics;
    private int has_video_flag = 0;

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public String getBuyed_num() {
        return buyed_num;
    }

    public void setBuyed_num(String buyed_num) {
        this.buyed_num = buyed_num;
    }

    public Classification getClassification() {
        return classification;
    }

    public void setClassification(Classification classification) {
        this.classification = classification;
    }

    public String getProduct_video_header_image() {
        return product_video_header_image;
    }

    public void setProduct_video_header_image(String product_video_header_image) {
        this.product_video_header_image = product_video_header_image;
    }

    public String getProduct_views_count() {
        return product_views_count;
    }

    public void setProduct_views_count(String product_views_count) {
        this.product_views_count = product_views_count;
    }

    public String getOldMinPriceString() {
        return oldMinPriceString;
    }

    public void setOldMinPriceString(String oldMinPriceString) {
        this.oldMinPriceString = oldMinPriceString;
    }

    public String getOldMaxPriceString() {
        return oldMaxPriceString;
    }

    public void setOldMaxPriceString(String oldMaxPriceString) {
        this.oldMaxPriceString = oldMaxPriceString;
    }

    public String getNowMinPriceString() {
        return nowMinPriceString;
    }

    public void setNowMinPriceString(String nowMinPriceString) {
        this.nowMinPriceString = nowMinPriceString;
    }

    public String getNowMaxPriceString() {
        return nowMaxPriceString;
    }

    public void setNowMaxPriceString(String nowMaxPriceString) {
        this.nowMaxPriceString = nowMaxPriceString;
    }

    public String getSpikeStatus() {
        return spikeStatus;
    }

    public void setSpikeStatus(String spikeStatus) {
        this.spikeStatus = spikeStatus;
    }

    public int getNow_time() {
        return now_time;
    }

    public void setNow_time(int now_time) {
        this.now_time = now_time;
    }

    public String getActionStartTime() {
        return actionStartTime;
    }

    public void setActionStartTime(String actionStartTime) {
        this.actionStartTime = actionStartTime;
    }

    public String getActionEndTime() {
        return actionEndTime;
    }

    public void setActionEndTime(String actionEndTime) {
        this.actionEndTime = actionEndTime;
    }

    public String getResidueProduct() {
        return residueProduct;
    }

    public void setResidueProduct(String residueProduct) {
        this.residueProduct = residueProduct;
    }

    public String getJoinPopulation() {
        return joinPopulation;
    }

    public void setJoinPopulation(String joinPopulation) {
        this.joinPopulation = joinPopulation;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public int getFaved_count() {
        return faved_count;
    }

    public void setFaved_count(int faved_count) {
        this.faved_count = faved_count;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getVideo_play_count() {
        return video_play_count;
    }

    public void setVideo_play_count(String video_play_count) {
        this.video_play_count = video_play_count;
    }

    public String getProduct_description() {
        return product_description;
    }

    public void setProduct_description(String product_description) {
        this.product_description = product_description;
    }

    public String getProduct_header_image() {
        return product_header_image;
    }

    public void setProduct_header_image(String product_header_image) {
        this.product_header_image = product_header_image;
    }

    public int getIs_faved() {
        return is_faved;
    }

    public void setIs_faved(int is_faved) {
        this.is_faved = is_faved;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public Object getSpike_status() {
        return spike_status;
    }

    public void setSpike_status(Object spike_status) {
        this.spike_status = spike_status;
    }

    public int getSpike_price() {
        return spike_price;
    }

    public void setSpike_price(int spike_price) {
        this.spike_price = spike_price;
    }

    public int getSpike_type_id() {
        return spike_type_id;
    }

    public void setSpike_type_id(int spike_type_id) {
        this.spike_type_id = spike_type_id;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getProduct_delivery_price() {
        return product_delivery_price;
    }

    public void setProduct_delivery_price(String product_delivery_price) {
        this.product_delivery_price = product_delivery_price;
    }

    public int getSpike_delivery_price() {
        return spike_delivery_price;
    }

    public void setSpike_delivery_price(int spike_delivery_price) {
        this.spike_delivery_price = spike_delivery_price;
    }

    public int getSpike_stock() {
        return spike_stock;
    }

    public void setSpike_stock(int spike_stock) {
        this.spike_stock = spike_stock;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public int getIs_on_market() {
        return is_on_market;
    }

    public void setIs_on_market(int is_on_market) {
        this.is_on_market = is_on_market;
    }

    public String getSystem_type_id() {
        return system_type_id;
    }

    public void setSystem_type_id(String system_type_id) {
        this.system_type_id = system_type_id;
    }

    public String getForward_charge() {
        return forward_charge;
    }

    public void setForward_charge(String forward_charge) {
        this.forward_charge = forward_charge;
    }

    public String getProduct_header_image_32() {
        return product_header_image_32;
    }

    public void setProduct_header_image_32(String product_header_image_32) {
        this.product_header_image_32 = product_header_image_32;
    }

    public int getForward_count() {
        return forward_count;
    }

    public void setForward_count(int forward_count) {
        this.forward_count = forward_count;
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

    public int getBuyer_show_total() {
        return buyer_show_total;
    }

    public void setBuyer_show_total(int buyer_show_total) {
        this.buyer_show_total = buyer_show_total;
    }

    public int getShop_coupon() {
        return shop_coupon;
    }

    public void setShop_coupon(int shop_coupon) {
        this.shop_coupon = shop_coupon;
    }

    public String getForward_price() {
        return forward_price;
    }

    public void setForward_price(String forward_price) {
        this.forward_price = forward_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getMax_forward_price() {
        return max_forward_price;
    }

    public void setMax_forward_price(String max_forward_price) {
        this.max_forward_price = max_forward_price;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through the returned
     * reference change this bean's state. The same holds for the other list getters, and each list
     * is null until set.
     */
    public List<CacheBean.ListBean.VideoImageBean> getVideo_image_list() {
        return video_image_list;
    }

    /**
     * Stores the caller's list reference as-is; later changes the caller makes to that list also
     * show up here.
     */
    public void setVideo_image_list(List<CacheBean.ListBean.VideoImageBean> video_image_list) {
        this.video_image_list = video_image_list;
    }

    public List<ProductTypeBean> getProduct_type() {
        return product_type;
    }

    public void setProduct_type(List<ProductTypeBean> product_type) {
        this.product_type = product_type;
    }

    public List<ForwardUserListBean> getForward_user_list() {
        return forward_user_list;
    }

    public void setForward_user_list(List<ForwardUserListBean> forward_user_list) {
        this.forward_user_list = forward_user_list;
    }

    public List<?> getNot_available_topic() {
        return not_available_topic;
    }

    public void setNot_available_topic(List<?> not_available_topic) {
        this.not_available_topic = not_available_topic;
    }

    public List<String> getTopics() {
        return topics;
    }

    public void setTopics(List<String> topics) {
        this.topics = topics;
    }


    /**
     * Static nested, so it holds no reference to an enclosing ProductDetailMsgNew and can be
     * created on its own. It must be Serializable because the outer object serializes it as a
     * field value.
     */
    public static class Classification implements Serializable {
        /**
         * classification_id : 1
         * classification_name : 综合美妆
         */

        private String classification_id;
        /**
         * Both fields are Strings, so the sample id 1 is held as the text "1"; ids are compared
         * with equals, not as numbers.
         */
        private String classification_name;

        public String getClassification_id() {
            return classification_id;
        }

        public void setClassification_id(String classification_id) {
            this.classification_id = classification_id;
        }

        public String getClassification_name() {
            return classification_name;
        }

        public void setClassification_name(String classification_name) {
            this.classification_name = classification_name;
        }
    }

    public static class UserBean implements Serializable {
        /**
         * user_id : 107
         * gender : 1
         * seller_level : 黄冠
         * avatar :
         * is_faved : 0
         * fans_count : 47
         * friend_shop_count : 8
         * certification : {"if_vip":1,"if_celebrity_vip":1,"if_official_vip":0}
         * shop_agreement : ["无忧退货","3日内发货","不支持7天退换货"]
         */

        private String user_id;
        /**
         * nick_name does not appear in the sample listing above; like every object field here it
         * is null until set.
         */
        private String nick_name;
        private String gender;
        private String seller_level;
        /**
         * The sample shows an empty avatar, so an empty string is a possible stored value as well
         * as null.
         */
        private String avatar;
        private int is_faved;
        /**
         * fans_count is an int, but friend_shop_count is a String and needs parsing before any
         * arithmetic.
         */
        private int fans_count;
        private String friend_shop_count;
        /**
         * Null until set, so the certification flags can be read only after a null check.
         */
        private CertificationBean certification;
        /**
         * A list of text entries, three in the sample, held in the order they were stored.
         */
        private List<String> shop_agreement;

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

        public String getSeller_level() {
            return seller_level;
        }

        public void setSeller_level(String seller_level) {
            this.seller_level = seller_level;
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

        public List<String> getShop_agreement() {
            return shop_agreement;
        }

        public void setShop_agreement(List<String> shop_agreement) {
            this.shop_agreement = shop_agreement;
        }

        /**
         * Three int flags with sample values 1, 1 and 0; any flag never set reads 0.
         */
        public static class CertificationBean implements Serializable {
            /**
             * if_vip : 1
             * if_celebrity_vip : 1
             * if_official_vip : 0
             */

            private int if_vip;
            private int if_celebrity_vip;
            private int if_official_vip;

            public int getIf_vip() {
                return if_vip;
            }

            public void setIf_vip(int if_vip) {
                this.if_vip = if_vip;
            }

            public int getIf_celebrity_vip() {
                return if_celebrity_vip;
            }

            public void setIf_celebrity_vip(int if_celebrity_vip) {
                this.if_celebrity_vip = if_celebrity_vip;
            }

            public int getIf_official_vip() {
                return if_official_vip;
            }

            public void setIf_official_vip(int if_official_vip) {
                this.if_official_vip = if_official_vip;
            }
        }
    }

    /**
     * All four fields are Strings, including price and stock. ProductTypeShopModel in this package
     * holds stock as an int and adds spike_price, so copying data into it needs a parse; for
     * example, stock "5" becomes 5 through Integer.parseInt, and non-numeric text throws
     * NumberFormatException.
     */
    public static class ProductTypeBean implements Serializable {
        /**
         * type_id : 163
         * type_name : color-13点
         * type_price : 420
         * stock : 5
         */

        private String type_id;
        private String type_name;
        private String type_price;
        private String stock;

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getType_price() {
            return type_price;
        }

        public void setType_price(String type_price) {
            this.type_price = type_price;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }
    }

    /**
     * One entry per user in forward_user_list, holding that user's id and avatar; the sample shows
     * an empty avatar string.
     */
    public static class ForwardUserListBean implements Serializable {
        /**
         * user_id : 136
         * avatar :
         */

        private String user_id;
        private String avatar;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

}
