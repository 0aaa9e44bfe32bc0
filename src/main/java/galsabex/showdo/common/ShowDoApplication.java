/*
 * Sets up shared services when the process starts and hands them out afterwards. onCreate records
 * the instance and the preferences, then starts the image, push, chat, share and analytics
 * libraries. Each library starts in its own try block, so a failure in one is logged and the rest
 * still start. The Retrofit clients, the Dagger component, the WeChat API and the wake lock are
 * built on first request under the object's lock, then reused. Request maps share one set of
 * common fields, with version, request_url and signing added as needed.
 */
package galsabex.showdo.common;

import android.app.Application;
import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.internal.di.components.ApplicationComponent;
import galsabex.showdo.internal.di.components.DaggerApplicationComponent;
import galsabex.showdo.internal.di.modules.ApplicationModule;
import io.rong.imkit.RongIM;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application object: app-wide settings, the common request fields, the Retrofit clients,
 * the Dagger application graph, and the SDKs that the screens use without setting them up.
 */
public class ShowDoApplication extends Application {

    private static final String TAG = "app_log";
    /** The app server, the same host as HostAddress and RetrofitPresenter. */
    public static final String BASE_URL = HostAddress.HOST;
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Set in attachBaseContext, before onCreate, so getInstance already works for code that runs
     * during start-up ahead of onCreate, such as content providers.
     */
    private static ShowDoApplication instance;
    /**
     * Public and writable; getPreferences fills it on demand if it is asked for before onCreate
     * has run.
     */
    public static ShowDoSharedpreferences preferences;

    private Retrofit retrofit;
    private Retrofit imageRetrofit;
    private ApplicationComponent applicationComponent;
    private IWXAPI wxApi;
    private PowerManager.WakeLock wakeLock;
    /**
     * Only ever incremented, once for each setAlias call.
     */
    private int pushSequence = 0;

    public static ShowDoApplication getInstance() {
        return instance;
    }

    public static ShowDoSharedpreferences getPreferences() {
        // Created on demand when asked for before onCreate; returns null if even the instance is
        // not yet set.
        if (preferences == null && instance != null) {
            preferences = new ShowDoSharedpreferences(instance);
        }
        return preferences;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Replaces any instance that getPreferences built earlier; both read the same preferences
        // file, so no values are lost.
        preferences = new ShowDoSharedpreferences(this);
        initImageLoader();
        initPush();
        initIM();
        initShare();
        initAnalytics();
    }

    private void initImageLoader() {
        // Catches Throwable rather than only Exception, so errors such as a missing native library
        // are logged instead of ending start-up; the other initialisers follow the same pattern.
        try {
            // Skips init when the loader has already been set up, so a second call does nothing.
            if (!ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
            }
        } catch (Throwable e) {
            Log.i(TAG, "ImageLoader init failed: " + e);
        }
    }

    private void initPush() {
        try {
            JPushInterface.init(this);
        } catch (Throwable e) {
            Log.i(TAG, "JPush init failed: " + e);
        }
    }

    private void initIM() {
        try {
            RongIM.init(this);
        } catch (Throwable e) {
            Log.i(TAG, "RongIM init failed: " + e);
        }
    }

    private void initShare() {
        try {
            ShareSDK.initSDK(this);
        } catch (Throwable e) {
            Log.i(TAG, "ShareSDK init failed: " + e);
        }
    }

    /** UMeng and SensorsData. AMap location 1.x needs no set-up beyond its manifest key. */
    private void initAnalytics() {
        try {
            UMConfigure.init(this, "YOUR_UMENG_APPKEY", "showdo", UMConfigure.DEVICE_TYPE_PHONE, null);
        } catch (Throwable e) {
            Log.i(TAG, "UMeng init failed: " + e);
        }
        try {
            // No server URL: events are kept on the device and not sent.
            SensorsDataAPI.startWithConfigOptions(this, new SAConfigOptions(""));
        } catch (Throwable e) {
            Log.i(TAG, "SensorsData init failed: " + e);
        }
    }

    /**
     * The fields every request sends, unsigned: the caller adds version, request_url and its own
     * fields, then signs with Utils.getSignFromMap. All values are text, so the map may be taken
     * as Map<String, String> as well as Map<String, Object>.
     */
    @SuppressWarnings("unchecked")
    public <V> Map<String, V> getParamMap() {
        // A fresh map on each call, so fields one caller adds never appear in another caller's
        // request.
        Map<String, Object> map = new HashMap<>();
        putCommon(map);
        return (Map<String, V>) map;
    }

    /** params plus the common fields, version and request_url, signed (xsign added). */
    public Map<String, Object> getParamMap(String version, String request_url, Map<String, Object> params) {
        // Uses the caller's map itself when one is given, so params is changed in place and the
        // common fields overwrite any entries with the same names.
        Map<String, Object> map = params == null ? new HashMap<String, Object>() : params;
        putCommon(map);
        // Put after putCommon, so version and request_url replace any same-named entries that
        // params brought in.
        map.put("version", version);
        map.put("request_url", request_url);
        // Signing comes last, because a field added after this call would not be covered by xsign.
        return Utils.getSignFromMap(map);
    }

    /** params plus the common fields and version, signed; for endpoints chosen by the URL path. */
    public Map<String, Object> getParamMap(String version, Map<String, Object> params) {
        Map<String, Object> map = params == null ? new HashMap<String, Object>() : params;
        putCommon(map);
        map.put("version", version);
        return Utils.getSignFromMap(map);
    }

    private void putCommon(Map<String, Object> map) {
        map.put("network_status", ShowDoTools.getNetWorkType());
        map.put("operators", ShowDoTools.getSimOperatorName());
        // The time in milliseconds, taken fresh on each call, so two maps built at different times
        // differ in this field and in their signature.
        map.put("request_time", String.valueOf(System.currentTimeMillis()));
        map.put("source", "ANDROID");
        map.put("device_identifier", Utils.getUUID(this));
    }

    /** A folder under the app's cache, e.g. getCacheDir("/camera") for photos being taken. */
    public File getCacheDir(String sub) {
        // Only builds the path and does not create the folder. A leading slash in sub still gives
        // a child of the cache folder: "/camera" becomes cache/camera.
        return new File(getCacheDir(), sub);
    }

    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            // Built once on first use; the 15-second limit applies to connect, read and write
            // alike.
            retrofit = buildRetrofit(15);
        }
        return retrofit;
    }

    /** Uploads take longer, so this client waits longer. */
    public synchronized Retrofit getImageRetrofit() {
        if (imageRetrofit == null) {
            imageRetrofit = buildRetrofit(60);
        }
        return imageRetrofit;
    }

    /**
     * Each call creates its own OkHttpClient, so the normal and image clients share no connection
     * pool.
     */
    private Retrofit buildRetrofit(int timeoutSeconds) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        // Calls can return RxJava Observables, and bodies are parsed with Gson. Relative paths
        // resolve against BASE_URL, which Retrofit requires to end with a slash.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public synchronized ApplicationComponent getApplicationComponent() {
        if (applicationComponent == null) {
            // One graph per process, created on first request rather than during onCreate.
            applicationComponent = DaggerApplicationComponent.builder()
                    .applicationModule(new ApplicationModule(this))
                    .build();
        }
        return applicationComponent;
    }

    public synchronized IWXAPI getWxApi() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        }
        return wxApi;
    }

    /** One screen-on lock for the recorder and the player; not reference counted. */
    public synchronized PowerManager.WakeLock getWakeLoc() {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // SCREEN_BRIGHT keeps the screen on at full brightness, and ON_AFTER_RELEASE keeps it
            // lit briefly after the lock is released.
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                    | PowerManager.ON_AFTER_RELEASE, "showdo:wakelock");
            // Because of this, a single release undoes any number of acquires made by the recorder
            // and the player.
            wakeLock.setReferenceCounted(false);
        }
        return wakeLock;
    }

    /** The push alias is the user id; "" clears it on logout. */
    public void setAlias(String alias) {
        try {
            // Pre-incremented, so the first call sends sequence 1; a null alias is sent as an
            // empty one.
            JPushInterface.setAlias(this, ++pushSequence, alias == null ? "" : alias);
        } catch (Throwable e) {
            Log.i(TAG, "setAlias failed: " + e);
        }
    }

    public void stopPush() {
        try {
            // Failures are only logged, so the caller is never told whether push actually stopped;
            // resumePush behaves the same way.
            JPushInterface.stopPush(this);
        } catch (Throwable e) {
            Log.i(TAG, "stopPush failed: " + e);
        }
    }

    public void resumePush() {
        try {
            JPushInterface.resumePush(this);
        } catch (Throwable e) {
            Log.i(TAG, "resumePush failed: " + e);
        }
    }
}
