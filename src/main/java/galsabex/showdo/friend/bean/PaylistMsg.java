/*
 * Represents one row of a payment or order list. Shop-level fields (owner id, nickname, avatar,
 * shop totals, delivery charge, shop type) are stored on each row next to that row's own product
 * id, image, style, count, stock, status, prices and flash-sale data. Row flags mark the first and
 * last item and keep a first position. Most prices and charges are strings, but forward_charge is
 * a float and spike_price a double. The single constructor sets every field except remark, which
 * starts as an empty string and changes only through setRemark.
 */
package galsabex.showdo.friend.bean;

import galsabex.showdo.common.Utils;

public class PaylistMsg {

    /**
     * user_id : 1
     * product_id : 44
     * nick_name : 示例昵称
     * avatar : http://assets.example/images/avatars/default.jpg
     * shop_total_price : 59
     * shop_total_count : 1
     * shop_delivery_charge : 0
     * id : 59
     * product_name : 示例商品
     * product_image : http://assets.example/images/houseId/44_0_220.jpg
     * type_id : 158
     * product_type : 布床
     * product_count : 1
     * product_status : 2
     * product_stock : 10
     * product_delivery_price : 1
     * product_price : 59
     * forward_charge : 0
     * shop_type:店铺的标识符
     * is_on_market:是否已下架 1：未下架 ，2：下架
     * isFirstlist:用来判断是否是每个店铺第一个item
     * firstPosition：每个店铺第一个item的position
     * isLastlist:用来判断是否是最后一个item
     * spike_price:秒杀价格
     * spike_or_normal:是秒杀订单还是普通订单
     * remark :备注
     */
    private String user_id;
    /**
     * Ids are mixed: user_id and product_id are strings, while id and type_id are ints.
     */
    private String product_id;
    private String nick_name;
    private String avatar;
    /**
     * Shop totals and charges are kept as text, exactly as supplied, and nothing here adds them up
     * or parses them.
     */
    private String shop_total_price;
    private int shop_total_count;
    private String shop_delivery_charge;
    private int id;
    private String product_name;
    private String product_image;
    private int type_id;
    private String product_type;
    private int product_count;
    private int product_status;//1:未支付，2:已支付，3:交易完成
    private int product_stock;
    private String product_delivery_price;
    private String product_price;
    /**
     * A float, unlike the other money fields, so a value such as 0.1 is held only approximately.
     */
    private float forward_charge;
    private String shop_type;
    private int is_on_market;
    /**
     * These row flags are set by the constructor or by setFirstlist and setLastlist. Nothing here
     * checks them against each other or against firstPosition, so one row can carry both flags.
     */
    private boolean isFirstlist;//用来判断是否是第一个item
    private int firstPosition;
    private boolean isLastlist;
    /**
     * A double, so the flash-sale price sits beside product_price, which stays a string.
     */
    private double spike_price;
    private int spike_or_normal;
    /**
     * Starts as an empty string, not null, so getRemark never returns null unless setRemark is
     * given null. The constructor does not take it.
     */
    private String remark="";

    /**
     * Arguments are positional, and their order differs from the field list. product_status,
     * product_stock and product_count are three ints in a row, followed later by isFirstlist,
     * isLastlist and then firstPosition. Swapping two neighbours of the same type still compiles
     * but stores the values in the wrong fields. Example: passing 2, 10, 1 for that int run gives
     * status 2, stock 10 and count 1.
     */
    public PaylistMsg(String user_id, String product_id, String nick_name, String avatar, String shop_total_price, int shop_total_count, String shop_delivery_charge, int id, String product_name, String product_image, int type_id, String product_type, int product_status, int product_stock,int product_count, String product_delivery_price, String product_price, float forward_charge, String shop_type, int is_on_market, boolean isFirstlist,boolean isLastlist, int firstPosition, double spike_price, int spike_or_normal) {
        this.user_id = user_id;
        this.product_id = product_id;
        this.nick_name = nick_name;
        this.avatar = avatar;
        this.shop_total_price = shop_total_price;
        this.shop_total_count = shop_total_count;
        this.shop_delivery_charge = shop_delivery_charge;
        this.id = id;
        this.type_id = type_id;
        this.product_delivery_price = product_delivery_price;
        this.product_name = product_name;
        this.product_image = product_image;
        this.product_price = product_price;
        this.product_type = product_type;
        this.product_count = product_count;
        this.product_status = product_status;
        this.product_stock= product_stock;
        this.forward_charge = forward_charge;
        this.shop_type=shop_type;
        this.is_on_market=is_on_market;
        this.isFirstlist=isFirstlist;
        this.firstPosition=firstPosition;
        this.isLastlist=isLastlist;
        this.spike_price=spike_price;
        this.spike_or_normal=spike_or_normal;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public int getIs_on_market() {
        return is_on_market;
    }

    public void setIs_on_market(int is_on_market) {
        this.is_on_market = is_on_market;
    }

    public boolean isLastlist() {
        return isLastlist;
    }

    public void setLastlist(boolean lastlist) {
        isLastlist = lastlist;
    }

    public int getFirstPosition() {
        return firstPosition;
    }

    public void setFirstPosition(int firstPosition) {
        this.firstPosition = firstPosition;
    }

    public String getShop_type() {
        return shop_type;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    public float getForward_charge() {
        return forward_charge;
    }

    public void setForward_charge(float forward_charge) {
        this.forward_charge = forward_charge;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        // Returns the stored nickname after Utils.getStringWithoutN, so it can differ from what
        // setNick_name received.
        return Utils.getStringWithoutN(nick_name);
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

    public String getShop_total_price() {
        return shop_total_price;
    }

    public void setShop_total_price(String shop_total_price) {
        this.shop_total_price = shop_total_price;
    }

    public int getShop_total_count() {
        return shop_total_count;
    }

    public void setShop_total_count(int shop_total_count) {
        this.shop_total_count = shop_total_count;
    }

    public String getShop_delivery_charge() {
        return shop_delivery_charge;
    }

    public void setShop_delivery_charge(String shop_delivery_charge) {
        this.shop_delivery_charge = shop_delivery_charge;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getProduct_delivery_price() {
        return product_delivery_price;
    }

    public void setProduct_delivery_price(String product_delivery_price) {
        this.product_delivery_price = product_delivery_price;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public int getProduct_count() {
        return product_count;
    }

    public void setProduct_count(int product_count) {
        this.product_count = product_count;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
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

    /**
     * Named isFirstlist and paired with setFirstlist; isLastlist and setLastlist follow the same
     * pattern.
     */
    public boolean isFirstlist() {
        return isFirstlist;
    }

    public void setFirstlist(boolean firstlist) {
        isFirstlist = firstlist;
    }

    public double getSpike_price() {
        return spike_price;
    }

    public void setSpike_price(double spike_price) {
        this.spike_price = spike_price;
    }

    public int getSpike_or_normal() {
        return spike_or_normal;
    }

    public void setSpike_or_normal(int spike_or_normal) {
        this.spike_or_normal = spike_or_normal;
    }
}
