/*
 * Shows a topic screen: a header of official topics, three per row, above a two-column grid of
 * fresh topics with pull-to-refresh and load-more. Each refresh first requests official topics.
 * successData then rebuilds the header and chains a page-1 fresh-topic request, keeping its
 * parameter map in fresh_topic_map so load-more can resend it with a higher page. updateOrLoadMore
 * tells the fresh-topic branch whether to replace or append the grid data. A footer view marks the
 * end of the list and blocks load-more until the next refresh removes it.
 */
package galsabex.showdo.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.mvpimp.BaseActivity;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.showshop2.ui.BaseRecyclerAdapter;
import galsabex.showdo.topic.bean.MoreTopicBean;

public class MoreTopicListActivity extends BaseActivity<String, EBean> implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @InjectView(R.id.head_name)
    TextView head_name;
    @InjectView(R.id.galsabex_common_data)
    RecyclerView galsabex_common_data;
    @InjectView(R.id.galsabex_common_refresh)
    BGARefreshLayout galsabex_common_refresh;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Built in the official-topic branch of successData and changed in place by load-more; it
     * stays null until the first official response arrives.
     */
    private Map<String, Object> fresh_topic_map;
    /**
     * Reset to 1 on every refresh. Load-more raises it before sending and lowers it again when
     * that page returns nothing usable.
     */
    private int current_page = 1;
    /**
     * Page size sent with every fresh-topic request.
     */
    private int item_count = 100;
    /**
     * Vertical container added once as the adapter header; fillHeadView empties and refills it on
     * each refresh.
     */
    private LinearLayout headview;
    private MoreTopicBean more_fresh_topic_bean;
    private MoreTopicBean more_official_topic;
    /**
     * 0 means the pending fresh-topic response belongs to a refresh and replaces the data; 1 means
     * load-more and appends.
     */
    private int updateOrLoadMore = 0;
    MoreTopicListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_more_topic_load_refresh);
        // Must run before head_name and the other injected fields are used below.
        ButterKnife.inject(this);
        head_name.setText("更多话题");
        inflater = LayoutInflater.from(this);
        context = this;
        galsabex_common_refresh.setDelegate(MoreTopicListActivity.this);
        more_official_topic = new MoreTopicBean();
        more_fresh_topic_bean = new MoreTopicBean();
        adapter = new MoreTopicListAdapter();
        initHeadView();
        adapter.addHeaderView(headview);
        galsabex_common_data.setAdapter(adapter);
        galsabex_common_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
        // Two columns; onBind gives each cell its side margins from the parity of its position.
        GridLayoutManager grid = new GridLayoutManager(context, 2);
        galsabex_common_data.setLayoutManager(grid);
        // Starts the first load through the delegate callback, the same path a pull-to-refresh
        // takes.
        galsabex_common_refresh.beginRefreshing();
    }

    @OnClick(R.id.head_common_back)
    void click(View view) {
        switch (view.getId()) {
            case R.id.head_common_back:
                finish();
                break;
        }
    }

    private void initHeadView() {
        headview = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headview.setOrientation(LinearLayout.VERTICAL);
        headview.setLayoutParams(params);
    }

    private void fillHeadView() {
        // Cleared first so that repeated refreshes do not stack a second set of rows.
        headview.removeAllViews();
        TextView official_textView = newTextView("官方话题");
        headview.addView(official_textView);
        if (more_official_topic != null) {
            if (more_official_topic.getList() != null && more_official_topic.getList().size() > 0) {
                List<MoreTopicBean.ListBean> list = more_official_topic.getList();
                int line;
                int size = list.size();
                // three official topics per row
                if (size % 3 == 0) {
                    // Rows are the size rounded up, e.g. 7 topics give 7/3 = 2 plus 1 = 3 rows.
                    line = size / 3;
                } else {
                    line = size / 3 + 1;
                }
                // Screen width minus 15dp on each side and two 7.5dp gaps, split between three
                // cells.
                int width = (Constants.WIDTH - (Utils.dip2px(context, 7.5f) * 2 + Utils.dip2px(context, 15.0f) * 2)) / 3;
                for (int i = 0; i < line; i++) {
                    LinearLayout son_linearLayout = new LinearLayout(context);
                    LinearLayout.LayoutParams son_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(context, 35));
                    son_linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    // Only rows before the last get a bottom gap.
                    if (i != line - 1) {
                        son_params.bottomMargin = Utils.dip2px(context, 7.5f);
                    }
                    son_linearLayout.setLayoutParams(son_params);
                    // Covers this row's slice 3i to 3i+2 and stops early at size, so with 7 topics
                    // the third row holds only index 6.
                    for (int j = i * 3; j < size && j < (i + 1) * 3; j++) {
                        final MoreTopicBean.ListBean bean = list.get(j);
                        TextView textView = new TextView(context);
                        textView.setGravity(Gravity.CENTER);
                        textView.setMaxLines(1);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setBackgroundColor(getResources().getColor(R.color.black));
                        LinearLayout.LayoutParams tx_params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
                        // Only the third cell of a row drops its right margin, so the last cell of
                        // a short final row keeps one.
                        if (j != (i + 1) * 3 - 1) {
                            tx_params.rightMargin = Utils.dip2px(context, 7.5f);
                        }
                        textView.setLayoutParams(tx_params);
                        textView.setTextColor(getResources().getColor(R.color.white));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dip2px(context, 15));
                        textView.setText("# " + bean.getTopic_name());
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MoreTopicListActivity.this.context, TopicListActivity.class);
                                intent.putExtra("type_name", bean.getTopic_name());
                                intent.putExtra("type_id", bean.getTopic_id());
                                startActivity(intent);
                            }
                        });
                        son_linearLayout.addView(textView);
                    }
                    headview.addView(son_linearLayout);
                }
            }
        }
        TextView fresh_textView = newTextView("新鲜话题");
        headview.addView(fresh_textView);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        Map<String, Object> map = new HashMap<>();
        // A refresh always starts with official topics; the tag routes the response in
        // successData, which then asks for fresh topics.
        map = ShowDoApplication.getInstance().getParamMap("2.7.31", "topic/more_official_topic", map);
        mPresenter.startRequest(map, ERetrofitType.POST, "MORE_OFFICIAL_TOPIC");
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A footer means an earlier load-more found no more data. Returning false declines this
        // load until a refresh removes the footer.
        if (adapter.getFooterViews().size() > 0) {
            return false;
        } else {
            updateOrLoadMore = 1;
            // Incremented before sending; successData undoes it if the page comes back empty or
            // with a non-zero code.
            current_page++;
            fresh_topic_map.put("current_page", current_page);
            mPresenter.startRequest(fresh_topic_map, ERetrofitType.POST, "MORE_FRESH_TOPIC");
        }
        return true;
    }

    @Override
    public void showLoading(String type) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void successData(String result, Object tag) {
        switch ((String) tag) {
            case "MORE_OFFICIAL_TOPIC":
                // On an empty result the previous bean is kept, so the header is rebuilt from the
                // last data.
                if (result != null && !"".equals(result)) {
                    more_official_topic = JSON.parseObject(result, MoreTopicBean.class);
                }
                fillHeadView();
                // Puts the chain back into refresh mode at page 1 and drops the end-of-list footer
                // so load-more works again.
                updateOrLoadMore = 0;
                current_page = 1;
                if (adapter.getFooterViews().size() > 0) {
                    adapter.removeFooterView(0);
                }
                Map<String, Object> params = new HashMap<>();
                params.put("current_page", current_page);
                params.put("item_count", item_count);
                // Kept in the field so that load-more can change current_page in this same map and
                // resend it.
                fresh_topic_map = ShowDoApplication.getInstance().getParamMap("2.7.31", "topic/more_fresh_topic", params);
                mPresenter.startRequest(fresh_topic_map, ERetrofitType.POST, "MORE_FRESH_TOPIC");
                break;
            case "MORE_FRESH_TOPIC":
                // Both indicators are ended, since this response may answer either a refresh or a
                // load-more.
                galsabex_common_refresh.endRefreshing();
                galsabex_common_refresh.endLoadingMore();
                if (result != null && !"".equals(result)) {
                    more_fresh_topic_bean = JSON.parseObject(result, MoreTopicBean.class);
                    // Code 0 is the only case that takes the list. Any other code falls to
                    // default, like an empty result.
                    switch (more_fresh_topic_bean.getCode()) {
                        case 0:
                            if (updateOrLoadMore == 0) {
                                // A refresh replaces the grid data; load-more below appends its
                                // page.
                                adapter.initDatas(context, more_fresh_topic_bean.getList());
                            } else {
                                adapter.addDatas(more_fresh_topic_bean.getList());
                            }
                            break;
                        default:
                            // A refresh only redraws the current items. A load-more shows the
                            // end-of-list footer and rolls the page back, e.g. a failed page 3
                            // leaves current_page at 2.
                            if (updateOrLoadMore == 0) {
                                adapter.notifyDataSetChanged();
                            } else {
                                View footview = LayoutInflater.from(context).inflate(R.layout.common_recycleview_bottom, null);
                                adapter.removeFooterView(0);
                                adapter.addFooterView(footview);
                                current_page--;
                            }
                            break;
                    }
                } else {
                    // An empty result is handled exactly like a non-zero code.
                    if (updateOrLoadMore == 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        View footview = LayoutInflater.from(context).inflate(R.layout.common_recycleview_bottom, null);
                        adapter.removeFooterView(0);
                        adapter.addFooterView(footview);
                        current_page--;
                    }
                }
                break;
        }
    }

    /**
     * Builds the section titles ("官方话题" and "新鲜话题"). The 14dp size is converted to pixels and set
     * in pixel units, so it is not scaled a second time.
     */
    private TextView newTextView(String textContent) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(context, 60));
        textView.setLayoutParams(params);
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dip2px(context, 14));
        textView.setText(textContent);
        return textView;
    }

    /**
     * Grid adapter for fresh topics. It inflates one layout per item and binds the name, the
     * column margins and a tap that opens TopicListActivity.
     */
    class MoreTopicListAdapter extends BaseRecyclerAdapter<MoreTopicBean.ListBean, MoreTopicListAdapter.MoreTopicListHolder> {

        @Override
        protected void initialAdapter() {

        }

        @Override
        public MoreTopicListHolder onCreate(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_more_fresh_topic, parent, false);
            MoreTopicListHolder moreTopicListHolder = new MoreTopicListHolder(view);
            return moreTopicListHolder;
        }

        @Override
        public void onBind(MoreTopicListHolder viewHolder, int realPosition, MoreTopicBean.ListBean data) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.id_fresh_topic_name.getLayoutParams();
            // Even positions sit in the left column and get 3.75dp on the right; odd positions get
            // it on the left, leaving a 7.5dp gap between columns.
            if (realPosition % 2 == 0) {
                params.leftMargin = 0;
                params.rightMargin = Utils.dip2px(context, 3.75f);
            } else {
                params.leftMargin = Utils.dip2px(context, 3.75f);
                params.rightMargin = 0;
            }

            // Final, so that the click listener below can capture it; it is read from getDatas()
            // at realPosition.
            final MoreTopicBean.ListBean item = getDatas().get(realPosition);
            viewHolder.id_fresh_topic_name.setText("# " + item.getTopic_name());
            viewHolder.id_fresh_topic_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MoreTopicListActivity.this.context, TopicListActivity.class);
                    intent.putExtra("type_name", item.getTopic_name());
                    intent.putExtra("type_id", item.getTopic_id());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemType(int position) {
            // Every item uses the same layout, so one view type is enough.
            return 0;
        }

        class MoreTopicListHolder extends Holder {
            public TextView id_fresh_topic_name;

            public MoreTopicListHolder(View itemView) {
                super(itemView);
                id_fresh_topic_name = (TextView) findView(R.id.id_fresh_topic_name);
            }
        }
    }
}
