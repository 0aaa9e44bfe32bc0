/*
 * Plain mutable holder for one push message: product id, integer type, two image strings, title
 * and content. Each private field is reached only through its getter and setter pair, and nothing
 * is checked, so unset strings stay null.
 */
package galsabex.showdo.common.receiver.bean;

public class PushInfo {

    private String push_product_id; // 推送商品id
    /**
     * Defaults to 0 when never set, so a type of 0 cannot be told apart from one that was never
     * assigned.
     */
    private int push_type; // 推送类型
    private String push_images; // 推送图片
    private String push_images_32; // 推送图片
    private String push_title; // 推送标题
    private String push_content; // 推送内容


    public String getPush_product_id() {
        return push_product_id;
    }

    public void setPush_product_id(String push_product_id) {
        this.push_product_id = push_product_id;
    }

    public int getPush_type() {
        return push_type;
    }

    public void setPush_type(int push_type) {
        this.push_type = push_type;
    }

    public String getPush_images() {
        return push_images;
    }

    public void setPush_images(String push_images) {
        this.push_images = push_images;
    }

    public String getPush_images_32() {
        return push_images_32;
    }

    public void setPush_images_32(String push_images_32) {
        this.push_images_32 = push_images_32;
    }

    public String getPush_title() {
        return push_title;
    }

    public void setPush_title(String push_title) {
        this.push_title = push_title;
    }

    public String getPush_content() {
        return push_content;
    }

    public void setPush_content(String push_content) {
        this.push_content = push_content;
    }
}
