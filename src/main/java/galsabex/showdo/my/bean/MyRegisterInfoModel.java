/*
 * Carries a user's numeric id, avatar and nickname as a plain bean with no logic.
 */
package galsabex.showdo.my.bean;

public class MyRegisterInfoModel {
    /**
     * An int here, while MyRegisterMsg keeps user_id as a String; unset it reads 0.
     */
    private int user_id;
    private String avatar;
    private String nick_name;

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
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}
