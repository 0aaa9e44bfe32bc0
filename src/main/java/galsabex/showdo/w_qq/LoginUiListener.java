/*
 * Receives a QQ login result through Tencent's IUiListener callbacks and forwards it to a Handler.
 * On completion the JSON result is parsed into a QQLogin. That object goes into a Bundle under
 * "qqLogin" and is sent as a message with what 4, after a cancellable progress dialog is shown.
 * Errors and cancels only show a toast.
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

public class LoginUiListener implements IUiListener {
    private Context context;
    private Handler handler;
        public LoginUiListener(Context context, Handler handler){
            this.context = context;
            this.handler = handler;
        }
        @Override
        public void onComplete(Object o) {
            // The cast assumes the result is a JSONObject; its string form is reparsed by
            // FastJsonUtil into the bean.
            JSONObject jsonObject = (JSONObject) o;
            String json_str = jsonObject.toString();
            QQLogin qqLogin = FastJsonUtil.getBean(json_str, QQLogin.class);
            //用来存放登陆qq的openID和登陆qq的access_token
            Bundle bundle = new Bundle();
            bundle.putParcelable("qqLogin", qqLogin);
            Message msg = new Message();
            msg.what = 4;
            msg.setData(bundle);
            // The dialog is opened here but never closed in this class.
            ShowDoTools.showProgressDialogCanCancel(context,"qq登录中...");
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
