/*
 * Groups a code, a msg text and a list of MyRegisterInfoModel; the text field is msg, not message
 * as in most sibling beans.
 */
package galsabex.showdo.my.bean;

import java.util.List;

public class MyRegisterInfoMsg {
    private int code;
    private String msg;
    /**
     * No initialiser, so getList returns null until setList is called.
     */
    private List<MyRegisterInfoModel> list;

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

    public List<MyRegisterInfoModel> getList() {
        return list;
    }

    public void setList(List<MyRegisterInfoModel> list) {
        this.list = list;
    }
}
