/*
 * Plays one video full screen as soon as the screen opens, with a cover image loaded from head_img
 * while it starts. The player's own back button closes the screen, onPause pauses the video, and
 * onDestroy releases the players.
 */
package galsabex.showdo.product;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import galsabex.showdo.R;
import galsabex.showdo.common.base.BaseUmengActivity;

/**
 * 买家秀视频全屏播放：播放 video_url，封面为 head_img，返回键关闭。
 */
public class PlayVideoActivity extends BaseUmengActivity {

    private StandardGSYVideoPlayer play_video_player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        // id is only written to the log.
        String id = getIntent().getStringExtra("id");
        String video_url = getIntent().getStringExtra("video_url");
        String head_img = getIntent().getStringExtra("head_img");
        Log.i("app_log", "买家秀视频 id=" + id + " url=" + video_url);
        play_video_player = (StandardGSYVideoPlayer) findViewById(R.id.play_video_player);
        ImageView cover = new ImageView(this);
        cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.getInstance().displayImage(head_img, cover);
        play_video_player.setThumbImageView(cover);
        play_video_player.setUp(video_url, true, null, "");
        play_video_player.getTitleTextView().setVisibility(View.GONE);
        // Made visible and wired to finish, so this back button is the player's way out of the
        // screen.
        play_video_player.getBackButton().setVisibility(View.VISIBLE);
        play_video_player.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts playback at once instead of waiting for a tap on the start icon.
        play_video_player.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        play_video_player.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A static call, so it releases every player and not only this screen's.
        GSYVideoPlayer.releaseAllVideos();
    }
}
