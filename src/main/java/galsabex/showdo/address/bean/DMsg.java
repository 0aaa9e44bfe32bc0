/*
 * Wraps a result code, a message and a list of AddressListMsg entries.
 */
package galsabex.showdo.address.bean;

import java.util.ArrayList;
import java.util.List;

public class DMsg {
    private int code;
    private String msg;
    /**
     * Starts as an empty list, so the getter returns non-null until setAddressListMsgs is given
     * null. The getter hands out this same list, so a caller's changes show up here.
     */
    private List<AddressListMsg> addressListMsgs = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<AddressListMsg> getAddressListMsgs() {
        return addressListMsgs;
    }

    public void setAddressListMsgs(List<AddressListMsg> addressListMsgs) {
        this.addressListMsgs = addressListMsgs;
    }
}
