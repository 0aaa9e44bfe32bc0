/*
 * Wraps a code and message with a models list of ReturnReasonModel entries.
 */
package galsabex.showdo.my.bean.order;

import java.util.List;

public class ReturnReasonMsg {
    private int code;
    private String message;
    /**
     * Null until setModels runs, since it has no initialiser.
     */
    private List<ReturnReasonModel> models;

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

    public List<ReturnReasonModel> getModels() {
        return models;
    }

    public void setModels(List<ReturnReasonModel> models) {
        this.models = models;
    }
}
