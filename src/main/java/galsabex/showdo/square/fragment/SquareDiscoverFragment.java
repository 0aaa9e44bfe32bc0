/*
 * Shows a one-column list of hot products in one of two modes, picked by the normal and product
 * tabs, with pull-to-refresh and a scroll-to-top button. Every load, whether from a refresh, a tab
 * click or the fragment becoming visible, goes through the handler as message 999 or 1000. That
 * message chooses a page and calls hotest_product with this handler. Message 0 carries the JSON
 * reply, which fills the adapter or, on code 2, retries another page. Message 100 carries error
 * text for a toast. Both modes share total_page_count and the static
 * Constants.around_current_page.
 */
package galsabex.showdo.square.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.common.tool.FastJsonUtil;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper1_9;
import galsabex.showdo.square.SquareOldFragment;
import galsabex.showdo.square.adapter.SquareDiscoverAdapter;
import galsabex.showdo.square.bean.DiscoverHotestProductMsg;

public class SquareDiscoverFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate,View.OnClickListener{
    private RecyclerView square_discover_fragment_data;
    private BGARefreshLayout square_discover_fragment_refresh;
    private final static String TAG = SquareDiscoverFragment.class.getSimpleName();
    private DiscoverHotestProductMsg result;
    private SquareDiscoverAdapter adapter;
    private SquareOldFragment parent;
    private Context context;
    private Button normal_tab,product_tab;
    private ImageView up_to_top_refresh;

    /**
     * Type codes sent to hotest_product and the adapter: 2 for the normal list, 1 for the product
     * list.
     */
    private final int normal_type=2;//图文
    private final int product_type=1;//图片

    /**
     * Per-mode first-load flags: 0 means the next load of that mode asks for page 1, and later
     * loads draw a page with Utils.random.
     */
    private int normal_flag = 0;//默认第一次进来不用设置随机数
    private int product_flag = 0;
    /**
     * Page total from the last parsed reply of either mode; while it is 0, a repeat load keeps the
     * current page.
     */
    private int total_page_count = 0;
    /**
     * Current mode, 1 for normal and 2 for product; a refresh picks message 999 or 1000 from it.
     */
    private int refreesh_flag = 1;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.square_discover_fragment);
        square_discover_fragment_refresh = (BGARefreshLayout) getViewById(R.id.square_discover_fragment_refresh);
        square_discover_fragment_data = (RecyclerView) getViewById(R.id.square_discover_fragment_data);
        normal_tab = (Button) getViewById(R.id.normal_tab);
        product_tab = (Button) getViewById(R.id.product_tab);
        normal_tab.setOnClickListener(this);
        product_tab.setOnClickListener(this);

        up_to_top_refresh = (ImageView) getViewById(R.id.up_to_top_refresh);
        up_to_top_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                square_discover_fragment_data.scrollToPosition(0);
            }
        });
        parent = (SquareOldFragment) getParentFragment();
        // The parent must be a SquareOldFragment; context is its MainActivity, used for requests
        // and the adapter.
        context = parent.getParent();
    }

    @Override
    protected void setListener() {
        square_discover_fragment_refresh.setDelegate(this);
        result = new DiscoverHotestProductMsg();
        // Unless refreesh_flag changed earlier, it still holds its initial 1 and gives a
        // normal_type adapter. The list passed comes from a freshly constructed message until
        // setDatas replaces it.
        if(refreesh_flag == 1){
            adapter = new SquareDiscoverAdapter(context, handler, result.getList(), normal_type);
        }else{
            adapter = new SquareDiscoverAdapter(context, handler, result.getList(), product_type);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        square_discover_fragment_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(mApp, true));
        // A staggered grid with one span acts as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        square_discover_fragment_data.setLayoutManager(layoutManager);
        square_discover_fragment_data.setAdapter(adapter);

        square_discover_fragment_data.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Visibility follows the shared Constants.FOUND_POSITION, not this list's own
                // offset: 9 or more shows the button, 8 or less hides it.
                if(Constants.FOUND_POSITION>8){
                    up_to_top_refresh.setVisibility(View.VISIBLE);
                }else{
                    up_to_top_refresh.setVisibility(View.GONE);
                }
            }
        });

        // Starts the refresh indicator on first setup, which leads to
        // onBGARefreshLayoutBeginRefreshing and the first load.
        square_discover_fragment_refresh.beginRefreshing();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onUserVisible() {
        // Always reloads in normal mode, whatever refreesh_flag holds.
        handler.sendEmptyMessageDelayed(999, 500);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        if(refreesh_flag==1){
            handler.sendEmptyMessageDelayed(999, 500);
        }else{
            handler.sendEmptyMessageDelayed(1000, 500);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false declines load-more, so each load replaces the list with one page.
        return false;
    }

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    result= FastJsonUtil.getBean(msg.obj.toString(), DiscoverHotestProductMsg.class);
                    // total_page_count is set before the code is checked, so a reply with any code
                    // updates it.
                    total_page_count = result.getTotal_page_count();
                    switch (result.getCode()) {
                        // On code 0 the new page replaces the list and the view jumps back to the
                        // top.
                        case 0:
                            square_discover_fragment_refresh.endRefreshing();
                            adapter.setDatas(result.getList());
                            square_discover_fragment_data.scrollToPosition(0);
                            break;
                        // On code 2 with pages available, another page is requested as
                        // product_type and the refresh indicator stays on until that reply. With
                        // no pages, the refresh ends and the server message is shown as a toast.
                        case 2:
                            if (total_page_count > 0) {
                                Constants.around_current_page = Utils.random(total_page_count, Constants.around_current_page);
                                ShowHttpHelper1_9.getInstance().hotest_product(context, handler, Constants.around_current_page, product_type, 0);
                            } else {
                                square_discover_fragment_refresh.endRefreshing();
                                ShowDoTools.showTextToast(parent.getParent(), result.getMessage());
                            }
                            break;
                        default:
                            square_discover_fragment_refresh.endRefreshing();
                            break;
                    }
                    break;
                // Message 100 carries plain text, shown as a toast after the refresh ends.
                case 100:
                    square_discover_fragment_refresh.endRefreshing();
                    ShowDoTools.showTextToast(parent.getParent(), msg.obj.toString());
                    break;
                case 999:
                    normalLoadContents();
                    break;
                case 1000:
                    productLoadContents();
                    break;
            }
        }
    };

    private void normalLoadContents() {
        // Example: the first normal load asks for page 1; a later one with total_page_count 5 asks
        // for Utils.random(5, current page).
        if (normal_flag == 0) {
            Constants.around_current_page = 1;
            normal_flag = 1;
        } else if (total_page_count > 0) {
            Constants.around_current_page = Utils.random(total_page_count, Constants.around_current_page);
        }
        ShowHttpHelper1_9.getInstance().hotest_product(context, handler, Constants.around_current_page,normal_type, 0);
    }

    private void productLoadContents() {
        // Same scheme as normalLoadContents, with its own first-load flag but the shared page
        // counter.
        if (product_flag == 0) {
            Constants.around_current_page = 1;
            product_flag = 1;
        } else if (total_page_count > 0) {
            Constants.around_current_page = Utils.random(total_page_count, Constants.around_current_page);
        }
        ShowHttpHelper1_9.getInstance().hotest_product(context, handler, Constants.around_current_page,product_type, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.normal_tab:
                // A tab switch sets the mode, recolors both tabs and queues a load; the resource
                // colors are set last, so they are the ones shown.
                refreesh_flag = 1;
                normal_tab.setTextColor(Color.parseColor("#F83269"));
                product_tab.setTextColor(Color.parseColor("#1A1A1A"));
                handler.sendEmptyMessageDelayed(999, 500);
                normal_tab.setTextColor(getResources().getColor(R.color.red_1_9));
                product_tab.setTextColor(getResources().getColor(R.color.zhunhei));
                break;
            case R.id.product_tab:
                refreesh_flag = 2;
                product_tab.setTextColor(Color.parseColor("#F83269"));
                normal_tab.setTextColor(Color.parseColor("#1A1A1A"));
                handler.sendEmptyMessageDelayed(1000, 500);
                normal_tab.setTextColor(getResources().getColor(R.color.zhunhei));
                product_tab.setTextColor(getResources().getColor(R.color.red_1_9));
                break;
        }
    }
}
