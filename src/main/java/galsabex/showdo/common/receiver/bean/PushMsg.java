package galsabex.showdo.common.receiver.bean;

public class PushMsg {
    private int code;
    private String message;
    private PushInfo list;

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

    public PushInfo getList() {
        return list;
    }

    public void setList(PushInfo list) {
        this.list = list;
    }
}
