/*
 * Describes one product behind a share link: id, image, name, lowest price, rebate, freight and
 * order record. Amounts are boxed Double, so any of them may be null, and the only constructor
 * takes all seven values at once.
 */
package galsabex.showdo.shop.bean;

/**
 * 推广链接商品列表
 */
public class ShareUserProductListModel {

    /**商品id*/
    private String product_id;
    /**商品图片*/
    private String product_head_image;
    /**商品名称*/
    private String product_name;
    /**商品最小价格*/
    private Double min_price;
    /**用户返点最低金额*/
    private Double forward_money;
    /**运费*/
    private Double forward_charge;
    /**下单记录*/
    private  String order_data;

    /**
     * Three Double arguments sit side by side (min_price, forward_money, forward_charge), so
     * passing them in the wrong order compiles without warning. There is no no-arg constructor, so
     * code that needs one cannot build this class.
     */
    public ShareUserProductListModel(String product_id, String product_head_image, String product_name,Double min_price, Double forward_money, Double forward_charge,String order_data) {
        this.product_id = product_id;
        this.product_head_image = product_head_image;
        this.product_name = product_name;
        this.min_price = min_price;
        this.forward_money = forward_money;
        this.forward_charge = forward_charge;
        this.order_data = order_data;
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

    /**
     * May return null; unboxing it into a double, for example in arithmetic, throws
     * NullPointerException.
     */
    public Double getMin_price() {
        return min_price;
    }

    public void setMin_price(Double min_price) {
        this.min_price = min_price;
    }

    public Double getForward_money() {
        return forward_money;
    }

    public void setForward_money(Double forward_money) {
        this.forward_money = forward_money;
    }

    public Double getForward_charge() {
        return forward_charge;
    }

    public void setForward_charge(Double forward_charge) {
        this.forward_charge = forward_charge;
    }

    /**
     * Order record kept as a String exactly as supplied.
     */
    public String getOrder_data() {
        return order_data;
    }

    public void setOrder_data(String order_data) {
        this.order_data = order_data;
    }
}
