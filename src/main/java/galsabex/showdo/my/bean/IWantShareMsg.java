package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a paged response of IWantShareModel items with a code, a message and a key_page value that
 * comes back with each page.
 */
public class IWantShareMsg {
    private int code;
    private String msg;
    /**
     * Stored as a String and passed through unchanged. Nothing here interprets or increments it.
     */
    private String key_page;
    /**
     * Starts empty, so getiWantShareModelList never returns null unless a setter stores null.
     */
    private List<IWantShareModel> iWantShareModelList = new ArrayList<>();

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

    public String getKey_page() {
        return key_page;
    }

    public void setKey_page(String key_page) {
        this.key_page = key_page;
    }

    public List<IWantShareModel> getiWantShareModelList() {
        return iWantShareModelList;
    }

    public void setiWantShareModelList(List<IWantShareModel> iWantShareModelList) {
        this.iWantShareModelList = iWantShareModelList;
    }
}
