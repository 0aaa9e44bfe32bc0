/*
 * Shows the user's favorited products as a paged, pull-to-refresh list and hands the one picked
 * back to the hosting MyProductActivity as its result. processLogic attaches the adapter built in
 * setListener, so setListener must run first. processLogic then starts a refresh, which posts a
 * delayed 999 message that resets to page 1 and requests it. Every response and pick arrives on
 * the one Handler, keyed by msg.what. current_page is the state the handlers share: it is raised
 * before a load-more request and lowered again when that page fails or comes back empty.
 */
package galsabex.showdo.normal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.my.adapter.collection.MyCollectionProductAdapter;
import galsabex.showdo.my.bean.MyCollectionMsg;
import galsabex.showdo.normal.bean.NormalMsg;
import galsabex.showdo.normal.listener.MyProductActivity;

public class MyFavoritesProductFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Page last requested. It starts at 0, but onRefresh sets it to 1 before the first request
     * goes out.
     */
    private int current_page;
    private MyCollectionProductAdapter adapter;
    private BGARefreshLayout favorites_product_fragment_refresh;
    private RecyclerView favorites_product_fragment_data;
    /**
     * Holds the most recently parsed response and is replaced on every case 0 or case 2 message.
     */
    private MyCollectionMsg result = new MyCollectionMsg();
    private MyProductActivity context;
    /**
     * Sent as the collect type argument of every request made here.
     */
    private final String collect_type = "2";

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.my_favorites_product_fragment);
        favorites_product_fragment_refresh = (BGARefreshLayout) getViewById(R.id.favorites_product_fragment_refresh);
        favorites_product_fragment_data = (RecyclerView) getViewById(R.id.favorites_product_fragment_data);
        // The host must be a MyProductActivity or this cast throws; case 3 later calls setResult
        // and finish on it.
        context = (MyProductActivity) getActivity();
    }

    @Override
    protected void setListener() {
        favorites_product_fragment_refresh.setDelegate(this);
        // The adapter is given the handler so it can post messages to it; it exists only after
        // this call, which processLogic relies on.
        adapter = new MyCollectionProductAdapter(context, handler);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The second argument enables the load-more state, without which
        // onBGARefreshLayoutBeginLoadingMore would not be reached.
        favorites_product_fragment_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(mApp, true));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        favorites_product_fragment_data.setLayoutManager(layoutManager);
        favorites_product_fragment_data.setAdapter(adapter);
        // This fires onBGARefreshLayoutBeginRefreshing, which loads the first page.
        favorites_product_fragment_refresh.beginRefreshing();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The actual request starts 500 ms later from handleMessage (case 999), on the handler's
        // thread.
        handler.sendEmptyMessageDelayed(999, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A footer marks that the end of the data was reached (case 2, code 2). While it is
        // present, returning false refuses load more. For example, if page 3 comes back with code
        // 2, the page goes back to 2, a footer is added and further pulls do nothing until a
        // refresh removes it.
        if (adapter.getmFooterViews().size() <= 0) {
            current_page++;
            loadMoreContents(current_page);
            return true;
        }
        return false;
    }

    private void onRefresh() {
        current_page = 1;
        loadContents(current_page);
    }

    private void loadContents(int current_page) {
        // The last argument is 0 here and 2 in loadMoreContents, matching the handler's case 0 and
        // case 2.
        ShowHttpHelperNew.getInstance().favorite_products_1_9(handler, Constants.loginMsg.getAuth_token(), current_page, 10,collect_type,1, 0);
    }

    private void loadMoreContents(int current_page) {
        ShowHttpHelperNew.getInstance().favorite_products_1_9(handler, Constants.loginMsg.getAuth_token(), current_page, 10,collect_type,1, 2);
    }

    // 0: first page loaded, 2: next page loaded, 3: product picked,
    // 100/101: network error on refresh/load more, 999: delayed refresh
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The indicator is stopped before parsing, so it also stops when the response
                    // carries an error code.
                    favorites_product_fragment_refresh.endRefreshing();
                    result = ShowParserNew.getInstance().favorite_products_1_9(msg.obj.toString(),1);
                    switch (result.getCode()) {
                        case 0:
                            // Dropping the footer re-enables load more after a refresh that
                            // follows the end of the data.
                            adapter.removeFooterView(0);
                            // Replaces the whole list with page 1.
                            adapter.setDatas(result.getList());
                            break;
                        default:
                            ShowDoTools.showTextToast(context, result.getMessage());
                            break;
                    }
                    break;
                case 2:
                    favorites_product_fragment_refresh.endLoadingMore();
                    result = ShowParserNew.getInstance().favorite_products_1_9(msg.obj.toString(),1);
                    switch (result.getCode()) {
                        case 0:
                            // Appends the page after the rows already shown.
                            adapter.addDatas(result.getList());
                            break;
                        case 2:
                            // Code 2 is treated as no more rows: the page goes back so
                            // current_page stays on the last page that loaded.
                            current_page--;
                            View footview = LayoutInflater.from(getActivity()).inflate(
                                    R.layout.common_recycleview_bottom, null);
                            // Removing before adding keeps at most one end-of-list footer.
                            adapter.removeFooterView(0);
                            adapter.addFooterView(footview);
                            break;
                        default:
                            // The page steps back so the next load-more requests the same page
                            // again.
                            current_page--;
                            ShowDoTools.showTextToast(context, result.getMessage());
                            break;
                    }
                    break;

                case 3:
                    // The picked product is passed back under the key "serializable" with result
                    // code 0, and the activity closes.
                    NormalMsg.InternalProductsBean serializable = (NormalMsg.InternalProductsBean) msg.obj;
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("serializable", serializable);
                    intent.putExtras(bundle);
                    context.setResult(0, intent);
                    context.finish();
                    break;
                // Network failures stop the indicator of the request that failed; a failed load
                // more also steps the page back.
                case 100:
                    favorites_product_fragment_refresh.endRefreshing();
                    ShowDoTools.showTextToast(context,context.getString(R.string.hint_net_dont_work));
                    break;
                case 101:
                    // Undoes the increment made in onBGARefreshLayoutBeginLoadingMore so a retry
                    // asks for the same page.
                    current_page--;
                    favorites_product_fragment_refresh.endLoadingMore();
                    ShowDoTools.showTextToast(context,context.getString(R.string.hint_net_dont_work));
                    break;
                case 999:
                    onRefresh();
                    break;
            }
        }
    };
}
