/*
 * Shows a two-column pull-to-refresh list in ShowShopContentListActivity, fed by one of three
 * sources chosen by the "flag" argument: product lists (0), label normal lists through the
 * presenter (1) or topic normal videos (2). Every refresh goes through message 999 on the shared
 * handler, which resets to page 1 and calls loadContent; loading more increments current_page and
 * calls loadMoreContent. Helper responses arrive on the handler as message 0 or 2 and are
 * forwarded to successData under the presenter's tags, so one switch replaces the list on
 * LABEL_NORMAL_LIST_0 and appends on LABEL_NORMAL_LIST_2. setListener reads flag and context, so
 * initView must run first.
 */
package galsabex.showdo.square.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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
import galsabex.showdo.group.adapter.GroupContentAdapter;
import galsabex.showdo.group.bean.ProductListMsg;
import galsabex.showdo.group.bean.SortNormalMsg;
import galsabex.showdo.normal.adapter.TopicPlateAdapter;
import galsabex.showdo.normal.bean.TopicPlateMsg;
import galsabex.showdo.showshop.ShowShopContentListActivity;

public class SortMostHotFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private RecyclerView group_content_data;
    private BGARefreshLayout group_content_refresh;
    private final int type = 2;
    private GroupContentAdapter adapter;
    private ShowShopContentListActivity context;
    private int flag;
    /**
     * Sent as the "type" request parameter for flag 1; product_type fills the same role in the
     * flag 0 helper call.
     */
    private final String normal_type = "1";
    private final String product_type = "1";
    private final String TAG = SortMostHotFragment.class.getSimpleName();
    /**
     * The page being shown or requested, starting at 1; a refresh resets it, and a failed
     * load-more steps it back.
     */
    private int current_page = 1;
    private String type_id;
    private Handler handler;
    private ProductListMsg result;
    private SortNormalMsg result1;
    private TopicPlateMsg result2;
    private TextView informtionation_cue;
    private Timer timer;
    /**
     * The page size sent with every request.
     */
    private int item_count = 10;
    /**
     * A java.util.TimerTask can be scheduled only once, so the tfFirst guard keeps it to the first
     * refresh. It runs on the timer thread and only posts message 999, so the reload itself runs
     * on the handler's thread. The reload comes about one second after the first refresh: the 500
     * ms timer delay plus the 500 ms message delay.
     */
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            handler.sendEmptyMessageDelayed(999, 500);
        }
    };


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.collection_fragment_common);
        // getArguments must supply a Bundle holding type_id, type_name and flag.
        Bundle bundle = getArguments();
        type_id = bundle.getString("type_id");
        type_name = bundle.getString("type_name");
        // Bundle.getInt yields 0 when the key is absent, so a missing flag selects the
        // product-list source.
        flag = bundle.getInt("flag");
        group_content_refresh = (BGARefreshLayout) getViewById(R.id.collection_fragment_refresh);
        group_content_data = (RecyclerView) getViewById(R.id.collection_fragment_data);
        informtionation_cue = (TextView) getViewById(R.id.informtionation_cue);
        // This cast ties the fragment to ShowShopContentListActivity, which errorData also
        // finishes.
        context = (ShowShopContentListActivity) getActivity();
    }

    @Override
    protected void setListener() {
        group_content_refresh.setDelegate(this);
        // Each source starts with the empty list of a freshly made message object, so an adapter
        // exists before the first response arrives. Flag 2 uses the separate TopicPlateAdapter and
        // leaves adapter null.
        if (flag == 0) {
            result = new ProductListMsg();
            adapter = new GroupContentAdapter(context, result.getList(), flag);
            group_content_data.setAdapter(adapter);
        } else if (flag == 1) {
            result1 = new SortNormalMsg();
            adapter = new GroupContentAdapter(context, result1.getList(), flag);
            group_content_data.setAdapter(adapter);
        } else if (flag == 2) {
            result2 = new TopicPlateMsg();
            // handler is already set here because the instance initializer runs during
            // construction, before any lifecycle callback.
            topicPlateAdapter = new TopicPlateAdapter(context, handler, result2.getList());
            group_content_data.setAdapter(topicPlateAdapter);
        }
    }

    private TopicPlateAdapter topicPlateAdapter;
    private String type_name;

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The true argument enables load-more on the refresh holder; the list is laid out as a
        // two-column grid.
        group_content_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(mApp, true));
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        group_content_data.setLayoutManager(layoutManager);
    }


    @Override
    protected void onUserVisible() {
        // Reloads the first page each time the fragment becomes visible to the user, half a second
        // later.
        handler.sendEmptyMessageDelayed(999, 500);
    }

    private boolean tfFirst;

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The first refresh schedules the single-use timer task, and later refreshes post message
        // 999 directly; both paths end in onRefresh.
        if (!tfFirst) {
            tfFirst = true;
            timer = new Timer(true);
            timer.schedule(task, 500);
        } else {
            handler.sendEmptyMessageDelayed(999, 500);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is advanced before the request is made. If the reply's code is not 0,
        // successData steps it back: page 3 failing leaves current_page at 2, so the next
        // load-more asks for page 3 again.
        current_page++;
        loadMoreContent(current_page);
        // Returning true keeps the layout in its loading-more state until successData calls
        // endLoadingMore.
        return true;
    }

    {
        // message 999 reloads the first page
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The helper calls pass 0 on a first-page load and 2 on a load-more, matching
                // these cases. Mapping them to LABEL_NORMAL_LIST_0 and LABEL_NORMAL_LIST_2 lets
                // successData handle them like the presenter's flag 1 replies; msg.obj becomes the
                // JSON string through toString.
                switch (msg.what) {
                    case 999:
                        onRefresh();
                        break;
                    case 0:
                    case 2:
                        successData(msg.obj.toString(), "LABEL_NORMAL_LIST_" + msg.what);
                        break;
                }
            }
        };
    }

    private void onRefresh() {
        current_page = 1;
        loadContent(current_page);
    }

    /**
     * The parameter shadows the field, and callers pass the field's value. Replies are routed as
     * first-page results: the helpers get 0 as their last argument, and the presenter gets the tag
     * LABEL_NORMAL_LIST_0.
     */
    private void loadContent(int current_page) {
        if (flag == 0) {
            ShowHttpHelper.getInstance().typeProductList(getActivity(), handler, type_id, current_page, item_count, product_type, 0);
        } else if (flag == 1) {
            Map<String, Object> params = new HashMap<>();
            params.put("current_page", String.valueOf(current_page));
            params.put("item_count", String.valueOf(item_count));
            params.put("label_id", type_id);
            params.put("type", normal_type);
            // Wraps the page parameters, together with the endpoint path
            // product/label_normal_list, through the base fragment's getParamMap.
            Map<String, Object> map = getParamMap("2.1.0", "product/label_normal_list", params);
            mPresenter.startRequest(map, ERetrofitType.POST, "LABEL_NORMAL_LIST_0");
        } else if (flag == 2) {
            // Reads the auth token from Constants.loginMsg on every flag 2 request, so login data
            // must already be loaded.
            ShowHttpHelper2_3.getInstance().get_topic_normal_video_list(handler, current_page, item_count, Constants.loginMsg.getAuth_token(), type_name, 2, 0);
        }
    }

    /**
     * Makes the same requests as loadContent, but marked for appending: the helpers get 2 as their
     * last argument, and the presenter gets the tag LABEL_NORMAL_LIST_2.
     */
    private void loadMoreContent(int current_page) {
        if (flag == 0) {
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
            ShowHttpHelper2_3.getInstance().get_topic_normal_video_list(handler, current_page, item_count, Constants.loginMsg.getAuth_token(), type_name, 2, 2);
        }
    }

    @Override
    public void successData(String jsonString, Object tag) {
        super.successData(jsonString, tag);
        switch ((String) tag) {
            case "LABEL_NORMAL_LIST_0":
                if (flag == 0) {
                    result = FastJsonUtil.getBean(jsonString, ProductListMsg.class);
                    if (result != null) {
                        switch (result.getCode()) {
                            case 0:
                                group_content_refresh.endRefreshing();
                                // A first-page reply replaces the whole adapter contents.
                                adapter.setDatas(result.getList());
                                break;
                            default:
                                // A nonzero code ends the refresh and shows the server message as
                                // a toast; the toast call is wrapped so that an exception there
                                // does not escape the handler.
                                group_content_refresh.endRefreshing();
                                try {
                                    ShowDoTools.showTextToast(context, result.getMessage());

                                } catch (Exception e) {
                                }
                                break;
                        }
                    }
                } else if (flag == 1) {
                    result1 = FastJsonUtil.getBean(jsonString, SortNormalMsg.class);
                    if (result1 != null) {
                        switch (result1.getCode()) {
                            case 0:
                                try {
                                    group_content_refresh.endRefreshing();
                                    if (result1 != null && adapter != null)
                                        adapter.setDatas(result1.getList());
                                } catch (Exception e) {

                                }
                                break;
                            default:
                                group_content_refresh.endRefreshing();
                                try {
                                    if (result1 != null)
                                        ShowDoTools.showTextToast(context, result1.getMessage());
                                } catch (Exception e) {
                                }
                                break;
                        }
                    }
                } else if (flag == 2) {
                    result2 = FastJsonUtil.getBean(jsonString, TopicPlateMsg.class);
                    if (result2 != null) {
                        switch (result2.getCode()) {
                            case 0:
                                group_content_refresh.endRefreshing();
                                topicPlateAdapter.setDatas(result2.getList());
                                break;
                            default:
                                group_content_refresh.endRefreshing();
                                try {
                                    ShowDoTools.showTextToast(context, result2.getMessage());

                                } catch (Exception e) {
                                }
                                break;
                        }
                    }
                }
                break;
            // Load-more replies end the loading-more state rather than the refresh, and append
            // with addDatas.
            case "LABEL_NORMAL_LIST_2":
                if (flag == 0) {
                    result = FastJsonUtil.getBean(jsonString, ProductListMsg.class);
                    if (result != null) {
                        switch (result.getCode()) {
                            case 0:
                                group_content_refresh.endLoadingMore();
                                adapter.addDatas(result.getList());
                                break;
                            default:
                                group_content_refresh.endLoadingMore();
                                try {
                                    ShowDoTools.showTextToast(context, result.getMessage());

                                } catch (Exception e) {
                                }
                                // Steps the page back so the failed page is requested again on the
                                // next load-more.
                                current_page--;
                                break;
                        }
                    }
                } else if (flag == 1) {
                    result1 = FastJsonUtil.getBean(jsonString, SortNormalMsg.class);
                    if (result1 != null) {
                        switch (result1.getCode()) {
                            case 0:
                                group_content_refresh.endLoadingMore();
                                adapter.addDatas(result1.getList());
                                break;
                            default:
                                group_content_refresh.endLoadingMore();
                                try {
                                    ShowDoTools.showTextToast(context, result1.getMessage());

                                } catch (Exception e) {
                                }
                                current_page--;
                                break;
                        }
                    }
                } else if (flag == 2) {
                    result2 = FastJsonUtil.getBean(jsonString, TopicPlateMsg.class);
                    if (result2 != null) {
                        switch (result2.getCode()) {
                            case 0:
                                group_content_refresh.endLoadingMore();
                                topicPlateAdapter.addDatas(result2.getList());
                                break;
                            default:
                                group_content_refresh.endLoadingMore();
                                // Same step-back as in the other two sources, done here before the
                                // toast.
                                current_page--;
                                try {
                                    ShowDoTools.showTextToast(context, result2.getMessage());

                                } catch (Exception e) {
                                }
                                break;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void errorData(EBean ebean) {
        super.errorData(ebean);
        Intent intent = new Intent();
        context.setResult(0, intent);
        context.finish();
    }

    @Override
    public void onDestroy() {
        // The timer is only created on the first refresh, hence the null check; cancelling it
        // stops its thread.
        if (timer != null) {
            timer.cancel();
        }
        // adapter is null for flag 2, so the catch absorbs that case along with any other failure
        // while detaching the list.
        try {
            group_content_data.setAdapter(null);
            adapter.createImgDestroy();
        } catch (Exception e) {
        }
        System.gc();
        super.onDestroy();
    }
}
