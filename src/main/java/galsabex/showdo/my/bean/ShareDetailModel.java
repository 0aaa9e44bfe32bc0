/*
 * Holds sales details for one product, with every value kept as a String, including the price, the
 * count and the totals, so no numeric parsing or rounding takes place in this class.
 */
package galsabex.showdo.my.bean;

public class ShareDetailModel {
    private String product_id;
    private String product_head_image;
    private String product_name;
    private String product_type;
    /**
     * The price, sales count and totals are Strings, so callers must parse them before doing any
     * arithmetic, and text that is not a number is stored without an error.
     */
    private String product_price;
    private String sales_count;
    private String sales_total_price;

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

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public String getSales_count() {
        return sales_count;
    }

    public void setSales_count(String sales_count) {
        this.sales_count = sales_count;
    }

    public String getSales_total_price() {
        return sales_total_price;
    }

    public void setSales_total_price(String sales_total_price) {
        this.sales_total_price = sales_total_price;
    }

    /**
     * These accessors come before the forward_total_price declaration at the end of the class,
     * which Java permits.
     */
    public String getForward_total_price() {
        return forward_total_price;
    }

    public void setForward_total_price(String forward_total_price) {
        this.forward_total_price = forward_total_price;
    }

    private String forward_total_price;
}
