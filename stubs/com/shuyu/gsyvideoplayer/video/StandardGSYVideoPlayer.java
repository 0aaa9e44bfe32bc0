// Stand-in for com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (GSYVideoPlayer, not served by any
// Maven registry): the player with the standard controls, here plus a voice (mute) button.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    private ImageView mVoiceButton;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        initVoice(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        initVoice(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVoice(context);
    }

    private void initVoice(Context context) {
        mVoiceButton = new ImageView(context);
        mVoiceButton.setImageResource(GSYVideoManager.instance().isNeedMute()
                ? android.R.drawable.ic_lock_silent_mode : android.R.drawable.ic_lock_silent_mode_off);
        mBottomContainer.addView(mVoiceButton, 0);
    }

    /** The mute button in the bottom bar; the app sets its image and click. */
    public ImageView getVoiceButton() {
        return mVoiceButton;
    }

    /** Closes the fullscreen player opened in this activity; false when there was none. */
    public static boolean backFromWindowFull(Context context) {
        return GSYVideoPlayer.backFromWindowFull(context);
    }
}
