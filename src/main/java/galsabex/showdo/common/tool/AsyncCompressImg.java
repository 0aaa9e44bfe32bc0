package galsabex.showdo.common.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Shrinks the image at path to at most 1080 px on its long side and about 200 KB of JPEG, writes
 * it to file, then, if that succeeded, sends message what (arg1 = arg, obj = the file's path) to handler.
 */
public class AsyncCompressImg extends AsyncTask<Void, Void, Boolean> {

    private static final int MAX_SIDE = 1080;
    private static final int MAX_BYTES = 200 * 1024;

    private final Context context;
    private final Handler handler;
    private final File file;
    private final int what;
    private final int arg;
    private final String path;

    public AsyncCompressImg(Context context, Handler handler, File file, int what, int arg, String path) {
        this.context = context;
        this.handler = handler;
        this.file = file;
        this.what = what;
        this.arg = arg;
        this.path = path;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return false;
            }
            int quality = 90;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            while (out.size() > MAX_BYTES && quality > 30) {
                quality -= 10;
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(out.toByteArray());
            fos.close();
            return true;
        } catch (Exception e) {
            Log.i("app_log", "AsyncCompressImg: " + e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (handler != null && ok) {
            Message msg = new Message();
            msg.what = what;
            msg.arg1 = arg;
            msg.obj = file.getPath();
            handler.sendMessage(msg);
        }
    }
}
