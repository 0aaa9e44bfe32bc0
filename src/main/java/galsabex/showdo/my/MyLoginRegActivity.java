/*
 * Handles every way into an account: phone and password, registration through MyRegisterFragment,
 * password reset by SMS code, and WeChat, QQ and Weibo authorisation. Results come in on three
 * channels: handler for the older HTTP helpers and the third-party SDK listeners, pwdHandler for
 * the reset reply, and successData for presenter requests tagged by name. Third-party flows fill
 * third_id, third_name, third_avatar and bind_type step by step and end in thirdLogin. Its reply
 * either logs the user in, or saves the third-party data and opens phone binding as request 30.
 * back() steps from register step 2 to step 1, from register or reset to login, and from login out
 * of the screen.
 */
package galsabex.showdo.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import java.util.HashMap;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.InterfaceConstants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.ShowDoSharedpreferences;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.FastJsonUtil;
import galsabex.showdo.common.tool.ShowCountDownTimer;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelper2_5;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.my.bean.MyLoginMsg;
import galsabex.showdo.my.bean.MyRegisterMsg;
import galsabex.showdo.my.fragments.MyRegisterFragment;
import galsabex.showdo.my.person_info_center.MyPersonInfoAreaBindPhoneActivity;
import galsabex.showdo.w_qq.LoginUiListener;
import galsabex.showdo.w_qq.QQConstants;
import galsabex.showdo.w_qq.QQLogin;
import galsabex.showdo.w_qq.UserInfoListener;
import galsabex.showdo.weibo.AuthListener;
import galsabex.showdo.weibo.WeiBoUserModel;
import galsabex.showdo.weibo.WeiboConstants;
import galsabex.showdo.wxapi.WxModel;
import galsabex.showdo.wxapi.WxUserInfo;

/**
 * 登录注册：手机号+密码登录、注册（MyRegisterFragment 两步）、找回密码、微信/QQ/微博第三方登录。
 * 登录成功后写入 Constants.loginMsg 和登录缓存（user_login_type：-1 账号密码，其他为第三方类型
 * 0 微信 1 微博 2 QQ），设置推送别名，以结果码 1 返回调用方。
 */
public class MyLoginRegActivity extends ShowBaseActivity implements View.OnClickListener {

    /** 第三方类型，与 user/third_login 的 bind_type 一致 */
    private static final int TYPE_WECHAT = 0;
    private static final int TYPE_WEIBO = 1;
    private static final int TYPE_QQ = 2;

    /**
     * Alias of this, used inside the anonymous handlers and listeners.
     */
    private MyLoginRegActivity context;
    private TextView head_name;
    private View my_login_layout;
    private View my_forget_layout;
    private View my_login_reg_content;
    private EditText my_login_phonenum;
    private EditText my_login_password;
    private EditText my_forget_phonenum;
    private EditText my_forget_code;
    private EditText my_forget_password;
    private TextView my_forget_get_code;

    private MyRegisterFragment registerFragment;
    /**
     * Created in onCreate with a 60000 ms span and 1000 ms steps on the get-code button. It is
     * started when a code is requested and cancelled in onDestroy.
     */
    private ShowCountDownTimer timer;

    private Tencent mTencent;
    private LoginUiListener loginUiListener;
    private SsoHandler mSsoHandler;
    private IWXAPI api;

    //账号密码登录时的账号与密码
    private String account;
    private String password;
    //第三方登录信息
    private int bind_type;
    /**
     * Filled by the SDK callbacks in handler. These values are kept until loginSuccess or the
     * bind-phone path saves them to preferences.
     */
    private String third_id;
    private String third_name;
    private String third_avatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_login_reg);
        context = this;
        head_name = (TextView) findViewById(R.id.head_name);
        my_login_layout = findViewById(R.id.my_login_layout);
        my_forget_layout = findViewById(R.id.my_forget_layout);
        my_login_reg_content = findViewById(R.id.my_login_reg_content);
        my_login_phonenum = (EditText) findViewById(R.id.my_login_phonenum);
        my_login_password = (EditText) findViewById(R.id.my_login_password);
        my_forget_phonenum = (EditText) findViewById(R.id.my_forget_phonenum);
        my_forget_code = (EditText) findViewById(R.id.my_forget_code);
        my_forget_password = (EditText) findViewById(R.id.my_forget_password);
        my_forget_get_code = (TextView) findViewById(R.id.my_forget_get_code);
        int[] ids = {R.id.head_common_back, R.id.my_login_submit, R.id.my_login_forget, R.id.my_login_register,
                R.id.my_login_wechat, R.id.my_login_qq, R.id.my_login_weibo, R.id.my_forget_get_code, R.id.my_forget_submit};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        //上次登录的手机号
        my_login_phonenum.setText(ShowDoApplication.getPreferences().getStringValue("user_name", ""));
        // Shows the phone number used for the last password login, which loginSuccess saves under
        // user_name.
        timer = new ShowCountDownTimer(60000, 1000, my_forget_get_code, "获取验证码");
        initThird();
    }

    /**
     * 第三方登录：微博 SSO、QQ、微信
     */
    private void initThird() {
        // The Weibo SsoHandler gets its authorisation result only through the forwarding in
        // onActivityResult.
        mSsoHandler = new SsoHandler(this, new AuthInfo(context, WeiboConstants.APP_KEY, WeiboConstants.REDIRECT_URL, WeiboConstants.SCOPE));
        mTencent = Tencent.createInstance(QQConstants.APP_ID, context.getApplicationContext());
        api = ShowDoApplication.getInstance().getWxApi();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_common_back:
                back();
                break;
            case R.id.my_login_submit:
                login();
                break;
            case R.id.my_login_forget:
                showForget();
                break;
            case R.id.my_login_register:
                showRegister();
                break;
            case R.id.my_login_wechat:
                bind_type = TYPE_WECHAT;
                wechatLogin();
                break;
            case R.id.my_login_qq:
                bind_type = TYPE_QQ;
                // A new listener is made on each tap and kept in a field, because
                // onActivityResult's default branch hands the QQ result to it.
                loginUiListener = new LoginUiListener(context, handler);
                mTencent.login(context, "all", loginUiListener);
                break;
            case R.id.my_login_weibo:
                bind_type = TYPE_WEIBO;
                mSsoHandler.authorize(new AuthListener(context, handler));
                break;
            case R.id.my_forget_get_code:
                forgetGetCode();
                break;
            case R.id.my_forget_submit:
                forgetSubmit();
                break;
        }
    }

    /**
     * 账号密码登录
     */
    private void login() {
        // The trimmed values are kept in fields because loginSuccess saves them to preferences
        // once the reply arrives. An empty field shakes and stops here without sending anything.
        account = my_login_phonenum.getText().toString().trim();
        password = my_login_password.getText().toString().trim();
        if (account.isEmpty()) {
            my_login_phonenum.startAnimation(ShowDoTools.getShakeAnim(context));
            ShowDoTools.showTextToast(context, "手机号不能为空");
        } else if (password.isEmpty()) {
            my_login_password.startAnimation(ShowDoTools.getShakeAnim(context));
            ShowDoTools.showTextToast(context, "密码不能为空");
        } else {
            ShowDoTools.showProgressDialog(context, "登录中...");
            // The reply is handled as what 0 in handler.
            ShowHttpHelper.getInstance().userSignIn(context, handler, account, password);
        }
    }

    /**
     * 注册成功后用注册的手机号和密码登录
     */
    public void signUp(String phonenum, String area, String code, String pwd, String nick_name) {
        // The new credentials are stored so that the automatic sign-in after a successful
        // USER_SIGN_UP reply, and loginSuccess after it, use them.
        account = phonenum;
        password = pwd;
        Map<String, Object> params = new HashMap<>();
        params.put("phone_number", phonenum);
        params.put("area", area);
        params.put("code", code);
        params.put("password", pwd);
        params.put("nick_name", nick_name);
        String activity_id = getIntent().getStringExtra("activity_id");
        // activity_id is only sent when the caller passed a non-empty one.
        if (activity_id != null && !"".equals(activity_id)) {
            params.put("activity_id", activity_id);
        }
        ShowDoTools.showProgressDialog(context, "注册中...");
        // The tag USER_SIGN_UP routes the reply to the first case of successData.
        mPresenter.startRequest(getParamMap("2.0.0", InterfaceConstants.USER_SIGN_UP, params), ERetrofitType.POST, "USER_SIGN_UP");
    }

    /**
     * 微信登录授权码获取，授权结果由 WXEntryActivity 写入 Constants.wx_code，在 onResume 里继续
     */
    private void wechatLogin() {
        // A supported API level of 0 or less is treated as WeChat not being installed, and no
        // request is sent.
        if (api.getWXAppSupportAPI() <= 0) {
            ShowDoTools.showTextToast(context, "您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_showdo";
        // The result does not come back to this method. onResume continues the flow once
        // Constants.wx_flag is set.
        api.sendReq(req);
    }

    /**
     * 第三方登录，结果 what = 20
     */
    private void thirdLogin() {
        ShowDoTools.showProgressDialogCanCancel(context, "登录中...");
        // The last argument, 20, is the what code the reply carries in handler.
        ShowHttpHelper2_5.getInstance().third_login_2_5(handler, third_id, bind_type, third_name, third_avatar, 20);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the request, so a later resume does not exchange the same
        // code again. The reply comes back as what 6, which then requests the profile as what 7.
        if (Constants.wx_flag) {
            Constants.wx_flag = false;
            ShowHttpHelper2_5.getInstance().get_wechat_access_token(context, handler, "YOUR_WECHAT_APP_ID",
                    "YOUR_WECHAT_APP_SECRET", Constants.wx_code, "authorization_code", 6);
        }
    }

    /**
     * 登录成功：保存登录信息和登录方式（-1 账号密码，否则第三方类型），设置推送别名，返回结果码 1
     */
    public void loginSuccess(MyLoginMsg result, int login_type) {
        // The dialog is closed and the global login is set before the preferences are written.
        // login_type -1 saves the phone number and password, and the phone number prefills the
        // login field next time. Any other type saves the third-party id, name and avatar. Result
        // code 1 tells the caller the login succeeded.
        ShowDoTools.dismissprogressDialog();
        Constants.loginMsg = result;
        ShowDoSharedpreferences preferences = ShowDoApplication.getPreferences();
        preferences.saveInt("user_login_type", login_type);
        if (login_type == -1) {
            preferences.saveString("user_name", account);
            preferences.saveString("password", password);
        } else {
            saveThird(preferences);
        }
        ShowDoApplication.getInstance().setAlias(result.getUser_id());
        Log.i("app_log", "登录成功 user_id=" + result.getUser_id());
        ShowDoTools.showTextToast(context, "登录成功");
        setResult(1);
        finish();
    }

    private void saveThird(ShowDoSharedpreferences preferences) {
        preferences.saveString("user_bind_id", third_id);
        preferences.saveString("user_bind_name", third_name);
        preferences.saveString("user_bind_avatar", third_avatar);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://账号密码登录
                    MyLoginMsg result = FastJsonUtil.getBean(msg.obj.toString(), MyLoginMsg.class);
                    // A null parse result or a non-zero code closes the dialog and shows the
                    // decoded message, or an empty toast when nothing was parsed.
                    if (result != null && result.getCode() == 0) {
                        loginSuccess(result, -1);
                    } else {
                        ShowDoTools.dismissprogressDialog();
                        ShowDoTools.showTextToast(context, result == null ? "" : ShowDoTools.decode(result.getMessage()));
                    }
                    break;
                case 4://QQ 授权成功，获取 QQ 用户信息
                    // The parcel carries the openid, token and expiry. The openid becomes
                    // third_id, and the token is given to mTencent so that UserInfo can fetch the
                    // profile, which returns as what 5.
                    QQLogin qqLogin = msg.getData().getParcelable("qqLogin");
                    if (qqLogin != null) {
                        third_id = qqLogin.getOpenid();
                        mTencent.setOpenId(qqLogin.getOpenid());
                        mTencent.setAccessToken(qqLogin.getAccess_token(), qqLogin.getExpires_in());
                        new UserInfo(context, mTencent.getQQToken()).getUserInfo(new UserInfoListener(handler));
                    }
                    break;
                case 5://QQ 用户信息
                    Bundle bundle = msg.getData();
                    third_name = bundle.getString("nick_name");
                    third_avatar = bundle.getString("avatar");
                    // bind_type is set again here, and in cases 7 and 8, so it matches the
                    // provider whose data just arrived even if another button was tapped in the
                    // meantime.
                    bind_type = TYPE_QQ;
                    thirdLogin();
                    break;
                case 6://微信 access_token 和 openid
                    WxModel wxModel = FastJsonUtil.getBean(msg.obj.toString(), WxModel.class);
                    // The token reply is only used to request the WeChat profile, which returns as
                    // what 7.
                    ShowHttpHelper2_5.getInstance().get_wechat_userinfo(context, handler, wxModel.getAccess_token(), wxModel.getOpenid(), 7);
                    break;
                case 7://微信用户信息
                    WxUserInfo userInfo = FastJsonUtil.getBean(msg.obj.toString(), WxUserInfo.class);
                    // WeChat logins use the unionid, not the openid, as third_id.
                    third_id = userInfo.getUnionid();
                    third_name = userInfo.getNickname();
                    third_avatar = userInfo.getHeadimgurl();
                    bind_type = TYPE_WECHAT;
                    thirdLogin();
                    break;
                case 8://微博用户信息
                    WeiBoUserModel model = FastJsonUtil.getBean(msg.obj.toString(), WeiBoUserModel.class);
                    third_id = model.getId();
                    third_name = model.getName();
                    third_avatar = model.getProfile_image_url();
                    bind_type = TYPE_WEIBO;
                    thirdLogin();
                    break;
                case 20://第三方登录
                    ShowDoTools.dismissprogressDialog();
                    MyLoginMsg third_result = FastJsonUtil.getBean(msg.obj.toString(), MyLoginMsg.class);
                    // Codes 0 and 1 both count as a login. Code 3 saves the login type and
                    // third-party data first, so the bind-phone screen and the request-30 result
                    // can use them. Any other code shows the decoded message.
                    switch (third_result.getCode()) {
                        case 0:
                        case 1:
                            loginSuccess(third_result, bind_type);
                            break;
                        case 3://第三方账号还未注册，绑定手机号注册
                            ShowDoSharedpreferences preferences = ShowDoApplication.getPreferences();
                            preferences.saveInt("user_login_type", bind_type);
                            saveThird(preferences);
                            Intent intent = new Intent(context, MyPersonInfoAreaBindPhoneActivity.class);
                            intent.putExtra("flag", 1);
                            // Request 30 is handled in onActivityResult, where success needs
                            // result code 1 and a login set by the bind-phone screen.
                            startActivityForResult(intent, 30);
                            break;
                        default:
                            ShowDoTools.showTextToast(context, ShowDoTools.decode(third_result.getMessage()));
                            break;
                    }
                    break;
                case 100:
                    ShowDoTools.dismissprogressDialog();
                    ShowDoTools.showTextToast(context, msg.obj.toString());
                    break;
            }
        }
    };

    /**
     * 找回密码：获取验证码
     */
    private void forgetGetCode() {
        String phonenum = my_forget_phonenum.getText().toString().trim();
        // The phone format is checked before any code is requested.
        if (!ShowDoTools.isTelTrue(phonenum)) {
            ShowDoTools.showTextToast(context, "手机号码格式不正确，请确认后重新输入");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phonenum);
        mPresenter.startRequest(getParamMap("2.0.0", InterfaceConstants.REGISTED_SEND, params), ERetrofitType.POST, "REGISTED_SEND");
        // The countdown starts at once without waiting for the reply. A failing REGISTED_SEND
        // reply cancels it and resets the button.
        timer.start();
    }

    /**
     * 找回密码：先校验验证码，通过后提交新密码
     */
    private void forgetSubmit() {
        String phonenum = my_forget_phonenum.getText().toString().trim();
        String code = my_forget_code.getText().toString().trim();
        String pwd = my_forget_password.getText().toString().trim();
        // Checks in order: phone format, a non-empty code, then a password of at least 6
        // characters after trimming. The password is not sent yet: SMS_CHECK verifies the code
        // first, and only a successful check in successData sends the new password through getPwd.
        if (!ShowDoTools.isTelTrue(phonenum)) {
            ShowDoTools.showTextToast(context, "手机号码格式不正确，请确认后重新输入");
        } else if (code.isEmpty()) {
            ShowDoTools.showTextToast(context, "请输入验证码");
        } else if (pwd.length() < 6) {
            ShowDoTools.showTextToast(context, "密码长度不能为空且长度不能少于6位");
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("mobile", phonenum);
            params.put("code", code);
            mPresenter.startRequest(getParamMap("2.0.0", InterfaceConstants.CHECK, params), ERetrofitType.POST, "SMS_CHECK");
        }
    }

    /**
     * A separate handler, so the reset reply's what 0 is not taken for the login reply's what 0 on
     * handler.
     */
    private Handler pwdHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The dialog is closed for every message, before the switch.
            ShowDoTools.dismissprogressDialog();
            switch (msg.what) {
                case 0://找回密码
                    ReturnMsgModel result = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    if (result.getCode() == 0) {
                        ShowDoTools.showTextToast(context, "密码已重置，请重新登录");
                        // Copies the reset phone number into the login form and clears the
                        // password before switching to the login layout.
                        my_login_phonenum.setText(my_forget_phonenum.getText().toString().trim());
                        my_login_password.setText("");
                        showLogin();
                    } else {
                        ShowDoTools.showTextToast(context, result.getMessage());
                    }
                    break;
                case 100:
                    ShowDoTools.showTextToast(context, msg.obj.toString());
                    break;
            }
        }
    };

    @Override
    public void successData(String data, Object tag) {
        super.successData(data, tag);
        // The tag is always one of the strings passed to startRequest in this class, which is why
        // the cast to String holds.
        switch ((String) tag) {
            case "USER_SIGN_UP":
                MyRegisterMsg register = ShowParser.getInstance().parseRegister(data);
                if (register.getCode() == 0) {
                    ShowDoTools.showTextToast(context, "注册成功");
                    // After registering, the stored account and password go through the normal
                    // sign-in, so success ends in loginSuccess with type -1.
                    ShowHttpHelper.getInstance().userSignIn(context, handler, account, password);
                } else {
                    ShowDoTools.dismissprogressDialog();
                    ShowDoTools.showTextToast(context, register.getMsg());
                }
                break;
            case "REGISTED_SEND":
                ReturnMsgModel send = ShowParser.getInstance().getReturnMsg(data);
                if (send.getCode() == 0) {
                    ShowDoTools.showTextToast(context, "已将验证短信发送到手机");
                } else {
                    timer.cancel();
                    // CountDownTimer.cancel does not call onFinish, so it is called directly to
                    // restore the button at once.
                    timer.onFinish();
                    ShowDoTools.showTextToast(context, send.getMessage());
                }
                break;
            case "SMS_CHECK":
                ReturnMsgModel check = ShowParser.getInstance().getReturnMsg(data);
                if (check.getCode() == 0) {
                    // The fields are read again at this point, so any edits made while the check
                    // was pending are what gets sent.
                    ShowHttpHelper.getInstance().getPwd(context, pwdHandler, my_forget_phonenum.getText().toString().trim(),
                            my_forget_password.getText().toString().trim());
                } else {
                    ShowDoTools.showTextToast(context, check.getMessage());
                }
                break;
        }
    }

    private void showLogin() {
        head_name.setText("登录");
        my_login_layout.setVisibility(View.VISIBLE);
        my_forget_layout.setVisibility(View.GONE);
        my_login_reg_content.setVisibility(View.GONE);
    }

    private void showForget() {
        head_name.setText("找回密码");
        // Only shows the reset layout and prefills its phone from the login field. back() looks at
        // it after the register container.
        my_forget_phonenum.setText(my_login_phonenum.getText().toString().trim());
        my_forget_layout.setVisibility(View.VISIBLE);
    }

    private void showRegister() {
        head_name.setText("注册");
        // Looks first for a fragment already in the container, such as one the system restored,
        // and creates and adds one only when none exists, so repeated taps do not stack fragments.
        if (registerFragment == null) {
            registerFragment = (MyRegisterFragment) getSupportFragmentManager().findFragmentById(R.id.my_login_reg_content);
        }
        if (registerFragment == null) {
            registerFragment = new MyRegisterFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.my_login_reg_content, registerFragment).commit();
        }
        my_login_reg_content.setVisibility(View.VISIBLE);
    }

    /**
     * 返回：注册第二步回到第一步，注册/找回密码回到登录，登录页关闭
     */
    private void back() {
        // The register container is checked first, then the reset layout. When register step 2 is
        // visible, back returns to step 1 instead of leaving registration.
        if (my_login_reg_content.getVisibility() == View.VISIBLE) {
            if (registerFragment.getChildFragmentManager().findFragmentByTag("RegisterStep2") != null
                    && registerFragment.getChildFragmentManager().findFragmentByTag("RegisterStep2").isVisible()) {
                registerFragment.toStep1();
            } else {
                showLogin();
            }
        } else if (my_forget_layout.getVisibility() == View.VISIBLE) {
            showLogin();
        } else {
            finish();
            // Only the login layout leaves the screen, with a slide transition.
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key uses the same back() steps. Returning true stops the default
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 20://国家和地区
                // Result 0 with extras carries the region name and code chosen in
                // MobileAttributionActivity. They are passed on only when registerFragment exists
                // to receive them.
                if (resultCode == 0 && data != null && data.getExtras() != null && registerFragment != null) {
                    registerFragment.callValue(data.getStringExtra("name"), data.getStringExtra("code"));
                }
                break;
            case 30://第三方账号绑定手机号注册
                // Binding counts as done only when result 1 comes back and a login has been set.
                // loginSuccess then saves with the stored bind_type. Otherwise the saved bind id
                // is overwritten with an empty string.
                if (resultCode == 1 && Constants.loginMsg != null) {
                    loginSuccess(Constants.loginMsg, bind_type);
                } else {
                    ShowDoApplication.getPreferences().saveString("user_bind_id", "");
                }
                break;
            case 32973://微博授权
                // Passes the result on to the SsoHandler that started the Weibo authorisation.
                mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
                break;
            default:
                // Every other request code goes to the Tencent SDK together with the QQ listener.
                Tencent.onActivityResultData(requestCode, resultCode, data, loginUiListener);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown and drops the messages pending on handler, so none of them run after
        // the activity is gone.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
