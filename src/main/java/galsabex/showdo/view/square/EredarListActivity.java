/*
 * Shows a paged grid list, three columns and 12 items per page, with pull-to-refresh and load-more
 * driven by BGARefreshLayout. Each request fills the parameter map, replaces it with the result of
 * Utils.getSignFromMap, and calls the injected presenter's getData(). The presenter answers
 * through updateView or showError, and updateOrLoadMoreFlag decides whether the result replaces
 * the adapter data or is appended to it. In onCreate, views must be injected first and the Dagger
 * component built before the first refresh, because the refresh handler uses both map and
 * eredarListPresenter.
 */
package galsabex.showdo.view.square;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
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
import galsabex.showdo.presenter.square.EredarListPresenter;
import galsabex.showdo.square.bean.EredarFormMsg;
import galsabex.showdo.view.square.adapter.EredarListAdapter;

public class EredarListActivity extends ShowdoBaseActivity<EredarListView, EredarListPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate, EredarListView<EredarFormMsg> {

    @Inject
    EredarListPresenter eredarListPresenter;
    @InjectView(R.id.galsabex_common_data)
    RecyclerView galsabex_common_data;
    @InjectView(R.id.galsabex_common_refresh)
    BGARefreshLayout galsabex_common_refresh;
    @InjectView(R.id.head_name)
    TextView head_name;
    /**
     * 0 marks a refresh and 1 a load-more; it is set before each request and read when the answer
     * or error arrives, so one request must finish before the next starts for the result to be
     * routed correctly.
     */
    private int updateOrLoadMoreFlag = 0;
    private Context context;
    /**
     * One-based page index, raised before a load-more request and lowered again on error or on an
     * unexpected code, so a failed page is requested again next time.
     */
    private int current_page = 1;
    /**
     * Page size sent with every request; with three columns one page fills four rows.
     */
    private final int item_count = 12;
    private String auth_token;

    Map<String, Object> map;
    private EredarFormComponent eredarFormComponent;
    private EredarFormMsg result;
    private EredarListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.galsabex_common_list);
        ButterKnife.inject(this);
        prepare();
        initializeInjector();
        // Starting the refresh here calls onBGARefreshLayoutBeginRefreshing, which needs map and
        // eredarListPresenter, so it must follow initializeInjector.
        galsabex_common_refresh.beginRefreshing();
    }

    private void initializeInjector() {
        // The same map object is passed to EredarFormModule, so parameters put into it before it
        // is reassigned are visible to whatever the module built from it.
        map = getParamMap();
        eredarFormComponent = DaggerEredarFormComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).showdoServiceModule(new ShowdoServiceModule(getRetrofit()))
                .eredarFormModule(new EredarFormModule(map)).build();
        // Sets eredarListPresenter, which initPresenter then returns.
        eredarFormComponent.inject(this);
    }

    /**
     * Uses an empty token when no login exists; in this file it is called only from prepare, so
     * the token is read once per activity instance.
     */
    public void checkAuthToken() {
        if (Constants.loginMsg == null) {
            auth_token = "";
        } else {
            auth_token = Constants.loginMsg.getAuth_token();
        }
    }

    private void prepare() {
        context = this;
        // Assumes the refresh layout's parent in galsabex_common_list is a LinearLayout; any other
        // parent type throws ClassCastException.
        LinearLayout linearLayout = (LinearLayout) galsabex_common_refresh.getParent();
        linearLayout.setBackgroundColor(getResources().getColor(R.color.white));
        checkAuthToken();
        head_name.setText(getString(R.string.eredar));
        galsabex_common_refresh.setDelegate(this);
        galsabex_common_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        galsabex_common_data.setLayoutManager(layoutManager);
        // The adapter starts empty and is filled only by updateView.
        adapter = new EredarListAdapter(context, new ArrayList<>());
        galsabex_common_data.setAdapter(adapter);
    }

    @Override
    public EredarListPresenter initPresenter() {
        return eredarListPresenter;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always restarts at page 1. The token is added only when it is non-empty, and
        // getSignFromMap is applied after every parameter is set, so the signed map holds this
        // request's values.
        updateOrLoadMoreFlag = 0;
        current_page = 1;
        map.put("version", "2.5.0");
        map.put("request_url", "product/talent_list");
        if (auth_token != null && !"".equals(auth_token)) {
            map.put("auth_token", auth_token);
        }
        map.put("current_page", current_page);
        map.put("item_count", item_count);
        map = Utils.getSignFromMap(map);
        eredarListPresenter.getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        boolean flag = false;
        // Load-more runs only while the adapter has no footer. Code 3 adds the footer, and a
        // successful refresh removes it again. Returning false tells the layout that nothing is
        // loading.
        if (adapter.getmFooterViews().size() <= 0) {
            updateOrLoadMoreFlag = 1;
            flag = true;
            // For example, page 2 becomes 3 and is sent; if the answer is an error or an
            // unexpected code, it goes back to 2.
            ++current_page;
            map.put("current_page", current_page);
            map = Utils.getSignFromMap(map);
            eredarListPresenter.getData();
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public void updateView(EredarFormMsg eredarFormMsg) {
        result = eredarFormMsg;
        if (updateOrLoadMoreFlag == 0) {
            refreshView();
        } else {
            loadMoreView();
        }
    }

    private void refreshView() {
        galsabex_common_refresh.endRefreshing();
        // Code 0 replaces the whole list and removes footer 0, which re-enables load-more; any
        // other code leaves the data as it is and shows the server message.
        switch (result.getCode()) {
            case 0:
                adapter.setDatas(result.getList());
                adapter.removeFooterView(0);
                break;
            default:
                ShowDoTools.showTextToast(context, result.getMessage());
                break;
        }
    }

    private void loadMoreView() {
        galsabex_common_refresh.endLoadingMore();
        switch (result.getCode()) {
            case 0:
                // Appends the new page after the items already shown.
                adapter.addDatas(result.getList());
                break;
            case 3:
                // no more data: show the list footer
                View footview = LayoutInflater.from(this).inflate(R.layout.common_recycleview_bottom, null);
                // The old footer is removed first, so repeated code-3 answers never stack more
                // than one footer.
                adapter.removeFooterView(0);
                adapter.addFooterView(footview);
                break;
            default:
                // Rolls the page back so the same page is requested on the next load-more.
                --current_page;
                ShowDoTools.showTextToast(context, result.getMessage());
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        galsabex_common_refresh.endLoadingMore();
        galsabex_common_refresh.endRefreshing();
    }

    @Override
    public void showError(String message) {
        // Only a failed load-more rolls back the page; a failed refresh keeps current_page at 1.
        if (updateOrLoadMoreFlag == 1) {
            --current_page;
        }
        galsabex_common_refresh.endLoadingMore();
        galsabex_common_refresh.endRefreshing();
        ShowDoTools.showTextToast(context, message);
    }

    @Override
    public Context context() {
        return context;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so a fresh launch calls beginRefreshing from
        // both, and every return to the screen reloads page 1.
        galsabex_common_refresh.beginRefreshing();
    }

    @OnClick(R.id.head_common_back)
    void back() {
        finish();
    }
}
