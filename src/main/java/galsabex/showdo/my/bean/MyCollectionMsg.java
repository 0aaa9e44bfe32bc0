package galsabex.showdo.my.bean;

import java.util.ArrayList;

/**
 * Wraps a collection response as a result code, a message and an ArrayList of MyCollectionModel
 * entries.
 */
public class MyCollectionMsg {
    private int code;
    private String message;
    /**
     * Typed as ArrayList rather than List, so setList accepts only an ArrayList. It starts empty
     * instead of null.
     */
    private ArrayList<MyCollectionModel> list = new ArrayList<>();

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

    public ArrayList<MyCollectionModel> getList() {
        return list;
    }

    public void setList(ArrayList<MyCollectionModel> list) {
        this.list = list;
    }
}
