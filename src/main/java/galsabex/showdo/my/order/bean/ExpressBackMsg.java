/*
 * Wraps an express tracking reply: an int status, a message and a list of ExpressBackModel
 * entries. The list has no default, so getModels returns null until setModels is called.
 */
package galsabex.showdo.my.order.bean;

import java.util.List;

public class ExpressBackMsg {
    private int status;
    private String message;
    private List<ExpressBackModel> models;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ExpressBackModel> getModels() {
        return models;
    }

    public void setModels(List<ExpressBackModel> models) {
        this.models = models;
    }
}
