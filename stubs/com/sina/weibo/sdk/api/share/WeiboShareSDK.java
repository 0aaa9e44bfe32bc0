// Stand-in for com.sina.weibo.sdk.api.share.WeiboShareSDK (Sina Weibo SDK, not served by any Maven
// registry). The Weibo app is not on this device: a share answers as the user cancelling (errCode 1).
// The answer goes, as from the Weibo app, in an Intent with action ACTION_WEIBO_RESPONSE to the
// app's own activity that declares it (the manifest's weibo.WeiboEntryActivity), which passes it to
// handleWeiboResponse. Only a test may set another answer for the next share (setNextErrCode).
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class WeiboShareSDK {

    public static final String ACTION_WEIBO_RESPONSE = "com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY";
    static final String EXTRA_ERR_CODE = "weibo_resp_errcode";
    static final String EXTRA_ERR_MSG = "weibo_resp_errmsg";
    static final String EXTRA_TRANSACTION = "weibo_resp_transaction";

    private static int nextErrCode = 1;

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new LocalWeiboShareAPI(appKey);
    }

    /** For tests only: errCode of the next share answer (0 success, 1 cancelled, 2 failed). */
    public static void setNextErrCode(int errCode) {
        nextErrCode = errCode;
    }

    private static final class LocalWeiboShareAPI implements IWeiboShareAPI {

        private final String appKey;

        LocalWeiboShareAPI(String appKey) {
            this.appKey = appKey;
        }

        @Override
        public boolean registerApp() {
            return appKey != null;
        }

        @Override
        public boolean sendRequest(Activity activity, BaseRequest request) {
            int errCode = nextErrCode;
            nextErrCode = 1;
            Intent intent = new Intent(ACTION_WEIBO_RESPONSE);
            intent.setPackage(activity.getPackageName());
            intent.putExtra(EXTRA_ERR_CODE, errCode);
            intent.putExtra(EXTRA_ERR_MSG, errCode == 1 ? "cancel" : null);
            intent.putExtra(EXTRA_TRANSACTION, request == null ? null : request.transaction);
            try {
                activity.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                Log.i("app_log", "Weibo stand-in: no activity takes " + ACTION_WEIBO_RESPONSE);
                return false;
            }
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResponse response = new BaseResponse();
            response.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 2);
            response.errMsg = intent.getStringExtra(EXTRA_ERR_MSG);
            response.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResponse(response);
            return true;
        }
    }
}
