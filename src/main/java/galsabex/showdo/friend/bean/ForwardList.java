/*
 * Describes one user who forwarded an item, with a numeric id, an avatar, a nickname and a
 * favourite flag; CircleListMsg keeps a list of these.
 */
package galsabex.showdo.friend.bean;

public class ForwardList {
    private int forward_user_id;
    private String forward_avatar;
    private String forward_nick_name;
    /**
     * Boxed so it can be null, which it is after the two-argument constructor.
     */
    private Boolean forward_is_faved;

    public ForwardList(int forward_user_id, String forward_avatar, String forward_nick_name, Boolean forward_is_faved) {
        this.forward_user_id = forward_user_id;
        this.forward_avatar = forward_avatar;
        this.forward_nick_name = forward_nick_name;
        this.forward_is_faved = forward_is_faved;
    }

    /**
     * Sets only the id and avatar, so forward_nick_name and forward_is_faved stay null.
     */
    public ForwardList(int forward_user_id, String forward_avatar) {
        this.forward_user_id = forward_user_id;
        this.forward_avatar = forward_avatar;
    }

    public int getForward_user_id() {
        return forward_user_id;
    }

    public void setForward_user_id(int forward_user_id) {
        this.forward_user_id = forward_user_id;
    }

    public String getForward_avatar() {
        return forward_avatar;
    }

    public void setForward_avatar(String forward_avatar) {
        this.forward_avatar = forward_avatar;
    }
}
