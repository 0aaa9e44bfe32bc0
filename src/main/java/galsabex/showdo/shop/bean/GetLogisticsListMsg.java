/*
 * Pairs an int code with a list of GetLogisticsCompany entries.
 */
package galsabex.showdo.shop.bean;

import java.util.ArrayList;
import java.util.List;

public class GetLogisticsListMsg {
    private int code;
    /**
     * Empty by default, so callers can iterate without a null check; getList hands out this same
     * list, so changes made to it show here.
     */
    private List<GetLogisticsCompany> list = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<GetLogisticsCompany> getList() {
        return list;
    }

    public void setList(List<GetLogisticsCompany> list) {
        this.list = list;
    }
}
