/*
 * Holds one order's detail reply in flat form: the result code and message, then order, buyer,
 * delivery-address, price, voucher, time, logistics and status fields, then the list of
 * MyOrderDetailModel lines. Every member is a plain field with a getter and setter, with no
 * checks, conversions or cross-field rules. Text and money amounts are mostly Strings kept exactly
 * as received. Counters and status values are ints that read 0 when the reply omits them.
 */
package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

public class MyOrderDetailMsg {
    /**
     * Code and message describe the reply itself. The order fields below are filled from the same
     * reply.
     */
    private int code;
    private String message;
    /**
     * The order id is an int while user_id and address_id are Strings, so comparisons between ids
     * must match these types.
     */
    private int order_id;
    /**
     * The status fields are stored as given. Nothing in this class maps their numbers to meanings.
     */
    private int order_status;
    private String user_id;
    private String nick_name;
    private String avatar;
    /**
     * Name, phone_number, location and address form the delivery contact block, each a nullable
     * String.
     */
    private String name;
    private String phone_number;
    private String location;
    private String address;
    private String address_id;
    /**
     * These three price fields are Strings. Summing or comparing them needs parsing first, since
     * their format depends on the source.
     */
    private String total_price;
    private String shop_total_price;
    private String shop_delivery_charge;
    /**
     * The item count is an int and reads 0 when absent.
     */
    private int shop_total_count;
    /**
     * The voucher amounts are doubles, unlike the String prices above. Mixing them in arithmetic
     * needs a conversion and inherits binary floating-point rounding.
     */
    private double voucher_price;
    private double voucher_amount;
    private String voucher_description;
    /**
     * The four timestamps are raw Strings. A step that has not happened yet stays null if the
     * reply leaves it out.
     */
    private String order_time;
    private String pay_time;
    private String delivery_time;
    private String finish_time;
    private String remark;
    /**
     * Logistics name and number are both Strings and may be null when the reply has none.
     */
    private String logistics_name;
    private String logistics_number;
    /**
     * pay_method, extend_delivery_time and return_order_status are ints that default to 0. A
     * missing value cannot be told apart from a sent 0.
     */
    private int pay_method;
    private int extend_delivery_time;
    private int return_order_status;
    /**
     * The name is spelled reuturn_range in both the field and its accessors, so any code binding
     * fields by name must use this spelling.
     */
    private String reuturn_range;
    /**
     * Starts as an empty list, so code iterating the order lines gets no items rather than null
     * unless the setter stores null.
     */
    private List<MyOrderDetailModel> myOrderDetaillist = new ArrayList<>();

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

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

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getShop_total_price() {
        return shop_total_price;
    }

    public void setShop_total_price(String shop_total_price) {
        this.shop_total_price = shop_total_price;
    }

    public String getShop_delivery_charge() {
        return shop_delivery_charge;
    }

    public void setShop_delivery_charge(String shop_delivery_charge) {
        this.shop_delivery_charge = shop_delivery_charge;
    }

    public int getShop_total_count() {
        return shop_total_count;
    }

    public void setShop_total_count(int shop_total_count) {
        this.shop_total_count = shop_total_count;
    }

    public double getVoucher_price() {
        return voucher_price;
    }

    public void setVoucher_price(double voucher_price) {
        this.voucher_price = voucher_price;
    }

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

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public int getPay_method() {
        return pay_method;
    }

    public void setPay_method(int pay_method) {
        this.pay_method = pay_method;
    }

    public int getExtend_delivery_time() {
        return extend_delivery_time;
    }

    public void setExtend_delivery_time(int extend_delivery_time) {
        this.extend_delivery_time = extend_delivery_time;
    }

    public int getReturn_order_status() {
        return return_order_status;
    }

    public void setReturn_order_status(int return_order_status) {
        this.return_order_status = return_order_status;
    }

    public String getReuturn_range() {
        return reuturn_range;
    }

    public void setReuturn_range(String reuturn_range) {
        this.reuturn_range = reuturn_range;
    }

    public List<MyOrderDetailModel> getMyOrderDetaillist() {
        return myOrderDetaillist;
    }

    public void setMyOrderDetaillist(List<MyOrderDetailModel> myOrderDetaillist) {
        this.myOrderDetaillist = myOrderDetaillist;
    }
}
