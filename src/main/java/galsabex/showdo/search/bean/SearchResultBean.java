/*
 * Wraps a mixed search reply: an int code, a message, a total count, a list of words and a list of
 * ListBean rows. Each ListBean is one flat record whose fields cover users, videos, products and
 * topics together, with an int type beside them. A row only fills the fields of its own kind and
 * leaves the others null. All getters return the stored field, so any list handed out is the
 * object's own.
 */
package galsabex.showdo.search.bean;

import java.util.ArrayList;
import java.util.List;

public class SearchResultBean {
    private int code;
    /**
     * Initialised to an empty ArrayList, so getList is non-null on a new object until setList is
     * called.
     */
    private List<ListBean> list = new ArrayList<>();
    private String message;
    /**
     * Separate from list.size(). list holds only the rows of this reply, while total_count is its
     * own number and stays 0 until set.
     */
    private int total_count;
    /**
     * Has no initialiser, unlike list, so getWords returns null until setWords runs, and callers
     * must check for null.
     */
    private List<String> words;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the live list, so adding to it also changes this reply object.
     */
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

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public List<String> getWords() {
        return words;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }

    /**
     * One result row of any kind. The fields it uses depend on type, and rows of different kinds
     * can share one list.
     */
    public static class ListBean {
        private String avatar;
        private String fans_count;
        private String friend_shop_count;
        private String gender;
        private String header_image;
        /**
         * Kept separate from user_id and normal_video_id; each group of fields has its own
         * identifier field.
         */
        private String id;
        /**
         * The three vip flags are strings, so any test on them compares text rather than booleans.
         */
        private String if_celebrity_vip;
        private String if_official_vip;
        private String if_vip;
        /**
         * One of only two int fields in the row, along with type. Both are 0 when not set, unlike
         * the String fields, which stay null.
         */
        private int is_faved;
        /**
         * Uses the same field names as SearchUserMsg.ListBean, nick_name and avatar, so user rows
         * carry the data that class holds.
         */
        private String nick_name;
        private String normal_describe;
        /**
         * The video fields repeat the field names of SearchNormalMsg.ListBean.
         */
        private String normal_video_head_image;
        private String normal_video_id;
        private String normal_video_title;
        /**
         * Counts here, like fans_count and product_play_count, are strings and need parsing before
         * any numeric use.
         */
        private String normal_views_count;
        /**
         * The product fields overlap SearchProductMsg.ListBean: product_name, product_price,
         * product_play_count and header_image.
         */
        private String product_describe;
        private String product_name;
        private String product_play_count;
        /**
         * The price fields are strings as well, so their format comes unchanged from the reply.
         */
        private String product_price;
        private String product_total;
        private String third_product_price;
        /**
         * The only list in a row. It has no initialiser and stays null until set.
         */
        private List<String> third_product_source;
        /**
         * topic_id and topic_name are the only fields for topics.
         */
        private String topic_id;
        private String topic_name;
        /**
         * Tells which group of fields this row fills; it is 0 until set.
         */
        private int type;
        private String user_id;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getHeader_image() {
            return header_image;
        }

        public void setHeader_image(String header_image) {
            this.header_image = header_image;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getIf_vip() {
            return if_vip;
        }

        public void setIf_vip(String if_vip) {
            this.if_vip = if_vip;
        }

        public int getIs_faved() {
            return is_faved;
        }

        public void setIs_faved(int is_faved) {
            this.is_faved = is_faved;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getNormal_describe() {
            return normal_describe;
        }

        public void setNormal_describe(String normal_describe) {
            this.normal_describe = normal_describe;
        }

        public String getNormal_video_head_image() {
            return normal_video_head_image;
        }

        public void setNormal_video_head_image(String normal_video_head_image) {
            this.normal_video_head_image = normal_video_head_image;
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

        public String getNormal_views_count() {
            return normal_views_count;
        }

        public void setNormal_views_count(String normal_views_count) {
            this.normal_views_count = normal_views_count;
        }

        public String getProduct_describe() {
            return product_describe;
        }

        public void setProduct_describe(String product_describe) {
            this.product_describe = product_describe;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_play_count() {
            return product_play_count;
        }

        public void setProduct_play_count(String product_play_count) {
            this.product_play_count = product_play_count;
        }

        public String getProduct_price() {
            return product_price;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }

        public String getProduct_total() {
            return product_total;
        }

        public void setProduct_total(String product_total) {
            this.product_total = product_total;
        }

        public String getThird_product_price() {
            return third_product_price;
        }

        public void setThird_product_price(String third_product_price) {
            this.third_product_price = third_product_price;
        }

        /**
         * Returns the stored list or null, never an empty substitute.
         */
        public List<String> getThird_product_source() {
            return third_product_source;
        }

        public void setThird_product_source(List<String> third_product_source) {
            this.third_product_source = third_product_source;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
