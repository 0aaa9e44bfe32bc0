/*
 * Pairs an int code and a message string with a list of OrderListModel entries.
 */
package galsabex.showdo.shop.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderListMsg {
    private int code;
    private List<OrderListModel> list = new ArrayList<>();
    /**
     * Named message here, while CommonMsg and GroupOfProductMsg call the same kind of field msg,
     * so the accessor names differ between them.
     */
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<OrderListModel> getList() {
        return list;
    }

    public void setList(List<OrderListModel> list) {
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
