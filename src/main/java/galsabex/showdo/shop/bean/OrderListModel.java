/*
 * Holds one row of an order list: order id, status codes, buyer image and nickname, order date and
 * paid amount. Every getter returns its field unchanged except getNick_name, which passes the
 * stored nickname through Utils.getStringWithoutN.
 */
package galsabex.showdo.shop.bean;

import galsabex.showdo.common.Utils;

public class OrderListModel {

	/**
	 * 订单id
	 */
	private String order_id;
	/**
	 * 订单状态 //1：待付款，2：待发货，3：已经发货，4：交易成功，5：已取消
	 */
	private int order_status;
	/**
	 * 头像地址
	 */
	private String header_image;
	/**
	 * 用户昵称
	 */
	private String nick_name;
	/**
	 * 下单日期
	 */
	private long order_date;
	/**
	 * 付款金额
	 */
	private float pay_money;
	/**
	 * 是否可以申请退货退款 0，是，1，否 2,审核中 3.已经拒绝 4.完成
	 */
	private int return_order_status;

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	/**
	 * Codes 1 to 5 run from awaiting payment to cancelled; an unset field reads 0, outside that
	 * range.
	 */
	public int getOrder_status() {
		return order_status;
	}

	public void setOrder_status(int order_status) {
		this.order_status = order_status;
	}

	public String getHeader_image() {
		return header_image;
	}

	public void setHeader_image(String header_image) {
		this.header_image = header_image;
	}

	/**
	 * Reads and writes are not symmetric: setNick_name stores the raw input, while this returns
	 * the Utils.getStringWithoutN result.
	 */
	public String getNick_name() {
		return Utils.getStringWithoutN(nick_name);
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public long getOrder_date() {
		return order_date;
	}

	public void setOrder_date(long order_date) {
		this.order_date = order_date;
	}

	public float getPay_money() {
		return pay_money;
	}

	public void setPay_money(float pay_money) {
		this.pay_money = pay_money;
	}

    /**
     * 0 means a refund may be requested, so an unset field reads as refundable.
     */
    public int getReturn_order_status() {
        return return_order_status;
    }

    public void setReturn_order_status(int return_order_status) {
        this.return_order_status = return_order_status;
    }
}
