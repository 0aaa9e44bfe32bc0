/*
 * Pairs a code and message with a list of MyPageFavoriteProductModel entries, exposed through
 * plain getters and setters.
 */
package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

public class MyPageFavoriteProductMsg {
    private int code;
    private String message;
    /**
     * Initialised empty, so a caller can iterate getList without a null check until setList stores
     * another reference.
     */
    private List<MyPageFavoriteProductModel> list = new ArrayList<>();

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

    public List<MyPageFavoriteProductModel> getList() {
        return list;
    }

    public void setList(List<MyPageFavoriteProductModel> list) {
        this.list = list;
    }
}
