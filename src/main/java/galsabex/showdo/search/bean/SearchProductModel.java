/*
 * Holds one product as typed values: the price as a float, the message and play counts as ints,
 * and the id, image and name as strings, with a getter and setter for each.
 */
package galsabex.showdo.search.bean;

public class SearchProductModel {
    /**
     * A float price can round; for example, 0.1f is stored as the nearest binary float, so an
     * exact money display needs formatting.
     */
    private float price;
    private String product_id;
    private String product_image;
    /**
     * Both count fields default to 0 when they are never set.
     */
    private int product_message_count;
    private String product_name;
    private int product_play_count;

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public int getProduct_message_count() {
        return product_message_count;
    }

    public void setProduct_message_count(int product_message_count) {
        this.product_message_count = product_message_count;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getProduct_play_count() {
        return product_play_count;
    }

    public void setProduct_play_count(int product_play_count) {
        this.product_play_count = product_play_count;
    }
}
