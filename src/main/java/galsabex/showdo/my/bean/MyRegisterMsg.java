/*
 * Holds a code, a msg text, an auth_token string and a user_id string as four independent getter
 * and setter pairs.
 */
package galsabex.showdo.my.bean;

public class MyRegisterMsg {
    private int code;
    private String msg;
    /**
     * Kept as an opaque string; nothing here checks or parses it, and it is null until set.
     */
    private String auth_token;
    private String user_id;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAuth_token() {
        return auth_token;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
