/*
 * Holds one express tracking entry as two strings, a time and a text context, each with a plain
 * getter and setter.
 */
package galsabex.showdo.my.order.bean;

public class ExpressBackModel {
    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
