/*
 * Holds one video or product entry for another user's page, with a no-argument constructor for
 * field-by-field filling and a six-argument constructor for direct creation. Apart from the
 * constructors, every member is a plain getter or setter.
 */
package galsabex.showdo.my.bean;

public class OtherPageVideoModel {
    private String product_id;
    private String product_name;
    private String head_image;
    private long create_date;
    private int forward_count;
    /**
     * The price is a float, so a decimal such as 0.1 is stored as the nearest binary value, not
     * exactly.
     */
    private float product_price;
    private int video_play_count;

    public OtherPageVideoModel() {
    }

    /**
     * Sets six fields, but product_price and video_play_count are not among them, so they keep
     * their defaults of 0.0f and 0 until their setters are called.
     */
    public OtherPageVideoModel(String product_id, String product_name, String head_image, long create_date, int forward_count,  int total_sale_count) {
        this.product_id = product_id;
        this.product_name = product_name;
        this.head_image = head_image;
        this.create_date = create_date;
        this.forward_count = forward_count;
        this.total_sale_count = total_sale_count;
    }

    /**
     * This field is declared after the constructor that writes it; Java allows that because fields
     * are set up before the constructor body runs.
     */
    private int total_sale_count;

    public int getTotal_sale_count() {
        return total_sale_count;
    }

    public void setTotal_sale_count(int total_sale_count) {
        this.total_sale_count = total_sale_count;
    }

    public float getProduct_price() {
        return product_price;
    }

    public void setProduct_price(float product_price) {
        this.product_price = product_price;
    }

    public int getVideo_play_count() {
        return video_play_count;
    }

    public void setVideo_play_count(int video_play_count) {
        this.video_play_count = video_play_count;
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

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public long getCreate_date() {
        return create_date;
    }

    public void setCreate_date(long create_date) {
        this.create_date = create_date;
    }

    public int getForward_count() {
        return forward_count;
    }

    public void setForward_count(int forward_count) {
        this.forward_count = forward_count;
    }
}
