/*
 * Shows a paged list of special topics in a pull-to-refresh RecyclerView and opens a web page for
 * a tapped topic. The refresh layout's delegate callbacks send requests through ShowHttpHelper2_5,
 * passing the shared handler. Replies come back on that handler as message 0 for a first page or 2
 * for a further page; ShowParser2_5 parses them, and the result either replaces or extends the
 * adapter's data. The adapter built in setListener uses the context found in initView and is
 * attached to the list in processLogic. The adapter also posts topic taps to the same handler.
 */
package galsabex.showdo.showshop2.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper2_5;
import galsabex.showdo.common.tool.ShowParser2_5;
import galsabex.showdo.square.Html5SpecialActivity;
import galsabex.showdo.square.adapter.SpecialFormAdapter;
import galsabex.showdo.square.bean.SpecialFormMsg;

public class ProductSpecialFormFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private String TAG = "ProductSpecialFormFragment";
    RecyclerView shareRecommentSpeclalData;
    BGARefreshLayout shareRecommentSpeclalRefresh;
    TextView headName;
    ImageView headCommonBack;
    RelativeLayout head_bar;
    private final boolean flag = true;


    /**
     * Page last requested: reset to 1 by onRefresh, raised before each load-more, and lowered
     * again when a load-more reply fails so the next attempt asks for the same page.
     */
    private int current_page = 1;
    private final int item_count = 10;


    private SpecialFormAdapter adapter;
    private SpecialFormMsg result;

    private Context context;


    /**
     * One handler serves network replies (0, 2), the delayed refresh (999) and topic taps posted
     * by the adapter (101). It is bound to the looper of the thread that creates the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Reply to a first-page request: on code 0 the parsed list replaces the
                    // adapter's data, otherwise the server message is toasted. The refresh
                    // indicator is ended in both branches.
                    result = ShowParser2_5.getInstance().get_SpecialTopic_list(
                            msg.obj.toString());
                    switch (result.getCode()) {
                        case 0:
                            shareRecommentSpeclalRefresh.endRefreshing();
                            adapter.setDatas(result
                                    .getList());
                            break;

                        default:
                            shareRecommentSpeclalRefresh.endRefreshing();
                            ShowDoTools.showTextToast(context, result.getMessage());
                            break;
                    }
                    break;

                // Posted 500 ms after a pull-down refresh begins.
                case 999:
                    onRefresh();
                    break;

                // Reply to a load-more request: on code 0 the list is appended. On failure the
                // page counter is stepped back so the page that failed is requested again.
                case 2:
                    result = ShowParser2_5.getInstance()
                            .get_SpecialTopic_list(msg.obj.toString());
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
                case 101:
                    // Fields of the clicked topic are joined with "-_"
                    String[] content = msg.obj.toString().split("-_", -1);
                    // Fields are read by position: url, name, head image, content, then the 32
                    // image.
                    String specialTopic_url = content[0];
                    String special_name = content[1];
                    String head_img = content[2];
                    String special_content = content[3];
                    String head_img_32 = content[4];
                    Intent intent = new Intent(
                            context, Html5SpecialActivity.class);
                    intent.putExtra("specialTopic_url", specialTopic_url);
                    intent.putExtra("special_name", special_name);
                    intent.putExtra("head_img", head_img);
                    intent.putExtra("head_img_32", head_img_32);
                    intent.putExtra("special_content", special_content);
                    intent.putExtra("share_type", 6);
                    context.startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_speclal_form);
        headName = getViewById(R.id.head_name);
        headCommonBack = getViewById(R.id.head_common_back);
        headCommonBack.setVisibility(View.GONE);
        head_bar = getViewById(R.id.head_bar);
        head_bar.setVisibility(View.GONE);
        shareRecommentSpeclalData = getViewById(R.id.share_recomment_speclal_data);
        shareRecommentSpeclalRefresh = getViewById(R.id.share_recomment_speclal_refresh);
        // The parent fragment's activity serves as the context for the adapter, toasts and the
        // topic intent.
        context = getParentFragment().getActivity();
        headName.setText(getString(R.string.speclal_form_head_name));
    }

    @Override
    protected void setListener() {
        shareRecommentSpeclalRefresh.setDelegate(this);
        // An empty message object supplies the adapter's starting list; each later reply reassigns
        // result.
        result = new SpecialFormMsg();
        adapter = new SpecialFormAdapter(context, result.getList(), handler, flag);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        BGANormalRefreshViewHolder localBGANormalRefreshViewHolder = new BGANormalRefreshViewHolder(
                ShowDoApplication.getInstance(), true);
        shareRecommentSpeclalRefresh
                .setRefreshViewHolder(localBGANormalRefreshViewHolder);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        shareRecommentSpeclalData.setLayoutManager(layoutManager);
        shareRecommentSpeclalData.setAdapter(adapter);
        // Starting a refresh calls onBGARefreshLayoutBeginRefreshing, which leads through message
        // 999 and onRefresh to the first-page request.
        shareRecommentSpeclalRefresh.beginRefreshing();
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        handler.sendEmptyMessageDelayed(999, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(
            BGARefreshLayout refreshLayout) {
        current_page++;
        loadMoreContents(current_page);
        // Returning true lets the layout show loading-more until the case 2 reply calls
        // endLoadingMore.
        return true;
    }


    public void onRefresh() {
        current_page = 1;
        loadContents(current_page);
    }

    private void loadContents(int current_page) {
        // This request differs from loadMoreContents only in its last argument, 0 here and 2
        // there. These are the same values the handler uses to tell a first page from a further
        // one.
        ShowHttpHelper2_5.getInstance().get_SpecialTopic_list(handler,
                current_page, item_count, 2, 0);
    }

    private void loadMoreContents(int current_page) {
        ShowHttpHelper2_5.getInstance().get_SpecialTopic_list(handler,
                current_page, item_count, 2, 2);
    }

    @Override
    protected void onUserVisible() {

    }
}
