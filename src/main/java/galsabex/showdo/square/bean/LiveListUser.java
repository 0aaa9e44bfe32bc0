/*
 * Describes the streamer of a LiveListModel: an id, nickname, avatar, follow flag, gender and
 * three VIP flags, all through plain getters and setters.
 */
package galsabex.showdo.square.bean;

public class LiveListUser {

    /**
     * An int here, while EredarFormModel and NewDiscoveryBean keep user_id as a String, so an
     * unset id reads as 0 rather than null.
     */
    private int user_id; //用户id
    private String nick_name;//用户昵称
    private String avatar;//用户头像
    private String is_faved; //是否关注
    private String gender; //性别
    /**
     * The three VIP flags are Strings here, unlike the int flags in DiscoverHotestDouModel, so
     * checks must either compare text or parse it first.
     */
    private String if_vip;
    private String if_official_vip;
    private String if_celebrity_vip;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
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

    public String getIs_faved() {
        return is_faved;
    }

    public void setIs_faved(String is_faved) {
        this.is_faved = is_faved;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIf_vip() {
        return if_vip;
    }

    public void setIf_vip(String if_vip) {
        this.if_vip = if_vip;
    }

    public String getIf_official_vip() {
        return if_official_vip;
    }

    public void setIf_official_vip(String if_official_vip) {
        this.if_official_vip = if_official_vip;
    }

    public String getIf_celebrity_vip() {
        return if_celebrity_vip;
    }

    public void setIf_celebrity_vip(String if_celebrity_vip) {
        this.if_celebrity_vip = if_celebrity_vip;
    }
}
