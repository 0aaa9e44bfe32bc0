/*
 * Holds one video entry for a discover list: an id, a title, a preview image path, comment and
 * play counts as ints, and the publishing User. All members are plain getters and setters, so the
 * counts default to 0 and the id, texts and user default to null until set.
 */
package galsabex.showdo.square.bean;

import galsabex.showdo.group.bean.User;

/**
 * 发现界面最新视频model
 */

public class DiscoverHotestNormalVideoModel {

    private String normal_video_id; //视频id
    private String normal_video_title; //视频标题
    private String normal_video_head_image;///视频预览图
    private int comment_count;//评论次数
    private int video_play_count; //视频播放次数
    /**
     * Stored by reference as given, with no null check, so callers must check before reading the
     * publisher's details.
     */
    private User user;//视频发布者信息

    public String getNormal_video_id() {
        return normal_video_id;
    }

    public void setNormal_video_id(String normal_video_id) {
        this.normal_video_id = normal_video_id;
    }

    public String getNormal_video_title() {
        return normal_video_title;
    }

    public void setNormal_video_title(String normal_video_title) {
        this.normal_video_title = normal_video_title;
    }

    public String getNormal_video_head_image() {
        return normal_video_head_image;
    }

    public void setNormal_video_head_image(String normal_video_head_image) {
        this.normal_video_head_image = normal_video_head_image;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getVideo_play_count() {
        return video_play_count;
    }

    public void setVideo_play_count(int video_play_count) {
        this.video_play_count = video_play_count;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
