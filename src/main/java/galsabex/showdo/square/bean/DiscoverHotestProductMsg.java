/*
 * Holds one page of DiscoverHotestProductModel items along with a status code, a message and
 * total_page_count. The list starts empty rather than null.
 */
package galsabex.showdo.square.bean;

import java.util.ArrayList;
import java.util.List;

public class DiscoverHotestProductMsg {
    private int code;
    private List<DiscoverHotestProductModel> list = new ArrayList<>();
    private String message;
    /**
     * Page count carried with the response. As an int it reads 0 until set, so a caller comparing
     * pages against it sees 0 when the value is missing.
     */
    private int total_page_count;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DiscoverHotestProductModel> getList() {
        return list;
    }

    public void setList(List<DiscoverHotestProductModel> list) {
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotal_page_count() {
        return total_page_count;
    }

    public void setTotal_page_count(int total_page_count) {
        this.total_page_count = total_page_count;
    }
}
