/*
 * Holds withdrawal amounts, pooled and frozen money, a transfer amount, a result code and message,
 * and two int status values, with get and set pairs and no logic.
 */
package galsabex.showdo.my.bean;

public class MyForwardMsg {
    /**
     * The three withdrawal amounts are Strings while freeze_money, money_in_pool, money_out_pool
     * and transfer_money are doubles. Combining the two groups needs a parse step and a common
     * numeric type.
     */
    private String wait_withdrawals_money;
    private String can_withdrawals_money;       //可提款
    private String total_withdrawals_money;
    private int code;
    private String message;
    /**
     * A double stores binary floating point, so a value like 0.1 is held only approximately. For
     * example, 0.1 + 0.2 yields 0.30000000000000004, so totals built from these fields need
     * rounding or formatting before display.
     */
    private double freeze_money;
    private double money_in_pool;
    private double money_out_pool;
    private double transfer_money;
    /**
     * user_binding_info and if_authentication are ints; this class gives their values no meaning
     * and checks no range.
     */
    private int user_binding_info;
    private int if_authentication;

    public String getWait_withdrawals_money() {
        return wait_withdrawals_money;
    }

    public void setWait_withdrawals_money(String wait_withdrawals_money) {
        this.wait_withdrawals_money = wait_withdrawals_money;
    }

    public String getCan_withdrawals_money() {
        return can_withdrawals_money;
    }

    public void setCan_withdrawals_money(String can_withdrawals_money) {
        this.can_withdrawals_money = can_withdrawals_money;
    }

    public String getTotal_withdrawals_money() {
        return total_withdrawals_money;
    }

    public void setTotal_withdrawals_money(String total_withdrawals_money) {
        this.total_withdrawals_money = total_withdrawals_money;
    }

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

    public double getFreeze_money() {
        return freeze_money;
    }

    public void setFreeze_money(double freeze_money) {
        this.freeze_money = freeze_money;
    }

    public double getMoney_in_pool() {
        return money_in_pool;
    }

    public void setMoney_in_pool(double money_in_pool) {
        this.money_in_pool = money_in_pool;
    }

    public double getMoney_out_pool() {
        return money_out_pool;
    }

    public void setMoney_out_pool(double money_out_pool) {
        this.money_out_pool = money_out_pool;
    }

    public int getUser_binding_info() {
        return user_binding_info;
    }

    public void setUser_binding_info(int user_binding_info) {
        this.user_binding_info = user_binding_info;
    }

    public int getIf_authentication() {
        return if_authentication;
    }

    public void setIf_authentication(int if_authentication) {
        this.if_authentication = if_authentication;
    }

    /**
     * The transfer_money pair sits after the status pairs even though its field is declared among
     * the money fields.
     */
    public double getTransfer_money() {
        return transfer_money;
    }

    public void setTransfer_money(double transfer_money) {
        this.transfer_money = transfer_money;
    }
}
