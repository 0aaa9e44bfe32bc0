/*
 * Holds a recommendation id, an int type and a header image reference. They can be set through the
 * setters or all at once through the three-argument constructor.
 */
package galsabex.showdo.showshop.bean;

public class SquareRecommendModel {

    private String recommend_id;
    private int type;
    private String header_image;

    /**
     * Leaves both strings null and type 0, so callers fill it through the setters afterwards.
     */
    public SquareRecommendModel() {

    }

    public String getHeader_image() {
        return header_image;
    }

    public void setHeader_image(String header_image) {
        this.header_image = header_image;
    }

    public String getRecommend_id() {
        return recommend_id;
    }

    public void setRecommend_id(String recommend_id) {
        this.recommend_id = recommend_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public SquareRecommendModel(String recommend_id, int type, String header_image) {
        this.recommend_id = recommend_id;
        this.type = type;
        this.header_image = header_image;
    }

}
