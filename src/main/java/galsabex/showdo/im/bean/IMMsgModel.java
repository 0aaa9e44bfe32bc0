/*
 * Holds one chat-list row as four strings: avatar, nickname, content and the target user id. It
 * can be built empty and filled through setters, or built in one step through the four-argument
 * constructor.
 */
package galsabex.showdo.im.bean;

public class IMMsgModel {
    private String avatar;
    private String nick_name;
    private String content;
    private String target_user_id;

    /**
     * Leaves every field null. Use this when populating the object field by field.
     */
    public IMMsgModel() {
    }

    /**
     * The argument order is avatar, nickname, content, target id. All four are strings, so
     * swapping two of them compiles without error.
     */
    public IMMsgModel(String avatar, String nick_name, String content, String target_user_id) {
        this.avatar = avatar;
        this.nick_name = nick_name;
        this.content = content;
        this.target_user_id = target_user_id;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTarget_user_id() {
        return target_user_id;
    }

    public void setTarget_user_id(String target_user_id) {
        this.target_user_id = target_user_id;
    }
}
