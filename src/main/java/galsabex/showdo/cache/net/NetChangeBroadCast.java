/*
 * Reacts to connectivity broadcasts by resuming or pausing the DownLoadManager tasks tagged "auto"
 * and the DownLoadPic tasks, depending on whether the active network is a connected WiFi network.
 */
package galsabex.showdo.cache.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.List;

import galsabex.showdo.cache.download.DownLoadManager;
import galsabex.showdo.cache.download.DownLoadPic;
import galsabex.showdo.cache.entity.MyCacheBean;
import galsabex.showdo.common.ShowDoSharedpreferences;

/**
 * 网络变化广播：连上 WiFi 时继续自动缓存（"auto" 任务和图片），离开 WiFi 时暂停它们，避免消耗流量。
 */
public class NetChangeBroadCast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        // Mobile data, no active network or a missing ConnectivityManager all count as not WiFi.
        boolean wifi = networkInfo != null && networkInfo.isConnected()
                && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        Log.i("app_log", "网络变化 wifi=" + wifi);
        DownLoadManager downLoadManager = DownLoadManager.getInstance(context.getApplicationContext());
        List<MyCacheBean> autoTasks = downLoadManager.getTagTask("auto");
        if (wifi) {
            boolean cache_video_tag = new ShowDoSharedpreferences().getBooleanValue("cache_video_tag", true);
            // When the cache_video_tag preference is false (it defaults to true), WiFi resumes
            // nothing, pictures included. Pausing when WiFi is lost ignores this preference.
            if (!cache_video_tag) {
                return;
            }
            for (MyCacheBean info : autoTasks) {
                if (info.getInfo() != null) {
                    // Each task is added again from its stored id, URL, object, type and tag.
                    // Tasks whose info is null are skipped here and also when pausing.
                    downLoadManager.addTask(info.getCacheId(), info.getInfo().getUrl(), info.getCacheObject(), info.getCacheType(), info.getCacheTag());
                }
            }
            DownLoadPic.startTasks();
        } else {
            for (MyCacheBean info : autoTasks) {
                if (info.getInfo() != null) {
                    downLoadManager.pauseTask(info.getCacheId());
                }
            }
            DownLoadPic.removeTasks();
        }
    }
}
