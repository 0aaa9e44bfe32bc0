/*
 * Holds a status code, a message and a list of DiscoverNormalRecommendModel entries, with plain
 * getters and setters.
 */
package galsabex.showdo.square.bean;

import java.util.ArrayList;
import java.util.List;

public class DiscoverNormalRecommendMsg {
    private int code;
    /**
     * This list has no initializer, so it is null until its setter runs. Callers must check for
     * null before iterating.
     */
    private List<DiscoverNormalRecommendModel> discoverNormalRecommendModels;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DiscoverNormalRecommendModel> getDiscoverNormalRecommendModels() {
        return discoverNormalRecommendModels;
    }

    public void setDiscoverNormalRecommendModels(List<DiscoverNormalRecommendModel> discoverNormalRecommendModels) {
        this.discoverNormalRecommendModels = discoverNormalRecommendModels;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
