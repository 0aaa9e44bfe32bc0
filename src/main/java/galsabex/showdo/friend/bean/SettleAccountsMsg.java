/*
 * Holds the code, message, need_pay, sign and trade_id values, each with a plain getter and
 * setter. need_pay is a String, so any amount in it is neither parsed nor checked here.
 */
package galsabex.showdo.friend.bean;

public class SettleAccountsMsg {
    private int code;
    private String message;
    private String need_pay;
    private String sign;
    private String trade_id;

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

    public String getNeed_pay() {
        return need_pay;
    }

    public void setNeed_pay(String need_pay) {
        this.need_pay = need_pay;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }
}
