/*
 * Plain holder for a QQ user profile: the avatar URL figureurl, gender and nickname, all strings,
 * with getters and setters and no logic of its own.
 */
package galsabex.showdo.w_qq;

public class QQUserInfo {
    private String figureurl;
    private String gender;
    private String nickname;

    public String getFigureurl() {
        return figureurl;
    }

    public void setFigureurl(String figureurl) {
        this.figureurl = figureurl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
