/*
 * Holds a voucher list reply: an int code, a message and VoucherModel entries. The list starts as
 * an empty ArrayList, so getModels is non-null unless setModels is given null.
 */
package galsabex.showdo.my.voucher.bean;

import java.util.ArrayList;
import java.util.List;

public class VoucherMsg {
    private int code;
    private String message;
    private List<VoucherModel> models = new ArrayList<>();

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

    public List<VoucherModel> getModels() {
        return models;
    }

    public void setModels(List<VoucherModel> models) {
        this.models = models;
    }
}
