/*
 * Shows a partner movie page for one movie id in a bridged WebView and sends the page's bridge
 * calls to native screens. onCreate reads the id and calls initWebView, which builds the signed
 * address through movieUrl, loads it and registers the handlers. The handlers that need a user
 * start MyLoginRegActivity with request code 44. onActivityResult then rebuilds the address with
 * the logged-in user and reloads either the page the web asked for or the movie page. The back key
 * steps back through WebView history before it closes the screen.
 */
package galsabex.showdo;

import android.app.Activity;
import android.content.Intent;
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

import galsabex.showdo.common.Constants;
import galsabex.showdo.friend.util.MD5;
import galsabex.showdo.my.MyLoginRegActivity;

/**
 * 电影票：票房合作方的影片页面（intent 的 data 为影片id，页面 detailFromWeb 传来的 data 亦同）。
 * 地址与 CinemaTicketPiaoFan 相同，带用户 uid、手机号、movieid 和签名；页面可要求登录、
 * 打开评论页、进入下单支付页（CinemaTicketPiaoFan）或返回。
 */
public class CinemaTicketActivity extends Activity {

    private BridgeWebView webView;
    private ProgressBar progressbar;
    /**
     * url is the last movie address built and is reused by the refresh button; after_login_url is
     * the address passed by loginFromWeb, which is opened once a user is logged in.
     */
    private String url = "", movieid = "", after_login_url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cinema_ticket);
        webView = (BridgeWebView) findViewById(R.id.webView);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        ((TextView) findViewById(R.id.head_name)).setText("电影票");
        findViewById(R.id.head_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh reloads the movie address, not the page currently shown, so navigation
                // inside the WebView is lost.
                webView.loadUrl(url);
            }
        });
        movieid = getIntent().getStringExtra("data");
        // A missing extra becomes "", so movieUrl never puts the text null into the address or the
        // signature.
        if (movieid == null) {
            movieid = "";
        }
        initWebView();
    }

    /**
     * 未登录时 uid、手机号为空，页面通过 loginFromWeb 要求登录
     */
    private String movieUrl() {
        // With no logged-in user, uid and mobile are empty strings, and the signature is still
        // computed over those empty values.
        String uid = Constants.loginMsg == null ? "" : Constants.loginMsg.getUser_id();
        String mobile = Constants.loginMsg == null ? "" : Constants.loginMsg.getPhone_number();
        // The sign is the MD5 of the key/value pairs joined in the order mobile, movieid, uid,
        // followed by a fixed suffix. Changing any value, that order or the suffix changes the
        // sign. The type parameter is appended to the address but is not signed.
        String sign = MD5.md5("mobile" + mobile + "movieid" + movieid + "uid" + uid + "piaofanerdianyian");
        return Constants.PIAOFAN_ORDER + "uid=" + uid + "&mobile=" + mobile + "&movieid=" + movieid
                + "&sign=" + sign + "&type=" + 1;
    }

    private void initWebView() {
        // Must run after movieid is set, because the address is built from it.
        url = movieUrl();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Hidden once a load reaches 100; nothing here shows it again for later loads.
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                }
            }
        });
        webView.loadUrl(url);
        webView.registerHandler("loginFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Stored even when the user is already logged in, so onActivityResult can open the
                // page's chosen target after a login.
                after_login_url = data;
                if (Constants.loginMsg == null) {
                    // Request code 44 is shared with orderFromWeb, and onActivityResult handles
                    // both the same way.
                    startActivityForResult(new Intent(CinemaTicketActivity.this, MyLoginRegActivity.class), 44);
                } else {
                    // Already logged in, so the page's address is loaded directly and url is not
                    // rebuilt.
                    webView.loadUrl(after_login_url);
                }
            }
        });
        webView.registerHandler("commentFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The address supplied by the page becomes the url extra that
                // CinemaTicketPiaoFanThirdActivity loads.
                Intent intent = new Intent(CinemaTicketActivity.this, CinemaTicketPiaoFanThirdActivity.class);
                intent.putExtra("url", data);
                startActivity(intent);
            }
        });
        webView.registerHandler("orderFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The data is ignored. After a login started from here, onActivityResult reloads
                // this page (after_login_url from an earlier loginFromWeb, or the movie address)
                // instead of opening the order screen.
                if (Constants.loginMsg == null) {
                    startActivityForResult(new Intent(CinemaTicketActivity.this, MyLoginRegActivity.class), 44);
                } else {
                    startActivity(new Intent(CinemaTicketActivity.this, CinemaTicketPiaoFan.class));
                }
            }
        });
        webView.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only the exact string goBack closes the screen; any other data is ignored.
                if ("goBack".equals(data)) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 登录回来后带上用户信息重新打开页面
        if (requestCode == 44 && Constants.loginMsg != null) {
            // Rebuilt so the reloaded movie address carries the uid and mobile and a signature
            // recomputed over them.
            url = movieUrl();
            webView.loadUrl(after_login_url == null || after_login_url.length() == 0 ? url : after_login_url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means holding the key does not pop several pages.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            // Returning true consumes the key, so the default back handling does not run as well.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
