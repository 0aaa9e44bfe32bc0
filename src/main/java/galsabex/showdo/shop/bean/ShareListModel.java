/*
 * Describes one entry by user_id, avatar, nick_name and a double forward_money; the empty
 * constructor leaves the strings null and the amount 0.0.
 */
package galsabex.showdo.shop.bean;

public class ShareListModel {
    private String avatar;
    /**
     * Kept as a double, unlike the string amounts in OrderDetailMsg, so it rounds like binary
     * floating point: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double forward_money;
    private String nick_name;
    private String user_id;

    public ShareListModel() {
    }

    /**
     * Takes user_id first, which is not the field order, then avatar, nick_name and forward_money.
     */
    public ShareListModel(String user_id, String avatar, String nick_name, double forward_money) {
        this.user_id = user_id;
        this.avatar = avatar;
        this.nick_name = nick_name;
        this.forward_money = forward_money;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public double getForward_money() {
        return forward_money;
    }

    public void setForward_money(double forward_money) {
        this.forward_money = forward_money;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
