/*
 * Shows an order's products for commenting as a paged list, fetched through an injected presenter
 * and refreshed through a pull-to-refresh layout. onCreate binds the views, sets up an empty
 * adapter, injects the presenter and starts a refresh. The layout's delegate callbacks build a
 * signed parameter map and call getData. The presenter answers through updateView, which chooses
 * refreshView or loadMoreView by updateOrLoadMoreFlag. current_page and that flag are shared
 * between the request callbacks and the response handlers, so a response is read using whatever
 * they hold when it arrives.
 */
package galsabex.showdo.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.ShowdoBaseActivity;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.data.service.data.service.module.ShowdoServiceModule;
import galsabex.showdo.internal.di.components.DaggerEredarFormComponent;
import galsabex.showdo.internal.di.components.EredarFormComponent;
import galsabex.showdo.internal.di.modules.EredarFormModule;
import galsabex.showdo.my.bean.order.OrderProductCommentMsg;
import galsabex.showdo.my.order.adapter.OrderProductCommentAdapter;
import galsabex.showdo.presenter.OrderProductCommentPresenter;
import galsabex.showdo.view.order.OrderProductCommentView;

public class OrderProductCommentActivity extends ShowdoBaseActivity<OrderProductCommentView, OrderProductCommentPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate,OrderProductCommentView<OrderProductCommentMsg> {

    @InjectView(R.id.head_name)
    TextView headName;
    @InjectView(R.id.head_common_back)
    ImageView headCommonBack;
    @InjectView(R.id.order_product_data)
    RecyclerView order_product_data;
    @InjectView(R.id.order_product_refresh)
    BGARefreshLayout order_product_refresh;
    private OrderProductCommentAdapter adapter;
    private EredarFormComponent eredarFormComponent;
    private Context context;
    /**
     * Latest response, replaced on every updateView and read by refreshView and loadMoreView.
     */
    private OrderProductCommentMsg result;
    // 0: refresh, 1: load more
    private int updateOrLoadMoreFlag = 0;
    /**
     * Empty means no token, and initMap then leaves auth_token out of the request.
     */
    private String auth_token = "";
    private String order_id = "";
    Map<String, Object> map;
    /**
     * One-based page index. Refresh resets it to 1, and load more increments it before the
     * request. An empty or failed page decrements it back, so the next attempt asks for the same
     * page again.
     */
    private int current_page = 1;
    @Inject
    OrderProductCommentPresenter orderProductCommentPresenter;

    /**
     * Only the result code is checked, so any launched screen returning 111 triggers a refresh.
     * adapter is set in prepare during onCreate, so the null check passes after creation.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode){
            case 111:
                if(adapter != null){
                    order_product_refresh.beginRefreshing();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_product_comment);
        context = this;
        ButterKnife.inject(this);
        // prepare needs the views bound by ButterKnife.inject. The refresh callback uses
        // orderProductCommentPresenter, so injection has to happen before beginRefreshing.
        prepare();
        initializeInjector();
        order_product_refresh.beginRefreshing();
    }

    private void prepare() {
        // getStringExtra returns null if the extra is missing, and that null is then passed to the
        // adapter and to the request map.
        order_id = getIntent().getStringExtra("order_id");
        checkAuthToken();
        headName.setText("评价");
        order_product_refresh.setDelegate(this);
        order_product_refresh
                .setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
        // A grid with a span count of 1 lays the items out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        order_product_data.setLayoutManager(layoutManager);
        result = new OrderProductCommentMsg();
        adapter = new OrderProductCommentAdapter(new ArrayList<OrderProductCommentMsg.ListBean>(), context, order_id);
        order_product_data.setAdapter(adapter);
    }

    /**
     * The component gets a service module built from getRetrofit() and an EredarFormModule over an
     * empty map. inject(this) fills orderProductCommentPresenter.
     */
    public void initializeInjector() {
        eredarFormComponent = DaggerEredarFormComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .showdoServiceModule(new ShowdoServiceModule(getRetrofit()))
                .eredarFormModule(new EredarFormModule(new HashMap<String, Object>())).build();
        eredarFormComponent.inject(this);
    }

    /**
     * The token is read only when this runs (here, from prepare), so a later login change is not
     * seen until it is called again.
     */
    public void checkAuthToken() {
        if (Constants.loginMsg == null) {
            auth_token = "";
        } else {
            auth_token = Constants.loginMsg.getAuth_token();
        }
    }

    @OnClick(R.id.head_common_back)
    void back() {
        finish();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        updateOrLoadMoreFlag = 0;
        current_page = 1;
        initMap();
        map =  Utils.getSignFromMap(map);
        orderProductCommentPresenter.getData(map);
    }
    /**
     * Starts from the base class's getParamMap, then adds the route, order id, a page size of 10
     * and the current page. For example, after two load-mores current_page is 3.
     */
    private void initMap() {
        map = getParamMap();
        map.put("version", "2.5.8");
        map.put("request_url", "comment/get_order_products");
        map.put("order_id", order_id);
        map.put("item_count", 10);
        map.put("current_page", current_page);
        if (auth_token != null && !("").equals(auth_token)){
            map.put("auth_token", auth_token);
        }
    }
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        boolean canLoadMore = true;
        if (adapter.getmFooterViews().size() <= 0) {
            updateOrLoadMoreFlag = 1;
            current_page++;
            initMap();
            map =  Utils.getSignFromMap(map);
            orderProductCommentPresenter.getData(map);
        } else {
            canLoadMore = false;
        }
        return canLoadMore;
    }

    @Override
    public void updateView(OrderProductCommentMsg data) {
        result = data;
        if (updateOrLoadMoreFlag == 0) {
            refreshView();
        }else{
            loadMoreView();
        }
    }

    private void refreshView() {
        order_product_refresh.endRefreshing();
        switch (result.getCode()) {
            case 0:
                // The scan stops at the first product with is_comment 0. An empty list leaves the
                // flag true.
                boolean is_comment_all = true;
                for(OrderProductCommentMsg.ListBean bean : result.getList()){
                    if(bean.getIs_comment() == 0 ){
                        is_comment_all = false;
                        break;
                    }
                }
                if(is_comment_all){
                    // 111 is the same code this screen's own onActivityResult refreshes on, so a
                    // parent screen like this one reloads when every product here has been
                    // commented.
                    setResult(111);
                }
                // The list is replaced, and removing the footer at index 0 lets load more work
                // again.
                adapter.setDatas(result.getList());
                adapter.removeFooterView(0);
                break;
            // On a non-zero code the list is left as it was, and a message is toasted only if the
            // server sent one.
            default:
                if (!TextUtils.isEmpty(result.getMessage())) {
                    ShowDoTools.showTextToast(this, result.getMessage());
                }
                break;
        }
    }
    private void loadMoreView() {
        order_product_refresh.endLoadingMore();
        switch (result.getCode()){
            case 0:
                if(result.getList() != null && result.getList().size() > 0){
                    adapter.addDatas(result.getList());
                }else{
                    // The footer at index 0 is removed before the end marker is added, then the
                    // page counter is rolled back.
                    View  footview  = LayoutInflater.from(context).inflate(R.layout.common_recycleview_bottom, null);
                    adapter.removeFooterView(0);
                    adapter.addFooterView(footview);
                    current_page--;
                }
                break;
            // A failed load-more is treated like an empty page: the end marker is shown and the
            // page is rolled back.
            default:
                View  footview  = LayoutInflater.from(context).inflate(R.layout.common_recycleview_bottom, null);
                adapter.removeFooterView(0);
                adapter.addFooterView(footview);
                current_page--;
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Both indicators are stopped, whichever one was running.
        order_product_refresh.endLoadingMore();
        order_product_refresh.endRefreshing();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public Context context() {
        return context;
    }

    @Override
    public OrderProductCommentPresenter initPresenter() {
        return orderProductCommentPresenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes each time the screen becomes visible. On first start this follows the
        // beginRefreshing call in onCreate.
        order_product_refresh.beginRefreshing();
    }
}
