/*
 * Wraps a reply that lists videos: an int code, a message and a list of ListBean rows. Every
 * ListBean field arrives as a string, including the play count and the video id.
 */
package galsabex.showdo.search.bean;

import java.util.ArrayList;
import java.util.List;

public class SearchNormalMsg {
    private int code;
    /**
     * Starts as an empty ArrayList, so a newly built object returns an empty list rather than null
     * until setList replaces it.
     */
    private List<ListBean> list = new ArrayList<>();
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the field itself, so changes made to the returned list also change this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One video row. Since normal_play_count is a String, any arithmetic on it needs parsing
     * first.
     */
    public static class ListBean {
        private String normal_play_count;
        private String normal_video_head_image;
        private String normal_video_id;
        private String normal_video_title;

        public String getNormal_play_count() {
            return normal_play_count;
        }

        public void setNormal_play_count(String normal_play_count) {
            this.normal_play_count = normal_play_count;
        }

        public String getNormal_video_head_image() {
            return normal_video_head_image;
        }

        public void setNormal_video_head_image(String normal_video_head_image) {
            this.normal_video_head_image = normal_video_head_image;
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
    }
}
