/*
 * Shows a paged list of official activities with pull-to-refresh and pull-up load-more. `onResume`
 * starts a refresh, which resets to page 1 and sends a POST through the presenter. Load-more
 * increments `current_page` and resends the same parameter map. `successData` parses the JSON
 * reply and uses `updateOrLoadMoreFlag` to tell whether it answers a refresh or a load-more, then
 * replaces or appends the list. Code 2 adds a footer that blocks further load-more until a refresh
 * removes it. `errorData` ends both spinners and rolls the page back for a failed load-more.
 * Tapping a row's image opens its web page.
 */
package galsabex.showdo.view.main.discovery.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.mvpimp.BaseActivity;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.base.BaseRecycleViewAdapter;
import galsabex.showdo.common.tool.GsonUtils;
import galsabex.showdo.square.Html5LinkActivity;
import galsabex.showdo.view.main.discovery.bean.OfficialActionMsg;

public class OfficialActionActivity extends BaseActivity<String, EBean> implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @InjectView(R.id.galsabex_common_refresh)
    BGARefreshLayout galsabex_common_refresh;
    @InjectView(R.id.galsabex_common_data)
    RecyclerView galsabex_common_data;
    @InjectView(R.id.head_name)
    TextView head_name;
    private OfficialActionAdapter adapter;
    private LayoutInflater inflater;

    @InjectView(R.id.head_common_back)
    ImageView head_common_back;
    /**
     * Pages start at 1, and `item_count` rows are asked for per page.
     */
    private int current_page = 1;
    private int item_count = 10;
    /**
     * 0 marks the pending request as a refresh and 1 as a load-more. It is set before each request
     * so the reply handlers know which kind they are answering.
     */
    private int updateOrLoadMoreFlag = 0;
    /**
     * Filled by each refresh. Load-more reuses and mutates the same map, so it relies on a refresh
     * having run first; `onResume` starts one whenever the screen shows.
     */
    Map<String, Object> paramMap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.galsabex_common_load_refresh_with_head);
        ButterKnife.inject(this);
        head_name.setText("官方活动");
        // The adapter inflates rows with this inflater, so it must be set before the adapter is
        // created below.
        inflater = LayoutInflater.from(this);
        galsabex_common_refresh.setDelegate(this);
        List<OfficialActionMsg.OfficialActionListBean> list = new ArrayList<OfficialActionMsg.OfficialActionListBean>();
        adapter = new OfficialActionAdapter(list);
        galsabex_common_data.setAdapter(adapter);
        // The `true` argument turns on the refresh layout's load-more behaviour.
        BGANormalRefreshViewHolder moduleRefreshViewHolder = new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true);
        galsabex_common_refresh.setRefreshViewHolder(moduleRefreshViewHolder);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        galsabex_common_data.setLayoutManager(linearLayoutManager);
    }

    @OnClick(R.id.head_common_back)
    void click(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from an opened web page, so the list always
        // comes back to page 1.
        galsabex_common_refresh.beginRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        updateOrLoadMoreFlag = 0;
        paramMap = ShowDoApplication.getInstance().getParamMap();
        // Example: after pages 1 to 3 are loaded, a pull-down sets this back to 1 and the reply
        // replaces the whole list.
        current_page = 1;
        paramMap.put("current_page", current_page);
        paramMap.put("item_count", item_count);
        paramMap.put("version", "2.6.4");
        paramMap.put("request_url", "index/get_discovery_official_action_list");
        mPresenter.startRequest(paramMap, ERetrofitType.POST);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        boolean isReturn = true;
        // A footer exists only after a code-2 reply, meaning the end is reached. Returning false
        // then tells the layout not to start loading more.
        if (adapter.getmFooterViews().size() <= 0) {
            updateOrLoadMoreFlag = 1;
            // The page is raised before the request, and the reply or error handlers lower it
            // again if no rows arrive.
            ++current_page;
            paramMap.put("current_page", current_page);
            mPresenter.startRequest(paramMap, ERetrofitType.POST);
            isReturn = true;
        } else {
            isReturn = false;
        }
        return isReturn;
    }

    @Override
    public void successData(String msg) {
        super.successData(msg);
        // An empty reply is dropped before parsing.
        if (msg == null || "".equals(msg)) {
            return;
        }
        OfficialActionMsg officialActionMsg = GsonUtils.changeGsonToBean(msg, OfficialActionMsg.class);
        // Decides from the pending request kind whether rows replace or extend the list.
        switch (updateOrLoadMoreFlag) {
            case 0:
                galsabex_common_refresh.endRefreshing();
                switch (officialActionMsg.getCode()) {
                    case 0:
                        adapter.setDatas(officialActionMsg.getOfficial_action_list());
                        // Removing footer 0 after a fresh page 1 lets load-more run again.
                        adapter.removeFooterView(0);
                        break;
                }
                break;
            case 1:
                galsabex_common_refresh.endLoadingMore();
                // Code 0 appends the new page. Code 2 marks the end. Any other code only undoes
                // the page increment. Example: asking for page 3 and getting code 2 shows the
                // footer and puts `current_page` back to 2.
                switch (officialActionMsg.getCode()) {
                    case 0:
                        adapter.addDatas(officialActionMsg.getOfficial_action_list());
                        break;
                    default:
                        --current_page;
                        break;
                    case 2:
                        View footview = LayoutInflater.from(this).inflate(R.layout.common_recycleview_bottom, null);
                        // Removing first keeps at most one end footer even if code 2 arrives
                        // twice.
                        adapter.removeFooterView(0);
                        adapter.addFooterView(footview);
                        --current_page;
                        break;
                }
                break;
        }
    }

    @Override
    public void errorData(EBean msg) {
        super.errorData(msg);
        galsabex_common_refresh.endRefreshing();
        galsabex_common_refresh.endLoadingMore();
        // Only load-more moved the page forward. A refresh always restarts at 1, so it needs no
        // rollback.
        if (updateOrLoadMoreFlag == 1) {
            --current_page;
        }
    }

    /**
     * Both loading hooks have empty bodies; progress is shown by the refresh layout.
     */
    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Supplies row views and bindings for the base adapter. Its `datas` list starts as the empty
     * list from `onCreate` and is replaced or extended through `setDatas` and `addDatas`.
     */
    protected class OfficialActionAdapter extends BaseRecycleViewAdapter<OfficialActionMsg.OfficialActionListBean> {

        public OfficialActionAdapter(List<OfficialActionMsg.OfficialActionListBean> datas) {
            this.datas = datas;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderA(ViewGroup parent, int viewType) {
            final View view = inflater.inflate(R.layout.item_official_action, parent, false);
            OfficialActionViewHolder holer = new OfficialActionViewHolder(view);
            return holer;
        }

        @Override
        public void onBindViewHolderA(RecyclerView.ViewHolder holder, int position) {
            // `position` indexes `datas` directly here.
            final OfficialActionMsg.OfficialActionListBean bean = datas.get(position);
            final OfficialActionViewHolder officialActionViewHolder = (OfficialActionViewHolder) holder;
            ImageLoader.getInstance().displayImage(bean.getOfficial_action_head_img(), officialActionViewHolder.official_action_head_img);
            String status = "";
            // Status "1" gives the active label on a pink bar. Any other value gives the ended
            // label on a grey bar, so a recycled row never keeps the previous row's colour.
            if (bean.getOfficial_action_status().equals("1")) {
                status = "活动中";
                officialActionViewHolder.action_state_lin.setBackgroundColor(Color.parseColor("#FF2E6B"));
            } else {
                status = "已结束";
                officialActionViewHolder.action_state_lin.setBackgroundColor(Color.parseColor("#B2B2B2"));
            }
            officialActionViewHolder.action_state.setText(status);
            officialActionViewHolder.official_action_head_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent5 = new Intent(OfficialActionActivity.this, Html5LinkActivity.class);
                    intent5.putExtra("linkTag", true);
                    intent5.putExtra("is_outside", true);
                    // The link passed on is the action id followed by "?client=ANDROID". It is
                    // sent as the "normal_video_id" extra, with `linkTag` and `is_outside` both
                    // true.
                    String html5Link = bean.getOfficial_action_id() + "?client=ANDROID";
                    intent5.putExtra("normal_video_id", html5Link);
                    startActivity(intent5);
                }
            });

        }

        @Override
        public int getItemType(int position) {
            // Every data row uses the same view type 0.
            return 0;
        }

        /**
         * Looks up each row's three child views once when the row is inflated, so binding does not
         * search the layout again.
         */
        protected class OfficialActionViewHolder extends RecyclerView.ViewHolder {

            public ImageView official_action_head_img;
            public LinearLayout action_state_lin;
            public TextView action_state;

            public OfficialActionViewHolder(View itemView) {
                super(itemView);
                official_action_head_img = (ImageView) itemView.findViewById(R.id.official_action_head_img);
                action_state = (TextView) itemView.findViewById(R.id.action_state);
                action_state_lin = (LinearLayout) itemView.findViewById(R.id.action_state_lin);
            }
        }
    }
}
