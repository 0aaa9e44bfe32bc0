/*
 * Drives a discovery screen: a header with a flash-sale countdown and a horizontal author list
 * sits above a paged topic list that switches between a hot and a new ordering. A pull-to-refresh
 * first fetches the header. That reply then requests page one of the ordering requestFlag selects,
 * and load-more fetches further pages while that ordering's moreable flag is set. Replies reach
 * successData keyed by a string tag, and requestType decides whether a reply replaces or extends
 * the cached list and which refresh indicator ends. Each ordering keeps its own list, page counter
 * and end flag, so a tab switch can reuse cached results.
 */
package galsabex.showdo.view.main.discovery.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.mvpimp.BaseFragment;
import galsabex.showdo.cache.mvpimp.RetrofitPresenter;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ExistCommentModel;
import galsabex.showdo.common.sensorsData.value.ViewSourceEnum;
import galsabex.showdo.common.tool.GsonUtils;
import galsabex.showdo.im.IMListActivity;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.search.SquareSearchNewActivity;
import galsabex.showdo.showshop2.ui.BaseRecyclerAdapter;
import galsabex.showdo.topic.NewDiscoveryActivity;
import galsabex.showdo.topic.TopicListActivity;
import galsabex.showdo.view.main.MainActivityNew;
import galsabex.showdo.view.main.discovery.activity.OfficialActionActivity;
import galsabex.showdo.view.main.discovery.adapter.CelebrityAdapter;
import galsabex.showdo.view.main.discovery.adapter.DiscoveryAdapter;
import galsabex.showdo.view.main.discovery.bean.DiscoveryMsg;
import galsabex.showdo.view.seckill.SecKillListActivity;
import galsabex.showdo.view.square.EredarListActivity;

/**
 * Acts as its own refresh delegate and as the click listener for the header's tab labels and
 * shortcut images. Clicks on those header views land in onClick, while the two toolbar views go
 * through the injected click method.
 */
public class DiscoveryFragment extends BaseFragment<String, EBean> implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {
    private View headView;
    private DiscoveryAdapter adapter;
    @InjectView(R.id.galsabex_common_data)
    RecyclerView galsabex_common_data;
    @InjectView(R.id.galsabex_common_refresh)
    BGARefreshLayout galsabex_common_refresh;
    /**
     * Either refresh or load. It is set before each request and read again when the reply or error
     * arrives, so only one request kind is tracked at a time.
     */
    private String requestType = "refresh";
    /**
     * The selected ordering, hot or new. Replies for the other ordering still update that
     * ordering's cache but are not handed to the adapter.
     */
    private String requestFlag = "hot";
    /**
     * Cleared when a list reply carries code 2 and set again by a successful refresh. Load-more
     * for that ordering is refused while it is false.
     */
    private boolean hotMoreable = true;
    private boolean newMoreable = true;
    /**
     * The last page merged into the list. A refresh requests page 1 and resets the counter to 1.
     * Load-more asks for this value plus one and increments it only after a code-0 reply, so a
     * failed load asks for the same page again.
     */
    private int hotCurrentPage = 1;
    private int newCurrentPage = 1;
    private List<DiscoveryMsgNew.TopicBean> hotList;
    private List<DiscoveryMsgNew.TopicBean> newList;
    private Map<String, String> headMap;
    private Map<String, String> hotMap;
    private Map<String, String> newMap;
    private TextView topicHotSortTv;
    private TextView topicNewSortTv;
    private CelebrityAdapter celebrityAdapter;
    private RecyclerView hot_author_rv;
    private RelativeLayout spike_layout;
    public ImageView id_daojishi_iv;
    public TextView id_xianshi_tx;
    public TextView id_daojishi_tx;
    public TextView id_product_tx;
    public View id_daojishi_iv_beijing;
    public LinearLayout id_daojishi_lin;
    private View hide_line;
    private ImageView iv_1;
    private ImageView iv_2;
    private ImageView jiantou;

    private boolean isHeadRequestDone = false;
    private List<DiscoveryMsg.SpikeInfoBean> spikeInfoBeanList;
    /**
     * Countdown inputs parsed from the first spike entry: the end and start times and the server's
     * now_time. time is the target chosen by spike_status, and count is the number of ticks since
     * the countdown last started.
     */
    private long end_time_long = 0;
    private long start_time_long = 0;
    private long time = 0;
    private long now_time = 0;
    private long count = 0;
    /**
     * Status 1 counts down to the end time; status 2 counts down to the start time.
     */
    private String spike_status = "1";
    MainActivityNew mainActivity;
    @InjectView(R.id.message_label)
    TextView message_label;
    TextView hot_author_tv;

    /**
     * Inflates the header once per fragment instance, from onCreate, so the same header view and
     * its child references survive view recreation. It needs mainActivity already set, because the
     * inflater comes from it.
     */
    private void initHeadView() {
        headView = LayoutInflater.from(mainActivity).inflate(R.layout.item_discovery_head, null, false);
        topicHotSortTv = (TextView) headView.findViewById(R.id.fixed_hot_topic_tv);
        topicNewSortTv = (TextView) headView.findViewById(R.id.fixed_fresh_topic_tv);
        spike_layout = (RelativeLayout) headView.findViewById(R.id.spike_layout);
        hot_author_rv = (RecyclerView) headView.findViewById(R.id.hot_author_rv);
        hide_line = headView.findViewById(R.id.hide_line);

        iv_1 = (ImageView) headView.findViewById(R.id.iv_1);
        iv_2 = (ImageView) headView.findViewById(R.id.iv_2);
        jiantou = (ImageView) headView.findViewById(R.id.jiantou);
        jiantou.setOnClickListener(this);
        iv_1.setOnClickListener(this);
        iv_2.setOnClickListener(this);

        topicNewSortTv.setOnClickListener(this);
        topicHotSortTv.setOnClickListener(this);

        id_daojishi_iv_beijing = headView.findViewById(R.id.id_daojishi_iv_beijing);
        id_daojishi_tx = (TextView) headView.findViewById(R.id.id_daojishi_tx);
        id_daojishi_iv = (ImageView) headView.findViewById(R.id.id_daojishi_iv);
        id_xianshi_tx = (TextView) headView.findViewById(R.id.id_xianshi_tx);
        id_daojishi_lin = (LinearLayout) headView.findViewById(R.id.id_daojishi_lin);
        id_product_tx = (TextView) headView.findViewById(R.id.id_product_tx);

        // The hot tab starts bold, matching requestFlag's default of hot.
        TextPaint textPaint = topicHotSortTv.getPaint();
        textPaint.setFakeBoldText(true);

        hot_author_tv = (TextView) headView.findViewById(R.id.hot_author_tv);
        textPaint = hot_author_tv.getPaint();
        textPaint.setFakeBoldText(true);
    }

    /**
     * Runs on every header reply. It builds a fresh author adapter each time instead of updating
     * the old one, and shows the sale area only when spike_info has at least one entry.
     */
    private void initialHeadMsg(DiscoveryMsg bean) {
        spikeInfoBeanList = bean.getSpike_info();
        if (spikeInfoBeanList != null && spikeInfoBeanList.size() > 0) {
            spike_layout.setVisibility(View.VISIBLE);
        } else {
            spike_layout.setVisibility(View.GONE);
        }
        celebrityAdapter = new CelebrityAdapter();
        celebrityAdapter.initDatas(mainActivity, bean.getCelebrity_list());
        hot_author_rv.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        hot_author_rv.setAdapter(celebrityAdapter);

        initSpickInfo();
    }

    /**
     * Only the first spike entry is shown. count is reset first so that a new header reply
     * restarts the tick count from zero. A missing or empty time string keeps the previously
     * parsed value.
     */
    private void initSpickInfo() {
        count = 0;
        if (spikeInfoBeanList != null && spikeInfoBeanList.size() > 0) {
            id_daojishi_iv.setVisibility(View.VISIBLE);
            id_xianshi_tx.setVisibility(View.VISIBLE);
            id_daojishi_lin.setVisibility(View.VISIBLE);
            id_daojishi_iv_beijing.setVisibility(View.VISIBLE);
            id_product_tx.setVisibility(View.VISIBLE);
            final DiscoveryMsg.SpikeInfoBean item = spikeInfoBeanList.get(0);
            now_time = item.getNow_time();
            String end_time = item.getActionEndTime();
            String start_time = item.getActionStartTime();

            // Long.parseLong throws NumberFormatException on a non-numeric time string. Null and
            // empty strings skip parsing.
            if (end_time != null && !"".equals(end_time)) {
                end_time_long = Long.parseLong(end_time);
            }
            if (start_time != null && !"".equals(start_time)) {
                start_time_long = Long.parseLong(start_time);
            }

            // Any status other than 1 is stored as 2 and targets the start time. The countdown
            // below still starts only when the raw status is 1 or 2.
            if (item.getSpikeStatus().equals("1")) {
                spike_status = "1";
                time = end_time_long;
                id_daojishi_tx.setTextColor(getResources().getColor(R.color.red_1_10));
            } else {
                id_daojishi_tx.setTextColor(getResources().getColor(R.color.orange));
                spike_status = "2";
                time = start_time_long;
            }

            ImageLoader.getInstance().displayImage(item.getList_image(), id_daojishi_iv);
            id_daojishi_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, SecKillListActivity.class);
                    mainActivity.startActivity(intent);
                }
            });
            if (item.getList_title_sec() != null && !"".equals(item.getList_title_sec())) {
                id_product_tx.setVisibility(View.VISIBLE);
                String sec_title = item.getList_title_sec();
                // The secondary title is cut to its first 9 characters plus an ellipsis. For
                // example, a 12-character title shows 9 characters followed by three dots.
                if (sec_title.length() > 9) {
                    sec_title = sec_title.substring(0, 9) + "...";
                }
                id_product_tx.setText(sec_title);
            } else {
                id_product_tx.setVisibility(View.GONE);
            }
            id_xianshi_tx.setText(item.getList_title());
            // Removing any pending tick before posting keeps repeated refreshes from running two
            // countdown loops on the same handler.
            countDownHandler.removeCallbacks(runnable);
            if (item.getSpikeStatus().equals("1") || item.getSpikeStatus().equals("2")) {
                id_daojishi_lin.setVisibility(View.VISIBLE);
                countDownHandler.post(runnable);
            } else {
                id_daojishi_lin.setVisibility(View.GONE);
            }
        } else {
            id_daojishi_iv.setVisibility(View.GONE);
            id_xianshi_tx.setVisibility(View.GONE);
            id_daojishi_lin.setVisibility(View.GONE);
            id_daojishi_iv_beijing.setVisibility(View.GONE);
            id_product_tx.setVisibility(View.GONE);
        }
    }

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
     * Sets the activity's message badge, but only while the label is injected and the activity is
     * known. A logged-out user gets this label hidden. Otherwise the badge turns on for a positive
     * count_int or a system push flag of 1. It also turns on for the comment push flag when there
     * is no model, or for any positive new comment, attention or praise type when there is one.
     */
    public void setSquare_xiaoxi_count(int count_int, ExistCommentModel mCommentModel) {
        if (message_label != null && mainActivity != null) {
            if (Constants.loginMsg == null) {
                message_label.setVisibility(View.GONE);
            } else {
                if (mCommentModel == null) {
                    if (count_int > 0 || Constants.push_sys_count == 1 || Constants.push_comment_count == 1) {
                        mainActivity.setMessageLabel(true);
                    } else {
                        mainActivity.setMessageLabel(false);
                    }
                } else {
                    if (count_int > 0 || Constants.push_sys_count == 1 || mCommentModel.getNew_comment_type() > 0 || mCommentModel.getNew_attention_type() > 0 || mCommentModel.getNew_praise_type() > 0) {
                        mainActivity.setMessageLabel(true);
                    } else {
                        mainActivity.setMessageLabel(false);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be MainActivityNew. initHeadView and every later request
        // depend on mainActivity.
        mainActivity = (MainActivityNew) getActivity();
        initHeadView();
    }

    @Override
    protected void onFirstVisiableLoad() {
        super.onFirstVisiableLoad();
        // beginRefreshing calls onBGARefreshLayoutBeginRefreshing, which starts the
        // header-then-list request chain.
        galsabex_common_refresh.beginRefreshing();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the activity to fetch new messages on each resume, but only for a login whose token
        // is not empty.
        if (Constants.loginMsg != null && !"".equals(Constants.loginMsg.getAuth_token())) {
            mainActivity.getNewMessage();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is inflated only the first time and reused afterwards. Injection and delegate
        // setup run on every call, because the refresh layout field is needed before it is
        // returned.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        ButterKnife.inject(this, rootView);
        galsabex_common_refresh.setDelegate(this);
        galsabex_common_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is built on every view creation, and the shared headView becomes its
        // header. Cached topic lists reappear only after a later reply or tab click calls
        // initDatas.
        adapter = new DiscoveryAdapter();
        adapter.addHeaderView(headView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
        galsabex_common_data.setLayoutManager(linearLayoutManager);
        galsabex_common_data.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // Only topic items open the topic list, and any other data passed in is ignored.
                // The extras carry the page source, the topic name and the topic id.
                if (data instanceof DiscoveryMsgNew.TopicBean) {
                    Intent intent = new Intent(mainActivity, TopicListActivity.class);
                    intent.putExtra("PageSource", ViewSourceEnum.FAXIAN.getStr());
                    intent.putExtra("type_name", ((DiscoveryMsgNew.TopicBean) data).getTopic_name());
                    intent.putExtra("type_id", ((DiscoveryMsgNew.TopicBean) data).getTopic_id());
                    mainActivity.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RetrofitPresenter<>();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    public void initView() {
    }

    public void loginInfo() {
        Intent intent = new Intent(mActivity, MyLoginRegActivity.class);
        mActivity.startActivityForResult(intent, 0);
        mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @OnClick({R.id.xiaoxi, R.id.search})
    void click(View view) {
        switch (view.getId()) {
            case R.id.xiaoxi:
                if (Constants.loginMsg == null) {
                    loginInfo();
                } else {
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

    @Override
    public void onBGARefreshLayoutBeginRefreshing(final BGARefreshLayout refreshLayout) {
        // After a 500 ms delay posted on the layout, every pull resets requestType to refresh and
        // starts with the header request. The header's reply then requests the list.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestType = "refresh";
                headRequest();
            }
        }, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout no load is in progress, either when the current
        // ordering has no more pages or when requestFlag is empty. Otherwise the request is marked
        // as a load and fetches the next page of the current ordering only.
        if ("hot".equals(requestFlag)) {
            if (!hotMoreable) {
                return false;
            }
        } else if ("new".equals(requestFlag)) {
            if (!newMoreable) {
                return false;
            }
        }
        if (TextUtils.isEmpty(requestFlag)) {
            return false;
        }
        requestType = "load";
        if ("hot".equals(requestFlag)) {
            hotRequest();
        } else {
            newRequest();
        }
        return true;
    }

    /**
     * The header request goes to the presenter's default endpoint, and its reply returns to
     * successData under DISCOVERY_HEAD.
     */
    private void headRequest() {
        headMap = ShowDoApplication.getInstance().getParamMap();
        headMap.put("version", "2.7.31");
        headMap.put("request_url", "index/get_discovery_list");
        mPresenter.startRequest(headMap, ERetrofitType.POST, "DISCOVERY_HEAD");
    }

    /**
     * Builds the new-ordering query: type 0, 20 items, and page 1 on refresh or newCurrentPage + 1
     * on load. For example, after two pages are loaded a load asks for page 3. Signing runs last,
     * after every parameter is in the map.
     */
    private void newRequest() {
        newMap = ShowDoApplication.getInstance().getParamMap();
        newMap.put("version", "2.7.43");
        newMap.put("request_url", "index/get_new_hot_topic_list");
        if ("refresh".equals(requestType)) {
            newMap.put("current_page", String.valueOf(1));
        } else {
            newMap.put("current_page", String.valueOf(newCurrentPage + 1));
        }
        newMap.put("item_count", "20");
        newMap.put("type", "0");
        newMap = Utils.getSignFromMap(newMap);
        mPresenter.startRequest("https://api2.example/", newMap, ERetrofitType.POST, "Interfaces/index", "DISCOVERY_TOPIC_LIST_NEW");
    }


    /**
     * Same as newRequest but with type 1 and the hot counter. Its replies come back tagged
     * DISCOVERY_TOPIC_LIST_HOT.
     */
    private void hotRequest() {
        hotMap = ShowDoApplication.getInstance().getParamMap();
        hotMap.put("version", "2.7.43");
        hotMap.put("request_url", "index/get_new_hot_topic_list");
        if ("refresh".equals(requestType)) {
            hotMap.put("current_page", String.valueOf(1));
        } else {
            hotMap.put("current_page", String.valueOf(hotCurrentPage + 1));
        }
        hotMap.put("item_count", "20");
        hotMap.put("type", "1");
        hotMap = Utils.getSignFromMap(hotMap);
        mPresenter.startRequest("https://api2.example/", hotMap, ERetrofitType.POST, "Interfaces/index", "DISCOVERY_TOPIC_LIST_HOT");
    }

    @Override
    public void successData(String eBean, Object tag) {
        super.successData(eBean, tag);
        // Dispatches on the tag given when the request started. A header reply always chains into
        // a list request: new when requestFlag is new, hot otherwise. The list reply then ends the
        // refresh indicator.
        switch (String.valueOf(tag)) {
            case "DISCOVERY_HEAD":
                DiscoveryMsg headBean = GsonUtils.changeGsonToBean(eBean, DiscoveryMsg.class);
                initialHeadMsg(headBean);
                if (!isHeadRequestDone) {
                    isHeadRequestDone = true;
                }
                // With an empty requestFlag the indicator ends here, yet the else branch below
                // still issues a hot request.
                if (TextUtils.isEmpty(requestFlag)) {
                    galsabex_common_refresh.endRefreshing();
                }
                if ("new".equals(requestFlag)) {
                    newRequest();
                } else {
                    hotRequest();
                }
                break;
            case "DISCOVERY_TOPIC_LIST_HOT":
                DiscoveryMsgNew hotBean = GsonUtils.changeGsonToBean(eBean, DiscoveryMsgNew.class);
                // Code 0 carries a page of topics, code 2 means no more pages, and any other code
                // is an error whose message is toasted. Hot replies update hotList even while the
                // new tab is showing, but reach the adapter only when hot is selected.
                if (hotBean.getCode() == 0) {
                    if ("refresh".equals(requestType)) {
                        hotMoreable = true;
                        hotCurrentPage = 1;
                        hotList = hotBean.getTopic_list();
                        if ("hot".equals(requestFlag)) {
                            adapter.initDatas(mainActivity, hotList);
                        }
                    } else {
                        // The counter advances only here, after a successful load.
                        hotCurrentPage++;
                        if (hotList == null) {
                            hotList = new ArrayList<>();
                        }
                        hotList.addAll(hotBean.getTopic_list());
                        if ("hot".equals(requestFlag)) {
                            adapter.initDatas(mainActivity, hotList);
                        }
                    }
                } else if (hotBean.getCode() == 2) {
                    //全部加载完毕
                    hotMoreable = false;
                    // At the end of the data, the footer at index 0 is replaced by the end-of-list
                    // footer, and later loads for this ordering are refused.
                    View footview = LayoutInflater.from(mainActivity).inflate(R.layout.common_recycleview_bottom, null);
                    adapter.resetNum();
                    adapter.removeFooterView(0);
                    adapter.addFooterView(footview);
                } else {
                    // 不成功
                    adapter.initDatas(mainActivity, hotList);
                    Toast.makeText(mainActivity, hotBean.getMessage(), Toast.LENGTH_LONG).show();
                }
                // Ends the indicator that matches requestType for every code, including 2 and
                // errors.
                if ("refresh".equals(requestType)) {
                    galsabex_common_refresh.endRefreshing();
                } else {
                    galsabex_common_refresh.endLoadingMore();
                }
                break;
            case "DISCOVERY_TOPIC_LIST_NEW":
                DiscoveryMsgNew newBean = GsonUtils.changeGsonToBean(eBean, DiscoveryMsgNew.class);

                if (newBean.getCode() == 0) {
                    if ("refresh".equals(requestType)) {
                        newMoreable = true;
                        newCurrentPage = 1;
                        newList = newBean.getTopic_list();
                        if ("new".equals(requestFlag)) {
                            adapter.initDatas(mainActivity, newList);
                        }
                    } else {
                        newCurrentPage++;
                        // newList is non-null here, because requestFlag only becomes new through
                        // the tab click, and that click creates the list before any load can
                        // start.
                        newList.addAll(newBean.getTopic_list());
                        if ("new".equals(requestFlag)) {
                            adapter.initDatas(mainActivity, newList);
                        }
                    }
                } else if (newBean.getCode() == 2) {
                    //全部加载完毕
                    newMoreable = false;
                    View footview = LayoutInflater.from(mainActivity).inflate(R.layout.common_recycleview_bottom, null);
                    adapter.resetNum();
                    adapter.removeFooterView(0);
                    adapter.addFooterView(footview);
                } else {
                    // 不成功
                    adapter.initDatas(mainActivity, newList);
                    Toast.makeText(mainActivity, newBean.getMessage(), Toast.LENGTH_LONG).show();
                }
                if ("refresh".equals(requestType)) {
                    galsabex_common_refresh.endRefreshing();
                } else {
                    galsabex_common_refresh.endLoadingMore();
                }
                break;
        }
    }

    @Override
    public void errorData(EBean eBean) {
        super.errorData(eBean);
        Toast.makeText(mainActivity, "网络请求失败", Toast.LENGTH_LONG).show();
        if ("load".equals(requestType)) {
            galsabex_common_refresh.endLoadingMore();
        } else {
            galsabex_common_refresh.endRefreshing();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_1:
                mActivity.startActivity(new Intent(mActivity, NewDiscoveryActivity.class));
                break;
            case R.id.iv_2:
                mActivity.startActivity(new Intent(mActivity, OfficialActionActivity.class));
                break;
            case R.id.jiantou:
                mActivity.startActivity(new Intent(mActivity, EredarListActivity.class));
                break;
            // Switching to hot: while more pages remain, a single footer is removed; once the data
            // is exhausted, the end-of-list footer is put back. An empty cache triggers a full
            // refresh, header included. Otherwise the cached list is shown without a request.
            case R.id.fixed_hot_topic_tv:
                requestFlag = "hot";
                if (hotMoreable) {
                    if (adapter.getFooterViews().size() == 1) {
                        adapter.removeFooterView(0);
                    }
                } else {
                    View footview = LayoutInflater.from(mainActivity).inflate(R.layout.common_recycleview_bottom, null);
                    adapter.resetNum();
                    adapter.removeFooterView(0);
                    adapter.addFooterView(footview);
                }
                if (hotList == null) {
                    hotList = new ArrayList<>();
                }
                if (hotList.size() == 0) {
                    galsabex_common_refresh.beginRefreshing();
                } else {
                    adapter.initDatas(mainActivity, hotList);
                }
                setTabTextStyle(topicHotSortTv, topicNewSortTv);
                break;
            // Mirrors the hot case, using the new ordering's flag, cache and tab styling.
            case R.id.fixed_fresh_topic_tv:
                requestFlag = "new";
                if (newMoreable) {
                    if (adapter.getFooterViews().size() == 1) {
                        adapter.removeFooterView(0);
                    }
                } else {
                    View footview = LayoutInflater.from(mainActivity).inflate(R.layout.common_recycleview_bottom, null);
                    adapter.resetNum();
                    adapter.removeFooterView(0);
                    adapter.addFooterView(footview);
                }
                if (newList == null) {
                    newList = new ArrayList<>();
                }
                if (newList.size() == 0) {
                    galsabex_common_refresh.beginRefreshing();
                } else {
                    adapter.initDatas(mainActivity, newList);
                }
                setTabTextStyle(topicNewSortTv, topicHotSortTv);
                break;
        }
    }

    /**
     * The selected tab turns bold and black; the other turns plain and grey.
     */
    private void setTabTextStyle(TextView checkedTv, TextView unCheckedTv) {
        checkedTv.getPaint().setFakeBoldText(true);
        unCheckedTv.getPaint().setFakeBoldText(false);
        checkedTv.setTextColor(getResources().getColor(R.color.black));
        unCheckedTv.setTextColor(getResources().getColor(R.color.grey_30));
    }

    /**
     * Bound to the looper of the thread that constructs the fragment. runnable is posted here and
     * removed before each restart.
     */
    Handler countDownHandler = new Handler();
    // Updates the flash-sale countdown once a second
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick adds one to count, and elapsed time comes only from count, because
            // now_time is never updated. With a target of 1000 and now_time 940, the first tick
            // leaves 59 and the next leaves 58.
            count++;
            if (spike_status.equals("1")) {
                time = end_time_long;
            } else {
                time = start_time_long;
            }

            BigDecimal now_time_b = new BigDecimal(now_time);
            BigDecimal end_time_b = new BigDecimal(time + count);

            // The test is time + count > now_time. When it fails, the countdown area is hidden,
            // its text is cleared and no further tick is posted.
            if (end_time_b.compareTo(now_time_b) == 1) {
                long totaltime = (time - now_time) - count;
                // At zero, an upcoming sale switches the first entry to status 1 and refreshes the
                // topic adapter, while an ongoing sale hides the countdown. Neither branch
                // reposts, so ticking stops until initSpickInfo runs again.
                if (totaltime <= 0) {
                    if (spike_status.equals("2")) {
                        spikeInfoBeanList.get(0).setSpikeStatus("1");
                        adapter.notifyDataSetChanged();
                    } else {
                        id_daojishi_lin.setVisibility(View.GONE);
                    }
                } else {
                    id_daojishi_lin.setVisibility(View.VISIBLE);
                    // Utils.getCountDown formats the remaining value, and a suffix chosen by
                    // spike_status follows it.
                    String count_time = Utils.getCountDown(totaltime);
                    if (spike_status.equals("1")) {
                        id_daojishi_tx.setText(count_time + " 结束");
                    } else {
                        id_daojishi_tx.setText(count_time + " 开始");
                    }
                    // Reposting only in this branch keeps a single pending tick while time
                    // remains.
                    countDownHandler.postDelayed(this, 1000);
                }
            } else {
                id_daojishi_lin.setVisibility(View.GONE);
                id_daojishi_tx.setText("");
            }
        }
    };
}
