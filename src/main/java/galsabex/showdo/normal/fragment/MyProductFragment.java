/*
 * Lists the user's own videos in a paged, pull-to-refresh RecyclerView and returns the product
 * picked from it to the hosting MyProductActivity. The adapter and an empty result are created in
 * setListener, which processLogic depends on. processLogic starts a refresh whose delayed 999
 * message loads page 1. Responses, picks and network errors all come through one Handler keyed by
 * msg.what. current_page is raised before each load-more and lowered when that page fails, is
 * empty or cannot be fetched.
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
import galsabex.showdo.my.adapter.MyProductAdapter;
import galsabex.showdo.my.bean.MyPageVideoMsg;
import galsabex.showdo.normal.bean.NormalMsg;
import galsabex.showdo.normal.listener.MyProductActivity;

public class MyProductFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Page last requested. onRefresh resets it to 1 before every first-page request.
     */
    private int current_page = 1;
    private MyProductAdapter productAdapter;
    private BGARefreshLayout product_fragment_refresh;
    private RecyclerView product_fragment_data;
    /**
     * Replaced by each parsed response in cases 0 and 2.
     */
    private MyPageVideoMsg result;
    private MyProductActivity context;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.my_product_fragment);
        product_fragment_refresh = (BGARefreshLayout) getViewById(R.id.product_fragment_refresh);
        product_fragment_data = (RecyclerView) getViewById(R.id.product_fragment_data);
        // The host must be a MyProductActivity or this cast throws; case 3 ends it with a result.
        context = (MyProductActivity) getActivity();
    }

    @Override
    protected void setListener() {
        product_fragment_refresh.setDelegate(this);
        result = new MyPageVideoMsg();
        // Gets the handler so it can post messages back here; processLogic attaches it afterwards.
        productAdapter = new MyProductAdapter(context, handler);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The second argument turns on load more, which drives onBGARefreshLayoutBeginLoadingMore.
        product_fragment_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(context, true));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        product_fragment_data.setLayoutManager(layoutManager);
        product_fragment_data.setAdapter(productAdapter);
        // Triggers onBGARefreshLayoutBeginRefreshing and so the first page load.
        product_fragment_refresh.beginRefreshing();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The request itself runs 500 ms later in case 999.
        handler.sendEmptyMessageDelayed(999,500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A footer is added only once the server reports no more rows. While it is there, false is
        // returned and no page is requested, until a refresh clears it.
        if (productAdapter.getmFooterViews().size() <= 0) {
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
        // Last argument 0 versus 2 in loadMoreContents matches handler cases 0 and 2.
        ShowHttpHelperNew.getInstance().userVideo(handler, Constants.loginMsg.getAuth_token(), current_page, 10, 0);
    }

    private void loadMoreContents(int current_page) {
        ShowHttpHelperNew.getInstance().userVideo(handler, Constants.loginMsg.getAuth_token(), current_page, 10, 2);
    }

    // 0: first page loaded, 2: next page loaded, 3: product picked,
    // 100/101: network error on refresh/load more, 999: delayed refresh
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Stopped before parsing so it also ends on error responses.
                    product_fragment_refresh.endRefreshing();
                    result = ShowParserNew.getInstance().user_video(msg.obj.toString());
                    switch (result.getCode()) {
                        case 0:
                            // Clears any end-of-list footer so loading more works again after a
                            // refresh.
                            productAdapter.removeFooterView(0);
                            productAdapter.setDatas(result.getList());
                            break;
                        default:
                            ShowDoTools.showTextToast(context, result.getMessage());
                            break;
                    }
                    break;
                case 2:
                    product_fragment_refresh.endLoadingMore();
                    result = ShowParserNew.getInstance().user_video(msg.obj.toString());
                    switch (result.getCode()) {
                        case 0:
                            // Adds the new page below the existing rows.
                            productAdapter.addDatas(result.getList());
                            break;
                        case 2:
                            // No more rows: step back so current_page names the last page that
                            // loaded, then show one footer.
                            current_page--;
                            View footview = LayoutInflater.from(getActivity()).inflate(
                                    R.layout.common_recycleview_bottom, null);
                            productAdapter.removeFooterView(0);
                            productAdapter.addFooterView(footview);
                            break;
                        default:
                            // Steps back so a retry fetches the same page.
                            current_page--;
                            ShowDoTools.showTextToast(context, result.getMessage());
                            break;
                    }
                    break;

                case 3:
                    // Returns the picked item as a Parcelable under "serializable" with result
                    // code 0, then closes the host.
                    NormalMsg.InternalProductsBean serializable = (NormalMsg.InternalProductsBean) msg.obj;
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("serializable", serializable);
                    intent.putExtras(bundle);
                    context.setResult(0, intent);
                    context.finish();
                    break;
                case 100:
                    // A failed first-page request only stops the refresh indicator and shows a
                    // hint.
                    product_fragment_refresh.endRefreshing();
                    ShowDoTools.showTextToast(context,context.getString(R.string.hint_net_dont_work));
                    break;
                case 101:
                    // A failed load-more undoes its page increment so the next pull retries the
                    // same page.
                    current_page--;
                    product_fragment_refresh.endLoadingMore();
                    ShowDoTools.showTextToast(context,context.getString(R.string.hint_net_dont_work));
                    break;
                case 999:
                    onRefresh();
                    break;
            }
        }
    };
}
