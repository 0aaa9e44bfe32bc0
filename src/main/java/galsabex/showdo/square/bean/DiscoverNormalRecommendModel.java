/*
 * One recommendation entry made of an id string, an image string and an int recommend_type.
 */
package galsabex.showdo.square.bean;

public class DiscoverNormalRecommendModel {
    private String recommend_id;
    private String recommend_image;
    /**
     * An int that reads 0 when never set, so a stored 0 cannot be told apart from a missing value.
     */
    private int recommend_type;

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
}
