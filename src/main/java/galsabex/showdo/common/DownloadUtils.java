/*
 * Downloads a file over HTTP on a new thread and writes it as name.apk into a chosen folder.
 * Start, progress, completion and failure are passed back through a Handler on the main looper, so
 * the callbacks may touch views. installAPK is separate and static: it takes a saved path and
 * launches the package installer with a URI suited to the Android version.
 */
package galsabex.showdo.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import galsabex.showdo.common.tool.DownloadUtil;

/**
 * Downloads a new APK on a worker thread into DownloadUtil.appStoragePath, reporting progress
 * on the main thread, and hands the file to the system installer.
 */
public class DownloadUtils {

    public interface DownloadCallBack {
        void onStart();

        /**
         * count is the length the server reported and may be -1 when the server sends none;
         * current is the number of bytes written so far.
         */
        void onLoading(long count, long current);

        void onComplete(String path);

        void onFail(Exception e);
    }

    public interface InstallCallBack {
        void onSuccess();

        void onFail(Exception e);
    }

    private final Context context;
    private final String url;
    private final String name;
    private final DownloadCallBack callBack;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadUtils(Context context, String url, String name, DownloadCallBack callBack) {
        // Keeps only the application context, so the worker thread does not hold on to the calling
        // activity.
        this.context = context.getApplicationContext();
        this.url = url;
        this.name = name;
        this.callBack = callBack;
    }

    public void downloadAPK() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }).start();
    }

    private void download() {
        // Posted rather than called, so onStart runs on the main thread, and before any progress
        // post, because the Handler runs posts in order.
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        HttpURLConnection conn = null;
        try {
            // When appStoragePath is empty, the file goes into an apk folder under the app's cache
            // directory.
            String dirPath = "".equals(DownloadUtil.appStoragePath)
                    ? context.getCacheDir() + File.separator + "apk" : DownloadUtil.appStoragePath;
            File dir = new File(dirPath);
            if (!dir.exists()) {
                // The result of mkdirs is not checked; if the folder is still missing, opening the
                // output stream throws and the failure reaches onFail.
                dir.mkdirs();
            }
            final File file = new File(dir, name + ".apk");
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Read before the stream is opened; when the server gives no length, the value is -1
            // and reaches onLoading unchanged.
            final long count = conn.getContentLength();
            InputStream in = conn.getInputStream();
            FileOutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long current = 0;
            long lastPost = 0;
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                current += n;
                // Sends at most one progress post per 256 KiB. When every read fills the 8 KiB
                // buffer, a 1 MiB file posts after 264, 528 and 792 KiB, and no post comes at 100
                // percent before onComplete.
                if (current - lastPost > 256 * 1024) {
                    lastPost = current;
                    // A final copy of current for the Runnable, because current keeps changing as
                    // the loop goes on.
                    final long done = current;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onLoading(count, done);
                        }
                    });
                }
            }
            out.close();
            in.close();
            post(new Runnable() {
                @Override
                public void run() {
                    callBack.onComplete(file.getPath());
                }
            });
        } catch (final Exception e) {
            // Any failure, including a timeout, a bad URL or an unwritable folder, is logged here
            // and handed to onFail on the main thread.
            Log.i("app_log", "downloadAPK: " + e);
            post(new Runnable() {
                @Override
                public void run() {
                    callBack.onFail(e);
                }
            });
        } finally {
            if (conn != null) {
                // Runs on both success and failure, after the callbacks have been queued.
                conn.disconnect();
            }
        }
    }

    private void post(Runnable runnable) {
        // With a null callBack nothing is posted, so a download started without listeners still
        // runs.
        if (callBack != null) {
            mainHandler.post(runnable);
        }
    }

    /** Opens the installer for the APK at path; authority names the app's FileProvider. */
    public static void installAPK(Context context, String path, String authority, InstallCallBack callBack) {
        try {
            File file = new File(path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            // From Android N, giving a file URI to another app throws, so a FileProvider content
            // URI with read permission is used. authority must match the provider the app
            // declares.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, authority, file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK allows starting the activity from a non-activity context such as the
            // application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // onSuccess means only that the installer was launched, not that the installation
            // finished.
            if (callBack != null) {
                callBack.onSuccess();
            }
        } catch (Exception e) {
            Log.i("app_log", "installAPK: " + e);
            if (callBack != null) {
                callBack.onFail(e);
            }
        }
    }
}
