/*
 * Wraps a page of NormalCommentModel1_9 records together with a code, a message and a total, in
 * the same shape as NormalCommentMsg.
 */
package galsabex.showdo.normal.bean;

import java.util.ArrayList;
import java.util.List;

public class NormalCommentMsg1_9 {
    private int code;
    /**
     * Begins as an empty ArrayList, so callers can iterate at once. setCommentModel1_9s replaces
     * the reference outright, so passing null makes the getter return null. total is not kept in
     * step with the size of this list.
     */
    private List<NormalCommentModel1_9> commentModel1_9s = new ArrayList<>();
    private String message;
    private int total;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<NormalCommentModel1_9> getCommentModel1_9s() {
        return commentModel1_9s;
    }

    public void setCommentModel1_9s(List<NormalCommentModel1_9> commentModel1_9s) {
        this.commentModel1_9s = commentModel1_9s;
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
