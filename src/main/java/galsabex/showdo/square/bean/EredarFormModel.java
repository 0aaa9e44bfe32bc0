/*
 * Holds a user's profile data: an id, avatar, nickname, gender and signature, a faved flag, three
 * VIP flags, fan and shop counts, a list of EredarNormal video entries and a string array named
 * shop_agreement. The flags and counts are all kept as Strings, so callers must parse them before
 * doing arithmetic or numeric comparisons. Every member is a plain getter or setter.
 */
package galsabex.showdo.square.bean;

import java.util.ArrayList;
import java.util.List;

public class EredarFormModel {

    private String user_id;
    private String avatar;
    private String nick_name;
    private String gender;
    private String signature;
    private String is_faved;
    private String if_vip;
    private String if_official_vip;
    private String if_celebrity_vip;
    /**
     * A String, not an int, so any numeric check needs parsing and must handle null or non-numeric
     * text.
     */
    private String fans_count;
    private String friend_shop_count;
    /**
     * Starts as an empty list rather than null, so iterating right after construction works;
     * setNormal_list can still replace it with null.
     */
    private List<EredarNormal> normal_list = new ArrayList<EredarNormal>();
    /**
     * Starts as a zero-length array, so length checks and loops work before the setter runs. The
     * getter returns the array itself, so writing into it changes this object.
     */
    private String[] shop_agreement = new String[0];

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

    public String getNick_name() {
        return nick_name;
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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getIs_faved() {
        return is_faved;
    }

    public void setIs_faved(String is_faved) {
        this.is_faved = is_faved;
    }

    public String getIf_vip() {
        return if_vip;
    }

    public void setIf_vip(String if_vip) {
        this.if_vip = if_vip;
    }

    public String getIf_official_vip() {
        return if_official_vip;
    }

    public void setIf_official_vip(String if_official_vip) {
        this.if_official_vip = if_official_vip;
    }

    public String getIf_celebrity_vip() {
        return if_celebrity_vip;
    }

    public void setIf_celebrity_vip(String if_celebrity_vip) {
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

    public List<EredarNormal> getNormal_list() {
        return normal_list;
    }

    public void setNormal_list(List<EredarNormal> normal_list) {
        this.normal_list = normal_list;
    }

    public String[] getShop_agreement() {
        return shop_agreement;
    }

    public void setShop_agreement(String[] shop_agreement) {
        this.shop_agreement = shop_agreement;
    }
}
