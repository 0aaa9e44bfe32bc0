/*
 * Splash screen. It shows the app name, stores the screen size in Constants.WIDTH and HEIGHT, and
 * asks the server for version info through ShowHttpHelper2_5, passing the handler. The handler
 * opens MainActivityNew whatever message arrives and adds update extras only for a VERSION_INFO
 * reply. It then finishes, so back does not return to the splash.
 */
package galsabex.showdo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import galsabex.showdo.common.Constants;
import galsabex.showdo.common.tool.FastJsonWithNull;
import galsabex.showdo.common.tool.ShowHttpHelper2_5;
import galsabex.showdo.view.main.MainActivityNew;

/**
 * 启动页: 记下屏幕尺寸, 向服务端询问最新版本, 然后打开首页 MainActivityNew.
 */
public class WelcomeActivity extends Activity {

    /**
     * The what value requested for the version reply. Any other what still opens the home screen,
     * just without update extras.
     */
    private static final int VERSION_INFO = 1;
    /** version/version_info 的 type: 1 为 Android */
    private static final int TYPE_ANDROID = 1;

    /**
     * Created as a field while the activity is constructed, so its messages are handled on the
     * main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent = new Intent(WelcomeActivity.this, MainActivityNew.class);
            if (msg.what == VERSION_INFO) {
                // String.valueOf turns a null obj into text instead of throwing here; parse
                // problems are caught inside putVersion.
                putVersion(intent, String.valueOf(msg.obj));
            }
            startActivity(intent);
            // Finishing removes the splash from the back stack.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText(R.string.app_name);
        name.setTextSize(28);
        name.setGravity(Gravity.CENTER);
        setContentView(name);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Pixel size in the orientation at launch, kept globally for other screens.
        Constants.WIDTH = metrics.widthPixels;
        Constants.HEIGHT = metrics.heightPixels;

        ShowHttpHelper2_5.getInstance().version_info(handler, TYPE_ANDROID, VERSION_INFO);
    }

    /** 服务端版本与本机不同时, 把更新信息交给首页, 由首页弹出更新对话框 */
    private void putVersion(Intent intent, String body) {
        try {
            JSONObject object = JSON.parseObject(body);
            FastJsonWithNull checkNull = new FastJsonWithNull();
            String versionName = checkNull.getString(object, "versionName");
            // The match is exact, not an ordering. For example, server 2.1 against installed 2.1
            // adds nothing, while 2.2 against 2.1 (or 2.0 against 2.1) adds the update extras. A
            // non-zero code also adds nothing.
            if (checkNull.getIntValue(object, "code") != 0 || versionName.equals(installedVersion())) {
                return;
            }
            intent.putExtra("versionName", versionName);
            intent.putExtra("versiondetails", checkNull.getString(object, "versiondetails"));
            intent.putExtra("appServerUpdatePath", checkNull.getString(object, "appServerUpdatePath"));
            intent.putExtra("apk_size", checkNull.getString(object, "apk_size"));
            intent.putExtra("is_force", checkNull.getIntValue(object, "is_force"));
        } catch (Exception e) {
            Log.i("app_log", "version_info: " + e);
        }
    }

    private String installedVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty name is returned so the comparison in putVersion still runs.
            return "";
        }
    }
}
