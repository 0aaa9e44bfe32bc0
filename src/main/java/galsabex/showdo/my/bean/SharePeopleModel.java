/*
 * Describes one entry with a string user id, nickname and avatar, plus a float forward_charge and
 * an int forward_count.
 */
package galsabex.showdo.my.bean;

public class SharePeopleModel {
    private String user_id;
    private String nick_name;
    private String avatar;
    /**
     * forward_charge and forward_count default to 0.0 and 0 when never set, and the bean does not
     * derive either one from the other.
     */
    private float forward_charge;
    private int forward_count;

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

    public float getForward_charge() {
        return forward_charge;
    }

    public void setForward_charge(float forward_charge) {
        this.forward_charge = forward_charge;
    }

    public int getForward_count() {
        return forward_count;
    }

    public void setForward_count(int forward_count) {
        this.forward_count = forward_count;
    }
}
