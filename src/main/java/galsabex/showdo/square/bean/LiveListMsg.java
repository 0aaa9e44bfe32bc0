/*
 * Holds a status code, a message and a list of LiveListModel entries stored under live_push_link.
 */
package galsabex.showdo.square.bean;

import java.util.ArrayList;
import java.util.List;

public class LiveListMsg {
    private int code;
    /**
     * This list has no initializer and stays null until setLive_push_link is called.
     */
    private List<LiveListModel> live_push_link;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<LiveListModel> getLive_push_link() {
        return live_push_link;
    }

    public void setLive_push_link(List<LiveListModel> live_push_link) {
        this.live_push_link = live_push_link;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
