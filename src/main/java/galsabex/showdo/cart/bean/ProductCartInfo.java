/*
 * Holds one cart entry as plain data: user and shop fields (user_id, nick_name, avatar,
 * shop_total_count, shop_total_price, user_is_selected), product fields, and the list markers
 * firstlist and firstPosition. No getter or setter derives, converts or validates anything. Totals
 * and flags stay exactly as set, and unset fields keep Java defaults: null Strings, 0 numbers and
 * false flags.
 */
package galsabex.showdo.cart.bean;

public class ProductCartInfo {
    private String user_id;
    private String nick_name;
    private String avatar;
    private int shop_total_count;
    /**
     * A String, unlike the int shop_total_count, so the caller must parse it before summing.
     */
    private String shop_total_price;
    private boolean user_is_selected;
    private String product;
    private String product_id;
    private String product_name;
    private String product_image;
    /**
     * Held as text, while spike_price is a double, so comparing the two needs a conversion first.
     */
    private String product_price;
    private String product_type;
    private int product_type_id;
    private int product_status;
    private int product_stock;
    private String product_user_id;
    /**
     * Not tied to product_stock here; a count above the stock is stored as given.
     */
    private int product_count;
    private boolean product_is_selected;
    private String sid;
    /**
     * A double, so decimal amounts may be inexact in binary; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double spike_price;
    /**
     * is_on_market and is_spike are int values rather than booleans, and this class gives no
     * meaning to any particular number.
     */
    private int is_on_market;
    private int is_spike;
    private boolean firstlist;
    /**
     * An int that stays 0 until set, which looks the same as a real position 0.
     */
    private int firstPosition;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getShop_total_count() {
        return shop_total_count;
    }

    public void setShop_total_count(int shop_total_count) {
        this.shop_total_count = shop_total_count;
    }

    public String getShop_total_price() {
        return shop_total_price;
    }

    public void setShop_total_price(String shop_total_price) {
        this.shop_total_price = shop_total_price;
    }

    /**
     * user_is_selected and product_is_selected are separate flags, and setting one never changes
     * the other.
     */
    public boolean getUser_is_selected() {
        return user_is_selected;
    }

    public void setUser_is_selected(boolean user_is_selected) {
        this.user_is_selected = user_is_selected;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public int getProduct_type_id() {
        return product_type_id;
    }

    public void setProduct_type_id(int product_type_id) {
        this.product_type_id = product_type_id;
    }

    public int getProduct_status() {
        return product_status;
    }

    public void setProduct_status(int product_status) {
        this.product_status = product_status;
    }

    public int getProduct_stock() {
        return product_stock;
    }

    public void setProduct_stock(int product_stock) {
        this.product_stock = product_stock;
    }

    public String getProduct_user_id() {
        return product_user_id;
    }

    public void setProduct_user_id(String product_user_id) {
        this.product_user_id = product_user_id;
    }

    public int getProduct_count() {
        return product_count;
    }

    public void setProduct_count(int product_count) {
        this.product_count = product_count;
    }

    public boolean getProduct_is_selected() {
        return product_is_selected;
    }

    public void setProduct_is_selected(boolean product_is_selected) {
        this.product_is_selected = product_is_selected;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public double getSpike_price() {
        return spike_price;
    }

    public void setSpike_price(double spike_price) {
        this.spike_price = spike_price;
    }

    public int getIs_on_market() {
        return is_on_market;
    }

    public void setIs_on_market(int is_on_market) {
        this.is_on_market = is_on_market;
    }

    public int getIs_spike() {
        return is_spike;
    }

    public void setIs_spike(int is_spike) {
        this.is_spike = is_spike;
    }

    /**
     * Uses the is prefix, while the two selection flags use get, so code that finds boolean
     * accessors by name must allow for both.
     */
    public boolean isFirstlist() {
        return firstlist;
    }

    public void setFirstlist(boolean firstlist) {
        this.firstlist = firstlist;
    }

    public int getFirstPosition() {
        return firstPosition;
    }

    public void setFirstPosition(int firstPosition) {
        this.firstPosition = firstPosition;
    }
}
