/*
 * Wraps one response, a status code, a message and a list of SeckillModel entries, whose list
 * starts as an empty ArrayList, so getList is non-null unless setList was given null.
 */
package galsabex.showdo.showshop.bean;

import java.util.ArrayList;
import java.util.List;

public class SeckillMsg {
    private int code;
    private List<SeckillModel> list = new ArrayList<>();
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<SeckillModel> getList() {
        return list;
    }

    public void setList(List<SeckillModel> list) {
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
