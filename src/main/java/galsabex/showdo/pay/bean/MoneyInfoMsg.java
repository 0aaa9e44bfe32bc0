/*
 * Holds a money summary response: a code and a message plus eight amount fields for the balance,
 * totals, transfers, cumulative arrivals and withdrawal money that can be withdrawn, is waiting or
 * was withdrawn. The class only stores what the setters are given.
 */
package galsabex.showdo.pay.bean;

public class MoneyInfoMsg {
    /**
     * Every amount is a string, so sums or comparisons need parsing by the caller, and an unset
     * amount is null rather than zero.
     */
    private String balance;
    private String can_withdrawals_money;
    /**
     * The code is the only int and reads 0 when it was never set.
     */
    private int code;
    private String cumulative_arrival;
    private String message;
    private String total;
    private String total_withdrawals_money;
    private String transfer_money;
    private String wait_withdrawals_money;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCan_withdrawals_money() {
        return can_withdrawals_money;
    }

    public void setCan_withdrawals_money(String can_withdrawals_money) {
        this.can_withdrawals_money = can_withdrawals_money;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCumulative_arrival() {
        return cumulative_arrival;
    }

    public void setCumulative_arrival(String cumulative_arrival) {
        this.cumulative_arrival = cumulative_arrival;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotal_withdrawals_money() {
        return total_withdrawals_money;
    }

    public void setTotal_withdrawals_money(String total_withdrawals_money) {
        this.total_withdrawals_money = total_withdrawals_money;
    }

    public String getTransfer_money() {
        return transfer_money;
    }

    public void setTransfer_money(String transfer_money) {
        this.transfer_money = transfer_money;
    }

    public String getWait_withdrawals_money() {
        return wait_withdrawals_money;
    }

    public void setWait_withdrawals_money(String wait_withdrawals_money) {
        this.wait_withdrawals_money = wait_withdrawals_money;
    }
}
