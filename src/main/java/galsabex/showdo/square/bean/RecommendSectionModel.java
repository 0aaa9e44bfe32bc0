/*
 * Minimal entry pairing an image URL string with an int type, which reads 0 when never set.
 */
package galsabex.showdo.square.bean;

public class RecommendSectionModel {
    private String imgurl;
    private int type;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
