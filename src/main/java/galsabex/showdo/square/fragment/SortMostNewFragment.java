/*
 * Shows one paged, two-column list whose data source is chosen by the flag argument. Flag 0 loads
 * products through ShowHttpHelper, flag 1 posts a label list request through mPresenter, and flag
 * 2 loads topic videos through ShowHttpHelper2_3. Pull-to-refresh and becoming visible both post
 * message 999, which resets to page 1; load-more advances current_page first. Every reply reaches
 * successData under a tag: LABEL_NORMAL_LIST_0 replaces the adapter's data and LABEL_NORMAL_LIST_2
 * appends to it. setListener depends on flag and the views set in initView.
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

public class SortMostNewFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Sent as the type argument of the topic video list request when flag is 2.
     */
    private final int type = 1;
    /**
     * Sent as the type value in the flag 1 request body; product_type below goes to
     * typeProductList for flag 0.
     */
    private final String normal_type = "2";
    private final String product_type = "2";
    private SortNormalMsg result1;
    private ProductListMsg result;
    private TopicPlateMsg result2;
    private final String TAG = galsabex.showdo.group.SortMostHotFragment.class.getSimpleName();
    private RecyclerView group_content_data;
    private GroupContentAdapter adapter;
    private BGARefreshLayout group_content_refresh;
    private TopicPlateAdapter topicPlateAdapter;
    private String type_id;
    private String type_name;
    /**
     * Selects the data source, the adapter and the bean type used for parsing, read from the
     * arguments in initView. A value other than 0, 1 or 2 creates no adapter and sends no request.
     */
    private int flag;
    /**
     * Page last requested, counted from 1. onRefresh resets it to 1, load-more increments it
     * before sending, and a failed load-more reply decrements it. For example, if page 3 fails it
     * returns to 2, so the next load-more asks for 3 again.
     */
    private int current_page = 1;
    /**
     * Page size sent with every request of all three sources.
     */
    private int item_count = 10;
    private TextView informtionation_cue;
    /**
     * Message 999 runs onRefresh on the main thread. This handler is also given to the HTTP helpers
     * and TopicPlateAdapter: the helpers' replies 0 and 2 go to successData under the matching
     * tag, and any other code falls through the switch.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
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
    /**
     * Host activity. The cast in initView requires this fragment to live in
     * ShowShopContentListActivity, and errorData finishes it.
     */
    private ShowShopContentListActivity context;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Arguments must be set, because getArguments is dereferenced without a null check.
        setContentView(R.layout.collection_fragment_common);
        Bundle bundle = getArguments();
        type_id = bundle.getString("type_id");
        type_name = bundle.getString("type_name");
        flag = bundle.getInt("flag");
        group_content_refresh = (BGARefreshLayout) getViewById(R.id.collection_fragment_refresh);
        group_content_data = (RecyclerView) getViewById(R.id.collection_fragment_data);
        informtionation_cue = (TextView) getViewById(R.id.informtionation_cue);
        context = (ShowShopContentListActivity) getActivity();
    }

    @Override
    protected void setListener() {
        group_content_refresh.setDelegate(this);
        // Only one adapter is built. Flags 0 and 1 share GroupContentAdapter, while flag 2 uses
        // TopicPlateAdapter, which also receives the handler.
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
            topicPlateAdapter = new TopicPlateAdapter(context, handler, result2.getList());
            group_content_data.setAdapter(topicPlateAdapter);

        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The true argument enables the load-more footer, which is what triggers
        // onBGARefreshLayoutBeginLoadingMore.
        group_content_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(mApp, true));
        // Two items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        group_content_data.setLayoutManager(layoutManager);
    }

    @Override
    protected void onUserVisible() {
        // Each time the fragment becomes visible, page 1 is reloaded through message 999 after a
        // 500 ms delay.
        handler.sendEmptyMessageDelayed(999, 500);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Same delayed message as onUserVisible; the spinner stops when the reply reaches
        // successData and endRefreshing runs.
        handler.sendEmptyMessageDelayed(999, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page advances before the request is sent; successData steps it back if the server
        // returns a non-zero code.
        current_page++;
        loadMoreContent(current_page);
        // Returning true keeps the layout in its loading-more state until successData calls
        // endLoadingMore.
        return true;
    }

    private void onRefresh() {
        current_page = 1;
        loadContent(current_page);
    }

    /**
     * Requests the first page. Each branch marks its reply as a refresh: either through the
     * trailing 0, which the handler maps to LABEL_NORMAL_LIST_0, or by passing that tag to
     * mPresenter directly. The current_page parameter shadows the field of the same name.
     */
    private void loadContent(int current_page) {
        if (flag == 0) {
            ShowHttpHelper.getInstance().typeProductList(getActivity(), handler, type_id, current_page, item_count, product_type, 0);
        } else if (flag == 1) {
            // Values are sent as strings; label_id carries type_id and type carries normal_type.
            Map<String, Object> params = new HashMap<>();
            params.put("current_page", String.valueOf(current_page));
            params.put("item_count", String.valueOf(item_count));
            params.put("label_id", type_id);
            params.put("type", normal_type);
            Map<String, Object> paramMap = getParamMap("2.1.0", "product/label_normal_list", params);
            mPresenter.startRequest(paramMap, ERetrofitType.POST, "LABEL_NORMAL_LIST_0");
        } else if (flag == 2) {
            // Constants.loginMsg is dereferenced for the auth token, so it must be set before this
            // call.
            ShowHttpHelper2_3.getInstance().get_topic_normal_video_list(handler, current_page, item_count, Constants.loginMsg.getAuth_token(), type_name, type, 0);
        }
    }

    /**
     * Mirrors loadContent but uses reply code and tag 2, so successData appends the page instead
     * of replacing the list.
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
            Map<String, Object> paramMap = getParamMap("2.1.0", "product/label_normal_list", params);
            mPresenter.startRequest(paramMap, ERetrofitType.POST, "LABEL_NORMAL_LIST_2");
        } else if (flag == 2) {
            ShowHttpHelper2_3.getInstance().get_topic_normal_video_list(handler, current_page, item_count, Constants.loginMsg.getAuth_token(), type_name, type, 2);
        }
    }

    @Override
    public void successData(String result, Object flag) {
        super.successData(result, flag);
        // The parameter named flag is the reply tag and shadows the field, so the field is reached
        // as this.flag; the result string likewise shadows the result field. The tag must be a
        // non-null String for the cast and the switch.
        String flags = (String) flag;
        switch (flags) {
            case "LABEL_NORMAL_LIST_0":
                // Refresh reply: it is parsed into the bean type matching this.flag. On code 0 the
                // adapter's list is replaced; otherwise the server message is shown. endRefreshing
                // runs in both cases so the spinner always stops.
                if (this.flag == 0) {
                    this.result = FastJsonUtil.getBean(result, ProductListMsg.class);
                    switch (this.result.getCode()) {
                        case 0:
                            group_content_refresh.endRefreshing();
                            adapter.setDatas(this.result.getList());
                            break;
                        default:
                            group_content_refresh.endRefreshing();
                            ShowDoTools.showTextToast(context, this.result.getMessage());
                            break;
                    }
                } else if (this.flag == 1) {
                    result1 = FastJsonUtil.getBean(result, SortNormalMsg.class);
                    switch (result1.getCode()) {
                        case 0:
                            group_content_refresh.endRefreshing();
                            adapter.setDatas(result1.getList());
                            break;
                        default:
                            group_content_refresh.endRefreshing();
                            ShowDoTools.showTextToast(context, result1.getMessage());
                            break;
                    }
                } else if (this.flag == 2) {
                    result2 = FastJsonUtil.getBean(result, TopicPlateMsg.class);
                    switch (result2.getCode()) {
                        case 0:
                            group_content_refresh.endRefreshing();
                            topicPlateAdapter.setDatas(result2.getList());
                            break;
                        default:
                            group_content_refresh.endRefreshing();
                            ShowDoTools.showTextToast(context, result2.getMessage());
                            break;
                    }
                }
                break;
            case "LABEL_NORMAL_LIST_2":
                // Load-more reply: on code 0 the new page is appended. Otherwise endLoadingMore
                // still runs and current_page is stepped back, so the failed page is requested
                // again next time.
                if (this.flag == 0) {
                    this.result = FastJsonUtil.getBean(result, ProductListMsg.class);
                    switch (this.result.getCode()) {
                        case 0:
                            group_content_refresh.endLoadingMore();
                            adapter.addDatas(this.result.getList());
                            break;
                        default:
                            group_content_refresh.endLoadingMore();
                            ShowDoTools.showTextToast(context, this.result.getMessage());
                            current_page--;
                            break;
                    }
                } else if (this.flag == 1) {
                    result1 = FastJsonUtil.getBean(result, SortNormalMsg.class);
                    switch (result1.getCode()) {
                        case 0:
                            group_content_refresh.endLoadingMore();
                            adapter.addDatas(result1.getList());
                            break;
                        default:
                            group_content_refresh.endLoadingMore();
                            ShowDoTools.showTextToast(context, result1.getMessage());
                            current_page--;
                            break;
                    }
                } else if (this.flag == 2) {
                    result2 = FastJsonUtil.getBean(result, TopicPlateMsg.class);
                    switch (result2.getCode()) {
                        case 0:
                            group_content_refresh.endLoadingMore();
                            topicPlateAdapter.addDatas(result2.getList());
                            break;
                        default:
                            group_content_refresh.endLoadingMore();
                            current_page--;
                            ShowDoTools.showTextToast(context, result2.getMessage());
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void errorData(EBean eBean) {
        super.errorData(eBean);
        // Any request error closes the host activity with result code 0 and an empty intent.
        Intent intent = new Intent();
        context.setResult(0, intent);
        context.finish();
    }

    @Override
    public void onDestroy() {
        try {
            // The adapter is detached before its images are released. The catch also absorbs the
            // case where adapter is null, which happens for flag 2, because only topicPlateAdapter
            // is created then.
            group_content_data.setAdapter(null);
            adapter.createImgDestroy();
        } catch (Exception e) {

        }
        System.gc();
        super.onDestroy();
    }
}
