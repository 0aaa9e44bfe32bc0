/*
 * Receives the QQ authorization result used for account binding and passes it to a Handler. The
 * JSON result is parsed into a QQLogin, stored in a Bundle under "qqLogin" and sent as a message
 * with what 5. A cancellable progress dialog is shown just before sending. Errors and cancels only
 * show a toast.
 */
package galsabex.showdo.w_qq;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import galsabex.showdo.common.tool.FastJsonUtil;
import galsabex.showdo.common.tool.ShowDoTools;

public class QQBindListener implements IUiListener {

    private Context context;
    private Handler handler;
    public QQBindListener(Context context,Handler handler){
        this.context = context;
        this.handler = handler;
    }
    @Override
    public void onComplete(Object o) {
        JSONObject jsonObject = (JSONObject) o;
        String json_str = jsonObject.toString();
        QQLogin qqLogin = FastJsonUtil.getBean(json_str, QQLogin.class);
        //用来存放登陆qq的openID和登陆qq的access_token
        Bundle bundle = new Bundle();
        bundle.putParcelable("qqLogin", qqLogin);
        Message msg = new Message();
        // Uses 5, the same what value that UserInfoListener sends for its profile message.
        msg.what = 5;
        msg.setData(bundle);
        ShowDoTools.showProgressDialogCanCancel(context,"正在加载...");
        handler.sendMessage(msg);
    }

    @Override
    public void onError(UiError uiError) {
        ShowDoTools.showTextToast(context,"onError");


    }

    @Override
    public void onCancel() {
        ShowDoTools.showTextToast(context,"onCancel");

    }
}
