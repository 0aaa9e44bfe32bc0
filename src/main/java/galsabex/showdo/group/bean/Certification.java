/*
 * Holds three String flags, if_vip, if_official_vip and if_celebrity_vip, as a plain bean with one
 * getter and setter each; values stay as the raw strings set, with no parsing, and are null until
 * set.
 */
package galsabex.showdo.group.bean;

public class Certification {
    private String if_vip;
    private String if_official_vip;
    private String if_celebrity_vip;

    public String getIf_vip() {
        return if_vip;
    }

    public void setIf_vip(String if_vip) {
        this.if_vip = if_vip;
    }

    public String getIf_official_vip() {
        return if_official_vip;
    }

    public void setIf_official_vip(String if_official_vip) {
        this.if_official_vip = if_official_vip;
    }

    public String getIf_celebrity_vip() {
        return if_celebrity_vip;
    }

    public void setIf_celebrity_vip(String if_celebrity_vip) {
        this.if_celebrity_vip = if_celebrity_vip;
    }
}
