/*
 * Holds the details of one return request: the reason, the refund amount, two separate status
 * codes, shipping details, times, media references, and a response code and message. Every member
 * apart from the fields is a getter or setter that stores or returns the value unchanged.
 */
package galsabex.showdo.my.bean.order;

public class BackDetailMsg {
    private String back_reason;
    /**
     * The refund amount is a double, so decimal amounts are stored as the nearest binary value;
     * they need rounding before display.
     */
    private double back_price;
    /**
     * back_status and order_status are separate ints, so one can change without the other; this
     * class does not check whether they agree.
     */
    private int back_status;
    private int order_status;
    private String back_express_number;
    private String back_express_company;
    /**
     * back_time and refuse_time are Strings and are stored exactly as received, with no date
     * parsing.
     */
    private String back_time;
    private String refuse_time;

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    /**
     * These accessors come before the code field, which is declared just below them; Java allows
     * any member order.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    private int code;
    private String message;

    public int getBack_status() {
        return back_status;
    }

    public void setBack_status(int back_status) {
        this.back_status = back_status;
    }

    public String getBack_reason() {
        return back_reason;
    }

    public void setBack_reason(String back_reason) {
        this.back_reason = back_reason;
    }

    public double getBack_price() {
        return back_price;
    }

    public void setBack_price(double back_price) {
        this.back_price = back_price;
    }

    public String getBack_express_number() {
        return back_express_number;
    }

    public void setBack_express_number(String back_express_number) {
        this.back_express_number = back_express_number;
    }

    public String getBack_express_company() {
        return back_express_company;
    }

    public void setBack_express_company(String back_express_company) {
        this.back_express_company = back_express_company;
    }

    public String getBack_time() {
        return back_time;
    }

    public void setBack_time(String back_time) {
        this.back_time = back_time;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getBack_reason_image_qn() {
        return back_reason_image_qn;
    }

    public void setBack_reason_image_qn(String back_reason_image_qn) {
        this.back_reason_image_qn = back_reason_image_qn;
    }

    public String getBack_reason_video_qn() {
        return back_reason_video_qn;
    }

    public void setBack_reason_video_qn(String back_reason_video_qn) {
        this.back_reason_video_qn = back_reason_video_qn;
    }

    public String getBack_reason_video_header_image_qn() {
        return back_reason_video_header_image_qn;
    }

    public void setBack_reason_video_header_image_qn(String back_reason_video_header_image_qn) {
        this.back_reason_video_header_image_qn = back_reason_video_header_image_qn;
    }

    /**
     * These three media fields are declared after their accessors and are stored as given; any of
     * them can stay null if never set.
     */
    private String back_reason_image_qn;
    private String back_reason_video_qn;
    private String back_reason_video_header_image_qn;

    public String getRefuse_time() {
        return refuse_time;
    }

    public void setRefuse_time(String refuse_time) {
        this.refuse_time = refuse_time;
    }
}
