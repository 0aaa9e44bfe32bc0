/*
 * Holds a single image string with a plain getter and setter.
 */
package galsabex.showdo.product.bean;

public class ProductImgModel {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
