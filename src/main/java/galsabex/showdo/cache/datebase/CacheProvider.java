/*
 * Exposes one SQLite table of download cache records to other components through a content URI,
 * with the inner DownCacheDateBase helper creating and migrating the database file. Each
 * ContentProvider entry point matches the URI with AppMatcher and hands the table form "cache" to
 * a private helper. That helper opens the database through mDatabase, runs the operation on
 * CACHE_TABLE_NAME and, for writes, notifies observers through the ContentResolver. The numeric
 * item form "cache/#" is recognised only by getType; insert, delete, update and query return null
 * or 0 for it.
 */
package galsabex.showdo.cache.datebase;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.support.annotation.Nullable;

public class CacheProvider extends ContentProvider{

    public static final String Authority = "galsabex.cache.provider";
    public static final String DatabaseName = "cache.db";
    /**
     * Passed to SQLiteOpenHelper; when the stored file carries a lower version, onUpgrade runs
     * with the stored and this value.
     */
    public static final int DatabaseVersion = 3;
    public static final String ID = "_id";

    /**
     * Static handles shared by every instance of the provider; each write or query reassigns them
     * from the helper immediately before use.
     */
    private static SQLiteDatabase db_w = null;
    private static SQLiteDatabase db_r = null;
    //Cache其他字段
    public static final String CACHE_OBJECT = "cacheObject";
    public static final String CACHE_TABLE_NAME = "my_cache";
    public static final String CACHE_ID = "cacheId";
    //Info表其他字段
    public static final String CACHE_PROGRESS = "progress";
    public static final String CACHE_NETWORKSPEED = "networkSpeed";
    public static final String CACHE_STATE = "state";
    public static final String CACHE_TOTALLENGTH = "totalLength";
    public static final String CACHE_DOWNLOADLENGTH = "downloadLength";
    public static final String CACHE_ISDONE = "isDone";
    public static final String CACHE_TAG = "cacheTag";
    public static final String CACHE_TARGETFOLDER = "targetFolder";
    public static final String CACHE_TARGETPATH = "targetPath";
    public static final String CACHE_FILENAME = "fileName";
    public static final String CACHE_TYPE = "cacheType";
    public static final String CACHE_URL = "url";

    /**
     * Built in onCreate, which Android runs before any other entry point; every helper
     * dereferences it.
     */
    private DownCacheDateBase mDatabase = null;

    // 创建表
    public static final String CREATE_CACHE_TABLE = "create table " + CACHE_TABLE_NAME + "(_id integer primary key autoincrement," + CACHE_ID
            + " varchar(50)," + CACHE_TAG
            + " varchar(50)," + CACHE_TYPE
            + " varchar(50)," + CACHE_URL
            + " varchar(50)," + CACHE_TARGETFOLDER
            + " varchar(50)," + CACHE_TARGETPATH
            + " varchar(50)," + CACHE_FILENAME
            + " varchar(50)," + CACHE_PROGRESS
            + " varchar(50)," + CACHE_TOTALLENGTH
            + " varchar(50)," + CACHE_DOWNLOADLENGTH
            + " varchar(50)," + CACHE_NETWORKSPEED
            + " varchar(50)," + CACHE_STATE
            + " varchar(50)," + CACHE_ISDONE
            + " varchar(50)," + CACHE_OBJECT
            + " BLOB)";
    // 创建Url
    public static final Uri CACHE_CONTENT_URL = Uri.parse("content://" + Authority + "/cache");
    // 创建ContentProvider的MimeType
    public static final String Cache_Content_Type = "vnd.android.cursor.dir/vnd." + Authority + ".cache";
    /**
     * Item MIME type, returned by getType for a "cache/" URI that ends in a numeric id.
     */
    public static final String Cache_Content_Item_Type = "vnd.android.cursor.item/vnd." + Authority + ".cache";
    // 创建UriMatcher，用于匹配ContentResolver的Uri
    private static final UriMatcher AppMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Code 1 is the whole table; code 2 is "cache/" followed by a numeric id, since # in
        // UriMatcher matches digits only.
        AppMatcher.addURI(Authority, "cache", 1);
        AppMatcher.addURI(Authority, "cache/#", 2);
    }
    @Override
    public boolean onCreate() {
        // Calling getWritableDatabase here makes the file be created or upgraded when the provider
        // starts rather than on the first request.
        mDatabase = new DownCacheDateBase(getContext());
        mDatabase.getWritableDatabase();
        return true;
    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        String strType = null;
        // Any URI outside the two registered patterns throws instead of returning null.
        switch (AppMatcher.match(uri)) {
            case 1:
                strType = Cache_Content_Type;
                break;
            case 2:
                strType = Cache_Content_Item_Type;
                break;
            default:
                throw new IllegalArgumentException("Unkonw URI:" + uri);
        }
        return strType;
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri insertUri = null;
        // Only the table URI inserts; an item URI falls to default and the method returns null.
        switch (AppMatcher.match(uri)) {
            case 1:
                insertUri = insertCacheContent(values);
                break;
            default:
                break;
        }
        return insertUri;
    }

    public Uri insertCacheContent(ContentValues values) {
        Uri insertUri = null;
        if (values != null) {
            try {
                db_w = mDatabase.getWritableDatabase();
                long id = db_w.insert(CACHE_TABLE_NAME, null, values);
                // SQLiteDatabase.insert returns -1 on failure, so only a real row id gets a URI
                // and a change notification.
                if (id > 0) {
                    insertUri = ContentUris.withAppendedId(CACHE_CONTENT_URL, id);
                    getContext().getContentResolver().notifyChange(insertUri, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return insertUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int deleteNum = 0;
        switch (AppMatcher.match(uri)) {
            case 1:
                deleteNum = deleteCache(selection, selectionArgs);
                break;
        }
        return deleteNum;
    }


    private int deleteCache(String selection, String[] selectionArgs) {
        long id = 0;
        try {
            db_w = mDatabase.getWritableDatabase();
            // The count of deleted rows becomes the last path segment of the URI handed to
            // notifyChange; deleting 3 rows notifies .../cache/3.
            id = db_w.delete(CACHE_TABLE_NAME, selection, selectionArgs);
            if (id > 0) {
                Uri deleteUri = ContentUris.withAppendedId(CACHE_CONTENT_URL, id);
                getContext().getContentResolver().notifyChange(deleteUri, null);
            }
        } catch (Exception e) {

        }
        // Callers get the number of rows removed, or 0 after an exception.
        return (int) id;
    }


    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int uposition = 0;
        switch (AppMatcher.match(uri)) {
            case 1:
                uposition = updateCache(values, selection, selectionArgs);
                break;
        }
        return uposition;
    }

    private int updateCache(ContentValues values, String selection, String[] selectionArgs) {
        long id = 0;
        try {
            db_w = mDatabase.getWritableDatabase();
            // SQLiteDatabase.update returns the number of rows changed. A notification is sent
            // only when at least one row changed.
            id = db_w.update(CACHE_TABLE_NAME, values, selection, selectionArgs);
            if (id > 0) {
                // As in deleteCache, the changed-row count is appended to the notified URI.
                Uri updateUri = ContentUris.withAppendedId(CACHE_CONTENT_URL, id);
                getContext().getContentResolver().notifyChange(updateUri, null);
            }
        } catch (Exception e) {

        }
        // Returns the number of rows changed, or 0 after an exception, as deleteCache does.
        return (int) id;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor query = null;
        switch (AppMatcher.match(uri)) {
            case 1:
                query = queryCache(projection, selection, selectionArgs, sortOrder);
                break;
        }
        return query;
    }

    private Cursor queryCache(String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No try block here, so database errors reach the caller; the returned Cursor must be
        // closed by whoever receives it.
        db_r = mDatabase.getReadableDatabase();
        return db_r.query(CACHE_TABLE_NAME, projection, selection, selectionArgs, null, null, sortOrder);
    }

    /**
     * Inner helper bound to this provider instance; on a fresh file its onCreate runs
     * CREATE_CACHE_TABLE.
     */
    class DownCacheDateBase extends SQLiteOpenHelper {

        public DownCacheDateBase(Context context) {
            super(context, DatabaseName, null, DatabaseVersion);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_CACHE_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Steps run in ascending order from oldVersion through newVersion inclusive. With old
            // 1 and new 3, v = 1 drops and recreates the table, v = 2 deletes every row, and v = 3
            // matches no case. Starting at 2 runs only the row deletion.
            int v= oldVersion;
            while(v<=newVersion)
            {
                switch(v)
                {
                    case 1:
                        upgradeDatabaseFrom1To2(db);
                        break;
                    case 2:
                        upgradeDatabaseFrom2To3(db);
                        break;
                }
                v++;
            }
        }

        /**
         * Empties the table but keeps its schema; a null selection deletes every row.
         */
        private void upgradeDatabaseFrom2To3(SQLiteDatabase db) {
            // 升级过程中直接使用传入的db，避免递归打开数据库
            db.delete(CACHE_TABLE_NAME,null,null);
        }

        /**
         * Drops and recreates the table, so every row and the version 1 column layout are replaced
         * by CREATE_CACHE_TABLE.
         */
        private void upgradeDatabaseFrom1To2(SQLiteDatabase db) {
            db.execSQL("drop table if exists "+CACHE_TABLE_NAME);
            db.execSQL(CREATE_CACHE_TABLE);
        }
    }




}
