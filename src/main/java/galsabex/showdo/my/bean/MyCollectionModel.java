/*
 * Holds one favorited product entry: id, dates, video and image, name and price, play count,
 * favorite type and date, collect flag, status, a product total and a type, with get and set pairs
 * and no logic.
 */
package galsabex.showdo.my.bean;

/**
 * Only the implicit no-argument constructor exists, so every int reads 0, each long 0L and each
 * String null until its setter runs.
 */
public class MyCollectionModel {
    /**
     * product_id is an int here, whereas IWantShareModel in the same package keeps its product_id
     * as a String. Moving an id between the two needs a conversion.
     */
    private int product_id;
    /**
     * publish_date and fav_date are longs, and no unit or epoch is fixed in this class.
     */
    private long publish_date;
    private String product_video;
    private String product_head_image;
    private String product_name;
    private String min_price;
    private int video_play_count;
    private long fav_date;
    /**
     * fav_type, is_collect, status and type are plain ints with no range checked here; a setter
     * stores any value it is given.
     */
    private int fav_type;
    private int is_collect;
    private int status;
    private int product_total;
    /**
     * type is separate from fav_type; neither accessor reads or changes the other.
     */
    private int type;
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }

    public long getPublish_date() {
        return publish_date;
    }
    public void setPublish_date(long publish_date) {
        this.publish_date = publish_date;
    }
    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getProduct_video() {
        return product_video;
    }

    public void setProduct_video(String product_video) {
        this.product_video = product_video;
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

    public long getFav_date() {
        return fav_date;
    }

    public void setFav_date(long fav_date) {
        this.fav_date = fav_date;
    }

    public int getFav_type() {
        return fav_type;
    }

    public void setFav_type(int fav_type) {
        this.fav_type = fav_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The is_collect getter and setter are split by the product_total pair, which has no effect on
     * behavior.
     */
    public int getIs_collect() {
        return is_collect;
    }

    public int getProduct_total() {
        return product_total;
    }

    public void setProduct_total(int product_total) {
        this.product_total = product_total;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }
}
