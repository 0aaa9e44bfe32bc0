/*
 * Holds a code, a message and an int number, exposed only through plain getters and setters;
 * nothing here checks or derives them.
 */
package galsabex.showdo.friend.bean;

public class CartNumberMsg {
    private int code;
    private String message;
    private int number;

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

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
