/*
 * Holds one page of comment notifications: a code, a message and a list of ListBean entries, each
 * with nested info for two users. The list starts as an empty ArrayList, so it is non-null until
 * setList says otherwise. The nested objects and strings have no defaults, so user_info and
 * other_user_info can be null.
 */
package galsabex.showdo.im.bean;

import java.util.ArrayList;
import java.util.List;

public class CommentMsg {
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
     * One comment notification. It holds the comment itself, the root item it belongs to (root_id
     * and root_content), the video it was left on, and two user records. type and video_is_down
     * are ints and default to 0 when absent.
     */
    public static class ListBean {
        private String comment_id;
        private String comment_content;
        private String comment_time;
        /**
         * Kept as a string, not a boolean, so callers compare text values to test it.
         */
        private String is_zan;
        /**
         * An int flag stored as-is, with no constants or checks in this class, so any meaning
         * depends on the reader.
         */
        private int type;
        private String root_id;
        private String root_content;
        private String video_id;
        private String video_name;
        private String video_header_image;
        /**
         * An int defaulting to 0. It sits beside the video fields but nothing here interprets it.
         */
        private int video_is_down;
        /**
         * user_info and other_user_info are separate nested types. Only user_info carries an
         * avatar.
         */
        private UserInfoBean user_info;
        private OtherUserInfoBean other_user_info;

        public String getComment_id() {
            return comment_id;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        public String getComment_content() {
            return comment_content;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public String getComment_time() {
            return comment_time;
        }

        public void setComment_time(String comment_time) {
            this.comment_time = comment_time;
        }

        public String getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(String is_zan) {
            this.is_zan = is_zan;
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

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public String getVideo_header_image() {
            return video_header_image;
        }

        public void setVideo_header_image(String video_header_image) {
            this.video_header_image = video_header_image;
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
         * The user record that includes an avatar, next to user id and nickname, all strings.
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
         * The second user record, holding only an id and a nickname and no avatar field.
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
