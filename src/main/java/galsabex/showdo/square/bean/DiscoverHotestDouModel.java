/*
 * Carries one entry of a discover list: a product id, name, head image, price text, stock and sold
 * counts, an owner id and image, three int VIP flags and a list of DiscoverHotestDouUser entries.
 * Each member is a plain getter or setter except two. getMin_price trims a trailing ".00" from the
 * stored price text each time it is read. toString prints the raw fields.
 */
package galsabex.showdo.square.bean;

import java.util.List;

public class DiscoverHotestDouModel {

    private int type;//类型
    private String product_id;//合买id
    private String min_price; //最小金额
    private String product_name;//合买名称
    private String product_head_image;//最上面的图片
    private int product_total;//库存
    private int play_count;//已经售卖了多少件
    private String user_image;//用户头像
    private int if_vip;
    private int if_official_vip;
    private int if_celebrity_vip;
    private String user_id;
    /**
     * Stays null until setUsers is called; getUsers returns this same list reference, so changes
     * made through it reach this object.
     */
    private List<DiscoverHotestDouUser> users;//参团信息

    public List<DiscoverHotestDouUser> getUsers() {
        return users;
    }

    public void setUsers(List<DiscoverHotestDouUser> users) {
        this.users = users;
    }

    public String getProduct_head_image() {
        return product_head_image;
    }

    public void setProduct_head_image(String product_head_image) {
        this.product_head_image = product_head_image;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    /**
     * Strips a trailing ".00" only when the text has at least three characters, so "12.00" reads
     * as "12" and ".00" reads as the empty string. "12.50", "12.0" and null come back unchanged,
     * and the stored field itself is never altered.
     */
    public String getMin_price() {
        // The length check keeps substring from throwing on short text such as "5", which would
        // give a negative start index.
        if (min_price != null && min_price.length() >= 3) {
            String substring = min_price.substring(min_price.length() - 3);
            if (".00".equals(substring)) {
                return min_price.substring(0, min_price.length() - 3);
            }

        }
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getProduct_total() {
        return product_total;
    }

    public void setProduct_total(int product_total) {
        this.product_total = product_total;
    }

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public int getIf_vip() {
        return if_vip;
    }

    public void setIf_vip(int if_vip) {
        this.if_vip = if_vip;
    }

    public int getIf_official_vip() {
        return if_official_vip;
    }

    public void setIf_official_vip(int if_official_vip) {
        this.if_official_vip = if_official_vip;
    }

    public int getIf_celebrity_vip() {
        return if_celebrity_vip;
    }

    public void setIf_celebrity_vip(int if_celebrity_vip) {
        this.if_celebrity_vip = if_celebrity_vip;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        // Prints the raw min_price rather than the trimmed getMin_price value, and leaves user_id
        // out of the output.
        return "DiscoverHotestDouModel{" +
                "type=" + type +
                ", product_id='" + product_id + '\'' +
                ", min_price='" + min_price + '\'' +
                ", product_name='" + product_name + '\'' +
                ", product_head_image='" + product_head_image + '\'' +
                ", product_total=" + product_total +
                ", play_count=" + play_count +
                ", user_image='" + user_image + '\'' +
                ", if_vip=" + if_vip +
                ", if_official_vip=" + if_official_vip +
                ", if_celebrity_vip=" + if_celebrity_vip +
                ", users=" + users +
                '}';
    }
}
