/*
 * Holds a code, a message and a list of OtherPageVideoModel entries as plain properties.
 */
package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

public class OtherPageVideoMsg {
    private int code;
    private String message;
    /**
     * Starts empty, so a fresh instance yields an empty list; setList stores the given list by
     * reference.
     */
    private List<OtherPageVideoModel> list = new ArrayList<>();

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

    public List<OtherPageVideoModel> getList() {
        return list;
    }

    public void setList(List<OtherPageVideoModel> list) {
        this.list = list;
    }
}
