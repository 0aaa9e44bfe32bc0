/*
 * Carries one item of a follow feed that combines, in one record, product fields (id, name, head
 * image, lowest price, total, category) and normal-video fields (id, title, head image, labels).
 * These sit beside the posting User, the publish date, a type code, and play and comment counts.
 * Every field is plain mutable state with a matching getter and setter, and no field is checked
 * against another. toString prints only the type, the counters, the price, the total, the category
 * and the labels.
 */
package galsabex.showdo.friend.bean;

import com.alibaba.fastjson.JSONArray;

import galsabex.showdo.group.bean.User;

public class FollowModel {
    private String publish_date;
    private int type;
    private User user;
    private String normal_video_id;
    private String product_id;
    private String product_name;
    private String normal_video_title;
    private String product_head_image;
    private String normal_video_head_image;
    /**
     * Counters are primitive ints, so they read 0 when never set rather than null.
     */
    private int video_play_count;
    private int comment_count;
    /**
     * A double here, where CircleListMsg keeps prices as strings, so toString shows a decimal
     * point: 59 prints as 59.0.
     */
    private double min_price;
    private int product_total;
    /**
     * A fastjson JSONArray held by reference and null until set. getNormal_labels returns this
     * same array, so edits made through it show up in this object.
     */
    private JSONArray normal_labels;
    private String product_category;

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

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

    public String getNormal_video_id() {
        return normal_video_id;
    }

    public void setNormal_video_id(String normal_video_id) {
        this.normal_video_id = normal_video_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getNormal_video_title() {
        return normal_video_title;
    }

    public void setNormal_video_title(String normal_video_title) {
        this.normal_video_title = normal_video_title;
    }

    public String getProduct_head_image() {
        return product_head_image;
    }

    public void setProduct_head_image(String product_head_image) {
        this.product_head_image = product_head_image;
    }

    public String getNormal_video_head_image() {
        return normal_video_head_image;
    }

    public void setNormal_video_head_image(String normal_video_head_image) {
        this.normal_video_head_image = normal_video_head_image;
    }

    public int getVideo_play_count() {
        return video_play_count;
    }

    public void setVideo_play_count(int video_play_count) {
        this.video_play_count = video_play_count;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public double getMin_price() {
        return min_price;
    }

    public void setMin_price(double min_price) {
        this.min_price = min_price;
    }

    public int getProduct_total() {
        return product_total;
    }

    public void setProduct_total(int product_total) {
        this.product_total = product_total;
    }

    public String getProduct_category() {
        return product_category;
    }

    public void setProduct_category(String product_category) {
        this.product_category = product_category;
    }

    public JSONArray getNormal_labels() {
        return normal_labels;
    }

    public void setNormal_labels(JSONArray normal_labels) {
        this.normal_labels = normal_labels;
    }

    @Override
    public String toString() {
        // Leaves out the ids, names, images, publish date and User, and a null category prints
        // inside quotes as 'null'. Example: type 1, 5 plays, 2 comments, price 59, total 3,
        // category "bed" and an empty label array give FollowModel{type=1, video_play_count=5,
        // comment_count=2, min_price=59.0, product_total=3, product_category='bed',
        // normal_labels=[]}.
        return "FollowModel{" +
                "type=" + type +
                ", video_play_count=" + video_play_count +
                ", comment_count=" + comment_count +
                ", min_price=" + min_price +
                ", product_total=" + product_total +
                ", product_category='" + product_category + '\'' +
                ", normal_labels=" + normal_labels +
                '}';
    }
}
