/*
 * Fixed labels for four sign-in channels; getStr returns each constant's string as given.
 */
package galsabex.showdo.common.sensorsData.value;

public enum LoginRegisterWay {
    WECHAT("微信"), WEIBO("微博"), QQ("qq"), PHONE("手机");
    private String str;

    private LoginRegisterWay(String b) {
        str = b;
    }

    public String getStr() {
        return str;
    }
}
