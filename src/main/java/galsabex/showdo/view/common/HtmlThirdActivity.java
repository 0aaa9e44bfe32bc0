/*
 * Shows a web page inside the app and helps send product links out to other apps or the browser.
 * onCreate reads the "url" extra, sets up the WebView with JavaScript, DOM storage and an app
 * cache in the app's cache directory, and loads the page if the URL is not empty. The progress bar
 * hides when loading completes. The back key steps through web history before closing. The static
 * helpers work without an activity instance: open reports a product id to the server, then
 * checkPackage decides between a store app's scheme link and openWebView's external browser.
 */
package galsabex.showdo.view.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.mvpimp.BaseActivity;
import galsabex.showdo.cache.mvpimp.BasePresenter;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.data.service.ShowdoService;

public class HtmlThirdActivity extends BaseActivity<String, EBean> {
    @InjectView(R.id.webView)
    WebView webView;
    @InjectView(R.id.head_name)
    TextView head_name;
    @InjectView(R.id.progressbar)
    ProgressBar progressbar;
    private Context context;
    private String url = "";
    private static BasePresenter<String ,EBean> presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_webview);
        ButterKnife.inject(this);
        context = this;
        // A missing extra yields "", which the check before loadUrl treats as nothing to load.
        url = getIntent().getExtras().getString("url", "");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);// 设置WebView是否支持JavaScript，如果此 WebView 所加载的网页需要有 JavaScript 的执行，则必须通过 JavaScript 启用
        webView.getSettings().setDomStorageEnabled(true);
        // Set cache size to 8 mb by default. should be more than enough
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        //设置路径
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Only a value of exactly 100 hides the bar; lower progress leaves it visible.
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                }
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType, String capture) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            }
        });

        if (!"".equals(url) && url != null) {
            webView.loadUrl(url);
        }
    }

    @OnClick(R.id.head_common_back)
    void click(View view){
        switch (view.getId()) {
            case R.id.head_common_back:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 reacts only to the first press, so holding the key does not walk
        // back several pages. The key is consumed with true. Any other key returns false.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (webView.canGoBack()) {
                webView.goBack();//返回上一页面
            } else {
                finish();
            }
            return true;
        }
        return false;
    }

    //打开外部浏览器
    public static void openWebView(Context context, String url) {
        // A null URL shows a toast instead of starting an intent. Otherwise the URL is trimmed
        // before parsing, so surrounding spaces do not end up in the Uri.
        if (url != null) {
            url = url.trim();
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
        } else {
            ShowDoTools.showTextToast(context, "内部路径出错");
        }
    }

    /**
     * The product request is only queued with enqueue and is not awaited. The app or browser opens
     * right away, whatever the server answers. flag 1 and 2 each pick a package name. When that
     * package is installed and scheme_url is non-empty, the scheme link opens; otherwise url goes
     * to the browser. Any other flag sends only the request. For example, flag 2 with the package
     * present but scheme_url "" calls openWebView with url.
     */
    public static void open(int flag, Context context, String url, String scheme_url, String product_id) {
        ShowdoService showdoService = ShowDoApplication.getInstance().getRetrofit().create(ShowdoService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("product_id",product_id);
        Map<String, Object> paramMap = ShowDoApplication.getInstance().getParamMap("2.8.0", "product/st_third_product", map);
        Call<ReturnMsgModel> call = showdoService.st_third_product(paramMap);
        call.enqueue(new Callback<ReturnMsgModel>() {
            @Override
            public void onResponse(Call<ReturnMsgModel> call, Response<ReturnMsgModel> response) {
                ReturnMsgModel returnMsgModel = response.body();
            }

            @Override
            public void onFailure(Call<ReturnMsgModel> call, Throwable t) {
                // A failed request is only printed; it does not change which screen opens.
                t.printStackTrace();
            }
        });
        switch (flag) {
            case 1:
                if (checkPackage(context, "com.taobao.taobao")) {
                    if (scheme_url != null && !"".equals(scheme_url)) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri uri = Uri.parse(scheme_url);
                        intent.setData(uri);
                        context.startActivity(intent);
                    } else {
                        openWebView(context, url);
                    }
                } else {
                    openWebView(context, url);
                }
                break;
            case 2:
                if (checkPackage(context, "com.jingdong.app.mall")) {
                    if (scheme_url != null && !"".equals(scheme_url)) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri uri = Uri.parse(scheme_url);
                        intent.setData(uri);
                        context.startActivity(intent);
                    } else {
                        openWebView(context, url);
                    }
                } else {
                    openWebView(context, url);
                }
                break;
            default:
                break;
        }
    }

    /* 检查手机上是否安装了指定应用 */
    public static boolean checkPackage(Context context, String packageName) {
        // Starts false, so both an empty name and a failed lookup report "not installed".
        boolean passs = false;
        if (packageName == null || "".equals(packageName))
            return passs;
        try {
            // getApplicationInfo throws when the package is unknown. The catch turns that into
            // false. GET_UNINSTALLED_PACKAGES also matches apps that were removed but whose data
            // was kept.
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            passs = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return passs;
    }
}
