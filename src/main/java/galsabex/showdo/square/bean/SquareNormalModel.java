/*
 * Holds one normal-video entry as plain fields with getters and setters: ids, the uploader's
 * avatar and nickname, a title, the video and cover image values, and a play count. It can be
 * filled field by field, and only the nickname getter does more than return its field.
 */
package galsabex.showdo.square.bean;

import galsabex.showdo.common.Utils;

public class SquareNormalModel {
    private String normal_video_id;
    private String user_id;
    private String avatar;
    private String nick_name;
    private String normal_video_titel;
    private String normal_video;
    private String normal_video_header_image;
    /**
     * A primitive int, so an entry that was never given a count reads 0.
     */
    private int play_count;

    public String getNormal_video_id() {
        return normal_video_id;
    }

    public void setNormal_video_id(String normal_video_id) {
        this.normal_video_id = normal_video_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The nickname is returned after passing through Utils.getStringWithoutN, so what the getter
     * gives back can differ from what setNick_name stored; the field itself always keeps the raw
     * value.
     */
    public String getNick_name() {
        return Utils.getStringWithoutN(nick_name);
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getNormal_video_titel() {
        return normal_video_titel;
    }

    public void setNormal_video_titel(String normal_video_titel) {
        this.normal_video_titel = normal_video_titel;
    }

    public String getNormal_video() {
        return normal_video;
    }

    public void setNormal_video(String normal_video) {
        this.normal_video = normal_video;
    }

    public String getNormal_video_header_image() {
        return normal_video_header_image;
    }

    public void setNormal_video_header_image(String normal_video_header_image) {
        this.normal_video_header_image = normal_video_header_image;
    }

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }
}
