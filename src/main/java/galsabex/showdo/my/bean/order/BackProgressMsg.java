/*
 * Wraps a code and message with a list of BackProgressModel entries held in a field named models.
 */
package galsabex.showdo.my.bean.order;

import galsabex.showdo.my.bean.order.BackProgressModel;
import java.util.List;

public class BackProgressMsg {
    private int code;
    private String message;
    /**
     * No initialiser, so getModels returns null until setModels is called.
     */
    private List<BackProgressModel> models;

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

    public List<BackProgressModel> getModels() {
        return models;
    }

    public void setModels(List<BackProgressModel> models) {
        this.models = models;
    }
}
