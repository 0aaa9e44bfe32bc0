/*
 * Holds a reply listing TypeModel entries, together with a numeric code and a message.
 */
package galsabex.showdo.product.bean;

import java.util.ArrayList;
import java.util.List;

public class TypeMsg {
    private int code;
    /**
     * Starts empty, so getList is non-null unless setList is given null.
     */
    private List<TypeModel> list = new ArrayList<>();
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<TypeModel> getList() {
        return list;
    }

    public void setList(List<TypeModel> list) {
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
