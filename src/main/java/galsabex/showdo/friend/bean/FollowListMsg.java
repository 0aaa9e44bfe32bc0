/*
 * Holds a code, a message and a list of FollowModel items, the row type FriendAdapter binds. The
 * list starts empty rather than null until setList replaces it.
 */
package galsabex.showdo.friend.bean;

import java.util.ArrayList;
import java.util.List;

public class FollowListMsg {
    private int code;
    private String message;
    private List<FollowModel> list = new ArrayList<>();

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

    public List<FollowModel> getList() {
        return list;
    }

    public void setList(List<FollowModel> list) {
        this.list = list;
    }
}
