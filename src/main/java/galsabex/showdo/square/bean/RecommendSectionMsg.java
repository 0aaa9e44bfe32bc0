/*
 * Holds a status code, a message and a list of RecommendSectionModel entries. The list starts
 * empty, so iterating it before it is set does nothing.
 */
package galsabex.showdo.square.bean;

import java.util.ArrayList;
import java.util.List;

public class RecommendSectionMsg {
    private int code;
    private List<RecommendSectionModel> list = new ArrayList<>();
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<RecommendSectionModel> getList() {
        return list;
    }

    public void setList(List<RecommendSectionModel> list) {
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
