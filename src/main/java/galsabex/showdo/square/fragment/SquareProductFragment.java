/*
 * Shows discovered products in a pull-to-refresh RecyclerView, and both loading and navigation run
 * through one Handler. Each refresh sets the shared static Constants.around_current_page: to 1 the
 * first time, then to Utils.random of the last page count. It requests that page from
 * ShowHttpHelper1_9 with 1 as the fourth argument, matching type. The handler parses each reply
 * and then replaces the adapter's list, retries another page, or shows the server message;
 * messages 10 and 12 open a user page or a product detail. Load-more returns false, so only one
 * page is shown at a time.
 */
package galsabex.showdo.square.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.common.tool.FastJsonUtil;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper1_9;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.square.adapter.SquareDiscoverAdapter;
import galsabex.showdo.square.bean.DiscoverHotestProductMsg;

/**发现商品fragment
 *
 */
public class SquareProductFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout collection_fragment_refresh;
    private RecyclerView collection_fragment_data;
    private SquareDiscoverAdapter mAdapter;
    private DiscoverHotestProductMsg result;
    /**
     * Set to 1 after the first refresh, so only that one request is forced to page 1.
     */
    private int product_flag=0;//区别是否第一次刷新
    private Context context;
    /**
     * Page count from the most recent reply; 0 before any reply has been parsed.
     */
    private int total_page_count=0;
    private final int type=1;
    private ImageView up_to_top_refresh;
    @Override
    protected void initView(Bundle savedInstanceState) {
        this.setContentView(R.layout.collection_fragment_common);
        context = this.getActivity();
        collection_fragment_refresh = (BGARefreshLayout) getViewById(R.id.collection_fragment_refresh);
        collection_fragment_data = (RecyclerView) getViewById(R.id.collection_fragment_data);
        up_to_top_refresh = (ImageView) getViewById(R.id.up_to_top_refresh);
    }

    @Override
    protected void setListener() {

        collection_fragment_data.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Shows the button only while the shared Constants.FOUND_POSITION is above 8, e.g.
                // 9 shows it and 8 hides it; this list's own position is not read.
                if (Constants.FOUND_POSITION > 8) {
                    up_to_top_refresh.setVisibility(View.VISIBLE);
                } else {
                    up_to_top_refresh.setVisibility(View.GONE);
                }
            }
        });
        up_to_top_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collection_fragment_data.scrollToPosition(0);
                // Scrolls to the top and then runs the same refresh as a pull-down, which loads a
                // new page.
                collection_fragment_refresh.beginRefreshing();
            }
        });

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Set before beginRefreshing below, so the first refresh reaches loadContents.
        collection_fragment_refresh.setDelegate(this);
        collection_fragment_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(mApp, true));
        LinearLayoutManager manager = new LinearLayoutManager(context);
        collection_fragment_data.setLayoutManager(manager);
        result = new DiscoverHotestProductMsg();
        // The handler is shared with the adapter, so messages from the adapter and from the HTTP
        // helper are handled in one place.
        mAdapter = new SquareDiscoverAdapter(context, handler, result.getList(), type);
        collection_fragment_data.setAdapter(mAdapter);
        collection_fragment_refresh.beginRefreshing();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadContents();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    private void loadContents() {
        if (product_flag == 0) {
            Constants.around_current_page = 1;
            product_flag = 1;
        } else {
            // Every refresh after the first calls Utils.random, even while total_page_count is
            // still 0. The page then depends only on what it returns for that count.
            Constants.around_current_page = Utils.random(total_page_count, Constants.around_current_page);
        }
        // Reads the static page, which SquareNormalFragment also overwrites on its own refreshes.
        ShowHttpHelper1_9.getInstance().hotest_product(context, handler, Constants.around_current_page, 1, 0);
    }

    /**
     * 定义下拉刷新,下拉加载更多handler对象
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj holds the reply JSON for 0, an error text for 100, a user id for 10 and a
            // product id for 12.
            switch (msg.what) {
                case 0:
                    result = FastJsonUtil.getBean(msg.obj.toString(), DiscoverHotestProductMsg.class);
                    //获取总页数
                    total_page_count = result.getTotal_page_count();
                    switch (result.getCode()) {
                        case 0:
                            collection_fragment_refresh.endRefreshing();
                            mAdapter.setDatas(result.getList());
                            break;
                        case 2:
                            //重新请求（随机数）
                            if (total_page_count > 0) {
                                Constants.around_current_page = Utils.random(total_page_count, Constants.around_current_page);
                                ShowHttpHelper1_9.getInstance().hotest_product(context, handler, Constants.around_current_page, 1, 0);
                            } else {
                                collection_fragment_refresh.endRefreshing();
                                ShowDoTools.showTextToast(context, result.getMessage());
                            }
                            break;
                        default:
                            collection_fragment_refresh.endRefreshing();
                            ShowDoTools.showTextToast(context, result.getMessage());
                            break;
                    }
                    break;
                case 100:
                    collection_fragment_refresh.endRefreshing();
                    ShowDoTools.showTextToast(context, msg.obj.toString());
                    break;
                //跳转至MyMainPageActivity
                case 10:
                    String user_id = msg.obj.toString();
                    Intent intent;
                    // The logged-in user's own id opens the page with flag 0 and no id; any other
                    // id, or no login, uses flag 1 and passes the id.
                    if (Constants.loginMsg != null && user_id != null && user_id.equals(Constants.loginMsg.getUser_id())) {
                        intent = new Intent(context, MyMainPageActivity.class);
                        intent.putExtra("flag", 0);
                    } else {
                        intent = new Intent(context, MyMainPageActivity.class);
                        intent.putExtra("flag", 1);
                        intent.putExtra("user_id", user_id);
                    }
                    startActivity(intent);
                    break;
                //跳转至ProductDetailNewActivity
                case 12:
                    Intent productIntent = new Intent(context, ProductDetailNewActivity.class);
                    productIntent.putExtra("product_id", msg.obj.toString());
                    context.startActivity(productIntent);
                    break;
            }
        }
    };

}
