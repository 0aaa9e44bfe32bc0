/*
 * Holds the QQ app id and key as static string constants.
 */
package galsabex.showdo.w_qq;

public class QQConstants {
    public static final String APP_ID = "YOUR_QQ_APP_ID";
    public static final String APP_KEY = "YOUR_QQ_APP_KEY";
}
