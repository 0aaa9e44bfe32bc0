/*
 * Holds one favourited user for a list: id, avatar, name, gender, favourite state, signature,
 * three VIP flags, fan and shop counts and favourite time. It can be built empty and filled by
 * setters, or through a ten-argument constructor. The nick name getter passes the stored value
 * through Utils.getStringWithoutN, while toString prints the raw field, so the two can show
 * different names.
 */
package galsabex.showdo.my.bean;

import galsabex.showdo.common.Utils;

/**
 * 我的收藏    收藏的用户
 */
public class MyPageFavoriteUserModel {
    private String user_id;
    private String avatar;
    private String nick_name;
    private String gender;
    private int is_faved;
    private String signature;
    private int if_vip;
    private int if_official_vip;
    private int if_celebrity_vip;
    /**
     * Counts are Strings here, unlike the int counts in MyPageMsg.
     */
    private String fans_count;
    private String friend_shop_count;
    private String favorite_time;

    /**
     * Leaves every field at its default: Strings null, ints 0.
     */
    public MyPageFavoriteUserModel() {
    }

    /**
     * gender and favorite_time are not parameters and stay null until set. In this order if_vip
     * comes fourth, before is_faved and signature, unlike the field order, and because several int
     * arguments sit next to each other, a swapped pair still compiles.
     */
    public MyPageFavoriteUserModel(String user_id, String avatar, String nick_name, int if_vip,int is_faved, String signature, int if_official_vip, int if_celebrity_vip, String fans_count, String friend_shop_count) {
        this.user_id = user_id;
        this.avatar = avatar;
        this.nick_name = nick_name;
        this.is_faved = is_faved;
        this.signature = signature;
        this.if_official_vip = if_official_vip;
        this.if_celebrity_vip = if_celebrity_vip;
        this.fans_count = fans_count;
        this.friend_shop_count = friend_shop_count;
        this.if_vip = if_vip;
    }

    public int getIs_faved() {
        return is_faved;
    }

    public void setIs_faved(int is_faved) {
        this.is_faved = is_faved;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns the name after Utils.getStringWithoutN rather than the raw field.
     */
    public String getNick_name() {
        return Utils.getStringWithoutN(nick_name);
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getIf_vip() {
        return if_vip;
    }

    public void setIf_vip(int if_vip) {
        this.if_vip = if_vip;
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

    public String getFavorite_time() {
        return favorite_time;
    }

    public void setFavorite_time(String favorite_time) {
        this.favorite_time = favorite_time;
    }

    /**
     * Lists every field in declaration order; nick_name appears as stored, not through
     * getNick_name.
     */
    @Override
    public String toString() {
        return "MyPageFavoriteUserModel{" +
                "user_id='" + user_id + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", gender='" + gender + '\'' +
                ", is_faved=" + is_faved +
                ", signature='" + signature + '\'' +
                ", if_vip=" + if_vip +
                ", if_official_vip=" + if_official_vip +
                ", if_celebrity_vip=" + if_celebrity_vip +
                ", fans_count='" + fans_count + '\'' +
                ", friend_shop_count='" + friend_shop_count + '\'' +
                ", favorite_time='" + favorite_time + '\'' +
                '}';
    }
}
