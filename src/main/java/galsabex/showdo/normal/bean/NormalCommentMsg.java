/*
 * Wraps a page of NormalCommentModel records together with a code, a message and a total. The list
 * starts empty, so getList returns a non-null list unless setList was given null. total is stored
 * separately and is never computed from the list size.
 */
package galsabex.showdo.normal.bean;

import java.util.ArrayList;
import java.util.List;

public class NormalCommentMsg {
    private int code;
    private List<NormalCommentModel> list = new ArrayList<>();
    private String message;
    private int total;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<NormalCommentModel> getList() {
        return list;
    }

    public void setList(List<NormalCommentModel> list) {
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
