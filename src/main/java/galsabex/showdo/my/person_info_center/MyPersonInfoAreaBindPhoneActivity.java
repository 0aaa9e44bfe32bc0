/*
 * Lets the user bind a mobile number under a chosen area code. The area row opens a picker for
 * request 20, and next checks the number and asks the server to send a verification SMS. On
 * success, the handler opens MyPersonInfoBindPhoneActivity for request 23. When that screen
 * returns result 1 with a phone, this activity passes the phone back as its own result 1 and
 * closes.
 */
package galsabex.showdo.my.person_info_center;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper1_9;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.my.MobileAttributionActivity;
import galsabex.showdo.shop.LawsWebView;

public class MyPersonInfoAreaBindPhoneActivity extends ShowBaseActivity {

    @InjectView(R.id.head_name)
    TextView head_name;
    @InjectView(R.id.my_register_step1_phonenum)
    EditText my_register_step1_phonenum;
    @InjectView(R.id.my_register_step1_next)
    TextView my_register_step1_next;
    @InjectView(R.id.mobile_attribution)
    RelativeLayout mobile_attribution;
    @InjectView(R.id.state_region_text)
    TextView state_region_text;
    @InjectView(R.id.area_code)
    TextView area_code;
    private MyPersonInfoAreaBindPhoneActivity context;
    private String phonenum;
    /**
     * Read from the starting intent, 0 when absent, and only forwarded unchanged to
     * MyPersonInfoBindPhoneActivity.
     */
    private int flag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_bind_phone);
        context = this;
        ButterKnife.inject(this);
        flag = getIntent().getIntExtra("flag",0);
        head_name.setText(getString(R.string.my_galsabex_wo_bangding_mobile));
    }

    @OnClick(R.id.head_common_back)
    void commonBack() {
        finish();
    }

    @OnClick(R.id.mobile_attribution)
    void OnlickMobileAttribution() {
        Intent intent = new Intent(context,MobileAttributionActivity.class);
        startActivityForResult(intent,20);
    }

    @OnClick(R.id.my_register_step1_next)
    void next() {
        String phonenum = my_register_step1_phonenum.getText().toString().trim();
        // Drops the first character of the displayed area code before sending it; an empty code
        // view would make substring throw.
        String area = area_code.getText().toString().substring(1);
        // An empty number only shakes the field, and a number that isTelTrue rejects shows a
        // toast. Only a number that passes both checks reaches the server.
        if(phonenum.isEmpty()) {
            my_register_step1_phonenum.startAnimation(ShowDoTools.getShakeAnim(context));
        }else if(!ShowDoTools.isTelTrue(phonenum)) {
            ShowDoTools.showTextToast(context,"手机号码格式不正确，请确认后重新输入");
        }else {
            // handler is passed so the reply can be posted to it; the 11 here matches the
            // handler's case 11.
            ShowHttpHelper1_9.getInstance().registSend(context,handler,phonenum,area,11);
        }

    }

    @OnClick(R.id.register_agreement_lin)
    void register_agreement_lin() {
        Intent intent = new Intent(context,LawsWebView.class);
        intent.putExtra("flag",4);
        Utils.startMyIntent(context,intent);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The button is re-enabled for every message, whether the request succeeded or not.
            my_register_step1_next.setClickable(true);
            switch (msg.what) {
                case 11:
                    ReturnMsgModel result = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    // Code 0 means the SMS was sent; any other code shows the server's message and
                    // keeps the user on this screen.
                    switch (result.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(context,"已将验证短信发送到手机");
                            // The number is read again from the field, so an edit made while the
                            // request was pending is the one that gets bound.
                            phonenum = my_register_step1_phonenum.getText().toString().trim();
                            Intent intent = new Intent(context,MyPersonInfoBindPhoneActivity.class);
                            intent.putExtra("phonenum",phonenum);
                            intent.putExtra("flag",flag);
                            startActivityForResult(intent,23);
                            break;
                        default:
                            ShowDoTools.showTextToast(context,result.getMessage());
                            break;
                    }
                    break;
                // Case 100 shows the text in obj as it is; other what values are ignored.
                case 100:
                    ShowDoTools.showTextToast(context,msg.obj.toString());
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 23:
                switch (resultCode) {
                    // Result 1 with data is forwarded with the same code and key, so this screen's
                    // caller receives the bound phone directly.
                    case 1:
                        if(data != null) {
                            String phone = data.getStringExtra("phone");
                            Intent intent = new Intent();
                            intent.putExtra("phone",phone);
                            setResult(1,intent);
                            finish();
                        }
                        break;
                }
                break;
            case 20:
                switch (resultCode) {
                    // The picker returns result 0 with name and code extras, which fill the region
                    // label and the code view that next reads.
                    case 0:
                        // a cancelled pick also arrives here, without data
                        if(data == null || data.getExtras() == null) {
                            break;
                        }
                        Bundle bundle = data.getExtras();
                        String name = bundle.getString("name");
                        String code = bundle.getString("code");
                        state_region_text.setText(name);
                        area_code.setText(code);
                        break;
                }
                break;
        }
    }
}
