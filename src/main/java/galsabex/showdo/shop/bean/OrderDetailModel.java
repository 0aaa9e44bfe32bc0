/*
 * Holds one order line for display and checkout: product identity, image, name, type, count,
 * prices and freight, plus availability flags. Amounts arrive as Strings except spike_price, which
 * is a double, so they can be compared or added only after parsing. The seven-argument constructor
 * fills only the display fields; product_id, the flags and the two per-product totals stay at
 * their defaults until their setters run.
 */
package galsabex.showdo.shop.bean;

public class OrderDetailModel {
	/**
	 * 商品头像
	 */
	private String product_head_image;
	/**
	 * 商品名称
	 */
	private String product_name;
	/**
	 * 銷售數量
	 */
	private int total_count;
	/**
	 * 运费
	 */
	private String forward_charge;
	/**
	 * 商品类别
	 */
	private String product_type;
	/**
	 * 商品价格
	 */
	private String product_price;
	/**
	 * 秒殺價格
	 */
	private double spike_price;
	/**
	 * 商品id
	 */
	private String product_id;
	/**
	 * 是否仍在銷售阶段 1是 2否
	 */
	private int is_on_market;
	/**
	 * 库存是否足夠 1是/足够 2否/不足
	 */
	private int stock_enough;
	/**
	 * 是否秒殺
	 */
	private String is_spike;
	/**
	 * 商品合计
	 */
	private String product_total_count;
	/**
	 * 商品单品运费
	 */
	private String product_forward_charge;

	/**
	 * Product total kept as text; nothing here derives it from price and count.
	 */
	public String getProduct_total_count() {
		return product_total_count;
	}

	public void setProduct_total_count(String product_total_count) {
		this.product_total_count = product_total_count;
	}

	public String getProduct_forward_charge() {
		return product_forward_charge;
	}

	public void setProduct_forward_charge(String product_forward_charge) {
		this.product_forward_charge = product_forward_charge;
	}

	/**
	 * Unlike the int flags, is_spike is a String, so its value must be matched as text.
	 */
	public String getIs_spike() {
		return is_spike;
	}

	public void setIs_spike(String is_spike) {
		this.is_spike = is_spike;
	}

	/**
	 * After this call product_id, is_spike, product_total_count and product_forward_charge are
	 * null, and is_on_market and stock_enough are 0.
	 */
	public OrderDetailModel(String product_head_image, String product_name, int total_count, String forward_charge, String product_type, String product_price, double spike_price) {
		super();
		this.product_head_image = product_head_image;
		this.product_name = product_name;
		this.total_count = total_count;
		this.forward_charge = forward_charge;
		this.product_type = product_type;
		this.product_price = product_price;
		this.spike_price = spike_price;
	}

	public OrderDetailModel() {

	}

	/**
	 * 1 means still on sale and 2 means not; the default 0 of an unset field is neither.
	 */
	public int getIs_on_market() {
		return is_on_market;
	}

	public void setIs_on_market(int is_on_market) {
		this.is_on_market = is_on_market;
	}

	/**
	 * 1 means stock is enough and 2 means it is short; an unset value of 0 fits neither case.
	 */
	public int getStock_enough() {
		return stock_enough;
	}

	public void setStock_enough(int stock_enough) {
		this.stock_enough = stock_enough;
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

	public int getTotal_count() {
		return total_count;
	}

	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

	public String getForward_charge() {
		return forward_charge;
	}

	public void setForward_charge(String forward_charge) {
		this.forward_charge = forward_charge;
	}

	public String getProduct_type() {
		return product_type;
	}

	public void setProduct_type(String product_type) {
		this.product_type = product_type;
	}

	public String getProduct_price() {
		return product_price;
	}

	public void setProduct_price(String product_price) {
		this.product_price = product_price;
	}

	/**
	 * Returns 0.0 when never set, which cannot be told apart from a real zero price.
	 */
	public double getSpike_price() {
		return spike_price;
	}

	public void setSpike_price(double spike_price) {
		this.spike_price = spike_price;
	}

}
