/*
 * Wraps a response of an int code, a message and a list of video entries, like MyNormalBean, but
 * here message has a setter and each entry also carries an avatar string. Readers check code and
 * message, then iterate getList. The list is stored and returned as the same reference, so edits
 * through it affect the bean. No field is validated or converted.
 */
package galsabex.showdo.mymainpage.entity;

import java.util.List;

public class OtherNormalBean {

    /**
     * code defaults to 0 and message to null until their setters run; nothing here interprets
     * either value.
     */
    private int code;
    private String message;

    /**
     * Null until setList is called, so callers need a null check before iterating.
     */
    private List<ListBean> list;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list are visible
     * through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested type holding one video entry. It is a separate class from
     * MyNormalBean.ListBean, so the two cannot be assigned to each other even though every field
     * but avatar matches in name and type.
     */
    public static class ListBean {
        private String normal_views_count;
        private String normal_video_id;
        /**
         * avatar is the one field that MyNormalBean.ListBean lacks; it is a plain string and stays
         * null until setAvatar runs.
         */
        private String avatar;
        private String original_video_address;
        private String open_shop_video_id;
        private String play_time;
        private String publish_date;
        private String normal_video_head_image;
        /**
         * video_play_count, forward_count and total_sale_count are ints defaulting to 0, while
         * normal_views_count above is text, so only these three support arithmetic directly.
         */
        private int video_play_count;
        private String status;
        private int forward_count;
        private int total_sale_count;
        /**
         * is_segtime and status are strings, so checks on them compare text, and nothing restricts
         * which values they hold.
         */
        private String is_segtime;
        private String normal_video_title;
        private String watermark_video;

        public String getNormal_views_count() {
            return normal_views_count;
        }

        public void setNormal_views_count(String normal_views_count) {
            this.normal_views_count = normal_views_count;
        }

        public String getOpen_shop_video_id() {
            return open_shop_video_id;
        }

        public void setOpen_shop_video_id(String open_shop_video_id) {
            this.open_shop_video_id = open_shop_video_id;
        }

        public String getNormal_video_title() {
            return normal_video_title;
        }

        public void setNormal_video_title(String normal_video_title) {
            this.normal_video_title = normal_video_title;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getWatermark_video() {
            return watermark_video;
        }

        public void setWatermark_video(String watermark_video) {
            this.watermark_video = watermark_video;
        }

        public String getIs_segtime() {
            return is_segtime;
        }

        public void setIs_segtime(String is_segtime) {
            this.is_segtime = is_segtime;
        }

        public String getOriginal_video_address() {
            return original_video_address;
        }

        public void setOriginal_video_address(String original_video_address) {
            this.original_video_address = original_video_address;
        }

        public String getPlay_time() {
            return play_time;
        }

        public void setPlay_time(String play_time) {
            this.play_time = play_time;
        }

        public String getNormal_video_head_image() {
            return normal_video_head_image;
        }

        public void setNormal_video_head_image(String normal_video_head_image) {
            this.normal_video_head_image = normal_video_head_image;
        }

        public int getVideo_play_count() {
            return video_play_count;
        }

        public void setVideo_play_count(int video_play_count) {
            this.video_play_count = video_play_count;
        }

        public String getPublish_date() {
            return publish_date;
        }

        public void setPublish_date(String publish_date) {
            this.publish_date = publish_date;
        }

        public int getForward_count() {
            return forward_count;
        }

        public void setForward_count(int forward_count) {
            this.forward_count = forward_count;
        }

        public int getTotal_sale_count() {
            return total_sale_count;
        }

        public void setTotal_sale_count(int total_sale_count) {
            this.total_sale_count = total_sale_count;
        }

        public String getNormal_video_id() {
            return normal_video_id;
        }

        public void setNormal_video_id(String normal_video_id) {
            this.normal_video_id = normal_video_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
