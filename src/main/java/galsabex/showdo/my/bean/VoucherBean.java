/*
 * Holds a response code, a voucher description and a message, either filled one by one after the
 * empty constructor or all at once through the three-argument constructor.
 */
package galsabex.showdo.my.bean;

public class VoucherBean {

    private int code;
    private String voucher_description;
    private String message;

    public VoucherBean() {
    }

    /**
     * Takes code, description and message in that order; the two String arguments can be swapped
     * without a compile error.
     */
    public VoucherBean(int code, String voucher_description, String message) {
        this.code = code;
        this.voucher_description = voucher_description;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getVoucher_description() {
        return voucher_description;
    }

    public void setVoucher_description(String voucher_description) {
        this.voucher_description = voucher_description;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
