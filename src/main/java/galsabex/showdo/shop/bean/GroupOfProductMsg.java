/*
 * Pairs an int code and a msg string with a list of GroupOfProductModel entries.
 */
package galsabex.showdo.shop.bean;

import java.util.ArrayList;
import java.util.List;

public class GroupOfProductMsg {
    private int code;
    /**
     * Starts empty rather than null, so a list that was never set reads as zero groups; setList
     * stores the given reference unchanged.
     */
    private List<GroupOfProductModel> list = new ArrayList<>();
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<GroupOfProductModel> getList() {
        return list;
    }

    public void setList(List<GroupOfProductModel> list) {
        this.list = list;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
