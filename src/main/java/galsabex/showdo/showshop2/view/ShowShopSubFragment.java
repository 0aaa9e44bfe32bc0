/*
 * Shows one tab of the shop screen, in one of two forms chosen by the "index" argument. Tab 0 is a
 * pull-to-refresh recommended-goods list with a banner header: refresh and load-more build a
 * signed request map and hand it to the presenter, whose replies come back through setData or
 * failure. Every other tab shows three sort tabs ("最火", "最新", "价格") that swap SubSubFragment
 * children and move an underline with a short animation. onCreateView and onClick pass through the
 * Sensors Analytics AspectJ aspects, using join-point static parts set up once in the static
 * initializer. current_page is shared between the refresh, load-more and reply callbacks.
 */
package galsabex.showdo.showshop2.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.CacheBean;
import galsabex.showdo.cache.entity.MyCacheBean;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.DataEngine;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.search.SquareSearchNewActivity;
import galsabex.showdo.showbuyer.main.BuyerShowActivity;
import galsabex.showdo.showshop2.bean.RecommendGoodsBean;
import galsabex.showdo.showshop2.presenter.ShowShopSubPresenter;
import galsabex.showdo.showshop2.ui.BaseRecyclerAdapter;
import galsabex.showdo.showshop2.ui.SHFragmentAdapter;
import galsabex.showdo.showshop2.ui.ShowShopAdapter;
import galsabex.showdo.square.ProductSpecialFormActivity;

public class ShowShopSubFragment extends BaseMvpFragment<ShowShopSubView, ShowShopSubPresenter> implements ShowShopSubView<RecommendGoodsBean>, View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Request parameters for the recommend list, rebuilt by resetParamMap before each request and
     * then replaced by the signed map from Utils.getSignFromMap.
     */
    private Map<String, Object> paramMap;
    /**
     * Set back to 1 on refresh, raised by one on load-more, and lowered again when a load-more
     * fails or its reply carries a message instead of data.
     */
    private int current_page = 1;

    private BGARefreshLayout mBgaRefreshLayout;
    private RecyclerView mRecyclerView;
    private BaseRecyclerAdapter mAdapter;
    ImageView mClick2Top;
    private View headView;

    private ConvenientBanner banner;

    private FrameLayout mFrameLayout;
    private RelativeLayout mHotRL, mXinRL, mPriceRL;
    private TextView mHotTV, mXinTV, mPriceTV;
    private View mLineView;
    private ImageView mUpIv, mDownIv;

    private SHFragmentAdapter mFragmentAdapter;
    private String mTypeId;

    /**
     * Main-thread handler used only to delay the first refresh after cached data is shown.
     */
    Handler handler = new Handler();

    private Bundle mBundle;
    /**
     * Set as a side effect of getLayoutId; 0 selects the recommend-list layout, any other value
     * the sort-tab layout, and most methods branch on it.
     */
    private int index;
    private RelativeLayout mSearchLayout;//点击跳入商品搜索页面

    /**
     * Optional hook told at the start of every pull-to-refresh, before the page resets.
     */
    private FragmentRefreshListener mListener;

    public interface FragmentRefreshListener {
        void fireRefresh();
    }

    /**
     * SharedPreferences file name and key whose JSON string, if present, is shown as the first
     * screen of tab 0 before the network refresh.
     */
    private String SHOWSHOPSUB_RECOMMEND_LIST_SP = "showshopsub_recommend_list_sp";
    private String SHOWSHOPSUB_RECOMMEND_LIST_STR = "showshopsub_recommend_list_str";

    /**
     * Stores the tab name, position and type id as arguments, so they survive fragment re-creation
     * and are read back in getLayoutId and onFirstVisiableLoad.
     */
    public static ShowShopSubFragment newInstance(String tabKey, int index, String typeId) {
        ShowShopSubFragment showShopSubFragment = new ShowShopSubFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("name", tabKey);
        bundle.putString("type_id", typeId);
        showShopSubFragment.setArguments(bundle);
        return showShopSubFragment;
    }

    @Override
    protected void onVisiable() {
        super.onVisiable();
        // Sort tabs: every time the tab becomes visible it returns to the first child and marks
        // that tab as selected.
        if (index != 0) {
            mFragmentAdapter.setCurrentItem(0);
            SubSubFragment subSubFragment = (SubSubFragment) mFragmentAdapter.getCurrentItem();
            subSubFragment.sort("0");
            toggleState(R.id.most_hot_layout, R.id.most_hot_text);
        } else {
            SharedPreferences product_video_recommend_list_sp = ShowDoApplication.getInstance().getSharedPreferences(SHOWSHOPSUB_RECOMMEND_LIST_SP, Context.MODE_PRIVATE);
            String product_video_recommend_list_str = product_video_recommend_list_sp.getString(SHOWSHOPSUB_RECOMMEND_LIST_STR, "");
            // An empty string is the default when the key is missing, so nothing is shown from
            // cache until a JSON string has been stored.
            if (product_video_recommend_list_str != null && !"".equals(product_video_recommend_list_str)) {
                RecommendGoodsBean recommendGoodsBean = JSON.parseObject(product_video_recommend_list_str, RecommendGoodsBean.class);
                if (recommendGoodsBean.getList() != null) {
                    for (RecommendGoodsBean.ListBean listBean : recommendGoodsBean.getList()) {
                        Log.i("sdjfkhfkjhfas", String.valueOf(listBean.getHeader_image()));
                    }
                }
                // "initial" is handled like "refresh" in setData, so cached items replace the
                // adapter contents.
                setData("initial", recommendGoodsBean);
            }

            // The refresh starts 1.5 s after the cached list is drawn; beginRefreshing leads to
            // onBGARefreshLayoutBeginRefreshing, which fetches page 1.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBgaRefreshLayout.beginRefreshing();
                }
            }, 1500);
        }
    }

    /**
     * Maps each cached entry onto a RecommendGoodsBean.ListBean; the product name fills both name
     * and recommend_title, and user fields come from the nested user object, which must be
     * non-null.
     */
    private RecommendGoodsBean getRecommendGoodsCache(List<MyCacheBean<CacheBean.ListBean>> allMyCachList) {
        RecommendGoodsBean recommendGoodsBean = new RecommendGoodsBean();
        List<RecommendGoodsBean.ListBean> recommendList = new ArrayList<>();
        for (MyCacheBean<CacheBean.ListBean> cacheBean : allMyCachList) {
            RecommendGoodsBean.ListBean goodsBean = new RecommendGoodsBean.ListBean();
            goodsBean.setHeader_image(cacheBean.getCacheObject().getProduct_header_image());
            goodsBean.setRecommend_id(cacheBean.getCacheObject().getProduct_id());
            goodsBean.setName(cacheBean.getCacheObject().getProduct_name());
            goodsBean.setRecommend_play_count(cacheBean.getCacheObject().getVideo_play_count());
            goodsBean.setRecommend_title(cacheBean.getCacheObject().getProduct_name());
            goodsBean.setMin_price(cacheBean.getCacheObject().getMin_price());
            goodsBean.setAvatar(cacheBean.getCacheObject().getUser().getAvatar());
            goodsBean.setUser_id(cacheBean.getCacheObject().getUser().getUser_id());
            goodsBean.setNick_name(cacheBean.getCacheObject().getUser().getNick_name());
            recommendList.add(goodsBean);
        }
        recommendGoodsBean.setList(recommendList);
        return recommendGoodsBean;
    }

    /**
     * 重置请求参数
     */
    private void resetParamMap() {
        // Takes the application's base parameter map and then sets the recommend-list fields on
        // it, so current_page here is whatever the field holds at the time of the call.
        paramMap = ShowDoApplication.getInstance().getParamMap();
        paramMap.put("version", "2.5.0");
        paramMap.put("request_url", "index/index_recommend");
        paramMap.put("current_page", current_page);
        paramMap.put("item_count", "10");
        paramMap.put("phone_type", "1");
        paramMap.put("type", "1");
    }

    /**
     * 获取资源id
     *
     * @return 布局资源id
     */
    @Override
    protected int getLayoutId() {
        Bundle bundle = getArguments();
        // Reading index here is what later branches depend on, since onCreateViewAroundBody calls
        // getLayoutId before it tests index.
        index = bundle.getInt("index");
        return index == 0 ? R.layout.fragment_sub_show_shop : R.layout.fragment_sub_show_shop2;
    }

    @Override
    protected void onFirstVisiableLoad() {
        mTypeId = getArguments().getString("type_id");
        mBundle = new Bundle();
        mBundle.putString("type_id", mTypeId);

        // Only sort-tab pages get a child adapter; the three tags share the same Bundle, and their
        // order gives the positions 0, 1 and 2 used by setHot, setNew and the price case.
        if (index != 0) {
            // 初始化adapter，绑定framentlayout对应id
            mFragmentAdapter = new SHFragmentAdapter(getChildFragmentManager(), R.id.frame_layout, mActivity);
            // 添加需要显示的子界面，供setCurrentItem调用显示
            mFragmentAdapter.addTag("最火" + mTypeId, SubSubFragment.class, mBundle);
            mFragmentAdapter.addTag("最新" + mTypeId, SubSubFragment.class, mBundle);
            mFragmentAdapter.addTag("价格" + mTypeId, SubSubFragment.class, mBundle);
        }
    }

    /**
     * Builds the view only the first time; later calls return the cached rootView, so listeners
     * and adapters are set up once per fragment instance.
     */
    static View onCreateViewAroundBody(final ShowShopSubFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        if (fragment.rootView == null) {
            // getLayoutId must run before the index test on the next line, because it is what
            // assigns index.
            fragment.rootView = inflater.inflate(fragment.getLayoutId(), container, false);
            if (fragment.index == 0) {
                fragment.mSearchLayout = (RelativeLayout) fragment.rootView.findViewById(R.id.sort_search_layout);
                fragment.mSearchLayout.setOnClickListener(fragment);

                fragment.mRecyclerView = (RecyclerView) fragment.rootView.findViewById(R.id.square_recommend_fragment_data);
                fragment.mBgaRefreshLayout = (BGARefreshLayout) fragment.rootView.findViewById(R.id.square_recommend_fragment_refresh);
                fragment.mClick2Top = (ImageView) fragment.rootView.findViewById(R.id.up_to_top_refresh);
                fragment.mClick2Top.setOnClickListener(fragment);
                fragment.headView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.fragment_showshop_header, null);
                fragment.banner = (ConvenientBanner) fragment.headView.findViewById(R.id.banner);
                // The header stays hidden until setData first runs, so an empty list shows no
                // banner.
                fragment.headView.setVisibility(View.GONE);

                ImageView showshop_buyershow_layout = (ImageView) fragment.headView.findViewById(R.id.showshop_buyershow_layout);
                ImageView showshop_special_layout = (ImageView) fragment.headView.findViewById(R.id.showshop_special_layout);
                showshop_buyershow_layout.setOnClickListener(fragment);
                showshop_special_layout.setOnClickListener(fragment);


                // 为BGARefreshLayout 设置代理
                fragment.mBgaRefreshLayout.setDelegate(fragment);
                fragment.mAdapter = new ShowShopAdapter();
                // 设置RecycleView相信的数据适配器
                fragment.mAdapter.addHeaderView(fragment.headView);
                fragment.mRecyclerView.setAdapter(fragment.mAdapter);
                // 监听recyclerView的滑动，第一个可见条目的索引不小于5时显示回到顶部按钮
                fragment.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Example: after scrolling so item 5 (counting the header as item 0) is
                        // the first visible row, the back-to-top button appears; scrolling back to
                        // item 4 hides it.
                        if (fragment.getFirstVisiblePosition(recyclerView) >= 5) {
                            fragment.mClick2Top.setVisibility(View.VISIBLE);
                        } else {
                            fragment.mClick2Top.setVisibility(View.GONE);
                        }
                    }
                });
                // 设置刷新控件（这里使用默认的BGANormalRefreshViewHolder）
                fragment.mBgaRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
                // 设置RecycleView的线性布局管理器，即让RecycleView支持ListView
                fragment.mRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.VERTICAL, false));
            } else {
                fragment.mFrameLayout = (FrameLayout) fragment.rootView.findViewById(R.id.frame_layout);
                fragment.mHotRL = (RelativeLayout) fragment.rootView.findViewById(R.id.most_hot_layout);
                fragment.mXinRL = (RelativeLayout) fragment.rootView.findViewById(R.id.most_new_layout);
                fragment.mPriceRL = (RelativeLayout) fragment.rootView.findViewById(R.id.price_layout);
                fragment.mHotTV = (TextView) fragment.rootView.findViewById(R.id.most_hot_text);
                fragment.mXinTV = (TextView) fragment.rootView.findViewById(R.id.most_new_text);
                fragment.mPriceTV = (TextView) fragment.rootView.findViewById(R.id.price_text);
                fragment.mLineView = fragment.rootView.findViewById(R.id.my_collection_cursor);

                ViewGroup.LayoutParams layoutParams = fragment.mLineView.getLayoutParams();
                // The underline is one third of Constants.WIDTH, one slot per sort tab, and
                // toggleState slides it under the selected tab.
                layoutParams.width = Constants.WIDTH / 3;

                fragment.mLineView.setLayoutParams(layoutParams);

                fragment.mHotRL.setOnClickListener(fragment);
                fragment.mXinRL.setOnClickListener(fragment);
                fragment.mPriceRL.setOnClickListener(fragment);
                fragment.mUpIv = (ImageView) fragment.rootView.findViewById(R.id.ascending_order);
                fragment.mDownIv = (ImageView) fragment.rootView.findViewById(R.id.descending_order);
            }
        }
        return fragment.rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // Packs the call into a join point and closure; the aspect then runs
            // onCreateViewAroundBody through OnCreateViewClosure.run and returns its View.
            JoinPoint joinPoint = Factory.makeJP(onCreateViewJoinPoint, this, this, new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] closureArgs = {this, inflater, container, savedInstanceState, joinPoint};
            return (View) aspectj.fragmentOnCreateViewMethod(new OnCreateViewClosure(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, is rethrown as is through rethrow, without
            // wrapping.
            throw ShowShopSubFragment.<RuntimeException>rethrow(throwable);
        }
    }

    /**
     * 获取第一个显示ITEM的索引
     *
     * @param recyclerView
     * @return 第一个可见条目的索引
     */
    final int getFirstVisiblePosition(RecyclerView recyclerView) {
        // Stays 0 when the layout manager is none of the three types, which keeps the back-to-top
        // button hidden.
        int position = 0;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            position = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            // Staggered grids report one first-visible position per span; the smallest is used as
            // the list's first visible position.
            int[] firstPositions = layoutManager.findFirstVisibleItemPositions(new int[layoutManager.getSpanCount()]);
            position = getMinPositions(firstPositions);
        }
        return position;
    }

    /**
     * 获取各列中最小的位置
     *
     * @param positions
     * @return 最小的索引
     */
    private int getMinPositions(int[] positions) {
        int size = positions.length;
        // Example: spans at [4, 2, 7] give 2; an empty array returns Integer.MAX_VALUE.
        int minPosition = Integer.MAX_VALUE;
        for (int i = 0; i < size; i++) {
            minPosition = Math.min(minPosition, positions[i]);
        }
        return minPosition;
    }

    /**
     * 初始化presenter
     *
     * @return presenter
     */
    @Override
    protected ShowShopSubPresenter initPresenter() {
        return new ShowShopSubPresenter();
    }

    /**
     * 显示进度bar
     */
    @Override
    public void showLoading() {
    }

    /**
     * 隐藏进度bar
     */
    @Override
    public void hideLoading() {

    }

    /**
     * 获取数据之后的展示页面
     */
    @Override
    public void setData(String currentOpt, RecommendGoodsBean data) {
        // Runs for every reply, so the header also appears when the reply is an error message.
        headView.setVisibility(View.VISIBLE);
        // code 0 with a non-null list counts as success; otherwise only a non-null message is
        // acted on, and a reply with neither only ends the spinners below.
        if (data.getCode() == 0 && data.getList() != null) {
            if ("refresh".equals(currentOpt) || "initial".equals(currentOpt)) {
                if (mAdapter != null) {
                    // 刷新数据
                    mAdapter.initDatas(mActivity, data.getList());
                    // Removing footer 0 after a refresh clears the end-of-list footer, so
                    // load-more is allowed again.
                    mAdapter.removeFooterView(0);
                }
            } else {
                if (mAdapter != null) {
                    mAdapter.addDatas(data.getList());
                }
            }
        } else if (data.getMessage() != null) {
            if ("refresh".equals(currentOpt) || "initial".equals(currentOpt)) {
                showToast(data.getMessage());
            } else {
                // A load-more that returns a message marks the end of the list: the footer blocks
                // further load-more in onBGARefreshLayoutBeginLoadingMore, and the page goes back,
                // e.g. a failed page 3 request leaves current_page at 2.
                View footview = LayoutInflater.from(getActivity()).inflate(R.layout.common_recycleview_bottom, null);
                mAdapter.removeFooterView(0);
                mAdapter.addFooterView(footview);
                current_page--;
            }
        }
        // Both spinners are stopped whatever the reply was, since the method cannot tell which one
        // started the request.
        mBgaRefreshLayout.endRefreshing();
        mBgaRefreshLayout.endLoadingMore();
    }

    /**
     * 展示信息提示
     *
     * @param msg
     */
    @Override
    public void showToast(String msg) {
        ShowDoTools.showTextToast(mActivity, msg);
    }

    /**
     * 获取数据失败的处理方式
     */
    @Override
    public void failure() {
        // Only a load-more raises current_page above 1, so this undoes that increment.
        if (current_page > 1) {
            current_page--;
        }
        // Stops both spinners, as in setData, because either a refresh or a load-more may have
        // failed.
        mBgaRefreshLayout.endRefreshing();
        mBgaRefreshLayout.endLoadingMore();
    }

    private void setHot() {
        // The child must be selected first, since getCurrentItem returns the shown child that is
        // then sorted.
        mFragmentAdapter.setCurrentItem(0);
        SubSubFragment subSubFragment2 = (SubSubFragment) mFragmentAdapter.getCurrentItem();
        subSubFragment2.sort("1");
        toggleState(R.id.most_hot_layout, R.id.most_hot_text);
    }

    private void setNew() {
        mFragmentAdapter.setCurrentItem(1);
        SubSubFragment subSubFragment2 = (SubSubFragment) mFragmentAdapter.getCurrentItem();
        subSubFragment2.sort("2");
        toggleState(R.id.most_new_layout, R.id.most_new_text);
    }

    /**
     * Tracks which price order the price tab last asked for: true after sort "3", false after sort
     * "4".
     */
    private boolean aBoolean = false;

    /**
     * 点击事件处理
     * <p/>
     * 展示最火 最新 价格
     * 点击搜索 跳转到搜索界面
     * 点击buyershow跳转 buyershow界面
     * 点击专题 跳转专题界面
     * 点击向上 返回到顶部
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        try {
            // The click join point is built before the switch so the finally block can report it
            // even if handling throws.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            try {
                switch (v.getId()) {
                    case R.id.most_hot_layout: //展示最火
                        setHot();
                        break;
                    case R.id.most_new_layout: //展示最新
                        setNew();
                        break;
                    case R.id.price_layout: //展示价格
                        // Coming from another tab always starts at sort "3". Each further tap on
                        // the price tab flips between "4" and "3", passing true as the second
                        // argument. Example: hot → price gives "3"; tap again gives "4"; again
                        // gives "3".
                        if (mFragmentAdapter.getCurrentPageIndex() != 2) {
                            aBoolean = true;
                            mUpIv.setImageResource(R.drawable.jige2x_02);
                            mDownIv.setImageResource(R.drawable.jige2x_01);
                            mFragmentAdapter.setCurrentItem(2);
                            SubSubFragment subSubFragment3 = (SubSubFragment) mFragmentAdapter.getCurrentItem();
                            subSubFragment3.sort("3");
                        } else {
                            mFragmentAdapter.setCurrentItem(2);

                            if (aBoolean) {
                                aBoolean = false;
                                mUpIv.setImageResource(R.drawable.jige2x_03);
                                mDownIv.setImageResource(R.drawable.jige2x_04);

                                SubSubFragment subSubFragment4 = (SubSubFragment) mFragmentAdapter.getCurrentItem();
                                subSubFragment4.sort("4", true);
                            } else {
                                aBoolean = true;
                                mUpIv.setImageResource(R.drawable.jige2x_02);
                                mDownIv.setImageResource(R.drawable.jige2x_01);
                                SubSubFragment subSubFragment3 = (SubSubFragment) mFragmentAdapter.getCurrentItem();
                                subSubFragment3.sort("3", true);
                            }
                        }
                        toggleState(R.id.price_layout, R.id.price_text);
                        break;
                    case R.id.up_to_top_refresh: //回到顶部
                        mRecyclerView.scrollToPosition(0);
                        break;
                    case R.id.sort_search_layout: //点击商品入口跳转搜索页面
                        Intent intent = new Intent(mActivity, SquareSearchNewActivity.class);
                        intent.putExtra("sortType", 1);
                        mActivity.startActivity(intent);
                        break;
                    case R.id.showshop_buyershow_layout://buyershow
                        mActivity.startActivity(new Intent(mActivity, BuyerShowActivity.class));
                        break;
                    case R.id.showshop_special_layout://专题
                        mActivity.startActivity(new Intent(mActivity, ProductSpecialFormActivity.class));
                        break;
                }
            } finally {
                // The click aspect is told after the click is handled, even when a case throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw ShowShopSubFragment.<RuntimeException>rethrow(throwable);
        }
    }

    /**
     * Resets all three tab labels to the plain color and non-bold, then highlights the one with
     * mTVId; it needs the sort-tab layout, since it uses mHotTV, mXinTV, mPriceTV and mLineView.
     */
    private void toggleState(int rlId, int mTVId) {
        mHotTV.setTextColor(getResources().getColor(R.color.fangzhengltqianhei));
        mXinTV.setTextColor(getResources().getColor(R.color.fangzhengltqianhei));
        mPriceTV.setTextColor(getResources().getColor(R.color.fangzhengltqianhei));

        TextPaint tp_1 = mHotTV.getPaint();
        TextPaint tp_2 = mXinTV.getPaint();
        TextPaint tp_3 = mPriceTV.getPaint();

        tp_1.setFakeBoldText(false);
        tp_2.setFakeBoldText(false);
        tp_3.setFakeBoldText(false);

        TextView mTV = (TextView) rootView.findViewById(mTVId);
        TextPaint tp = mTV.getPaint();

        mTV.setTextColor(getResources().getColor(R.color.red_1_9));
        tp.setFakeBoldText(true);

        // The underline slides from its current x to the x of the chosen tab layout.
        actionSublineAnim(mLineView, ViewHelper.getX(mLineView), ViewHelper.getX(rootView.findViewById(rlId)));
    }

    /**
     * Static join-point descriptions for onCreateView and onClick, filled once by initJoinPoints
     * from the static initializer before any instance can use them.
     */
    private static JoinPoint.StaticPart onCreateViewJoinPoint;
    private static JoinPoint.StaticPart onClickJoinPoint;

    private void actionSublineAnim(View v, float x_1, float x_2) {
        ValueAnimator mAnimScore_x = ObjectAnimator.ofFloat(v, "x", x_1, x_2);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.play(mAnimScore_x);
        // The underline move lasts 300 ms.
        mAnimatorSet.setDuration(300).start();
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ShowShopSubFragment.java", ShowShopSubFragment.class);
        onCreateViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "galsabex.showdo.showshop2.view.ShowShopSubFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 209);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "galsabex.showdo.showshop2.view.ShowShopSubFragment", "android.view.View", "v", "", "void"), 366);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The listener is called before the page resets and before the delayed request is sent.
        if (mListener != null) {
            mListener.fireRefresh();
        }
        // Reset before the delayed task so resetParamMap writes page 1 into the request.
        current_page = 1;
        // Parameters are built, signed and sent 500 ms later, together with the banner header
        // request, and the reply arrives as setData("refresh", ...).
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetParamMap();
                paramMap = Utils.getSignFromMap(paramMap);
                mPresenter.onResume("refresh", paramMap);
                DataEngine.getInstance().getProductHeaderView(mActivity, banner);
            }
        }, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A footer means the last load-more found no more data; returning false starts no request
        // until a refresh removes it.
        if (mAdapter.getFooterViews().size() > 0) {
            return false;
        } else {
            // resetParamMap writes the old page, then the increment overwrites it. Example: page 1
            // becomes page 2 in the map, and it is signed only after that change.
            resetParamMap();
            current_page++;
            paramMap.put("current_page", current_page);
            paramMap = Utils.getSignFromMap(paramMap);
            mPresenter.onResume("load", paramMap);
            return true;
        }
    }

    public void setOnFragmentRefresh(FragmentRefreshListener listener) {
        mListener = listener;
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable leaves as is without a throws
        // clause; the RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
