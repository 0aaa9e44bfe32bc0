/*
 * Pairs an image address with a group item id; IndexSquareItems keeps its hotGroup lists as lists
 * of these.
 */
package galsabex.showdo.square.bean;

public class HotGroupImgs {

    private String img_url; //图片网络地址
    private String group_item_id; //商品id

    /**
     * Leaves both fields null until the setters run.
     */
    public HotGroupImgs() {
        super();
    }

    public HotGroupImgs(String img_url, String group_item_id) {
        this.img_url = img_url;
        this.group_item_id = group_item_id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getGroup_item_id() {
        return group_item_id;
    }

    public void setGroup_item_id(String group_item_id) {
        this.group_item_id = group_item_id;
    }

}
