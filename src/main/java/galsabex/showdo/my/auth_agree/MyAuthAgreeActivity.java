/*
 * Shows the service agreement in a WebView and, when the user taps agree, sends the authentication
 * request for the logged-in user. agree() checks in order: a login must exist, then a phone number
 * must be known either from the "mobile" extra or from the login data. Without a phone number it
 * opens the phone-binding screen with request code 40, and onActivityResult retries agree() with
 * the returned phone. A success reply marks the shared login info as authenticated, sets result 1
 * for the caller and closes the screen.
 */
package galsabex.showdo.my.auth_agree;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.InterfaceConstants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.my.person_info_center.MyPersonInfoAreaBindPhoneActivity;

/**
 * 认证协议：阅读网络交易服务协议，同意后认证（user/auth_first_publish）。
 * 调用方可带 "mobile"（已绑定的手机号）和 "type"（认证类型，钱包提现为 1）；没有绑定手机号时先去绑定。
 */
public class MyAuthAgreeActivity extends ShowBaseActivity implements View.OnClickListener {

    /**
     * Starts as the "mobile" extra and is replaced by the phone number returned from the binding
     * screen.
     */
    private String mobile;
    /**
     * Defaults to 0 when the caller passes no "type" extra, and is sent unchanged as the request's
     * type parameter.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_auth_agree);
        mobile = getIntent().getStringExtra("mobile");
        type = getIntent().getIntExtra("type", 0);
        WebView webView = (WebView) findViewById(R.id.auth_agree_webview);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Constants.NETDEALSERVERLAW_NEW);
        findViewById(R.id.head_common_back).setOnClickListener(this);
        findViewById(R.id.auth_agree_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_common_back:
                finish();
                break;
            case R.id.auth_agree_submit:
                agree();
                break;
        }
    }

    private void agree() {
        // Without a login there is no auth token to send, so the user is sent to log in and
        // nothing is requested.
        if (Constants.loginMsg == null) {
            Utils.loginInfo(this);
            return;
        }
        // Either source of a phone number is enough. The binding screen opens only when both the
        // extra and the login's phone are null or empty.
        if (isEmpty(mobile) && isEmpty(Constants.loginMsg.getPhone_number())) {
            //认证需要先绑定手机号
            ShowDoTools.showTextToast(this, getString(R.string.auth_tishi));
            Intent intent = new Intent(this, MyPersonInfoAreaBindPhoneActivity.class);
            intent.putExtra("flag", 0);
            // Request code 40 is matched in onActivityResult, which resumes agree() after a
            // successful binding.
            startActivityForResult(intent, 40);
            return;
        }
        // Only the auth token and the type are sent. The phone number is needed for the check
        // above but is not part of the request.
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", Constants.loginMsg.getAuth_token());
        params.put("type", type);
        mPresenter.startRequest(getParamMap("2.8.0", InterfaceConstants.AUTH_FIRST_PUBLISH, params), ERetrofitType.POST, "AUTH_FIRST_PUBLISH");
    }

    /**
     * Counts only null or zero-length as empty, so a string of spaces passes as a phone number.
     */
    private static boolean isEmpty(String text) {
        return text == null || "".equals(text);
    }

    @Override
    public void successData(String data, Object tag) {
        super.successData(data, tag);
        if ("AUTH_FIRST_PUBLISH".equals(tag)) {
            ReturnMsgModel result = ShowParser.getInstance().getReturnMsg(data);
            // Code 0 is the only success path. Any other code keeps the screen open and shows the
            // server's message.
            if (result.getCode() == 0) {
                // Updates the static login info in place, so other screens reading
                // Constants.loginMsg see the authenticated flag without a new fetch.
                Constants.loginMsg.setIs_net_transaction_service(1);
                ShowDoTools.showTextToast(this, "认证成功");
                // Result 1 tells the starting screen that authentication succeeded. A back press
                // leaves the default cancelled result.
                setResult(1);
                finish();
            } else {
                ShowDoTools.showTextToast(this, result.getMessage());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //绑定手机号成功后继续认证
        if (requestCode == 40 && resultCode == 1 && data != null) {
            mobile = data.getStringExtra("phone");
            agree();
        }
    }
}
