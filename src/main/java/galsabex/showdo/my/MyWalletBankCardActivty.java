/*
 * Shows the signed-in user's bank cards in a pull-to-refresh list and opens
 * MyWalletBindCardAddActivity to add a card, or to edit one with type 1 and a bank id. Refresh and
 * load-more both fetch the whole list through ShowHttpHelper2_5. The reply arrives on the handler
 * as message 20, where it is parsed into result and pushed into the adapter. The same handler is
 * given to the adapter, and message 11 starts the edit screen. onActivityResult then reloads the
 * list or, after an add that returns 1, closes this screen with result 1.
 */
package galsabex.showdo.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper2_5;
import galsabex.showdo.common.tool.ShowParser2_5;
import galsabex.showdo.my.adapter.wallet.MyWalletBankCardAdapter;
import galsabex.showdo.my.bean.MyWalletWithdrawalsItemModel;
import galsabex.showdo.my.bean.MyWalletWithdrawalsModel;

public class MyWalletBankCardActivty extends ShowBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static String TAG = MyWalletBankCardActivty.class.getSimpleName();
    @InjectView(R.id.head_name)
    TextView head_name;

    @InjectView(R.id.my_wallet_bank_card_refresh)
    BGARefreshLayout my_wallet_bank_card_refresh;
    @InjectView(R.id.my_wallet_bank_card_data)
    RecyclerView my_wallet_bank_card_data;

    /**
     * Replaced wholesale by each successful reply, never appended to.
     */
    private List<MyWalletWithdrawalsItemModel> lists;
    private MyWalletBankCardAdapter adapter;

    private Context context;
    private MyWalletWithdrawalsModel result;

    /**
     * The no-argument Handler uses the looper of the thread creating the activity, so the adapter
     * and refresh layout can be touched here directly.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Every branch of this inner switch returns after ending both animations, so the
                // shared calls at the bottom only run for message 11 and unknown messages.
                case 20:
                    result = ShowParser2_5.getInstance().bank_card_list(msg.obj.toString());
                    switch (result.getCode()) {
                        case 0:
                            lists = result.getList();
                            adapter.setDatas(lists);

                            my_wallet_bank_card_refresh.endRefreshing();
                            my_wallet_bank_card_refresh.endLoadingMore();
                            return;
                        // Code 2 shows the server's message as a toast and leaves the current list
                        // on screen.
                        case 2:
                            ShowDoTools.showTextToast(context, result.getMessage());

                            my_wallet_bank_card_refresh.endRefreshing();
                            my_wallet_bank_card_refresh.endLoadingMore();
                            return;
                        default:
                            my_wallet_bank_card_refresh.endRefreshing();
                            my_wallet_bank_card_refresh.endLoadingMore();
                            return;
                    }
                // Opens the card screen in mode 1 for the bank id in msg.obj, with request code 11
                // so onActivityResult reloads on return.
                case 11:
                    //修修豆 ： 修改银行卡
                    Intent intent = new Intent(context, MyWalletBindCardAddActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("bank_id", String.valueOf(msg.obj));
                    Utils.startMyIntentForResult(MyWalletBankCardActivty.this, intent, 11);
                    break;
                default:
                    break;
            }
            my_wallet_bank_card_refresh.endRefreshing();
            my_wallet_bank_card_refresh.endLoadingMore();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet_bank_card_activty);
        context = this;
        ButterKnife.inject(this);

        head_name.setText(getString(R.string.my_galsabex_wo_wallet_bankcart));
        initRecyclerView();
    }

    /**
     * Must run after ButterKnife.inject because it uses the injected views; beginRefreshing at the
     * end triggers the first load through onBGARefreshLayoutBeginRefreshing.
     */
    private void initRecyclerView() {
        my_wallet_bank_card_refresh.setDelegate(this);
        my_wallet_bank_card_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        my_wallet_bank_card_data.setLayoutManager(layoutManager);

        lists = new ArrayList<MyWalletWithdrawalsItemModel>();
        adapter = new MyWalletBankCardAdapter(lists, context,handler);
        my_wallet_bank_card_data.setAdapter(adapter);

        my_wallet_bank_card_refresh.beginRefreshing();
    }

    @OnClick(R.id.wallet_bank_card_add)
    void clickBankCardAdd(){
        Intent intent = new Intent(this, MyWalletBindCardAddActivity.class);
        Utils.startMyIntentForResult(this, intent, 10);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The request is only sent when login data exists, and it carries that login's auth token.
        if(Constants.loginMsg != null) {
            ShowHttpHelper2_5.getInstance().bank_card_list(handler, Constants.loginMsg.getAuth_token(), 20);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if(Constants.loginMsg != null) {
            ShowHttpHelper2_5.getInstance().bank_card_list(handler, Constants.loginMsg.getAuth_token(), 20);
        }
        return false;
    }

    @OnClick(R.id.head_common_back)
    void clickBack(){
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode){
            // Result code 1 from the add screen is passed up as this screen's own result and
            // closes it; any other outcome, including a cancelled add, just reloads the list.
            case 10:
                if(resultCode == 1){
                    setResult(1);
                    finish();
                }else{
                    my_wallet_bank_card_refresh.beginRefreshing();
                }
                break;
            //修修豆 ： 处理修改银行卡返回值
            case 11:
                my_wallet_bank_card_refresh.beginRefreshing();
                break;
        }
    }
}
