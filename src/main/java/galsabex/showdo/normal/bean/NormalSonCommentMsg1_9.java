/*
 * Wraps a response code and message around a list of NormalSonCommentModel1_9 entries, with plain
 * getters and setters.
 */
package galsabex.showdo.normal.bean;

import java.util.ArrayList;
import java.util.List;

public class NormalSonCommentMsg1_9 {
    private int code;
    private String message;
    /**
     * Unlike the list fields in the neighbouring response classes, this one has no initial value,
     * so it is null until setSonCommentModel1_9s is called.
     */
    private List<NormalSonCommentModel1_9> sonCommentModel1_9s;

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

    public List<NormalSonCommentModel1_9> getSonCommentModel1_9s() {
        return sonCommentModel1_9s;
    }

    public void setSonCommentModel1_9s(List<NormalSonCommentModel1_9> sonCommentModel1_9s) {
        this.sonCommentModel1_9s = sonCommentModel1_9s;
    }
}
