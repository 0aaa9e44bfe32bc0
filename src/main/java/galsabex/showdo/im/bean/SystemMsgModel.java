/*
 * Plain data holder for one system message entry, with no logic of its own. It carries string ids,
 * an int type and order status, a long add_time, display fields (header image, nick name, avatar,
 * product id), an int is_faved flag, and feedback and answer texts. Each getter returns what its
 * setter last stored. Fields never set stay null for strings and 0 for numbers. The snake_case
 * field names are matched exactly by the getter and setter names, so renaming a field means
 * renaming its accessors too.
 */
package galsabex.showdo.im.bean;

public class SystemMsgModel {
    private String id;
    private String msg_id;
    private int type;
    private String content;
    private String refer_id;
    private int order_status;
    private String other_uid;
    /**
     * Kept as a long, unlike the int fields, so large numeric values are not truncated.
     */
    private long add_time;
    private String header_image;
    private String product_id;
    private String nick_name;
    private String avatar;
    /**
     * Held as an int rather than a boolean; callers compare the number themselves.
     */
    private int is_faved;
    private String feedback_content;
    private String answer_content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRefer_id() {
        return refer_id;
    }

    public void setRefer_id(String refer_id) {
        this.refer_id = refer_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getOther_uid() {
        return other_uid;
    }

    public void setOther_uid(String other_uid) {
        this.other_uid = other_uid;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public String getHeader_image() {
        return header_image;
    }

    public void setHeader_image(String header_image) {
        this.header_image = header_image;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIs_faved() {
        return is_faved;
    }

    public void setIs_faved(int is_faved) {
        this.is_faved = is_faved;
    }

    public String getFeedback_content() {
        return feedback_content;
    }

    public void setFeedback_content(String feedback_content) {
        this.feedback_content = feedback_content;
    }

    public String getAnswer_content() {
        return answer_content;
    }

    public void setAnswer_content(String answer_content) {
        this.answer_content = answer_content;
    }
}
