/*
 * Holds a short summary of return progress: a return status, an order status, a reason and a time,
 * each behind a plain getter and setter.
 */
package galsabex.showdo.my.bean.order;

public class BackProgressModel {
    private int back_status;
    private int order_status;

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

    private String back_reason;
    /**
     * The time is a String that is stored and returned as given, with no parsing or format check.
     */
    private String back_time;

    public String getBack_time() {
        return back_time;
    }

    public void setBack_time(String back_time) {
        this.back_time = back_time;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }
}
