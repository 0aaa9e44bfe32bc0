/*
 * Lets a user attach a phone number, either during a third-party login (flag 1) or for an already
 * logged-in account (any other flag). The screen opens with the number passed in the intent and
 * starts the resend countdown. It requests SMS codes through ShowHttpHelper2_5, whose replies come
 * back on the handler and are sorted by msg.what. Submitting either calls third_registration or
 * posts user/bind_phone_number through the base-class presenter, and successData handles both
 * results under the tags USER_BIND_PHONE_NUMBER_3 and USER_BIND_PHONE_NUMBER_4. ifPhoneRegister,
 * phonenum and phonePassword are shared between the click handlers, the handler and successData,
 * and the caller learns the outcome through setResult codes.
 */
package galsabex.showdo.my.person_info_center;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.ShowDoSharedpreferences;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.FastJsonUtil;
import galsabex.showdo.common.tool.ShowCountDownTimer;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper2_5;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.view.CircularProgressBar.CustomAlertDialog;
import galsabex.showdo.my.MyFollowInterestActivity;
import galsabex.showdo.my.bean.MyLoginMsg;

/**
 * 小窝信息绑定手机
 */
public class MyPersonInfoBindPhoneActivity extends ShowBaseActivity {


    private static final String TAG = "MyPersonInfoBindPhoneActivity";

    @InjectView(R.id.bind_phone_step1)
    LinearLayout bind_phone_step1;

    @InjectView(R.id.bind_phone_step2)
    LinearLayout bind_phone_step2;

    @InjectView(R.id.bind_phone_edit_phone)
    EditText bind_phone_edit_phone;

    /**
     * Holds the number being bound. prepareContent fills it from the intent's phonenum, and
     * getCode and bind_phone_submit read it back, so this field, not bind_phone_edit_phone,
     * supplies the number for those requests.
     */
    @InjectView(R.id.bind_phone_text_phone)
    EditText bind_phone_text_phone;

    @InjectView(R.id.bind_phone_edit_code)
    EditText bind_phone_edit_code;

    @InjectView(R.id.bind_phone_get_code)
    TextView bind_phone_get_code;

    @InjectView(R.id.bind_phone_submit)
    TextView bind_phone_submit;

    /**
     * The handler hides this field when flag is 2 and the number already has an account, because
     * no password is needed then.
     */
    @InjectView(R.id.bind_phone_edit_password)
    EditText phone_edit_password;

    @InjectView(R.id.bind_phone_back)
    ImageView bind_phone_back;

    @InjectView(R.id.head_name)
    TextView head_name;

    /**
     * Created in prepareContent with a 60000 ms span and a 1000 ms step on the get-code view. The
     * handler restarts it after each successful code send.
     */
    private ShowCountDownTimer timer;

    /**
     * Read from the intent extra "flag", defaulting to 0. Value 1 selects the third-party
     * registration path in bind_phone_submit. Value 2 lets an already registered number continue
     * and stops clickBack from setting result 109.
     */
    private int flag = 0;

    /**
     * Shown only by bind_phone_next and dismissed by handler cases 1 and 100. getCode sends its
     * request without showing it.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.inject(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("短信发送中...");
        // Both extras must be read before prepareContent runs, because it copies phonenum into
        // bind_phone_text_phone.
        flag = getIntent().getIntExtra("flag", 0);
        phonenum = getIntent().getStringExtra("phonenum");
        if (flag == 2) {
            bind_phone_back.setVisibility(View.VISIBLE);
        } else {
            bind_phone_back.setVisibility(View.VISIBLE);
        }
        prepareContent();
    }

    /**
     * 准备数据，设置给界面控件，并启动倒计时
     */
    private void prepareContent() {
        head_name.setText(getString(R.string.my_galsabex_wo_bangding_mobile));
        bind_phone_text_phone.setText(phonenum);
        timer = new ShowCountDownTimer(60000, 1000, bind_phone_get_code,
                "获取验证码");
        // The countdown starts as soon as the screen opens, not after the first code request.
        timer.start();
    }

    @OnClick(R.id.bind_phone_get_code)
    void getCode() {
        // Re-reads the number from the text field, so a value edited after opening is the one
        // sent. The argument 1 is passed to sms_binding unchanged.
        phonenum = bind_phone_text_phone.getText().toString();
        ShowHttpHelper2_5.getInstance().sms_binding(handler, phonenum, 1);
    }

    @OnClick(R.id.head_common_back)
    void clickBack() {
        // Result 109 is sent only when flag is not 2. With flag 2 the caller gets whatever result
        // was set earlier, or the activity's default cancel result.
        if (flag != 2) {
            setResult(109);
        }
        finish();
    }

    @OnClick(R.id.bind_phone_next)
    void bind_phone_next() {
        // Trimmed, so input made only of spaces counts as empty. The number typed here replaces
        // phonenum, which handler case 2 later sends in the bind request.
        phonenum = bind_phone_edit_phone.getText().toString().trim();

        if (phonenum.isEmpty()) {
            ShowDoTools.showTextToast(getContext(), "手机号不能为空");
        } else if (ShowDoTools.isTelTrue(phonenum)) {
            progressDialog.show();
            ShowHttpHelper2_5.getInstance().sms_binding(handler, phonenum, 1);
        } else {
            ShowDoTools.showTextToast(getContext(), "手机号格式不正确");
        }
    }

    /**
     * 两个不同界面提交进入的验证方法不一样
     */
    @OnClick(R.id.bind_phone_submit)
    void bind_phone_submit() {
        String code = bind_phone_edit_code.getText().toString().trim();
        if (code.isEmpty()) {
            ShowDoTools.showTextToast(getContext(), "请输入验证码");
        } else {
            // Third-party identity saved in preferences; missing keys fall back to "" and 0. These
            // values are used only on the flag 1 path.
            final ShowDoSharedpreferences preference = ShowDoApplication.getPreferences();
            String bind_user_id = preference.getStringValue("user_bind_id", "");
            int bind_type = preference.getIntValue("user_login_type", 0);
            String nick_name = preference.getStringValue("user_bind_name", "");
            String avatar = preference.getStringValue("user_bind_avatar", "");
            Log.i("app_log", "------验证：" + ifPhoneRegister);
            // Read on both paths. On the direct-bind path it is sent as mobile_password even when
            // empty.
            phonePassword = phone_edit_password.getText().toString().trim();
            // 如果是未注册的手机号, 需要填写密码
            if (flag == 1) {//第三方登陆绑定手机号
                // ifPhoneRegister is set true only in the handler when flag is 2, so with flag 1 a
                // password of at least 6 characters is required. For example, "abc12" (5
                // characters) is rejected with a toast, while "abc123" goes on to
                // third_registration.
                if (!ifPhoneRegister) {
                    if (phonePassword == null || "".equals(phonePassword) || phonePassword.length() < 6) {
                        ShowDoTools.showTextToast(getContext(), "密码长度不能为空且长度不能少于6位");
                    } else {
                        ShowHttpHelper2_5
                                .getInstance()
                                .third_registration(handler, bind_user_id, bind_type, nick_name, avatar,
                                        bind_phone_text_phone.getText().toString().trim(), phonePassword, code, "", 3);
                    }
                } else {
                    ShowHttpHelper2_5
                            .getInstance()
                            .third_registration(handler, bind_user_id, bind_type, nick_name, avatar,
                                    bind_phone_text_phone.getText().toString().trim(), phonePassword, code, "", 3);
                }
            } else {
                // Any other flag binds directly, sending the number, the code and the current
                // login token. Constants.loginMsg must be set here, since its auth token is read.
                // The reply reaches successData tagged USER_BIND_PHONE_NUMBER_4.
                Map<String, Object> params = new HashMap<>();
                params.put("mobile", bind_phone_text_phone.getText().toString().trim());
                params.put("smsCode", code);
                params.put("auth_token", Constants.loginMsg.getAuth_token());
                params.put("mobile_password", phonePassword);
                Map<String, Object> map = getParamMap("2.0.0", "user/bind_phone_number", params);
                mPresenter.startRequest(map, ERetrofitType.POST, "USER_BIND_PHONE_NUMBER_4");
            }
        }
    }

    /**
     * Records whether the number already has an account, as reported by the last code-send reply.
     * It decides the password check in bind_phone_submit and which branch a successful
     * USER_BIND_PHONE_NUMBER_3 result takes.
     */
    boolean ifPhoneRegister = false;

    private String phonenum;

    private String phonePassword;

    /**
     * Created with the activity on the main thread, so handleMessage runs there and may touch
     * views. Cases 1, 2 and 3 call toString on msg.obj, so it must be non-null for them.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Dismisses the dialog shown by bind_phone_next. The countdown restarts
                    // whenever the reply confirms a code was sent.
                    progressDialog.dismiss();
                    ReturnMsgModel sms_result = ShowParser
                            .getInstance().getReturnMsg(msg.obj.toString());
                    switch (sms_result.getCode()) {
                        case 0://手机号可用
                            ShowDoTools.showTextToast(getContext(), "短信验证码发送成功");
                            ifPhoneRegister = false;
                            timer.start();
                            break;
                        case 1://手机在小窝存在
                            // An existing account is accepted only when flag is 2. Other flags
                            // show the server message and close the screen without setting a
                            // result here.
                            if (flag == 2) {
                                ShowDoTools.showTextToast(getContext(), "短信验证码发送成功");
                                phone_edit_password.setVisibility(View.GONE);
                                ifPhoneRegister = true;
                                timer.start();
                            } else {
                                ShowDoTools.showTextToast(getContext(),
                                        sms_result.getMessage());
                                finish();
                            }
                            break;
                        default:
                            ShowDoTools.showTextToast(getContext(),
                                    sms_result.getMessage());
                            break;
                    }
                    break;
                case 100:
                    // Only dismisses the dialog; no message is shown.
                    progressDialog.dismiss();
                    break;
                case 3://第三方注册（flag 1）的返回，与绑定注册同样处理
                    successData(msg.obj.toString(), "USER_BIND_PHONE_NUMBER_3");
                    break;
                case 2://验证短信验证码
                    ReturnMsgModel check_result = ShowParser
                            .getInstance().getReturnMsg(msg.obj.toString());
                    switch (check_result.getCode()) {
                        case 0:
                            // A passed check sends the bind request using phonenum, as last set by
                            // bind_phone_next or getCode. It is tagged USER_BIND_PHONE_NUMBER_3
                            // rather than USER_BIND_PHONE_NUMBER_4, so a success follows the
                            // registration branch of successData.
                            Map<String, Object> params = new HashMap<>();
                            params.put("mobile", phonenum);
                            params.put("smsCode", bind_phone_edit_code.getText().toString().trim());
                            params.put("auth_token", Constants.loginMsg.getAuth_token());
                            params.put("mobile_password", phonePassword);
                            Map<String, Object> map = getParamMap("2.0.0", "user/bind_phone_number", params);
                            mPresenter.startRequest(map, ERetrofitType.POST, "USER_BIND_PHONE_NUMBER_3");
                            break;
                        // 校验失败，提示错误信息
                        default:
                            ShowDoTools.showTextToast(getContext(),
                                    check_result.getMessage());
                            break;
                    }
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    public void successData(String data, Object tag) {
        super.successData(data, tag);
        // tag must be a non-null String, because a switch on a null String throws
        // NullPointerException. Any other tag is ignored after the base-class call.
        switch ((String) tag) {
            // 注册
            case "USER_BIND_PHONE_NUMBER_3":
                MyLoginMsg bind_result = FastJsonUtil.getBean(data, MyLoginMsg.class);
                switch (bind_result.getCode()) {
                    case 0://注册成功
                        // The parsed reply replaces Constants.loginMsg. A new account then goes on
                        // to MyFollowInterestActivity with the returned users, and
                        // onActivityResult closes this screen. An already registered account sets
                        // result 1 with the number from bind_phone_edit_phone but leaves the
                        // screen open.
                        Constants.loginMsg = bind_result;
                        if (!ifPhoneRegister) {

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("mySignUpUsers", (Serializable) bind_result.getUser_array());
                            ShowDoTools.showTextToast(getContext(), bind_result.getMessage());
                            Intent intent = new Intent(MyPersonInfoBindPhoneActivity.this,
                                    MyFollowInterestActivity.class);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 1);
                        } else {
                            // 注册过小窝账号的
                            Intent intent = new Intent();
                            intent.putExtra("phone", bind_phone_edit_phone
                                    .getText().toString().trim());
                            setResult(1, intent);
                        }
                        break;

                    case 2://手机号存在
                        ShowDoTools.showTextToast(getContext(), bind_result.getMessage());
                        break;
                    default:
                        // Any other code returns result 2 and closes the screen. The toast is
                        // still shown using this activity as its context.
                        setResult(2);
                        finish();
                        ShowDoTools.showTextToast(getContext(), bind_result.getMessage());
                        break;
                }

                break;
            case "USER_BIND_PHONE_NUMBER_4":
                // 绑定手机号,最后一步  成功后立即退出当前页面    失败，当前页面进行提示
                ReturnMsgModel result = FastJsonUtil.getBean(data, ReturnMsgModel.class);
                switch (result.getCode()) {
                    case 0:
                        Intent intent = new Intent();
                        String phone_number = bind_phone_text_phone.getText().toString().trim();
                        // Fills the login record's phone only when it is null or empty, so an
                        // existing number is not overwritten. The caller receives the number in
                        // the "phone" extra with result 1.
                        if (Constants.loginMsg != null && (Constants.loginMsg.getPhone_number() == null || Constants.loginMsg.getPhone_number().equals(""))) {
                            Constants.loginMsg.setPhone_number(phone_number);
                        }
                        intent.putExtra("phone", phone_number);
                        setResult(1, intent);
                        ShowDoTools.showTextToast(MyPersonInfoBindPhoneActivity.this, "绑定成功");
                        finish();
                        break;
                    case 2:
                        // The number is already taken, so a dialog is shown, then result 3 is set
                        // and the screen finishes straight away.
                        new CustomAlertDialog(getContext())
                                .builder()
                                .setTitle("绑定失败")
                                .setMsg(getString(R.string.phone_exist))
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();
                        setResult(3);
                        finish();
                        break;
                    case 5:
                        // Code 5, like any other code, leaves the screen open and shows the server
                        // message so the user can try again.
                        ShowDoTools.showTextToast(MyPersonInfoBindPhoneActivity.this, result.getMessage());
                        break;
                    default:
                        ShowDoTools.showTextToast(MyPersonInfoBindPhoneActivity.this, result.getMessage());
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1, started from successData, is handled. The interest screen's result 1
        // becomes result 1 with the number, 2 becomes 2, and any other code keeps the earlier
        // result; this screen finishes in each case.
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case 1://兴趣选择成功
                        Intent intent = new Intent();
                        intent.putExtra("phone", bind_phone_text_phone.getText().toString().trim());
                        setResult(1, intent);
                        break;
                    case 2:
                        setResult(2);
                        break;
                }
                finish();
                break;
        }
    }

    private Context getContext() {
        return MyPersonInfoBindPhoneActivity.this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true without calling super consumes the back key, so the hardware back button
        // does not close the screen; the header back button does, through clickBack. All other
        // keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        return false;
    }
}
