/*
 * Carries a sign-up reply: result code and message, the new user's tokens and profile, seller and
 * trade flags, notification settings and a list of user entries. The top class and both nested
 * bean classes implement Serializable, so a whole reply, with its settings tree and list, can be
 * written as one object graph. SettingBean nests a NotificationSettingBean of eight int switches,
 * and each UserArrayBean holds an id, name, avatar and a checked flag. Unlike MyLoginMsg, user_id
 * is a long, seller_level, is_seven_day_refund and is_securied_transaction are ints, and the
 * setting and user list start out null.
 */
package galsabex.showdo.my.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping fields changes that id and older serialized copies no longer deserialize.
 */
public class MyNewSignUpInfo implements Serializable {

    private int code;
    private String auth_token;
    /**
     * A long here, while UserArrayBean keeps user_id as a String, so comparing the two needs a
     * conversion.
     */
    private long user_id;
    private String nick_name;
    private String avatar;
    private int if_vip;
    private int if_official_vip;
    private int if_celebrity_vip;
    private int seller_level;
    private String chat_token;
    private int is_seven_day_refund;
    private int is_securied_transaction;
    private String phone_number;
    private String message;
    /**
     * Null until setSetting is called, so callers must check it before reading
     * notification_setting.
     */
    private SettingBean setting;
    /**
     * Also null by default; getUser_array hands back this same list, not a copy.
     */
    private List<UserArrayBean> user_array;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getAuth_token() {
        return auth_token;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    /**
     * Returned raw here, unlike MyLoginMsg, whose getter filters the name through
     * Utils.getStringWithoutN.
     */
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

    public int getIf_vip() {
        return if_vip;
    }

    public void setIf_vip(int if_vip) {
        this.if_vip = if_vip;
    }

    public int getIf_official_vip() {
        return if_official_vip;
    }

    public void setIf_official_vip(int if_official_vip) {
        this.if_official_vip = if_official_vip;
    }

    public int getIf_celebrity_vip() {
        return if_celebrity_vip;
    }

    public void setIf_celebrity_vip(int if_celebrity_vip) {
        this.if_celebrity_vip = if_celebrity_vip;
    }

    public int getSeller_level() {
        return seller_level;
    }

    public void setSeller_level(int seller_level) {
        this.seller_level = seller_level;
    }

    public String getChat_token() {
        return chat_token;
    }

    public void setChat_token(String chat_token) {
        this.chat_token = chat_token;
    }

    public int getIs_seven_day_refund() {
        return is_seven_day_refund;
    }

    public void setIs_seven_day_refund(int is_seven_day_refund) {
        this.is_seven_day_refund = is_seven_day_refund;
    }

    public int getIs_securied_transaction() {
        return is_securied_transaction;
    }

    public void setIs_securied_transaction(int is_securied_transaction) {
        this.is_securied_transaction = is_securied_transaction;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public SettingBean getSetting() {
        return setting;
    }

    public void setSetting(SettingBean setting) {
        this.setting = setting;
    }

    public List<UserArrayBean> getUser_array() {
        return user_array;
    }

    public void setUser_array(List<UserArrayBean> user_array) {
        this.user_array = user_array;
    }

    /**
     * Wraps the notification switches one level deep; its only field is null until set.
     */
    public static class SettingBean implements Serializable {

        private NotificationSettingBean notification_setting;

        public NotificationSettingBean getNotification_setting() {
            return notification_setting;
        }

        public void setNotification_setting(NotificationSettingBean notification_setting) {
            this.notification_setting = notification_setting;
        }

        public static class NotificationSettingBean implements Serializable {

            /**
             * Each switch is an int that reads 0 when never set; the setters store whatever value
             * they get, with no range check.
             */
            private int notification_wifi_auto_play_video;
            private int notification_system;
            private int notification_wifi_auto_cache_video;
            private int notification_comment;
            private int notification_immediate;
            private int notification_order;
            private int notification_detail;
            private int notification_commission;

            public int getNotification_order() {
                return notification_order;
            }

            public void setNotification_order(int notification_order) {
                this.notification_order = notification_order;
            }

            public int getNotification_immediate() {
                return notification_immediate;
            }

            public void setNotification_immediate(int notification_immediate) {
                this.notification_immediate = notification_immediate;
            }

            public int getNotification_system() {
                return notification_system;
            }

            public void setNotification_system(int notification_system) {
                this.notification_system = notification_system;
            }

            public int getNotification_detail() {
                return notification_detail;
            }

            public void setNotification_detail(int notification_detail) {
                this.notification_detail = notification_detail;
            }

            public int getNotification_comment() {
                return notification_comment;
            }

            public void setNotification_comment(int notification_comment) {
                this.notification_comment = notification_comment;
            }

            public int getNotification_commission() {
                return notification_commission;
            }

            public void setNotification_commission(int notification_commission) {
                this.notification_commission = notification_commission;
            }

            public int getNotification_wifi_auto_play_video() {
                return notification_wifi_auto_play_video;
            }

            public void setNotification_wifi_auto_play_video(int notification_wifi_auto_play_video) {
                this.notification_wifi_auto_play_video = notification_wifi_auto_play_video;
            }

            public int getNotification_wifi_auto_cache_video() {
                return notification_wifi_auto_cache_video;
            }

            public void setNotification_wifi_auto_cache_video(int notification_wifi_auto_cache_video) {
                this.notification_wifi_auto_cache_video = notification_wifi_auto_cache_video;
            }
        }
    }

    /**
     * One entry of user_array; it carries its own String user_id, independent of the outer long
     * one.
     */
    public static class UserArrayBean implements Serializable {

        private String user_id;
        private String nick_name;
        private String avatar;
        /**
         * The true default is applied at construction, before any setter runs, so a fresh entry
         * counts as checked until setIs_check(false).
         */
        private boolean is_check = true;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }


        /**
         * Boolean accessor named is_check() rather than isIs_check or getIs_check; callers use
         * this exact name.
         */
        public boolean is_check() {
            return is_check;
        }

        public void setIs_check(boolean is_check) {
            this.is_check = is_check;
        }
    }
}
