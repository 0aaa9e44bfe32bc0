/*
 * Holds one favourited product for a list: when it was favourited, id, video and play count,
 * header image, name, lowest price, a type code and publish date, each with a plain getter and
 * setter.
 */
package galsabex.showdo.my.bean;

/**
 * 我的收藏    收藏的商品
 */
public class MyPageFavoriteProductModel {
    /**
     * fav_date and publish_date are longs that read 0 when unset; nothing here converts or formats
     * them.
     */
    private long fav_date;//收藏时间
    private String id;
    private int video_play_count;
    private String product_video;
    private String header_image;
    private String product_name;
    /**
     * The lowest price is a float, so it is subject to float rounding.
     */
    private float product_min_price;
    /**
     * type is an int code; its values are not checked anywhere here.
     */
    private int type;
    private long publish_date;

    public long getFav_date() {
        return fav_date;
    }

    public void setFav_date(long fav_date) {
        this.fav_date = fav_date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getHeader_image() {
        return header_image;
    }

    public void setHeader_image(String header_image) {
        this.header_image = header_image;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public float getProduct_min_price() {
        return product_min_price;
    }

    public void setProduct_min_price(float product_min_price) {
        this.product_min_price = product_min_price;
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
}
