/*
 * Shows the signed-in user's withdrawal records as a paged pull-to-refresh list, item_count rows
 * per page. Pull-down resets current_page to 1 and requests with message 20, whose reply replaces
 * the adapter data. Load-more raises the page and requests with message 21, whose reply is
 * appended. A footer view marks the end of the data: it is added when a page request reports code
 * 2, blocks further load-more while present, and is removed by the next successful refresh.
 */
package galsabex.showdo.my;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper2_5;
import galsabex.showdo.common.tool.ShowParser2_5;
import galsabex.showdo.my.adapter.wallet.MyWalletDetailAdapter;
import galsabex.showdo.my.bean.MyWalletWithdrawDetailItemModel;
import galsabex.showdo.my.bean.MyWalletWithdrawDetailModel;

public class MyWalletDetailActivity extends ShowBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static String TAG = MyWalletDetailActivity.class.getSimpleName();

    private Context context;
    @InjectView(R.id.head_name)
    TextView head_name;

    @InjectView(R.id.my_wallet_mingxi_refresh)
    BGARefreshLayout my_wallet_mingxi_refresh;
    @InjectView(R.id.my_wallet_mingxi_data)
    RecyclerView my_wallet_mingxi_data;

    private MyWalletDetailAdapter adapter;
    private List<MyWalletWithdrawDetailItemModel> lists;

    /**
     * One-based number of the last page requested; rolled back when a load-more page fails.
     */
    private int current_page = 1;
    private int item_count = 12;
    private MyWalletWithdrawDetailModel result;

    /**
     * Both message types end the refresh and load-more animations after handling, whatever the
     * result code.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 20:
                    result = ShowParser2_5.getInstance().withdraw_detail(msg.obj.toString());
                    switch (result.getCode()) {
                        case 0:
                            lists = result.getList();
                            adapter.setDatas(lists);
                            // A successful reload calls removeFooterView(0) to clear the
                            // end-of-data footer, so the footer check in
                            // onBGARefreshLayoutBeginLoadingMore lets load-more run again.
                            adapter.removeFooterView(0);
                            break;
                        case 2:
                            ShowDoTools.showTextToast(context, result.getMessage());
                            break;
                        default:
                            break;
                    }
                    break;
                case 21:
                    result = ShowParser2_5.getInstance().withdraw_detail(msg.obj.toString());
                    switch (result.getCode()) {
                        case 0:
                            lists = result.getList();
                            adapter.addDatas(lists);
                            break;
                        // Code 2 on a next page ends the data: the footer is replaced by the
                        // bottom layout and the page number is taken back. For example, after page
                        // 1 a load-more asks for page 2; a code 2 reply sets current_page back to
                        // 1, and the footer stops further load-more until a refresh.
                        case 2:
                            View footview = LayoutInflater.from(context).inflate(R.layout.common_recycleview_bottom, null);
                            adapter.removeFooterView(0);
                            adapter.addFooterView(footview);
                            current_page--;
                            break;
                        // Other failures also undo the increment, so the next load-more asks for
                        // the same page again.
                        default:
                            current_page--;
                            ShowDoTools.showTextToast(context, result.getMessage());
                            break;
                    }
                    break;
                default:
                    break;
            }
            my_wallet_mingxi_refresh.endRefreshing();
            my_wallet_mingxi_refresh.endLoadingMore();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet_detail);
        context = this;
        ButterKnife.inject(this);

        head_name.setText(getString(R.string.my_galsabex_wo_wallet_detail));
        initRecyclerView();
    }

    // mode 0 reloads the first page, any other value loads the next page
    private void prepareContent(int mode){
        // The message code decides how the handler uses the reply: 20 replaces the list, 21
        // appends to it. Nothing is requested without login data.
        if(Constants.loginMsg != null) {
            if(mode == 0){
                ShowHttpHelper2_5.getInstance().withdraw_detail(handler,Constants.loginMsg.getAuth_token(), current_page,
                        item_count, 20);
            }else{
                ShowHttpHelper2_5.getInstance().withdraw_detail(handler, Constants.loginMsg.getAuth_token(), current_page,
                        item_count,21);
            }
        }
    }

    /**
     * Called after injection; beginRefreshing at the end starts the first load through
     * onBGARefreshLayoutBeginRefreshing.
     */
    private void initRecyclerView() {
        my_wallet_mingxi_refresh.setDelegate(this);
        my_wallet_mingxi_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        my_wallet_mingxi_data.setLayoutManager(layoutManager);

        lists = new ArrayList<MyWalletWithdrawDetailItemModel>();
        adapter = new MyWalletDetailAdapter(lists, this);
        my_wallet_mingxi_data.setAdapter(adapter);

        my_wallet_mingxi_refresh.beginRefreshing();
    }

    @OnClick(R.id.head_common_back)
    void clickBack(){
        finish();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        current_page = 1;
        prepareContent(0);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if(adapter.getmFooterViews().size() <= 0) {
            current_page++;
            prepareContent(1);
            return true;
        }
        return false;
    }
}
