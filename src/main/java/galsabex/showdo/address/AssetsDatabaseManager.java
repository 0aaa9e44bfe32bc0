/*
 * Hands out read-only SQLite databases by asset name through one process-wide instance from
 * getManager. getDatabase caches each open database by name and reopens it if the cached one was
 * closed. copyAsset writes to a temporary file and renames it, so a partial copy never sits under
 * the real name. Both instance entry points are synchronized, so concurrent first calls cannot
 * copy or open the same file twice.
 */
package galsabex.showdo.address;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import galsabex.showdo.common.ShowDoApplication;

/**
 * Databases shipped in assets: on first use each is copied into the app's database folder and
 * opened there; later calls get the same open database.
 */
public class AssetsDatabaseManager {

    private static AssetsDatabaseManager manager;

    private final Context context;
    private final Map<String, SQLiteDatabase> databases = new HashMap<>();

    private AssetsDatabaseManager(Context context) {
        // The application context keeps the singleton from holding an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized AssetsDatabaseManager getManager() {
        if (manager == null) {
            manager = new AssetsDatabaseManager(ShowDoApplication.getInstance());
        }
        return manager;
    }

    /** The database copied from assets/name; null when the asset cannot be copied. */
    public synchronized SQLiteDatabase getDatabase(String name) {
        SQLiteDatabase db = databases.get(name);
        if (db != null && db.isOpen()) {
            return db;
        }
        File file = context.getDatabasePath(name);
        // An existing file is reused as it is; a changed asset is not copied again over it.
        if (!file.exists() && !copyAsset(name, file)) {
            return null;
        }
        db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        databases.put(name, db);
        return db;
    }

    private boolean copyAsset(String name, File target) {
        File dir = target.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        File temp = new File(target.getPath() + ".tmp");
        try {
            InputStream in = context.getAssets().open(name);
            FileOutputStream out = new FileOutputStream(temp);
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
            // A failed rename returns false, which makes getDatabase return null.
            return temp.renameTo(target);
        } catch (Exception e) {
            Log.i("app_log", "copy asset " + name + " failed: " + e);
            // Removes a partial temporary file so the next call starts a fresh copy.
            temp.delete();
            return false;
        }
    }
}
