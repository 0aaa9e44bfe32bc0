/*
 * Holds a list entry that keeps normal_video_* fields and product_* fields side by side, along
 * with an int type, a play count and the publishing User. Nothing in the class ties type to which
 * group of fields is filled. Every member is a plain getter or setter, so the unused group stays
 * null.
 */
package galsabex.showdo.square.bean;

import galsabex.showdo.group.bean.User;

public class DiscoverHotestProductModel {

    //这是两个普通视频的数据写出来，其中与发现最新数据相同的不再重复写
    private String normal_video_id; //普通视频id
    private String normal_video_title;//普通视频标题
    private String normal_video_head_image;//普通视频预览图


    private String product_id;//产品id
    private String product_name;//产品名称 即视频标题
    private String product_head_image;//产品预览图 即预览图
    /**
     * Returned exactly as stored: unlike DiscoverHotestDouModel, no trailing ".00" is trimmed
     * here.
     */
    private String min_price;//产品价格
    private int type;//类型

    /**
     * Kept as a String here, while DiscoverHotestNormalVideoModel holds the same-named count as an
     * int, so values copied between the two must be converted.
     */
    private  String video_play_count;//视频播放次数

    private User user;//视频发布者信息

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

    public String getNormal_video_head_image() {
        return normal_video_head_image;
    }

    public void setNormal_video_head_image(String normal_video_head_image) {
        this.normal_video_head_image = normal_video_head_image;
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

    public String getProduct_head_image() {
        return product_head_image;
    }

    public void setProduct_head_image(String product_head_image) {
        this.product_head_image = product_head_image;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideo_play_count() {
        return video_play_count;
    }

    public void setVideo_play_count(String video_play_count) {
        this.video_play_count = video_play_count;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
