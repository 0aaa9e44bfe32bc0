/*
 * Fixed Chinese button labels; getStr returns the label each constant was built with, which is set
 * once and not changed.
 */
package galsabex.showdo.common.sensorsData.value;

public enum ButtonEnum {
    DNEGLU("登录"),
    WANGJIMIMA("忘记密码"),
    WEIXINDENGLU("微信登陆"),
    WEIBODENGLU("微博登陆"),
    QQDENGLU("qq登录"),
    FUKUANG("付款"),
    FANHUI("返回"),
    XUANZEZHIFUFANGSHI("选择支付方式"),
    XUANZESHOUHUODIZHI("选择收货地址"),
    SHANCHUSOUSUOGUANJIANZI("删除搜索关键字"),
    SOUSUO("搜索");
    private String str;

    private ButtonEnum(String b) {
        str = b;
    }

    public String getStr() {
        return str;
    }
}
