/*
 * Holds a code, a message and a list of ShareDetailModel entries under the property name
 * detailModelList rather than list.
 */
package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

public class ShareDetailMsg {
    private int code;
    private String message;
    /**
     * Starts as an empty ArrayList, so getDetailModelList is non-null unless it is replaced with
     * null.
     */
    private List<ShareDetailModel> detailModelList = new ArrayList<>();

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

    public List<ShareDetailModel> getDetailModelList() {
        return detailModelList;
    }

    public void setDetailModelList(List<ShareDetailModel> detailModelList) {
        this.detailModelList = detailModelList;
    }
}
