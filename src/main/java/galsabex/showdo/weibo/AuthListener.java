/*
 * Handles the Weibo SDK's authorization callbacks. On success it parses the returned Bundle into a
 * token, saves it through AccessTokenKeeper and then asks ShowHttpHelper2_5 for the user's
 * profile, passing the handler on so the reply reaches whoever created this listener. Failure and
 * cancellation only show a toast.
 */
package galsabex.showdo.weibo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper2_5;

/**
 * 微博授权回调：授权成功后保存 token，再请求微博用户信息，结果以 what = 8 交给 handler
 */
public class AuthListener implements WeiboAuthListener {
    private Context context;
    private Handler handler;

    public AuthListener(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onComplete(Bundle values) {
        Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(values);
        // A token that fails to parse or is no longer valid counts as a failed authorization, so
        // nothing is saved and no profile request is sent.
        if (accessToken != null && accessToken.isSessionValid()) {
            // The token is saved before the profile request, so it is kept even if that request
            // fails.
            AccessTokenKeeper.writeAccessToken(context, accessToken);
            ShowHttpHelper2_5.getInstance().getWeiBoUser(context, handler, accessToken.getToken(), accessToken.getUid(), 8);
        } else {
            Log.i("app_log", "微博授权失败");
            ShowDoTools.showTextToast(context, "微博授权失败");
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        ShowDoTools.showTextToast(context, "微博授权失败");
    }

    @Override
    public void onCancel() {
        ShowDoTools.showTextToast(context, "取消授权");
    }
}
