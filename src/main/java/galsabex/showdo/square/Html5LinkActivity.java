/*
 * Shows a web page in a BridgeWebView and lets the page's JavaScript call back into the app.
 * onCreate reads the extras, wires the title bar, progress bar and share button, registers the
 * bridge handlers and loads the address last. The share button fills the static Constants forward
 * messages and opens ShareActivity with a ShareMsg built from the current title and address. The
 * back key walks the page history before it closes the screen.
 */
package galsabex.showdo.square;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.Utils;
import galsabex.showdo.normal.NormalDetailActivity_2_8_0;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.share.ForwardCallbackRequestMsg;
import galsabex.showdo.share.ForwardOtherMsg;
import galsabex.showdo.share.ShareActivity;
import galsabex.showdo.share.ShareMsg;

/**
 * 网页：地址在 normal_video_id 里。本站页面（is_outside 为 false）可经桥打开商品和视频详情；
 * 外链只显示页面。带 share_type 打开的（分享页）显示分享按钮。
 */
public class Html5LinkActivity extends ShowBaseActivity {
    private BridgeWebView webView;
    private TextView headName;
    private ProgressBar progressbar;
    private String url;
    /**
     * Read once from the "share_type" extra, 0 when absent; it hides the share button when 0 and
     * becomes the type in both forward messages.
     */
    private int share_type;
    /**
     * Time in milliseconds of the last accepted share tap; it starts at 0, so the first tap is
     * measured against the epoch.
     */
    private long lastClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_webview);
        Intent intent = getIntent();
        url = intent.getStringExtra("normal_video_id");
        share_type = intent.getIntExtra("share_type", 0);
        // Defaults to false, so a caller that leaves out the extra gets the bridge handlers
        // registered.
        boolean is_outside = intent.getBooleanExtra("is_outside", false);
        Log.i("app_log", "Html5Link url=" + url + " linkTag=" + intent.getBooleanExtra("linkTag", false)
                + " intent8=" + intent.getBooleanExtra("intent8", false));
        headName = (TextView) findViewById(R.id.head_name);
        headName.setText("");
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        webView = (BridgeWebView) findViewById(R.id.webView);
        // JavaScript has to be on for the bridge to deliver page calls to the handlers below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is only ever hidden here and never shown again, so later navigations
                // inside the view show no progress.
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The header shows the page title after Utils.jiequStr with 15, and this same text
                // later becomes the share title and detail.
                headName.setText(Utils.jiequStr(title, 15));
            }
        });
        findViewById(R.id.head_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View share = findViewById(R.id.share_special_img);
        share.setVisibility(share_type == 0 ? View.GONE : View.VISIBLE);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        // Handlers are registered only when is_outside is false, so an outside page cannot open
        // product or video detail screens through the bridge.
        if (!is_outside) {
            webView.registerHandler("product_id", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    // A null or empty id is ignored, and neither handler ever calls the callback
                    // function.
                    if (!TextUtils.isEmpty(data)) {
                        Intent intent = new Intent(Html5LinkActivity.this, ProductDetailNewActivity.class);
                        intent.putExtra("product_id", data);
                        startActivity(intent);
                    }
                }
            });
            webView.registerHandler("normal_video_id", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    if (!TextUtils.isEmpty(data)) {
                        Intent intent = new Intent(Html5LinkActivity.this, NormalDetailActivity_2_8_0.class);
                        intent.putExtra("normal_video_id", data);
                        startActivity(intent);
                    }
                }
            });
        }
        // With a missing or empty address nothing is loaded and the view stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private void share() {
        // Taps closer together than Constants.button_jiange milliseconds are dropped; with an
        // interval of 1000, a second tap 400 ms after an accepted one does nothing.
        if (System.currentTimeMillis() - lastClick > Constants.button_jiange) {
            // Replaces the static forward messages before ShareActivity starts, with an empty id
            // and item id, spike "0", and share_type as the type.
            Constants.forwardOtherMsg = new ForwardOtherMsg();
            Constants.forwardOtherMsg.setType(share_type);
            Constants.forwardOtherMsg.setId("");
            Constants.forwardOtherMsg.setSpike("0");
            Constants.forwardCallbackRequestMsg = new ForwardCallbackRequestMsg();
            Constants.forwardCallbackRequestMsg.setItem_id("");
            Constants.forwardCallbackRequestMsg.setItem_type(String.valueOf(share_type));
            ShareMsg shareMsg = new ShareMsg();
            // Title and detail are both the header text, which stays empty until the page reports
            // a title.
            shareMsg.setShare_title(headName.getText().toString());
            shareMsg.setShare_detail(headName.getText().toString());
            shareMsg.setShare_url(url);
            Intent intent = new Intent(this, ShareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("shareMsg", shareMsg);
            intent.putExtras(bundle);
            startActivity(intent);
            // The time is stamped only after a share starts, so dropped taps do not push the next
            // allowed tap later.
            lastClick = System.currentTimeMillis();
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web history first, and only with no history left does it close
        // the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
