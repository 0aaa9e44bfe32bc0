/*
 * Carries a wallet summary: a status code, a message and three amounts kept as text. It is built
 * either empty or from all five values at once.
 */
package galsabex.showdo.my.bean;

public class MyWalletInfoModel {
    /**
     * The no-argument constructor leaves code at 0; nothing here decides which codes mean success.
     */
    private int code;  //状态码
    /**
     * The amounts are strings, so adding or comparing balance, trading and withdrawing money needs
     * parsing first, and parsing empty or non-numeric text throws.
     */
    private String balance;  //账户余额
    private String trading_money;  //交易中金额
    private String withdrawing_money;  //提现中金额
    private String message;  //返回信息


    public MyWalletInfoModel() {

    }

    public MyWalletInfoModel(int code, String balance, String trading_money, String withdrawing_money, String message) {

        this.code = code;
        this.balance = balance;
        this.trading_money = trading_money;
        this.withdrawing_money = withdrawing_money;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTrading_money() {
        return trading_money;
    }

    public void setTrading_money(String trading_money) {
        this.trading_money = trading_money;
    }

    public String getWithdrawing_money() {
        return withdrawing_money;
    }

    public void setWithdrawing_money(String withdrawing_money) {
        this.withdrawing_money = withdrawing_money;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
