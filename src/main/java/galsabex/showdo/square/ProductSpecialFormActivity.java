/*
 * Shows a pull-to-refresh list of special topics, ten per page, and opens a topic's web page when
 * one is chosen. onCreate binds the views and prepareContent starts a refresh. The refresh
 * layout's delegate callbacks post to the shared handler, which after a delay calls onRefresh.
 * Replies arrive on that handler as what codes 0 and 2, matching the last argument given to the
 * HTTP helper, and code 100 carries error text. current_page counts only pages that loaded, so a
 * failed load-more needs no undo.
 */
package galsabex.showdo.square;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper2_5;
import galsabex.showdo.common.tool.ShowParser2_5;
import galsabex.showdo.square.adapter.SpecialFormAdapter;
import galsabex.showdo.square.bean.SpecialFormMsg;

/**
 * 晒货推荐专辑页面 -- 详情
 */
public class ProductSpecialFormActivity extends ShowBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private String TAG = ProductSpecialFormActivity.class.getSimpleName();
    @InjectView(R.id.head_name)
    TextView headName;
    @InjectView(R.id.head_common_back)
    ImageView headCommonBack;
    @InjectView(R.id.share_recomment_speclal_data)
    RecyclerView shareRecommentSpeclalData;
    @InjectView(R.id.share_recomment_speclal_refresh)
    BGARefreshLayout shareRecommentSpeclalRefresh;

    /**
     * Replaced on each 0 or 2 message; its list goes to the adapter through setDatas or addDatas.
     */
    private SpecialFormMsg result;
    private Context context;
    private SpecialFormAdapter adapter;
    private final boolean flag = true;
    /**
     * Last page that loaded: onRefresh sets it to 1 and only a successful load-more reply raises
     * it.
     */
    private int current_page = 1;
    private final int item_count = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speclal_form);
        // Must come before prepareContent, which dereferences the injected views.
        ButterKnife.inject(this);
        context = this;
        prepareContent();
    }

    private void prepareContent() {
        headName.setText(getString(R.string.speclal_form_head_name));
        shareRecommentSpeclalRefresh.setDelegate(this);
        shareRecommentSpeclalRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        shareRecommentSpeclalData.setLayoutManager(layoutManager);
        result = new SpecialFormMsg();
        // handler is non-null here because field initializers run at construction, before
        // onCreate; NormalSpecialFormActivity passes false where this passes true.
        adapter = new SpecialFormAdapter(context, result.getList(), handler,true);
        shareRecommentSpeclalData.setAdapter(adapter);
        // Starting the refresh invokes the delegate set above, which leads to the first page
        // request.
        shareRecommentSpeclalRefresh.beginRefreshing();
    }

    @OnClick(R.id.head_common_back)
    public void onClick() {
        finish();
    }

    /**
     * Built with no looper argument while the activity is constructed, so messages run on that
     * thread's looper; what codes not listed below are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // First-page reply: code 0 replaces the rows; any other code keeps the current
                // rows and shows the reply's message. The spinner is ended on both paths.
                case 0:
                    result = ShowParser2_5.getInstance().get_SpecialTopic_list(msg.obj.toString());
                    switch (result.getCode()) {
                        case 0:
                            shareRecommentSpeclalRefresh.endRefreshing();
                            adapter.setDatas(result.getList());
                            break;
                        default:
                            shareRecommentSpeclalRefresh.endRefreshing();
                            ShowDoTools.showTextToast(context, result.getMessage());
                            break;
                    }
                    break;
                case 2:
                    result = ShowParser2_5.getInstance().get_SpecialTopic_list(msg.obj.toString());
                    switch (result.getCode()) {
                        case 0:
                            shareRecommentSpeclalRefresh.endLoadingMore();
                            // Example: from page 1 a successful page-2 reply sets this to 2; a
                            // failed reply leaves it at 1, so the next pull asks for 2 again.
                            current_page++;
                            adapter.addDatas(result.getList());
                            break;
                        default:
                            shareRecommentSpeclalRefresh.endLoadingMore();
                            ShowDoTools.showTextToast(context, result.getMessage());
                            break;
                    }
                    break;
                // Both spinners are ended because the text does not say which request failed;
                // current_page is left alone since it was never raised for the failed request.
                case 100:
                    shareRecommentSpeclalRefresh.endRefreshing();
                    shareRecommentSpeclalRefresh.endLoadingMore();
                    ShowDoTools.showTextToast(context, msg.obj.toString());
                    break;
                case 101:
                    // Expects five '-_' parts in order: url, name, head image, content, small head
                    // image. Trailing empty parts are kept by split, so the array keeps its length.
                    String[] content = msg.obj.toString().split("-_", -1);
                    String specialTopic_url = content[0];
                    String special_name = content[1];
                    String head_img = content[2];
                    String special_content = content[3];
                    String head_img_32 = content[4];
                    Intent intent = new Intent(context, Html5SpecialActivity.class);
                    intent.putExtra("specialTopic_url", specialTopic_url);
                    intent.putExtra("special_name", special_name);
                    intent.putExtra("head_img", head_img);
                    intent.putExtra("head_img_32", head_img_32);
                    intent.putExtra("special_content", special_content);
                    // NormalSpecialFormActivity sends 5 under the same key.
                    intent.putExtra("share_type", 6);
                    context.startActivity(intent);
                    break;
                // Posted half a second after a pull begins, so onRefresh runs on the handler's
                // thread.
                case 999:
                    onRefresh();
                    break;
            }
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        handler.sendEmptyMessageDelayed(999, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The next page is requested, e.g. 1 then 2; the page is raised only when it loads, and onRefresh returns it to 1.
        loadMoreContents(current_page + 1);
        // Returning true keeps the layout's loading state until endLoadingMore.
        return true;
    }

    public void onRefresh() {
        // Resetting to 1 makes the next load-more ask for page 2.
        current_page = 1;
        loadContents(current_page);
    }

    private void loadContents(int current_page) {
        // Asks for ten items; the final 0 is the what code the handler treats as a first-page
        // reply, and NormalSpecialFormActivity passes 1 where this passes 2.
        ShowHttpHelper2_5.getInstance().get_SpecialTopic_list(handler, current_page, 10, 2, 0);
    }

    private void loadMoreContents(int current_page) {
        // The final 2 routes the reply to the handler's append branch.
        ShowHttpHelper2_5.getInstance().get_SpecialTopic_list(handler, current_page, 10, 2, 2);
    }
}
