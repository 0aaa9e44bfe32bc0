/*
 * Carries a reply made of a numeric code, a message text and a cid string. There are no checks:
 * each setter stores its argument as given, so unset values stay null or 0.
 */
package galsabex.showdo.normal.bean;

public class AddNormalMsg {
    private String cid;
    private int code;
    private String message;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
