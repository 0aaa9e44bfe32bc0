/*
 * Wraps a user search reply: an int code, a message and a list of users, each with an avatar and a
 * nick name. The avatar is passed to ImageLoader as an image address. SearchMoreUserActivity and
 * SearchDetailProduct fetch it with type 3. The list starts empty, so getList does not return null
 * on a new object.
 */
package galsabex.showdo.search.bean;

import java.util.ArrayList;
import java.util.List;

public class SearchUserMsg {
    private int code;
    private List<ListBean> list = new ArrayList<>();
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ListBean {
        private String avatar;
        private String nick_name;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }
    }
}
