/*
 * Holds a reply with a code, a message and a list of SortNormalModel entries. The list starts as
 * null, so callers must check it before iterating unless setList has been called.
 */
package galsabex.showdo.group.bean;

import java.util.List;

public class SortNormalMsg {
    private int code;
    private String message;
    private List<SortNormalModel> list;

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

    public List<SortNormalModel> getList() {
        return list;
    }

    public void setList(List<SortNormalModel> list) {
        this.list = list;
    }
}
