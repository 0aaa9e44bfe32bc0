/*
 * Carries one entry of a main-page listing with identifiers, display fields and counters. Fields
 * are plain values with matching getters and setters and no validation or derived state. Numeric
 * fields are ints that default to 0, and text fields are Strings that default to null when the
 * data omits them.
 */
package galsabex.showdo.my.bean;

public class MainPageAllModel {
    /**
     * Both id and type default to 0, so an entry whose data lacks them looks the same as one that
     * sends 0.
     */
    private int id;
    private int type;
    private String name;
    private String head_img;
    /**
     * The price stays a String, so it keeps whatever format the source sends and needs parsing
     * before any arithmetic.
     */
    private String min_price;
    private int video_play_count;
    /**
     * The date is kept as raw text. No parsing or time zone handling happens here.
     */
    private String publish_date;
    /**
     * The status is an int stored as given. Its values are not checked or mapped in this class.
     */
    private int status;
    private String video;
    private String product_category;
    /**
     * Both totals are ints and read 0 when absent.
     */
    private int product_total;
    private int comment_count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public int getVideo_play_count() {
        return video_play_count;
    }

    public void setVideo_play_count(int video_play_count) {
        this.video_play_count = video_play_count;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getProduct_category() {
        return product_category;
    }

    public void setProduct_category(String product_category) {
        this.product_category = product_category;
    }

    public int getProduct_total() {
        return product_total;
    }

    public void setProduct_total(int product_total) {
        this.product_total = product_total;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }
}
