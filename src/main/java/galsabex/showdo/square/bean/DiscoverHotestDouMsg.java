/*
 * Holds the parsed hottest-list result that WeekTopHotActivity reads. Code 0 there means success,
 * message is shown as a toast otherwise, and the models fill the grid.
 */
package galsabex.showdo.square.bean;

import java.util.ArrayList;
import java.util.List;

public class DiscoverHotestDouMsg {
    private int code;
    /**
     * Unlike several sibling responses, this list has no initializer, so it stays null until
     * setDiscoverHotestDouModels is called.
     */
    private List<DiscoverHotestDouModel> discoverHotestDouModels;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DiscoverHotestDouModel> getDiscoverHotestDouModels() {
        return discoverHotestDouModels;
    }

    public void setDiscoverHotestDouModels(List<DiscoverHotestDouModel> discoverHotestDouModels) {
        this.discoverHotestDouModels = discoverHotestDouModels;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
