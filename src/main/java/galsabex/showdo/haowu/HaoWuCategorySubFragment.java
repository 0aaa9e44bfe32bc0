/*
 * Shows one category's items in a two-column grid with pull-to-refresh and load-more paging.
 * onCreateView is routed through an analytics aspect, which runs the real body via the closure to
 * inflate the layout once and bind the views. onViewCreated reads category_id and sort from the
 * arguments set by newInstance and wires up the adapter. A refresh (first visible load, pull-down
 * or sort) and a load-more both go through request, which posts a signed parameter map.
 * successData or errorData then update the shared page counter, the moreAble flag and the cached
 * list, and end whichever gesture requestType records.
 */
package galsabex.showdo.haowu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.mvpimp.BaseFragment;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.GsonUtils;
import galsabex.showdo.haowu.adapter.HaoWuAdapter;
import galsabex.showdo.haowu.bean.HaoWuMsg;

public class HaoWuCategorySubFragment extends BaseFragment<String, EBean> implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Static join point descriptor for onCreateView; the static initialiser fills it through
     * ajc$preClinit before any instance builds a JoinPoint from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @InjectView(R.id.galsabex_common_data)
    RecyclerView galsabex_common_data;
    @InjectView(R.id.galsabex_common_refresh)
    BGARefreshLayout galsabex_common_refresh;
    private Map requestMap;
    private HaoWuAdapter adapter;
    /**
     * Next page to request. request resets it to 1 on refresh and each success with items
     * increments it, so after a refresh the next load-more sends 2.
     */
    private int currentPage = 1;
    private String category_id;
    private String sort;
    private List<HaoWuMsg.HaoWuBean> haoWuBeanList;//保存已经请求到的数据
    /**
     * Only "refresh" and "load" are ever assigned; successData and errorData read it to decide
     * which gesture to end.
     */
    private String requestType = "refresh";//请求接口的上下拉方式
    private GridLayoutManager gridLayoutManager;
    /**
     * Cleared by an empty item list or by codes 2 and 3; only a successful refresh with items sets
     * it back to true.
     */
    private boolean moreAble = true;

    static {
        ajc$preClinit();
    }

    // Join point metadata for the analytics aspect woven around onCreateView
    private static void ajc$preClinit() {
        Factory factory = new Factory("HaoWuCategorySubFragment.java", HaoWuCategorySubFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "galsabex.showdo.haowu.HaoWuCategorySubFragment",
                        "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                        "inflater:container:savedInstanceState", "", "android.view.View"), 83);
    }

    /**
     * Starts the refresh gesture, which ends in request with the page reset to 1;
     * galsabex_common_refresh must already be injected, so call this only after the view exists.
     */
    public void sort(String sort) {
        this.sort = sort;
        currentPage = 1;
        galsabex_common_refresh.beginRefreshing();
    }

    /**
     * Both values travel in the arguments bundle, which onViewCreated reads back, so they survive
     * the system recreating the fragment.
     */
    public static HaoWuCategorySubFragment newInstance(String category_id, String sort) {
        HaoWuCategorySubFragment haoWuCategorySubFragment = new HaoWuCategorySubFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category_id", category_id);
        bundle.putString("sort", sort);
        haoWuCategorySubFragment.setArguments(bundle);
        return haoWuCategorySubFragment;
    }

    // Original body of onCreateView, invoked by FragmentAspectj through the closure
    static final View onCreateView_aroundBody0(HaoWuCategorySubFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint point) {
        // rootView is kept across calls, so a later onCreateView reuses the inflated view, while
        // ButterKnife re-injects every time so the fields point at that view.
        if (null == fragment.rootView) {
            fragment.rootView = inflater.inflate(fragment.getLayoutId(), container, false);
        }
        ButterKnife.inject(fragment, fragment.rootView);
        fragment.galsabex_common_refresh.setDelegate(fragment);
        fragment.galsabex_common_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
        return fragment.rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // The aspect receives a closure holding the real arguments and decides when to call
            // run, which executes onCreateView_aroundBody0 and returns its view.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] state = {this, inflater, container, savedInstanceState, point};
            return (View) aspectj.fragmentOnCreateViewMethod(new HaoWuCategorySubFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ lets any Throwable from the advice escape unchanged without being wrapped
            // or declared.
            throw rethrow$(throwable);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.haowu_category_fragment_list;
    }

    @Override
    public void showLoading(String requestTag) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new HaoWuAdapter(mActivity);
        category_id = getArguments().getString("category_id");
        sort = getArguments().getString("sort");
        // Two columns, vertical, not reversed; kept in a field so successData can scroll back to
        // the top after a refresh.
        gridLayoutManager = new GridLayoutManager(mActivity, 2, OrientationHelper.VERTICAL, false);
        galsabex_common_data.setLayoutManager(gridLayoutManager);
        galsabex_common_data.setAdapter(adapter);
        galsabex_common_data.addOnScrollListener(new SwipyAppBarScrollListener(((HaoWuCategoryActivity) mActivity).getAppBarLayout(), galsabex_common_refresh, galsabex_common_data));
        if (getActivity() instanceof HaoWuCategoryActivity) {
            ((HaoWuCategoryActivity) getActivity()).setAppBarOffsetCallBack(new HaoWuCategoryActivity.AppBarOffsetCallBack() {
                @Override
                public void offset(boolean isExpand) {
                    Log.i("lkdjfljf", "" + isExpand);
                    if (null == galsabex_common_refresh) {
                        Log.i("ldjfljflkdf", "null");
                    } else {
                        Log.i("ldjfljflkdf", "不为null");
                    }
                    galsabex_common_refresh.setPullDownRefreshEnable(isExpand);
                }
            });
        }
    }

    @Override
    protected void onFirstVisiableLoad() {
        super.onFirstVisiableLoad();
        // Starting the gesture, rather than calling request directly, shows the layout's indicator
        // and routes through onBGARefreshLayoutBeginRefreshing.
        galsabex_common_refresh.beginRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The request runs 500 ms after the gesture starts; requestType is set inside the
        // runnable, so it holds "refresh" when the request actually fires.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestType = "refresh";
                request();
            }
        }, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps the layout from entering the loading-more state; returning true
        // means a request is running, and successData or errorData will call endLoadingMore.
        if (!moreAble) {//能否加载更多
            return false;
        } else {
            requestType = "load";
            request();
            return true;
        }
    }

    @Override
    public void successData(String jsonString, Object requestTag) {
        super.successData(jsonString, requestTag);
        // Only the tag passed by request is handled; responses with any other tag do nothing here.
        switch (String.valueOf(requestTag)) {
            case "GET_HAOWU_CATEGORY_LIST":
                HaoWuMsg haoWuMsg = GsonUtils.changeGsonToBean(jsonString, HaoWuMsg.class);
                // Code 0 with items either replaces the list (refresh) or appends to it (load).
                // Code 0 with no items, code 2 and code 3 all stop paging and hand the message to
                // the adapter's footer. Any other code re-shows the cached list.
                if (haoWuMsg.getCode() == 0) {
                    List<HaoWuMsg.HaoWuBean> haoWuBeanList = haoWuMsg.getHaowu_list();
                    if (null == haoWuBeanList || haoWuBeanList.size() == 0) {
                        moreAble = false;
                        adapter.setFootHaoWuMsg(haoWuMsg);
                    } else {
                        if (("refresh").equals(requestType)) {
                            moreAble = true;
                            // request set the page to 1 and it has just loaded, so this makes the
                            // next load-more ask for page 2.
                            currentPage++;
                            this.haoWuBeanList = haoWuBeanList;
                            adapter.initHaoWuList(haoWuBeanList, category_id);
                            // Returns the grid to the top so the replaced list starts at its first
                            // item.
                            gridLayoutManager.scrollToPositionWithOffset(0, 0);
                        } else {
                            currentPage++;
                            // The cache can be null here if a load succeeds before any refresh
                            // did, so it is created on demand.
                            if (this.haoWuBeanList == null) {
                                this.haoWuBeanList = new ArrayList<>();
                            }
                            this.haoWuBeanList.addAll(haoWuBeanList);
                            adapter.addHaoWuList(haoWuBeanList);
                        }
                    }
                } else if (haoWuMsg.getCode() == 2) {
                    moreAble = false;
                    adapter.setFootHaoWuMsg(haoWuMsg);
                } else if (haoWuMsg.getCode() == 3) {
                    moreAble = false;
                    adapter.setFootHaoWuMsg(haoWuMsg);
                } else {
                    adapter.initHaoWuList(haoWuBeanList, category_id);
                }
                // A non-empty server message is toasted for every code, including success.
                if (!TextUtils.isEmpty(haoWuMsg.getMessage())) {
                    Toast.makeText(mActivity, haoWuMsg.getMessage(), Toast.LENGTH_LONG).show();
                }
                // The matching gesture must be ended, or the layout's refresh or load-more
                // indicator stays active.
                if (("refresh").equals(requestType)) {
                    galsabex_common_refresh.endRefreshing();
                } else {
                    galsabex_common_refresh.endLoadingMore();
                }
                break;
        }
    }

    @Override
    public void errorData(EBean jsonObject) {
        super.errorData(jsonObject);
        Toast.makeText(mActivity, "网络请求失败", Toast.LENGTH_LONG).show();
        // Anything other than "load" ends refreshing, which matches the branch in successData.
        if ("load".equals(requestType)) {
            galsabex_common_refresh.endLoadingMore();
        } else {
            galsabex_common_refresh.endRefreshing();
        }
    }

    private void request() {
        // The map starts from the application's shared parameters. Paging, category and sort are
        // added, and getSignFromMap runs after every put, so it receives the complete map.
        requestMap = ShowDoApplication.getInstance().getParamMap();
        requestMap.put("version", "2.8.3");
        requestMap.put("request_url", "index/get_haowu_category_list");
        // A refresh always sends page 1, whatever the counter holds; a load sends the counter as
        // advanced by the last success, ten items per page.
        if (("refresh").equals(requestType)) {
            currentPage = 1;
        }
        requestMap.put("current_page", String.valueOf(currentPage));
        requestMap.put("item_count", "10");
        requestMap.put("category_id", category_id);
        requestMap.put("sort", sort);
        requestMap = Utils.getSignFromMap(requestMap);
        // The last argument is the tag that successData switches on; results come back through
        // successData or errorData.
        mPresenter.startRequest("https://api.example/", requestMap, ERetrofitType.POST, "Interfaces/index", "GET_HAOWU_CATEGORY_LIST");
    }

    /**
     * The cast to T is unchecked, so the original Throwable, checked or not, is thrown unchanged.
     * Callers write throw rethrow$(...) only to end the method for type checking.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
