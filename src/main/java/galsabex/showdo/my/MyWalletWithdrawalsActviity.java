/*
 * Lets the user enter an amount and send a withdrawal to one of their bank cards. onCreate binds
 * the views, builds the card list around an adapter that shares this activity's handler, then
 * requests the card list. Server replies come back on that handler under what 20 (card list) and
 * 21 (withdraw result), and codes 10 and 11 handle picking a card by id and showing every card.
 * clickNext always sends the card at index 0 of lists, so the reordering in case 10 decides which
 * card is used.
 */
package galsabex.showdo.my;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper2_5;
import galsabex.showdo.common.tool.ShowParser2_5;
import galsabex.showdo.common.view.CircularProgressBar.CustomWalletAlertDialog;
import galsabex.showdo.my.adapter.wallet.MyWalletWithDrawalsAdapter;
import galsabex.showdo.my.bean.MyWalletReturnStatusModel;
import galsabex.showdo.my.bean.MyWalletWithdrawalsItemModel;
import galsabex.showdo.my.bean.MyWalletWithdrawalsModel;

public class MyWalletWithdrawalsActviity extends ShowBaseActivity {

    private Context context;
    @InjectView(R.id.head_name)
    TextView head_name;
    private static String TAG = "MyWalletWithdrawalsActviity";
    @InjectView(R.id.wallet_withdrawals_recycler_data)
    RecyclerView wallet_withdrawals_recycler_data;//提现银行列表
    @InjectView(R.id.my_wallet_withdrawals_money)
    EditText my_wallet_withdrawals_yue;//输入提现金额
    /**
     * Holds just the chosen card, so the adapter can show a collapsed one-item list.
     */
    private List<MyWalletWithdrawalsItemModel> loneList;
    private MyWalletWithdrawalsModel result;
    /**
     * The full card list; index 0 is taken as the selected card by clickNext.
     */
    private List<MyWalletWithdrawalsItemModel> lists;
    private MyWalletWithDrawalsAdapter adapter;//银行列表Adapter
    /**
     * A new dialog is built for each withdraw reply, and its button listeners reach it through
     * this field.
     */
    private CustomWalletAlertDialog dialog;
    private MyWalletReturnStatusModel infoResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet_withdrawals_actviity);
        context = this;
        // Injection must follow setContentView so the views exist, and must come before head_name
        // is used.
        ButterKnife.inject(this);
        head_name.setText(getString(R.string.my_galsabex_wo_wallet_withdrawals));
        // Creates lists and the adapter before the request goes out, so the reply and clickNext
        // find them in place.
        initRecyclerView();
        prepareContent();
    }

    private void prepareContent() {
        // The same hintmoney extra is parsed as the balance in clickNext.
        my_wallet_withdrawals_yue.setHint("当前余额  " + getIntent().getStringExtra("hintmoney"));//currentBalance
        ShowDoTools.showProgressDialog(MyWalletWithdrawalsActviity.this, "加载中...");
        if (Constants.loginMsg != null) {
            // The reply comes back on handler with what 20.
            ShowHttpHelper2_5.getInstance().bank_card_list(handler, Constants.loginMsg.getAuth_token(), 20);
        }
    }

    /**
     * 下一步点击
     */
    @OnClick(R.id.my_wallect_tixian_next)
    void clickNext() {
        String money = my_wallet_withdrawals_yue.getText().toString().trim();//提现金额
        String bank_id = null;//银行卡id定义接收id
        // With no cards, bank_id stays null and the tap does nothing.
        if (lists.size() > 0) {
            bank_id = String.valueOf(lists.get(0).getBank_card_id());
        }
        // Only the exact texts "0" and "" are rejected here. Any other text is parsed and, if
        // numeric, goes on to the balance check.
        if (!"0".equals(money) && !"".equals(money)) {
            if (bank_id != null && bank_id != "") {
                double yue = Double.parseDouble(getIntent().getStringExtra("hintmoney"));//余额
                double tixian;
                try {
                    tixian = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    ShowDoTools.showTextToast(context, "请输入提现金额");
                    return;
                }
                // For example, a balance of 100 lets "100" through, while "100.01" shows the
                // over-balance toast.
                if (yue >= tixian) {
                    ShowDoTools.showProgressDialog(MyWalletWithdrawalsActviity.this, "加载中...");
                    // The trimmed text, not the parsed number, is sent; the reply arrives as what
                    // 21.
                    ShowHttpHelper2_5.getInstance().withdraw_money(handler, Constants.loginMsg.getAuth_token(), money, bank_id, 21);
                } else {
                    ShowDoTools.showTextToast(context, "提现金额不能大于余额");
                }
            }
        } else {
            ShowDoTools.showTextToast(context, "请输入提现金额");
        }
    }

    /**
     * 初始化银行列表RecyclerView
     */
    private void initRecyclerView() {
        // One column in a vertical direction gives a plain single-column list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);//垂直方向的StaggeredGridLayoutManager
        wallet_withdrawals_recycler_data.setLayoutManager(layoutManager);
        lists = new ArrayList<>();
        // Passing handler lets the adapter post messages back to this activity.
        adapter = new MyWalletWithDrawalsAdapter(lists, context, handler);
        wallet_withdrawals_recycler_data.setAdapter(adapter);
    }

    /**
     * Built with the main thread's Looper when the activity is constructed, so every case can
     * touch the views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 20://查询银行卡列表接口回调
                    result = ShowParser2_5.getInstance().bank_card_list(msg.obj.toString());
                    switch (result.getCode()) {
                        case 0:
                            // lists is replaced by the parsed list, but the adapter is given only
                            // the first card through loneList.
                            lists = result.getList();
                            loneList = new ArrayList<MyWalletWithdrawalsItemModel>();
                            if (lists.size() > 0) {
                                loneList.add(lists.get(0));
                            }
                            adapter.setData(loneList);
                            ShowDoTools.dismissprogressDialog();//关闭加载中
                            // Returning skips the dismiss at the end, which has already been done;
                            // other codes fall to the break and are dismissed there.
                            return;
                        case 2:
                            ShowDoTools.showTextToast(context, result.getMessage());
                            ShowDoTools.dismissprogressDialog();//关闭加载中
                            return;
                    }
                    break;
                case 21://申请提现（账户提现）接口回调
                    infoResult = ShowParser2_5.getInstance().withdraw_money(msg.obj.toString());
                    // For codes other than 0 or 2 the dialog is shown without the title, message
                    // or buttons set below.
                    dialog = new CustomWalletAlertDialog(MyWalletWithdrawalsActviity.this);
                    dialog.builder();
                    dialog.setMiss(false);
                    switch (infoResult.getCode()) {
                        case 0:
                            dialog.setTitle("申请提现成功");
                            dialog.setMsg("我们会在2-3个工作日内打款给您。");
                            dialog.setRedType();
                            dialog.setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // On success, confirming also closes this screen.
                                    finish();
                                }
                            });

                            break;
                        case 2:
                            dialog.setTitle("申请提现失败");
                            dialog.setMsg("可能由于网络原因体现失败，建议重新尝试。");
                            dialog.setRedType();
                            dialog.setKeFu();
                            dialog.setPositiveButton("提现", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The retry button only closes the dialog, leaving the user
                                    // here to submit again.
                                    dialog.dismiss();
                                }
                            });
                            dialog.setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            break;
                    }
                    dialog.show();

                    break;

                case 10://提现银行选择回调
                    // msg.obj must be an Integer card id.
                    int band_id = ((Integer) msg.obj).intValue();//银行id
                    // Moves the chosen card to index 0: with [A,B,C] and C chosen, remove gives
                    // [A,B], add gives [A,B,C], reverse gives [C,B,A]; choosing B gives [B,C,A].
                    for (int i = 0; i < lists.size(); i++) {
                        if (band_id == lists.get(i).getBank_card_id()) {
                            loneList = new ArrayList<MyWalletWithdrawalsItemModel>();
                            loneList.add(lists.get(i));
                            adapter.setData(loneList);
                            lists.remove(i);
                            lists.add(loneList.get(0));
                            Collections.reverse(lists);// 倒序排列
                            // Stops after the first match; if no card matches, lists and the
                            // adapter stay as they were.
                            break;
                        }
                    }
                    break;
                case 11:
                    // Shows every card, as opposed to the single card in loneList.
                    adapter.setData(lists);
                    break;
            }
            // Runs for each case that ends with break, including 10 and 11.
            ShowDoTools.dismissprogressDialog();//关闭加载中
        }
    };

    @OnClick(R.id.head_common_back)
    void clickBack() {
        finish();
    }
}
