/*
 * Wraps a collection list response: a code, a message and a list of ListBean entries. Each entry
 * carries topic figures, video data and product prices side by side, with type as free text. The
 * list starts as an empty ArrayList, so getList returns an empty list rather than null until
 * setList replaces it.
 */
package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

public class NewMyCollectionModel {
    private int code;
    private String message;
    /**
     * setList stores the caller's list itself, not a copy, so later changes to that list are seen
     * here.
     */
    private List<ListBean> list = new ArrayList<>();

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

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
     * Declared static, so an entry has no link to an enclosing instance and can be created on its
     * own.
     */
    public static class ListBean {

        /**
         * Two participant counts are text while joinPopulation is an int; none of them is derived
         * from another here.
         */
        private String normal_views_count;  // 标签视频参与人数
        private String product_views_count;  // 商品视屏参与人数
        private int joinPopulation; //参与人数
        private int attentionNumber;    //关注人数
        /**
         * The property name follows the accessor names as spelled, so renaming getForwarNumber or
         * setForwarNumber also changes the name that bean-based tools see.
         */
        private int forwarNumber;   //转发数量
        private int contentNumber;  //内容数量
        private String topic_id;    //话题的id
        /**
         * head_image and header_image are separate fields with their own accessors; setting one
         * leaves the other unchanged.
         */
        private String head_image;  //头像
        private String titleName;  //名字
        private String topicDescription;  //描述
        /**
         * Free text, not an enum, so any value can be stored and can only be compared by string
         * equality.
         */
        private String type;      //种类
        private String id;        //视频的id
        private String video_name;  //视频名称
        private String header_image;  //视频封面
        private int video_play_count;  //视频播放数量

        /**
         * Starts at 1 rather than 0, so an entry whose data never sets it still reads 1.
         */
        private int is_collect = 1;
        private String video_time;  //视屏的时间

        /**
         * min_price and product_total are text while forward_price is a float, so comparing them
         * means parsing the first two.
         */
        private String min_price;
        private String product_total;
        private float forward_price;

        public String getNormal_views_count() {
            return normal_views_count;
        }

        public void setNormal_views_count(String normal_views_count) {
            this.normal_views_count = normal_views_count;
        }

        public String getProduct_views_count() {
            return product_views_count;
        }

        public void setProduct_views_count(String product_views_count) {
            this.product_views_count = product_views_count;
        }

        public int getJoinPopulation() {
            return joinPopulation;
        }

        public void setJoinPopulation(int joinPopulation) {
            this.joinPopulation = joinPopulation;
        }

        public int getAttentionNumber() {
            return attentionNumber;
        }

        public void setAttentionNumber(int attentionNumber) {
            this.attentionNumber = attentionNumber;
        }

        public int getForwarNumber() {
            return forwarNumber;
        }

        public void setForwarNumber(int forwarNumber) {
            this.forwarNumber = forwarNumber;
        }

        public int getContentNumber() {
            return contentNumber;
        }

        public void setContentNumber(int contentNumber) {
            this.contentNumber = contentNumber;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public String getHead_image() {
            return head_image;
        }

        public void setHead_image(String head_image) {
            this.head_image = head_image;
        }

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public String getTopicDescription() {
            return topicDescription;
        }

        public void setTopicDescription(String topicDescription) {
            this.topicDescription = topicDescription;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public String getHeader_image() {
            return header_image;
        }

        public void setHeader_image(String header_image) {
            this.header_image = header_image;
        }

        public int getVideo_play_count() {
            return video_play_count;
        }

        public void setVideo_play_count(int video_play_count) {
            this.video_play_count = video_play_count;
        }


        public String getVideo_time() {
            return video_time;
        }

        public void setVideo_time(String video_time) {
            this.video_time = video_time;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getProduct_total() {
            return product_total;
        }

        public void setProduct_total(String product_total) {
            this.product_total = product_total;
        }

        public float getForward_price() {
            return forward_price;
        }

        public void setForward_price(float forward_price) {
            this.forward_price = forward_price;
        }

        /**
         * Returns the raw value; setIs_collect stores any int without a check.
         */
        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }
    }
}
