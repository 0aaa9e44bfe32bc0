/*
 * Holds a status code, a message and a list of DiscoverTodayXiukeModel entries.
 */
package galsabex.showdo.square.bean;

import java.util.ArrayList;
import java.util.List;

public class DiscoverTodayXiukeMsg {
    private int code;
    /**
     * This list has no initializer, so unlike the banner and product responses it reads null, not
     * empty, until its setter is called.
     */
    private List<DiscoverTodayXiukeModel> discoverTodayXiukeModels;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DiscoverTodayXiukeModel> getDiscoverTodayXiukeModels() {
        return discoverTodayXiukeModels;
    }

    public void setDiscoverTodayXiukeModels(List<DiscoverTodayXiukeModel> discoverTodayXiukeModels) {
        this.discoverTodayXiukeModels = discoverTodayXiukeModels;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
