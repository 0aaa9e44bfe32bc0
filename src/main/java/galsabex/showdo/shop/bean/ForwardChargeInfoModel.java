/*
 * Holds one product's freight line: identity, image, name, type, price, sales count, per-item
 * freight and two totals. Every amount is kept as text exactly as supplied, and the class does no
 * arithmetic, so the totals are only as correct as whatever filled them. Instances are built
 * either empty and then filled through setters, or in one step through the nine-argument
 * constructor.
 */
package galsabex.showdo.shop.bean;

public class ForwardChargeInfoModel {
	/**
	 * 商品id
	 */
	private String product_id;
	/**
	 * 商品头像
	 */
	private String product_head_image;
	/**
	 * 商品名称
	 */
	private String product_name;
	/**
	 * 商品类别
	 */
	private String product_type;
	/**
	 * 商品价格
	 */
	private String price;
	/**
	 * 商品销量
	 */
	private int sales_count;
	/**
	 * 运费
	 */
	private String forward_charge;
	/**
	 * 销量合計
	 */
	private String sales_total;
	/**
	 * 运费合計
	 */
	private String forward_total;

	/**
	 * Leaves every String field null and sales_count at 0 until setters run.
	 */
	public ForwardChargeInfoModel() {

	}

	/**
	 * Assigns each argument to the field of the same name; eight of the nine are Strings, so
	 * swapping two of them still compiles and the argument order must be checked by hand.
	 */
	public ForwardChargeInfoModel(String product_id, String product_head_image, String product_name, String product_type, String price, int sales_count, String forward_charge, String sales_total, String forward_total) {
		this.product_id = product_id;
		this.product_head_image = product_head_image;
		this.product_name = product_name;
		this.product_type = product_type;
		this.price = price;
		this.sales_count = sales_count;
		this.forward_charge = forward_charge;
		this.sales_total = sales_total;
		this.forward_total = forward_total;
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

	public String getProduct_type() {
		return product_type;
	}

	public void setProduct_type(String product_type) {
		this.product_type = product_type;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public int getSales_count() {
		return sales_count;
	}

	public void setSales_count(int sales_count) {
		this.sales_count = sales_count;
	}

	public String getForward_charge() {
		return forward_charge;
	}

	public void setForward_charge(String forward_charge) {
		this.forward_charge = forward_charge;
	}

	/**
	 * sales_total and forward_total are stored values, not computed ones; changing price,
	 * sales_count or forward_charge afterwards leaves them as they were.
	 */
	public String getSales_total() {
		return sales_total;
	}

	public void setSales_total(String sales_total) {
		this.sales_total = sales_total;
	}

	public String getForward_total() {
		return forward_total;
	}

	public void setForward_total(String forward_total) {
		this.forward_total = forward_total;
	}

}
