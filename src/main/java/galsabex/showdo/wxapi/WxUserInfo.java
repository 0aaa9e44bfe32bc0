/*
 * Plain holder for a WeChat user profile: avatar URL, nickname, sex as an int and unionid, with
 * getters and setters only.
 */
package galsabex.showdo.wxapi;

public class WxUserInfo {
    private String headimgurl;
    private String nickname;
    /**
     * An int rather than a string, so a value that was never set reads as 0.
     */
    private int sex;
    private String unionid;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
