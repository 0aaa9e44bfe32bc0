/*
 * Page contract for share management. Results, errors, toasts and dialogs all reach the screen
 * through these calls, typed by T, R and L.
 */
package galsabex.showdo.sharemanage.view;

import galsabex.showdo.sharemanage.IView;

/**
 * 分享管理页面的视图接口：T 列表结果，R 上下架/删除结果，L 列表中的一项
 */
public interface ShareManageView<T, R, L> extends IView {

    void showToast(String msg);

    /**
     * type 为失败的请求："shareManage" 列表，"republish" 上下架/删除
     */
    void errorData(String type);

    /**
     * dataType: "initial" 首次加载，"refresh" 刷新，"loadMore" 加载更多
     */
    void setData(String dataType, T msg);

    /**
     * position names the row that the result belongs to, so the view can update that row alone.
     */
    void republishNormal(R msg, int position);

    void showDialog(int dialogType, L listBean, int position);
}
