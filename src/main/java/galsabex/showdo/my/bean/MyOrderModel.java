/*
 * Holds one order as a plain bean: an id, two status codes, total price, voucher amount, an order
 * time, a user id with nickname and avatar, and the order's products. Every member is a bare
 * getter and setter pair with no checks, so unset numbers read as 0 and unset strings as null.
 */
package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

public class MyOrderModel {
    private String order_id;
    private int order_status;
    private float total_price;
    private float voucher_amount;
    private long order_time;
    private int return_order_status;
    private String user_id;
    private String nick_name;
    private String avatar;
    /**
     * Starts as an empty ArrayList, so getProducts returns an empty list rather than null until
     * setProducts replaces it; passing null to setProducts removes that guarantee.
     */
    private List<MyOrderModelProduct> products = new ArrayList<>();

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public float getTotal_price() {
        return total_price;
    }

    public void setTotal_price(float total_price) {
        this.total_price = total_price;
    }

    public float getVoucher_amount() {
        return voucher_amount;
    }

    public void setVoucher_amount(float voucher_amount) {
        this.voucher_amount = voucher_amount;
    }

    public long getOrder_time() {
        return order_time;
    }

    public void setOrder_time(long order_time) {
        this.order_time = order_time;
    }

    public int getReturn_order_status() {
        return return_order_status;
    }

    public void setReturn_order_status(int return_order_status) {
        this.return_order_status = return_order_status;
    }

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

    /**
     * Returns the live list, so adding to it changes this order.
     */
    public List<MyOrderModelProduct> getProducts() {
        return products;
    }

    public void setProducts(List<MyOrderModelProduct> products) {
        this.products = products;
    }
}
