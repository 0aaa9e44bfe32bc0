/*
 * Runs the same two-second JPush stop check and resume as ShowdoService, from onCreate until
 * onDestroy, without a NotificationManager field.
 */
package galsabex.showdo.common;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

public class ShowdoService1 extends Service
{

	// 上下文
	private Context context;

	private Handler handler = new Handler();

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		// 每2秒检查一次推送是否停止，停止则恢复
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (JPushInterface.isPushStopped(context)) {
					JPushInterface.resumePush(context);
				}
				// Reposting this runnable each time is what makes the check periodic.
				handler.postDelayed(this, 2000);
			}
		}, 2000);
	}

	@Override
	public void onDestroy() {
		// Clearing all queued callbacks stops the check from running after the service is
		// destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
