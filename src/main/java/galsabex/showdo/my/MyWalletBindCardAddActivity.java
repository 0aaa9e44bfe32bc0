/*
 * Lets the user add a bank card to the wallet, or view and unbind an existing one, depending on
 * the "type" intent extra (1 unbinds, anything else defaults toward binding). onCreate injects the
 * views and prepareContent starts the network requests. Network results, account-type picks and
 * bank picks all come back as Messages to one handler, which switches on msg.what. The right
 * header label, set from the mode, is read back by clickBandBindCard to choose between the bind
 * request and the unbind confirmation. bankListMsgs and bank_id carry the bank picker's data and
 * choice into the bind request.
 */
package galsabex.showdo.my;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelper2_5;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParser2_5;
import galsabex.showdo.common.view.CircularProgressBar.CustomWalletAlertDialog;
import galsabex.showdo.my.bean.MyWalletBankDetailModel;
import galsabex.showdo.my.bean.MyWalletReturnStatusModel;
import galsabex.showdo.pay.adapter.BankListAdapter;
import galsabex.showdo.pay.bean.BankListMsg;

/**
 * @mine 添加银行卡
 */


public class MyWalletBindCardAddActivity extends ShowBaseActivity {

    private static String TAG = "MyWalletBindCardAddActivity";

    @InjectView(R.id.head_name)
    TextView head_name;
    @InjectView(R.id.wallet_bind_card_add_bank_name)
    TextView wallet_bind_card_add_bank_name;
    @InjectView(R.id.head_name_right)
    TextView head_name_right;
    @InjectView(R.id.wallet_bind_card_add_bank_type)
    TextView wallet_bind_card_add_bank_type;
    @InjectView(R.id.wallet_bind_card_add_real_name)
    EditText wallet_bind_card_add_real_name;
    @InjectView(R.id.wallet_bind_card_add_phone_number)
    EditText wallet_bind_card_add_phone_number;
    @InjectView(R.id.wallet_bind_card_add_number)
    EditText wallet_bind_card_add_number;
    @InjectView(R.id.wallet_bind_card_add_open_area)
    EditText wallet_bind_card_add_open_area;
    @InjectView(R.id.wallet_bind_card_add_bank_branch)
    EditText wallet_bind_card_add_bank_branch;

    /**
     * Holds the activity itself once onCreate runs; it is used for toasts, dialogs and the list
     * adapter.
     */
    private Context context;
    /**
     * Replaced by the parsed server list in handler case 0; clickBind builds its picker from
     * whatever list is current when tapped.
     */
    private List<BankListMsg> bankListMsgs;
    private BankListAdapter bankListAdapter;
    private MyWalletReturnStatusModel statusResult;
    private MyWalletBankDetailModel result;
    private int type;

    /**
     * Decimal string of the bank picked in case 51; it stays null until a pick is made, and that
     * blocks binding. Unbinding uses the intent's "bank_id" extra instead.
     */
    private String bank_id;
    //type：1代表解绑；2代表绑定
    private final String BIND = "绑定";
    private final String UNBIND = "解除绑定";
    /**
     * Shared by the result dialogs and the unbind confirmation; the button listeners read this
     * field when clicked, so they act on whichever dialog was assigned last.
     */
    private CustomWalletAlertDialog dialog;

    /**
     * Created on the main thread, so each case runs there and may touch views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    bankListMsgs = ShowParser.getInstance().parseBankListMsg(msg.obj.toString());
                    break;
                // Cases 2 and 10 share one result dialog; 10 is the what that clickBandBindCard
                // passes to bind_bank_card.
                case 2:
                case 10:
                    statusResult = ShowParser2_5.getInstance().get_user_status(msg.obj.toString());
                    dialog = new CustomWalletAlertDialog(MyWalletBindCardAddActivity.this);
                    dialog.builder();
                    dialog.setMiss(false);
                    // Code 0 means the bind succeeded; every other code falls to default and shows
                    // the server message.
                    switch (statusResult.getCode()) {
                        case 0:
                            dialog.setTitle("银行卡绑定成功");
                            dialog.setNegativeButton("确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            // The withdraw button finishes with result code 1, whereas the confirm
                            // button finishes without setting a result, so the caller can tell the
                            // two apart.
                            dialog.setPositiveButton("提现", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    setResult(1);
                                    finish();
                                }
                            });
                            break;
                        // After a failed bind the only button still closes the screen, so the user
                        // must reopen it to try again.
                        default:
                            dialog.setTitle(statusResult.getMessage());
                            dialog.setPositiveButton("确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            break;
                    }
                    dialog.setRedType();
                    dialog.show();
                    break;
                case 11:
                    // Response to the detail request made in prepareContent with what 11.
                    result = ShowParser2_5.getInstance().bank_detail(msg.obj.toString());
                    // Code 0 fills the form and code 2 toasts the server message; any other code
                    // is ignored.
                    switch (result.getCode()) {
                        case 0:
                            // A missing bank_info leaves the form unchanged; the phone number
                            // field is never filled from the detail.
                            if (result.getBank_info() != null) {
                                wallet_bind_card_add_real_name.setText(result.getBank_info().getReal_name());
                                wallet_bind_card_add_bank_type.setText(result.getBank_info().getBank_type());
                                wallet_bind_card_add_number.setText(result.getBank_info().getBank_card_number());
                                wallet_bind_card_add_open_area.setText(result.getBank_info().getBank_open_area());
                                wallet_bind_card_add_bank_name.setText(result.getBank_info().getBank_name());
                                wallet_bind_card_add_bank_branch.setText(result.getBank_info().getBank_branch());
                            }
                            break;
                        case 2:
                            ShowDoTools.showTextToast(context, result.getMessage());
                            break;
                    }
                    break;
                // Unbind result from the confirmation in clickBandBindCard; success and failure
                // both end with a button that closes the screen.
                case 12:
                    statusResult = ShowParser2_5.getInstance().get_user_status(msg.obj.toString());
                    dialog = new CustomWalletAlertDialog(MyWalletBindCardAddActivity.this);
                    dialog.builder();
                    dialog.setMiss(false);
                    switch (statusResult.getCode()) {
                        case 0:
                            dialog.setTitle("银行卡解绑成功");
                            break;
                        default:
                            dialog.setTitle("银行卡解绑失败");
                            break;
                    }
                    dialog.setRedType();
                    dialog.setPositiveButton("确定", new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    dialog.show();
                    break;
                // Posted by clickType with the chosen account-type label.
                case 50:
                    wallet_bind_card_add_bank_type.setText(msg.obj.toString());
                    break;
                // Posted by the bank picker: obj is the bank name and arg1 its numeric id, so an
                // id of 37 becomes bank_id "37".
                case 51:
                    wallet_bind_card_add_bank_name.setText(msg.obj.toString());
                    bank_id = String.valueOf(msg.arg1);
                    break;
                // Shows obj as a toast; no sender of what 100 appears in this class.
                case 100:
                    ShowDoTools.showTextToast(context, msg.obj.toString());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, otherwise the required views cannot be
        // found.
        setContentView(R.layout.activity_my_wallet_bind_card_add);
        context = this;
        ButterKnife.inject(this);
        head_name.setText(getString(R.string.my_galsabex_wo_wallet_bankcart));
        // A missing extra gives 2 (bind). A value other than 1 or 2 sets no header label, so
        // clickBandBindCard then matches neither mode.
        type = getIntent().getIntExtra("type", 2);
        prepareContent();
        // Assigned after the request starts; a case 0 message handled later on this thread
        // replaces it with the parsed list.
        bankListMsgs = new ArrayList<>();
    }

    /**
     * Unbind mode first requests the card detail for the intent's bank_id. The bank list is
     * requested in every mode.
     */
    private void prepareContent() {
        if (type == 1) {
            ShowHttpHelper2_5.getInstance().bank_detail(handler, Constants.loginMsg.getAuth_token(), getIntent().getStringExtra("bank_id"), 11);
            head_name_right.setText(UNBIND);
        } else if (type == 2) {
            head_name_right.setText(BIND);
        }
        ShowHttpHelper.getInstance().BankList(context, handler);
    }

    @OnClick(R.id.head_common_back)
    void clickBack() {
        finish();
    }

    /**
     * Bottom dialog offering personal or company account; the choice goes through handler case 50
     * instead of setting the text directly.
     */
    @OnClick(R.id.wallet_bind_card_add_type)
    void clickType() {
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        dialog.setContentView(R.layout.dialog_bank_type);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // Sets the dialog to the width stored in Constants.WIDTH, so it spans that width along the
        // bottom.
        params.width = Constants.WIDTH;
        window.setAttributes(params);
        TextView personal = (TextView) dialog.findViewById(R.id.bank_type_personal);
        personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = new Message();
                msg.what = 50;
                msg.obj = "个人账户";
                handler.sendMessage(msg);
                dialog.dismiss();
            }
        });
        TextView company = (TextView) dialog.findViewById(R.id.bank_type_company);
        company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = new Message();
                msg.what = 50;
                msg.obj = "公司账户";
                handler.sendMessage(msg);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens the bank-name picker; it does not send the bind request.
     */
    @OnClick(R.id.wallet_bind_card_add_bind)
    void clickBind() {
        // 银行名称列表
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        dialog.setContentView(R.layout.dialog_bank_name);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = Constants.WIDTH;
        // Limits the list to a third of Constants.HEIGHT, so a long bank list scrolls.
        params.height = Constants.HEIGHT / 3;
        window.setAttributes(params);
        ListView list_name = (ListView) dialog.findViewById(R.id.bank_name_list);
        // A new adapter is built on every open, so it reflects the list parsed so far; before case
        // 0 arrives it is the empty list from onCreate.
        bankListAdapter = new BankListAdapter(context, bankListMsgs);
        list_name.setAdapter(bankListAdapter);
        list_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message msg = new Message();
                msg.what = 51;
                // The position indexes bankListMsgs directly, which matches because the adapter
                // was built over this same list.
                msg.obj = bankListMsgs.get(position).getBank_name();
                msg.arg1 = bankListMsgs.get(position).getBank_id();
                handler.sendMessage(msg);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.head_name_right)
    void clickBandBindCard() {
        // The current label is the mode switch; see BIND and UNBIND.
        String clickName = head_name_right.getText().toString();
        if (BIND.equals(clickName)) {

            if (Constants.loginMsg != null) {
                String real_name = wallet_bind_card_add_real_name.getText().toString().trim();
                String phone_number = wallet_bind_card_add_phone_number.getText().toString().trim();
                String bank_type = wallet_bind_card_add_bank_type.getText().toString().trim();
                String add_number = wallet_bind_card_add_number.getText().toString().trim();
                String open_area = wallet_bind_card_add_open_area.getText().toString().trim();
                String bank_branch = wallet_bind_card_add_bank_branch.getText().toString().trim();
                // Every field except the phone number must be non-blank after trimming, and a bank
                // must have been picked. For example, a blank branch shows the "complete the
                // information" toast instead of sending a request.
                if (!"".equals(real_name) && !"".equals(bank_type) && !"".equals(add_number) && !"".equals(open_area) && bank_id != null && !"".equals(bank_id) && !"".equals(bank_branch)) {
                    // The trailing 10 makes the response arrive as handler case 10.
                    ShowHttpHelper2_5.getInstance().bind_bank_card(handler, Constants.loginMsg.getAuth_token(), real_name, phone_number, bank_type, add_number, open_area, bank_id, bank_branch, 10);
                } else {
                    ShowDoTools.showTextToast(context, "请完善银行卡信息");
                }
            } else {
                ShowDoTools.showTextToast(context, "请登录后绑定");
            }
        } else if (UNBIND.equals(clickName)) {
            if (Constants.loginMsg != null) {
                dialog = new CustomWalletAlertDialog(this);
                dialog.builder();
                dialog.setMiss(false);
                dialog.setTitle("确定解除绑定银行卡？");
                dialog.setRedType();
                dialog.setPositiveButton("解除绑定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        ShowHttpHelper2_5.getInstance().unbind_bank_card(handler, Constants.loginMsg.getAuth_token(), getIntent().getStringExtra("bank_id"), 12);
                    }
                });
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog.show();
            }
        }
    }
}
