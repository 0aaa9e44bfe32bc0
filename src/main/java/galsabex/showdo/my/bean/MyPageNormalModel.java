/*
 * Carries the data for one published post: counts, cover and title text, a publish time and a
 * status code, each with a plain getter and setter and no other logic.
 */
package galsabex.showdo.my.bean;

/**
 * 描述: 图文动态数据model
 */

public class MyPageNormalModel {
    /**
     * The participant count is text while forward_count and video_play_count are ints, so sorting
     * or summing across them needs a parse first.
     */
    private String normal_views_count;  //参与人数
    private String normal_video_id;  //视频id
    /**
     * Stored as a raw long; no unit or time zone is fixed here, so conversion and formatting are
     * left to the caller.
     */
    private long publish_date;  //动态发布时间
    private String normal_video_head_image;  //动态封面
    private String normal_video_title;  //动态标题
    private int forward_count;  //转发量
    private int video_play_count;  //观看量
    /**
     * The duration stays text and is never converted to a number in this class.
     */
    private String play_time;  //视频时长
    /**
     * A plain int that reads 0 until set; no allowed values are checked here.
     */
    private int status;  //动态状态

    public String getNormal_views_count() {
        return normal_views_count;
    }

    public void setNormal_views_count(String normal_views_count) {
        this.normal_views_count = normal_views_count;
    }

    public String getNormal_video_id() {
        return normal_video_id;
    }

    public void setNormal_video_id(String normal_video_id) {
        this.normal_video_id = normal_video_id;
    }

    public long getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(long publish_date) {
        this.publish_date = publish_date;
    }

    public String getNormal_video_head_image() {
        return normal_video_head_image;
    }

    public void setNormal_video_head_image(String normal_video_head_image) {
        this.normal_video_head_image = normal_video_head_image;
    }

    public String getNormal_video_title() {
        return normal_video_title;
    }

    public void setNormal_video_title(String normal_video_title) {
        this.normal_video_title = normal_video_title;
    }

    public int getForward_count() {
        return forward_count;
    }

    public void setForward_count(int forward_count) {
        this.forward_count = forward_count;
    }

    public int getVideo_play_count() {
        return video_play_count;
    }

    public void setVideo_play_count(int video_play_count) {
        this.video_play_count = video_play_count;
    }

    public String getPlay_time() {
        return play_time;
    }

    public void setPlay_time(String play_time) {
        this.play_time = play_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
