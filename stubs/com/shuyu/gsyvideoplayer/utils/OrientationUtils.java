// Stand-in for com.shuyu.gsyvideoplayer.utils.OrientationUtils (GSYVideoPlayer, not served by any Maven
// registry): turns the activity between portrait and landscape for a player.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

public class OrientationUtils {

    private Activity activity;
    private GSYVideoPlayer videoPlayer;
    private boolean enable = true;
    private boolean landscape;

    /**
     * Registers no orientation sensor listener, unlike the library, which turns the screen as the
     * phone turns; here only resolveByClick and backToProtVideo change the orientation.
     */
    public OrientationUtils(Activity activity, GSYVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
    }

    /** Whether turning the phone may rotate the player. */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /** The fullscreen button: switches between landscape and portrait. */
    public void resolveByClick() {
        if (activity == null) {
            return;
        }
        landscape = !landscape;
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Back to portrait; returns 0 when it was already portrait, else the delay used (none here). */
    public int backToProtVideo() {
        if (!landscape || activity == null) {
            return 0;
        }
        landscape = false;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 0;
    }

    /** Drops the activity and player. */
    public void releaseListener() {
        activity = null;
        videoPlayer = null;
    }
}
