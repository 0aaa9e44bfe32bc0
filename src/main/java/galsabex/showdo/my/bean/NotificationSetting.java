/*
 * Holds a user's eight notification and wifi video switches as ints, each read and written on its
 * own with no logic. The class implements Serializable and has no transient fields, so serializing
 * an instance carries all eight values together.
 */
package galsabex.showdo.my.bean;

import java.io.Serializable;

public class NotificationSetting implements Serializable {
    /**
     * Each switch is an int with no initializer, so a new instance reads 0 for all eight, which by
     * the listed codes means off; setters accept any int, not only 0 and 1.
     */
    private int notification_order;  // 订单推送    0->关闭，1->开启
    private int notification_immediate;  // 即时推送    0->关闭，1->开启
    private int notification_system;  // 系统推送    0->关闭，1->开启
    private int notification_detail;  //明细通知      0->关闭，1->开启
    private int notification_comment;  //评论通知    0->关闭，1->开启
    private int notification_commission;  //佣金变动   0->关闭，1->开启
    /**
     * These two switches control video playback and caching on wifi rather than pushes, but use
     * the same int encoding and accessor pattern.
     */
    private int notification_wifi_auto_play_video;  //wif自动播放视频   0->关闭，1->开启
    private int notification_wifi_auto_cache_video;  //wif自动缓存视频   0->关闭，1->开启

    /**
     * Returns the raw int; since setters do no check, a value other than 0 or 1 comes back exactly
     * as stored.
     */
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
