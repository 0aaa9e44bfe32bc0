/*
 * Shows a one-column "hot" list in a RecyclerView, with pull-to-refresh and load-more driven by
 * BGARefreshLayout. The `flag` argument picks one of three data sources for the fragment's
 * lifetime: a product list, a label list requested through `mPresenter`, or a topic/video list.
 * Responses reach `successData`, either directly from the presenter or through `handler` messages
 * 0 and 2, which are turned into the tags "LABEL_NORMAL_LIST_0" and "LABEL_NORMAL_LIST_2". The
 * first load runs about 1.5 s after `processLogic`, through messages 1000 and then 999.
 * `current_page` is shared by refresh, load-more and every failure path, which step it back so a
 * failed page is requested again.
 */
package galsabex.showdo.group;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.common.tool.FastJsonUtil;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelper2_3;
import galsabex.showdo.common.view.CircularProgressBar.CircularProgressBar;
import galsabex.showdo.group.adapter.GroupContentAdapter2_5;
import galsabex.showdo.group.bean.ProductListMsg;
import galsabex.showdo.group.bean.SortNormalMsg;
import galsabex.showdo.normal.bean.TopicPlateMsg;

/**
 * Acts as the delegate for its own refresh layout, so both pull-to-refresh and load-more callbacks
 * land in this class.
 */
public class SortMostHotFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private GroupContentAdapter2_5 adapter2_5;
    private BGARefreshLayout group_content_refresh;
    private RecyclerView group_content_data;
    private String type_id, type_name, auth_token;
    private CircularProgressBar circularProgressBar;
    /**
     * Read once from the arguments and never changed; `setListener`, `loadContent`,
     * `loadMoreContent` and `successData` all branch on it.
     */
    private int flag;//0商品，1普通，2视频
    /**
     * Stays false until the first pull-to-refresh, so the shared `task` is scheduled only once; a
     * TimerTask cannot be scheduled a second time.
     */
    private boolean tfFirst;
    /**
     * Daemon timer, created only on the first pull-to-refresh.
     */
    private Timer timer;
    //type:2热门
    private final int type = 2;
    //标签
    private final String normal_type = "1";
    /**
     * Both this and `normal_type` are sent as the label type value for their request paths.
     */
    private final String product_type = "1";
    /**
     * Hold the most recently parsed response; only the one that matches `flag` is ever set after
     * `setListener`.
     */
    private ProductListMsg sortProductMsg2_5;
    private SortNormalMsg sortNormalMsg2_5;
    private TopicPlateMsg topicPlateMsg2_5;
    private final String TAG = SortMostHotFragment.class.getSimpleName();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.collection_fragment_common);
        // Requires an arguments bundle; a missing "flag" makes `getInt` return 0, which selects
        // product mode.
        type_id = getArguments().getString("type_id");
        type_name = getArguments().getString("type_name");
        flag = getArguments().getInt("flag");
        group_content_refresh = getViewById(R.id.collection_fragment_refresh);
        group_content_data = getViewById(R.id.collection_fragment_data);
        circularProgressBar = getViewById(R.id.circularprogressbar);
        // Stays visible until the handler receives message 1000.
        circularProgressBar.setVisibility(View.VISIBLE);

    }

    @Override
    protected void setListener() {
        group_content_refresh.setDelegate(this);
        if (flag == 0) {
            sortProductMsg2_5 = new ProductListMsg();
            // The adapter starts with the list of a freshly built, empty bean; the first
            // successful load replaces it through `setDatas`.
            adapter2_5 = new GroupContentAdapter2_5(getActivity(), sortProductMsg2_5.getList(), flag);
            group_content_data.setAdapter(adapter2_5);
        } else if (flag == 1) {
            sortNormalMsg2_5 = new SortNormalMsg();
            adapter2_5 = new GroupContentAdapter2_5(getActivity(), sortNormalMsg2_5.getList(), flag);
            group_content_data.setAdapter(adapter2_5);
        } else if (flag == 2) {
            topicPlateMsg2_5 = new TopicPlateMsg();
            adapter2_5 = new GroupContentAdapter2_5(getActivity(), topicPlateMsg2_5.getList(), flag);
            group_content_data.setAdapter(adapter2_5);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        group_content_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(mApp, true));
        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        group_content_data.setLayoutManager(layoutManager);
        // Waits 1500 ms off the main thread and then posts message 1000, which hides the spinner
        // and starts the first page load.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                //开始执行第一次请求
                handler.sendEmptyMessageDelayed(1000, 0);
            }
        }).start();

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (!tfFirst) {
            tfFirst = true;
            timer = new Timer(true);
            // The first pull waits 500 ms for the timer, then `task` adds another 500 ms, so about
            // 1 s passes before `onRefresh`; later pulls post message 999 with a 500 ms delay.
            timer.schedule(task, 500);
        } else {
            handler.sendEmptyMessageDelayed(999, 500);
        }

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        boolean b = false;
        // A footer is present only after a "no more data" reply, so it doubles as the end-of-list
        // flag. Example: page 1 is shown, then page 2 returns code 2, the footer is added and the
        // page goes back to 1; from then on this test fails until a refresh removes the footer.
        if (adapter2_5.getmFooterViews().size() <= 0) {
            current_page += 1;
            Log.i("app_log", current_page + "....." + flag);
            loadMoreContent(current_page);
            b = true;
        }
        // True only when a request was actually sent; false tells the layout that nothing is
        // loading.
        return b;
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the fragment; the background thread and the timer post here instead of touching views
     * themselves.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops messages that arrive after the fragment has left its activity, because the
            // cases below use `getActivity()` and views.
            if (getActivity() == null)
                return;
            switch (msg.what) {
                case 1000:
                    circularProgressBar.setVisibility(View.GONE);
                    // Chains into case 999 so the first load follows the same path as a refresh.
                    handler.sendEmptyMessageDelayed(999, 1);
                    break;
                case 999:
                    onRefresh();
                    break;
                // The `what` value chosen in `loadContent` (0) and `loadMoreContent` (2) becomes
                // the suffix of the tag, so both helpers share the presenter's parsing in
                // `successData`.
                case 0://首次加载（typeProductList / get_topic_normal_video_list 的回调）
                case 2://上拉加载更多
                    successData(msg.obj.toString(), "LABEL_NORMAL_LIST_" + msg.what);
                    break;
                // Failure message: ends any refresh or load-more and rolls the page back through
                // `endLoadingState`.
                case 100:
                    ShowDoTools.dismissprogressDialog();
                    endLoadingState();
                    if (getActivity() != null)
                        ShowDoTools.showTextToast(getActivity(), getString(R.string.hint_net_dont_work));
                    break;
            }

        }

        ;
    };
    private TimerTask task = new TimerTask() {
        public void run() {
            handler.sendEmptyMessageDelayed(999, 500);
        }

        ;
    };

    /**
     * Shared by `errorData` and message 100. Page 1 is never decremented, so a failed refresh
     * keeps page 1. Example: a failed load of page 3 returns `current_page` to 2, and the next
     * load-more asks for page 3 again.
     */
    private void endLoadingState() {
        group_content_refresh.endRefreshing();
        group_content_refresh.endLoadingMore();
        if (current_page > 1)
            current_page -= 1;
    }

    private void onRefresh() {
        // Each refresh restarts from page 1, whatever page load-more had reached.
        current_page = 1;
        Log.i("app_log", current_page + "...." + flag);
        loadContent(current_page);
    }

    /**
     * Holds the last page successfully requested; load-more adds one before asking, and failures
     * or "no more data" subtract it again.
     */
    private int current_page = 1;
    /**
     * Page size sent with every request.
     */
    private int item_count = 10;

    private void loadContent(int current_page) {
        if (flag == 0) {
            // The final argument is the handler `what` that the reply will carry; 0 marks a
            // first-page load.
            ShowHttpHelper.getInstance().typeProductList(getActivity(), handler, type_id, current_page, item_count, product_type, 0);

        } else if (flag == 1) {
            Map<String, Object> params = new HashMap<>();
            params.put("current_page", String.valueOf(current_page));
            params.put("item_count", String.valueOf(item_count));
            params.put("label_id", type_id);
            params.put("type", normal_type);
            // Builds the request with a version string and the endpoint path; the tag given to
            // `startRequest` is returned to `successData` as `requestCode`.
            Map<String, Object> map = getParamMap("2.1.0", "product/label_normal_list", params);
            mPresenter.startRequest(map, ERetrofitType.POST, "LABEL_NORMAL_LIST_0");
        } else if (flag == 2) {
            // Refreshes `auth_token` before each video request, so logging in or out between loads
            // is picked up.
            checkAuthToken();
            ShowHttpHelper2_3.getInstance().get_topic_normal_video_list(handler, current_page, item_count, auth_token, type_name, type, 0);

        }
    }

    private void loadMoreContent(int current_page) {
        if (flag == 0) {
            // `what` 2 routes the reply to the load-more branch of `successData`.
            ShowHttpHelper.getInstance().typeProductList(getActivity(), handler, type_id, current_page, item_count, product_type, 2);
        } else if (flag == 1) {
            Map<String, Object> params = new HashMap<>();
            params.put("current_page", String.valueOf(current_page));
            params.put("item_count", String.valueOf(item_count));
            params.put("label_id", type_id);
            params.put("type", normal_type);

            Map<String, Object> map = getParamMap("2.1.0", "product/label_normal_list", params);
            mPresenter.startRequest(map, ERetrofitType.POST, "LABEL_NORMAL_LIST_2");
        } else if (flag == 2) {
            checkAuthToken();

            ShowHttpHelper2_3.getInstance().get_topic_normal_video_list(handler, current_page, item_count, auth_token, type_name, type, 2);

        }

    }

    @Override
    public void successData(String data, Object requestCode) {
        super.successData(data, requestCode);
        if (getActivity() == null)
            return;
        // Every tag handled here is a String, whether it comes from the presenter or from the
        // handler.
        String tab = (String) requestCode;

        switch (tab) {
            // Replaces the adapter contents with page 1. On code 0 it also removes the end-of-list
            // footer, which lets load-more run again.
            case "LABEL_NORMAL_LIST_0"://首次加载
                if (flag == 0) {
                    sortProductMsg2_5 = FastJsonUtil.getBean(data, ProductListMsg.class);
                    switch (sortProductMsg2_5.getCode()) {
                        case 0:
                            group_content_refresh.endRefreshing();
                            adapter2_5.setDatas(sortProductMsg2_5.getList());
                            adapter2_5.removeFooterView(0);
                            break;
                        default:
                            group_content_refresh.endRefreshing();
                            ShowDoTools.showTextToast(getActivity(), sortProductMsg2_5.getMessage());
                            break;

                    }
                } else if (flag == 1) {
                    sortNormalMsg2_5 = FastJsonUtil.getBean(data, SortNormalMsg.class);
                    switch (sortNormalMsg2_5.getCode()) {
                        case 0:
                            group_content_refresh.endRefreshing();
                            adapter2_5.setDatas(sortNormalMsg2_5.getList());
                            adapter2_5.removeFooterView(0);
                            break;
                        default:
                            group_content_refresh.endRefreshing();
                            ShowDoTools.showTextToast(getActivity(), sortNormalMsg2_5.getMessage());
                            break;
                    }
                } else if (flag == 2) {
                    topicPlateMsg2_5 = FastJsonUtil.getBean(data, TopicPlateMsg.class);
                    Log.i("app_log", "大小" + topicPlateMsg2_5.getList().size());
                    switch (topicPlateMsg2_5.getCode()) {
                        case 0:

                            group_content_refresh.endRefreshing();
                            adapter2_5.setDatas(topicPlateMsg2_5.getList());
                            adapter2_5.removeFooterView(0);
                            break;
                        default:
                            group_content_refresh.endRefreshing();
                            ShowDoTools.showTextToast(getActivity(), topicPlateMsg2_5.getMessage());
                            break;
                    }
                    break;
                }
                break;
            // Appends a later page. Code 0 adds rows, code 2 means no more data and any other code
            // shows the server message.
            case "LABEL_NORMAL_LIST_2"://上拉加载更多
                if (flag == 0) {
                    sortProductMsg2_5 = FastJsonUtil.getBean(data, ProductListMsg.class);
                    switch (sortProductMsg2_5.getCode()) {
                        case 0:
                            group_content_refresh.endLoadingMore();
                            adapter2_5.addDatas(sortProductMsg2_5.getList());
                            break;
                        case 2:
                            // Replaces any footer with the bottom view; its presence makes
                            // `onBGARefreshLayoutBeginLoadingMore` stop sending requests.
                            View footview = LayoutInflater.from(getActivity()).inflate(R.layout.common_recycleview_bottom, null);
                            adapter2_5.removeFooterView(0);
                            adapter2_5.addFooterView(footview);

                            group_content_refresh.endLoadingMore();
                            // Steps back so `current_page` again names the last page that had
                            // data.
                            current_page -= 1;
                            break;
                        default:
                            group_content_refresh.endLoadingMore();
                            ShowDoTools.showTextToast(getActivity(), sortProductMsg2_5.getMessage());
                            // Steps back so the same page is requested on the next load-more.
                            current_page -= 1;

                            break;
                    }
                } else if (flag == 1) {
                    sortNormalMsg2_5 = FastJsonUtil.getBean(data, SortNormalMsg.class);
                    switch (sortNormalMsg2_5.getCode()) {
                        case 0:
                            group_content_refresh.endLoadingMore();
                            adapter2_5.addDatas(sortNormalMsg2_5.getList());
                            break;
                        case 2:
                            View footview = LayoutInflater.from(getActivity()).inflate(R.layout.common_recycleview_bottom, null);
                            adapter2_5.removeFooterView(0);
                            adapter2_5.addFooterView(footview);

                            group_content_refresh.endLoadingMore();
                            current_page -= 1;
                            break;
                        default:
                            group_content_refresh.endLoadingMore();
                            ShowDoTools.showTextToast(getActivity(), sortNormalMsg2_5.getMessage());

                            current_page -= 1;
                            break;
                    }
                } else if (flag == 2) {
                    topicPlateMsg2_5 = FastJsonUtil.getBean(data, TopicPlateMsg.class);
                    Log.i("app_log", topicPlateMsg2_5.getCode() + "!!!!!" + topicPlateMsg2_5.getMessage());
                    switch (topicPlateMsg2_5.getCode()) {
                        case 0:
                            group_content_refresh.endLoadingMore();
                            adapter2_5.addDatas(topicPlateMsg2_5.getList());
                            break;
                        case 2:
                            Log.i("app_log", "没有数据");
                            View footview = LayoutInflater.from(getActivity()).inflate(R.layout.common_recycleview_bottom, null);
                            adapter2_5.removeFooterView(0);
                            adapter2_5.addFooterView(footview);

                            group_content_refresh.endLoadingMore();
                            current_page -= 1;
                            break;
                        default:
                            group_content_refresh.endLoadingMore();
                            ShowDoTools.showTextToast(getActivity(), topicPlateMsg2_5.getMessage());

                            current_page -= 1;
                            break;
                    }
                    break;
                }
        }
    }

    @Override
    public void errorData(EBean eBean) {
        // Network failures from the presenter go through the same rollback as message 100.
        super.errorData(eBean);
        ShowDoTools.dismissprogressDialog();
        endLoadingState();
        if (getActivity() != null)
            ShowDoTools.showTextToast(getActivity(), getString(R.string.hint_net_dont_work));
    }

    @Override
    public void onDestroy() {
        // Drops pending 999/1000 messages so no load starts after destruction.
        handler.removeCallbacksAndMessages(null);
        destoryItem();
        super.onDestroy();
    }

    public void destoryItem() {
        // Any exception while detaching the adapter is ignored, so `super.onDestroy` still runs.
        try {
            group_content_data.setAdapter(null);
            adapter2_5.createImgDestroy();
        } catch (Exception e) {

        }
        System.gc();
    }

    /***
     * 判断AuthToken是否为空
     */
    public void checkAuthToken() {
        // With no logged-in user an empty token is sent instead of null.
        if (Constants.loginMsg == null) {
            auth_token = "";

        } else {
            auth_token = Constants.loginMsg.getAuth_token();

        }
    }
}
