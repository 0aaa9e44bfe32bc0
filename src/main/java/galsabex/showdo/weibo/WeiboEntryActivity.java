/*
 * Receives the result of a Weibo share and routes it. onCreate builds the share API with the app
 * key, registers the app and handles the launching intent. onNewIntent handles later intents the
 * same way. onResponse maps the error code to success, cancel or failure. It then reports to
 * ShareUtil or shows a toast, depending on Constants.JUST_SHARE, and finishes the activity.
 */
package galsabex.showdo.weibo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

import galsabex.showdo.common.Constants;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.share.ShareUtil;

public class WeiboEntryActivity extends Activity implements IWeiboHandler.Response {

    private IWeiboShareAPI mWeiboShareAPI;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, WeiboConstants.APP_KEY);
        mWeiboShareAPI.registerApp();
        mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Android calls onNewIntent only on an existing instance, so mWeiboShareAPI has already
        // been set by onCreate.
        mWeiboShareAPI.handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // Codes other than 0, 1 and 2 match no case and only reach finish.
        switch (baseResponse.errCode) {
            // success
            case 0:
                if (!Constants.JUST_SHARE) {
                    ShareUtil.getInstance().shareSuccess();
                } else {
                    ShowDoTools.showTextToast(this, "成功");
                }
                break;
            // cancelled
            case 1:
                if (!Constants.JUST_SHARE) {
                    ShareUtil.getInstance().shareCancel();
                } else {
                    ShowDoTools.showTextToast(this, "取消");
                }
                break;
            // failed
            case 2:
                if (!Constants.JUST_SHARE) {
                    ShareUtil.getInstance().shareError();
                } else {
                    ShowDoTools.showTextToast(this, "失败");
                }
                break;
        }
        // Finishing on every response means the activity lives only long enough to relay one
        // result.
        finish();
    }
}
