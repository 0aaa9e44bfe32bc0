/*
 * Unbound Android service that, from creation until destruction, checks JPush every two seconds
 * and resumes push whenever it reports being stopped.
 */
package galsabex.showdo.common;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

public class ShowdoService extends Service
{

	// 上下文
	private Context context;

	/**
	 * Created with the service, so posted runnables run on the looper of the thread that built it.
	 */
	private Handler handler = new Handler();
	private NotificationManager nm;

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service only runs when started.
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
				// Rescheduling itself keeps the check repeating indefinitely until onDestroy
				// clears it.
				handler.postDelayed(this, 2000);
			}
		}, 2000);

	}

	@Override
	public void onDestroy() {
		// A null token removes every pending callback, ending the self-rescheduling check.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}


}
