/*
 * Shows a contact screen listing customer-service channels. Tapping the WeChat, email,
 * public-account or phone row copies that row's text to the clipboard and opens a dialog through
 * copyValue, whose type argument picks the title and whether a call button appears. The online row
 * asks ShowHttpHelperNew for a customer-service account. Its reply arrives as message 0 on
 * handler, which parses it into customBean and then either opens the chat activity or shows the
 * server's message. ButterKnife.inject in onCreate must bind the views before prepareContent or
 * any click handler reads them.
 */
package galsabex.showdo.my.person_info_center;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.im.bean.IMMsgCustomBean;
import galsabex.showdo.im.fragment.MyRongFragmentActivity;
import galsabex.showdo.setting.SettingResponseActivity;

public class ContactCustomerServiceActivity extends ShowBaseActivity {
    @InjectView(R.id.head_name)
    TextView head_name;
    @InjectView(R.id.wechat_contact_text)
    TextView wechat_contact_text;
    @InjectView(R.id.contact_email_text)
    TextView contact_email_text;
    @InjectView(R.id.wechat_public_text)
    TextView wechat_public_text;
    @InjectView(R.id.phone_number_text)
    TextView phone_number_text;
    /**
     * Set to this in onCreate; the handler, click handlers and dialog listeners all use it.
     */
    ContactCustomerServiceActivity context;
    /**
     * Reset to an empty bean by online, then replaced by the parsed reply in handler.
     */
    private IMMsgCustomBean customBean;

    /**
     * Built with the no-argument constructor while the activity is constructed, so it uses the
     * main looper and handleMessage may start activities and show toasts.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // msg.obj must be non-null because toString is called on it. A null parse
                    // result falls through silently, with no toast and no chat.
                    customBean = ShowParser.getInstance().parseIMsgCustom(msg.obj.toString());
                    if (null != customBean) {
                        switch (customBean.getCode()) {
                            // Code 0 opens the chat with the returned user id, the nickname
                            // prefixed by the service label, the avatar, and flag and kefu both
                            // set to 1. Any other code shows the bean's message instead.
                            case 0:
                                Intent intent = new Intent(context, MyRongFragmentActivity.class);
                                intent.putExtra("target_id", customBean.getUser_id());
                                intent.putExtra("nickname", "客服" + customBean.getNick_name());
                                intent.putExtra("avatar", customBean.getAvatar());
                                intent.putExtra("flag", 1);//客服1
                                intent.putExtra("kefu", 1);
                                startActivity(intent);
                                break;
                            default:
                                ShowDoTools.showTextToast(context, customBean.getMessage());
                                break;
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_customer_service);
        context = this;
        // Must come after setContentView so the views exist, and before prepareContent, which
        // writes head_name.
        ButterKnife.inject(this);
        prepareContent();
    }

    public void prepareContent() {
        head_name.setText(getString(R.string.my_galsabex_wo_shop_contact_customer_service));
    }

    @OnClick(R.id.my_galsabex_wechat_contact_customer_service_layout)
    void wechatContact() {
        copyValue(wechat_contact_text.getText().toString(), 1);
    }

    @OnClick(R.id.my_galsabex_online_contact_customer_service_layout)
    void online() {
        // The request is handed this handler and 0; handler acts only on what 0, which is where
        // the empty bean gets replaced.
        customBean = new IMMsgCustomBean();
        ShowHttpHelperNew.getInstance().getCustomService(handler, 0);
    }

    @OnClick(R.id.my_galsabex_contact_email_layout)
    void contactEmail() {
        copyValue(contact_email_text.getText().toString(), 2);
    }

    /**
     * Copies the same contact_email_text as contactEmail, but type 5 selects the cooperation-email
     * title.
     */
    @OnClick(R.id.my_galsabex_email_layout)
    void contactGalsabexEmail() {
        copyValue(contact_email_text.getText().toString(), 5);
    }

    @OnClick(R.id.my_galsabex_wechat_public_number_layout)
    void wechatPublic() {
        copyValue(wechat_public_text.getText().toString(), 3);
    }

    @OnClick(R.id.my_galsabex_phone_number_layout)
    void makingCall() {
        // Type 4 is the only type that builds the call layout with a dialing button.
        copyValue(phone_number_text.getText().toString(), 4);
    }

    @OnClick(R.id.my_galsabex_feedback_layout)
    void feedBack() {
        // Opens the feedback screen through Utils.startMyIntent instead of calling startActivity
        // directly.
        Intent intent = new Intent(context, SettingResponseActivity.class);
        Utils.startMyIntent(context, intent);
    }

    @OnClick(R.id.head_common_back)
    void head_common_back() {
        finish();
    }


    public void copyValue(final String contentCode, int type) {
        ClipboardManager cmb = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(contentCode);
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialogview);
        if (type == 1) {
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText("微信客服：" + contentCode);
        } else if (type == 2) {
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText("客服邮箱：" + contentCode);
        } else if (type == 3) {
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText("微信公众号：" + contentCode);
        } else if (type == 5) {
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText("合作邮箱：" + contentCode);
        } else {
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText("客服电话");
        }
        // Every type except 4, including an unexpected one such as 0, gets a centered copied
        // notice and a single confirm button. Type 4 shows the number itself, large, bold and
        // pink-red, with cancel and call buttons.
        if (type != 4) {
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText("已复制到剪贴板");
            ((TextView) dialog.findViewById(R.id.dialog_message)).setGravity(Gravity.CENTER_HORIZONTAL);
            ((Button) dialog.findViewById(R.id.btn_neg)).setText("确定");
            ((Button) dialog.findViewById(R.id.btn_neg)).setBackgroundResource(R.drawable.shape_contact_customer_style);
        } else {
            ((TextView) dialog.findViewById(R.id.dialog_message)).getPaint().setFakeBoldText(true);
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(contentCode);
            ((TextView) dialog.findViewById(R.id.dialog_message)).setTextSize(20);
            ((TextView) dialog.findViewById(R.id.dialog_message)).setTextColor(Color.parseColor("#F83269"));
            ((TextView) dialog.findViewById(R.id.dialog_message)).setGravity(Gravity.CENTER);
            ((Button) dialog.findViewById(R.id.btn_neg)).setText("取消");
            ((Button) dialog.findViewById(R.id.immediately_update)).setText("拨打");
        }
        // In both layouts btn_neg only dismisses the dialog.
        dialog.findViewById(R.id.btn_neg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Hiding the call button and its divider leaves one button. The call listener below is
        // still attached, but a GONE view receives no clicks.
        if (type != 4) {
            dialog.findViewById(R.id.immediately_update).setVisibility(View.GONE);
            dialog.findViewById(R.id.vertical_line).setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.immediately_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then checks the SIM state. Only READY places a call, ABSENT
                // shows a no-SIM toast, and the unknown, PIN, PUK and network-locked states do
                // nothing.
                dialog.dismiss();
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                int state = tm.getSimState();
                switch (state) {
                    case TelephonyManager.SIM_STATE_UNKNOWN:
                        break;
                    case TelephonyManager.SIM_STATE_ABSENT:
                        ShowDoTools.showTextToast(context, "手机没有SIM卡");
                        break;
                    case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                        break;
                    case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                        break;
                    case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                        break;
                    case TelephonyManager.SIM_STATE_READY:
                        try {
                            // ACTION_CALL dials straight away without the dialer and needs the
                            // call-phone permission. Any exception, such as a SecurityException,
                            // turns into a toast.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + contentCode));
                            startActivity(intent);
                        } catch (Exception e) {
                            ShowDoTools.showTextToast(context, "手机无法正常拨打电话");
                        }
                        break;
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
