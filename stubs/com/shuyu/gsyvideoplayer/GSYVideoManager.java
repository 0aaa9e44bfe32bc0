// Stand-in for com.shuyu.gsyvideoplayer.GSYVideoManager (GSYVideoPlayer, not served by any Maven
// registry): the one shared player state (mute flag and the player that plays now).
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {

    private static GSYVideoManager videoManager;

    private boolean needMute;
    private GSYVideoPlayer currentPlayer;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** Mute flag shared by all players. */
    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    /** Pauses the player that is playing, if any. */
    public static void onPause() {
        GSYVideoPlayer player = instance().currentPlayer;
        if (player != null) {
            player.onVideoPause();
        }
    }

    /** Resumes the player that was paused by onPause, if any. */
    public static void onResume() {
        GSYVideoPlayer player = instance().currentPlayer;
        if (player != null) {
            player.onVideoResume();
        }
    }

    GSYVideoPlayer getCurrentPlayer() {
        return currentPlayer;
    }

    /** Hands the playing state to another view of the same video (fullscreen copy). */
    void setCurrentPlayerQuietly(GSYVideoPlayer player) {
        currentPlayer = player;
    }

    /** Makes player the one that plays now; the one before it goes back to its cover. */
    void setCurrentPlayer(GSYVideoPlayer player) {
        GSYVideoPlayer old = currentPlayer;
        currentPlayer = player;
        if (old != null && old != player) {
            old.onVideoReset();
        }
    }
}
