/*
 * Holds one comment as flat fields: its text, id and pid, the poster's user_id, nick_name and
 * avatar, and add_time as a long. No logic runs here; each setter stores its argument as given,
 * and NormalCommentMsg gathers these records in its list.
 */
package galsabex.showdo.normal.bean;

public class NormalCommentModel {
    /**
     * Kept as a long here, while ListBean in NormalCommentMsg2_5_9 holds add_time as a String, so
     * values do not pass between the two types without conversion.
     */
    private long add_time;
    private String avatar;
    private String content;
    private String id;
    private String nick_name;
    private String pid;
    private String user_id;

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
