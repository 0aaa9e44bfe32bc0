/*
 * Gets WeChat SDK responses. The activity is opened with an Intent from WeChat, passes it to the
 * application's shared API object, which calls onResp, and then closes itself. Login responses
 * only leave data in static Constants fields for another screen to pick up. Share responses either
 * notify ShareUtil or, when Constants.JUST_SHARE is set, only show a toast.
 */
package galsabex.showdo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.share.ShareUtil;

/**
 * 微信回调：登录授权把 code 放进 Constants.wx_code 并置 wx_flag，由发起登录/绑定的界面在 onResume 里换取
 * access_token；分享结果交给 ShareUtil（与 WeiboEntryActivity 相同）
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the SDK cannot handle the Intent, no callback will follow, so the activity closes at
        // once instead of staying open and empty.
        if (!ShowDoApplication.getInstance().getWxApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() returning the latest Intent when this activity is reused
        // instead of created again.
        setIntent(intent);
        ShowDoApplication.getInstance().getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.i("app_log", "微信回调 errCode=" + baseResp.errCode);
        // A SendAuth.Resp means a login authorization; every other response type is handled as a
        // share result.
        if (baseResp instanceof SendAuth.Resp) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                Constants.wx_code = ((SendAuth.Resp) baseResp).code;
                // Only the ERR_OK branch writes wx_code and sets wx_flag, so a cancel or failure
                // leaves both as they were.
                Constants.wx_flag = true;
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ShowDoTools.showTextToast(this, "取消授权");
            } else {
                ShowDoTools.showTextToast(this, "授权失败");
            }
        } else {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // With JUST_SHARE set, each outcome only shows a toast and ShareUtil is never
                    // told.
                    if (!Constants.JUST_SHARE) {
                        ShareUtil.getInstance().shareSuccess();
                    } else {
                        ShowDoTools.showTextToast(this, "成功");
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    if (!Constants.JUST_SHARE) {
                        ShareUtil.getInstance().shareCancel();
                    } else {
                        ShowDoTools.showTextToast(this, "取消");
                    }
                    break;
                default:
                    if (!Constants.JUST_SHARE) {
                        ShareUtil.getInstance().shareError();
                    } else {
                        ShowDoTools.showTextToast(this, "失败");
                    }
                    break;
            }
        }
        // Reached for every response type and code, so the activity never stays on screen after
        // WeChat has answered.
        finish();
    }
}
