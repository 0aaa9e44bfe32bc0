package galsabex.showdo.common.bean;

public class ExistCommentModel {
    private int code;
    private String message;
    private int new_comment_type;
    private int new_attention_type;
    private int new_praise_type;
    private int new_system_type;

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

    public int getNew_comment_type() {
        return new_comment_type;
    }

    public void setNew_comment_type(int new_comment_type) {
        this.new_comment_type = new_comment_type;
    }

    public int getNew_attention_type() {
        return new_attention_type;
    }

    public void setNew_attention_type(int new_attention_type) {
        this.new_attention_type = new_attention_type;
    }

    public int getNew_praise_type() {
        return new_praise_type;
    }

    public void setNew_praise_type(int new_praise_type) {
        this.new_praise_type = new_praise_type;
    }

    public int getNew_system_type() {
        return new_system_type;
    }

    public void setNew_system_type(int new_system_type) {
        this.new_system_type = new_system_type;
    }
}
