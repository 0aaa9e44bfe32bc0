/*
 * Fixed Chinese labels for two pages, each returned unchanged by getStr.
 */
package galsabex.showdo.common.sensorsData.value;

public enum LoginRegEnum {
    LOGINPAGE("登录页面"), REGISTERPAGE("注册页面");
    private String str;

    private LoginRegEnum(String b) {
        str = b;
    }

    public String getStr() {
        return str;
    }
}
