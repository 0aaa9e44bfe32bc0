/*
 * Shows a paged list of seckill products with pull-to-refresh and load-more. onCreate binds the
 * views, gives the adapter an empty list, builds the injection component around a shared request
 * map, hands this view to the presenter and starts a refresh. Each refresh or load-more callback
 * writes current_page into that map, re-signs it and asks the presenter to load. The answer
 * returns through updateView, which replaces or appends data according to updateOrLoadMoreFlag. A
 * footer in the adapter marks the end of the data and blocks further load-more until a successful
 * refresh removes it.
 */
package galsabex.showdo.showshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.Map;

import javax.inject.Inject;

import galsabex.showdo.R;
import galsabex.showdo.cart.CartActivity;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.data.service.data.service.module.ShowdoServiceModule;
import galsabex.showdo.internal.di.components.DaggerEredarFormComponent;
import galsabex.showdo.internal.di.components.EredarFormComponent;
import galsabex.showdo.internal.di.modules.EredarFormModule;
import galsabex.showdo.presenter.ShowShopSeckillPresenter;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.showshop.adapter.ShowShopSeckillAdapter;
import galsabex.showdo.showshop.bean.SeckillMsg;
import galsabex.showdo.view.ShowShopSeckillView;

public class ShowShopSeckillActivity extends ShowBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, ShowShopSeckillView {
    @InjectView(R.id.head_name)
    TextView head_name;
    @InjectView(R.id.my_gouwudai_count)
    TextView my_gouwudai_count;
    @InjectView(R.id.show_shop_seckill_refresh)
    BGARefreshLayout show_shop_seckill_refresh;
    @InjectView(R.id.show_shop_seckill_data)
    RecyclerView show_shop_seckill_data;
    private String TAG = "ShowShopSeckillActivity";
    private EredarFormComponent eredarFormComponent;
    private Context context;
    /**
     * Goes up before each load-more request and back down when that request gets code 2 or an
     * error, so the next attempt asks for the same page again.
     */
    private int current_page = 1;//当前页码
    private ShowShopSeckillAdapter adapter;
    private final int item_count = 10;
    @Inject
    ShowShopSeckillPresenter seckillPresenter;
    /**
     * 0 marks the pending request as a refresh and 1 as a load-more; updateView reads it to choose
     * refreshView or loadMore.
     */
    private int updateOrLoadMoreFlag = 0;//更新或刷新更多标识
    private SeckillMsg result;
    /**
     * The shared request map is also handed to EredarFormModule, and each callback replaces it
     * with the result of Utils.getSignFromMap after setting current_page.
     */
    Map<String, Object> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_shop_seckill);
        // Must come before prepareContent, which reads the injected views.
        ButterKnife.inject(this);
        context = this;
        prepareContent();
        initializeInjector();
        // Only valid after initializeInjector, because seckillPresenter stays null until the
        // component injects it.
        seckillPresenter.setView(this);
        // Fires onBGARefreshLayoutBeginRefreshing, which needs both map and the presenter, so this
        // call has to come last.
        show_shop_seckill_refresh.beginRefreshing();
    }

    private void initializeInjector() {
        map = getParamMap();
        map.put("item_count", item_count);
        map.put("version", "2.5.0");
        map.put("request_url", "product/spike_list");
        eredarFormComponent = DaggerEredarFormComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .showdoServiceModule(new ShowdoServiceModule(getRetrofit()))
                .eredarFormModule(new EredarFormModule(map))
                .build();
        // Fills the @Inject field seckillPresenter.
        eredarFormComponent.inject(this);
    }

    //初始化activity内容
    private void prepareContent() {
        head_name.setText(getString(R.string.seckill));
        String cart_count = Constants.CART_COUNT_NUM;
        // The badge is left untouched when the count is null or "0".
        if (cart_count != null && !"0".equals(cart_count)) {
            my_gouwudai_count.setText(cart_count);
        }
        show_shop_seckill_refresh.setDelegate(this);
        show_shop_seckill_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        show_shop_seckill_data.setLayoutManager(layoutManager);
        result = new SeckillMsg();
        // The handler is already set here because field initializers run before onCreate; the
        // adapter gets it for item taps.
        adapter = new ShowShopSeckillAdapter(context, result.getList(),handler);
        show_shop_seckill_data.setAdapter(adapter);
    }

    //进入购物车
    @OnClick(R.id.my_gouwudai_iv_rel)
    void relOnClick() {
        // A null loginMsg means no login, so the login prompt is shown instead of the cart.
        if (Constants.loginMsg == null) {
            Utils.loginInfo(context);
        } else {
            Intent intent = new Intent(context, CartActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.head_common_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        updateOrLoadMoreFlag = 0;
        // A refresh always restarts from page 1, whatever page load-more had reached.
        current_page = 1;
        map.put("current_page", current_page);
        map = Utils.getSignFromMap(map);
        seckillPresenter.setMap(map);
        seckillPresenter.loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        boolean more = false;
        // A footer means the end-of-data marker is shown, so this returns false and sends no
        // request. For example, with page 1 loaded and no footer, page 2 is requested.
        if (adapter.getmFooterViews().size() <= 0) {
            more = true;
            updateOrLoadMoreFlag = 1;
            current_page += 1;
            map.put("current_page", current_page);
            map = Utils.getSignFromMap(map);
            seckillPresenter.setMap(map);
            seckillPresenter.loadData();
        } else {
            more = false;
        }
        return more;
    }

    @Override
    public void updateView(SeckillMsg seckillMsg) {
        if (updateOrLoadMoreFlag == 0) {
            // Relies on the flag set by the most recent request, so it picks the wrong branch if a
            // refresh and a load-more overlap.
            refreshView(seckillMsg);
        } else {
            loadMore(seckillMsg);
        }
    }

    public void refreshView(SeckillMsg result) {
        this.result = result;
        show_shop_seckill_refresh.endRefreshing();
        // Code 0 means success; any other code only shows the server message and keeps the current
        // list.
        switch (result.getCode()) {
            case 0:
                adapter.setDatas(result.getList());
                // Dropping the end-of-data footer lets load-more work again after a fresh page 1.
                adapter.removeFooterView(0);
                break;
            default:
                ShowDoTools.showTextToast(context, result.getMessage());
                break;
        }
    }

    public void loadMore(SeckillMsg result) {
        this.result = result;
        show_shop_seckill_refresh.endLoadingMore();
        switch (result.getCode()) {
            case 0:
                adapter.addDatas(result.getList());
                break;
            // Code 2 means no more data: the footer at index 0 is replaced by a fresh one, and
            // current_page is undone. For example, page 3 with code 2 takes it back to 2.
            case 2:
                View footview = LayoutInflater.from(context).inflate(R.layout.common_recycleview_bottom, null);
                adapter.removeFooterView(0);
                adapter.addFooterView(footview);
                current_page -= 1;
                break;
            default:
                current_page -= 1;
                ShowDoTools.showTextToast(context, result.getMessage());
                break;
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Both states are ended because this method cannot tell whether a refresh or a load-more
        // was running.
        show_shop_seckill_refresh.endRefreshing();
        show_shop_seckill_refresh.endLoadingMore();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public Context context() {
        return null;
    }

    /**
     * Created on the thread that builds the activity, so handleMessage runs there. A message whose
     * what is 10 carries a product id in obj and opens the detail screen in seckill mode through
     * the isScekill extra.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    Intent intent = new Intent(context, ProductDetailNewActivity.class);
                    intent.putExtra("product_id", msg.obj.toString());
                    intent.putExtra("isScekill", true);
                    startActivity(intent);
                    break;
            }
        }
    };
}
