/*
 * Hosts a JS-bridge WebView that shows the sign-in page for the logged-in user and reacts to calls
 * from that page. Bridge handlers let the page close this screen, open ShareActivity for a prize,
 * jump to vouchers or ask for a delivery address. The address flow spans three steps that share
 * the prize_id field: getAddress stores it and opens the address list, onActivityResult posts the
 * chosen address with it through the presenter, and successData answers the page through
 * addressCallback. The progress bar is hidden when the page finishes loading and is reused while
 * the address request runs.
 */
package galsabex.showdo.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import java.util.HashMap;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.address.AddressListActivity;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.mvpimp.BaseActivity;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.my.voucher.MyVoucherActivity;
import galsabex.showdo.share.ForwardCallbackRequestMsg;
import galsabex.showdo.share.ForwardOtherMsg;
import galsabex.showdo.share.ShareActivity;
import galsabex.showdo.share.ShareMsg;

public class SignActivity extends BaseActivity<String, Object> {
    /**
     * Built in code rather than injected; prepareContent adds it to mFrameLayout, and every bridge
     * call goes through it.
     */
    BridgeWebView webView;
    private Context context;
    @InjectView(R.id.frame_layout) FrameLayout mFrameLayout;
    @InjectView(R.id.progressbar) ProgressBar  progressbar;
    /**
     * Set by the getAddress handler and read in onActivityResult; the sharePrize handler uses its
     * own local of the same name and leaves this untouched.
     */
    String prize_id = "";
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.inject(this);
        prepareContent();
    }
    private void prepareContent() {
        context = this;
        // Created with the application context and placed in the injected frame layout, so
        // injection must come first.
        webView = new BridgeWebView(getApplicationContext());
        mFrameLayout.addView(webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        //设置应用程序缓存内容的最大值
        webSettings.setAppCacheMaxSize(1024 * 1024);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        //设置在JS中能够打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Messages from the page that name no registered handler go to this default handler.
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Only full progress hides the bar; nothing here shows it again for later page
                // loads.
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                }
            }
            // Replaces the page's alert with a non-cancelable dialog; result.confirm releases the
            // waiting script, and returning true tells the WebView the alert was handled.
            @Override public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder b = new AlertDialog.Builder(SignActivity.this);
                b.setTitle("温馨提示");
                b.setMessage(message);
                b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                b.setCancelable(false);
                b.create().show();
                return true;
            }
            // Both multi-argument variants drop their extra arguments and delegate to the
            // single-argument form.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                openFileChooser(uploadFile);
            }
            public void openFileChooser(ValueCallback<Uri> uploadFile) {

            }
        });
        // Without a stored login the page is never loaded and the view stays blank; the page is
        // opened with the user's auth token in its query.
        if (Constants.loginMsg != null) {
            String load_url = "https://m.signin-portal.example/integral/userSign.html?auth_token=" + Constants.loginMsg.getAuth_token();
            webView.loadUrl(load_url);
        }
        interactive();
    }
    public void interactive() {
        webView.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page must send the exact string goBack as data; any other payload is
                // ignored.
                if ("goBack".equals(data)) {
                    finish();
                }

            }
        });
        webView.registerHandler("sharePrize", new BridgeHandler() {
            @Override public void handler(String data, CallBackFunction function) {
                // An empty payload does nothing; otherwise the JSON is read for prize_id and the
                // relay picture, title and description fields.
                if (data == null || "".equals(data)) {
                    return;
                } else {
                    JSONObject jsonObject = JSON.parseObject(data);
                    String prize_id = jsonObject.getString("prize_id");
                    String relay_pic_32 = jsonObject.getString("relay_pic_32");
                    String relay_title = jsonObject.getString("relay_title");
                    String relay_des = jsonObject.getString("relay_des") + " ";
                    String auth_token = Constants.loginMsg.getAuth_token();
                    // The share link is the prize page with the user's auth token and prize_id as
                    // query parameters.
                    String share_url = "https://m.signin-portal.example/integral/sharetoprize.html?auth_token=" + auth_token + "&prize_id=" + prize_id;

                    // These static Constants fields are shared app-wide; they are replaced here,
                    // with type 5 and empty ids, before ShareActivity starts.
                    Constants.forwardOtherMsg = new ForwardOtherMsg();
                    Constants.forwardOtherMsg.setType(5);
                    Constants.forwardOtherMsg.setId("");
                    Constants.forwardOtherMsg.setSpike("0");

                    Constants.forwardCallbackRequestMsg = new ForwardCallbackRequestMsg();
                    Constants.forwardCallbackRequestMsg.setItem_id("");
                    Constants.forwardCallbackRequestMsg.setItem_type("5");

                    ShareMsg shareMsg = new ShareMsg();
                    shareMsg.setShare_detail(relay_des);
                    shareMsg.setShare_img(relay_pic_32);
                    shareMsg.setShare_title(relay_title);
                    shareMsg.setShare_url(share_url);

                    Intent intent = new Intent(SignActivity.this, ShareActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("shareMsg", shareMsg);
                    intent.putExtras(bundle);
                    SignActivity.this.startActivity(intent);
                }
            }
        });
        webView.registerHandler("toVoucher", new BridgeHandler(){
            // Ignores the payload, opens the voucher list and closes this screen.
            @Override public void handler(String data, CallBackFunction function) {
                Intent intent = new Intent(context, MyVoucherActivity.class);
                startActivity(intent);
                finish();
            }
        });
        webView.registerHandler("getAddress", new BridgeHandler(){
            @Override public void handler(String data, CallBackFunction function) {
                // A missing payload and a missing prize_id both only show a toast; no address
                // screen opens.
                if(data == null || "".equals(data)){
                    ShowDoTools.showTextToast(context, "缺少参数");
                } else {
                    JSONObject jsonObject = JSON.parseObject(data);
                    prize_id = jsonObject.getString("prize_id");
                    if(prize_id == null || "".equals(prize_id)){
                        ShowDoTools.showTextToast(context, "缺少参数");
                    } else {
                        Intent intent = new Intent(context, AddressListActivity.class);
                        // Request code 10 routes the chosen address back to onActivityResult;
                        // order_flag is passed as true.
                        intent.putExtra("order_flag", true);
                        SignActivity.this.startActivityForResult(intent, 10);
                    }
                }
            }
        });
    }
    @Override
    public void successData(String return_json, Object tag) {
        // tag is the String passed to startRequest; only ADDRESS is handled, and other tags are
        // ignored.
        String tag_str = (String) tag;
        switch (tag_str) {
            case "ADDRESS":
                progressbar.setVisibility(View.GONE);
                // An empty response only hides the bar. Otherwise the page's addressCallback runs
                // with empty data and no response callback, and then any server message is shown
                // as a toast.
                if(!TextUtils.isEmpty(return_json)){
                    ReturnMsgModel returnMsgModel = JSON.parseObject(return_json, ReturnMsgModel.class);
                    webView.callHandler("addressCallback", "", null);
                    if(!TextUtils.isEmpty(returnMsgModel.getMessage())){
                        ShowDoTools.showTextToast(context, returnMsgModel.getMessage());
                    }
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void errorData(Object tag) {
        // Hides the bar after the base handling, so a failed address request does not leave it
        // showing.
        super.errorData(tag);
        progressbar.setVisibility(View.GONE);
    }
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 10 with result code 10 from the address list; every other pair
        // is ignored.
        switch (requestCode){
            case 10:
                switch (resultCode){
                    case 10:
                        // Reads address_id from the result extras, so that result must carry them.
                        int address_id = data.getExtras().getInt("address_id");
                        if(Constants.loginMsg != null) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("address_id", address_id);
                            map.put("auth_token", Constants.loginMsg.getAuth_token());
                            map.put("prize_id", prize_id);
                            // getParamMap receives the version string and the integral/address
                            // endpoint; the tag ADDRESS brings the reply back to successData.
                            Map<String, Object> map_1 = getParamMap("2.8.2", "integral/address", map);
                            progressbar.setVisibility(View.VISIBLE);
                            mPresenter.startRequest(map_1, ERetrofitType.POST, "ADDRESS");
                        }
                        break;
                }
                break;
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press steps back through the page history and finishes only when there is
        // none left; held-key repeats and other keys return false without calling the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0){
            if (webView.canGoBack()){
                webView.goBack();
            }
            else {
                finish();
            }
            return true;
        }
        return false;
    }
}
