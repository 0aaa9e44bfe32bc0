/*
 * Groups a code and message with a list of RecommendApplicationModel entries; the list has no
 * initialiser, so getList returns null until setList is called.
 */
package galsabex.showdo.my.bean;

import java.util.List;

public class RecommendApplicationMsg {
    private int code;
    private String message;
    private List<RecommendApplicationModel> list;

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

    public List<RecommendApplicationModel> getList() {
        return list;
    }

    public void setList(List<RecommendApplicationModel> list) {
        this.list = list;
    }
}
