/*
 * Describes one card offered as a withdrawal target: its id, bank name, holder name and card
 * number. Values come from the four-argument constructor or from setters.
 */
package galsabex.showdo.my.bean;

public class MyWalletWithdrawalsItemModel {
    /**
     * This class calls the id bank_card_id while MyWalletBankCardModel calls it bank_id, so code
     * copying between the two must map the field by hand.
     */
    private int bank_card_id;  //银行卡标识Id
    private String bank_name;  //银行名称
    private String true_name;  
	/**
	 * Stored and returned exactly as given, with no formatting.
	 */
	private String card_number;

    public MyWalletWithdrawalsItemModel() {

    }

    public MyWalletWithdrawalsItemModel(int bank_card_id, String bank_name, String true_name, String card_number) {
        this.bank_card_id = bank_card_id;
        this.bank_name = bank_name;
        this.true_name = true_name;
        this.card_number = card_number;
    }

    public int getBank_card_id() {
        return bank_card_id;
    }

    public void setBank_card_id(int bank_card_id) {
        this.bank_card_id = bank_card_id;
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
}
