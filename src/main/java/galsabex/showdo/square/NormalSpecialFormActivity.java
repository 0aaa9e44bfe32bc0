/*
 * Shows a pull-to-refresh list of special topics, ten per page, and opens a topic's web page when
 * one is chosen. onCreate binds the views and prepareContent starts a refresh. The refresh
 * layout's delegate callbacks post to the shared handler, which after a delay calls onRefresh.
 * Replies arrive on that handler as what codes 0 and 2, matching the last argument given to the
 * HTTP helper, and code 100 carries error text. current_page is raised before each load-more
 * request and lowered again when that request fails.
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
public class NormalSpecialFormActivity extends ShowBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private String TAG = NormalSpecialFormActivity.class.getSimpleName();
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
    private final boolean flag = false;
    /**
     * Page last requested: onRefresh sets it to 1, load-more raises it before asking, and failures
     * lower it again.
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
        // onCreate; ProductSpecialFormActivity passes true where this passes false.
        adapter = new SpecialFormAdapter(context, result.getList(), handler, false);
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
                // Load-more reply. Example: at page 1 a pull raises current_page to 2; if the
                // reply code is not 0, the decrement below puts it back to 1 so the next pull asks
                // for page 2 again.
                case 2:
                    result = ShowParser2_5.getInstance().get_SpecialTopic_list(msg.obj.toString());
                    switch (result.getCode()) {
                        case 0:
                            shareRecommentSpeclalRefresh.endLoadingMore();
                            adapter.addDatas(result.getList());
                            break;
                        default:
                            shareRecommentSpeclalRefresh.endLoadingMore();
                            current_page--;
                            ShowDoTools.showTextToast(context, result.getMessage());
                            break;
                    }
                    break;
                // Both spinners are ended because the text does not say which request failed. The
                // guard stops the page going below 1: a failed page-2 request drops it to 1, while
                // a failed first-page request leaves it at 1.
                case 100:
                    shareRecommentSpeclalRefresh.endRefreshing();
                    shareRecommentSpeclalRefresh.endLoadingMore();
                    if (current_page > 1) {
                        current_page--;
                    }
                    ShowDoTools.showTextToast(context, msg.obj.toString());
                    break;
                case 101:
                    // Needs at least five '-_' parts: url, name, head image, content, small head
                    // image. The negative limit keeps trailing empty parts, so an empty last field
                    // still yields its part.
                    String[] content = msg.obj.toString().split("-_", -1);
                    // With fewer than five parts, indexing below throws
                    // ArrayIndexOutOfBoundsException inside the handler.
                    String specialTopic_url = content[0];
                    String special_name = content[1];
                    String head_img = content[2];
                    String special_content = content[3];
                    String head_img_32 = content[4];
                    Intent intent = new Intent(context, Html5SpecialActivity.class);
                    intent.putExtra("specialTopic_url", specialTopic_url);
                    intent.putExtra("special_name", special_name);
                    intent.putExtra("head_img", head_img);
                    // ProductSpecialFormActivity sends 6 under the same key.
                    intent.putExtra("share_type", 5);
                    intent.putExtra("special_content", special_content);
                    intent.putExtra("head_img_32", head_img_32);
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
        // Raised before the request so the failure branches can undo it; returning true keeps the
        // layout's loading state until endLoadingMore.
        current_page++;
        loadMoreContents(current_page);
        return true;
    }

    public void onRefresh() {
        // Resetting to 1 makes later load-more requests count up from the first page again.
        current_page = 1;
        loadContents(current_page);
    }

    private void loadContents(int current_page) {
        // Asks for ten items; the final 0 is the what code the handler treats as a first-page
        // reply, and ProductSpecialFormActivity passes 2 where this passes 1.
        ShowHttpHelper2_5.getInstance().get_SpecialTopic_list(handler, current_page, 10, 1, 0);
    }

    private void loadMoreContents(int current_page) {
        // The final 2 routes the reply to the handler's append branch.
        ShowHttpHelper2_5.getInstance().get_SpecialTopic_list(handler, current_page, 10, 1, 2);
    }
}
