/*
 * Describes one product line inside an order's detail: id, image, name, quantity, type, price and
 * stock, sale and comment states, plus a flash-sale price and flag. It is built through its single
 * constructor and then read or adjusted with getters and setters.
 */
package galsabex.showdo.my.bean;

/**
 * 我的订单    订单详情商品
 */
public class MyOrderDetailModel {
    private int product_id;  //商品ID
    private String product_head_image;//商品头图
    private String product_name; //商品名称
    private int total_count; //商品数量
    private String product_type; // 商品类型
    /**
     * Price is a String, while spike_price below is a double, so arithmetic across the two needs a
     * parse first.
     */
    private String product_price; //商品价格
    /**
     * Not a constructor parameter: it is filled only by setProduct_stock and is null until then.
     */
    private String product_stock; //商品库存
    /**
     * These int states take whatever the constructor or setters pass; no range is checked.
     */
    private int is_on_market;//商品销售状态
    private int stock_enough;//库存是否足够
    private int is_comment; //是否已评论

    /**
     * Stored as a double, so amounts such as 0.1 are held only approximately.
     */
    private double spike_price;//秒杀价格
    private String is_spike;//是否秒杀

    public String getIs_spike() {
        return is_spike;
    }

    public void setIs_spike(String is_spike) {
        this.is_spike = is_spike;
    }

    public String getProduct_stock() {
        return product_stock;
    }

    public void setProduct_stock(String product_stock) {
        this.product_stock = product_stock;
    }

    /**
     * The only constructor, so every instance needs all eleven values; the three int states sit
     * between price and the spike fields, and since they share a type, swapping two of them still
     * compiles silently.
     */
    public MyOrderDetailModel(int product_id, String product_head_image, String product_name, int total_count, String product_type, String product_price, int is_on_market, int stock_enough, int is_comment, double spike_price, String is_spike) {
        this.product_id = product_id;
        this.product_head_image = product_head_image;
        this.product_name = product_name;
        this.total_count = total_count;
        this.product_type = product_type;
        this.product_price = product_price;
        this.is_on_market = is_on_market;
        this.stock_enough = stock_enough;
        this.is_comment = is_comment;
        this.spike_price = spike_price;

        this.is_spike = is_spike;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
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

    public int getIs_on_market() {
        return is_on_market;
    }

    public void setIs_on_market(int is_on_market) {
        this.is_on_market = is_on_market;
    }

    public int getStock_enough() {
        return stock_enough;
    }

    public void setStock_enough(int stock_enough) {
        this.stock_enough = stock_enough;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public double getSpike_price() {
        return spike_price;
    }

    public void setSpike_price(double spike_price) {
        this.spike_price = spike_price;
    }
}
