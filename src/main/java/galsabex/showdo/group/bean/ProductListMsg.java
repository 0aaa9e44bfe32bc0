/*
 * Holds one product-list reply: a numeric code, a message text and a list of ProductListModel
 * items, read and written only through plain getters and setters.
 */
package galsabex.showdo.group.bean;

import java.util.ArrayList;
import java.util.List;

public class ProductListMsg {
    private int code;
    private String message;
    /**
     * Starts as an empty ArrayList, so getList returns a non-null list until setList replaces it,
     * possibly with null.
     */
    private List<ProductListModel> list = new ArrayList<>();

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

    public List<ProductListModel> getList() {
        return list;
    }

    public void setList(List<ProductListModel> list) {
        this.list = list;
    }
}
