/*
 * Holds a publish date, a video and a header image as three Strings, set together by the
 * constructor and changeable one at a time through setters.
 */
package galsabex.showdo.my.bean;

public class MyHistoryCoverModel {
    /**
     * publish_date is a String here, unlike the long publish_date in MyCollectionModel.
     */
    private String publish_date;
    private String shop_video;
    private String shop_header;

    /**
     * This is the only constructor, so there is no no-argument form and every instance must be
     * given all three values up front, null included.
     */
    public MyHistoryCoverModel(String publish_date, String shop_video, String shop_header) {
        this.publish_date = publish_date;
        this.shop_video = shop_video;
        this.shop_header = shop_header;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public String getShop_video() {
        return shop_video;
    }

    public void setShop_video(String shop_video) {
        this.shop_video = shop_video;
    }

    public String getShop_header() {
        return shop_header;
    }

    public void setShop_header(String shop_header) {
        this.shop_header = shop_header;
    }
}
