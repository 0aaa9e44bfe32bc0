/*
 * Carries an authentication reply: a result code and message plus four int flags, each stored and
 * returned unchanged through its getter and setter, with nothing validated or derived.
 */
package galsabex.showdo.shop.bean;

/**
 * 认证返回信息
 */

public class AuthenticationMsg {

    /**
     * Result code of the reply; no values are checked here, and an unset field reads 0.
     */
    private int code;
    private String message;
    /**个人憑證-//2：是，1：否*/
    private int if_vip;
    /**保证七天退款-//2：是，1：否*/
    private int is_seven_day_refund;
    /**假一赔三,交易保障-//2：是，1：否*/
    private int is_securied_transaction;
    /**假一赔三,交易保障-//2：是，1：否*/
    private int is_customer_guarantee;

    public int getIs_customer_guarantee() {
        return is_customer_guarantee;
    }

    public void setIs_customer_guarantee(int is_customer_guarantee) {
        this.is_customer_guarantee = is_customer_guarantee;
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

    /**
     * Per the field comments 2 means yes and 1 means no, so the default 0 of an unset flag matches
     * neither and should not be read as no.
     */
    public int getIf_vip() {
        return if_vip;
    }

    public void setIf_vip(int if_vip) {
        this.if_vip = if_vip;
    }

    public int getIs_seven_day_refund() {
        return is_seven_day_refund;
    }

    public void setIs_seven_day_refund(int is_seven_day_refund) {
        this.is_seven_day_refund = is_seven_day_refund;
    }

    public int getIs_securied_transaction() {
        return is_securied_transaction;
    }

    public void setIs_securied_transaction(int is_securied_transaction) {
        this.is_securied_transaction = is_securied_transaction;
    }
}
