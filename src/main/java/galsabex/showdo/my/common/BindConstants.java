/*
 * Integer codes for phone binding and login state (0, 10, 20, 21) and for authorization, follow
 * and WeChat results (1 to 7). No two codes inside either group share a value.
 */
package galsabex.showdo.my.common;

public class BindConstants {
    /**
     * 未绑定手机号
     */
    public static final int BIND_IN=0;
    /**
     * 绑定手机号
     */
    public static final int BIND = 10;
    /**
     * 第三方登录
     */
    public static final int THE_THIRD_LOGIN = 20;
    public static final int THE_THIRD_LOGIN_UNIONID = 21;

    /**
     * 授权结果
     */
    public static final int MSG_AUTH_CANCEL = 1;
    public static final int MSG_AUTH_ERROR = 2;
    public static final int MSG_AUTH_COMPLETE = 3;

    /**
     * 授权成功 关注秀逗官方微博
     */
    public static final int FOLLOW_MSG_SHOW_COMPLETE = 4;
    /**
     * 授权错误 关注秀逗微官方信
     */
    public static final int FOLLOW_MSG_SHOW_ERROR  = 5;
    /**
     * 授权取消 关注秀逗官方微博
     */
    public static final int FOLLOW_MSG_SHOW_CANCEL = 6;

    /**
     * 未安装微信
     */
    public static final int WECHAT_NO_INSTALL = 7;

}
