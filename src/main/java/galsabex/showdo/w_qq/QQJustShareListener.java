/*
 * Reports the outcome of a QQ share with a toast only. onComplete, onError and onCancel each show
 * a fixed message, ignore their argument and pass nothing on to other code.
 */
package galsabex.showdo.w_qq;

import android.content.Context;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import galsabex.showdo.common.tool.ShowDoTools;

public class QQJustShareListener implements IUiListener {

    public Context context;

    public QQJustShareListener(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete(Object o) {
        ShowDoTools.showTextToast(context, "成功");
    }

    @Override
    public void onError(UiError uiError) {
        ShowDoTools.showTextToast(context, "失败");
    }

    @Override
    public void onCancel() {
        ShowDoTools.showTextToast(context, "取消");
    }
}
