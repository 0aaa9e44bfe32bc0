/*
 * Sign-out screen. A tap on the sign-out view sends the request with the stored auth token, and
 * the reply comes back to the handler. On code 0 the screen sets result 1 and closes. Any other
 * code shows the server message, and message 100 shows its object as a toast.
 */
package galsabex.showdo.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;

/**
 * 设置：退出登录。由首页以 request 1 打开，user/sign_out 成功后以 result 1 返回，首页清除登录并重启。
 */
public class SettingActivity extends ShowBaseActivity implements View.OnClickListener {

    /**
     * Built while the activity is constructed on the main thread, so replies run there, where
     * setResult, finish and toasts may be called.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // msg.obj must hold the raw reply text; toString on a null object would throw
                    // here.
                    ReturnMsgModel result = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    if (result.getCode() == 0) {
                        setResult(1);
                        finish();
                    } else {
                        ShowDoTools.showTextToast(SettingActivity.this, result.getMessage());
                    }
                    break;
                case 100:
                    ShowDoTools.showTextToast(SettingActivity.this, msg.obj.toString());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.setting_sign_out).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every tap sends a new request. Constants.loginMsg must be non-null here, or reading the
        // token throws.
        ShowHttpHelperNew.getInstance().sign_out(handler, Constants.loginMsg.getAuth_token());
    }
}
