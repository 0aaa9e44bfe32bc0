/*
 * Asks the system media scanner to index one file path, ignoring a null path and logging any
 * failure instead of throwing.
 */
package galsabex.showdo.common;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.util.Log;

/** Makes a saved video or picture show up in the gallery. */
public class AlbumNotifyHelper {

    public static void scanFile(Context context, String path) {
        if (path == null) {
            return;
        }
        try {
            // No MIME type or completion listener is passed, so the scanner works out the type
            // itself and the caller is never told when the scan ends.
            MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
        } catch (Exception e) {
            Log.i("app_log", "scanFile: " + e);
        }
    }
}
