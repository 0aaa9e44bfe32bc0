/*
 * Holds one entry of a circle feed: the poster's id, nickname, header image and avatar, a product
 * with its video, name, description and a price range kept as text, forward and play counters, and
 * the users who forwarded it as ForwardList items. It is a plain mutable holder with no checks
 * between fields. Every getter returns its field as stored except getNick_name, which first runs
 * the stored value through Utils.getStringWithoutN. The two flag fields use the Boolean wrapper,
 * so they stay null until a setter is called.
 */
package galsabex.showdo.friend.bean;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.common.Utils;

public class CircleListMsg {
    private String user_id;
    private String nick_name;
    private String header_image;
    private String avatar;
    private int forward_count;
    private String publish_date;
    private String product_video;
    /**
     * Both price bounds stay strings exactly as set, so any numeric comparison or arithmetic has
     * to parse them first.
     */
    private String max_price;
    private String min_price;
    private String product_name;
    private String product_id;
    private String forward_charge;
    private String product_description;
    private int type;
    /**
     * Boxed Boolean: unboxing the result of is_faved() into a primitive boolean throws
     * NullPointerException while the field is still null.
     */
    private Boolean is_faved;
    private Boolean Is_Forward;
    private int video_play_count;

    /**
     * Returns the same field as getIs_Forward, so both accessors see whatever setIs_Forward
     * stored, null included.
     */
    public Boolean is_Forward() {
        return Is_Forward;
    }

    /**
     * Starts as an empty list so items can be added without a null check. getForwardLists hands
     * out this same list, so changes made through it change this object. setForwardLists replaces
     * the reference and accepts null.
     */
    private List<ForwardList> forwardLists=new ArrayList<>();



    public int getVideo_play_count() {
        return video_play_count;
    }

    public void setVideo_play_count(int video_play_count) {
        this.video_play_count = video_play_count;
    }

    public Boolean getIs_Forward() {
        return Is_Forward;
    }

    public void setIs_Forward(Boolean is_Forward) {
        Is_Forward = is_Forward;
    }

    public Boolean is_faved() {
        return is_faved;
    }

    public void setIs_faved(Boolean is_faved) {
        this.is_faved = is_faved;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProduct_description() {
        return product_description;
    }

    public void setProduct_description(String product_description) {
        this.product_description = product_description;
    }

    public String getForward_charge() {
        return forward_charge;
    }

    public void setForward_charge(String forward_charge) {
        this.forward_charge = forward_charge;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        // Returns the stored nickname after Utils.getStringWithoutN, so the result can differ from
        // the value given to setNick_name.
        return Utils.getStringWithoutN(nick_name);
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getHeader_image() {
        return header_image;
    }

    public void setHeader_image(String header_image) {
        this.header_image = header_image;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getForward_count() {
        return forward_count;
    }

    public void setForward_count(int forward_count) {
        this.forward_count = forward_count;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public String getProduct_video() {
        return product_video;
    }

    public void setProduct_video(String product_video) {
        this.product_video = product_video;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public List<ForwardList> getForwardLists() {
        return forwardLists;
    }

    public void setForwardLists(List<ForwardList> forwardLists) {
        this.forwardLists = forwardLists;
    }

}
