package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a fans response as a result code, a message and the list of Fans entries.
 */
public class FansMsg {
    private int code;
    private String message;
    /**
     * Initialised empty so a response with no entries still yields a usable list. Only setList
     * with null makes it null.
     */
    private List<Fans> list = new ArrayList<>();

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

    public List<Fans> getList() {
        return list;
    }

    public void setList(List<Fans> list) {
        this.list = list;
    }
}
