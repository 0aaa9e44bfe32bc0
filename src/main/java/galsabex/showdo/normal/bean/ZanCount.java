/*
 * Holds an int code, a message, and zan_count stored as a String rather than a number, so callers
 * must parse it and allow for null.
 */
package galsabex.showdo.normal.bean;

/**
 * describe : 点赞后返回的实体类
 */

public class ZanCount {

    private int code;
    private String zan_count;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getZan_count() {
        return zan_count;
    }

    public void setZan_count(String zan_count) {
        this.zan_count = zan_count;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
