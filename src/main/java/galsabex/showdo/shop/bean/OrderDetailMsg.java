/*
 * Gathers everything about one order in flat fields for address, contact, prices, times,
 * logistics, voucher and status, plus an OrderDetailModel list and an int code. Amounts and times
 * are held as strings, apart from voucher_amount, which is a double. Every status-like value is a
 * bare int that the class never interprets. Each field has only a getter and a setter with no
 * checks, so the class enforces no rule between fields.
 */
package galsabex.showdo.shop.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailMsg {
    private String address;
    /**
     * address_id is a String even though order_id is an int, so the two ids cannot be compared or
     * passed interchangeably.
     */
    private String address_id;
    private String avatar;
    private int code;
    private String customer_remark;
    /**
     * Held as text: parse it before doing arithmetic, and expect null when it was never set.
     */
    private String delivery_price;
    private String delivery_time;
    /**
     * hours_closed and mins_closed are separate strings; combining them into one duration means
     * parsing each, and either may be null on its own.
     */
    private String hours_closed;
    /**
     * Starts as an empty list, so an order without items still iterates; setList can replace it
     * with null.
     */
    private List<OrderDetailModel> list = new ArrayList<>();
    private String location;
    private String logistics_name;
    private String logistics_number;
    private String mins_closed;
    private String name;
    /**
     * Primitive int, so an order whose id was never set reads as 0 rather than null.
     */
    private int order_id;
    /**
     * Stored as a bare int with no named constants here; 0 is both the default and a possible real
     * value, so it cannot mark a value that was never set.
     */
    private int order_status;
    private String order_time;
    /**
     * pay_method and purchase_way are bare int codes that this class never checks or maps.
     */
    private int pay_method;
    private String pay_time;
    private String payment;
    private String payments_name;
    private String phone_number;
    private int purchase_way;
    /**
     * Separate from customer_remark; each setter touches only its own field, so keep track of
     * which one a caller means.
     */
    private String remark;
    private int return_order_status;
    private int shop_total_count;
    private String shop_type;
    /**
     * Same name and String type as the field in ForwardChargeInfoMsg, so a value can be copied
     * between the two without conversion.
     */
    private String total_forward_charge;
    private String total_price;
    private String user_name;
    /**
     * The only amount kept as a double; voucher_price next to it is a String, so compare the two
     * only after parsing the string.
     */
    private double voucher_amount;
    private String voucher_description;
    private String voucher_price;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCustomer_remark() {
        return customer_remark;
    }

    public void setCustomer_remark(String customer_remark) {
        this.customer_remark = customer_remark;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getHours_closed() {
        return hours_closed;
    }

    public void setHours_closed(String hours_closed) {
        this.hours_closed = hours_closed;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object.
     */
    public List<OrderDetailModel> getList() {
        return list;
    }

    /**
     * Stores the reference as given; passing null makes getList return null from then on.
     */
    public void setList(List<OrderDetailModel> list) {
        this.list = list;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLogistics_name() {
        return logistics_name;
    }

    public void setLogistics_name(String logistics_name) {
        this.logistics_name = logistics_name;
    }

    public String getLogistics_number() {
        return logistics_number;
    }

    public void setLogistics_number(String logistics_number) {
        this.logistics_number = logistics_number;
    }

    public String getMins_closed() {
        return mins_closed;
    }

    public void setMins_closed(String mins_closed) {
        this.mins_closed = mins_closed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public int getPay_method() {
        return pay_method;
    }

    public void setPay_method(int pay_method) {
        this.pay_method = pay_method;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getPayments_name() {
        return payments_name;
    }

    public void setPayments_name(String payments_name) {
        this.payments_name = payments_name;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public int getPurchase_way() {
        return purchase_way;
    }

    public void setPurchase_way(int purchase_way) {
        this.purchase_way = purchase_way;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getReturn_order_status() {
        return return_order_status;
    }

    public void setReturn_order_status(int return_order_status) {
        this.return_order_status = return_order_status;
    }

    public int getShop_total_count() {
        return shop_total_count;
    }

    public void setShop_total_count(int shop_total_count) {
        this.shop_total_count = shop_total_count;
    }

    public String getShop_type() {
        return shop_type;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    public String getTotal_forward_charge() {
        return total_forward_charge;
    }

    public void setTotal_forward_charge(String total_forward_charge) {
        this.total_forward_charge = total_forward_charge;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Reads 0.0 when never set, which looks the same as an explicit 0.0.
     */
    public double getVoucher_amount() {
        return voucher_amount;
    }

    public void setVoucher_amount(double voucher_amount) {
        this.voucher_amount = voucher_amount;
    }

    public String getVoucher_description() {
        return voucher_description;
    }

    public void setVoucher_description(String voucher_description) {
        this.voucher_description = voucher_description;
    }

    public String getVoucher_price() {
        return voucher_price;
    }

    public void setVoucher_price(String voucher_price) {
        this.voucher_price = voucher_price;
    }
}
