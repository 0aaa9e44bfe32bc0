/*
 * A started service whose only work is making sure the DownLoadManager singleton exists, built
 * from the application context.
 */
package galsabex.showdo.cache.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * 下载服务：保持应用在后台时下载继续，下载队列由 DownLoadManager 管理。
 */
public class DownloadService extends Service {

    public static DownLoadManager getDownloadManager(Context context) {
        return DownLoadManager.getInstance(context);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        getDownloadManager(getApplicationContext());
        // Not sticky: if the system kills the service, it is not recreated unless new start
        // intents are pending.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
