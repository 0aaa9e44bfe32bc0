package galsabex.showdo.common.tool;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.common.Constants;

/**
 * Reads the paths of the device's pictures, newest first, into Constants.SELECT_IMG_LIST for the
 * photo picker. Does nothing when ifImgSource is false.
 */
public class ImageAsyncTask extends AsyncTask<Void, Void, List<String>> {

    private final boolean ifImgSource;
    private final Context context;

    public ImageAsyncTask(boolean ifImgSource, Context context) {
        this.ifImgSource = ifImgSource;
        this.context = context.getApplicationContext();
    }

    @Override
    protected List<String> doInBackground(Void... voids) {
        List<String> paths = new ArrayList<>();
        if (!ifImgSource) {
            return paths;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) {
                    paths.add(path);
                }
            }
        } catch (Exception e) {
            Log.i("app_log", "ImageAsyncTask: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return paths;
    }

    @Override
    protected void onPostExecute(List<String> paths) {
        if (ifImgSource) {
            Constants.SELECT_IMG_LIST = paths;
        }
    }
}
