/*
 * Holds one user search result: id, nickname, avatar, two int flags and two counts. It is built
 * either through the full constructor or through the no-argument constructor and setters.
 */
package galsabex.showdo.search.bean;

import java.io.Serializable;

public class SearchUserModel implements Serializable {

    private String user_id;
    private String nick_name;
    private String avatar;
    /**
     * if_vip and is_faved are stored as ints, not booleans, and the code here gives no meaning to
     * any particular value.
     */
    private int if_vip;
    private int is_faved;
    private int fans_count;//粉丝数目
    private int friend_shop_count;//好店数目
    /**
     * Leaves the Strings null and every int 0, so an unset flag or count reads as 0.
     */
    public SearchUserModel(){}
    /**
     * Arguments map one-to-one onto the fields in declaration order; swapping two int arguments
     * would compile without error.
     */
    public SearchUserModel(String user_id, String nick_name, String avatar, int if_vip, int is_faved, int fans_count, int friend_shop_count) {
        this.user_id = user_id;
        this.nick_name = nick_name;
        this.avatar = avatar;
        this.if_vip = if_vip;
        this.is_faved = is_faved;
        this.fans_count = fans_count;
        this.friend_shop_count = friend_shop_count;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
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

    public int getIf_vip() {
        return if_vip;
    }

    public void setIf_vip(int if_vip) {
        this.if_vip = if_vip;
    }

    public int getIs_faved() {
        return is_faved;
    }

    public void setIs_faved(int is_faved) {
        this.is_faved = is_faved;
    }

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public int getFriend_shop_count() {
        return friend_shop_count;
    }

    public void setFriend_shop_count(int friend_shop_count) {
        this.friend_shop_count = friend_shop_count;
    }
}
