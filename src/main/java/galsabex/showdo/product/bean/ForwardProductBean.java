/*
 * Holds a reply to a forward request: a code, a msg text and two numeric ids, forward_id and
 * forward_item_id. All three numbers are ints, so they read 0 when never set.
 */
package galsabex.showdo.product.bean;

public class ForwardProductBean {
    private int code;
    private int forward_id;
    private int forward_item_id;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getForward_id() {
        return forward_id;
    }

    public void setForward_id(int forward_id) {
        this.forward_id = forward_id;
    }

    public int getForward_item_id() {
        return forward_item_id;
    }

    public void setForward_item_id(int forward_item_id) {
        this.forward_item_id = forward_item_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
