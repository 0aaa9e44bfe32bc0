/*
 * Holds the fields of a login reply: a result code and message, the signed-in user's identity and
 * tokens, seller and buyer status flags, shop data, a list of further users and a settings object.
 * Each private field is reached through a plain getter and setter pair, except the nick name,
 * which the getter passes through Utils.getStringWithoutN before returning it. The list and
 * settings fields start as fresh objects, so a reply that never sets them still yields non-null
 * values from their getters.
 */
package galsabex.showdo.my.bean;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.common.Utils;

/**
 * 用户登陆
 */
public class MyLoginMsg {
    /**
     * Result code of the reply; as a primitive it reads 0 when never set, so an unset code and a
     * real 0 look the same.
     */
    private int code;
    private String message;
    private String user_id;
    private String nick_name;
    private String avatar;
    /**
     * auth_token and chat_token are kept as two separate strings; nothing here links, checks or
     * derives one from the other.
     */
    private String auth_token;
    private String chat_token;
    private String is_seven_day_refund;
    private String seller_level;
    /**
     * The three VIP fields are int flags, while several other yes/no fields here are Strings, so
     * comparisons must match each field's own type.
     */
    private int if_vip;
    private int if_official_vip;
    private int if_celebrity_vip;
    private int is_net_transaction_service;
    private String consumer_level;
    private String is_securied_transaction;
    private String phone_number;
    private String is_customer_guarantee;
    private String shop_header;
    private String forward_rewards;//是否返回转发奖励
    /**
     * shop_agreement stays an untyped fastjson JSONArray; callers read and interpret its elements
     * themselves, and it is null until set.
     */
    private JSONArray shop_agreement;
    /**
     * Starts as an empty ArrayList, so getUser_array returns an empty list rather than null unless
     * setUser_array is later passed null.
     */
    private List<MySignUpUser> user_array = new ArrayList<>();
    /**
     * Likewise created eagerly, so getSetting is non-null by default.
     */
    private Setting setting = new Setting();

    private String shopping_package_count;//购物包数量

    /**
     * Accessor for the int flag; unlike its neighbours it has no get prefix, so code must call it
     * by this exact name.
     */
    public int is_net_transaction_service() {
        return is_net_transaction_service;
    }

    public void setIs_net_transaction_service(int is_net_transaction_service) {
        this.is_net_transaction_service = is_net_transaction_service;
    }

    public String getShopping_package_count() {
        return shopping_package_count;
    }

    public void setShopping_package_count(String shopping_package_count) {
        this.shopping_package_count = shopping_package_count;
    }

    public Setting getSetting() {
        return setting;
    }

    public void setSetting(Setting setting) {
        this.setting = setting;
    }

    public String getIs_customer_guarantee() {
        return is_customer_guarantee;
    }

    public void setIs_customer_guarantee(String is_customer_guarantee) {
        this.is_customer_guarantee = is_customer_guarantee;
    }

    public String getShop_header() {
        return shop_header;
    }

    public void setShop_header(String shop_header) {
        this.shop_header = shop_header;
    }

    public String getForward_rewards() {
        return forward_rewards;
    }

    public void setForward_rewards(String forward_rewards) {
        this.forward_rewards = forward_rewards;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getChat_token() {
        return chat_token;
    }

    public void setChat_token(String chat_token) {
        this.chat_token = chat_token;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns the stored name after Utils.getStringWithoutN, so the value read may differ from the
     * one passed to setNick_name; null handling is whatever that helper does.
     */
    public String getNick_name() {
        return Utils.getStringWithoutN(nick_name);
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getSeller_level() {
        return seller_level;
    }

    public void setSeller_level(String seller_level) {
        this.seller_level = seller_level;
    }

    public String getConsumer_level() {
        return consumer_level;
    }

    public void setConsumer_level(String consumer_level) {
        this.consumer_level = consumer_level;
    }

    public String getAuth_token() {
        return auth_token;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public String getIs_seven_day_refund() {
        return is_seven_day_refund;
    }

    public void setIs_seven_day_refund(String is_seven_day_refund) {
        this.is_seven_day_refund = is_seven_day_refund;
    }

    public String getIs_securied_transaction() {
        return is_securied_transaction;
    }

    public void setIs_securied_transaction(String is_securied_transaction) {
        this.is_securied_transaction = is_securied_transaction;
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

    public JSONArray getShop_agreement() {
        return shop_agreement;
    }

    public void setShop_agreement(JSONArray shop_agreement) {
        this.shop_agreement = shop_agreement;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the live list itself, not a copy, so changes made by the caller alter this object's
     * list.
     */
    public List<MySignUpUser> getUser_array() {
        return user_array;
    }

    /**
     * Replaces the list reference outright; passing null undoes the empty-list default.
     */
    public void setUser_array(List<MySignUpUser> user_array) {
        this.user_array = user_array;
    }
}
