/*
 * Holds the data of one video post as plain fields: a result code, the author as a UserBean,
 * counts, location, topic, three video address strings, text, and four lists of nested beans. Each
 * method only reads or writes one field, with no checks, conversions or derived values. Object
 * fields and lists stay null, and ints stay 0, until a setter fills them. Of the four nested types
 * only InternalProductsBean implements Parcelable, so it alone can be written to an Android Parcel
 * and rebuilt from one.
 */
package galsabex.showdo.normal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * NormalMsg itself implements neither Parcelable nor Serializable, so a whole NormalMsg cannot go
 * into a Parcel or Bundle as it stands; only its InternalProductsBean elements can.
 */
public class NormalMsg {

    /**
     * Sits in the same object as the post data, so one NormalMsg carries both the code and the
     * payload; the shown code never checks its value.
     */
    private int code;
    private UserBean user;
    /**
     * comment_count is a String while fans_count, forward_count and the other counts are ints, so
     * a caller must parse it before doing arithmetic and must allow for null.
     */
    private String comment_count;
    private String normal_video_head_image;
    /**
     * Stored apart from normal_video_head_image; no code here derives one from the other, so each
     * must be set on its own.
     */
    private String normal_video_head_image_32;
    private String fuzzy_header_image;
    private int fans_count;
    private int attention_count;
    private int forward_count;
    private int video_play_count;
    /**
     * seller_is_faved and is_faved are ints, not booleans; the shown code gives their values no
     * meaning, and both read 0 until set.
     */
    private int seller_is_faved;
    private int is_faved;
    private String location_title;
    /**
     * Longitude and latitude are Strings, so a caller must parse them. For example,
     * Double.parseDouble("12.5") gives 12.5, a null value throws NullPointerException, and
     * non-numeric text throws NumberFormatException.
     */
    private String location_longitude;
    private String location_latitude;
    private String topic_id;
    private String topic_name;
    private String status;
    private int is_locking;
    /**
     * The three video address strings are independent; nothing here picks one over another or
     * falls back to the next when one is null.
     */
    private String normal_video;
    private String normal_video_https;
    private String normal_video_stream;
    private String description;
    private String normal_video_title;


    /**
     * Null until setNot_available_topic is called; the setter keeps the given list itself, so
     * later changes to that list show through the getter.
     */
    private List<String> not_available_topic;
    private int is_on_market;

    public List<String> getNot_available_topic() {
        return not_available_topic;
    }

    public void setNot_available_topic(List<String> not_available_topic) {
        this.not_available_topic = not_available_topic;
    }

    /**
     * Reads faved_count, which is declared further down; Java lets a method use a field declared
     * later in the class.
     */
    public int getFaved_count() {
        return faved_count;
    }

    public void setFaved_count(int faved_count) {
        this.faved_count = faved_count;
    }

    /**
     * Its place among the methods makes no difference to behaviour; it reads 0 until set.
     */
    private int faved_count;
    /**
     * The four lists below follow one rule: each is null until set, and its getter returns the
     * stored list rather than a copy, so a caller that modifies it changes this object too.
     */
    private List<String> normal_topics;
    private List<ForwardUserListBean> forward_user_list;
    private List<InternalProductsBean> internal_products;
    private List<NormalLabelsBean> normal_labels;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the nested NormalMsg.UserBean, not the galsabex.showdo.group.bean.User that
     * TopicPlateModel uses.
     */
    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public int getVideo_play_count() {
        return video_play_count;
    }

    /**
     * Accepts any int, negatives included; no range check is made.
     */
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

    /**
     * Stores the text as given; no numeric check happens, so a non-numeric value is only caught
     * when a caller parses it.
     */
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

    public List<String> getNormal_topics() {
        return normal_topics;
    }

    public void setNormal_topics(List<String> normal_topics) {
        this.normal_topics = normal_topics;
    }

    public List<ForwardUserListBean> getForward_user_list() {
        return forward_user_list;
    }

    public void setForward_user_list(List<ForwardUserListBean> forward_user_list) {
        this.forward_user_list = forward_user_list;
    }

    /**
     * Its elements are InternalProductsBean, the one nested type that can be passed through a
     * Parcel, for example with Parcel.writeTypedList.
     */
    public List<InternalProductsBean> getInternal_products() {
        return internal_products;
    }

    public void setInternal_products(List<InternalProductsBean> internal_products) {
        this.internal_products = internal_products;
    }

    public List<NormalLabelsBean> getNormal_labels() {
        return normal_labels;
    }

    public void setNormal_labels(List<NormalLabelsBean> normal_labels) {
        this.normal_labels = normal_labels;
    }

    /**
     * Author record nested in NormalMsg. It is fuller than ForwardUserListBean, which keeps only
     * user_id and avatar.
     */
    public static class UserBean {

        private String user_id;
        private String nick_name;
        private String gender;
        private String avatar;
        private int is_faved;
        private int fans_count;
        /**
         * Typed Object, so its runtime type depends on whatever set it; a caller must check with
         * instanceof before casting, or a wrong cast throws ClassCastException.
         */
        private Object friend_shop_count;
        /**
         * Null until set, so calling its getters before that throws NullPointerException.
         */
        private CertificationBean certification;
        /**
         * With List<?> elements can be read only as Object, and nothing but null can be added, so
         * the caller must check each element's type.
         */
        private List<?> shop_agreement;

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

        public Object getFriend_shop_count() {
            return friend_shop_count;
        }

        public void setFriend_shop_count(Object friend_shop_count) {
            this.friend_shop_count = friend_shop_count;
        }

        public CertificationBean getCertification() {
            return certification;
        }

        public void setCertification(CertificationBean certification) {
            this.certification = certification;
        }

        public List<?> getShop_agreement() {
            return shop_agreement;
        }

        public void setShop_agreement(List<?> shop_agreement) {
            this.shop_agreement = shop_agreement;
        }

        /**
         * Three flags held as Strings rather than booleans, so callers compare them as text and
         * must allow for null until set.
         */
        public static class CertificationBean {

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
     * Minimal user entry with only an id and an avatar, both Strings that are null until set.
     */
    public static class ForwardUserListBean {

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
     * Product entry that implements Parcelable, so instances can travel in an Intent or Bundle
     * between Android components. writeToParcel and the Parcel constructor must stay in step field
     * by field.
     */
    public static class InternalProductsBean implements Parcelable {

        /**
         * The price is kept as text; no numeric check or formatting happens here.
         */
        private String product_price;
        private String product_id;
        private String product_head_image;
        private String product_name;
        private String is_seckill;
        private int product_source;
        private String product_url;
        private String nick_name;
        private int type;
        private String product_scheme_url;

        public String getProduct_scheme_url() {
            return product_scheme_url;
        }

        public void setProduct_scheme_url(String product_scheme_url) {
            this.product_scheme_url = product_scheme_url;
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

        public String getIs_seckill() {
            return is_seckill;
        }

        public void setIs_seckill(String is_seckill) {
            this.is_seckill = is_seckill;
        }

        public int getProduct_source() {
            return product_source;
        }

        public void setProduct_source(int product_source) {
            this.product_source = product_source;
        }

        public String getProduct_url() {
            return product_url;
        }

        public void setProduct_url(String product_url) {
            this.product_url = product_url;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            // Returning 0 tells Android the parcelled data holds no file descriptors or other
            // special objects; every field is a String or an int.
            return 0;
        }

        /**
         * flags is not used, so every field is written the same way. writeString accepts null and
         * readString returns null at the same position, so null fields survive the round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each value goes into the Parcel by position only, with no field names. The Parcel
            // constructor must read the same fields in this same order and type, or every later
            // field is shifted. product_scheme_url is written last.
            dest.writeString(this.product_price);
            dest.writeString(this.product_id);
            dest.writeString(this.product_head_image);
            dest.writeString(this.product_name);
            dest.writeString(this.is_seckill);
            dest.writeInt(this.product_source);
            dest.writeString(this.product_url);
            dest.writeString(this.nick_name);
            dest.writeInt(this.type);
            dest.writeString(this.product_scheme_url);
        }

        /**
         * Leaves every String null and both ints 0; the fields are then filled through the
         * setters.
         */
        public InternalProductsBean() {
        }

        /**
         * Protected, so outside this package only subclasses can call it; in the shown code only
         * CREATOR does.
         */
        protected InternalProductsBean(Parcel in) {
            // Reads back in exactly the order writeToParcel wrote: five strings, an int, two
            // strings, an int, a string. Reordering or adding a field here needs the same change in
            // writeToParcel.
            this.product_price = in.readString();
            this.product_id = in.readString();
            this.product_head_image = in.readString();
            this.product_name = in.readString();
            this.is_seckill = in.readString();
            this.product_source = in.readInt();
            this.product_url = in.readString();
            this.nick_name = in.readString();
            this.type = in.readInt();
            this.product_scheme_url = in.readString();
        }

        /**
         * Android looks up this public static final field named CREATOR when rebuilding the
         * object, for example through readParcelable or getParcelableExtra. Removing or renaming
         * it breaks reading at runtime, not at compile time.
         */
        public static final Parcelable.Creator<InternalProductsBean> CREATOR = new Parcelable.Creator<InternalProductsBean>() {
            @Override
            public InternalProductsBean createFromParcel(Parcel source) {
                return new InternalProductsBean(source);
            }

            @Override
            public InternalProductsBean[] newArray(int size) {
                // Returns an array of the given size filled with nulls, which Android then fills
                // when reading a typed array.
                return new InternalProductsBean[size];
            }
        };
    }

    /**
     * Label pair of id and name, both Strings that are null until set.
     */
    public static class NormalLabelsBean {

        private String label_id;
        private String label_name;

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public String getLabel_id() {
            return label_id;
        }

        public void setLabel_id(String label_id) {
            this.label_id = label_id;
        }
    }
}
