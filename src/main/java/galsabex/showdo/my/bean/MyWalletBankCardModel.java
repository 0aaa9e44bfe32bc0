/*
 * Holds one bank card in the wallet: id, bank and holder names, the card number as text, and an
 * authentication state code. It has a full constructor and an empty one for filling fields one by
 * one.
 */
package galsabex.showdo.my.bean;

public class MyWalletBankCardModel {
    private int bank_id;  //声明银行卡Id
    private String bank_name;  //声明银行名称
    private String true_name;  //声明用户姓名
    /**
     * Kept as text so leading zeros and long digit runs survive; it is stored and returned as
     * given, with no masking here.
     */
    private String card_number;  //声明银行卡号
    private int bank_authentication;  //声明银行卡认证标识  0->未认证,1->认证中, 2->认证通过, 3->认证失败

    /**
     * Copies each argument into its field; nothing checks that bank_authentication is one of the
     * four listed states.
     */
    public MyWalletBankCardModel(int bank_id, String bank_name, String true_name, String card_number, int bank_authentication) {
        this.bank_id = bank_id;
        this.bank_name = bank_name;
        this.true_name = true_name;
        this.card_number = card_number;
        this.bank_authentication = bank_authentication;
    }

    public MyWalletBankCardModel() {

    }

    public int getBank_id() {
        return bank_id;
    }

    public void setBank_id(int bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public int getBank_authentication() {
        return bank_authentication;
    }

    public void setBank_authentication(int bank_authentication) {
        this.bank_authentication = bank_authentication;
    }
}
