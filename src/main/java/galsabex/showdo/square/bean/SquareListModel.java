/*
 * Holds one product for a product list: an id, a name, an image url and two prices kept as
 * doubles.
 */
package galsabex.showdo.square.bean;

/**
 * 秀豆商场商品列表数据
 */
public class SquareListModel {
    private String product_id; //秀豆商品id
    private String product_name;//秀豆商品名称
    private String product_head_image;//秀豆商品图片url地址

    /**
     * Stored as a double, so binary rounding applies: 0.1 + 0.2 sums to 0.30000000000000004, and
     * values must be rounded when formatted for display.
     */
    private double forward_charge; //秀豆商品会员费用
    private double min_price; //秀豆商品最低普通购买费用

    /**
     * Leaves both prices at 0.0 and the strings null until they are set.
     */
    public SquareListModel() {
        super();
    }

    /**
     * The argument order is id, name, image, forward_charge, min_price. Swapping the last two
     * doubles still compiles, so check the order at each call site.
     */
    public SquareListModel(String product_id, String product_name, String product_head_image, double forward_charge, double min_price) {
        this.product_id = product_id;
        this.product_name = product_name;
        this.product_head_image = product_head_image;
        this.forward_charge = forward_charge;
        this.min_price = min_price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_head_image() {
        return product_head_image;
    }

    public void setProduct_head_image(String product_head_image) {
        this.product_head_image = product_head_image;
    }

    public double getForward_charge() {
        return forward_charge;
    }

    public void setForward_charge(double forward_charge) {
        this.forward_charge = forward_charge;
    }

    public double getMin_price() {
        return min_price;
    }

    public void setMin_price(double min_price) {
        this.min_price = min_price;
    }
}
