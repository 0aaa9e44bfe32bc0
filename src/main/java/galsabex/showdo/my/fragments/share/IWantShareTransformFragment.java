/*
 * Top-conversion tab of the share list. It reuses IWantShareHotFragment's paging with
 * IWantShareHighAdapter and calls share_hot_list with type 4. key_page is passed unchanged, so it
 * is null on refresh.
 */
package galsabex.showdo.my.fragments.share;

import android.widget.BaseAdapter;

import java.util.List;

import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.my.adapter.share.IWantShareHighAdapter;
import galsabex.showdo.my.bean.IWantShareModel;

/**
 * 我要分佣 - 转化最高（share_hot_list type 4）
 */
public class IWantShareTransformFragment extends IWantShareHotFragment {

    @Override
    protected BaseAdapter createAdapter(List<IWantShareModel> list) {
        return new IWantShareHighAdapter(list, mActivity, handler);
    }

    @Override
    protected void loadList(int page, String key_page, int status) {
        ShowHttpHelperNew.getInstance().share_hot_list(handler, mActivity, page, item_count, key_page, 4, status);
    }
}
