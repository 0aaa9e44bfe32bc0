/*
 * Shows a movie-list web page for the user's current city inside a `BridgeWebView`. `onCreate`
 * sets the header and starts a network-only location request. Each `onLocationChanged` result,
 * whether it succeeds or fails, decides the city. The first result builds and loads the WebView
 * (`flag` 0), and later results only reload the URL with the city found then. The refresh button
 * shows the progress bar again and restarts location, so a page reload always waits for a location
 * callback. The page's "detailFromWeb" bridge call opens `CinemaTicketActivity`, and `onDestroy`
 * stops updates and releases the location proxy.
 */
package galsabex.showdo.view.main.discovery.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import galsabex.showdo.CinemaTicketActivity;
import galsabex.showdo.R;
import galsabex.showdo.common.ShowDoApplication;

public class CinemaTicketActivityFromDiscovery extends Activity implements AMapLocationListener {

    @InjectView(R.id.webView)
    BridgeWebView webView;
    @InjectView(R.id.progressbar)
    ProgressBar progressbar;

    @InjectView(R.id.refresh)
    ImageView refresh;
    /**
     * Holds `this` so anonymous listeners and dialogs can reach the activity as their Context.
     */
    Activity activity;
    /**
     * Rebuilt from `mCity` on every location callback before it is loaded.
     */
    private String url = "";
    @InjectView(R.id.back_lin)
    LinearLayout back_lin;
    @InjectView(R.id.head_name)
    TextView head_name;
    public ShowDoApplication showDoApplication = ShowDoApplication.getInstance();
    private LocationManagerProxy mLocationManagerProxy;
    /**
     * These are set only by a successful fix. A failed fix leaves them as they were, so the page
     * then uses the last city found.
     */
    private String mProvince = "", mCity = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cinema_ticket);
        activity = this;
        // Must follow `setContentView`, because the injector looks the views up in the content
        // just set; `head_name` and `back_lin` are used right after.
        ButterKnife.inject(this);
        head_name.setText("热播电影");
        back_lin.setVisibility(View.VISIBLE);
        // Nothing is loaded yet: the WebView is first set up and loaded inside the first location
        // callback.
        startLoc();
    }

    @OnClick(R.id.head_common_back)
    void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mLocationManagerProxy != null) {
            // Detaching this listener before `destroy` means no location callback reaches the
            // activity after it is gone.
            mLocationManagerProxy.removeUpdates(this);
            mLocationManagerProxy.destroy();
            mLocationManagerProxy = null;
        }
        super.onDestroy();
    }

    private void initWebView() {
        // `mCity` has already lost a trailing "市" in `onLocationChanged`, so a fix in "北京市" gives
        // `cityname=北京`.
        url = "https://m.movies.example/movie/movieList.html?client=android&cityname=" + mCity + "&userid=";
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheMaxSize(2 * 1024 * 1024);// 设置缓冲大小，我们设置的是2M
        // The app-cache files go under the application's cache directory.
        String appCachePath = activity.getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        // Fallback for bridge messages from the page that name no registered handler.
        webView.setDefaultHandler(new DefaultHandler());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden only at full progress. `refresh()` shows it again before the
                // next load.
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                }
            }

            // All three `openFileChooser` overloads funnel into the one-argument form, whose body
            // is empty.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType, String capture) {
                this.openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType) {
                this.openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            }

        });
        // Runs once per activity, because `flag` lets only the first location callback call
        // `initWebView`. Later loads go through `onLocationChanged`.
        webView.loadUrl(url);
        // The string the page sends is passed unchanged as the "data" extra. The
        // `CallBackFunction` is not called.
        webView.registerHandler("detailFromWeb",new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Intent intent = new Intent(activity, CinemaTicketActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
            }
        });
        // The refresh button is made visible only once the WebView exists.
        refresh.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.refresh)
    void refresh() {
        // The bar is hidden again by `onProgressChanged` when the reloaded page reaches 100.
        progressbar.setVisibility(View.VISIBLE);
        startLoc();
    }

    /**
     * 开始定位
     */
    public void startLoc() {

        // 初始化定位，只采用网络定位
        if (mLocationManagerProxy != null) {
            // Removes this listener from the earlier request before asking again, so repeated
            // refreshes do not stack duplicate callbacks on one listener.
            mLocationManagerProxy.removeUpdates(this);
        }
        mLocationManagerProxy = LocationManagerProxy.getInstance(activity);
        // Requests updates from the "lbs" network provider with interval -1 and distance 15,
        // delivered to this activity.
        mLocationManagerProxy.requestLocationData("lbs", -1, 15, this);
        mLocationManagerProxy.setGpsEnable(false);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code of 0 marks a usable fix. A null location or any other code falls to the
        // dialog branch.
        if (amapLocation != null && amapLocation.getAMapException().getErrorCode() == 0) {
            // 定位成功回调信息，设置相关消息
            mProvince = amapLocation.getProvince();
            mCity = amapLocation.getCity();
            // `endsWith` guarantees the last "市" is the final character, so the substring drops
            // exactly that one character.
            if (mCity.endsWith("市")) {
                mCity = mCity.substring(0, mCity.lastIndexOf("市"));
            }
        } else {
            // After the dialog is shown, execution continues below, so the page still loads with
            // whatever city is already held.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setCancelable(true);
            builder.setMessage("定位权限未允许，请去应用管理中设置");
            builder.setTitle("定位提示");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
        // `flag` 0 means the WebView has not been configured. `initWebView` both configures and
        // loads, and later callbacks only rebuild the URL and reload.
        if (flag == 0) {
            initWebView();
            flag = 1;
        } else {
            url = "https://m.movies.example/movie/movieList.html?client=android&cityname=" + mCity + "&userid=";
            if (null != webView && null != url && !"".equals(url)) {
                webView.loadUrl(url);
            }
        }
    }

    /**
     * Starts at 0 and is set to 1 once, after the first location callback.
     */
    int flag = 0;

    /**
     * Only the `AMapLocation` overload drives this screen. These inherited `LocationListener`
     * callbacks have empty bodies.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }
}
