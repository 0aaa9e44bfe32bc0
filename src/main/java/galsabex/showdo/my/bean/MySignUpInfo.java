/*
 * Bundles a code and message with a list of MySignUpUser entries and a Setting object, all stored
 * by reference through plain setters.
 */
package galsabex.showdo.my.bean;

import java.util.List;

public class MySignUpInfo {
    private int code;
    private String message;
    /**
     * Not initialised, so both users and setting are null until their setters run.
     */
    private List<MySignUpUser> users;
    private Setting setting;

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

    public List<MySignUpUser> getUsers() {
        return users;
    }

    public void setUsers(List<MySignUpUser> users) {
        this.users = users;
    }

    public Setting getSetting() {
        return setting;
    }

    public void setSetting(Setting setting) {
        this.setting = setting;
    }
}
