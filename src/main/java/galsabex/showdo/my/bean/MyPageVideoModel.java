/*
 * Holds the figures for one shared product video: view, forward, sale and play counts, price and
 * commission amounts, status, and cover data. The amounts use three types: String for the price,
 * double for the total and forward price, and float for the commission. Code that combines amounts
 * must convert each one first. Nothing here goes beyond field access.
 */
package galsabex.showdo.my.bean;

public class MyPageVideoModel {
	private int forward_count;  //转发次数
	/**
	 * This count is text, unlike the int counts around it.
	 */
	private String product_views_count;  //参与人数
	private String product_id;  //商品Id
	/**
	 * Stored as a raw long; no unit is fixed here.
	 */
	private long publish_date;  //分享时间
	private String product_head_image;  //商品封面
	private String product_name;  //商品名称
	private int total_sale_count;  //销售件数
	private int video_play_count;  //视频播放次数
	/**
	 * Doubles keep more precision than the float commission. In a mixed sum, Java widens the float
	 * to double, never the reverse.
	 */
	private double product_total;   // 预计全部佣金
	/**
	 * Any int is accepted; no set of status values is checked here.
	 */
	private int status;   // 分享状态
	private double forward_price;  //成交金额
	private float product_commission;  //商品佣金
	/**
	 * play_time and product_price are text with no initializer, so they are null until set and
	 * callers should check for null before using them.
	 */
	private String play_time;

	private String product_price;

	public String getProduct_views_count() {
		return product_views_count;
	}

	public void setProduct_views_count(String product_views_count) {
		this.product_views_count = product_views_count;
	}

	public long getPublish_date() {
		return publish_date;
	}

	public void setPublish_date(long publish_date) {
		this.publish_date = publish_date;
	}

	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public String getProduct_head_image() {
		return product_head_image;
	}

	public void setProduct_head_image(String product_head_image) {
		this.product_head_image = product_head_image;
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

	public int getForward_count() {
		return forward_count;
	}

	public void setForward_count(int forward_count) {
		this.forward_count = forward_count;
	}

	public int getTotal_sale_count() {
		return total_sale_count;
	}

	public void setTotal_sale_count(int total_sale_count) {
		this.total_sale_count = total_sale_count;
	}

	public int getVideo_play_count() {
		return video_play_count;
	}

	public void setVideo_play_count(int video_play_count) {
		this.video_play_count = video_play_count;
	}

	public float getProduct_commission() {
		return product_commission;
	}

	public void setProduct_commission(float product_commission) {
		this.product_commission = product_commission;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public double getProduct_total() {
		return product_total;
	}

	public void setProduct_total(double product_total) {
		this.product_total = product_total;
	}

	public String getPlay_time() {
		return play_time;
	}

	public void setPlay_time(String play_time) {
		this.play_time = play_time;
	}

	public double getForward_price() {
		return forward_price;
	}

	public void setForward_price(double forward_price) {
		this.forward_price = forward_price;
	}
}
