/*
 * One page of the share-management list: a numeric result code, a message and the rows. Each
 * ListBean describes one shared video: its title, cover address, description, counters, lock flag,
 * status and publish time. SharaManageViewHolder turns these into row text and badge visibility.
 */
package galsabex.showdo.sharemanage.model;

import java.util.ArrayList;
import java.util.List;

public class ShareManageMsg {
    /**
     * An int here, unlike the String code in RepublicNormalMsg.
     */
    private int code;
    /**
     * Starts as an empty list, so getList returns null only if setList was given null. The
     * returned list is the live field, so changes to it change this object.
     */
    private List<ListBean> list = new ArrayList<>();
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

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

    public static class ListBean {
        private String description;
        /**
         * 1 means locked. The view holder shows the forbid badge only for exactly 1 and hides it
         * for any other value.
         */
        private int is_locking;
        private String normal_video_head_image;
        private String normal_video_id;
        private String normal_video_title;
        /**
         * Kept as text. The view holder shows the pending-unlock badge only for "4", and a null
         * status hides it.
         */
        private String status;
        /**
         * Counters are shown as a label, a space and the number. For example, forward_count 12
         * becomes 转发 12.
         */
        private int forward_count;
        private int faved_count;
        private int video_play_count;
        private int comment_count;
        /**
         * Seconds as a long. The holder multiplies by 1000L before building a Date, so 1500000000
         * becomes 1500000000000 ms. The long multiply avoids int overflow.
         */
        private long publish_date;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getIs_locking() {
            return is_locking;
        }

        public void setIs_locking(int is_locking) {
            this.is_locking = is_locking;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
        public int getForward_count() {
            return forward_count;
        }

        public void setForward_count(int forward_count) {
            this.forward_count = forward_count;
        }

        public int getFaved_count() {
            return faved_count;
        }

        public void setFaved_count(int faved_count) {
            this.faved_count = faved_count;
        }

        public int getVideo_play_count() {
            return video_play_count;
        }

        public void setVideo_play_count(int video_play_count) {
            this.video_play_count = video_play_count;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public long getPublish_date() {
            return publish_date;
        }

        public void setPublish_date(long publish_date) {
            this.publish_date = publish_date;
        }
    }
}
