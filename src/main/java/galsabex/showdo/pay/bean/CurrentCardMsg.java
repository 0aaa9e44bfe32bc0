/*
 * Holds a bank card response: the code and message, the bank's name and image, the card number and
 * a true_name value. Every field except code is a string and stays null until set.
 */
package galsabex.showdo.pay.bean;

public class CurrentCardMsg {
    private String bank_image;
    private String bank_name;
    /**
     * The card number is kept as a string, so leading zeros and its full length are preserved; any
     * masking for display is left to the caller.
     */
    private String card_number;
    private int code;
    private String message;
    private String true_name;

    public String getBank_image() {
        return bank_image;
    }

    public void setBank_image(String bank_image) {
        this.bank_image = bank_image;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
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

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }
}
