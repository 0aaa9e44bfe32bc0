/*
 * Holds one normal search result: a video id, title, image, name, play count and message count. It
 * is filled either by the full constructor or by the no-argument constructor followed by setters.
 */
package galsabex.showdo.search.bean;

import java.io.Serializable;

public class SearchNormalModel implements Serializable {
    /**
     * The id is kept as a String, so it is compared and stored as text, not as a number.
     */
    private String normal_video_id;
    private String normal_video_title;
    private String normal_image;
    private String normal_name;
    /**
     * The int counts start at 0 when the no-argument constructor is used and no setter is called.
     */
    private int normal_play_count;
    private int normal_message_count;

    /**
     * Leaves every String null and both counts 0 until the setters fill them.
     */
    public SearchNormalModel(){}
    /**
     * Assigns each argument to the field of the same name, in the order the fields are declared,
     * so callers must pass the arguments in that order.
     */
    public SearchNormalModel(String normal_video_id, String normal_video_title, String normal_image, String normal_name, int normal_play_count, int normal_message_count) {
        this.normal_video_id = normal_video_id;
        this.normal_video_title = normal_video_title;
        this.normal_image = normal_image;
        this.normal_name = normal_name;
        this.normal_play_count = normal_play_count;
        this.normal_message_count = normal_message_count;
    }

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

    public String getNormal_image() {
        return normal_image;
    }

    public void setNormal_image(String normal_image) {
        this.normal_image = normal_image;
    }

    public String getNormal_name() {
        return normal_name;
    }

    public void setNormal_name(String normal_name) {
        this.normal_name = normal_name;
    }

    public int getNormal_play_count() {
        return normal_play_count;
    }

    public void setNormal_play_count(int normal_play_count) {
        this.normal_play_count = normal_play_count;
    }

    public int getNormal_message_count() {
        return normal_message_count;
    }

    public void setNormal_message_count(int normal_message_count) {
        this.normal_message_count = normal_message_count;
    }
}
