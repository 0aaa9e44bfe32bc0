/*
 * Plays one video at a time on this view's surface through a single MediaPlayer, and keeps an
 * optional seek bar and two time labels in step with it. reset(url) creates the player on first
 * use, reloads it and prepares it asynchronously. When preparation finishes, the listener hides
 * the spinner, writes the total time and calls start(), which begins a main-thread loop that
 * refreshes progress every second while playing. The surface callbacks record whether a display
 * exists, and the player is attached whenever both exist, in either order. After release() the
 * next reset builds a new player and fires the creation callback again.
 */
package galsabex.showdo.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * 带进度控制的视频播放 view: 一个 SurfaceView 和一个 MediaPlayer (mMediaPlayer).
 * reset(url) 换片并异步准备, 准备好后自动开始并隐藏加载圈; 播放时每秒把进度写到 setSkbProgress 给的
 * 进度条和当前/总时间里. 播放器创建时回调 onPlayerCreated, 调用方可以在上面挂自己的监听.
 */
public class PlayViewWithControl extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Invoked with each player createPlayer builds, and once at registration if a player already
     * exists.
     */
    public interface onPlayerCreated {
        void excute(MediaPlayer mMediaPlayer);
    }

    /**
     * Public so SeekBarChangeEvent can read the duration; null before the first reset and after
     * release.
     */
    public MediaPlayer mMediaPlayer;

    private onPlayerCreated mOnPlayerCreated;
    private ProgressBar mLoadingBar;
    private SeekBar mSeekBar;
    private TextView mNowTime;
    private TextView mTotalTime;
    /**
     * setDisplay is given the holder only while this is true.
     */
    private boolean mSurfaceReady = false;
    /**
     * Tied to the main looper, so progress runs and view updates happen on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mUpdateProgress = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            // Reschedules itself only while playing, so after a pause or the end of the clip the
            // loop stops until start() posts it again.
            if (isPlaying()) {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public PlayViewWithControl(Context context) {
        super(context);
        // Lets the view attach or detach the player as the surface comes and goes.
        getHolder().addCallback(this);
    }

    public PlayViewWithControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /**
     * @param seekBar   播放进度条
     * @param nowTime   当前时间 (mm:ss)
     * @param totalTime 总时长 (mm:ss)
     */
    public void setSkbProgress(SeekBar seekBar, TextView nowTime, TextView totalTime) {
        // Any of these may be null; updateProgress skips the null ones.
        mSeekBar = seekBar;
        mNowTime = nowTime;
        mTotalTime = totalTime;
    }

    /**
     * @param callback    播放器创建后回调 (已创建时立即回调)
     * @param loadingBar  准备期间显示的加载圈, 准备好后隐藏
     */
    public void setOnPlayerCreated(onPlayerCreated callback, ProgressBar loadingBar) {
        mOnPlayerCreated = callback;
        mLoadingBar = loadingBar;
        // createPlayer fires the callback only when it builds a player, so a late registration is
        // served here.
        if (mMediaPlayer != null && mOnPlayerCreated != null) {
            mOnPlayerCreated.excute(mMediaPlayer);
        }
    }

    private void createPlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mLoadingBar != null) {
                    mLoadingBar.setVisibility(View.GONE);
                }
                if (mTotalTime != null) {
                    mTotalTime.setText(formatTime(mp.getDuration()));
                }
                // Playback begins as soon as preparation ends; no separate play call is needed
                // after reset.
                start();
            }
        });
        // The surface may already exist when the player is built; if it appears later,
        // surfaceCreated attaches it.
        if (mSurfaceReady) {
            mMediaPlayer.setDisplay(getHolder());
        }
        if (mOnPlayerCreated != null) {
            mOnPlayerCreated.excute(mMediaPlayer);
        }
    }

    /**
     * 换成 url 这个视频, 异步准备, 准备好后开始播放.
     */
    public void reset(String url) {
        if (mMediaPlayer == null) {
            createPlayer();
        }
        // Stops the progress loop so the old clip's position isn't shown while the new one
        // prepares.
        mHandler.removeCallbacks(mUpdateProgress);
        try {
            // setDataSource needs the idle state, which reset() returns the player to from any
            // prior clip.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(url);
            if (mSurfaceReady) {
                mMediaPlayer.setDisplay(getHolder());
            }
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.i("app_log", "PlayViewWithControl 播放失败: " + e);
        }
    }

    public void start() {
        if (mMediaPlayer == null) {
            return;
        }
        try {
            // Starting in an unprepared state throws IllegalStateException; it is logged and the
            // progress loop is still posted, which then refreshes once and stops because
            // isPlaying() is false.
            mMediaPlayer.start();
        } catch (IllegalStateException e) {
            Log.i("app_log", "PlayViewWithControl start: " + e);
        }
        // Removing before posting keeps a single loop running even if start() is called twice.
        mHandler.removeCallbacks(mUpdateProgress);
        mHandler.post(mUpdateProgress);
    }

    public void pause() {
        // Pause is only issued while playing, and the loop is stopped in every case.
        if (mMediaPlayer != null && isPlaying()) {
            mMediaPlayer.pause();
        }
        mHandler.removeCallbacks(mUpdateProgress);
    }

    public boolean isPlaying() {
        // Treats a player in a state where isPlaying() throws as not playing.
        try {
            return mMediaPlayer != null && mMediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * @param msec 毫秒
     */
    public void seekTo(int msec) {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.seekTo(msec);
            } catch (IllegalStateException e) {
                Log.i("app_log", "PlayViewWithControl seekTo: " + e);
            }
            // Refreshes the bar and labels at once instead of waiting for the next tick.
            updateProgress();
        }
    }

    /**
     * 释放播放器, 之后再 reset 会新建一个.
     */
    public void release() {
        mHandler.removeCallbacks(mUpdateProgress);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            // With the field null, every other method becomes a no-op until reset builds a new
            // player.
            mMediaPlayer = null;
        }
    }

    private void updateProgress() {
        if (mMediaPlayer == null) {
            return;
        }
        int position;
        int duration;
        try {
            position = mMediaPlayer.getCurrentPosition();
            duration = mMediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            // Position and duration can't be read in some states; the views are then left as they
            // were.
            return;
        }
        // Scales position into the bar's range: max 100, position 45000 of 180000 ms gives
        // 100*45000/180000 = 25. The long cast keeps max*position from overflowing int on long
        // clips, and duration > 0 avoids dividing by zero before the length is known.
        if (mSeekBar != null && duration > 0) {
            mSeekBar.setProgress((int) ((long) mSeekBar.getMax() * position / duration));
        }
        if (mNowTime != null) {
            mNowTime.setText(formatTime(position));
        }
        if (mTotalTime != null && duration > 0) {
            mTotalTime.setText(formatTime(duration));
        }
    }

    private static String formatTime(int msec) {
        // Negative input clamps to 0; 125400 ms is 125 s, giving "02:05". Minutes don't roll into
        // hours, so 3723000 ms shows "62:03".
        int seconds = Math.max(0, msec) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaching stops the player from drawing to a surface that no longer exists; it is
        // reattached in surfaceCreated.
        mSurfaceReady = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(null);
        }
    }
}
