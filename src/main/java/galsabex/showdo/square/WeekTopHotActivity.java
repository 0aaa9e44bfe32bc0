/*
 * Loads a paged list into a two-column staggered grid with pull-to-refresh and load-more. A
 * refresh resets current_page to 1 and a load-more increments it, and both then call the shared
 * request(). The response handlers replace or append adapter data depending on the page. On
 * failure they roll the page back, so the next load-more retries the same page.
 */
package galsabex.showdo.square;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.common.InterfaceConstants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowParser1_9;
import galsabex.showdo.square.adapter.SquareProductAdapter;
import galsabex.showdo.square.bean.DiscoverHotestDouModel;
import galsabex.showdo.square.bean.DiscoverHotestDouMsg;

/**
 * 本周最热：最热列表（index/hottest_list），两列，单个商品（type 0）和播放最多的用户（type 1）交错。
 */
public class WeekTopHotActivity extends ShowBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout refreshLayout;
    private SquareProductAdapter adapter;
    /**
     * 1-based page number sent with each request. It is moved before the request goes out and
     * undone on failure, so it names either the last page that loaded or the one in flight.
     */
    private int current_page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.galsabex_common_list);
        ((TextView) findViewById(R.id.head_name)).setText("本周最热");
        findViewById(R.id.head_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.galsabex_common_data);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new SquareProductAdapter(new ArrayList<DiscoverHotestDouModel>(), this);
        recyclerView.setAdapter(adapter);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.galsabex_common_refresh);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
        // Starts the refresh state on open; the delegate's begin-refreshing callback is the one
        // that issues the first request, so onCreate makes no request of its own.
        refreshLayout.beginRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        current_page = 1;
        request();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        current_page++;
        request();
        // Returning true lets the layout enter its load-more state; it stays there until
        // endLoadingMore is called in one of the response handlers.
        return true;
    }

    private void request() {
        Map<String, Object> params = new HashMap<>();
        params.put("current_page", current_page);
        // Fixed page size of ten items per request.
        params.put("item_count", 10);
        // getParamMap turns the version string, endpoint constant and page parameters into the map
        // that is sent; the call is a POST.
        mPresenter.startRequest(ShowDoApplication.getInstance().getParamMap("1.9.0", InterfaceConstants.HOTTEST_LIST, params),
                ERetrofitType.POST, "HOTTEST_LIST");
    }

    @Override
    public void successData(String s, Object tag) {
        // Both end calls run every time because this handler serves refresh and load-more
        // responses alike and cannot tell which one started the call.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        DiscoverHotestDouMsg result = ShowParser1_9.getInstance().parseHotestDouProduct(s);
        // Code 0 counts as success. Page 1 replaces the list so that a refresh drops old rows, and
        // later pages append.
        if (result.getCode() == 0) {
            if (current_page == 1) {
                adapter.setDatas(result.getDiscoverHotestDouModels());
            } else {
                adapter.addDatas(result.getDiscoverHotestDouModels());
            }
        } else {
            // Undoes the increment made by load-more, while page 1 is never lowered, so the value
            // stays at least 1. Example: load-more from page 2 sets 3, the server rejects it, the
            // value goes back to 2, and the next load-more asks for 3 again.
            if (current_page > 1) {
                current_page--;
            }
            ShowDoTools.showTextToast(this, result.getMessage());
        }
    }

    @Override
    public void errorData(EBean eBean) {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        // Same rollback for a network failure, followed by a generic network-error toast instead
        // of the server's message.
        if (current_page > 1) {
            current_page--;
        }
        ShowDoTools.showTextToast(this, getString(R.string.hint_net_dont_work));
    }
}
