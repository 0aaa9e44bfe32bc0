/*
 * Pairs an int code with a list of ProductManageModel entries.
 */
package galsabex.showdo.shop.bean;

import java.util.ArrayList;
import java.util.List;

public class ProductManageMsg {
    private int code;
    /**
     * Starts empty, so reads never see null until setList is given null.
     */
    private List<ProductManageModel> list = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ProductManageModel> getList() {
        return list;
    }

    public void setList(List<ProductManageModel> list) {
        this.list = list;
    }
}
