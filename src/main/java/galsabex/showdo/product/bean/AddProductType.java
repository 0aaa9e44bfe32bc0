/*
 * Holds a reply listing product types: a numeric code, a message and a list of id and type_name
 * pairs.
 */
package galsabex.showdo.product.bean;

import java.util.ArrayList;
import java.util.List;

public class AddProductType {
    private int code;
    /**
     * Starts as an empty list, so getList returns null only after setList(null).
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

    /**
     * One type, with its id and display name both kept as strings.
     */
    public static class ListBean {
        private String id;
        private String type_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
