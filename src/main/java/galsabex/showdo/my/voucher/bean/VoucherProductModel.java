/*
 * Holds one voucher offer as plain mutable fields, with a getter and setter per field and no
 * validation or conversion. It shares amount, type, description, times and apply text with
 * VoucherModel. In place of a serial it has voucher_type_id, and in place of an apply-type code it
 * has an int received.
 */
package galsabex.showdo.my.voucher.bean;

public class VoucherProductModel {
    private String voucher_type_id;
    private int type;
    private String voucher_amount;
    private String voucher_description;
    /**
     * Start and end times are opaque strings; nothing here parses them or checks that the start
     * comes before the end.
     */
    private String start_time;
    private String end_time;
    private String voucher_apply;
    /**
     * received is an int that stays 0 until setReceived is called.
     */
    private int received;

    public int getReceived() {
        return received;
    }

    public void setReceived(int received) {
        this.received = received;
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

    public String getVoucher_amount() {
        return voucher_amount;
    }

    public void setVoucher_amount(String voucher_amount) {
        this.voucher_amount = voucher_amount;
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

    public String getVoucher_type_id() {
        return voucher_type_id;
    }

    public void setVoucher_type_id(String voucher_type_id) {
        this.voucher_type_id = voucher_type_id;
    }

    public String getVoucher_apply() {
        return voucher_apply;
    }

    public void setVoucher_apply(String voucher_apply) {
        this.voucher_apply = voucher_apply;
    }
}
