/*
 * Newest-posts tab of the share list. It reuses IWantShareHotFragment's paging, uses
 * IWantShareHotAdapter with mode 1, and calls share_hot_list with type 2, passing key_page
 * unchanged, so it is null on refresh.
 */
package galsabex.showdo.my.fragments.share;

import android.widget.BaseAdapter;

import java.util.List;

import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.my.adapter.share.IWantShareHotAdapter;
import galsabex.showdo.my.bean.IWantShareModel;

/**
 * 我要分佣 - 最新发布（share_hot_list type 2）
 */
public class IWantShareNewFragment extends IWantShareHotFragment {

    @Override
    protected BaseAdapter createAdapter(List<IWantShareModel> list) {
        return new IWantShareHotAdapter(mActivity, list, handler, 1);
    }

    @Override
    protected void loadList(int page, String key_page, int status) {
        ShowHttpHelperNew.getInstance().share_hot_list(handler, mActivity, page, item_count, key_page, 2, status);
    }
}
