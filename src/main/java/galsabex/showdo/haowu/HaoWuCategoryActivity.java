/*
 * Shows one goods category: a header with its name, two sort tabs each backed by a
 * HaoWuCategorySubFragment inside frag_layout, and a grid of topic names fetched from the server.
 * onCreate injects the views, wires the tab row, reads category_id and category_name from the
 * launching Intent, builds the fragment adapter and sends the topics request. The order matters
 * because initViewPager and request both read category_id. The response reaches successData by its
 * tag and fills grid_layout with a four-column adapter whose items open TopicListActivity. While
 * the activity is resumed, app-bar offset changes go to the registered AppBarOffsetCallBack as an
 * at-top flag.
 */
package galsabex.showdo.haowu;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.mvpimp.BaseActivity;
import galsabex.showdo.cache.mvpimp.RetrofitPresenter;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.GsonUtils;
import galsabex.showdo.follow.weight.CheckedBox;
import galsabex.showdo.follow.weight.MulCheckBoxLayout;
import galsabex.showdo.haowu.bean.HaoWuMsg;
import galsabex.showdo.showshop2.ui.SHFragmentAdapter;
import galsabex.showdo.topic.TopicListActivity;

public class HaoWuCategoryActivity extends BaseActivity<String, EBean> implements AppBarLayout.OnOffsetChangedListener {
    @InjectView(R.id.frag_layout)
    FrameLayout frag_layout;
    @InjectView(R.id.grid_layout)
    RecyclerView grid_layout;
    @InjectView(R.id.mul_checkbox_layout)
    MulCheckBoxLayout mul_checkbox_layout;
    @InjectView(R.id.price_tv)
    TextView price_tv;
    @InjectView(R.id.sort_iv)
    ImageView sort_iv;
    @InjectView(R.id.hot_tv)
    TextView hot_tv;
    @InjectView(R.id.head_name)
    TextView head_name;
    @InjectView(R.id.app_bar)
    AppBarLayout app_bar;
    /**
     * Starts as the application's parameter map and is then replaced by the signed map that
     * Utils.getSignFromMap returns.
     */
    private Map requestMap;
    /**
     * Set from outside through setAppBarOffsetCallBack; onOffsetChanged calls it on every app-bar
     * offset change.
     */
    private AppBarOffsetCallBack callBack;

    /**
     * Arguments for the two sub-fragments; each carries category_id and that tab's initial sort
     * key.
     */
    private Bundle mBundle1, mBundle2;
    private SHFragmentAdapter mFragmentAdapter;
    private String category_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.haowu_category_layout);
        ButterKnife.inject(this);
        // Only registers a listener; mFragmentAdapter is created later in initViewPager, and the
        // listener reads it only when a tab is clicked.
        initMulCbLayout();

        // Must be read before initViewPager and request, which copy it into the fragment arguments
        // and the request parameters; it is null if the extra is missing.
        category_id = getIntent().getStringExtra("category_id");

        head_name.setText(getIntent().getStringExtra("category_name"));
        initViewPager();

        request();
    }


    private void initMulCbLayout() {
        price_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mul_checkbox_layout.setOnChildViewClickListener(new MulCheckBoxLayout.OnChildViewClickListener() {
            @Override
            public void click(CheckedBox child, int position, boolean isChecked, int tag) {
                // The visible fragment is switched first, so getCurrentItem below returns the
                // fragment of the tab just clicked.
                mFragmentAdapter.setCurrentItem(position);
                if (position == 0) {
                    // Only tag 0 on the price tab flips the sort direction: checked selects
                    // price-asc with the paixugao icon, unchecked selects price-desc with paixudi.
                    if (tag == 0) {
                        if (isChecked) {
                            sort_iv.setImageResource(R.drawable.paixugao);
                            ((HaoWuCategorySubFragment)mFragmentAdapter.getCurrentItem()).sort("price-asc");
                        } else {
                            sort_iv.setImageResource(R.drawable.paixudi);
                            ((HaoWuCategorySubFragment)mFragmentAdapter.getCurrentItem()).sort("price-desc");
                        }
                    }
                    // The selected tab's label is drawn black and bold and the other black_30 and
                    // normal; position 1 mirrors this, and any other position changes no styling.
                    price_tv.setTextColor(getResources().getColor(R.color.black));
                    price_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    hot_tv.setTextColor(getResources().getColor(R.color.black_30));
                    hot_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else if (position == 1) {
                    price_tv.setTextColor(getResources().getColor(R.color.black_30));
                    price_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    hot_tv.setTextColor(getResources().getColor(R.color.black));
                    hot_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        });
    }

    /**
     * Lets other code read or replace the app bar reference that onResume and onPause use for
     * listener registration.
     */
    public AppBarLayout getAppBarLayout() {
        return app_bar;
    }

    public void setAppBarLayout(AppBarLayout appBarLayout) {
        this.app_bar = appBarLayout;
    }
    private void initViewPager() {
        // Fragments are hosted in frag_layout; index 0 sorts by price-asc and index 1 by hot,
        // matching the positions handled in initMulCbLayout.
        mFragmentAdapter = new SHFragmentAdapter(getSupportFragmentManager(), R.id.frag_layout, this);
        mBundle1 = new Bundle();
        mBundle1.putString("category_id", category_id);
        mBundle1.putString("sort", "price-asc");
        mFragmentAdapter.addTag("价格", HaoWuCategorySubFragment.class, mBundle1);
        mBundle2 = new Bundle();
        mBundle2.putString("category_id", category_id);
        mBundle2.putString("sort", "hot");
        mFragmentAdapter.addTag("热度", HaoWuCategorySubFragment.class, mBundle2);
        // Starts on the price tab, which matches the bold price label set in initMulCbLayout.
        mFragmentAdapter.setCurrentItem(0);
    }
    @OnClick(R.id.head_common_back)
    void finishSelf() {
        finish();
    }
    private void request() {
        // Asks for page 1 with 10 items of this category sorted by ascending price; the signed map
        // returned by Utils.getSignFromMap is what gets sent.
        requestMap = ShowDoApplication.getInstance().getParamMap();
        requestMap.put("version", "2.8.3");
        requestMap.put("request_url", "index/get_haowu_category_list");
        requestMap.put("current_page", String.valueOf(1));
        requestMap.put("item_count", "10");
        requestMap.put("category_id", category_id);
        requestMap.put("sort", "price-asc");
        requestMap = Utils.getSignFromMap(requestMap);
        // The last argument is the tag that successData switches on to recognise this response.
        mPresenter.startRequest("https://api.shop.example/", requestMap, ERetrofitType.POST, "Interfaces/index", "GET_HAOWU_CATEGORY_TOPICS");
    }

    @Override
    public void successData(String result, Object tag) {
        super.successData(result, tag);
        // Responses with any other tag get only the base-class handling.
        switch (String.valueOf(tag)) {
            case "GET_HAOWU_CATEGORY_TOPICS":
                final HaoWuMsg bean = GsonUtils.changeGsonToBean(result, HaoWuMsg.class);
                // The grid is built only for code 0 with at least one topic; otherwise grid_layout
                // keeps no adapter.
                if (bean.getCode() == 0 && bean.getTopics() != null && bean.getTopics().size() > 0) {
                    RecyclerView.Adapter gridAdapter = new RecyclerView.Adapter() {
                        @Override
                        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                            // With a null parent the inflated item's root layout params from XML
                            // are not applied.
                            View view = LayoutInflater.from(HaoWuCategoryActivity.this).inflate(R.layout.category_item_tv_layout, null, false);
                            TopicHolder topicHolder = new TopicHolder(view);
                            return topicHolder;
                        }

                        // Each bind sets the topic name and a click listener that opens
                        // TopicListActivity with that topic's name as type_name and its id as
                        // type_id.
                        @Override
                        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                            ((TopicHolder) holder).topic_name.setText(bean.getTopics().get(position).getTopic_name());
                            ((TopicHolder) holder).topic_name.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(HaoWuCategoryActivity.this, TopicListActivity.class);
                                    intent.putExtra("type_name", bean.getTopics().get(position).getTopic_name());
                                    intent.putExtra("type_id", bean.getTopics().get(position).getTopic_id());
                                    startActivity(intent);
                                }
                            });
                        }

                        @Override
                        public int getItemCount() {
                            return bean.getTopics().size();
                        }
                    };
                    grid_layout.setAdapter(gridAdapter);
                    // Four columns with 14 pixels between them and no outer-edge spacing; the
                    // decoration's spanCount of 4 must equal the GridLayoutManager span count for
                    // the column math to line up.
                    grid_layout.addItemDecoration(new GridSpacingItemDecoration(4, 14, false));
                    grid_layout.setLayoutManager(new GridLayoutManager(this, 4));
                }
                break;
        }
    }

    /**
     * Finds topic_name once per inflated item so binding does not search the view tree again.
     */
    public class TopicHolder extends RecyclerView.ViewHolder {
        TextView topic_name;

        public TopicHolder(View itemView) {
            super(itemView);
            topic_name = (TextView) itemView.findViewById(R.id.topic_name);
        }
    }

    /**
     * Insets grid cells so that the right inset of one column plus the left inset of the next
     * always adds up to spacing.
     */
    private class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // Example: with spanCount 4, position 6 gives column 2.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With the edge included, column 0 gets a full left inset and the last column a
                // full right one; with 4 and 14, column 0 is 14 left and 3 right, and column 3 is
                // 4 left and 14 right.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top inset here; every row gets a bottom inset.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // With 4 and 14 and integer division, columns get left/right 0/11, 3/7, 7/4 and
                // 10/0, so each inner gap is 11+3, 7+7 or 4+10, all 14 pixels.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                // The first row gets no top inset, so the grid starts flush, and each later row
                // gets spacing above it.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed and removed in onPause, so the callback gets no offset
        // events while the activity is paused.
        app_bar.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        app_bar.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // A top of 0 reports true to the callback; any other top value reports false.
        if (appBarLayout.getTop() == 0) {
            callBack.offset(true);
        } else {
            callBack.offset(false);
        }
    }

    /**
     * Receives true when the app bar's top is at 0 and false otherwise.
     */
    public interface AppBarOffsetCallBack {
        void offset(boolean atTop);
    }

    public void setAppBarOffsetCallBack(AppBarOffsetCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void errorData(EBean result) {
        super.errorData(result);
        // After the base class's errorData runs, a failed request hides the topic grid.
        grid_layout.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Assigned after super.initPresenter, so this RetrofitPresenter replaces any presenter the
        // base set; request needs mPresenter to be non-null.
        mPresenter = new RetrofitPresenter<>();
    }
}
