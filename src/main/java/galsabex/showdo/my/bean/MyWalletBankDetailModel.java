/*
 * Holds a code, a message and one nested BankInfoBean with six string fields: real_name, bank
 * type, card number, opening area, bank name and branch. The outer bean only stores the reference,
 * so getBank_info returns null until setBank_info is called, and none of the inner strings are
 * checked for format.
 */
package galsabex.showdo.my.bean;

public class MyWalletBankDetailModel {
    private int code;
    private String message;
    private BankInfoBean bank_info;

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

    public BankInfoBean getBank_info() {
        return bank_info;
    }

    public void setBank_info(BankInfoBean bank_info) {
        this.bank_info = bank_info;
    }

    /**
     * Static nested, so it can be created on its own without an outer instance and then passed to
     * setBank_info.
     */
    public static class BankInfoBean {
        private String real_name;
        private String bank_type;
        /**
         * Held as a String, so leading zeros and long digit runs survive unchanged, which an int
         * or long could drop or overflow.
         */
        private String bank_card_number;
        private String bank_open_area;
        private String bank_name;
        private String bank_branch;

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getBank_type() {
            return bank_type;
        }

        public void setBank_type(String bank_type) {
            this.bank_type = bank_type;
        }

        public String getBank_card_number() {
            return bank_card_number;
        }

        public void setBank_card_number(String bank_card_number) {
            this.bank_card_number = bank_card_number;
        }

        public String getBank_open_area() {
            return bank_open_area;
        }

        public void setBank_open_area(String bank_open_area) {
            this.bank_open_area = bank_open_area;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getBank_branch() {
            return bank_branch;
        }

        public void setBank_branch(String bank_branch) {
            this.bank_branch = bank_branch;
        }
    }
}
