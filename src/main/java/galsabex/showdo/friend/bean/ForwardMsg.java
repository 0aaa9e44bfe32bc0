/*
 * Holds a code, a message and a list of ForwardUserMsg items. The list starts as an empty
 * ArrayList, so readers see null only if setList is passed null.
 */
package galsabex.showdo.friend.bean;

import java.util.ArrayList;
import java.util.List;

public class ForwardMsg {
    private int code;
    private String msg;
    private List<ForwardUserMsg> list = new ArrayList<>();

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

    public List<ForwardUserMsg> getList() {
        return list;
    }

    public void setList(List<ForwardUserMsg> list) {
        this.list = list;
    }
}
