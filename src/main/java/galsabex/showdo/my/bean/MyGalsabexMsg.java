/*
 * Holds one user's profile and account summary: identity and contact text, order counts by state,
 * VIP and linked-account flags, withdrawable money and a JSON array of agreement data. Each field
 * has a plain getter and setter. The only exception is the nickname getter, which passes the
 * stored value through Utils.getStringWithoutN. No field is transient, so serializing an instance
 * includes every field.
 */
package galsabex.showdo.my.bean;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;

import galsabex.showdo.common.Utils;

public class MyGalsabexMsg implements Serializable {
	/**
	 * The text fields from here through province start as empty strings rather than null.
	 */
	private String user_id = "";  // 用户id
	private String avatar = "";   //  用户头像
	private String nick_name = ""; // 用户名字
	private String mobile = "";  //  电话
	private String address = ""; // 地址
	private String age = "";  // 年龄
	private String gender = "";
	/**
	 * Order counts start at 0 and none is derived from another. all_count is whatever the setter
	 * last stored, not a sum of the three counts below it.
	 */
	private int all_count = 0;  // 全部订单数量
	private int unpay_count = 0; // 待付款
	private int unreceive_count = 0;  //  待收货
	private int complete_count = 0;   //  已完成
	/**
	 * The VIP markers if_vip, if_celebrity_vip and if_official_vip are ints with no initializer,
	 * so they read as 0 until set; nothing here limits which values are stored.
	 */
	private int if_vip;   // 是否是vip
	private String signature = "";
	private String province = "";
	/**
	 * The linked-account flags default to false and use is-prefixed getters, following the
	 * JavaBeans convention for boolean properties.
	 */
	private boolean if_wechat = false;
	private boolean if_weibo = false;
	private boolean if_qq = false;
	/**
	 * Unlike the earlier text fields, shipping_address, order_payment_wait_count and
	 * can_withdrawals_money have no initializer and are null until set.
	 */
	private String shipping_address;
	private int if_celebrity_vip; // 是否是达人vip
	private int if_official_vip;  // 是否是官方vip
	/**
	 * This count is kept as text while the other counts are ints, so callers that need a number
	 * must parse it.
	 */
	private String order_payment_wait_count;  // 待付款订单数量

	private String can_withdrawals_money;  // 可提现金额
	private int buyer_order_count;  // 买家订单量
	private int seller_order_count;  // 卖家订单量
	private int share_manageView_count;  // 分享管理量
	private int product_manageView_count;  // 产品管理量
	/**
	 * Held as a fastjson JSONArray rather than a typed list, so readers take elements out by index
	 * and convert their type themselves; it is null until setShop_agreement is called.
	 */
	private JSONArray shop_agreement;  //  买家协议

	public int getBuyer_order_count() {
		return buyer_order_count;
	}

	public void setBuyer_order_count(int buyer_order_count) {
		this.buyer_order_count = buyer_order_count;
	}

	public int getSeller_order_count() {
		return seller_order_count;
	}

	public void setSeller_order_count(int seller_order_count) {
		this.seller_order_count = seller_order_count;
	}

	public int getShare_manageView_count() {
		return share_manageView_count;
	}

	public void setShare_manageView_count(int share_manageView_count) {
		this.share_manageView_count = share_manageView_count;
	}

	public int getProduct_manageView_count() {
		return product_manageView_count;
	}

	public void setProduct_manageView_count(int product_manageView_count) {
		this.product_manageView_count = product_manageView_count;
	}

	public String getShipping_address() {
		return shipping_address;
	}

	public void setShipping_address(String shipping_address) {
		this.shipping_address = shipping_address;
	}

	public String getOrder_payment_wait_count() {
		return order_payment_wait_count;
	}

	public void setOrder_payment_wait_count(String order_payment_wait_count) {
		this.order_payment_wait_count = order_payment_wait_count;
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

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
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
	 * Unlike every other getter here, this returns Utils.getStringWithoutN applied to the field,
	 * not the field itself. The stored value is left as set, and no method here exposes the raw
	 * value.
	 */
	public String getNick_name() {
		return Utils.getStringWithoutN(nick_name);
	}

	/**
	 * Stores the name exactly as given; the only processing happens on read in getNick_name.
	 */
	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}


	public int getIf_vip() {
		return if_vip;
	}

	public void setIf_vip(int if_vip) {
		this.if_vip = if_vip;
	}


	public boolean isIf_wechat() {
		return if_wechat;
	}

	public void setIf_wechat(boolean if_wechat) {
		this.if_wechat = if_wechat;
	}

	public boolean isIf_weibo() {
		return if_weibo;
	}

	public void setIf_weibo(boolean if_weibo) {
		this.if_weibo = if_weibo;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public int getAll_count() {
		return all_count;
	}

	public void setAll_count(int all_count) {
		this.all_count = all_count;
	}

	public int getUnpay_count() {
		return unpay_count;
	}

	public void setUnpay_count(int unpay_count) {
		this.unpay_count = unpay_count;
	}

	public int getUnreceive_count() {
		return unreceive_count;
	}

	public void setUnreceive_count(int unreceive_count) {
		this.unreceive_count = unreceive_count;
	}

	public int getComplete_count() {
		return complete_count;
	}

	public void setComplete_count(int complete_count) {
		this.complete_count = complete_count;
	}

	public boolean isIf_qq() {
		return if_qq;
	}

	public void setIf_qq(boolean if_qq) {
		this.if_qq = if_qq;
	}

	/**
	 * Returns the array reference itself, so changes made through it also change this object.
	 */
	public JSONArray getShop_agreement() {
		return shop_agreement;
	}

	/**
	 * The amount is text and comes back exactly as it was set, with no parsing or rounding here.
	 */
	public String getCan_withdrawals_money() {
		return can_withdrawals_money;
	}

	public void setCan_withdrawals_money(String can_withdrawals_money) {
		this.can_withdrawals_money = can_withdrawals_money;
	}

	public void setShop_agreement(JSONArray shop_agreement) {
		this.shop_agreement = shop_agreement;
	}
}
