/*
 * Holds a status code, a message and a list of SquareRecommendModel entries.
 */
package galsabex.showdo.square.bean;

import java.util.ArrayList;
import java.util.List;

public class RecommendHotestProductMsg {
    private int code;
    private String message;
    /**
     * Starts as an empty ArrayList, so reading it before any set returns an empty list. The setter
     * replaces the reference outright and does not copy.
     */
    private List<SquareRecommendModel> squareRecommendModels = new ArrayList<>();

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

    public List<SquareRecommendModel> getSquareRecommendModels() {
        return squareRecommendModels;
    }

    public void setSquareRecommendModels(List<SquareRecommendModel> squareRecommendModels) {
        this.squareRecommendModels = squareRecommendModels;
    }
}
