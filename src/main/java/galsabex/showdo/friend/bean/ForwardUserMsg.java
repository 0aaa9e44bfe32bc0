/*
 * Holds a forwarding user's id, avatar, nickname, favourite flag and sales count. It is built
 * either empty and then filled through setters, or all at once through the full constructor.
 */
package galsabex.showdo.friend.bean;

import galsabex.showdo.common.Utils;

public class ForwardUserMsg {
    private int user_id;
    private String avatar;
    private String nick_name;
    /**
     * An int, unlike the Boolean used in CircleListMsg and ForwardList, so it reads 0 when never
     * set.
     */
    private int is_faved;
    private int sales;

    public ForwardUserMsg() {
    }

    public ForwardUserMsg(int user_id, String avatar, String nick_name, int is_faved, int sales) {
        this.user_id = user_id;
        this.avatar = avatar;
        this.nick_name = nick_name;
        this.is_faved = is_faved;
        this.sales = sales;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick_name() {
        // Passes the stored nickname through Utils.getStringWithoutN, so the returned text can
        // differ from what was set.
        return Utils.getStringWithoutN(nick_name);
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getIs_faved() {
        return is_faved;
    }

    public void setIs_faved(int is_faved) {
        this.is_faved = is_faved;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }
}
