/*
 * Bundles an int code, a msg string, a total_forward_charge string and a list of
 * ForwardChargeInfoModel entries, each exposed through a getter and setter pair.
 */
package galsabex.showdo.shop.bean;

import java.util.ArrayList;
import java.util.List;

public class ForwardChargeInfoMsg {
    private int code;
    /**
     * Starts as an empty list, so getList returns a usable list until setList replaces it; setList
     * keeps the given reference, including null.
     */
    private List<ForwardChargeInfoModel> list = new ArrayList<>();
    private String msg;
    private String total_forward_charge;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ForwardChargeInfoModel> getList() {
        return list;
    }

    public void setList(List<ForwardChargeInfoModel> list) {
        this.list = list;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTotal_forward_charge() {
        return total_forward_charge;
    }

    public void setTotal_forward_charge(String total_forward_charge) {
        this.total_forward_charge = total_forward_charge;
    }
}
