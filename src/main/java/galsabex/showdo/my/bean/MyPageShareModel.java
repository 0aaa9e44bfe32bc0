/*
 * Describes one shared entry, either a product or an image-text post as chosen by type, along with
 * share and sale totals, media links, a minimum price and two timestamps. Fields are set and read
 * one at a time. No method checks that the fields agree with each other or with type.
 */
package galsabex.showdo.my.bean;

public class MyPageShareModel {
    private int total_share_count;  //分享次数
    private int total_sale_count;  //销售件数
    private int video_play_count;  //参与人数
    private String product_name;  //商品名称
    private String product_head_image;  //商品封面
    private String product_video;  //商品视频
    /**
     * The identifier is text, so no numeric range applies to it.
     */
    private String id;  //商品id
    private long publish_date;  //动态发布时间
    /**
     * Only 0 and 1 are described; setType stores any other int unchanged.
     */
    private int type;  //0->商品，1->图文
    /**
     * There is no initializer, so fav_date stays 0 until set; a 0 here cannot be told apart from a
     * time that was never set.
     */
    private long fav_date;
    /**
     * As a float, a price such as 0.1 is stored only approximately in binary, so format it with
     * fixed decimals when showing it.
     */
    private float min_price;

    public float getMin_price() {
        return min_price;
    }

    public void setMin_price(float min_price) {
        this.min_price = min_price;
    }

    public long getFav_date() {
        return fav_date;
    }

    public void setFav_date(long fav_date) {
        this.fav_date = fav_date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getTotal_share_count() {
        return total_share_count;
    }

    public void setTotal_share_count(int total_share_count) {
        this.total_share_count = total_share_count;
    }

    public int getTotal_sale_count() {
        return total_sale_count;
    }

    public void setTotal_sale_count(int total_sale_count) {
        this.total_sale_count = total_sale_count;
    }

    public int getVideo_play_count() {
        return video_play_count;
    }

    public void setVideo_play_count(int video_play_count) {
        this.video_play_count = video_play_count;
    }
}
