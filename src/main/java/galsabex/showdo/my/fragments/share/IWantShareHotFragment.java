/*
 * Paged share list on an XListView. onRefresh and onLoadMore set current_page and call loadList.
 * The reply arrives on handler with what 0 for a refresh, 1 for a load-more, or 100/101 for a
 * failure. The handler parses the reply into shareMsg, which carries both the shown list and the
 * key_page for the next request, then pushes the list to the adapter. Subclasses override only
 * createAdapter and loadList. initView must have run before any reply, because the handler uses
 * the list view.
 */
package galsabex.showdo.my.fragments.share;

import android.os.Handler;
import android.os.Message;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.mvpimp.BaseFragment;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.common.view.XListView;
import galsabex.showdo.my.adapter.share.IWantShareHighAdapter;
import galsabex.showdo.my.adapter.share.IWantShareHotAdapter;
import galsabex.showdo.my.bean.IWantShareModel;
import galsabex.showdo.my.bean.IWantShareMsg;

/**
 * 我要分佣 - 一周最热。最新发布、奖励最高、转化最高三页继承这里的列表和分页，只换请求和适配器。
 * 请求的最后一个参数即回到 handler 的 what：0 刷新，1 加载更多；网络失败为 100 / 101。
 */
public class IWantShareHotFragment extends BaseFragment<String, EBean> implements XListView.IXListViewListener {

    /**
     * Page size sent with each request and used for the list's load-more state.
     */
    protected final int item_count = 10;
    protected int current_page = 1;
    private XListView i_want_share_xlistview;
    private BaseAdapter adapter;
    /**
     * Replaced on each refresh. On load-more it is passed back into share_hot_list_loadmore
     * together with the new reply.
     */
    private IWantShareMsg shareMsg = new IWantShareMsg();

    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    i_want_share_xlistview.stopRefresh();
                    shareMsg = ShowParserNew.getInstance().share_hot_list(msg.obj.toString());
                    if (shareMsg.getCode() == 0) {
                        // Compares the number of items received with the page size to set whether
                        // loading more stays enabled.
                        Utils.setXListViewFlag(shareMsg.getiWantShareModelList().size(), item_count, i_want_share_xlistview);
                    } else {
                        ShowDoTools.showTextToast(mActivity, shareMsg.getMsg());
                    }
                    // Runs even when the code is not 0, so the adapter shows whatever list the
                    // parse returned.
                    updateData(shareMsg.getiWantShareModelList());
                    break;
                case 1:
                    i_want_share_xlistview.stopLoadMore();
                    shareMsg = ShowParserNew.getInstance().share_hot_list_loadmore(shareMsg, msg.obj.toString());
                    if (shareMsg.getCode() == 0) {
                        // On load-more the full list is measured against the expected total; on
                        // page 3 that total is 10 * 3 = 30.
                        Utils.setXListViewFlag(shareMsg.getiWantShareModelList().size(), item_count * current_page, i_want_share_xlistview);
                        updateData(shareMsg.getiWantShareModelList());
                    } else {
                        // 下次加载仍请求这一页
                        current_page--;
                        ShowDoTools.showTextToast(mActivity, shareMsg.getMsg());
                    }
                    break;
                case 100:
                case 101:
                    i_want_share_xlistview.stopRefresh();
                    i_want_share_xlistview.stopLoadMore();
                    // Only 101, the load-more failure, steps current_page back. A failed refresh
                    // leaves the page at 1.
                    if (msg.what == 101) {
                        current_page--;
                    }
                    ShowDoTools.showTextToast(mActivity, String.valueOf(msg.obj));
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_i_want_share;
    }

    @Override
    public void initView() {
        i_want_share_xlistview = findView(R.id.i_want_share_xlistview);
        i_want_share_xlistview.setPullRefreshEnable(true);
        i_want_share_xlistview.setPullLoadEnable(true);
        i_want_share_xlistview.setXListViewListener(this);
        i_want_share_xlistview.setEmptyView((TextView) findView(R.id.i_want_share_empty));
        // The adapter gets shareMsg's list once here. Later data reaches it through updateData.
        adapter = createAdapter(shareMsg.getiWantShareModelList());
        i_want_share_xlistview.setAdapter(adapter);
    }

    @Override
    protected void onFirstVisiableLoad() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1 with no key_page.
        current_page = 1;
        loadList(current_page, null, 0);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request. The handler decrements it again on failure, so the next
        // attempt asks for the same page.
        current_page++;
        loadList(current_page, shareMsg.getKey_page(), 1);
    }

    protected BaseAdapter createAdapter(List<IWantShareModel> list) {
        return new IWantShareHotAdapter(mActivity, list, handler, 0);
    }

    /**
     * key_page 为上一页返回的分页标记，刷新时为 null
     */
    protected void loadList(int page, String key_page, int status) {
        // A null key_page is sent as an empty string.
        ShowHttpHelperNew.getInstance().share_weekhot_list(handler, mActivity, page, item_count,
                key_page == null ? "" : key_page, status);
    }

    private void updateData(List<IWantShareModel> list) {
        // The adapter type chosen by createAdapter decides which updateData is called, because
        // BaseAdapter has none.
        if (adapter instanceof IWantShareHighAdapter) {
            ((IWantShareHighAdapter) adapter).updateData(list);
        } else {
            ((IWantShareHotAdapter) adapter).updateData(list);
        }
    }
}
