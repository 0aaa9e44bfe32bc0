/*
 * Implements every player event callback by writing one log line under tag app_log that names the
 * event and the video URL. It does nothing else. The extra objects passed with each event are
 * ignored.
 */
package galsabex.showdo.product.Videopack;

import android.util.Log;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

/**
 * 播放器回调的默认实现：每个事件只记录日志，使用处按需覆盖（并调用 super）。
 */
public class SampleListener implements StandardVideoAllCallBack {

    /**
     * Like every method here, it has no effect on playback, so removing a line only loses a log
     * entry.
     */
    @Override
    public void onPrepared(String url, Object... objects) {
        Log.i("app_log", "onPrepared " + url);
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
        Log.i("app_log", "onClickStartIcon " + url);
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
        Log.i("app_log", "onClickStartError " + url);
    }

    @Override
    public void onClickStop(String url, Object... objects) {
        Log.i("app_log", "onClickStop " + url);
    }

    /**
     * The fullscreen variants log under their own names, so the log shows which mode the event
     * came from.
     */
    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
        Log.i("app_log", "onClickStopFullscreen " + url);
    }

    @Override
    public void onClickResume(String url, Object... objects) {
        Log.i("app_log", "onClickResume " + url);
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
        Log.i("app_log", "onClickResumeFullscreen " + url);
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        Log.i("app_log", "onAutoComplete " + url);
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        Log.i("app_log", "onEnterFullscreen " + url);
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        Log.i("app_log", "onQuitFullscreen " + url);
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
        Log.i("app_log", "onClickStartThumb " + url);
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
        Log.i("app_log", "onClickBlank " + url);
    }
}
