/*
 * Holds a flat reply that pairs a code and message with a single user's id, nickname and avatar.
 * All fields are set independently through setters, so code can be non-zero while the user fields
 * stay null.
 */
package galsabex.showdo.im.bean;

public class IMMsgCustomBean {
    private int code;
    private String message;
    private String user_id;
    private String nick_name;
    private String avatar;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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
}
