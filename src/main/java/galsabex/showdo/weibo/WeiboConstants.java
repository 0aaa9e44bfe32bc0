/*
 * Collects the Weibo app key and secret, the users/show endpoint, the redirect URL for web
 * authorization and the permission scope string.
 */
package galsabex.showdo.weibo;

public class WeiboConstants {
    public static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    public static final String AppSecret = "YOUR_WEIBO_APP_SECRET";
    /**
     * Users/show endpoint of the Weibo open API, which returns a user's profile.
     */
    public static final String WEIBO_SHOW = "https://api.weibo.com/2/users/show.json";


    /**
     * 微博Web授权回调地址
     */
    public static final String REDIRECT_URL = "http://www.sharesdk.cn";
    /**
     * 微博Web授权范围
     */
    public static final String SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog," + "invitation_write";
}
