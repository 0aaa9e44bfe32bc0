/*
 * Holds a code, a message and a list of MyPageNormalModel entries with no logic of its own.
 */
package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

public class MyPageNormalMsg {
    private int code;
    private String message;
    /**
     * Never null at construction, so an untouched instance yields an empty list rather than null.
     */
    private List<MyPageNormalModel> list = new ArrayList<>();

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

    public List<MyPageNormalModel> getList() {
        return list;
    }

    public void setList(List<MyPageNormalModel> list) {
        this.list = list;
    }
}
