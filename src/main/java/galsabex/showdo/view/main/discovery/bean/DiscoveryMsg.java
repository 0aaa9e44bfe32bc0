/*
 * Groups an int status code with eight lists of item holders, one nested static class per list.
 * Nothing here computes or checks a value: each setter stores the given reference and the matching
 * getter returns it, so callers share the same List objects. A fresh instance has null lists and a
 * code of 0, and a list stays null until its setter runs, so readers must null-check before
 * iterating. Item fields are Strings, including times, prices and counts in SpikeInfoBean; only
 * now_time (int) and forward_price (double) are numeric.
 */
package galsabex.showdo.view.main.discovery.bean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so every instance starts empty and is filled one
 * setter at a time, in any order.
 */
public class DiscoveryMsg {

    /**
     * Defaults to 0 when never set, so a 0 read back cannot be told apart from an explicit 0.
     */
    private int code;
    /**
     * A null list and an empty list are different states here; code that iterates any of these
     * eight fields has to handle both.
     */
    private List<HotTopicListBean> hot_topic_list;
    private List<FreshTopicListBean> fresh_topic_list;
    private List<TopicListBean> topic_list;
    /**
     * A List of SpikeInfoBean like its neighbours, even though its name lacks the _list suffix.
     */
    private List<SpikeInfoBean> spike_info;
    private List<OfficialActionListBean> official_action_list;
    private List<CelebrityListBean> celebrity_list;
    private List<MovieListBean> movie_list;
    /**
     * Holds ForwardListBean items, the one item type in this class that carries a double.
     */
    private List<ForwardListBean> forward_list;

    public int getCode() {
        return code;
    }

    /**
     * Stores the value as given; no range of codes is enforced.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the live list, not a copy, so adding or removing items through it changes this
     * object.
     */
    public List<HotTopicListBean> getHot_topic_list() {
        return hot_topic_list;
    }

    /**
     * Keeps the caller's reference, so later edits the caller makes to that list show up through
     * the getter.
     */
    public void setHot_topic_list(List<HotTopicListBean> hot_topic_list) {
        this.hot_topic_list = hot_topic_list;
    }

    public List<FreshTopicListBean> getFresh_topic_list() {
        return fresh_topic_list;
    }

    public void setFresh_topic_list(List<FreshTopicListBean> fresh_topic_list) {
        this.fresh_topic_list = fresh_topic_list;
    }

    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    /**
     * Same aliasing rule as the other list setters: no defensive copy is taken.
     */
    public void setTopic_list(List<TopicListBean> topic_list) {
        this.topic_list = topic_list;
    }

    public List<SpikeInfoBean> getSpike_info() {
        return spike_info;
    }

    /**
     * Accepts any list, including null, which then reads back as null.
     */
    public void setSpike_info(List<SpikeInfoBean> spike_info) {
        this.spike_info = spike_info;
    }

    public List<OfficialActionListBean> getOfficial_action_list() {
        return official_action_list;
    }

    public void setOfficial_action_list(List<OfficialActionListBean> official_action_list) {
        this.official_action_list = official_action_list;
    }

    public List<CelebrityListBean> getCelebrity_list() {
        return celebrity_list;
    }

    public void setCelebrity_list(List<CelebrityListBean> celebrity_list) {
        this.celebrity_list = celebrity_list;
    }

    public List<MovieListBean> getMovie_list() {
        return movie_list;
    }

    public void setMovie_list(List<MovieListBean> movie_list) {
        this.movie_list = movie_list;
    }

    public List<ForwardListBean> getForward_list() {
        return forward_list;
    }

    public void setForward_list(List<ForwardListBean> forward_list) {
        // Last list setter; like the others it replaces the whole list rather than merging items.
        this.forward_list = forward_list;
    }

    /**
     * Item of hot_topic_list holding an id, an image string and a name, all Strings with no format
     * check.
     */
    public static class HotTopicListBean {

        private String hot_topic_id;
        private String hot_topic_image;
        private String hot_topic_name;

        public String getHot_topic_name() {
            return hot_topic_name;
        }

        public void setHot_topic_name(String hot_topic_name) {
            this.hot_topic_name = hot_topic_name;
        }

        public String getHot_topic_id() {
            return hot_topic_id;
        }

        public void setHot_topic_id(String hot_topic_id) {
            this.hot_topic_id = hot_topic_id;
        }

        public String getHot_topic_image() {
            return hot_topic_image;
        }

        public void setHot_topic_image(String hot_topic_image) {
            this.hot_topic_image = hot_topic_image;
        }
    }

    /**
     * Same three-part shape as TopicListBean (id, name, vip string) but a separate type, so one
     * list cannot be passed where the other is expected without converting each item.
     */
    public static class FreshTopicListBean {

        private String fresh_topic_id;
        private String fresh_topic_name;
        /**
         * Kept as a String rather than a boolean, so any test on it must compare text and allow
         * for null.
         */
        private String fresh_vip_topic;

        public String getFresh_topic_name() {
            return fresh_topic_name;
        }

        public void setFresh_topic_name(String fresh_topic_name) {
            this.fresh_topic_name = fresh_topic_name;
        }

        public String getFresh_topic_id() {
            return fresh_topic_id;
        }

        public void setFresh_topic_id(String fresh_topic_id) {
            this.fresh_topic_id = fresh_topic_id;
        }

        public String getFresh_vip_topic() {
            return fresh_vip_topic;
        }

        public void setFresh_vip_topic(String fresh_vip_topic) {
            this.fresh_vip_topic = fresh_vip_topic;
        }
    }

    /**
     * Item of topic_list; its getters and setters follow the field spellings exactly, for example
     * getVip_topic.
     */
    public static class TopicListBean {

        private String topic_id;
        private String topic_name;
        /**
         * Same String-typed flag as fresh_vip_topic, with the same null and text-comparison rule.
         */
        private String vip_topic;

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

        public String getVip_topic() {
            return vip_topic;
        }

        public void setVip_topic(String vip_topic) {
            this.vip_topic = vip_topic;
        }
    }

    /**
     * The largest item type, with seventeen fields mixing camelCase and underscore names; each
     * accessor pair copies its field's spelling exactly, as in getOldMinPriceString beside
     * getList_title.
     */
    public static class SpikeInfoBean {

        private String titleName;
        /**
         * Times here are Strings while now_time is an int, so comparing them needs a parse step,
         * and malformed text would fail there, not in this class.
         */
        private String countDownTime;
        /**
         * Prices come as min/max String pairs for old and now values; nothing ensures min is at
         * most max or that the text is numeric.
         */
        private String oldMinPriceString;
        private String oldMaxPriceString;
        private String nowMinPriceString;
        private String nowMaxPriceString;
        private String list_title;
        /**
         * Start and end are stored independently, with no check that start precedes end.
         */
        private String actionStartTime;
        private String actionEndTime;
        private String list_image;
        /**
         * Count-like values are Strings too, so arithmetic on them needs parsing first.
         */
        private String residueProduct;
        private String joinPopulation;
        /**
         * The only primitive field in this class; it reads as 0 when never set.
         */
        private int now_time;
        private String product_id;
        /**
         * Status is free text; no set of allowed values is defined here.
         */
        private String spikeStatus;
        private String list_title_sec;
        private String product_head_image;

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

        public String getList_title_sec() {
            return list_title_sec;
        }

        public void setList_title_sec(String list_title_sec) {
            this.list_title_sec = list_title_sec;
        }

        public String getSpikeStatus() {
            return spikeStatus;
        }

        public void setSpikeStatus(String spikeStatus) {
            this.spikeStatus = spikeStatus;
        }

        public String getCountDownTime() {
            return countDownTime;
        }

        public void setCountDownTime(String countDownTime) {
            this.countDownTime = countDownTime;
        }

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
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

        /**
         * Returns a primitive, so unlike the String fields it can never be null.
         */
        public int getNow_time() {
            return now_time;
        }

        public void setNow_time(int now_time) {
            this.now_time = now_time;
        }

        public String getList_title() {
            return list_title;
        }

        public void setList_title(String list_title) {
            this.list_title = list_title;
        }

        public String getList_image() {
            return list_image;
        }

        public void setList_image(String list_image) {
            this.list_image = list_image;
        }
    }

    /**
     * Two-field item, a different class from the OfficialActionListBean nested in
     * OfficialActionMsg, which adds a status; code that imports both must qualify the name.
     */
    public static class OfficialActionListBean {

        private String official_action_id;
        private String official_action_head_img;

        public String getOfficial_action_id() {
            return official_action_id;
        }

        public void setOfficial_action_id(String official_action_id) {
            this.official_action_id = official_action_id;
        }

        public String getOfficial_action_head_img() {
            return official_action_head_img;
        }

        public void setOfficial_action_head_img(String official_action_head_img) {
            this.official_action_head_img = official_action_head_img;
        }
    }

    /**
     * Item of celebrity_list holding id, name and head image, all unchecked Strings.
     */
    public static class CelebrityListBean {

        private String celebrity_id;
        private String celebrity_name;
        private String celebrity_head_img;

        public String getCelebrity_id() {
            return celebrity_id;
        }

        public void setCelebrity_id(String celebrity_id) {
            this.celebrity_id = celebrity_id;
        }

        public String getCelebrity_name() {
            return celebrity_name;
        }

        public void setCelebrity_name(String celebrity_name) {
            this.celebrity_name = celebrity_name;
        }

        public String getCelebrity_head_img() {
            return celebrity_head_img;
        }

        public void setCelebrity_head_img(String celebrity_head_img) {
            this.celebrity_head_img = celebrity_head_img;
        }
    }

    /**
     * Item of movie_list with the same id, image and name pattern as CelebrityListBean.
     */
    public static class MovieListBean {

        private String movie_id;
        private String movie_head_img;
        private String movie_name;

        public String getMovie_id() {
            return movie_id;
        }

        public void setMovie_id(String movie_id) {
            this.movie_id = movie_id;
        }

        public String getMovie_head_img() {
            return movie_head_img;
        }

        public void setMovie_head_img(String movie_head_img) {
            this.movie_head_img = movie_head_img;
        }

        public String getMovie_name() {
            return movie_name;
        }

        public void setMovie_name(String movie_name) {
            this.movie_name = movie_name;
        }
    }

    /**
     * Item of forward_list; three String fields plus a numeric price.
     */
    public static class ForwardListBean {

        private String forward_id;
        private String forward_head_img;
        private String forward_name;
        /**
         * Unlike the String prices in SpikeInfoBean, this is a double defaulting to 0.0; binary
         * floating point stores values such as 0.1 inexactly, so sums or displays may need
         * rounding.
         */
        private double forward_price;

        public String getForward_id() {
            return forward_id;
        }

        public void setForward_id(String forward_id) {
            this.forward_id = forward_id;
        }

        public String getForward_head_img() {
            return forward_head_img;
        }

        public void setForward_head_img(String forward_head_img) {
            this.forward_head_img = forward_head_img;
        }

        public String getForward_name() {
            return forward_name;
        }

        public void setForward_name(String forward_name) {
            this.forward_name = forward_name;
        }

        /**
         * Returns a primitive, so a missing price reads as 0.0, never null.
         */
        public double getForward_price() {
            return forward_price;
        }

        public void setForward_price(double forward_price) {
            this.forward_price = forward_price;
        }
    }
}
