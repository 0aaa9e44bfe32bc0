/*
 * Carries a shop management reply: code 1 for success or -1 for an error, plus the management page
 * URL.
 */
package galsabex.showdo.shop.bean;

/**
 * 店铺管理信息
 */

public class ShopManageMsg {

    /**
     * 返回码，1,成功，-1：异常
     */
    private int code;
    /**
     * 店铺管理链接
     */
    private String html5_url;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getHtml5_url() {
        return html5_url;
    }

    public void setHtml5_url(String html5_url) {
        this.html5_url = html5_url;
    }
}
