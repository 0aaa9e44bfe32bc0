/*
 * Wraps a code and message with a list of MyWalletWithdrawDetailItemModel entries.
 */
package galsabex.showdo.my.bean;

import java.util.List;

public class MyWalletWithdrawDetailModel {
    private int code;
    private String message;
    /**
     * Left null until setList runs, unlike the beans here that start with an empty ArrayList.
     */
    private List<MyWalletWithdrawDetailItemModel> list;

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

    public List<MyWalletWithdrawDetailItemModel> getList() {
        return list;
    }

    public void setList(List<MyWalletWithdrawDetailItemModel> list) {
        this.list = list;
    }
}
