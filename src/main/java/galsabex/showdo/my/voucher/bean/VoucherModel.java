/*
 * Carries one voucher record as plain mutable fields: an amount, a serial, two int codes, a
 * description, start and end times and an apply text, each with a matching getter and setter. No
 * method validates, converts or compares anything. Setters store their argument as given and
 * getters return it unchanged, so nulls and any text format pass straight through.
 */
package galsabex.showdo.my.voucher.bean;

public class VoucherModel {

    /**
     * The amount is kept as text, so any numeric use needs parsing by the caller. It is null until
     * setVoucher_amount runs.
     */
    private String voucher_amount;
    private String voucher_sn;
    /**
     * The int codes type and voucher_apply_type default to 0 until a setter runs, so a stored 0
     * cannot be told apart from a value that was never set.
     */
    private int type;
    private String voucher_description;
    private String start_time;
    private String end_time;
    private String voucher_apply;
    private int voucher_apply_type;

    public String getVoucher_amount() {
        return voucher_amount;
    }

    public void setVoucher_amount(String voucher_amount) {
        this.voucher_amount = voucher_amount;
    }

    public String getVoucher_sn() {
        return voucher_sn;
    }

    public void setVoucher_sn(String voucher_sn) {
        this.voucher_sn = voucher_sn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVoucher_description() {
        return voucher_description;
    }

    public void setVoucher_description(String voucher_description) {
        this.voucher_description = voucher_description;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getVoucher_apply() {
        return voucher_apply;
    }

    public void setVoucher_apply(String voucher_apply) {
        this.voucher_apply = voucher_apply;
    }

    public int getVoucher_apply_type() {
        return voucher_apply_type;
    }

    public void setVoucher_apply_type(int voucher_apply_type) {
        this.voucher_apply_type = voucher_apply_type;
    }
}
