/*
 * Holds the data shown for another user's profile page, together with a response code and message,
 * as plain fields with getter and setter pairs. The only accessor that changes a value is
 * getNick_name, which returns the stored nickname after passing it through
 * Utils.getStringWithoutN. The is_faved flag has two getters that both return the same field. Most
 * fields are private, but shop_coupon is package-private, so other classes in this package can
 * change it without calling its setter.
 */
package galsabex.showdo.my.bean;

import galsabex.showdo.common.Utils;

public class OtherPageMsg {
    private String nick_name;
    private String avatar;
    /**
     * The if_vip, if_authentication, if_official_vip and if_celebrity_vip flags are stored as ints
     * and set as given, with no check of their range.
     */
    private int if_vip;
    private int if_authentication;
    /**
     * Both is_faved() and isIs_faved() read this field, so changing how it is stored means
     * updating both getters.
     */
    private boolean is_faved;
    private int if_official_vip;
    private int if_celebrity_vip;
    private String header_video;
    private String province;
    private String open_date;
    /**
     * Package-private, unlike every other field, so classes in galsabex.showdo.my.bean can read and
     * write it directly without going through setShop_coupon.
     */
    int shop_coupon;
    private String shop_header;
    private String header_video_id;

    public String getHeader_video_id() {
        return header_video_id;
    }

    public int getIf_official_vip() {
        return if_official_vip;
    }

    public void setIf_official_vip(int if_official_vip) {
        this.if_official_vip = if_official_vip;
    }

    public int getIf_celebrity_vip() {
        return if_celebrity_vip;
    }

    public void setIf_celebrity_vip(int if_celebrity_vip) {
        this.if_celebrity_vip = if_celebrity_vip;
    }

    public void setHeader_video_id(String header_video_id) {
        this.header_video_id = header_video_id;
    }

    /**
     * These accessors come before the fav_count declaration further down; Java allows members in
     * any order within a class.
     */
    public int getFav_count() {
        return fav_count;
    }

    public void setFav_count(int fav_count) {
        this.fav_count = fav_count;
    }

    private int fav_count;
    /**
     * The code and message pair sits next to the profile fields, so one object carries both the
     * status and the data.
     */
    private int code;
    private String message;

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

    public boolean is_faved() {
        return is_faved;
    }

    public String getHeader_video() {
        return header_video;
    }

    public void setHeader_video(String header_video) {
        this.header_video = header_video;
    }

    public boolean isIs_faved() {
        return is_faved;
    }

    public void setIs_faved(boolean is_faved) {
        this.is_faved = is_faved;
    }

    /**
     * Reading the nickname can give a different string from the one passed to setNick_name,
     * because the value is returned through Utils.getStringWithoutN.
     */
    public String getNick_name() {
        return Utils.getStringWithoutN(nick_name);
    }

    /**
     * Stores the nickname unchanged; the filtering happens only when getNick_name reads it.
     */
    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    private String signature;
    private int fans_count;
    private int video_count;
    private int share_count;
    private int normal_count;
    private int if_weibo;
    private int if_wechat;

    public int getVideo_count() {
        return video_count;
    }

    public void setVideo_count(int video_count) {
        this.video_count = video_count;
    }

    public int getShare_count() {
        return share_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public String getOpen_date() {
        return open_date;
    }

    public void setOpen_date(String open_date) {
        this.open_date = open_date;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getIf_authentication() {
        return if_authentication;
    }

    public void setIf_authentication(int if_authentication) {
        this.if_authentication = if_authentication;
    }

    public int getIf_vip() {
        return if_vip;
    }

    public void setIf_vip(int if_vip) {
        this.if_vip = if_vip;
    }

    public String getShop_header() {
        return shop_header;
    }

    /**
     * The parameter is named shopHead, but it is written to the shop_header field.
     */
    public void setShop_header(String shopHead) {
        this.shop_header = shopHead;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public int getNormal_count() {
        return normal_count;
    }

    public void setNormal_count(int normal_count) {
        this.normal_count = normal_count;
    }

    public int getIf_weibo() {
        return if_weibo;
    }

    public void setIf_weibo(int if_weibo) {
        this.if_weibo = if_weibo;
    }

    public int getIf_wechat() {
        return if_wechat;
    }

    public void setIf_wechat(int if_wechat) {
        this.if_wechat = if_wechat;
    }

    /**
     * Can return a value written directly by another class in this package, not only one passed to
     * setShop_coupon.
     */
    public int getShop_coupon() {
        return shop_coupon;
    }

    public void setShop_coupon(int shop_coupon) {
        this.shop_coupon = shop_coupon;
    }
}
