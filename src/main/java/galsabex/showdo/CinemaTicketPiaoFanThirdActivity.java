/*
 * Shows the single web page given by the url extra in a bridged WebView and uses each loaded
 * page's title as the header. onCreate wires the header buttons, configures the WebView, registers
 * goBack and loads the address only when it is present. The back key walks WebView history before
 * it closes the screen.
 */
package galsabex.showdo;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

/**
 * 票房页面打开的下一级页面（如影评）：intent 的 url 由 CinemaTicketPiaoFan / CinemaTicketActivity
 * 的 commentFromWeb 传入，标题取页面标题。
 */
public class CinemaTicketPiaoFanThirdActivity extends Activity {

    private BridgeWebView webView;
    private ProgressBar progressbar;
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cinema_ticket);
        webView = (BridgeWebView) findViewById(R.id.webView);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        final TextView head_name = (TextView) findViewById(R.id.head_name);
        // Starts blank and is filled from onReceivedTitle.
        head_name.setText("");
        findViewById(R.id.head_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the address from the extra, not the page currently shown.
                webView.loadUrl(url);
            }
        });
        // Null when the extra is missing; this is checked before the first load.
        url = getIntent().getStringExtra("url");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Runs for every page that reports a title, including pages opened by links inside
                // the WebView, so the header follows navigation.
                head_name.setText(title);
            }
        });
        webView.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only the exact string goBack closes the screen.
                if ("goBack".equals(data)) {
                    finish();
                }
            }
        });
        // A null or empty address leaves the WebView blank, with only the header buttons working.
        if (url != null && url.length() > 0) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 avoids stepping back several pages while the key is held; returning
        // true below stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
