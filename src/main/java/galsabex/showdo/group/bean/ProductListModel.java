/*
 * Holds one product entry: an id, a name, a head image, a minimum price, a play count and the
 * publishing User. All values are plain fields behind getters and setters. min_price and
 * video_play_count are Strings kept as given, so callers must parse them before comparing them or
 * doing arithmetic.
 */
package galsabex.showdo.group.bean;

public class ProductListModel {
    private String product_id;
    private String product_name;
    private String product_head_image;
    private String min_price;
    private String video_play_count;
    private User user;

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

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getVideo_play_count() {
        return video_play_count;
    }

    public void setVideo_play_count(String video_play_count) {
        this.video_play_count = video_play_count;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
