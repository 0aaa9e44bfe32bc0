/*
 * Pairs a code and message with a list of SharePeopleModel entries named sharePeopleModelList.
 */
package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

public class SharePeopleMsg {
    private int code;
    private String message;
    /**
     * Created empty so callers can iterate it at once; setSharePeopleModelList swaps in the
     * caller's list object rather than copying it.
     */
    private List<SharePeopleModel> sharePeopleModelList = new ArrayList<>();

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

    public List<SharePeopleModel> getSharePeopleModelList() {
        return sharePeopleModelList;
    }

    public void setSharePeopleModelList(List<SharePeopleModel> sharePeopleModelList) {
        this.sharePeopleModelList = sharePeopleModelList;
    }
}
