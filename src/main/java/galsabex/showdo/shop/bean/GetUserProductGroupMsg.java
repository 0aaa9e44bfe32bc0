/*
 * Pairs an int code with a list of GetUserProductGroupModel entries.
 */
package galsabex.showdo.shop.bean;

import java.util.ArrayList;
import java.util.List;

public class GetUserProductGroupMsg {
    private int code;
    /**
     * Empty by default; setList stores the caller's list itself, so later changes to that list are
     * seen through getList.
     */
    private List<GetUserProductGroupModel> list = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<GetUserProductGroupModel> getList() {
        return list;
    }

    public void setList(List<GetUserProductGroupModel> list) {
        this.list = list;
    }
}
