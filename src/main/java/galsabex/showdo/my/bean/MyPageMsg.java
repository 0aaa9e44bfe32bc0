/*
 * Holds the reply for the user's own home page: result code and message, profile and shop header,
 * video header, a set of counters, a coupon flag, account binding and verification flags, region,
 * signature, gender and an agreement array. Every field has a plain getter and setter, except that
 * getNick_name returns the name after Utils.getStringWithoutN. All counters are ints and read 0
 * when the reply does not set them.
 */
package galsabex.showdo.my.bean;

import com.alibaba.fastjson.JSONArray;

import galsabex.showdo.common.Utils;

/**
 * 获取我的主页信息
 */
public class MyPageMsg {
    private int code;
    private String message;
    private String nick_name;
    private String avatar;
    private String shop_header;
    private String open_date;
    private int if_vip;
    private int if_official_vip;
    private int if_celebrity_vip;
    /**
     * header_video and header_video_id are kept as two independent Strings; setting one does not
     * touch the other.
     */
    private String header_video;
    private String header_video_id;
    /**
     * The counts are ints here, while MyPageFavoriteUserModel keeps fans_count and
     * friend_shop_count as Strings.
     */
    private int fans_count;
    private int favorite_product_count;
    private int friend_shop_count;
    private int share_count;
    private int video_count;
    /**
     * Declared without private, so any class in galsabex.showdo.my.bean can read or write it
     * directly, bypassing getShop_coupon and setShop_coupon.
     */
    int   shop_coupon; //是否有优惠券
    private String province;
    private String signature;
    /**
     * The binding and verification flags are ints, and 0 is also their value when never set, so a
     * missing value and a 0 look the same.
     */
    private int if_wechat;//是否绑定微信
    private int if_weibo;//是否绑定微博
    private int if_authentication;//是否实名认证
    private int normal_count;
    private String gender;
    /**
     * Untyped fastjson JSONArray, null until set; callers interpret its elements.
     */
    private JSONArray shop_agreement;

    public String getHeader_video_id() {
        return header_video_id;
    }

    public void setHeader_video_id(String header_video_id) {
        this.header_video_id = header_video_id;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getNormal_count() {
        return normal_count;
    }

    public void setNormal_count(int normal_count) {
        this.normal_count = normal_count;
    }


    public int getIf_authentication() {
        return if_authentication;
    }

    public void setIf_authentication(int if_authentication) {
        this.if_authentication = if_authentication;
    }

    public JSONArray getShop_agreement() {
        return shop_agreement;
    }

    public void setShop_agreement(JSONArray shop_agreement) {
        this.shop_agreement = shop_agreement;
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
    public int getIf_vip() {
        return if_vip;
    }

    public void setIf_vip(int if_vip) {
        this.if_vip = if_vip;
    }

    /**
     * Returns the name after Utils.getStringWithoutN, so it can differ from what setNick_name
     * stored.
     */
    public String getNick_name() {
        return Utils.getStringWithoutN(nick_name);
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getShop_header() {
        return shop_header;
    }

    public void setShop_header(String shop_header) {
        this.shop_header = shop_header;
    }

    public String getOpen_date() {
        return open_date;
    }

    public void setOpen_date(String open_date) {
        this.open_date = open_date;
    }

    public int getFavorite_product_count() {
        return favorite_product_count;
    }

    public void setFavorite_product_count(int favorite_product_count) {
        this.favorite_product_count = favorite_product_count;
    }

    public int getFriend_shop_count() {
        return friend_shop_count;
    }

    public void setFriend_shop_count(int friend_shop_count) {
        this.friend_shop_count = friend_shop_count;
    }

    public int getShare_count() {
        return share_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public int getVideo_count() {
        return video_count;
    }

    public void setVideo_count(int video_count) {
        this.video_count = video_count;
    }
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
    public String getHeader_video() {
        return header_video;
    }

    public void setHeader_video(String header_video) {
        this.header_video = header_video;
    }

    public int getIf_wechat() {
        return if_wechat;
    }

    public void setIf_wechat(int if_wechat) {
        this.if_wechat = if_wechat;
    }

    public int getIf_weibo() {
        return if_weibo;
    }

    public void setIf_weibo(int if_weibo) {
        this.if_weibo = if_weibo;
    }
    public int getIf_celebrity_vip() {
        return if_celebrity_vip;
    }

    public void setIf_celebrity_vip(int if_celebrity_vip) {
        this.if_celebrity_vip = if_celebrity_vip;
    }
    public int getIf_official_vip() {
        return if_official_vip;
    }

    public void setIf_official_vip(int if_official_vip) {
        this.if_official_vip = if_official_vip;
    }

    public int getShop_coupon() {
        return shop_coupon;
    }

    public void setShop_coupon(int shop_coupon) {
        this.shop_coupon = shop_coupon;
    }

}
