/*
 * A Serializable holder for a single NotificationSetting, which starts as a new instance, so
 * getNotificationSetting returns a non-null value unless null is set.
 */
package galsabex.showdo.my.bean;

import java.io.Serializable;

public class Setting implements Serializable {
    private NotificationSetting notification_setting = new NotificationSetting();

    public NotificationSetting getNotificationSetting() {
        return notification_setting;
    }

    public void setNotificationSetting(NotificationSetting notificationSetting) {
        this.notification_setting = notificationSetting;
    }
}
