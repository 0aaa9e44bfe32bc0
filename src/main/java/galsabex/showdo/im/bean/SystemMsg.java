/*
 * Declares a response holder with a numeric code, a message and a list of SystemMsgModel entries.
 * The list starts empty, so getList returns a usable list unless setList is given null.
 */
package galsabex.showdo.im.bean;

import java.util.ArrayList;
import java.util.List;

public class SystemMsg {
    private int code;
    private String message;
    private List<SystemMsgModel> list = new ArrayList<>();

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

    public List<SystemMsgModel> getList() {
        return list;
    }

    public void setList(List<SystemMsgModel> list) {
        this.list = list;
    }
}
