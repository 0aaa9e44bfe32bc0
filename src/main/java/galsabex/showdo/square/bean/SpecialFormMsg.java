/*
 * Holds a status code, a message and a list of SpecialFormModel entries. The list starts as an
 * empty ArrayList rather than null.
 */
package galsabex.showdo.square.bean;

import java.util.ArrayList;
import java.util.List;

public class SpecialFormMsg {
    private int code;
    private List<SpecialFormModel> list = new ArrayList<>();
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<SpecialFormModel> getList() {
        return list;
    }

    public void setList(List<SpecialFormModel> list) {
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
