/*
 * Runs a bank payment inside a WebView. It reads the json_str extra, URL-encodes it as the
 * jsonRequestData form field and POSTs it to InterfaceConstants.CMB_PAY_ADDRESS. Links clicked
 * later load in the same WebView, and the back key steps back through its history before it closes
 * the screen.
 */
package galsabex.showdo.pay.cmb;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URLEncoder;

import galsabex.showdo.R;
import galsabex.showdo.common.InterfaceConstants;
import galsabex.showdo.common.base.BaseUmengActivity;

/**
 * 招行一网通支付页：把调用方签好名的请求（json_str，见 RequestBean）以 jsonRequestData 表单提交到
 * 招行支付地址，在页面内完成支付。
 */
public class CmbWebView extends BaseUmengActivity {

    private WebView cmb_webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cmb_webview);
        cmb_webview = (WebView) findViewById(R.id.cmb_webview);
        findViewById(R.id.cmb_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings settings = cmb_webview.getSettings();
        // Scripts and DOM storage are turned on before postUrl, so the very first page already
        // loads with them.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        cmb_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link is loaded in this view and true is returned, which keeps the whole
                // flow inside the app instead of handing links to an outside browser.
                view.loadUrl(url);
                return true;
            }
        });
        String json_str = getIntent().getStringExtra("json_str");
        Log.i("app_log", "一网通支付请求：" + json_str);
        try {
            // A missing extra posts an empty jsonRequestData rather than the text null; UTF-8 URL
            // encoding keeps characters such as & and = inside the JSON from splitting the form
            // body.
            String postData = "jsonRequestData=" + URLEncoder.encode(json_str == null ? "" : json_str, "UTF-8");
            cmb_webview.postUrl(InterfaceConstants.CMB_PAY_ADDRESS, postData.getBytes("UTF-8"));
        } catch (Exception e) {
            // An encoding failure is only printed, so the WebView stays blank.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history; on the first page it falls through
        // and the activity closes as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && cmb_webview.canGoBack()) {
            cmb_webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
