/*
 * Holds one user entry for a fan list: an id, avatar, nickname, gender, signature, four int flags,
 * two counts kept as text and a favorite time. Every accessor returns its field unchanged except
 * getNick_name, which hands the stored nickname to Utils.getStringWithoutN and returns that
 * result.
 */
package galsabex.showdo.my.bean;

import galsabex.showdo.common.Utils;

public class Fans{
    private String user_id;
    private String avatar;
    private String nick_name;
    private int is_faved;
    private String gender;
    private String signature;
    private int if_vip;
    private int if_official_vip;
    private int if_celebrity_vip;
    /**
     * Both counts are Strings rather than ints, so any arithmetic or comparison on them needs
     * parsing first, and a non-numeric value is stored as is.
     */
    private String fans_count;
    private String friend_shop_count;
    /**
     * Not among the constructor's parameters, so after either constructor it stays null until
     * setFavorite_time is called.
     */
    private String favorite_time;

    public Fans() {
    }

    /**
     * Maps eleven arguments onto the fields of the same name, skipping only favorite_time. The
     * ints are not grouped together: is_faved comes before the gender and signature Strings, and
     * the three vip flags come after them.
     */
    public Fans(String user_id, String avatar, String nick_name, int is_faved, String gender, String signature, int if_vip,
                int if_official_vip, int if_celebrity_vip,String fans_count, String friend_shop_count) {
        this.user_id = user_id;
        this.avatar = avatar;
        this.nick_name = nick_name;
        this.is_faved = is_faved;
        this.gender = gender;
        this.signature = signature;
        this.if_vip = if_vip;
        this.if_official_vip = if_official_vip;
        this.if_celebrity_vip = if_celebrity_vip;
        this.fans_count = fans_count;
        this.friend_shop_count = friend_shop_count;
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
     * This is the only getter that does not return its field directly. Whatever setNick_name or
     * the constructor stored is passed through Utils.getStringWithoutN on every read, and that
     * result is returned instead of the stored reference.
     */
    public String getNick_name() {
        return Utils.getStringWithoutN(nick_name);
    }

    /**
     * Stores the raw argument; any processing happens on each read in getNick_name, not here.
     */
    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    /**
     * is_faved is an int, not a boolean, and this class attaches no meaning to particular values.
     */
    public int getIs_faved() {
        return is_faved;
    }

    public void setIs_faved(int is_faved) {
        this.is_faved = is_faved;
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

    public String getFavorite_time() {
        return favorite_time;
    }

    public void setFavorite_time(String favorite_time) {
        this.favorite_time = favorite_time;
    }
}
