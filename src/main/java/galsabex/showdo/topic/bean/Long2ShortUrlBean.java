/*
 * Holds two strings, a code and a short_url, behind plain getters and setters that store and
 * return them unchanged.
 */
package galsabex.showdo.topic.bean;

public class Long2ShortUrlBean {
    private String code;
    private String short_url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getShort_url() {
        return short_url;
    }

    public void setShort_url(String short_url) {
        this.short_url = short_url;
    }
}
