/*
 * Wraps a code and message with a list of MyWalletWithdrawalsItemModel entries through plain
 * getters and setters.
 */
package galsabex.showdo.my.bean;

import java.util.List;

public class MyWalletWithdrawalsModel {
    private int code;
    private String message;
    /**
     * Has no initialiser, so a caller has to check getList for null before iterating.
     */
    private List<MyWalletWithdrawalsItemModel> list;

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

    public List<MyWalletWithdrawalsItemModel> getList() {
        return list;
    }

    public void setList(List<MyWalletWithdrawalsItemModel> list) {
        this.list = list;
    }
}
