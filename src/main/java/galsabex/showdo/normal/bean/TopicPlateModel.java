/*
 * Holds one video entry: its id, title and head image, a play count, two long dates, and its
 * author as a galsabex.showdo.group.bean.User. Every method only reads or writes one field, with
 * no checks. Fields are scattered among the methods, but their order has no effect.
 */
package galsabex.showdo.normal.bean;

import galsabex.showdo.group.bean.User;

public class TopicPlateModel {
    private String normal_video_id;
    private String normal_video_title;

    /**
     * update_date and publish_date are longs that read 0 until set; the shown code does not give
     * their unit.
     */
    public long getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(long update_date) {
        this.update_date = update_date;
    }

    public long getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(long publish_date) {
        this.publish_date = publish_date;
    }

    private long update_date;
    private long publish_date;
    private int video_play_count;
    /**
     * This is galsabex.showdo.group.bean.User, a different type from NormalMsg.UserBean, so the two
     * cannot be used in place of each other.
     */
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getVideo_play_count() {
        return video_play_count;
    }

    public void setVideo_play_count(int video_play_count) {
        this.video_play_count = video_play_count;
    }
    /**
     * Null until setUser is called; getUser then returns this same reference, not a copy.
     */
    private User  user;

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

    private String normal_video_head_image;
  
}
