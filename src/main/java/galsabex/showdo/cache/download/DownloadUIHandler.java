/*
 * Takes MessageBean objects from download threads and, on the main thread, turns the task's
 * current state into calls on that task's listener.
 */
package galsabex.showdo.cache.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * 把下载线程发来的状态转到主线程，交给任务自己的 DownloadListener。
 */
public class DownloadUIHandler extends Handler {

    public DownloadUIHandler() {
        // Bound to the main looper, so listener calls run on the UI thread whatever thread sent
        // the message.
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        // An obj of any other type fails this cast with a ClassCastException.
        MessageBean messageBean = (MessageBean) msg.obj;
        if (messageBean == null || messageBean.downloadInfo == null) {
            return;
        }
        DownloadInfo info = messageBean.downloadInfo;
        DownloadListener listener = info.getListener();
        if (listener == null) {
            return;
        }
        switch (info.getState()) {
            case DownLoadManager.FINISH:
                // FINISH and ERROR still call onProgress first, so the UI shows the final numbers
                // before the closing callback.
                listener.onProgress(info);
                listener.onFinish(info);
                break;
            case DownLoadManager.ERROR:
                listener.onProgress(info);
                listener.onError(info, messageBean.errorMsg, messageBean.e);
                break;
            default:
                listener.onProgress(info);
                // A non-terminal state that carries an error message also reaches onError, so
                // onError is not limited to the ERROR state.
                if (messageBean.errorMsg != null) {
                    Log.i("app_log", "download: " + messageBean.errorMsg);
                    listener.onError(info, messageBean.errorMsg, messageBean.e);
                }
                break;
        }
    }

    public static class MessageBean {
        public DownloadInfo downloadInfo;
        public String errorMsg;
        public Exception e;
    }
}
