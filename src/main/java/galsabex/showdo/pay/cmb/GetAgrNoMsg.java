/*
 * Holds a response with a code, a message and one nested object that carries agrNo and
 * merchantSerialNo strings.
 */
package galsabex.showdo.pay.cmb;

public class GetAgrNoMsg {
    private int code;
    /**
     * Despite its name, this is a single ListBean, not a collection; it is null until set, so
     * check it before reading its fields.
     */
    private ListBean list;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ListBean {
        private String agrNo;
        private String merchantSerialNo;

        public String getAgrNo() {
            return agrNo;
        }

        public void setAgrNo(String agrNo) {
            this.agrNo = agrNo;
        }

        public String getMerchantSerialNo() {
            return merchantSerialNo;
        }

        public void setMerchantSerialNo(String merchantSerialNo) {
            this.merchantSerialNo = merchantSerialNo;
        }
    }
}
