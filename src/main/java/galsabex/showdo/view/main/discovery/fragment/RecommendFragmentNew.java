/*
 * Shows the home recommendation feed of videos in a pull-to-refresh RecyclerView, with a header
 * that holds a message red dot, search and a daily sign-in button. Refresh and load-more both send
 * a tagged request through mPresenter. successData then dispatches on the tag, and
 * updateOrLoadMoreFlag decides whether the reply replaces or extends the list. list1 is the single
 * list handed to both the adapter and the visibility calculator, so clearing or adding to it
 * changes what both see. The handler works in two steps: message 1 stores a position and requests
 * a video address, and message 2 plays that address in the row at the stored position.
 */
package galsabex.showdo.view.main.discovery.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.volokh.danylo.visibility_utils.calculator.DefaultSingleItemCalculatorCallback;
import com.volokh.danylo.visibility_utils.calculator.SingleListViewItemActiveCalculator;
import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;
import com.volokh.danylo.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.mvpimp.BaseFragment;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ExistCommentModel;
import galsabex.showdo.common.tool.GsonUtils;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.im.IMListActivity;
import galsabex.showdo.main.SignActivity;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.search.SquareSearchNewActivity;
import galsabex.showdo.view.main.MainActivityNew;
import galsabex.showdo.view.main.discovery.RecommendVideoItem;
import galsabex.showdo.view.main.discovery.adapter.RecommendAdapter;
import galsabex.showdo.view.main.discovery.bean.HomeRecommendNewMsg;
import galsabex.showdo.view.main.discovery.bean.ObtainVideoAddressMsg;

public  class RecommendFragmentNew extends BaseFragment<String, EBean> implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @InjectView(R.id.galsabex_common_refresh)
    BGARefreshLayout galsabex_common_refresh;
    @InjectView(R.id.galsabex_common_data)
    RecyclerView galsabex_common_data;
    @InjectView(R.id.top_head)
    RelativeLayout top_head;
    @InjectView(R.id.message_label)
    TextView message_label;
    @InjectView(R.id.xiaoxi)
    ImageView xiaoxi;
    @InjectView(R.id.search)
    ImageView search;
    @InjectView(R.id.head_name)
    TextView head_name;
    @InjectView(R.id.up_to_top_refresh)
    ImageView up_to_top_refresh;
    @InjectView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Starts at 1. A refresh resets it to 1, and a load-more adds one before sending its request.
     * It is put back after a failed load-more or a non-zero reply code, so it tracks the last page
     * actually appended.
     */
    private int current_page = 1;
    /**
     * Page size, sent as item_count with each list request.
     */
    private int item_count = 10;

    boolean mFull = false;//是否全屏
    /**
     * Set just before each list request and read when the reply arrives in updateView. The most
     * recent request kind therefore decides how any reply is handled.
     */
    private int updateOrLoadMoreFlag = 0;//是加载更多还是刷新  0-刷新 1-加载更多
    /**
     * True from a load-more request until its reply or error. errorData uses it to roll back
     * current_page only when a load-more fails.
     */
    private boolean loadMorePending = false;

    public void showRedDot() {
        if (message_label != null) {
            message_label.setVisibility(View.VISIBLE);
        }
    }

    public void hideRedDot() {
        if (message_label != null) {
            message_label.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing while the views are unbound or no activity is attached. When logged out it
     * hides the local label; when logged in it passes the red-dot state to the activity instead.
     * For example, count 0, push_sys_count 0 and a model whose new_praise_type is 1 gives true.
     */
    public void setSquare_xiaoxi_count(int count_int, ExistCommentModel mCommentModel) {
        if (message_label != null) {
            if (mainActivity != null) {
                if (Constants.loginMsg == null) {
                    message_label.setVisibility(View.GONE);//是否显示新评论、新赞、新关注红点
                } else {
                    if (mCommentModel == null) {
                        // With no model, push_comment_count decides. With a model, its comment,
                        // attention and praise types are checked instead of push_comment_count.
                        if (count_int > 0 || Constants.push_sys_count == 1 || Constants.push_comment_count == 1) {
                            mainActivity.setMessageLabel(true);//是否显示新评论、新赞、新关注红点
                        } else {
                            mainActivity.setMessageLabel(false);//是否显示新评论、新赞、新关注红点
                        }
                    } else {
                        if (count_int > 0 || Constants.push_sys_count == 1 || mCommentModel.getNew_comment_type() > 0 || mCommentModel.getNew_attention_type() > 0 || mCommentModel.getNew_praise_type() > 0) {
                            mainActivity.setMessageLabel(true);//是否显示新评论、新赞、新关注红点
                        } else {
                            mainActivity.setMessageLabel(false);//是否显示新评论、新赞、新关注红点
                        }
                    }
                }
            }
        }
    }

    /**
     * Last state from onScrollStateChanged. onScrolled passes scrolls to the calculator only while
     * this is idle.
     */
    private int mScrollState;
    LayoutInflater inflater;
    MainActivityNew mainActivity;
    RecommendAdapter adapter;
    int mScrollThreshold;

    private ItemsPositionGetter mItemsPositionGetter;

    /**
     * The same list object goes to the adapter and to the visibility calculator in onViewCreated.
     * It is only ever cleared or appended to, never replaced, so both keep seeing its current
     * contents.
     */
    private List<RecommendVideoItem<HomeRecommendNewMsg.ListBean.VideoBean>> list1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity must be a MainActivityNew, or this cast fails.
        mainActivity = (MainActivityNew) getActivity();
        inflater = LayoutInflater.from(mainActivity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initView() {

    }

    public void loginInfo() {//登录注册
        Intent intent = new Intent(mActivity, MyLoginRegActivity.class);
        // Started for a result with request code 0 on the activity, so the result goes back to the
        // activity.
        mActivity.startActivityForResult(intent, 0);
        mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.up_to_top_refresh, R.id.xiaoxi, R.id.search})
    void click(View view) {
        switch (view.getId()) {
            // Logged in: opens the daily sign-in screen, marks today as done in Constants.day_if
            // and hides the button. onResume shows it again only after the day changes.
            case R.id.up_to_top_refresh:
                if (Constants.loginMsg != null) {
                    Intent intent = new Intent(mainActivity, SignActivity.class);
                    mainActivity.startActivity(intent);
                    Constants.day_if = true;
                    up_to_top_refresh.setVisibility(View.GONE);
                } else {
                    loginInfo();
                }
                break;
            case R.id.xiaoxi:
                if (Constants.loginMsg == null) {
                    loginInfo();
                } else {
                    // Requires getmCommentModel to return a model while logged in. Its three
                    // new-item types are passed on to the message list screen.
                    ExistCommentModel mCommentModel = mainActivity.getmCommentModel();
                    Intent intent = new Intent(mActivity, IMListActivity.class);
                    intent.putExtra("new_comment_type", mCommentModel.getNew_comment_type());
                    intent.putExtra("new_praise_type", mCommentModel.getNew_praise_type());
                    intent.putExtra("new_attention_type", mCommentModel.getNew_attention_type());
                    Utils.startMyIntent(mActivity, intent);
                }
                break;
            case R.id.search:
                Intent intent = new Intent(mActivity, SquareSearchNewActivity.class);
                startActivity(intent);
                break;
        }
    }

    public void toTop() {
        if (galsabex_common_data != null) {
            galsabex_common_data.scrollToPosition(0);
        }
        appbar.scrollBy(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The "d" pattern gives the day of the month, for example "7". When it differs from the
        // stored Constants.day, the stored day is replaced and day_if is cleared, so the sign-in
        // button reappears.
        Date date = new Date();
        String d=sdf.format(date);
        if (!Constants.day.equals(d)){
            Constants.day=d;
            Constants.day_if=false;
        }
        if (!Constants.day_if){
            up_to_top_refresh.setVisibility(View.VISIBLE);
        }
        if (!(adapter == null || adapter.datas == null || adapter.datas.size() <= 0)) {
        }
        // New messages are fetched only when logged in with a non-empty auth token.
        if (Constants.loginMsg != null&&!"".equals(Constants.loginMsg.getAuth_token())) {
            mainActivity.getNewMessage();
        }

        if (!list1.isEmpty()) {
            // Posted so that it runs after the RecyclerView has laid out its rows. The calculator
            // then marks the visible item active again. IndexOutOfBoundsException is caught in
            // case the visible positions fall outside the list.
            galsabex_common_data.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        mListItemVisibilityCalculator.onScrollStateIdle(
                                mItemsPositionGetter,
                                linearLayoutManager.findFirstVisibleItemPosition(),
                                linearLayoutManager.findLastVisibleItemPosition());
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Paired with GSYVideoManager.onPause in onPause, so playback resumes and pauses with the
        // fragment.
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        GSYVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
        // Rebinds every row on pause, except in landscape full screen, where rebinding would
        // affect the full-screen player.
        if (!mFull) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bound fields are null until this call, so every setup step below must come after it.
        ButterKnife.inject(this, rootView);

        galsabex_common_refresh.setDelegate(this);
        HomeRecommendNewMsg.ListBean.RecommendBean recommendBean = new HomeRecommendNewMsg.ListBean.RecommendBean();


        // The list must exist before the adapter and calculator get it. onResume and the scroll
        // callbacks also read it.
        list1 = new ArrayList<>();
        adapter = new RecommendAdapter(list1, mainActivity, recommendBean,handler,galsabex_common_data);
        mListItemVisibilityCalculator = new SingleListViewItemActiveCalculator(new DefaultSingleItemCalculatorCallback(), list1);
        // The second argument turns on load-more in the refresh header holder, which lets
        // onBGARefreshLayoutBeginLoadingMore be called.
        BGANormalRefreshViewHolder homeRefreshViewHolder = new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true);
        galsabex_common_refresh.setRefreshViewHolder(homeRefreshViewHolder);

        linearLayoutManager = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
        galsabex_common_data.setLayoutManager(linearLayoutManager);
        galsabex_common_data.setAdapter(adapter);
        galsabex_common_data.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;
            int oldVisibleItem = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                mScrollState = scrollState;
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE // is is SCROLL_STATE_IDLE
                        && !list1.isEmpty()) {
                    try {
                        mListItemVisibilityCalculator.onScrollStateIdle(
                                mItemsPositionGetter,
                                linearLayoutManager.findFirstVisibleItemPosition(),
                                linearLayoutManager.findLastVisibleItemPosition());
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView,
                                   final int dx, final int dy) {
                // The item count is last minus first plus one; for example, first 2 and last 4
                // gives 3. It is forwarded only while idle, which means scrolls made in code
                // rather than by the user's finger.
                if (!list1.isEmpty()
                        && mScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    mListItemVisibilityCalculator.onScroll(
                            mItemsPositionGetter,
                            linearLayoutManager.findFirstVisibleItemPosition(),
                            linearLayoutManager.findLastVisibleItemPosition() - linearLayoutManager.findFirstVisibleItemPosition() + 1,
                            mScrollState);
                }
            }
        });

        // Uses the same layout manager and RecyclerView that the calculator calls above rely on.
        mItemsPositionGetter = new RecyclerViewItemPositionGetter(linearLayoutManager, galsabex_common_data);
    }


    @Override
    protected void onFirstVisiableLoad() {
        super.onFirstVisiableLoad();
        // Calls onBGARefreshLayoutBeginRefreshing through the delegate set in onViewCreated, which
        // loads the first page.
        galsabex_common_refresh.beginRefreshing();
    }

    /**
     * These three fields are written by handler message 1 and read by the OBTAIN_VIDEO_ADDRESS
     * reply and by message 2. Only one pending fetch is tracked, and a new message 1 overwrites
     * the previous one.
     */
    private int obtain_video_address_position=0;
    private int type=0;
    private String id="";
    @Override
    public void successData(String s, Object tag1) {
        String tag =(String)tag1;
        switch (tag){
            case "GET_HOME_RECOMMEND_LIST":
                // Ends the refresh animation even when the reply belongs to a load-more.
                galsabex_common_refresh.endRefreshing();
                // An empty or null body is ignored, which leaves current_page and loadMorePending
                // as they were.
                if (s != null&& !"".equals(s)) {
                    HomeRecommendNewMsg homeRecommendMsg = GsonUtils.changeGsonToBean(s, HomeRecommendNewMsg.class);
                    updateView(homeRecommendMsg);
                }
                break;
            case "OBTAIN_VIDEO_ADDRESS":
                if (s != null&& !"".equals(s)) {
                    ObtainVideoAddressMsg obtainVideoAddressMsg = JSON.parseObject(s, ObtainVideoAddressMsg.class);

                    switch (obtainVideoAddressMsg.getCode()) {
                        // Code 0 copies the three URLs into the item at the stored position, then
                        // sends message 2 to start playing it. Other codes are ignored.
                        case 0:
                            HomeRecommendNewMsg.ListBean.VideoBean item = adapter.datas.get(obtain_video_address_position).getData();
                            item.setVideo_url(obtainVideoAddressMsg.getVideo_url());
                            item.setVideo_url_https(obtainVideoAddressMsg.getVideo_url_https());
                            item.setVideo_url_stream(obtainVideoAddressMsg.getVideo_url_stream());
                            handler.sendEmptyMessage(2);
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void errorData(EBean eBean) {
        super.errorData(eBean);
        if (loadMorePending) {
            loadMorePending = false;
            // For example, if a request for page 3 fails, the page goes back to 2, so the next
            // load-more asks for page 3 again.
            current_page = current_page - 1;
        }
        top_head.setVisibility(View.VISIBLE);
        galsabex_common_refresh.endLoadingMore();
        galsabex_common_refresh.endRefreshing();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            mFull = false;
        } else {
            mFull = true;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Sends the request after a 500 ms delay. The flag and the page reset happen inside the
        // delayed task, just before the request goes out.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateOrLoadMoreFlag = 0;
                Map<String, Object> map = new HashMap<>();
                current_page = 1;
                map.put("current_page", current_page);
                map.put("item_count", item_count);
                Map<String, Object> map1 = ShowDoApplication.getInstance().getParamMap("2.8.0", "index/get_home_recommend_list", map);
                mPresenter.startRequest(map1, ERetrofitType.POST, "GET_HOME_RECOMMEND_LIST");
            }
        }, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        boolean b = true;
        // A footer is present only after a code 2 reply, which marks the end of the list. While it
        // is present, returning false means no request is sent. A refresh removes the footer,
        // which allows load-more again.
        if (adapter.getmFooterViews().size() <= 0) {
            updateOrLoadMoreFlag = 1;
            loadMorePending = true;
            Map<String, Object> map = new HashMap<>();
            current_page = current_page + 1;
            map.put("current_page", current_page);
            map.put("item_count", item_count);
            Map<String, Object> map1 = ShowDoApplication.getInstance().getParamMap("2.8.0", "index/get_home_recommend_list", map);
            mPresenter.startRequest(map1, ERetrofitType.POST, "GET_HOME_RECOMMEND_LIST");

        } else {
            b = false;
        }

        return b;
    }

    public void updateView(HomeRecommendNewMsg homeRecommendMsg) {
        if (updateOrLoadMoreFlag == 0) {
            onRefresh(homeRecommendMsg);
        } else {
            onLoadMore(homeRecommendMsg);
        }
    }

    public void onRefresh(HomeRecommendNewMsg homeRecommendMsg) {
        galsabex_common_refresh.endRefreshing();
        switch (homeRecommendMsg.getCode()) {
            case 0:
                // Example: if the server returns 10 videos, an empty VideoBean is put first, so
                // list1 holds 11 items and server item n sits at position n+1.
                List<HomeRecommendNewMsg.ListBean.VideoBean> list = homeRecommendMsg.getList().getVideo();
                if (list==null){
                    list=new ArrayList<>();
                }
                if (homeRecommendMsg.getList().getRecommend() != null) {
                    adapter.setRecommendBean(homeRecommendMsg.getList().getRecommend());
                }
                list.add(0, new HomeRecommendNewMsg.ListBean.VideoBean());
                // The list is cleared in place rather than replaced, so the adapter and calculator
                // keep the same reference.
                list1.clear();
                for (int i = 0; i < list.size(); i++) {
                    list1.add(new RecommendVideoItem(list.get(i),handler,mainActivity));
                }
                if (!list1.isEmpty()) {
                    galsabex_common_data.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                mListItemVisibilityCalculator.onScrollStateIdle(
                                        mItemsPositionGetter,
                                        linearLayoutManager.findFirstVisibleItemPosition(),
                                        linearLayoutManager.findLastVisibleItemPosition());


                            } catch (IndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                adapter.setDatas(list1);
                // Removes any end-of-list footer, so load-more works again after a refresh.
                adapter.removeFooterView(0);
                break;
        }
    }
    public void onLoadMore(HomeRecommendNewMsg homeRecommendMsg) {
        galsabex_common_refresh.endLoadingMore();
        loadMorePending = false;
        switch (homeRecommendMsg.getCode()) {
            case 0:
                List<HomeRecommendNewMsg.ListBean.VideoBean> moreList = homeRecommendMsg.getList().getVideo();
                if (moreList == null) {
                    moreList = new ArrayList<>();
                }
                for (int i = 0; i < moreList.size(); i++) {
                    list1.add(new RecommendVideoItem(moreList.get(i),handler,mainActivity));
                }
                adapter.setDatas(list1);
                break;
            // Code 2 means there are no more pages. The footer is swapped in and the page is
            // rolled back, and the check in onBGARefreshLayoutBeginLoadingMore blocks further
            // load-more until a refresh.
            case 2:
                View footview = LayoutInflater.from(getActivity()).inflate(R.layout.common_recycleview_bottom, null);
                adapter.removeFooterView(0);
                adapter.addFooterView(footview);
                current_page = current_page - 1;
                break;
            // Any other non-zero code rolls the page back, so the same page is asked for next
            // time.
            default:
                current_page = current_page - 1;
                break;

        }
    }



    private SingleListViewItemActiveCalculator mListItemVisibilityCalculator = null;
    /**
     * Formats only the day of the month, which onResume compares with Constants.day.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("d");

    LinearLayoutManager linearLayoutManager;
    /**
     * Message 1 carries the type in arg1, the adapter position in arg2 and the id in obj, and it
     * requests that video's address. Message 2 plays the address stored at that position.
     */
    private  Handler handler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    type=msg.arg1;
                    obtain_video_address_position=msg.arg2;
                    id=msg.obj.toString();
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", type);
                    map.put("id", id);
                    Map<String, Object> map1 = ShowDoApplication.getInstance().getParamMap("2.7.4", "index/obtain_video_address", map);
                    mPresenter.startRequest(map1, ERetrofitType.POST, "OBTAIN_VIDEO_ADDRESS");
                    break;
                case 2:
                    HomeRecommendNewMsg.ListBean.VideoBean item = adapter.datas.get(obtain_video_address_position).getData();
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // Converts the adapter position into a child index: position 5 with the first
                    // visible at 3 gives child 2. A negative result means the row is scrolled off
                    // the top, and a null view means it is not laid out, so nothing plays in
                    // either case.
                    if ((obtain_video_address_position-firstItemPosition)>=0) {
                        View view=galsabex_common_data.getChildAt(obtain_video_address_position-firstItemPosition);
                       if (view!=null) {
                           if (galsabex_common_data.getChildViewHolder(view)!=null) {
                               RecommendAdapter.RecommendHolder viewHolder = (RecommendAdapter.RecommendHolder) galsabex_common_data.getChildViewHolder(view);
                               viewHolder.id_dynamic_player.setUp(item.getVideo_url_stream(), false, null, "");
                               viewHolder.id_dynamic_player.startPlayLogic();
                               // The play count is increased through a different helper for type 1
                               // and type 2. Other types play without counting.
                               if (type==1){
                                   ShowHttpHelper.getInstance().productVideoPlayIncr(mainActivity,id);
                               }else if (type==2){
                                   ShowHttpHelperNew.getInstance().normal_video_play_incr(id);
                               }
                           }
                        }
                    }
                    break;
            }
        }
    };
}
