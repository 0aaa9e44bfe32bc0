/*
 * Shows a paged, single-column list of products of one type, sorted by price in ascending or
 * descending order, with pull-to-refresh and load-more. The type id and a flag come from the
 * fragment arguments, and a parent can switch the order through receiveFatherMessage. All work
 * passes through one Handler. Message 999 reloads page 1, 0 replaces the list, 2 appends to it,
 * and 100 stops both indicators and steps the page back. The list is built and requests are sent
 * only when flag is 0.
 */
package galsabex.showdo.group;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.common.tool.FastJsonUtil;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.group.adapter.GroupContentAdapter2_5;
import galsabex.showdo.group.bean.ProductListMsg;


public class SortPriceFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout group_content_refresh;
    private RecyclerView group_content_data;
    private TextView informtionation_cue;
    /**
     * Sort codes passed to typeProductList; fragment_arrange_flag decides which of the two is
     * sent.
     */
    private final String ascending_order_product_type = "3";
    private final String descending_order_product_type = "4";
    private final String TAG = SortMostHotFragment.class.getSimpleName();


    private ProductListMsg sortProductMsg2_5;
    private GroupContentAdapter2_5 adapter2_5;
    /**
     * A value of 4 selects the descending code; any other value, including the initial 0, selects
     * ascending.
     */
    private int fragment_arrange_flag = 0;
    /**
     * A 1-based page number. It rises before each load-more and drops back when the reply has code
     * 2 or message 100 arrives, so it tracks the last page actually shown.
     */
    private int current_page = 1;
    /**
     * Page size sent with every request.
     */
    private int item_count = 10;
    private String type_name;
    private String type_id;
    private int flag;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.collection_fragment_common);
        Bundle bundle = getArguments();
        // getArguments() must be non-null here; a missing key gives a null type_id.
        type_id = bundle.getString("type_id");
        type_name = bundle.getString("type_name");
        // getInt yields 0 for an absent key, so a fragment created without "flag" still loads.
        flag = bundle.getInt("flag");

        group_content_refresh = (BGARefreshLayout) getViewById(R.id.collection_fragment_refresh);
        group_content_data = (RecyclerView) getViewById(R.id.collection_fragment_data);
        informtionation_cue = (TextView) getViewById(R.id.informtionation_cue);
    }

    /**
     * Stores the new order and queues message 999 after 500 ms, which resets to page 1 and reloads
     * with the chosen sort code.
     */
    public void receiveFatherMessage(int arrange_flag) {
        this.fragment_arrange_flag = arrange_flag;
        handler.sendEmptyMessageDelayed(999, 500);
    }

    @Override
    protected void setListener() {
        group_content_refresh.setDelegate(this);
        // The adapter and its backing list are created only for flag 0; with other values the
        // RecyclerView gets no adapter here.
        if (flag == 0) {
            sortProductMsg2_5 = new ProductListMsg();
            adapter2_5 = new GroupContentAdapter2_5(getActivity(), sortProductMsg2_5.getList(), flag);
            group_content_data.setAdapter(adapter2_5);
        }

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        group_content_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(mApp, true));
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        group_content_data.setLayoutManager(layoutManager);
        // Starts the first load. The refresh layout calls the delegate set in setListener, which
        // queues message 999 and so requests page 1.
        group_content_refresh.beginRefreshing();

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Loading waits 500 ms and then runs through the handler rather than starting directly.
        handler.sendEmptyMessageDelayed(999, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //已显示底部视图说明没有更多数据
        if (adapter2_5.getmFooterViews().size() <= 0) {
            // For example, from page 3 this requests page 4; a code-2 reply then sets the page
            // back to 3.
            current_page++;
            loadMoreContent(current_page);
            return true;
        }
        return false;
    }

    private void onRefresh() {
        // A refresh always restarts from the first page, whatever was paged in before.
        current_page = 1;
        loadContent(current_page);
    }

    private void loadContent(int current_page) {
        if (flag == 0) {
            if (fragment_arrange_flag == 4) {
                // Differs from loadMoreContent only in the final argument, 0 here and 2 there.
                ShowHttpHelper.getInstance().typeProductList(getActivity(), handler, type_id, current_page, item_count, descending_order_product_type, 0);
            } else {
                ShowHttpHelper.getInstance().typeProductList(getActivity(), handler, type_id, current_page, item_count, ascending_order_product_type, 0);
            }
        }
    }

    private void loadMoreContent(int current_page) {
        if (flag == 0) {
            if (fragment_arrange_flag == 4) {
                ShowHttpHelper.getInstance().typeProductList(getActivity(), handler, type_id, current_page, item_count, descending_order_product_type, 2);
            } else {
                ShowHttpHelper.getInstance().typeProductList(getActivity(), handler, type_id, current_page, item_count, ascending_order_product_type, 2);
            }
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 999:
                    onRefresh();
                    break;
                case 0:
                    if (flag == 0) {
                        // The JSON text is read from msg.obj, which must be non-null for this
                        // case.
                        sortProductMsg2_5 = FastJsonUtil.getBean(msg.obj.toString(), ProductListMsg.class);
                        switch (sortProductMsg2_5.getCode()) {
                            case 0:
                                group_content_refresh.endRefreshing();
                                // The list is replaced rather than appended. Removing the footer
                                // afterwards lets load-more run again after a fresh load.
                                adapter2_5.setDatas(sortProductMsg2_5.getList());
                                adapter2_5.removeFooterView(0);
                                break;
                            default:
                                group_content_refresh.endRefreshing();
                                // On a nonzero code the current list is kept and the server
                                // message is shown.
                                ShowDoTools.showTextToast(getActivity(), sortProductMsg2_5.getMessage());
                                break;
                        }
                    }
                    break;
                case 2:
                    if (flag == 0) {
                        sortProductMsg2_5 = FastJsonUtil.getBean(msg.obj.toString(), ProductListMsg.class);
                        switch (sortProductMsg2_5.getCode()) {
                            case 0:
                                group_content_refresh.endLoadingMore();
                                // New items are appended after those already shown.
                                adapter2_5.addDatas(sortProductMsg2_5.getList());
                                break;
                            // Code 2 ends paging. Any existing footer is removed first so that
                            // only one bottom view remains, and the page counter is rolled back to
                            // the last page received.
                            case 2:
                                View footview = LayoutInflater.from(getActivity()).inflate(R.layout.common_recycleview_bottom, null);
                                adapter2_5.removeFooterView(0);
                                adapter2_5.addFooterView(footview);
                                current_page--;
                                group_content_refresh.endLoadingMore();
                                break;
                            default:
                                group_content_refresh.endLoadingMore();
                                ShowDoTools.showTextToast(getActivity(), sortProductMsg2_5.getMessage());
                                break;
                        }
                    }
                    break;
                // Both indicators are stopped because either kind of request may be pending. The
                // page steps back unless it is already 1, for example from 4 to 3, so that the
                // next load-more asks for page 4 again.
                case 100:
                    group_content_refresh.endRefreshing();
                    group_content_refresh.endLoadingMore();
                    if (current_page > 1) {
                        current_page--;
                    }
                    break;
            }
        }
    };


}
