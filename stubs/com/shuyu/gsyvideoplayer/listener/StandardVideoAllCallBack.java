// Stand-in for com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack (GSYVideoPlayer, not served by
// any Maven registry): the events a player reports to the app (galsabex.showdo.product.Videopack.SampleListener).
package com.shuyu.gsyvideoplayer.listener;

/**
 * Each event gets the player's url and the objects given to setUp (the title first).
 */
public interface StandardVideoAllCallBack {

    void onPrepared(String url, Object... objects);

    void onClickStartIcon(String url, Object... objects);

    void onClickStartError(String url, Object... objects);

    void onClickStop(String url, Object... objects);

    void onClickStopFullscreen(String url, Object... objects);

    void onClickResume(String url, Object... objects);

    void onClickResumeFullscreen(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    void onClickStartThumb(String url, Object... objects);

    void onClickBlank(String url, Object... objects);
}
