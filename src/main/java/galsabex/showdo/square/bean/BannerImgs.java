/*
 * Holds one banner entry as plain mutable state: an id, an int type, a title, content text, and a
 * large and a small image path. Every field is read and written through its own getter and setter
 * with no checks, so any field stays null or 0 until it is set.
 */
package galsabex.showdo.square.bean;

public class BannerImgs {

    private String recommend_id; //广告id
    private int recommend_type;//类型
    private String recommend_image;//大图路径
    private String recommend_title;//标题
    private String recommend_image_32;//小图路径
    private String recommend_content;//内容

    /**
     * Leaves every field at its Java default, with null strings and a type of 0.
     */
    public BannerImgs() {
        super();
    }

    /**
     * Sets five of the six fields; the small image path is not a parameter, so it stays null until
     * setRecommend_image_32 is called.
     */
    public BannerImgs(String recommend_id, int recommend_type, String recommend_image, String recommend_title, String recommend_content) {
        this.recommend_id = recommend_id;
        this.recommend_type = recommend_type;
        this.recommend_image = recommend_image;
        this.recommend_title = recommend_title;
        this.recommend_content = recommend_content;
    }

    public String getRecommend_id() {
        return recommend_id;
    }

    public void setRecommend_id(String recommend_id) {
        this.recommend_id = recommend_id;
    }

    public String getRecommend_image() {
        return recommend_image;
    }

    public void setRecommend_image(String recommend_image) {
        this.recommend_image = recommend_image;
    }

    public int getRecommend_type() {
        return recommend_type;
    }

    public void setRecommend_type(int recommend_type) {
        this.recommend_type = recommend_type;
    }

    public String getRecommend_title() {
        return recommend_title;
    }

    public void setRecommend_title(String recommend_title) {
        this.recommend_title = recommend_title;
    }

    public String getRecommend_image_32() {
        return recommend_image_32;
    }

    public void setRecommend_image_32(String recommend_image_32) {
        this.recommend_image_32 = recommend_image_32;
    }

    public String getRecommend_content() {
        return recommend_content;
    }

    public void setRecommend_content(String recommend_content) {
        this.recommend_content = recommend_content;
    }
}
