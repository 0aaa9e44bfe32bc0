/*
 * Holds the parsed reply for one screen: a code and message, plus four independent lists of items,
 * banners, categories and topics, each described by a nested static class. Every list field starts
 * as null and is filled only through its setter. The nested beans are plain string-and-int holders
 * with no validation, so any parsing of prices or counts happens in the code that reads them.
 */
package galsabex.showdo.haowu.bean;

import java.util.List;

public class HaoWuMsg {
    private int code;
    private String message;
    /**
     * Stays null until set, so an absent or missing list in the source data reaches callers as
     * null rather than as an empty list.
     */
    private List<HaoWuBean> haowu_list;
    /**
     * Banner entries. Like the other lists, this field has no default value.
     */
    private List<BannerBean> banner_list;
    /**
     * Category entries. Callers iterating this list need a null check.
     */
    private List<CategoryBean> category_list;
    /**
     * Topic entries. The field and its accessors are named topics, unlike the *_list names of the
     * other three.
     */
    private List<TopicsBean> topics;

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

    public List<HaoWuBean> getHaowu_list() {
        return haowu_list;
    }

    public void setHaowu_list(List<HaoWuBean> haowu_list) {
        this.haowu_list = haowu_list;
    }

    public List<BannerBean> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<BannerBean> banner_list) {
        this.banner_list = banner_list;
    }

    public List<CategoryBean> getCategory_list() {
        return category_list;
    }

    public void setCategory_list(List<CategoryBean> category_list) {
        this.category_list = category_list;
    }

    public List<TopicsBean> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicsBean> topics) {
        this.topics = topics;
    }

    /**
     * One entry of the main list. It carries two parallel groups of fields, product_* and
     * normal_*, plus an int type. Nothing in this class ties type to which group is filled, so
     * readers must decide that themselves.
     */
    public static class HaoWuBean {
        /**
         * Stored as a primitive int, so it reads 0 when never set.
         */
        private int type;
        private String product_id;
        private String product_title;
        private String product_head_image;
        /**
         * Prices, charges and view counts are all kept as strings, so arithmetic or sorting on
         * them needs an explicit parse, which throws on non-numeric text.
         */
        private String product_price;
        private String forward_charge;
        private String product_views_count;
        private String normal_id;
        private String normal_title;
        private String normal_head_image;
        private String normal_views_count;
        /**
         * A third price string kept separately from product_price; the class neither compares nor
         * combines the two.
         */
        private String third_product_price;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_title() {
            return product_title;
        }

        public void setProduct_title(String product_title) {
            this.product_title = product_title;
        }

        public String getProduct_head_image() {
            return product_head_image;
        }

        public void setProduct_head_image(String product_head_image) {
            this.product_head_image = product_head_image;
        }

        public String getProduct_price() {
            return product_price;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }

        public String getForward_charge() {
            return forward_charge;
        }

        public void setForward_charge(String forward_charge) {
            this.forward_charge = forward_charge;
        }

        public String getProduct_views_count() {
            return product_views_count;
        }

        public void setProduct_views_count(String product_views_count) {
            this.product_views_count = product_views_count;
        }

        public String getNormal_id() {
            return normal_id;
        }

        public void setNormal_id(String normal_id) {
            this.normal_id = normal_id;
        }

        public String getNormal_title() {
            return normal_title;
        }

        public void setNormal_title(String normal_title) {
            this.normal_title = normal_title;
        }

        public String getNormal_head_image() {
            return normal_head_image;
        }

        public void setNormal_head_image(String normal_head_image) {
            this.normal_head_image = normal_head_image;
        }

        public String getNormal_views_count() {
            return normal_views_count;
        }

        public void setNormal_views_count(String normal_views_count) {
            this.normal_views_count = normal_views_count;
        }

        public String getThird_product_price() {
            return third_product_price;
        }

        public void setThird_product_price(String third_product_price) {
            this.third_product_price = third_product_price;
        }
    }

    /**
     * One banner entry: id, type and image URL, all kept as strings. The type is not converted to
     * a number here.
     */
    public static class BannerBean {
        private String haowu_head_id;
        private String haowu_head_type;
        private String haowu_head_img_url;

        public String getHaowu_head_id() {
            return haowu_head_id;
        }

        public void setHaowu_head_id(String haowu_head_id) {
            this.haowu_head_id = haowu_head_id;
        }

        public String getHaowu_head_type() {
            return haowu_head_type;
        }

        public void setHaowu_head_type(String haowu_head_type) {
            this.haowu_head_type = haowu_head_type;
        }

        public String getHaowu_head_img_url() {
            return haowu_head_img_url;
        }

        public void setHaowu_head_img_url(String haowu_head_img_url) {
            this.haowu_head_img_url = haowu_head_img_url;
        }
    }

    /**
     * One category entry: id, display name and image, all strings with no defaults.
     */
    public static class CategoryBean {
        private String category_id;
        private String category_name;
        private String category_image;

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getCategory_image() {
            return category_image;
        }

        public void setCategory_image(String category_image) {
            this.category_image = category_image;
        }
    }

    /**
     * One topic entry, holding only an id and a name as strings.
     */
    public static class TopicsBean {
        private String topic_id;
        private String topic_name;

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
    }
}
