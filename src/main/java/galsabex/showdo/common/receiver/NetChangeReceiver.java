/*
 * Watches connectivity changes and shows a toast: always when no network is available, and only on
 * the first non-Wi-Fi change this receiver instance sees.
 */
package galsabex.showdo.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class NetChangeReceiver extends BroadcastReceiver {
	private int jiluWifi = 1;		// wifi提醒提示语（0:不显示；1:显示）
	private int jiluFeiWifi = 1;	// 非wifi提醒提示语，仅在值为1时显示
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
			// 获取系统的连接服务
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// 获取网络的连接情况
			NetworkInfo netInfo = manager.getActiveNetworkInfo();
			if (netInfo != null && netInfo.isAvailable()) {
				// 判断当前网络是否是wifi网络
				netInfo.getTypeName();
				if (netInfo.getType() != ConnectivityManager.TYPE_WIFI) {
					// The post-increment tests before counting: 1 shows the toast and becomes 2,
					// after which this instance stays silent on later non-Wi-Fi changes. Wi-Fi
					// changes show nothing.
					if (jiluFeiWifi++ == 1)
						Toast.makeText(context, "您的网络发生变化，当前非wifi网络环境",
							Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(context, "您的网络发生变化，当前非wifi网络环境", Toast.LENGTH_LONG)
						.show();
			}
		}
	}
}
