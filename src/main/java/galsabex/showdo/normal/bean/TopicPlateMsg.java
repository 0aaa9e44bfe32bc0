/*
 * Wraps a response code and message around a list of TopicPlateModel entries.
 */
package galsabex.showdo.normal.bean;

import java.util.ArrayList;
import java.util.List;

public class TopicPlateMsg {
    private int code;
    /**
     * Starts empty, so reading it before setList gives an empty list rather than null.
     */
    private List<TopicPlateModel> list = new ArrayList<>();
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<TopicPlateModel> getList() {
        return list;
    }

    public void setList(List<TopicPlateModel> list) {
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
