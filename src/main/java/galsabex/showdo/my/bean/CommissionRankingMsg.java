package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a ranking response as a result code, a message and the list of ranking rows.
 */
public class CommissionRankingMsg {
    private int code;
    private String message;
    /**
     * Starts as an empty list, so readers get no rows rather than null unless setModels passes
     * null.
     */
    private List<CommissionRankingModel> models = new ArrayList<>();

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

    public List<CommissionRankingModel> getModels() {
        return models;
    }

    public void setModels(List<CommissionRankingModel> models) {
        this.models = models;
    }
}
