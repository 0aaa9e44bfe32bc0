/*
 * Shows a movie listing web page for the device's city inside a JS bridge web view. After layout
 * binding, processLogic asks for a network location fix. Each location callback strips a trailing
 * 市 from the city, then either builds and loads the web view on the first callback or reloads the
 * page with the new city after that. The page can call the "detailFromWeb" handler to open a
 * ticket activity with its data. The refresh button shows the progress bar and requests a new
 * location, and that new fix reloads the page.
 */
package galsabex.showdo.showshop2.view;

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
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import galsabex.showdo.CinemaTicketActivity;
import galsabex.showdo.R;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.view.main.MainActivityNew;

public class CinemaTicketFragment extends BaseFragment implements AMapLocationListener {

    @InjectView(R.id.webView)
    BridgeWebView webView;
    @InjectView(R.id.progressbar)
    ProgressBar progressbar;
    @InjectView(R.id.refresh)
    ImageView refresh;
    /**
     * Rebuilt from mCity on each location callback, with mCity appended as is.
     */
    private String url = "";
     private android.support.v4.app.FragmentActivity activity;
    public ShowDoApplication showDoApplication = ShowDoApplication.getInstance();
    private LocationManagerProxy mLocationManagerProxy;
    private String mProvince = "";
    private String mCity = "";
    /**
     * Stays 0 until the first location callback builds the web view, then becomes 1 so later
     * callbacks only reload the URL.
     */
    int flag=0;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Any host activity will do (the old home main.MainActivity hosts the shop tab).
        activity = getActivity();
        setContentView(R.layout.activity_cinema_ticket);
        // Fills webView, progressbar and refresh from mContentView through the generated injector.
        ButterKnife.inject(this, mContentView);
    }

    @Override
    protected void setListener() {


    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The web view is not set up here; that waits for the first location callback.
        startLoc();

    }

    @Override
    protected void onUserVisible() {

    }
    /**
     * Turns on JavaScript and DOM storage and sets a 2 MB app cache (1024*1024*2 = 2,097,152
     * bytes) under the app's cache directory. It then loads the page and registers the bridge
     * handler; refresh is made visible only here.
     */
    private void initWebView() {

        url = "https://m.beta.app.example/movie/movieList.html?client=android&cityname=" + mCity + "&userid=";
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheMaxSize(1024*1024*2);
        String appCachePath = activity.getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.setDefaultHandler(new DefaultHandler());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient() {


            // 网页选择文件的回调，不做处理
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {


            }

            // The two- and three-argument forms pass on to the one-argument form, which does
            // nothing with the callback.
            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String AcceptType) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String AcceptType, String capture) {
                openFileChooser(uploadMsg);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Only a complete load hides the bar, and refresh shows it again.
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);//加载完网页进度条消失
                }
            }

        });
        webView.loadUrl(url);
        // The page's string goes unparsed into the "data" extra, and the callback function is not
        // invoked.
        webView.registerHandler("detailFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Intent intent = new Intent(activity, CinemaTicketActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
            }
        });
        refresh.setVisibility(View.VISIBLE);
    }



    @OnClick(R.id.refresh)
    void refresh() {
        progressbar.setVisibility(View.VISIBLE);
        startLoc();
    }

    @Override
    public void onDestroy() {
        // Unregisters this listener and destroys the proxy, which stops location callbacks to this
        // fragment.
        if (mLocationManagerProxy != null) {
            mLocationManagerProxy.removeUpdates(this);
            mLocationManagerProxy.destroy();
            mLocationManagerProxy = null;
        }
        super.onDestroy();
    }

    public void startLoc() {
        // Removing the earlier registration first keeps repeated refreshes from stacking listeners
        // on the old proxy.
        if (mLocationManagerProxy != null) {
            mLocationManagerProxy.removeUpdates(this);
        }
        mLocationManagerProxy = LocationManagerProxy.getInstance(activity);
        // Requests network-provider fixes with minTime -1 and minDistance 15, then turns GPS off
        // for this proxy.
        mLocationManagerProxy.requestLocationData(LocationProviderProxy.AMapNetwork, -1, 15, this);
        mLocationManagerProxy.setGpsEnable(false);
    }

    /**
     * Location results are handled by the AMapLocation overload below.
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

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // On success, province and city come from the fix. On a null fix or any error code, a
        // permission dialog is shown and mCity keeps its last value, which is empty before any
        // success.
        if (amapLocation != null && amapLocation.getAMapException().getErrorCode() == 0) {
            mProvince = amapLocation.getProvince();
            mCity = amapLocation.getCity();
            // Drops only the final character, e.g. "北京市" becomes "北京".
            if (mCity.endsWith("市")) {
                mCity = mCity.substring(0, mCity.lastIndexOf("市"));
            }
        }else{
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
        // Runs after success and failure alike, so the page still loads without a city, with an
        // empty cityname.
        if(flag==0) {
            initWebView();
            flag=1;
        }else{
            url = "https://m.beta.app.example/movie/movieList.html?client=android&cityname=" + mCity + "&userid=";
            // The guard skips the reload once webView has been cleared by reset.
            if(webView!=null && url!=null && !"".equals(url)){
                webView.loadUrl(url);
            }
        }
    }
}
