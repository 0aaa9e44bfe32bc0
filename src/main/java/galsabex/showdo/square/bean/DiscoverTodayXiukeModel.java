/*
 * Minimal entry holding only an avatar string and a user_id string.
 */
package galsabex.showdo.square.bean;

public class DiscoverTodayXiukeModel {
    private String avatar;
    private String user_id;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
