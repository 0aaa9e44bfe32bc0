/*
 * Describes one wallet entry with an int action, a money amount, a detail text and a creation
 * time.
 */
package galsabex.showdo.my.bean;

public class MyWalletWithdrawDetailItemModel {
    private int action;
    /**
     * money and create_time are kept as strings, so this bean does no number or date parsing;
     * callers show or convert them as received.
     */
    private String money;
    private String detail;
    private String create_time;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
