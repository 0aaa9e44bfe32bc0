/*
 * Holds a status code, a message and a list of SquareNormalModel entries. The list starts empty,
 * so it reads null only after setList(null).
 */
package galsabex.showdo.square.bean;

import java.util.ArrayList;
import java.util.List;

public class SquareNormalMsg {
    private int code;
    private List<SquareNormalModel> list = new ArrayList<>();
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<SquareNormalModel> getList() {
        return list;
    }

    public void setList(List<SquareNormalModel> list) {
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
