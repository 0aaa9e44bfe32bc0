package galsabex.showdo.common.bean;

public class ReturnMsgModel {
    private int code;
    private String message;
    private String normal_id;
    private String product_id;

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

    public String getNormal_id() {
        return normal_id;
    }

    public void setNormal_id(String normal_id) {
        this.normal_id = normal_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
}
