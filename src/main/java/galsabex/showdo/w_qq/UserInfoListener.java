/*
 * Turns a completed QQ user-info request into a Handler message. The JSON result is parsed into a
 * QQUserInfo. Its nickname, figure URL and gender go into a Bundle under nick_name, avatar and
 * gender, sent with what 5. A null result, an error or a cancel sends nothing, so the handler gets
 * no message in those cases.
 */
package galsabex.showdo.w_qq;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import galsabex.showdo.common.tool.FastJsonUtil;

public class UserInfoListener implements IUiListener {
    private Handler handler;

    public UserInfoListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onComplete(Object o) {
        if (o != null) {
            JSONObject jsonObject = (JSONObject) o;
            String json_str = jsonObject.toString();
            QQUserInfo userInfo = FastJsonUtil.getBean(json_str, QQUserInfo.class);
            Bundle bundle = new Bundle();
            bundle.putString("nick_name",userInfo.getNickname());
            bundle.putString("avatar",userInfo.getFigureurl());
            bundle.putString("gender",userInfo.getGender());
            Message msg = new Message();
            msg.what = 5;
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(UiError uiError) {
    }

    @Override
    public void onCancel() {

    }

}
