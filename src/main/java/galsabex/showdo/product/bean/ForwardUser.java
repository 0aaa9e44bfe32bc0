/*
 * Holds a single avatar string with a plain getter and setter.
 */
package galsabex.showdo.product.bean;

public class ForwardUser {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
