/*
 * Shows one tab of search results in a pull-to-refresh list, with frg_type "1", "2" or any other
 * value choosing the adapter type and a tracking label. The keyword comes from shared preferences
 * under SEARCH_KEY_WORD. A refresh resets to page 1 and, after a delay, posts a SEARCH_LIST
 * request through the base class presenter, while load-more advances current_page. Replies land in
 * successData or errorData, which use mRequestType to decide whether to replace or append rows,
 * whether to report the total to the listener and send a tracking event, and whether to show the
 * no-data image. onCreateView hands its body to the SensorsData fragment aspect.
 */
package galsabex.showdo.search.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.ShowDoSharedpreferences;
import galsabex.showdo.common.base.BaseUmengFragment;
import galsabex.showdo.common.sensorsData.SensorsDataUtils;
import galsabex.showdo.common.sensorsData.bean.SensorsSearch;
import galsabex.showdo.common.sensorsData.value.SearchTypeEnum;
import galsabex.showdo.common.tool.GsonUtils;
import galsabex.showdo.common.tool.ToastUtils;
import galsabex.showdo.search.SquareSearchNewActivity;
import galsabex.showdo.search.bean.SearchResultBean;
import galsabex.showdo.search.callback.OnSearchDetailNumListener;

/**
 * 类功能描述：搜索 列表
 */
public class SearchDetailListFragment extends BaseUmengFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    // AspectJ join point for the woven onCreateView
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @InjectView(R.id.search_detail_list_refresh)
    BGARefreshLayout mBgaRl;

    @InjectView(R.id.search_detail_list_recycler)
    RecyclerView mRecyclerView;

    @InjectView(R.id.img_nodata)
    ImageView mImgNodata;

    private SearchDetailAdapter mAdapter;

    /**
     * Either "refresh" or "load". The two refresh-layout callbacks set it, and the reply handlers
     * read it to choose between replacing and appending rows and to decide whether to roll back
     * current_page.
     */
    private String mRequestType = "refresh";//是加载还是刷新

    private Map<String, Object> paramMap;

    private String keyWord;

    /**
     * Tracking label for the search type, set from frg_type in initView and sent with every search
     * event.
     */
    String type_str = "";

    private String newKeyWord;

    private String type;

    private SquareSearchNewActivity activity;

    private OnSearchDetailNumListener mListener;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static join point that describes the onCreateView signature, which onCreateView
     * passes to the aspect; the static block runs this once when the class loads.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("SearchDetailListFragment.java", SearchDetailListFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "galsabex.showdo.search.fragment.SearchDetailListFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 80);
    }

    /**
     * frg_type is read back in initView to pick the list type and the request's type parameter.
     */
    public static SearchDetailListFragment newInstance(String name, String frgType) {
        SearchDetailListFragment fragment = new SearchDetailListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("frg_type", frgType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The view-building body, reached through SearchDetailListFragment$AjcClosure1 when the aspect
     * proceeds. The views are injected before mBgaRl is touched, because the field is null until
     * ButterKnife.inject runs. Registering this fragment as delegate routes pull and load-more
     * gestures to the two onBGARefreshLayout methods below. The host activity is kept for tracking
     * calls.
     */
    static final View onCreateView_aroundBody0(SearchDetailListFragment ajc$this, LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState, JoinPoint point) {
        View view = inflater.inflate(R.layout.frag_search_list, container, false);
        ButterKnife.inject(ajc$this, view);
        ajc$this.activity = (SquareSearchNewActivity) ajc$this.getActivity();
        ajc$this.mBgaRl.setDelegate(ajc$this);
        ajc$this.mBgaRl.setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
        return view;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // body runs through the SensorsData fragment aspect
        try {
            // Packs the arguments into a join point and into the closure's state array, in the
            // order AjcClosure1.run reads them; the aspect decides when the body runs and returns
            // its View.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] os = {this, inflater, container, savedInstanceState, point};
            return (View) aspectj.fragmentOnCreateViewMethod(new SearchDetailListFragment$AjcClosure1(os)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ lets any Throwable from the aspect escape unchanged, without being declared
            // or wrapped.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // type must be set before the adapter is built and before any request, since
        // resetRequestMap sends it and successData parses it as an int for the listener. Example:
        // "2" gives the YONGHU label, and anything other than "1" or "2" falls to HUATI.
        type = getArguments().getString("frg_type");

        if (type.equals("1")) {
            type_str = SearchTypeEnum.NEIRONG.getStr();
        } else if (type.equals("2")) {
            type_str = SearchTypeEnum.YONGHU.getStr();
        } else {
            type_str = SearchTypeEnum.HUATI.getStr();
        }

        mAdapter = new SearchDetailAdapter(mActivity, type);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onFirstVisiableLoad() {
        super.onFirstVisiableLoad();
        // Reads the stored keyword and starts a refresh; beginRefreshing calls
        // onBGARefreshLayoutBeginRefreshing, which sends the request.
        keyWord = new ShowDoSharedpreferences().getStringValue("SEARCH_KEY_WORD", "");
        mBgaRl.beginRefreshing();
    }

    @Override
    protected void onVisiable() {
        super.onVisiable();
        // Refetches only when no keyword was held or the stored one changed. Example: holding
        // "cat" with "dog" stored triggers a refresh, while "cat" again does nothing.
        newKeyWord = new ShowDoSharedpreferences().getStringValue("SEARCH_KEY_WORD", "");
        if (TextUtils.isEmpty(keyWord) || !keyWord.equals(newKeyWord)) {
            keyWord = newKeyWord;
            mBgaRl.beginRefreshing();
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // 1 = POP_BACK_STACK_INCLUSIVE
            getChildFragmentManager().popBackStackImmediate(null, 1);
        }
    }

    public void refresh() {
        // mBgaRl is null while the view is not injected, so in that state a call only shows a
        // toast instead of refreshing.
        if (mBgaRl == null) {
            ToastUtils.show("时间过长未操作，请尝试重新搜索");
        } else {
            keyWord = new ShowDoSharedpreferences().getStringValue("SEARCH_KEY_WORD", "");
            mBgaRl.beginRefreshing();
        }
    }

    @Override
    public void successData(String result, Object t) {
        super.successData(result, t);
        // t is the sign passed to startRequest; this class only ever sends "SEARCH_LIST".
        String sign = (String) t;
        SearchResultBean bean = null;
        bean = GsonUtils.changeGsonToBean(result, SearchResultBean.class);
        // Words from the reply go to the adapter before the rows are handled; an absent or empty
        // list leaves the adapter's earlier words in place.
        List<String> wordsList = bean.getWords();

        if (wordsList != null && wordsList.size() != 0) {
            String[] words = new String[wordsList.size()];
            words = wordsList.toArray(words);
            mAdapter.setKeyWords(words);
        }


        switch (sign) {
            case "SEARCH_LIST":
                // Only a refresh reports the total count, with type parsed as an int, so paging
                // does not resend it. This runs even when code is nonzero.
                if ("refresh".equals(mRequestType)) {//刷新
                    //传最新的主题搜索数量
                    mListener.onNumChange(Integer.parseInt(type), bean.getTotal_count());
                }

                // Code 0 with a list counts as a hit; any other code, or a null list, goes to the
                // no-result branch.
                if (bean.getCode() == 0 && bean.getList() != null) {
                    if ("refresh".equals(mRequestType)) {

                        // 回调统计
                        JSONObject mSensorProperty = new SensorsSearch.Bulider()
                                .hasResult(true)
                                .isHistory(SensorsSearch.isHistory)
                                .isRecommend(false)
                                .keyWord(keyWord)
                                .type(type_str)
                                .build_json();
                        SensorsDataUtils.track(activity,mSensorProperty,"search");
                        //回调统计------------------------------------------------------------

                        if (mAdapter != null) {
                            // On refresh the old footer is dropped, the rows are replaced and the
                            // list is scrolled to the top. A new search therefore starts at the
                            // first item with load-more allowed again, since
                            // onBGARefreshLayoutBeginLoadingMore refuses while a footer exists.
                            mAdapter.removeFooterView(0);
                            mAdapter.initDatas(mActivity, bean.getList());
                            mRecyclerView.scrollToPosition(0);
                        }
                    } else {
                        if (mAdapter != null) {
                            mAdapter.addDatas(bean.getList());
                        }
                    }

                } else {//没有搜索到结果

                    if ("refresh".equals(mRequestType)) {
                        // 回调统计
                        JSONObject mSensorProperty = new SensorsSearch.Bulider()
                                .hasResult(false)
                                .isHistory(SensorsSearch.isHistory)
                                .isRecommend(false)
                                .keyWord(keyWord)
                                .type(type_str)
                                .build_json();
                        SensorsDataUtils.track(activity,mSensorProperty,"search");

                        //回调统计------------------------------------------------------------
                        if (bean.getMessage() != null) {
                        }
                        mAdapter.initDatas(mActivity, bean.getList());
                    } else {
                        // A load that returns no list or a nonzero code adds the bottom footer,
                        // which blocks further load-more, and undoes the page increment so
                        // current_page names the last page shown. Example: page 3 is requested,
                        // nothing comes back, and current_page returns to 2.
                        View footview = LayoutInflater.from(getActivity()).inflate(R.layout.common_recycleview_bottom, mRecyclerView, false);
                        mAdapter.removeFooterView(0);
                        mAdapter.addFooterView(footview);
                        //将当前页号恢复回来
                        current_page--;
                    }
                }
                // Both indicators are ended whatever mRequestType is.
                mBgaRl.endRefreshing();
                mBgaRl.endLoadingMore();

                // The no-data image follows the adapter's rows after the update; when there are no
                // rows, the footer is removed as well.
                if (mAdapter.getDatas() != null && mAdapter.getDatas().size() != 0) {
                    mImgNodata.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.VISIBLE);
                    mAdapter.removeFooterView(0);
                }
                break;
            default:

                // Any other sign only records a no-result tracking event, and only on refresh.
                if ("refresh".equals(mRequestType)) {
                    // 回调统计
                    JSONObject mSensorProperty = new SensorsSearch.Bulider()
                            .hasResult(false)
                            .isHistory(SensorsSearch.isHistory)
                            .isRecommend(false)
                            .keyWord(keyWord)
                            .type(type_str)
                            .build_json();
                    SensorsDataUtils.track(activity,mSensorProperty,"search");
                    //回调统计------------------------------------------------------------
                }

                break;
        }

    }

    @Override
    public void errorData(EBean entity) {
        super.errorData(entity);
        mBgaRl.endRefreshing();
        mBgaRl.endLoadingMore();


        // Only a load incremented current_page, so only a load rolls it back; a refresh had
        // already set it to 1.
        if ("load".equals(mRequestType)) {
            //将当前页号恢复回来
            current_page--;
        }

        if (mAdapter.getDatas() != null && mAdapter.getDatas().size() != 0) {
            mImgNodata.setVisibility(View.GONE);
        } else {
            mImgNodata.setVisibility(View.VISIBLE);
            mAdapter.removeFooterView(0);
        }

    }

    private int current_page = 1;//当前请求第几页

    /**
     * Starts from the map ShowDoApplication supplies and writes the search keys, so each request
     * carries the current page, type and keyword. item_count fixes the page size at 10.
     */
    private void resetRequestMap() {
        paramMap = ShowDoApplication.getInstance().getParamMap();
        paramMap.put("version", "2.7.41");
        paramMap.put("request_url", "index/search_list");
        paramMap.put("current_page", current_page);//第几页
        paramMap.put("item_count", 10);
        paramMap.put("type", type);
        paramMap.put("key_word", keyWord);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Paging is reset and the request is marked as a refresh at once, but the map is built and
        // sent 500 ms later on the layout's handler. The request therefore uses keyWord and
        // current_page as they are at that moment.
        current_page = 1;
        mRequestType = "refresh";
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetRequestMap();
                mPresenter.startRequest(paramMap, ERetrofitType.POST, "SEARCH_LIST");
            }
        }, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A footer means the last page came back empty, so no request is made and false tells the
        // layout not to show loading. Otherwise the page is incremented before sending (e.g. 1
        // becomes 2) and written over the value resetRequestMap put.
        boolean toLoad = false;
        mRequestType = "load";
        if (mAdapter.getFooterViews().size() <= 0) {
            resetRequestMap();
            paramMap.put("current_page", ++current_page);
            mPresenter.startRequest(paramMap, ERetrofitType.POST, "SEARCH_LIST");
            toLoad = true;
        } else {
            toLoad = false;
        }
        return toLoad;
    }

    /**
     * 数量改变回调
     * @param listener
     */
    public void setOnSearchDetailNumListener(OnSearchDetailNumListener listener) {
        // Receives the type and total count on every refresh reply; it must be set before a
        // SEARCH_LIST reply arrives, because successData calls it directly.
        this.mListener = listener;
    }

    /**
     * Casting to the unchecked type parameter lets any Throwable be thrown without a throws
     * clause. The method never returns normally; its RuntimeException return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
