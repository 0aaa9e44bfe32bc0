/*
 * Holds one page of praise notifications: a code, a message and a list of ListBean entries, each
 * with two nested user records. It mirrors CommentMsg but identifies each entry by zan_id and
 * zan_time, and describes its target with normal_title and normal_images. The list defaults to an
 * empty ArrayList, while the nested objects default to null.
 */
package galsabex.showdo.im.bean;

import java.util.ArrayList;
import java.util.List;

public class PraiseMsg {
    private int code;
    private String message;
    private List<ListBean> list = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One praise entry. Besides its own id and time, it carries an optional comment_id, the root
     * item, the video id, and a title and images string for the liked item.
     */
    public static class ListBean {
        private String zan_id;
        private String zan_time;
        /**
         * Present alongside zan_id, so an entry can reference both the praise and a comment.
         * Nothing here requires it to be set.
         */
        private String comment_id;
        /**
         * An int with no interpretation in this class, defaulting to 0 when absent.
         */
        private int type;
        private String root_id;
        private String root_content;
        private String video_id;
        private String normal_title;
        /**
         * A single string rather than a list, so any splitting into separate images happens in the
         * reading code.
         */
        private String normal_images;
        /**
         * An int flag that defaults to 0, the same as in CommentMsg.ListBean.
         */
        private int video_is_down;
        private UserInfoBean user_info;
        private OtherUserInfoBean other_user_info;

        public String getZan_id() {
            return zan_id;
        }

        public void setZan_id(String zan_id) {
            this.zan_id = zan_id;
        }

        public String getZan_time() {
            return zan_time;
        }

        public void setZan_time(String zan_time) {
            this.zan_time = zan_time;
        }

        public String getComment_id() {
            return comment_id;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getRoot_id() {
            return root_id;
        }

        public void setRoot_id(String root_id) {
            this.root_id = root_id;
        }

        public String getRoot_content() {
            return root_content;
        }

        public void setRoot_content(String root_content) {
            this.root_content = root_content;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getNormal_title() {
            return normal_title;
        }

        public void setNormal_title(String normal_title) {
            this.normal_title = normal_title;
        }

        public String getNormal_images() {
            return normal_images;
        }

        public void setNormal_images(String normal_images) {
            this.normal_images = normal_images;
        }

        public int getVideo_is_down() {
            return video_is_down;
        }

        public void setVideo_is_down(int video_is_down) {
            this.video_is_down = video_is_down;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public OtherUserInfoBean getOther_user_info() {
            return other_user_info;
        }

        public void setOther_user_info(OtherUserInfoBean other_user_info) {
            this.other_user_info = other_user_info;
        }

        /**
         * The user record with an avatar, matching CommentMsg's UserInfoBean field for field but a
         * separate type.
         */
        public static class UserInfoBean {
            private String user_id;
            private String nick_name;
            private String avatar;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }

        /**
         * The second user record, with only id and nickname.
         */
        public static class OtherUserInfoBean {
            private String user_id;
            private String nick_name;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }
        }
    }
}
