/*
 * Shows the live list in a pull-to-refresh RecyclerView and fetches pages through a
 * Dagger-injected presenter, which reports back through updateView. A pull-down resets the page to
 * 1, fills the request map and loads. A pull-up increments the page and loads again.
 * updateOrLoadMoreFlag is set before each request and tells updateView whether the reply replaces
 * the list or is appended to it. current_page is shared by both paths and moves back one step when
 * a load-more reply reports an error.
 */
package galsabex.showdo.square.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.Map;

import javax.inject.Inject;

import galsabex.showdo.R;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.data.service.data.service.module.ShowdoServiceModule;
import galsabex.showdo.internal.di.components.DaggerEredarFormComponent;
import galsabex.showdo.internal.di.components.EredarFormComponent;
import galsabex.showdo.internal.di.modules.EredarFormModule;
import galsabex.showdo.presenter.SquareLivePresenter;
import galsabex.showdo.square.adapter.SquareLiveAdapter;
import galsabex.showdo.square.bean.LiveListMsg;
import galsabex.showdo.square.bean.SquareLiveView;
import galsabex.showdo.view.main.MainActivityNew;

/**
 * 直播fragment
 */
public class SquareLiveFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, SquareLiveView {
    @InjectView(R.id.square_live_fragment_refresh)
    BGARefreshLayout square_live_fragment_refresh;
    @InjectView(R.id.square_live_fragment_data)
    RecyclerView square_live_fragment_data;
    private Context mContext;
    private SquareLiveAdapter mLiveAdapter;
    @Inject
    SquareLivePresenter mPresenter;
    private MainActivityNew parent;
    private EredarFormComponent eredarFormComponent;
    /**
     * 0 means the next reply comes from a pull-down refresh and replaces the list; 1 means it
     * comes from load-more and is appended.
     */
    private int updateOrLoadMoreFlag = 0;//下拉刷新标示
    private LiveListMsg mLiveListMsg;
    /**
     * Page number sent to the server; starts at 1, goes back to 1 on every refresh, and drops one
     * step when a load-more fails.
     */
    private int current_page = 1;
    /**
     * Page size sent as item_count with each refresh request.
     */
    private final int item_count = 5;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.square_live_fragment);
        // ButterKnife fills the two view fields from mContentView, set just above, so this has to
        // run before either view is used.
        ButterKnife.inject(this, mContentView);
        mContext = getActivity();
        parent = (MainActivityNew) getActivity();
        // Builds the component and injects mPresenter, so it must come before setView; the
        // presenter is still null until then.
        initializeInjector();
        mPresenter.setView(this);
    }

    public void initializeInjector() {
        Map<String, Object> map = parent.getParamMap();
        // The service module gets the parent's live Retrofit instance and the form module gets the
        // parent's parameter map.
        eredarFormComponent = DaggerEredarFormComponent.builder().applicationComponent(parent.getApplicationComponent()).activityModule(parent.getActivityModule())
                .showdoServiceModule(new ShowdoServiceModule(parent.getRetrofitForLive()))
                .eredarFormModule(new EredarFormModule(map)).build();
        eredarFormComponent.inject(this);
    }

    @Override
    protected void setListener() {
        square_live_fragment_refresh.setDelegate(this);
        //init bean
        mLiveListMsg = new LiveListMsg();
        /**
         * 参数一 context
         * 参数二 要展示的的集合
         */
        mLiveAdapter = new SquareLiveAdapter(mContext, mLiveListMsg.getLive_push_link());
        // The adapter starts from the list of an empty bean, so nothing shows until the first
        // successful reply sets data.
        square_live_fragment_data.setAdapter(mLiveAdapter);
    }

    /**
     * Needs setListener to have run first, because the refresh started at the end calls back
     * through the delegate and fills mLiveAdapter, both set there.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        /**
         * 参数一 相对应布局的下拉刷新样式文件和上拉加载同一个布局文件
         */
        square_live_fragment_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(mApp, true));
        //recylerview初始化
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        square_live_fragment_data.setLayoutManager(layoutManager);
        //start refresh
        square_live_fragment_refresh.beginRefreshing();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // 下拉刷新
        updateOrLoadMoreFlag = 0;
        current_page = 1;
        //初始化其他参数
        Map<String, Object> map = parent.getParamMap();
        // A refresh puts the fixed request keys every time, plus page 1 and the page size, and
        // hands the map to the presenter before loading.
        map.put("version", "2.6.0");
        map.put("request_url", "live/live_list");
        map.put("current_page", current_page);
        map.put("item_count", item_count);
        mPresenter.setMap(map);
        //netdata
        mPresenter.loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //上拉加载更多
        updateOrLoadMoreFlag = 1;
        // Example: after a refresh on page 1, the first pull-up asks for page 2. Only current_page
        // is put here, and setMap is not called again before loadData.
        current_page++;
        //初始化其他参数
        Map<String, Object> map = parent.getParamMap();
        map.put("current_page", current_page);
        //netdata
        mPresenter.loadData();
        // Returning true keeps the layout in its loading-more state until endLoadingMore runs in
        // onLoadMore or hideLoading.
        return true;
    }

    @Override
    public void updateView(LiveListMsg listMsg) {
        mLiveListMsg = listMsg;
        // Reads the flag set by whichever request was started last.
        if (updateOrLoadMoreFlag == 0) {
            //update
            onRefresh();
        } else {
            //load more
            onLoadMore();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends both states, since nothing here records which one was active.
        square_live_fragment_refresh.endRefreshing();
        square_live_fragment_refresh.endLoadingMore();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public Context context() {
        return null;
    }

    public void onRefresh() {
        square_live_fragment_refresh.endRefreshing();
        // Code 0 replaces the adapter's data; any other code only shows the reply's message and
        // leaves the list unchanged.
        switch (mLiveListMsg.getCode()) {
            case 0:
                mLiveAdapter.setDatas(mLiveListMsg.getLive_push_link());
                break;
            default:
                ShowDoTools.showTextToast(mContext, mLiveListMsg.getMessage());
                break;
        }
    }

    public void onLoadMore() {
        square_live_fragment_refresh.endLoadingMore();
        switch (mLiveListMsg.getCode()) {
            case 0:
                mLiveAdapter.addDatas(mLiveListMsg.getLive_push_link());
                break;
            default:
                ShowDoTools.showTextToast(mContext, mLiveListMsg.getMessage());
                // Undoes the increment made in onBGARefreshLayoutBeginLoadingMore so the next
                // pull-up asks for the same page. Example: page 3 fails, the counter drops back to
                // 2, and the retry requests 3 again.
                current_page--;
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter once the base class has torn down.
        mPresenter.destroy();
    }

    //下拉刷新线程Handler对象
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };

}
