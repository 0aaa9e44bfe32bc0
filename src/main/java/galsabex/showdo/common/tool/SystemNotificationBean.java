/*
 * Holds two public int colour values, one for the title and one for the content.
 */
package galsabex.showdo.common.tool;

public class SystemNotificationBean {
    public int mTitleColor;
    public int mContentColor;
}
