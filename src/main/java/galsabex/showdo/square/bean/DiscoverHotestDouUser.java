/*
 * Plain holder for one user entry with avatar, nick_name, play_count and user_id; each getter
 * returns what its setter stored, unchanged.
 */
package galsabex.showdo.square.bean;

public class DiscoverHotestDouUser {
    private String avatar;
    private String nick_name;
    /**
     * play_count is an int, so it reads 0 when never set, while the String fields read null.
     */
    private int play_count;
    private String user_id;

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

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
