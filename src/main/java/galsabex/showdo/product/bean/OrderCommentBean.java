/*
 * Holds one comment entry (a text, a URL string and a deletable flag) behind plain accessors;
 * unset Strings read null and the flag reads false.
 */
package galsabex.showdo.product.bean;

public class OrderCommentBean {
    private String text;
    private String urlStr;
    private boolean delAble;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isDelAble() {
        return delAble;
    }

    public void setDelAble(boolean delAble) {
        this.delAble = delAble;
    }

    public String getUrlStr() {
        return urlStr;

    }

    public void setUrlStr(String urlStr) {
        this.urlStr = urlStr;
    }
}
