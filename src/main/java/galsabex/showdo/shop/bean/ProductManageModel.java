/*
 * Holds one product row for a product management list: status, identity, publish date, lowest
 * price, sales, stock, freight, links and a lock flag. Prices and freight are mostly Strings, but
 * product_forward_price is a float kept separately from forward_charge, and nothing here keeps the
 * two in step. The eleven-argument constructor fills everything except status and
 * product_forward_price, which stay 0 until their setters run.
 */
package galsabex.showdo.shop.bean;

public class ProductManageModel {
	/**
	 * 1 审核中 2上架 3下架
	 */
	private int status;
	/**
	 * 商品头像
	 */
	private String product_head_image;
	/**
	 * 商品名称
	 */
	private String product_name;
	/**
	 * 商品id
	 */
	private int product_id;
	/**
	 * 发布日期
	 */
	private String publish_date;
	/**
	 * 最小价格
	 */
	private String min_price;

	/**
	 * 销量
	 */
	private int sales;
	/**
	 * 库存
	 */
	private int stock;
	/**
	 * 运费
	 */
	private String forward_charge;
	/**
	 * html
	 */
	private String html5_url;
	/**
	 * 图文
	 */
	private String product_description;

	/**
	 * Freight as a float, independent of the String forward_charge; it reads 0.0 while unset.
	 */
	private float product_forward_price;

	public float getProduct_forward_price() {
		return product_forward_price;
	}

	public void setProduct_forward_price(float product_forward_price) {
		this.product_forward_price = product_forward_price;
	}

	/**
	 * 商品是否已锁定 0：否，1：是
	 */
	private int is_locking;

	/**
	 * Leaves Strings null and all numbers 0, so status is 0 and is_locking is 0 (not locked) until
	 * set.
	 */
	public ProductManageModel() {

	}

	/**
	 * Argument order differs from field declaration order and leaves out status; with Strings and
	 * ints side by side, a swapped argument of the same type still compiles.
	 */
	public ProductManageModel(String product_head_image, String product_name,
			int product_id, String publish_date, String min_price, int sales,
			int stock, String forward_charge, String html5_url,
			String product_description, int is_locking) {
		super();
		this.product_head_image = product_head_image;
		this.product_name = product_name;
		this.product_id = product_id;
		this.publish_date = publish_date;
		this.min_price = min_price;
		this.sales = sales;
		this.stock = stock;
		this.forward_charge = forward_charge;
		this.html5_url = html5_url;
		this.product_description = product_description;
		this.is_locking = is_locking;
	}

	/**
	 * 1 is under review, 2 listed, 3 delisted; 0 from an unset field is none of these.
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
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

	public int getProduct_id() {
		return product_id;
	}

	public void setProduct_id(int product_id) {
		this.product_id = product_id;
	}

	public String getPublish_date() {
		return publish_date;
	}

	public void setPublish_date(String publish_date) {
		this.publish_date = publish_date;
	}

	/**
	 * Lowest price kept as text, so numeric sorting or comparison needs parsing first.
	 */
	public String getMin_price() {
		return min_price;
	}

	public void setMin_price(String min_price) {
		this.min_price = min_price;
	}

	public int getSales() {
		return sales;
	}

	public void setSales(int sales) {
		this.sales = sales;
	}

	public int getStock() {
		return stock;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public String getForward_charge() {
		return forward_charge;
	}

	public void setForward_charge(String forward_charge) {
		this.forward_charge = forward_charge;
	}

	public String getHtml5_url() {
		return html5_url;
	}

	public void setHtml5_url(String html5_url) {
		this.html5_url = html5_url;
	}

	public String getProduct_description() {
		return product_description;
	}

	public void setProduct_description(String product_description) {
		this.product_description = product_description;
	}

	/**
	 * 0 means not locked and 1 means locked, so an unset field reads as unlocked.
	 */
	public int getIs_locking() {
		return is_locking;
	}

	public void setIs_locking(int is_locking) {
		this.is_locking = is_locking;
	}

}
