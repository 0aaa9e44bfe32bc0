/*
 * Holds only an int code, which reads 0 until setCode is called.
 */
package galsabex.showdo.shop.bean;

public class PostRemarkMsg {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
