/*
 * Holds one product's display values for a sharing list: id, name, images, minimum price,
 * forwarding charge and count, latest date, and sale and play counts, with plain get and set pairs
 * and no logic.
 */
package galsabex.showdo.my.bean;

/**
 * Only the implicit no-argument constructor exists, so each field starts as null, 0 or 0L and is
 * filled through its setter.
 */
public class IWantShareModel {
    private String product_id;
    private String product_name;
    private String product_head_image;
    /**
     * Price and charge are kept as text, so they keep whatever formatting they were given and must
     * be parsed before any sum or comparison.
     */
    private String min_price;
    private String forward_charge;
    /**
     * forward_count is the only int counter here, while total_sale_count and video_play_count are
     * Strings. Code that treats all three alike needs a parse step for the last two.
     */
    private int forward_count;
    /**
     * A long, unlike the text fields around it; this class does not fix its unit or epoch.
     */
    private long product_latest_date;
    private String header_image_32;
    private String total_sale_count;
    private String video_play_count;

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

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getForward_charge() {
        return forward_charge;
    }

    public void setForward_charge(String forward_charge) {
        this.forward_charge = forward_charge;
    }

    public int getForward_count() {
        return forward_count;
    }

    public void setForward_count(int forward_count) {
        this.forward_count = forward_count;
    }

    public long getProduct_latest_date() {
        return product_latest_date;
    }

    public void setProduct_latest_date(long product_latest_date) {
        this.product_latest_date = product_latest_date;
    }

    public String getHeader_image_32() {
        return header_image_32;
    }

    public void setHeader_image_32(String header_image_32) {
        this.header_image_32 = header_image_32;
    }

    public String getTotal_sale_count() {
        return total_sale_count;
    }

    public void setTotal_sale_count(String total_sale_count) {
        this.total_sale_count = total_sale_count;
    }

    public String getVideo_play_count() {
        return video_play_count;
    }

    public void setVideo_play_count(String video_play_count) {
        this.video_play_count = video_play_count;
    }
}
