/*
 * Carries a distributor share-list reply: a result code, a message in messge, and two lists, one
 * of share links and one of their products. Both lists start empty, so the getters return a list
 * rather than null unless a setter has passed null.
 */
package galsabex.showdo.shop.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取分销商列表信息
 */

public class ShareListMsg {

    /**消息*/
    private String messge;

    /**
     * code
     * 1成功，-1异常，0无数据
     */
    private int code;

    /**
     * Share_list
     * 推广链接列表
      */
    private List<ShareListModel>share_list = new ArrayList<>();

    /**
     * Share_detail_list
     * 推广链接商品列表
     */
    private List<ShareUserProductListModel>share_detail_list = new ArrayList<>();

    /**
     * 1 is success, -1 an error and 0 no data; an unset code therefore reads as no data.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it alter this object's
     * contents.
     */
    public List<ShareListModel> getShare_list() {
        return share_list;
    }

    public void setShare_list(List<ShareListModel> share_list) {
        this.share_list = share_list;
    }

    public List<ShareUserProductListModel> getShare_detail_list() {
        return share_detail_list;
    }

    public void setShare_detail_list(List<ShareUserProductListModel> share_detail_list) {
        this.share_detail_list = share_detail_list;
    }

    public String getMessge() {
        return messge;
    }

    public void setMessge(String messge) {
        this.messge = messge;
    }
}
