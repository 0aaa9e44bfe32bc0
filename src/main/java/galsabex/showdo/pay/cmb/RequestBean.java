/*
 * Models a signed payment request. reqData carries the agreement number, amount, merchant serial
 * number, order number, notice parameter and user ID, and sign holds a signature string. Both
 * parts are plain holders set through setters.
 */
package galsabex.showdo.pay.cmb;

public class RequestBean {
    /**
     * Null until setReqData is called.
     */
    private RequestData reqData;
    /**
     * The sign sits beside reqData, not inside it.
     */
    private String sign;

    public RequestData getReqData() {
        return reqData;
    }

    public void setReqData(RequestData reqData) {
        this.reqData = reqData;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public static class RequestData {
        private String agrNo;
        /**
         * The amount is a string, so its format, such as the number of decimal places, is whatever
         * the code building the request puts in.
         */
        private String amount;
        private String merchantSerialNo;
        private String orderNo;
        private String payNoticePara;
        private String userID;

        public String getAgrNo() {
            return agrNo;
        }

        public void setAgrNo(String agrNo) {
            this.agrNo = agrNo;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getMerchantSerialNo() {
            return merchantSerialNo;
        }

        public void setMerchantSerialNo(String merchantSerialNo) {
            this.merchantSerialNo = merchantSerialNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPayNoticePara() {
            return payNoticePara;
        }

        public void setPayNoticePara(String payNoticePara) {
            this.payNoticePara = payNoticePara;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }
    }
}
