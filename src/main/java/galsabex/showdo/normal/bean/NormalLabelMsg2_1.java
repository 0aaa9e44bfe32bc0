/*
 * Holds a response made of a numeric code, a message and a list of id/name pairs. Callers fill it
 * through the setters and read it back through the getters, and the class does nothing beyond
 * storing values.
 */
package galsabex.showdo.normal.bean;

import java.util.ArrayList;
import java.util.List;

public class NormalLabelMsg2_1 {
    private int code;
    /**
     * The list starts empty, so getList returns null only after setList(null); setList keeps the
     * given list object itself, not a copy.
     */
    private List<ListBean> list = new ArrayList<>();
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ListBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
