/*
 * List video player that replaces the mobile-data warning before playback. With no network it
 * shows a toast and does not play. A saved NO_WIFI_PLAY_FLAG skips the warning and starts playback
 * at once. Otherwise a dialog asks the user. Confirming saves the flag, so later calls on any
 * player skip the dialog, and then plays. Cancelling only closes the dialog.
 */
package galsabex.showdo.view.main.discovery;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;

/**
 * 自定义列表上的播放器
 */

public class ListSsyVideoPlayer extends StandardGSYVideoPlayer {

    public ListSsyVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public ListSsyVideoPlayer(Context context) {
        super(context);
    }

    public ListSsyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void showWifiDialog() {
        // Checked first, so the saved flag cannot start playback while offline.
        if (!NetworkUtils.isAvailable(mContext)) {
            Toast.makeText(mContext, getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        } else {
            // Defaults to false, so the dialog appears until the user confirms once.
            boolean no_wifi_play_flag = ShowDoApplication.getPreferences().getBooleanValue(Constants.NO_WIFI_PLAY_FLAG,false);
            if (no_wifi_play_flag) {
                startPlayLogic();
                return;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        // Saving before startPlayLogic makes the choice persist even though only this playback is
        // started here.
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //保存一次检查网络状态，提醒是否是用流量播放
                ShowDoApplication.getPreferences().saveBoolean(Constants.NO_WIFI_PLAY_FLAG , true);
                dialog.dismiss();
                startPlayLogic();
            }
        });
        // Cancel saves nothing, so the dialog returns on the next attempt.
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
