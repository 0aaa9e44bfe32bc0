/*
 * Carries the details of one product as a mutable bean: scalar fields, lists of images, type
 * entries and forwarding users, and a nested user record with its own certification flags. Every
 * class here, outer and nested, implements Serializable. A whole instance can therefore go through
 * Java serialization, provided each List and each Object-typed value held at runtime is
 * serializable too. No method checks or converts anything: each setter stores what it is given and
 * each getter hands the same value back. toString prints a fixed subset of the fields.
 */
package galsabex.showdo.product.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field or non-private method changes that value, and instances serialized
 * before the change then fail to deserialize with InvalidClassException.
 */
public class ProductDetailMsg implements Serializable {

    /**
     * Primitive int fields such as this one read 0 until set, so an absent value cannot be told
     * apart from a real 0. String, List and object fields read null instead.
     */
    private int code;
    private String product_id;
    private String product_name;
    /**
     * Most prices and counts are kept as Strings and never parsed in this class, so any number
     * formatting or validity check falls to the code that reads them.
     */
    private String max_price;
    private int faved_count;
    private String header_image;
    private String forward_price;
    private int is_locking;
    /**
     * Both topic lists are stored by reference, and the getters return the same list object.
     * Changes made through a returned list therefore show up in this bean.
     */
    private List<String> not_available_topic;
    private List<String> topics;
    private String video_play_count;
    private String product_description;
    private String fuzzy_header_image;
    /**
     * Three video strings are kept side by side. Nothing here chooses among them, so the reader
     * decides which one to use and what to do when some of them are null.
     */
    private String product_video_https;
    private String product_video;
    private String product_video_stream;
    /**
     * is_faved, is_locking and is_on_market are ints rather than booleans, and nothing in this
     * class limits them to particular values.
     */
    private int is_faved;
    private UserBean user;
    /**
     * Typed as Object, so it can hold any value. If that value is not Serializable, serializing
     * this bean throws NotSerializableException. toString prints it through the value's own
     * toString.
     */
    private Object spike_status;
    /**
     * Unlike min_price and max_price, this field, spike_delivery_price and spike_stock are ints.
     * They default to 0 and hold only whole numbers within int range.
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
    private String system_type_name;
    private String header_image_32;
    private String forward_count;
    /**
     * Longitude and latitude are Strings, so anything doing map arithmetic must parse them and
     * handle null or malformed text itself.
     */
    private String location_title;
    private String location_longitude;
    private String location_latitude;
    private String status;
    private String buyer_show_total;
    private int shop_coupon;
    /**
     * These lists hold the nested classes below. Each element type is Serializable, but the List
     * object itself must also be serializable for the whole bean to serialize.
     */
    private List<ProductImageBean> product_image;
    private List<ProductTypeBean> product_type;
    private List<ForwardUserListBean> forward_user_list;
    /**
     * These camel-case fields sit beside the snake_case ones. Nothing in this class derives them
     * from the raw price or time fields, so each keeps only what its setter was given.
     */
    private String actionStartTime;
    private String actionEndTime;
    private String joinPopulation;
    private String residueProduct;
    private String oldMinPriceString;
    private String oldMaxPriceString;
    private String nowMinPriceString;
    private String nowMaxPriceString;
    /**
     * spikeStatus (a String) and spike_status (an Object) are separate fields with separate
     * accessors, so setting one leaves the other unchanged.
     */
    private String spikeStatus;
    /**
     * Kept apart from header_image and header_image_32 above; no accessor falls back from one pair
     * to the other when a value is null.
     */
    private String product_header_image;
    private String product_header_image_32;
    private String max_forward_price;
    /**
     * Stored as an int, so it is limited to int range, and no unit conversion happens here.
     */
    private int now_time;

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
     * Returns the stored list itself, not a copy, or null if setTopics was never called.
     */
    public List<String> getTopics() {
        return topics;
    }

    /**
     * There is no null check: passing null clears the list. The caller's list object is kept, so
     * later edits the caller makes to it change this bean.
     */
    public void setTopics(List<String> topics) {
        this.topics = topics;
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

    public List<String> getNot_available_topic() {
        return not_available_topic;
    }

    public void setNot_available_topic(List<String> not_available_topic) {
        this.not_available_topic = not_available_topic;
    }

    public int getFaved_count() {
        return faved_count;
    }

    public void setFaved_count(int faved_count) {
        this.faved_count = faved_count;
    }

    public String getForward_price() {
        return forward_price;
    }

    public void setForward_price(String forward_price) {
        this.forward_price = forward_price;
    }

    public int getCode() {
        return code;
    }

    /**
     * Stores the code as given; no value is treated specially anywhere in this class.
     */
    public void setCode(int code) {
        this.code = code;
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

    public String getHeader_image() {
        return header_image;
    }

    public void setHeader_image(String header_image) {
        this.header_image = header_image;
    }

    public String getFuzzy_header_image() {
        return fuzzy_header_image;
    }

    public void setFuzzy_header_image(String fuzzy_header_image) {
        this.fuzzy_header_image = fuzzy_header_image;
    }

    public String getProduct_video() {
        return product_video;
    }

    public void setProduct_video(String product_video) {
        this.product_video = product_video;
    }

    public String getProduct_video_https() {
        return product_video_https;
    }

    public void setProduct_video_https(String product_video_https) {
        this.product_video_https = product_video_https;
    }

    public String getProduct_video_stream() {
        return product_video_stream;
    }

    public void setProduct_video_stream(String product_video_stream) {
        this.product_video_stream = product_video_stream;
    }

    public int getIs_faved() {
        return is_faved;
    }

    public void setIs_faved(int is_faved) {
        this.is_faved = is_faved;
    }

    /**
     * Returns the nested user record, or null if none was set. Callers chaining on into
     * getCertification need a null check at each step.
     */
    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Callers must cast the returned Object, and its runtime type is whatever was last passed to
     * setSpike_status.
     */
    public Object getSpike_status() {
        return spike_status;
    }

    /**
     * Accepts any object, including null. A non-serializable value here only fails later, when the
     * bean is serialized.
     */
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

    public String getSystem_type_name() {
        return system_type_name;
    }

    public void setSystem_type_name(String system_type_name) {
        this.system_type_name = system_type_name;
    }

    public String getHeader_image_32() {
        return header_image_32;
    }

    public void setHeader_image_32(String header_image_32) {
        this.header_image_32 = header_image_32;
    }

    public String getForward_count() {
        return forward_count;
    }

    public void setForward_count(String forward_count) {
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

    public String getBuyer_show_total() {
        return buyer_show_total;
    }

    public void setBuyer_show_total(String buyer_show_total) {
        this.buyer_show_total = buyer_show_total;
    }

    public int getShop_coupon() {
        return shop_coupon;
    }

    public void setShop_coupon(int shop_coupon) {
        this.shop_coupon = shop_coupon;
    }

    /**
     * Returns the live list in whatever order the setter received it; nothing here sorts, copies
     * or filters the entries.
     */
    public List<ProductImageBean> getProduct_image() {
        return product_image;
    }

    /**
     * Keeps the given reference, so passing null makes getProduct_image return null rather than an
     * empty list.
     */
    public void setProduct_image(List<ProductImageBean> product_image) {
        this.product_image = product_image;
    }

    public List<ProductTypeBean> getProduct_type() {
        return product_type;
    }

    public void setProduct_type(List<ProductTypeBean> product_type) {
        this.product_type = product_type;
    }

    /**
     * The same live reference is returned each time, so several callers reading it share one list.
     */
    public List<ForwardUserListBean> getForward_user_list() {
        return forward_user_list;
    }

    public void setForward_user_list(List<ForwardUserListBean> forward_user_list) {
        this.forward_user_list = forward_user_list;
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

    public String getProduct_header_image() {
        return product_header_image;
    }

    public void setProduct_header_image(String product_header_image) {
        this.product_header_image = product_header_image;
    }

    public String getProduct_header_image_32() {
        return product_header_image_32;
    }

    public void setProduct_header_image_32(String product_header_image_32) {
        this.product_header_image_32 = product_header_image_32;
    }

    public int getNow_time() {
        return now_time;
    }

    /**
     * Accepts any int, including negative ones. Nothing ties it to actionStartTime or
     * actionEndTime, which are Strings.
     */
    public void setNow_time(int now_time) {
        this.now_time = now_time;
    }

    /**
     * User record nested in the product. Its is_faved is separate from the outer is_faved, and
     * fans_count is an int while friend_shop_count is a String.
     */
    public static class UserBean implements Serializable {

        private String user_id;
        private String nick_name;
        private String gender;
        private String seller_level;
        private String avatar;
        private int is_faved;
        private int fans_count;
        private String friend_shop_count;
        /**
         * With a wildcard element type, elements can only be read as Object. Each element must
         * also be serializable for the enclosing bean to serialize.
         */
        private List<?> shop_agreement;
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
            // Stores the given certification as is; null is allowed and is returned unchanged by
            // getCertification.
            this.certification = certification;
        }

        public List<?> getShop_agreement() {
            return shop_agreement;
        }

        public void setShop_agreement(List<?> shop_agreement) {
            this.shop_agreement = shop_agreement;
        }

        /**
         * Three independent int flags. Each reads 0 until set, and nothing here keeps them
         * consistent with one another.
         */
        public static class CertificationBean implements Serializable {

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
     * Height and width are Strings, so layout code that needs numbers must parse them and handle
     * null or non-numeric text itself.
     */
    public static class ProductImageBean implements Serializable {
        private String height;
        private String width;
        private String image;

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * One type entry whose id, name, price and stock are all Strings. The outer min_price and
     * max_price are not computed from these entries in this class.
     */
    public static class ProductTypeBean implements Serializable {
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
     * Holds only an id and an avatar string for entries of forward_user_list. It is independent of
     * UserBean, so nothing links the two records for the same id.
     */
    public static class ForwardUserListBean implements Serializable {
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

    /**
     * Builds a one-line summary by string concatenation, and a null field prints as the text null.
     * Only the fields named in this chain appear, so a field added to the class shows up only if
     * it is also added here.
     */
    @Override
    public String toString() {
        // Most String fields are wrapped in single quotes, so a null one looks like a literal
        // text: with code 200 and product_id unset, the output begins ProductDetailMsg{code=200,
        // product_id='null'. video_play_count and forward_count print bare, like the ints. user
        // and the list elements print through toString, which the nested classes here do not
        // override, so they show as class name plus hash code.
        return "ProductDetailMsg{" +
                "code=" + code +
                ", product_id='" + product_id + '\'' +
                ", product_name='" + product_name + '\'' +
                ", video_play_count=" + video_play_count +
                ", product_description='" + product_description + '\'' +
                ", header_image='" + header_image + '\'' +
                ", fuzzy_header_image='" + fuzzy_header_image + '\'' +
                ", product_video='" + product_video + '\'' +
                ", product_video_https='" + product_video_https + '\'' +
                ", product_video_stream='" + product_video_stream + '\'' +
                ", is_faved=" + is_faved +
                ", user=" + user +
                ", spike_status=" + spike_status +
                ", spike_price=" + spike_price +
                ", spike_type_id=" + spike_type_id +
                ", min_price='" + min_price + '\'' +
                ", comment_count='" + comment_count + '\'' +
                ", product_delivery_price='" + product_delivery_price + '\'' +
                ", spike_delivery_price=" + spike_delivery_price +
                ", spike_stock=" + spike_stock +
                ", publish_date='" + publish_date + '\'' +
                ", is_on_market=" + is_on_market +
                ", system_type_id='" + system_type_id + '\'' +
                ", forward_charge='" + forward_charge + '\'' +
                ", system_type_name='" + system_type_name + '\'' +
                ", header_image_32='" + header_image_32 + '\'' +
                ", forward_count=" + forward_count +
                ", location_title='" + location_title + '\'' +
                ", location_longitude='" + location_longitude + '\'' +
                ", location_latitude='" + location_latitude + '\'' +
                ", status='" + status + '\'' +
                ", is_locking=" + is_locking +
                ", buyer_show_total='" + buyer_show_total + '\'' +
                ", shop_coupon=" + shop_coupon +
                ", product_image=" + product_image +
                ", product_type=" + product_type +
                ", forward_user_list=" + forward_user_list +
                '}';
    }
}
