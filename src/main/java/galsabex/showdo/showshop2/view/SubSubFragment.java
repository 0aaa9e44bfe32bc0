/*
 * Shows a paged, pull-to-refresh list of products for one category, asking a presenter for each
 * page and rendering what it returns. The first visible load, a pull-down, or sort with isAuto set
 * starts the BGARefreshLayout refresh. That resets the page to 1 and, half a second later, sends a
 * signed request map. A pull-up increments the page and requests the next one. The presenter
 * answers through setData, failure or hideLoading, which update the adapter and stop both refresh
 * indicators. onCreateView and onClick go through the analytics aspects, and createView does the
 * actual view setup.
 */
package galsabex.showdo.showshop2.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.showshop2.bean.ProductCategoryBean;
import galsabex.showdo.showshop2.presenter.ShowShopSubSubPresenter;
import galsabex.showdo.showshop2.ui.ShowShopSubAdapter;

public class SubSubFragment extends BaseMvpFragment<ShowShopSubView,ShowShopSubSubPresenter> implements ShowShopSubView<ProductCategoryBean>,View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate{
    //埋点切面使用的连接点
    private static JoinPoint.StaticPart onCreateViewJoinPoint = null;
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private RecyclerView mRecyclerView;
    private ShowShopSubAdapter mAdapter;
    private BGARefreshLayout mBgaRefreshLayout;
    /**
     * 1-based page sent as current_page. It is reset to 1 on refresh and incremented before each
     * load-more. It is stepped back when a load-more returns only a message, and when hideLoading
     * runs above page 1.
     */
    private int current_page=1;
    /**
     * Rebuilt by resetParamMap from ShowDoApplication.getParamMap, then replaced by the signed
     * copy from Utils.getSignFromMap before each request.
     */
    private Map<String,Object> paramMap;
    private String mTypeId;
    /**
     * Sort value sent as the request's type field; resetParamMap reads it only when it next runs.
     */
    private String type= "1";

    static {
        // Runs once at class load, so the join point fields are set before onCreateView or onClick
        // builds a JoinPoint from them.
        initJoinPoints();
    }

    /**
     * The signature strings give each aspect the method name, declaring class, parameter types and
     * names, and return type.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SubSubFragment.java", SubSubFragment.class);
        onCreateViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "galsabex.showdo.showshop2.view.SubSubFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 92);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "galsabex.showdo.showshop2.view.SubSubFragment",
                "android.view.View", "v", "", "void"), 164);
    }

    @Override
    protected ShowShopSubSubPresenter initPresenter() {
        return new ShowShopSubSubPresenter();
    }

    /**
     * Stores the sort value only; the list changes on the next refresh or load-more.
     */
    public void sort(String type) {
        this.type=type;
    }
    /**
     * With isAuto true and the view already created, beginRefreshing leads to
     * onBGARefreshLayoutBeginRefreshing, which reloads page 1 with the new sort. Before the view
     * exists, only the value is stored.
     */
    public void sort(String type,boolean isAuto) {
        this.type=type;
        if(mBgaRefreshLayout!=null&&isAuto){
            mBgaRefreshLayout.beginRefreshing();
        }
    }
    @Override
    protected void onFirstVisiableLoad() {
        //这里面执行了获取数据和处理数据
        mTypeId = getArguments().getString("type_id");
        mBgaRefreshLayout.beginRefreshing();
    }

    /**
     * Fills the request for product/type_product_list with the current category, page and sort,
     * plus a fixed page size of 10; callers sign the map afterwards.
     */
    private void resetParamMap() {
        paramMap = ShowDoApplication.getInstance().getParamMap();
        paramMap.put("version","1.0.0");//版本号
        paramMap.put("type_id", mTypeId);//商品类别ID
        paramMap.put("current_page", current_page);
        paramMap.put("item_count", "10");
        paramMap.put("type",type);
        paramMap.put("request_url", "product/type_product_list");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subsub_show_shop2;
    }

    /**
     * Reached through SubSubFragmentOnCreateViewClosure when the aspect proceeds. Because rootView
     * stays on the fragment, later calls return the same view without inflating again or
     * rebuilding the adapter.
     */
    static final View createView(SubSubFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint point) {
        //这个方法里面只做view相关的操作
        if (fragment.rootView == null){
            fragment.rootView = inflater.inflate(fragment.getLayoutId(), container, false);
            fragment.mBgaRefreshLayout = (BGARefreshLayout) fragment.rootView.findViewById(R.id.square_recommend_fragment_refresh);
            fragment.mRecyclerView = (RecyclerView) fragment.rootView.findViewById(R.id.square_recommend_fragment_data);
            // The fragment is the delegate, so pull gestures call
            // onBGARefreshLayoutBeginRefreshing and onBGARefreshLayoutBeginLoadingMore.
            fragment.mBgaRefreshLayout.setDelegate(fragment);
            fragment.mAdapter=new ShowShopSubAdapter();
            fragment.mRecyclerView.setAdapter(fragment.mAdapter);
            BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true);
            fragment.mBgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);
            // A one-column grid lays items out as a single vertical list.
            final GridLayoutManager layoutManager = new GridLayoutManager(fragment.getActivity(), 1);
            fragment.mRecyclerView.setLayoutManager(layoutManager);
        }
        return fragment.rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //交给埋点切面执行createView
        try {
            // Packs the arguments into a JoinPoint and hands a closure to the aspect, which runs
            // createView through it; its result becomes the fragment's view.
            JoinPoint point = Factory.makeJP(onCreateViewJoinPoint, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] state = {this, inflater, container, savedInstanceState, point};
            return (View) aspectj.fragmentOnCreateViewMethod(new SubSubFragmentOnCreateViewClosure(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked ones included, leave unchanged without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    //下拉刷新时刷新数据和列表，上拉加载时追加数据
    @Override
    public void setData(String type,ProductCategoryBean data) {
        // Success needs code 0 and a non-null list. "refresh" and "initial" replace the adapter
        // contents and scroll to the top; any other type, such as "load", appends.
        if (data.getCode()==0&&data.getList()!=null){
            if ("refresh".equals(type) || "initial".equals(type)) {
                //上面第二种为初始状态
                if(mAdapter!=null){
                    // Removing footer 0 clears an earlier end-of-list footer, which would
                    // otherwise stop onBGARefreshLayoutBeginLoadingMore from loading again.
                    mAdapter.removeFooterView(0);
                    mAdapter.initDatas(mActivity, data.getList());
                    mRecyclerView.scrollToPosition(0);
                }
            } else {
                if(mAdapter!=null) mAdapter.addDatas(data.getList());
            }
        }
        else if(data.getMessage()!=null){
            if ("refresh".equals(type) || "initial".equals(type)) {
                showToast(data.getMessage());
            }else{
                View footview = LayoutInflater.from(getActivity()).inflate(R.layout.common_recycleview_bottom, null);
                mAdapter.removeFooterView(0);// 删除底部视图
                mAdapter.addFooterView(footview);//添加一个底部试图
                current_page--;
            }
        }
        // Both indicators are stopped on every path, including a reply with neither list nor
        // message.
        mBgaRefreshLayout.endRefreshing();
		mBgaRefreshLayout.endLoadingMore();
    }

    @Override
    public void showToast(String msg) {
        ShowDoTools.showTextToast(mActivity,msg);
    }

    @Override
    public void failure() {
        // Stops the indicators, then runs setData with a fresh ProductCategoryBean under
        // "initial". The result depends on that bean's default code, list and message.
        mBgaRefreshLayout.endRefreshing();
        mBgaRefreshLayout.endLoadingMore();
        setData("initial",new ProductCategoryBean());
    }

    @Override
    public void showLoading() {
        ShowDoTools.showProgressDialog(getActivity(),"正在加载...");
    }

    @Override
    public void hideLoading() {
        // Undoes the increment made by onBGARefreshLayoutBeginLoadingMore; for example, after page
        // 3 was requested, current_page becomes 2. Page 1 is left alone.
        if (current_page > 1) {
            current_page--;
        }
        mBgaRefreshLayout.endRefreshing();
        mBgaRefreshLayout.endLoadingMore();
        ShowDoTools.dismissprogressDialog();
        ShowDoTools.showTextToast(getActivity(), getString(R.string.hint_net_dont_work));
    }

    @Override
    public void onClick(View v) {
        try {
            // Only reports the click to the analytics aspect; nothing else handles clicks here.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The reset is immediate, but the request is posted 500 ms later on the layout.
        // resetParamMap therefore reads type and mTypeId as they are when the delay ends.
        current_page = 1;
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetParamMap();
                // The signed map replaces paramMap, so the presenter receives the signed version.
                paramMap = Utils.getSignFromMap(paramMap);
                mPresenter.onResume("refresh",paramMap);
            }
        }, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (mAdapter.getFooterViews().size() > 0) {// 大于0表示已经有过一次试图，且试图未被删除，
            // Returning false tells BGARefreshLayout not to start loading more, so the footer
            // blocks further pages until a refresh removes it.
            return false;
        }
        resetParamMap();
        // Increments before the request and overrides the value resetParamMap wrote. For example,
        // after page 1 this sends 2 and leaves current_page at 2.
        paramMap.put("current_page",++current_page);
        paramMap = Utils.getSignFromMap(paramMap);
        mPresenter.onResume("load",paramMap);
        return true;
    }

    //不声明地抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as is. The return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
