/*
 * Seeks a PlayViewWithControl when the user lets go of a seek bar, mapping the bar position
 * linearly onto the clip's duration; moving the thumb does nothing by itself.
 */
package galsabex.showdo.player;

import android.widget.SeekBar;

/**
 * 拖动进度条时让 PlayViewWithControl 跳到对应位置: 松手时按 进度/最大值 乘以总时长 seek.
 */
public class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
    private PlayViewWithControl playView;

    public SeekBarChangeEvent(PlayViewWithControl playView) {
        this.playView = playView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Skips when there is no player, and when max is 0, which would divide by zero.
        if (playView.mMediaPlayer == null || seekBar.getMax() <= 0) {
            return;
        }
        int duration = playView.mMediaPlayer.getDuration();
        // Progress 30 of max 100 on a 200000 ms clip seeks to 60000 ms; the long cast prevents
        // overflow.
        playView.seekTo((int) ((long) duration * seekBar.getProgress() / seekBar.getMax()));
    }
}
