/*
 * Holds one product's detail as a serializable bean: a numeric code and message, seller fields,
 * prices, media addresses, counters, a market flag and nested lists of comments, images and types.
 * Every field is read and written through its own getter and setter, with no checks on the values.
 * Most prices are kept as strings, while the two forward prices are floats. The image and type
 * lists start empty, whereas the comment list and every string field start null until a setter
 * assigns them.
 */
package galsabex.showdo.product.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.common.Utils;

/**
 * Serializing an instance also serializes the three lists, so their CommentsModel, ProductImgModel
 * and ProductTypeModel elements must be serializable as well, or writing the object throws
 * NotSerializableException.
 */
public class ProductDetailModel implements Serializable {
	/**
	 * Numeric code paired with message; like the other int counters it reads 0 until its setter is
	 * called.
	 */
	private int code;
	private String message;
	private String user_id;
	private String nick_name;
	private String seller_level;
	private String product_name;
	private String header_image;
	private String header_image_32;
	private String product_delivery_price;
	private String product_description;
	private String max_price;
	private String min_price;
	private String forward_total_money;
	/**
	 * Unlike max_price and min_price, the forward prices are primitive floats, so they default to
	 * 0.0 and can never be null.
	 */
	private float max_forward_price;
	private float min_forward_price;
	private String forward_charge;
	private String product_id;
	private int comment_count;
	private int forward_count;
	private int is_faved;
	private String product_video;
	private String localtion;
	/**
	 * Boxed Boolean, so it stays null until setIs_on_market is called, and unboxing it then, for
	 * example in an if test, throws NullPointerException.
	 */
	private Boolean is_on_market;
	private String publish_date;
	private int sale_count;
	private int video_play_count;
	private String avatar;
	/**
	 * The numeric type id and system_type_name are set independently and never checked against
	 * each other.
	 */
	private int system_type_id;
	private String system_type_name;

	public String getHeader_image_32() {
		return this.header_image_32;
	}

	public void setHeader_image_32(final String header_image_32) {
		this.header_image_32 = header_image_32;
	}

	/**
	 * No initializer, so getNew_comments returns null until a list is set; callers must check for
	 * null before iterating.
	 */
	private List<CommentsModel> new_comments;

	public List<CommentsModel> getNew_comments() {
		return new_comments;
	}

	public void setNew_comments(final List<CommentsModel> new_comments) {
		this.new_comments = new_comments;
	}

	/**
	 * Both lists start empty, so their getters return a non-null list unless a setter assigns
	 * null; the getters hand out the live list, so a caller adding to it changes this model.
	 */
	private List<ProductImgModel> product_image = new ArrayList<ProductImgModel>();
	private List<ProductTypeModel> product_type = new ArrayList<ProductTypeModel>();

	public int getCode() {
		return this.code;
	}

	public void setCode(final int code) {
		this.code = code;
	}

	public String getMessage() {
		return this.message;
	}

	public void setMessage(final String message) {
		this.message = message;
	}

	public String getUser_id() {
		return this.user_id;
	}

	public void setUser_id(final String user_id) {
		this.user_id = user_id;
	}

	public String getNick_name() {
		// Passes the stored name through Utils.getStringWithoutN instead of returning it directly,
		// so the value read back may differ from what setNick_name stored.
		return Utils.getStringWithoutN(this.nick_name);
	}

	public void setNick_name(final String nick_name) {
		this.nick_name = nick_name;
	}

	public String getSeller_level() {
		return this.seller_level;
	}

	public void setSeller_level(final String seller_level) {
		this.seller_level = seller_level;
	}

	public String getProduct_name() {
		return this.product_name;
	}

	public void setProduct_name(final String product_name) {
		this.product_name = product_name;
	}

	public String getHeader_image() {
		return this.header_image;
	}

	public void setHeader_image(final String header_image) {
		this.header_image = header_image;
	}

	public String getAvatar() {
		return this.avatar;
	}

	public float getMin_forward_price() {
		return this.min_forward_price;
	}

	public void setMin_forward_price(final float min_forward_price) {
		this.min_forward_price = min_forward_price;
	}

	public float getMax_forward_price() {
		return this.max_forward_price;
	}

	public void setMax_forward_price(final float max_forward_price) {
		this.max_forward_price = max_forward_price;
	}

	public void setAvatar(final String avatar) {
		this.avatar = avatar;
	}

	public int getSale_count() {
		return this.sale_count;
	}

	public void setSale_count(final int sale_count) {
		this.sale_count = sale_count;
	}

	public String getPublish_date() {
		return this.publish_date;
	}

	public void setPublish_date(final String publish_date) {
		this.publish_date = publish_date;
	}

	public String getProduct_delivery_price() {
		return this.product_delivery_price;
	}

	public void setProduct_delivery_price(final String product_delivery_price) {
		this.product_delivery_price = product_delivery_price;
	}

	public String getProduct_description() {
		return this.product_description;
	}

	public void setProduct_description(final String product_description) {
		this.product_description = product_description;
	}

	public String getMax_price() {
		return this.max_price;
	}

	public void setMax_price(final String max_price) {
		this.max_price = max_price;
	}

	public String getMin_price() {
		return this.min_price;
	}

	public void setMin_price(final String min_price) {
		this.min_price = min_price;
	}

	public void setForward_total_money(final String forward_total_money) {
		this.forward_total_money = forward_total_money;
	}

	public int getComment_count() {
		return this.comment_count;
	}

	public void setComment_count(final int comment_count) {
		this.comment_count = comment_count;
	}

	public String getLocaltion() {
		return this.localtion;
	}

	public void setLocaltion(final String localtion) {
		this.localtion = localtion;
	}

	public int getForward_count() {
		return this.forward_count;
	}

	public void setForward_count(final int forward_count) {
		this.forward_count = forward_count;
	}

	public List<ProductImgModel> getProduct_image() {
		return this.product_image;
	}

	public void setProduct_image(final List<ProductImgModel> product_image) {
		this.product_image = product_image;
	}

	/**
	 * Returns the same field as getIs_on_market, including null when it was never set.
	 */
	public Boolean is_on_market() {
		return this.is_on_market;
	}

	public String getProduct_video() {
		return this.product_video;
	}

	public void setProduct_video(final String product_video) {
		this.product_video = product_video;
	}

	public String getProduct_id() {
		return this.product_id;
	}

	public void setProduct_id(final String product_id) {
		this.product_id = product_id;
	}

	public List<ProductTypeModel> getProduct_type() {
		return this.product_type;
	}

	public void setProduct_type(final List<ProductTypeModel> product_type) {
		this.product_type = product_type;
	}

	public String getForward_total_money() {
		return this.forward_total_money;
	}

	public int getIs_faved() {
		return this.is_faved;
	}

	public void setIs_faved(final int is_faved) {
		this.is_faved = is_faved;
	}

	public String getForward_charge() {
		return this.forward_charge;
	}

	public void setForward_charge(final String forward_charge) {
		this.forward_charge = forward_charge;
	}

	public int getSystem_type_id() {
		return this.system_type_id;
	}

	public void setSystem_type_id(final int system_type_id) {
		this.system_type_id = system_type_id;
	}

	public String getSystem_type_name() {
		return this.system_type_name;
	}

	public void setSystem_type_name(final String system_type_name) {
		this.system_type_name = system_type_name;
	}

	public int getVideo_play_count() {
		return this.video_play_count;
	}

	public void setVideo_play_count(final int video_play_count) {
		this.video_play_count = video_play_count;
	}

	public Boolean getIs_on_market() {
		return this.is_on_market;
	}

	public void setIs_on_market(final Boolean is_on_market) {
		this.is_on_market = is_on_market;
	}

}
