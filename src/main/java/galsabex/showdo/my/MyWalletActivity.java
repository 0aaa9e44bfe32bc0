/*
 * Shows the user's wallet: on creation it asks the server for wallet info and fills the balance,
 * in-trade and withdrawing amounts when the reply reaches the handler. The withdraw button asks
 * for the user's status, and the handler then opens the withdrawal screen, opens the auth screen,
 * or shows a dialog, depending on the returned code. The detail and bank card buttons open screens
 * for a result. Requests and replies are matched by the codes 20 and 21 passed to the HTTP helper.
 * The status path reads the balance from the stored wallet info, so the info reply must be handled
 * before a withdrawal can start.
 */
package galsabex.showdo.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper2_5;
import galsabex.showdo.common.tool.ShowParser2_5;
import galsabex.showdo.common.view.CircularProgressBar.CustomWalletAlertDialog;
import galsabex.showdo.my.auth_agree.MyAuthAgreeActivity;
import galsabex.showdo.my.bean.MyWalletInfoModel;
import galsabex.showdo.my.bean.MyWalletReturnStatusModel;

/**
 * 类名称：MyWalletActivity
 * 类描述：我的钱包
 */
public class MyWalletActivity extends ShowBaseActivity {
    private static final String TAG = MyWalletActivity.class.getSimpleName();

    /**
     * Kept so the handler can load strings and show toasts.
     */
    private Context context;

    /**
     * headview
     **/
    @InjectView(R.id.head_name)
    TextView head_name;
    @InjectView(R.id.my_wallet_info_balance)
    TextView my_wallet_info_balance;//余额
    @InjectView(R.id.my_wallet_info_trading)
    TextView my_wallet_info_trading;//交易中
    @InjectView(R.id.my_wallet_info_withdrawing)
    TextView my_wallet_info_withdrawing;//提现中

    /**
     * Set by the reply with code 20; its balance is later passed to the withdrawal screen.
     */
    private MyWalletInfoModel walletInfoModel;//钱包信息
    private MyWalletReturnStatusModel walletUserStatusModel;//用户信息
    /**
     * Rebuilt on every status reply, and the button listeners dismiss whatever dialog this field
     * holds.
     */
    private CustomWalletAlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        context = this;
        // Must follow setContentView so the ids resolve, and precede the use of head_name below.
        ButterKnife.inject(this);
        head_name.setText(getString(R.string.my_galsabex_wo_wallet_text));

        prepareContent();
    }

    /**
     * Shows a progress dialog, then requests wallet info tagged 20; only the handler dismisses the
     * dialog. When no login is held, no request is sent and the handler is not reached.
     */
    private void prepareContent() {
        ShowDoTools.showProgressDialog(this, "加载中...");
        if (Constants.loginMsg != null) {
            ShowHttpHelper2_5.getInstance().wallet_info(handler, Constants.loginMsg.getAuth_token(), 20);
        }
    }

    /**
     * Only requests the user status tagged 21; the handler picks the next step from the reply.
     */
    @OnClick(R.id.my_wallect_tixian)
    void clickWithdrawals() {
        ShowDoTools.showProgressDialog(this, "加载中...");

        if (Constants.loginMsg != null) {
            ShowHttpHelper2_5.getInstance().get_user_status(handler, Constants.loginMsg.getAuth_token(), 21);
        }
    }

    @OnClick(R.id.my_wallect_mingxi)
    void clickDetail() {
        Intent intent = new Intent(this, MyWalletDetailActivity.class);
        // No case handles request code 11 on return, so coming back from the detail screen changes
        // nothing.
        Utils.startMyIntentForResult(this,intent, 11);
    }

    @OnClick(R.id.my_wallect_yinhangka)
    void clickBankCard() {
        Intent intent = new Intent(this, MyWalletBankCardActivty.class);
        // onActivityResult restarts the withdrawal check when this screen returns result code 1.
        Utils.startMyIntentForResult(this,intent, 12);
    }

    @OnClick(R.id.head_common_back)
    void clickBack() {
        this.finish();
    }

    /**
     * Created during activity construction with the no-argument constructor, so it runs on the
     * main thread's looper and may update views. msg.what carries the tag given to the HTTP
     * helper, and msg.obj carries the reply text for the parser.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 20:
                    // On code 0 each amount is shown after the currency string and a space, for
                    // example a balance of 12.50 becomes the symbol followed by " 12.50". Code 2
                    // shows the server's message as a toast, and other codes leave the fields as
                    // they were.
                    walletInfoModel = ShowParser2_5.getInstance().get_wallet_info(msg.obj.toString());
                    switch (walletInfoModel.getCode()) {
                        case 0:
                            my_wallet_info_balance.setText(context.getString(R.string.renminbi) + " " + walletInfoModel.getBalance());
                            my_wallet_info_trading.setText(context.getString(R.string.renminbi) + " " + walletInfoModel.getTrading_money());
                            my_wallet_info_withdrawing.setText(context.getString(R.string.renminbi) + " " + walletInfoModel.getWithdrawing_money());
                            break;
                        case 2:
                            ShowDoTools.showTextToast(context, walletInfoModel.getMessage());
                            break;
                        default:
                            break;
                    }
                    ShowDoTools.dismissprogressDialog();
                    break;
                case 21://用户信息的接口请求
                    walletUserStatusModel = ShowParser2_5.getInstance().get_user_status(msg.obj.toString());
                    // The dialog is prepared before the code is checked, although codes 0, 3 and 4
                    // never show it.
                    dialog = new CustomWalletAlertDialog(MyWalletActivity.this);
                    dialog.builder();
                    dialog.setRedType();
                    switch (walletUserStatusModel.getCode()) {
                        case 0:
                            // Request code 10 makes onActivityResult reload the wallet info when
                            // the withdrawal screen closes.
                            Intent intent = new Intent(MyWalletActivity.this, MyWalletWithdrawalsActviity.class);
                            intent.putExtra("hintmoney", walletInfoModel.getBalance());
                            Utils.startMyIntentForResult(MyWalletActivity.this,intent, 10);
                            break;
                        // Code 2 asks the user before opening the auth screen, while codes 3 and 4
                        // open it directly with the same extras.
                        case 2://还没有实名认证
                            dialog.setTitle("需要认证才能提现");
                            dialog.setPositiveButton("认证", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(MyWalletActivity.this, MyAuthAgreeActivity.class);
                                    // The mobile number is forwarded from the intent that started
                                    // this screen, and type 1 is sent with it.
                                    intent.putExtra("mobile", getIntent().getStringExtra("mobile"));
                                    intent.putExtra("type", 1);
                                    startActivity(intent);
                                }
                            });
                            dialog.setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                            break;
                        case 3:
                            Intent intent3 = new Intent(MyWalletActivity.this, MyAuthAgreeActivity.class);
                            intent3.putExtra("mobile", getIntent().getStringExtra("mobile"));
                            intent3.putExtra("type", 1);
                            startActivity(intent3);
                            break;
                        case 4:
                            Intent intent4 = new Intent(MyWalletActivity.this, MyAuthAgreeActivity.class);
                            intent4.putExtra("mobile", getIntent().getStringExtra("mobile"));
                            intent4.putExtra("type", 1);
                            startActivity(intent4);
                            break;
                        case 5://没有提现账号 需要绑定
                            dialog.setTitle("需要绑定银行卡才能提现");
                            dialog.setPositiveButton("绑定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // Started without a request code, so returning from binding
                                    // does not refresh this screen.
                                    Intent intent5 = new Intent(MyWalletActivity.this, MyWalletBindCardAddActivity.class);
                                    startActivity(intent5);
                                }
                            });
                            dialog.setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                            break;
                        case 6://余额不足
                            // Codes 6 and unknown codes show a single-button dialog with the
                            // setKeFu option added.
                            dialog.setTitle("您的余额为0");
                            dialog.setKeFu();
                            dialog.setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                            break;
                        default:
                            dialog.setTitle("返回情况出错、请联系客服人员");
                            dialog.setKeFu();
                            dialog.setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                            break;
                    }
                    // Dismissed after every status code, including the ones that open a screen.
                    ShowDoTools.dismissprogressDialog();
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 reloads the amounts after a withdrawal, and request 12 with result 1 repeats
        // the status check. All other request codes, including 11, are ignored.
        switch (requestCode) {
            case 10:
                prepareContent();
                break;
            case 12:
                if (resultCode == 1) {
                    clickWithdrawals();
                }
                break;
        }
    }
}
