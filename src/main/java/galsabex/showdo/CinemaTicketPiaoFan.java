/*
 * Hosts a JS-bridge web page for buying cinema tickets and links its calls to native login,
 * comment pages and in-app payment. onCreate injects the views and calls initWebView, which builds
 * a signed start URL from the stored login, sets up caching, loads the page and registers the
 * bridge handlers. payFromWeb checks an MD5 signature, stores prices in PayConstants and asks
 * ShowHttpHelper for a unified order. The reply comes back to handler as message 70, and on code 0
 * sendPayReq turns it into a signed PayReq. Back presses walk the web history before the screen
 * closes.
 */
package galsabex.showdo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.friend.util.MD5;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.pay.bean.WeChatMsg;
import galsabex.showdo.pay.common.PayConstants;

public class CinemaTicketPiaoFan extends Activity {
    @InjectView(R.id.webView)
    BridgeWebView webView;
    @InjectView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Holds the last parsed unified-order reply; only handler sets it, on message 70.
     */
    private WeChatMsg WXResult;
    /**
     * url is the start address that refresh() reuses; after_login_url keeps the address the page
     * asked to open through loginFromWeb.
     */
    private String url = "", jsonstr = "", after_login_url = "";
    private int flag = 0;
    private int payWay = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cinema_ticket);
        // Must run after setContentView so the ids resolve, and before initWebView, which uses
        // webView and progressbar.
        ButterKnife.inject(this);
        initWebView();
    }

    private void initWebView() {
        this.url = Constants.PIAOFAN_ORDER;
        if (Constants.loginMsg != null) {
            // The sign input is the literal mobile, the phone number, the literal movieiduid, the
            // user id and a fixed suffix, joined and hashed. The parameters are appended straight
            // after PIAOFAN_ORDER, so that address must already end with a query separator.
            // Without a login, the bare address is loaded.
            String sign = "mobile" + Constants.loginMsg.getPhone_number()
                    + "movieiduid"
                    + Constants.loginMsg.getUser_id()
                    + "piaofanerdianyian";
            sign = MD5.md5(sign);
            this.url = url + "uid=" + Constants.loginMsg.getUser_id() + "&mobile=" + Constants.loginMsg.getPhone_number() + "&movieid=" + "" + "&sign=" + sign + "&type=" + 2;
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        //开启DOM storage API 功能
        webView.getSettings().setDomStorageEnabled(true);
        //开启application Cache功能
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        // The application cache is capped at 8 * 1024 * 1024 = 8388608 bytes and kept in the app's
        // own cache directory.
        String appCacheDir = this.getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCacheDir);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        // DefaultHandler takes bridge calls that are sent without a handler name.
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is only ever hidden, never shown again, so later loads such as refresh()
                // show no progress.
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);//加载完网页进度条消失
                }
            }
            // The two- and three-argument forms both forward to the one-argument form below.
            public void openFileChooser( ValueCallback<Uri> uploadMsg, String
                    acceptType ) {
                openFileChooser(uploadMsg);
            }
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String
                    acceptType, String capture){
                openFileChooser(uploadMsg);
            }
            public void openFileChooser(ValueCallback<Uri> uploadMsg){

            }
        });
        webView.loadUrl(url);
        webView.registerHandler("loginFromWeb", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // If the user is logged in, the URL is opened at once. If not, the login screen is
                // started with request code 44 and the URL stays in after_login_url.
                after_login_url = data;
                if (Constants.loginMsg == null){
                    Intent intent = new Intent(CinemaTicketPiaoFan.this,MyLoginRegActivity.class);
                    startActivityForResult(intent, 44);
                }else {
                    webView.loadUrl(after_login_url);
                }

            }
        });
        webView.registerHandler("commentFromWeb", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // data is passed on as the url extra, so the comment page opens in its own
                // activity instead of this web view.
                Intent intent = new Intent(CinemaTicketPiaoFan.this,CinemaTicketPiaoFanThirdActivity.class);
                intent.putExtra("url",data);
                startActivity(intent);
            }
        });
        webView.registerHandler("payFromWeb", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // data must be a JSON object with price, sign, order_id, piaofan_orderid and
                // trade_id. A missing or non-numeric price makes Float.parseFloat throw.
                JSONObject jsonObject = JSON.parseObject(data);
                String price = jsonObject.getString("price");
                float price_d = Float.parseFloat(price);
                price = Utils.keep_str_2(price);
                DecimalFormat df = new DecimalFormat("#.##");
                String t_price = df.format(price_d);
                String sign = jsonObject.getString("sign");
                String piaofan_source = jsonObject.getString("order_id");
                String piaofan_orderid = jsonObject.getString("piaofan_orderid");
                // The order id is saved before the signature check, so it is overwritten even when
                // the check fails.
                Constants.PIAOFAN_ORDERID = piaofan_orderid;
                String trade_id = jsonObject.getString("trade_id");
                // The expected sign is the MD5 of the price string from Utils.keep_str_2, the user
                // id and Constants.miyao, joined with no separators. A missing or different sign
                // makes the handler return without any message.
                String s = price + Constants.loginMsg.getUser_id() +Constants.miyao;
                String sign2 = MD5.md5(s);
                if (sign != null && sign.equals(sign2)){//处理加密字符串
                    // The product price and the total price both get the price, and the delivery
                    // price is fixed at 0.00.
                    PayConstants.total_price = price;
                    PayConstants.kuaidi_price  = "0.00";
                    PayConstants.product_price = price;
                    // Payment goes ahead only when the installed app reports an API level at least
                    // this constant. Otherwise a toast is shown.
                    boolean isPaySupported = ShowDoApplication.getInstance().getWxApi().getWXAppSupportAPI()
                            >= 570425345;
                    if (isPaySupported) {

                        // The reply to this request is delivered to the handler field, which
                        // treats message 70 as the unified-order result.
                        ShowHttpHelper.getInstance().unifiedorder(CinemaTicketPiaoFan.this, handler,trade_id);
                        Log.i("订单号",trade_id);
                    }else {
                        payWay = 100;
                        ShowDoTools.showTextToast(CinemaTicketPiaoFan.this, "微信未安装或者版本不支持");
                    }
                }
            }
        });
        webView.registerHandler("goBack", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Only the exact string goBack closes the screen; any other data is ignored.
                if ("goBack".equals(data)){
                    finish();
                }
            }
        });


        webView.setVisibility(View.VISIBLE);
    }
    /**
     * The Handler is created during field setup, so it uses that thread's looper. Only message 70
     * is handled: code 0 sets PIAODAN_PAY_FLAG and starts payment, code 2 shows the server
     * message, and other codes are ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch(msg.what){
                case 70:
                    WXResult = ShowParser.getInstance().unifiedorder(msg.obj.toString());
                    switch (WXResult.getCode()){
                        case 0:
                            Constants.PIAODAN_PAY_FLAG = true;
                            sendPayReq(WXResult);

                            break;
                        case 2:
                            ShowDoTools.showTextToast(CinemaTicketPiaoFan.this,WXResult.getMessage());
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Fills the request from the reply's merchant id and prepay id, signs it, registers the app id
     * and sends it. The activity finishes only when sendReq returns true; otherwise the page stays
     * open.
     */
    private void sendPayReq(WeChatMsg result) {
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = result.getMch_id();
        req.prepayId = result.getPrepay_id();  //微信返回的支付交易会话ID
        req.nonceStr = genNonceStr();
        req.timeStamp = String.valueOf(genTimeStamp());
        req.packageValue = "prepay_id=" + result.getPrepay_id();
        // genAppSign joins these in list order, so the order here is the order that gets signed;
        // it is alphabetical by key.
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", req.appId));
        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
        req.sign = genAppSign(signParams);
        ShowDoApplication.getInstance().getWxApi().registerApp("YOUR_WECHAT_APP_ID");
        boolean result_wx = ShowDoApplication.getInstance().getWxApi().sendReq(req); // 把参数填到PayReq里面来向微信的服务器发送请求，如果调用成功，会返回true
        if (result_wx){
            finish();
        }

    }
    /**
     * Joins the params as name=value& in list order, appends key= and the API key, then MD5-hashes
     * the bytes and upper-cases the hex. For example, params a=1 and b=2 give a=1&b=2&key=
     * followed by the key.
     */
    private String genAppSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        for (int i=0; i<params.size();i++){
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WECHAT_API_KEY");
        String appSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        return appSign;
    }
    private long genTimeStamp(){
        // Integer division drops the milliseconds, so 1700000000123 ms becomes 1700000000 seconds.
        return System.currentTimeMillis()/1000;
    }
    /**
     * 生成随机字符串
     * @return String
     */
    private String genNonceStr(){
        Random random = new Random();
        // The nonce is the MD5 digest of the decimal text of a random integer from 0 to 9999.
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }
    @OnClick(R.id.refresh)
    void refresh(){
        // Reloads the signed start URL built in initWebView, not the page that is currently shown.
        webView.loadUrl(url);
    }
    //点击返回上一页面而不是退出应用
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled (repeat count 0). Held-key repeats and all other
        // keys return false and are left unhandled here.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (webView.canGoBack()){
                webView.goBack();
            }else {
                finish();
            }
            return true;
        }
        return false;
    }
}
