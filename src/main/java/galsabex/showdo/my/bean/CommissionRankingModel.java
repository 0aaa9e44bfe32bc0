/*
 * Holds one row of the commission ranking. CommissionRankingAdapter uses the name, avatar URL,
 * forward count and total amount, and the rank comes from the row position rather than from any
 * field here.
 */
package galsabex.showdo.my.bean;

public class CommissionRankingModel {
    private String user_id;
    private String user_name;
    private String avatar;
    /**
     * An int, so it reads 0 when the source data leaves it out.
     */
    private int forward_count;
    /**
     * Kept as a String and shown unchanged after the currency sign, so any formatting comes from
     * the source.
     */
    private String forward_total_amount;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getForward_count() {
        return forward_count;
    }

    public void setForward_count(int forward_count) {
        this.forward_count = forward_count;
    }

    public String getForward_total_amount() {
        return forward_total_amount;
    }

    public void setForward_total_amount(String forward_total_amount) {
        this.forward_total_amount = forward_total_amount;
    }
}
