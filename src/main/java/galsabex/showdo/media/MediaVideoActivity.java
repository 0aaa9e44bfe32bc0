/*
 * Video picker for the device's media store. loadVideos fills videoList with existing video files,
 * newest modified first, reusing MediaPhotoAlbum to hold a path and a display name. A row tap
 * records the index in current and marks it in the adapter. The upload button hands the chosen
 * file over through the static Constants.info and returns 1, while the back button and the
 * hardware back key both return 2.
 */
package galsabex.showdo.media;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.media.adapter.MediaVideoAlbumListAdapter;
import galsabex.showdo.media.bean.MediaPhotoAlbum;
import galsabex.showdo.media.bean.SaveVideoInfo;

/**
 * 导入视频: 列出手机里的视频 (每行一个视频: 缩略图和名字), 选中一个后点上传, 视频交给 Constants.info 并返回 1;
 * 返回键返回 2 (回到录制).
 */
public class MediaVideoActivity extends ShowBaseActivity {

    private ListView media_video_list;
    /**
     * Each entry is one video: path_absolute holds the file path and name_album its display name.
     */
    private List<MediaPhotoAlbum> videoList = new ArrayList<>();
    private MediaVideoAlbumListAdapter adapter;
    /**
     * -1 means nothing chosen yet; the upload button refuses until a row is tapped.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_video);
        media_video_list = (ListView) findViewById(R.id.media_video_list);
        loadVideos();
        // With no videos an empty-state view is shown, and the list still gets an empty adapter.
        if (videoList.size() == 0) {
            findViewById(R.id.media_video_empty).setVisibility(View.VISIBLE);
        }
        // The adapter receives the starting index (-1) and the ListView. Later changes are pushed
        // through updateList.
        adapter = new MediaVideoAlbumListAdapter(this, videoList, current, media_video_list);
        media_video_list.setAdapter(adapter);
        media_video_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                current = position;
                adapter.updateList(current);
            }
        });
        findViewById(R.id.head_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(2);
                finish();
            }
        });
        findViewById(R.id.media_video_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the get below: without a tap, current is still -1 and would be an invalid
                // index.
                if (current < 0) {
                    ShowDoTools.showTextToast(MediaVideoActivity.this, "请选择视频");
                    return;
                }
                SaveVideoInfo info = new SaveVideoInfo();
                // Both the path and a File for it are stored, so the receiver of Constants.info
                // can use either.
                String path = videoList.get(current).getPath_absolute();
                info.setPath(path);
                info.setVideoFile(new File(path));
                // The choice travels through this static field, not the result intent;
                // setResult(1) carries no data.
                Constants.info = info;
                setResult(1);
                finish();
            }
        });
    }

    /**
     * 按修改时间从新到旧读出手机里的视频.
     */
    private void loadVideos() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME}, null, null,
                    MediaStore.Video.Media.DATE_MODIFIED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with no path, or whose file is no longer on disk, are left out, so every
                // listed entry points at an existing file at load time.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                MediaPhotoAlbum video = new MediaPhotoAlbum();
                video.setPath_absolute(path);
                video.setName_album(cursor.getString(1));
                videoList.add(video);
            }
        } catch (Exception e) {
            // On a failure the videos read so far stay in videoList and are still shown.
            Log.i("app_log", "MediaVideoActivity 读取视频失败: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is handled, giving result 2 like the on-screen back
        // button. Repeat events from a held key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setResult(2);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
