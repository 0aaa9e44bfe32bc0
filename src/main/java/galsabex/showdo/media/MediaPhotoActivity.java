/*
 * Image picker for the device's media store. loadAlbums builds an "all images" album followed by
 * one album per folder. The grid shows the current album's items, and taps either return a single
 * path (imgFlag 1) or toggle entries in selectList up to MAX_SELECT. Tapping the title swaps
 * between the grid and the album list, and picking an album refills photos in place. The result
 * codes are 1 for a choice and 0 for back.
 */
package galsabex.showdo.media;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.media.adapter.MediaAlbumListAdapter;
import galsabex.showdo.media.adapter.MediaPhotoAdapter;
import galsabex.showdo.media.bean.MediaPhotoAlbum;
import galsabex.showdo.media.bean.MediaPhotoItem;
import galsabex.showdo.media.bean.PhotoSerializable;

/**
 * 相册选图. imgFlag 1 (头像): 点一张就带 "resultSelect" (file:// 路径) 返回 1;
 * 其他: 多选 (最多 MAX_SELECT 张), 点完成把选中的 file:// 路径放在 "imgSelect" (PhotoSerializable) 里返回 1.
 * 传入的 "imgSelect" 是已选中的图片. 点标题切换相册.
 */
public class MediaPhotoActivity extends ShowBaseActivity {

    /**
     * Cap for multi-select; a tap past it shows a toast instead of adding.
     */
    private static final int MAX_SELECT = 9;

    private GridView media_photo_grid;
    private ListView media_photo_album_list;
    private TextView head_name;
    private MediaPhotoAdapter photoAdapter;
    private MediaAlbumListAdapter albumAdapter;
    private List<MediaPhotoAlbum> albums = new ArrayList<>();
    /**
     * Items of the album currently shown. The same list object is given to photoAdapter and is
     * only cleared and refilled, never replaced.
     */
    private List<MediaPhotoItem> photos = new ArrayList<>();
    private List<String> selectList = new ArrayList<>();
    private int imgFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_photo);
        imgFlag = getIntent().getIntExtra("imgFlag", 0);
        Bundle bundle = getIntent().getExtras();
        PhotoSerializable imgSelect = bundle == null ? null : (PhotoSerializable) bundle.getParcelable("imgSelect");
        // Preselected images are only honoured in multi-select mode; in head mode selectList stays
        // empty.
        if (imgFlag != 1 && imgSelect != null && imgSelect.getList() != null) {
            selectList.addAll(imgSelect.getList());
        }
        media_photo_grid = (GridView) findViewById(R.id.media_photo_grid);
        media_photo_album_list = (ListView) findViewById(R.id.media_photo_album_list);
        head_name = (TextView) findViewById(R.id.head_name);

        loadAlbums();
        // With no images on the device albums stays empty, so the grid and album list start empty
        // too.
        if (albums.size() > 0) {
            photos.addAll(albums.get(0).getList());
        }
        // The extra "head" argument selects the adapter's single-pick form, used when imgFlag is
        // 1.
        photoAdapter = imgFlag == 1 ? new MediaPhotoAdapter(this, photos, selectList, media_photo_grid, "head")
                : new MediaPhotoAdapter(this, photos, selectList, media_photo_grid);
        media_photo_grid.setAdapter(photoAdapter);
        albumAdapter = new MediaAlbumListAdapter(this, albums, 0);
        media_photo_album_list.setAdapter(albumAdapter);

        media_photo_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path_file = photos.get(position).getPath_file();
                if (imgFlag == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("resultSelect", path_file);
                    setResult(1, intent);
                    finish();
                    return;
                }
                // Toggle rule: a tapped path already chosen is removed, a new one is added while
                // fewer than MAX_SELECT are chosen, and otherwise nothing changes. For example,
                // with 9 chosen a tap on a tenth shows the toast and leaves selectList at 9.
                if (selectList.contains(path_file)) {
                    selectList.remove(path_file);
                } else if (selectList.size() < MAX_SELECT) {
                    selectList.add(path_file);
                } else {
                    ShowDoTools.showTextToast(MediaPhotoActivity.this, "最多选择" + MAX_SELECT + "张图片");
                }
                // Only the tapped cell is refreshed, even when the selection did not change.
                photoAdapter.updateContent(position);
            }
        });
        media_photo_album_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Refilled in place so the adapter's list becomes the chosen album's items; the
                // current selection is kept across album switches.
                photos.clear();
                photos.addAll(albums.get(position).getList());
                head_name.setText(albums.get(position).getName_album());
                albumAdapter.updateList(position);
                photoAdapter.notifyDataSetChanged();
                media_photo_album_list.setVisibility(View.GONE);
                media_photo_grid.setVisibility(View.VISIBLE);
            }
        });
        head_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works as a toggle: if the album list is hidden it is shown and the grid hidden,
                // and the other way round.
                boolean showAlbums = media_photo_album_list.getVisibility() != View.VISIBLE;
                media_photo_album_list.setVisibility(showAlbums ? View.VISIBLE : View.GONE);
                media_photo_grid.setVisibility(showAlbums ? View.GONE : View.VISIBLE);
            }
        });
        findViewById(R.id.head_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(0);
                finish();
            }
        });
        findViewById(R.id.media_photo_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectList may be empty here; result 1 is still sent with an empty list.
                PhotoSerializable result = new PhotoSerializable();
                result.setList(selectList);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("imgSelect", result);
                intent.putExtras(bundle);
                setResult(1, intent);
                finish();
            }
        });
    }

    /**
     * 读出手机里的图片, 第一个相册是所有图片, 其后按所在文件夹分.
     */
    private void loadAlbums() {
        // The first album gathers every image in query order, newest modified first.
        MediaPhotoAlbum all = new MediaPhotoAlbum();
        all.setName_album("所有图片");
        all.setList(new ArrayList<MediaPhotoItem>());
        // LinkedHashMap keeps folders in order of first appearance, so with newest-first rows each
        // folder album is ordered by its newest image.
        Map<String, MediaPhotoAlbum> folders = new LinkedHashMap<>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a DATA path are skipped and appear in no album.
                if (path == null) {
                    continue;
                }
                File file = new File(path);
                MediaPhotoItem item = new MediaPhotoItem();
                item.setPath_absolute(path);
                item.setPath_file("file://" + path);
                all.getList().add(item);
                File parent = file.getParentFile();
                // The folder key is the parent's absolute path, such as "/sdcard/DCIM/Camera",
                // whose album is named "Camera". A file with no parent is keyed by "" and its
                // album gets "" as its name.
                String folder = parent == null ? "" : parent.getAbsolutePath();
                MediaPhotoAlbum album = folders.get(folder);
                if (album == null) {
                    album = new MediaPhotoAlbum();
                    album.setName_album(parent == null ? folder : parent.getName());
                    album.setPath_absolute(folder);
                    album.setList(new ArrayList<MediaPhotoItem>());
                    folders.put(folder, album);
                }
                album.getList().add(item);
            }
        } catch (Exception e) {
            // On a failure, items read before the exception stay in the lists and are still
            // published below.
            Log.i("app_log", "MediaPhotoActivity 读取图片失败: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Albums are only published when at least one image was read. The "all" album takes the
        // newest image's path as its own path_absolute.
        if (all.getList().size() > 0) {
            all.setPath_absolute(all.getList().get(0).getPath_absolute());
            albums.add(all);
            albums.addAll(folders.values());
        }
    }
}
