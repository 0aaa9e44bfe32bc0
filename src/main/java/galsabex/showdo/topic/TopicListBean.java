/*
 * Holds one topic-page response: header names and images, counts and flags kept as strings, a
 * status code, a message, and a list of video entries typed as
 * HomeRecommendNewMsg.ListBean.VideoBean. All accessors store and return values unchanged, with no
 * parsing or copying. The nested static ListBean separately describes an item carrying both
 * product and normal-video fields.
 */
package galsabex.showdo.topic;

import galsabex.showdo.view.main.discovery.bean.HomeRecommendNewMsg;
import java.util.ArrayList;
import java.util.List;

public class TopicListBean {
    /**
     * Counts are kept as text, so nothing here parses them. A caller doing arithmetic must convert
     * them itself and handle null or non-numeric values.
     */
    private String attentionNumber;
    /**
     * code is the only numeric field at this level and reads 0 until set.
     */
    private int code;
    private String contentNumber;
    private String forwarNumber;
    private String head_image;
    private String head_name;
    private String head_title;
    /**
     * These two flags are strings, not booleans. Callers have to compare their text, and both read
     * null when absent.
     */
    private String is_favorite;
    private String is_partake;
    private String joinPopulation;
    /**
     * Starts as an empty ArrayList, so getList never returns null unless setList(null) is called.
     */
    private List<HomeRecommendNewMsg.ListBean.VideoBean> list = new ArrayList<>();
    private String message;
    /**
     * A separate image field from head_image, with its own accessors; setting one leaves the other
     * untouched.
     */
    private String topic_head_image32;
    private String topic_id;

    public String getAttentionNumber() {
        return attentionNumber;
    }

    public void setAttentionNumber(String attentionNumber) {
        this.attentionNumber = attentionNumber;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getContentNumber() {
        return contentNumber;
    }

    public void setContentNumber(String contentNumber) {
        this.contentNumber = contentNumber;
    }

    public String getForwarNumber() {
        return forwarNumber;
    }

    public void setForwarNumber(String forwarNumber) {
        this.forwarNumber = forwarNumber;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public String getHead_name() {
        return head_name;
    }

    public void setHead_name(String head_name) {
        this.head_name = head_name;
    }

    public String getHead_title() {
        return head_title;
    }

    public void setHead_title(String head_title) {
        this.head_title = head_title;
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    public String getIs_partake() {
        return is_partake;
    }

    public void setIs_partake(String is_partake) {
        this.is_partake = is_partake;
    }

    public String getJoinPopulation() {
        return joinPopulation;
    }

    public void setJoinPopulation(String joinPopulation) {
        this.joinPopulation = joinPopulation;
    }

    /**
     * Returns the stored list itself, so a caller that adds to or clears it changes this bean's
     * contents.
     */
    public List<HomeRecommendNewMsg.ListBean.VideoBean> getList() {
        return list;
    }

    /**
     * Replaces the reference without copying. A later change to the caller's list shows through
     * this bean.
     */
    public void setList(List<HomeRecommendNewMsg.ListBean.VideoBean> list) {
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTopic_head_image32() {
        return topic_head_image32;
    }

    public void setTopic_head_image32(String topic_head_image32) {
        this.topic_head_image32 = topic_head_image32;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    /**
     * Nested item type with twelve string fields. Product fields and normal-video fields sit side
     * by side, along with a type string and a play count.
     */
    public static class ListBean {
        /**
         * The price is kept as a string, so formatting or comparing prices is left to the caller.
         */
        private String min_price;
        /**
         * Normal-video fields. Nothing in this class ties whether they are filled to the value of
         * type.
         */
        private String normal_video_duriation;
        private String normal_video_head_image;
        private String normal_video_id;
        private String normal_video_title;
        /**
         * Product fields stored as plain strings, including the charge value, which is never
         * parsed here.
         */
        private String product_forward_charge;
        private String product_head_image;
        private String product_id;
        private String product_name;
        private String product_video_duriation;
        /**
         * type is a String, not an int as in the square beans, so checks against it must compare
         * text. An unset value reads null.
         */
        private String type;
        /**
         * The play count is also a string; sorting or summing by it needs the caller to convert it
         * first.
         */
        private String video_play_count;

        /**
         * Each nested accessor returns exactly what its setter stored and does no validation.
         */
        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getNormal_video_duriation() {
            return normal_video_duriation;
        }

        public void setNormal_video_duriation(String normal_video_duriation) {
            this.normal_video_duriation = normal_video_duriation;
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

        public String getProduct_forward_charge() {
            return product_forward_charge;
        }

        public void setProduct_forward_charge(String product_forward_charge) {
            this.product_forward_charge = product_forward_charge;
        }

        public String getProduct_head_image() {
            return product_head_image;
        }

        public void setProduct_head_image(String product_head_image) {
            this.product_head_image = product_head_image;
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

        public String getProduct_video_duriation() {
            return product_video_duriation;
        }

        public void setProduct_video_duriation(String product_video_duriation) {
            this.product_video_duriation = product_video_duriation;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getVideo_play_count() {
            return video_play_count;
        }

        public void setVideo_play_count(String video_play_count) {
            this.video_play_count = video_play_count;
        }
    }
}
