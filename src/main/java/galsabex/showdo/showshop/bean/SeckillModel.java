/*
 * Holds one sale entry as plain data. The product id, head image, name, stock, normal price and a
 * separate spike price are kept as strings, and the spike window's begin and end are kept as
 * longs. Each field has only a getter and a setter with no checks, so values come back exactly as
 * set: unset strings read as null and unset times as 0.
 */
package galsabex.showdo.showshop.bean;

public class SeckillModel {
    private String product_id;
    private String product_head_image;
    private String product_name;
    /**
     * Stock is a String, not a number, so any arithmetic or comparison on it needs parsing first.
     */
    private String stock;
    private String product_price;
    private String spike_price;

    /**
     * Begin and end are set independently, and nothing here keeps begin before end.
     */
    private long spike_begintime;
    private long spike_endtime;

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

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public String getSpike_price() {
        return spike_price;
    }

    public void setSpike_price(String spike_price) {
        this.spike_price = spike_price;
    }

    public long getSpike_begintime() {
        return spike_begintime;
    }

    public void setSpike_begintime(long spike_begintime) {
        this.spike_begintime = spike_begintime;
    }

    public long getSpike_endtime() {
        return spike_endtime;
    }

    public void setSpike_endtime(long spike_endtime) {
        this.spike_endtime = spike_endtime;
    }
}
