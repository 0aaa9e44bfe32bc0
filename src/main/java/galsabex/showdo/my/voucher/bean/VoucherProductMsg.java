/*
 * Holds a voucher product reply: an int code, a message and VoucherProductModel entries. The list
 * starts as an empty ArrayList, so getList is non-null unless setList is passed null.
 */
package galsabex.showdo.my.voucher.bean;

import java.util.ArrayList;
import java.util.List;

public class VoucherProductMsg {
    private int code;
    private String message;
    private List<VoucherProductModel> list = new ArrayList<>();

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

    public List<VoucherProductModel> getList() {
        return list;
    }

    public void setList(List<VoucherProductModel> list) {
        this.list = list;
    }
}
