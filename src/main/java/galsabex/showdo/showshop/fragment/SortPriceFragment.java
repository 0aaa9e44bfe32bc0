/*
 * Shows a paged two-column grid of products of one type in one of two orders, with pull-to-refresh
 * and load-more. Becoming visible, a pull and receiveFatherMessage each post message 999 with a
 * 500 ms delay to handler, which resets to page 1 and calls loadContent. Load-more advances
 * current_page and calls loadMoreContent. Both send a request through ShowHttpHelper that carries
 * handler and a code of 0 or 2, the values handler's cases switch on: case 0 replaces the grid
 * data and case 2 appends to it. Requests are sent and replies handled only when flag is 0.
 */
package galsabex.showdo.showshop.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.common.tool.FastJsonUtil;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.group.SortMostHotFragment;
import galsabex.showdo.group.adapter.GroupContentAdapter;
import galsabex.showdo.group.bean.ProductListMsg;
import galsabex.showdo.showshop.ShowShopContentListActivity;

/**
 * 排列方式的Fragment
 * 价格升序/降序
 *
 */
public class SortPriceFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout group_content_refresh;
    private RecyclerView group_content_data;
    private GroupContentAdapter adapter;//适配器
    private ProductListMsg result;
    //标记
    private int flag;
    private final String TAG = SortMostHotFragment.class.getSimpleName();
    private String type_id;
    private String type_name;
    private ShowShopContentListActivity context;
    private TextView informtionation_cue;
    //排列方式，4为价格降序，其余为升序
    private int fragment_arrange_flag = 0;
    /**
     * These strings are sent as the order argument. A fragment_arrange_flag of 4 sends "4", and
     * any other value, such as the initial 0, sends "3".
     */
    private final String ascending_order_product_type = "3";
    private final String descending_order_product_type = "4";

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.collection_fragment_common);
        //获取页面传递的参数
        Bundle bundle = getArguments();
        // Arguments must be set before this runs; without them, bundle is null and this line
        // throws. Missing keys give null strings and a flag of 0.
        type_id = bundle.getString("type_id");
        type_name = bundle.getString("type_name");
        flag = bundle.getInt("flag");
        //下拉刷新
        group_content_refresh = (BGARefreshLayout) getViewById(R.id.collection_fragment_refresh);
        group_content_data = (RecyclerView) getViewById(R.id.collection_fragment_data);
        informtionation_cue = (TextView) getViewById(R.id.informtionation_cue);
        // Throws ClassCastException if the fragment is attached to any other activity type.
        context = (ShowShopContentListActivity) getActivity();
    }

    /**
     * Stores the new order and schedules a full reload from page 1, so the list is fetched again
     * rather than re-sorted locally.
     */
    public void receiveFatherMessage(int arrange_flag) {
        this.fragment_arrange_flag = arrange_flag;
        // Each call queues its own delayed 999 message, so two calls within 500 ms produce two
        // refreshes.
        handler.sendEmptyMessageDelayed(999, 500);
    }

    @Override
    protected void setListener() {
        //上拉加载更多
        group_content_refresh.setDelegate(this);
        //得到数据
        if (flag == 0) {
            result = new ProductListMsg();
            // The adapter starts from a freshly constructed ProductListMsg's list, and later data
            // arrives through setDatas and addDatas.
            adapter = new GroupContentAdapter(context, result.getList(), flag);
            group_content_data.setAdapter(adapter);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        BGANormalRefreshViewHolder viewholder = new BGANormalRefreshViewHolder(mApp, true);
        group_content_refresh.setRefreshViewHolder(viewholder);
        // Lays the products out in two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        group_content_data.setLayoutManager(layoutManager);
    }

    @Override
    protected void onUserVisible() {
        //页面显示刷新一次
        handler.sendEmptyMessageDelayed(999, 500);
    }

    /**
     * 开始刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The pull only schedules the reload; endRefreshing is called when the case 0 reply is
        // handled.
        handler.sendEmptyMessageDelayed(999, 500);
    }


    /**
     * 开始加载更多
     *
     * @param refreshLayout
     * @return
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page advances before the request, and a reply with a non-zero code steps it back.
        // For example, page 2 becomes 3, a failure returns it to 2, and the next load-more asks
        // for 3 again.
        current_page = current_page + 1;
        //根据flag决定加载更多页面
        loadMoreContent(current_page);
        return true;
    }

    //刷新默认第一页
    private void onRefresh() {
        // Resetting to 1 discards the load-more position, and case 0 then replaces the data
        // wholesale.
        current_page = 1;
        //根据flag决定请求接口
        loadContent(current_page);
    }

    //页数
    private int current_page = 1;
    //每页多少个
    private int item_count = 10;
    /**
     * Built with the no-arg constructor, so it uses the Looper of the thread creating the
     * fragment, and its cases touch the views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 999:
                    onRefresh();
                    break;
                //刷新
                case 0:
                    if (flag == 0) {
                        // msg.obj must be non-null, and its toString must be the JSON reply; the
                        // parsed reply replaces the previous result.
                        result = FastJsonUtil.getBean(msg.obj.toString(), ProductListMsg.class);
                        switch (result.getCode()) {
                            case 0:
                                // Both branches end the refresh, so the indicator stops whether
                                // the code is 0 or not.
                                group_content_refresh.endRefreshing();
                                adapter.setDatas(result.getList());
                                break;
                            default:
                                group_content_refresh.endRefreshing();
                                ShowDoTools.showTextToast(context, result.getMessage());
                                break;
                        }
                    }
                    break;

                //加载更多
                case 2:
                    if (flag == 0) {
                        result = FastJsonUtil.getBean(msg.obj.toString(), ProductListMsg.class);
                        switch (result.getCode()) {
                            case 0:
                                group_content_refresh.endLoadingMore();
                                adapter.addDatas(result.getList());
                                break;
                            default:
                                group_content_refresh.endLoadingMore();
                                ShowDoTools.showTextToast(context, result.getMessage());
                                //页数自减
                                current_page--;
                                break;
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 加载更多
     */
    private void loadMoreContent(int current_page) {
        // Matches loadContent except for the final code: 2 routes the reply to the append branch
        // instead of the replace branch.
        if (flag == 0) {
            if (fragment_arrange_flag == 4) {
                ShowHttpHelper.getInstance().typeProductList(getActivity(), handler, type_id, current_page, item_count, descending_order_product_type, 2);
            } else {
                ShowHttpHelper.getInstance().typeProductList(getActivity(), handler, type_id, current_page, item_count, ascending_order_product_type, 2);
            }
        }
    }

    /**
     * 加载内容
     */
    private void loadContent(int current_page) {
        if (flag == 0) {
            if (fragment_arrange_flag == 4) {
                ShowHttpHelper.getInstance().typeProductList(getActivity(), handler, type_id, current_page, item_count, descending_order_product_type, 0);
            } else {
                ShowHttpHelper.getInstance().typeProductList(getActivity(), handler, type_id, current_page, item_count, ascending_order_product_type, 0);
            }
        }
    }
}
