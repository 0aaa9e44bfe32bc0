/*
 * Picks the title and page address from the flag extra and loads the page in a WebView. Only for
 * flag 8 does it show the agree button, whose reply arrives at the handler on the main thread. A
 * successful reply also changes the shared login record, so other screens see the service as
 * opened without another request.
 */
package galsabex.showdo.shop;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.base.BaseUmengActivity;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowParser;

/**
 * 协议页面。flag 4：注册协议；flag 8：担保交易服务协议，点"同意并开通"开通担保交易，成功后以结果码 5 返回。
 */
public class LawsWebView extends BaseUmengActivity {

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ReturnMsgModel result = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    if (result.getCode() == 0) {
                        // Updates the in-memory Constants.loginMsg, so screens that read it see
                        // the service as enabled without a new login request.
                        Constants.loginMsg.setIs_net_transaction_service(1);
                        setResult(5);
                        finish();
                    } else {
                        ShowDoTools.showTextToast(LawsWebView.this, result.getMessage());
                    }
                    break;
                case 100:
                    // String.valueOf prints "null" for a null object instead of throwing.
                    ShowDoTools.showTextToast(LawsWebView.this, String.valueOf(msg.obj));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laws_webview);
        // Any flag other than 8, including a missing extra, falls to the registration page.
        int flag = getIntent().getIntExtra("flag", 4);
        TextView laws_title = (TextView) findViewById(R.id.laws_title);
        WebView laws_webview = (WebView) findViewById(R.id.laws_webview);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        laws_webview.setWebViewClient(new WebViewClient());
        findViewById(R.id.laws_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        switch (flag) {
            case 8:
                laws_title.setText("担保交易服务协议");
                laws_webview.loadUrl(galsabex.showdo.shop.common.Constants.SecuriedTransaction);
                // The agree button is made visible only here. On the registration page it keeps
                // whatever visibility the layout gives it.
                View laws_agree = findViewById(R.id.laws_agree);
                laws_agree.setVisibility(View.VISIBLE);
                laws_agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The token is read when the button is tapped, so the user must be logged
                        // in at that moment, or reading it from Constants.loginMsg throws.
                        ShowHttpHelper.getInstance().SecuriedTransaction(LawsWebView.this, handler,
                                Constants.loginMsg.getAuth_token());
                    }
                });
                break;
            case 4:
            default:
                laws_title.setText("注册协议");
                laws_webview.loadUrl(galsabex.showdo.shop.common.Constants.REGISTER);
                break;
        }
    }
}
