/*
 * Receives the QQ SDK's share callbacks and forwards each outcome (complete, error or cancel) to
 * the single ShareUtil instance, without reading the result object or the error details.
 */
package galsabex.showdo.w_qq;

import android.content.Context;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import galsabex.showdo.share.ShareUtil;

/**
 * QQ/QQ空间分享回调：结果交给 ShareUtil（与 QQJustShareListener 只弹提示不同）
 */
public class QQShareListener implements IUiListener {

    public Context context;

    public QQShareListener(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete(Object o) {
        // Whatever object the SDK passes is ignored, so any completion counts as a success.
        ShareUtil.getInstance().shareSuccess();
    }

    @Override
    public void onError(UiError uiError) {
        ShareUtil.getInstance().shareError();
    }

    @Override
    public void onCancel() {
        ShareUtil.getInstance().shareCancel();
    }
}
