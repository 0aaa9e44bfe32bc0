/*
 * Holds one item for another user's page: product identity and media, counts, a type code and two
 * timestamps, each with a getter and setter that store and return the value as given.
 */
package galsabex.showdo.my.bean;

public class OtherPageShareModel {
    /**
     * fav_date and publish_date are longs, passed through with no unit conversion or formatting in
     * this class.
     */
    private long fav_date;
    private String product_id;
    private String product_name;
    private String product_head_image;
    private int forward_count;
    /**
     * The type code is an int that is neither checked nor mapped here; callers decide what each
     * value means.
     */
    private int type;
    private long publish_date;
    private String product_video;
    /**
     * An int, so a value above Integer.MAX_VALUE cannot be stored here.
     */
    private int video_play_count;

    public long getFav_date() {
        return fav_date;
    }

    public void setFav_date(long fav_date) {
        this.fav_date = fav_date;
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

    public int getForward_count() {
        return forward_count;
    }

    public void setForward_count(int forward_count) {
        this.forward_count = forward_count;
    }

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

    public String getProduct_video() {
        return product_video;
    }

    public void setProduct_video(String product_video) {
        this.product_video = product_video;
    }

    public int getVideo_play_count() {
        return video_play_count;
    }

    public void setVideo_play_count(int video_play_count) {
        this.video_play_count = video_play_count;
    }
}
