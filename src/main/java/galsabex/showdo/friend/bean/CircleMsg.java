/*
 * Holds a code, a message and a list of CircleListMsg items. The list starts empty, so getListMsgs
 * returns null only after setListMsgs(null).
 */
package galsabex.showdo.friend.bean;

import java.util.ArrayList;
import java.util.List;

public class CircleMsg {
    private int code;
    private String msg;
    private List<CircleListMsg> listMsgs = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<CircleListMsg> getListMsgs() {
        return listMsgs;
    }

    public void setListMsgs(List<CircleListMsg> listMsgs) {
        this.listMsgs = listMsgs;
    }
}
