/*
 * Previews a recorded video and offers frames from it as cover choices. onCreate starts playback
 * of the path extra and fills CoverAdapter with the frames cut by getCovers. The three buttons and
 * the back key end the screen with a result code for the caller. onPause stops playback and
 * onResume starts it again from the beginning, tracked by playbackStopped, because stopPlayback
 * releases the player and the URI must be set again.
 */
package galsabex.showdo.player;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.player.adapter.CoverAdapter;
import galsabex.showdo.player.bean.CoverBean;

/**
 * 录完的视频预览: 播放 "path" 的视频, 下方是从视频里截的几帧供选封面 (选中的封面文件由 CoverAdapter 写入
 * Constants.UP_FILE). 返回给录制页面: 0 重拍, 1 确定使用, 2 返回录制页面.
 */
public class PlayActivity extends ShowBaseActivity {

    /** 截取的封面帧数 */
    private static final int COVER_COUNT = 5;

    private VideoView play_video;
    private RecyclerView play_cover_list;
    private CoverAdapter coverAdapter;
    private String path;
    /**
     * Set in onPause and cleared once onResume restarts the video, so the first onResume after
     * onCreate does not start playback a second time.
     */
    private boolean playbackStopped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        path = getIntent().getStringExtra("path");
        play_video = (VideoView) findViewById(R.id.play_video);
        play_cover_list = (RecyclerView) findViewById(R.id.play_cover_list);
        play_cover_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // A Handler made with no looper argument binds to the thread running onCreate, which is
        // the main thread.
        coverAdapter = new CoverAdapter(this, new ArrayList<CoverBean>(), new Handler());
        play_cover_list.setAdapter(coverAdapter);

        findViewById(R.id.play_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(2);
                finish();
            }
        });
        findViewById(R.id.play_reshoot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(0);
                finish();
            }
        });
        findViewById(R.id.play_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(1);
                finish();
            }
        });

        // Without a path there is nothing to play and no covers, but the buttons still return
        // their result codes.
        if (path != null) {
            play_video.setVideoURI(Uri.fromFile(new File(path)));
            play_video.start();
            // getCovers runs synchronously here, so this call returns only after every frame has
            // been cut and written to disk.
            coverAdapter.setData(getCovers(path));
        }
    }

    /**
     * 在视频里平均取 COVER_COUNT 帧存成 jpg. 取不到帧 (文件不是视频或解码失败) 就没有封面可选.
     */
    private List<CoverBean> getCovers(String path) {
        List<CoverBean> covers = new ArrayList<>();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration_str = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration gives 0, so every frame request then asks for time 0.
            long duration = duration_str == null ? 0 : Long.parseLong(duration_str);
            File dir = ShowDoApplication.getInstance().getCacheDir("/cover");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            for (int i = 0; i < COVER_COUNT; i++) {
                // The duration is in milliseconds and getFrameAtTime takes microseconds, hence the
                // factor 1000. For a 10,000 ms video the times are 0, 2,000,000, 4,000,000,
                // 6,000,000 and 8,000,000 µs, so the last frame sits at 80% and never at the very
                // end. Multiplying before dividing avoids losing precision to integer division.
                long time_us = duration * 1000 * i / COVER_COUNT;
                // OPTION_CLOSEST_SYNC returns the nearest sync frame, so the frame may come from a
                // little before or after time_us.
                Bitmap bitmap = retriever.getFrameAtTime(time_us, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (bitmap == null) {
                    // An unreadable frame is skipped, so the list may hold fewer than COVER_COUNT
                    // covers.
                    continue;
                }
                // The current time plus the index keeps file names distinct both within one run
                // and between runs.
                File file = new File(dir, System.currentTimeMillis() + "_" + i + ".jpg");
                FileOutputStream out = new FileOutputStream(file);
                // JPEG quality 80 on the 0–100 scale; the bitmap itself is also kept for the
                // adapter to display.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.close();
                CoverBean bean = new CoverBean();
                bean.setBitmap(bitmap);
                bean.setFile(file);
                covers.add(bean);
            }
        } catch (Exception e) {
            // Any exception ends the loop, but the covers already cut are still returned.
            Log.i("app_log", "PlayActivity 截取封面失败: " + e);
        } finally {
            try {
                // release sits in finally so the retriever is freed even after an error; a failure
                // of release itself is only printed.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return covers;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press counts; repeat events from holding the key fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Gives the same result, 2, as the on-screen back button.
            setResult(2);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        play_video.stopPlayback();
        playbackStopped = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playbackStopped && path != null) {
            playbackStopped = false;
            // The URI is set again because stopPlayback left no player to resume, so playback
            // restarts from the beginning.
            play_video.setVideoURI(Uri.fromFile(new File(path)));
            play_video.start();
        }
    }
}
