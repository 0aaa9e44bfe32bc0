/*
 * Holds the values a response returns for starting a WeChat payment (app id, merchant id, prepay
 * id, nonce, timestamp and sign) along with a code and a message.
 */
package galsabex.showdo.pay.bean;

public class WeChatMsg {
    private String appid;
    private int code;
    private String mch_id;
    private String message;
    private String nonce_str;
    private String prepay_id;
    private String sign;
    /**
     * Every field except code, including the timestamp, is a string and stays null until set;
     * nothing here converts or checks them.
     */
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
