/*
 * Response holder for an action returned with login: a numeric code and message, plus an int
 * action_type, an action id, two image fields (action_image and action_image_32), a title and a
 * content string. It has no logic. Each getter returns what its setter last stored, and unset
 * strings stay null while unset ints stay 0.
 */
package galsabex.showdo.main.bean;

public class LoginActionMsg {
    private int code;
    private String message;
    /**
     * Stored as a raw int; callers branch on its value themselves.
     */
    private int action_type;
    private String action_id;
    private String action_image;
    /**
     * A separate image field from action_image; both are plain strings and neither is derived from
     * the other.
     */
    private String action_image_32;
    private String action_title;
    private String action_content;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getAction_type() {
        return action_type;
    }

    public void setAction_type(int action_type) {
        this.action_type = action_type;
    }

    public String getAction_id() {
        return action_id;
    }

    public void setAction_id(String action_id) {
        this.action_id = action_id;
    }

    public String getAction_image() {
        return action_image;
    }

    public void setAction_image(String action_image) {
        this.action_image = action_image;
    }

    public String getAction_image_32() {
        return action_image_32;
    }

    public void setAction_image_32(String action_image_32) {
        this.action_image_32 = action_image_32;
    }

    public String getAction_title() {
        return action_title;
    }

    public void setAction_title(String action_title) {
        this.action_title = action_title;
    }

    public String getAction_content() {
        return action_content;
    }

    public void setAction_content(String action_content) {
        this.action_content = action_content;
    }
}
