/*
 * Holds a reply with a code, a message and a list of SortModel entries. Unlike ProductListMsg, the
 * list has no initializer, so getModels returns null until setModels runs.
 */
package galsabex.showdo.group.bean;

import java.util.List;

public class SortMsg {
    private int code;
    private String message;
    private List<SortModel> models;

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

    public List<SortModel> getModels() {
        return models;
    }

    public void setModels(List<SortModel> models) {
        this.models = models;
    }
}
