/*
 * Carries one video's id, title, head image, two dates, play count and User as a plain bean; each
 * setter only stores its argument and each getter returns it, with no validation.
 */
package galsabex.showdo.group.bean;

public class SortNormalModel {
    private String normal_video_id;
    private String normal_video_title;
    private String normal_video_head_image;
    /**
     * Both dates are raw long values; nothing here fixes their unit or converts them, and an unset
     * one reads 0.
     */
    private long update_date;
    private long publish_date;
    private int video_play_count;
    /**
     * Stored by reference, so getUser returns the same User object that was set, or null if none
     * was.
     */
    private User user;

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
