/*
 * Holds one product item in an order list, with a plain getter and setter for each of its nine
 * fields and the implicit no-argument constructor.
 */
package galsabex.showdo.my.bean;

/**
 * 我的订单   商品item
 */
public class MyOrderModelProduct {
    /**
     * product_id is a String here, whereas MyOrderDetailModel keeps it as an int, so moving ids
     * between them needs a conversion.
     */
    private String product_id;
    private String product_head_image;
    private String product_name;
    private int total_count;
    private String product_type;
    /**
     * A float price carries about seven significant digits, so large or precise amounts round.
     */
    private float product_price;
    /**
     * The stock flag is named product_stock_enough here; the detail model calls the same idea
     * stock_enough.
     */
    private int product_stock_enough;
    private int is_comment; //是否已评论
    private int is_on_market;//商品销售状态

    public int getIs_on_market() {
        return is_on_market;
    }

    public void setIs_on_market(int is_on_market) {
        this.is_on_market = is_on_market;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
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

    public float getProduct_price() {
        return product_price;
    }

    public void setProduct_price(float product_price) {
        this.product_price = product_price;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public int getProduct_stock_enough() {
        return product_stock_enough;
    }

    public void setProduct_stock_enough(int product_stock_enough) {
        this.product_stock_enough = product_stock_enough;
    }
}
