/*
 * Stores and reads cache entries through the content resolver at CacheProvider.CACHE_CONTENT_URL,
 * and finds rows by their cacheId column. Each row flattens a MyCacheBean: its tag, id and type,
 * the fields of its DownloadInfo, and its cache object as a Java-serialized blob in cacheObject.
 * Writes fill ContentValues and serialize the object with ObjectOutputStream. Reads walk a Cursor,
 * rebuild DownloadInfo and MyCacheBean, and deserialize the blob with an unchecked cast to T.
 * Callers share one instance from getInstance, and each query path releases its cursor through
 * closeCursor.
 */
package galsabex.showdo.cache.datebase;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.cache.download.DownLoadManager;
import galsabex.showdo.cache.download.DownloadInfo;
import galsabex.showdo.cache.entity.MyCacheBean;
import galsabex.showdo.common.ShowDoApplication;

public class CacheModel<T> {
    /**
     * The single shared instance, created on the first call to getInstance and then returned on
     * every later call.
     */
    private static CacheModel mBuyerModel;

    /**
     * Creates the instance lazily on first use, so nothing is built until some caller needs the
     * cache.
     */
    public static CacheModel getInstance() {
        if (mBuyerModel == null) {
            mBuyerModel = new CacheModel();
        }
        return mBuyerModel;
    }

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private CacheModel() {

    }

    /************** 自定义缓存管理 ***************/

    /*************
     * 获取所有我的缓存 *
     ************/
    public List<MyCacheBean<T>> getAllMyCachList() {
        // Stays empty when the query returns null or no rows, so callers get an empty list rather
        // than null.
        List<MyCacheBean<T>> myCacheList = new ArrayList<MyCacheBean<T>>();
        Cursor cursor = ShowDoApplication.getInstance().getContentResolver().query(CacheProvider.CACHE_CONTENT_URL, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                DownloadInfo info = new DownloadInfo();
                cursor.getInt(cursor.getColumnIndex("_id"));
                info.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                info.setTargetFolder(cursor.getString(cursor.getColumnIndex("targetFolder")));
                info.setTargetPath(cursor.getString(cursor.getColumnIndex("targetPath")));
                info.setFileName(cursor.getString(cursor.getColumnIndex("fileName")));
                // Numeric columns are read as text and parsed, so a null or non-numeric value
                // throws here, and that exception is not caught in this method.
                info.setProgress(Float.valueOf(cursor.getString(cursor.getColumnIndex("progress"))));
                info.setTotalLength(Long.valueOf(cursor.getString(cursor.getColumnIndex("totalLength"))));
                info.setDownloadLength(Long.valueOf(cursor.getString(cursor.getColumnIndex("downloadLength"))));
                info.setNetworkSpeed(Long.valueOf(cursor.getString(cursor.getColumnIndex("networkSpeed"))));
                info.setState(Integer.valueOf(cursor.getString(cursor.getColumnIndex("state"))));
                // The flag is stored as an integer. Any non-zero value gives true; zero or null
                // gives false.
                info.setDone(cursor.getInt(cursor.getColumnIndex("isDone")) != 0);

                // The tag, id and type come straight from their columns; an empty tag is later
                // turned into "auto" by updateAutoCacheTag.
                MyCacheBean<T> mcb = new MyCacheBean();
                mcb.setCacheTag(cursor.getString(cursor.getColumnIndex("cacheTag")));
                mcb.setCacheId(cursor.getString(cursor.getColumnIndex("cacheId")));
                mcb.setCacheType(cursor.getString(cursor.getColumnIndex("cacheType")));
                mcb.setInfo(info);

                // The blob holds the bytes written by insertMyCach or updateMyCach with
                // ObjectOutputStream, and readObject reverses that.
                byte[] dataData = cursor.getBlob(cursor.getColumnIndex("cacheObject"));
                ByteArrayInputStream dataBAIS = null;
                ObjectInputStream dataOIS = null;
                // A null blob or unreadable bytes raise an exception that is caught here, so
                // setCacheObject is skipped but the bean is still added to the list.
                try {
                    dataBAIS = new ByteArrayInputStream(dataData);
                    dataOIS = new ObjectInputStream(dataBAIS);
                    // The cast to T is unchecked and erased at run time, so an object of an
                    // unexpected class only fails later, where the caller uses it as T.
                    T data = (T) dataOIS.readObject();
                    mcb.setCacheObject(data);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if(dataOIS != null) dataOIS.close();
                        if(dataBAIS != null) dataBAIS.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Added on every row, even if deserialization failed, so the list has one bean per
                // returned row.
                myCacheList.add(mcb);
            }
        }
        closeCursor(cursor);
        return myCacheList;
    }

    /**
     * 获取缓存某个类型的所有缓存id
     *
     * @param cacheType
     * @return
     */
    public List<String> getCacheIdByType(String cacheType) {
        // The type is passed as a bound argument, and rows tagged exactly 'hand' are left out;
        // getAllAutoCacheId uses the same tag filter without the type.
        Cursor cursor = ShowDoApplication.getInstance().getContentResolver().query(CacheProvider.CACHE_CONTENT_URL, null, "cacheType=? and cacheTag <> 'hand'", new String[]{cacheType}, null);
        List<String> list = new ArrayList<String>();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("cacheId")));
            }
        }
        closeCursor(cursor);
        return list;
    }

    /**
     * Returns the type of a row with this cacheId, or null when no row matches or the query
     * returns null.
     */
    public String getCacheTypeById(String cacheId) {
        Cursor cursor = ShowDoApplication.getInstance().getContentResolver().query(CacheProvider.CACHE_CONTENT_URL, null, "cacheId=?", new String[]{cacheId}, null);
        String type = null;
        if (cursor != null && cursor.getCount() > 0) {
            // If several rows share the id, each pass overwrites type, so the last row in cursor
            // order wins.
            while (cursor.moveToNext()) {
                type = cursor.getString(cursor.getColumnIndex("cacheType"));
            }
        }
        closeCursor(cursor);
        return type;
    }

    /**
     * 获取所有的缓存id 不管什么种类
     *
     * @return
     */
    public List<String> getAllCacheId() {
        // No selection and no sort order, so ids of every row come back, hand-tagged ones
        // included, in the order the provider returns them.
        Cursor cursor = ShowDoApplication.getInstance().getContentResolver().query(CacheProvider.CACHE_CONTENT_URL, null, null, null, null);
        List<String> list = new ArrayList<String>();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("cacheId")));
            }
        }
        closeCursor(cursor);
        return list;
    }

    /**
     * 获取所有自动缓存任务
     *
     * @return
     */
    public List<String> getAllAutoCacheId() {
        // Like getCacheIdByType but across all types.
        Cursor cursor = ShowDoApplication.getInstance().getContentResolver().query(CacheProvider.CACHE_CONTENT_URL, null, "cacheTag <> 'hand'", null, null);
        List<String> list = new ArrayList<String>();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("cacheId")));
            }
        }
        closeCursor(cursor);
        return list;
    }

    /**
     * 将cacheTag为空的缓存标记为自动缓存
     */
    public void updateAutoCacheTag() {
        // One ContentValues object is reused for every update, since the new tag is the same each
        // time.
        ContentValues values = new ContentValues();
        values.put("cacheTag", "auto");
        // Loads and deserializes every entry just to read its tag.
        List<MyCacheBean<T>> allMyCachList = getAllMyCachList();
        for (MyCacheBean<T> mcb : allMyCachList) {
            String cacheTag = mcb.getCacheTag();
            // TextUtils.isEmpty is true for both null and "", so both kinds of tag become "auto".
            if (TextUtils.isEmpty(cacheTag)) {
                // The update is keyed by cacheId, so every row sharing that id receives the "auto"
                // tag, not only the row whose tag was empty.
                ShowDoApplication.getInstance().getContentResolver().update(CacheProvider.CACHE_CONTENT_URL, values, "cacheId=?", new String[]{mcb.getCacheId()});
            }
        }

    }

    /**
     * 通过缓存ID获取MyCacheBean
     *
     * @param cacheId
     * @return
     */
    public MyCacheBean<T> getCacheBeanById(String cacheId) {
        // Stays null when nothing matches, so a null return means no entry for this id.
        MyCacheBean<T> mcb = null;
        Cursor cursor = ShowDoApplication.getInstance().getContentResolver().query(CacheProvider.CACHE_CONTENT_URL, null, "cacheId=?", new String[]{cacheId}, null);
        if (cursor != null && cursor.getCount() > 0) {
            mcb = new MyCacheBean<T>();
            // Only the first matching row is read, even if more rows share the cacheId.
            if (cursor.moveToNext()) {
                DownloadInfo info = new DownloadInfo();
                cursor.getInt(cursor.getColumnIndex("_id"));
                info.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                info.setTargetFolder(cursor.getString(cursor.getColumnIndex("targetFolder")));
                info.setTargetPath(cursor.getString(cursor.getColumnIndex("targetPath")));
                info.setFileName(cursor.getString(cursor.getColumnIndex("fileName")));
                info.setProgress(Float.valueOf(cursor.getString(cursor.getColumnIndex("progress"))));
                info.setTotalLength(Long.valueOf(cursor.getString(cursor.getColumnIndex("totalLength"))));
                info.setDownloadLength(Long.valueOf(cursor.getString(cursor.getColumnIndex("downloadLength"))));
                info.setNetworkSpeed(Long.valueOf(cursor.getString(cursor.getColumnIndex("networkSpeed"))));
                info.setState(Integer.valueOf(cursor.getString(cursor.getColumnIndex("state"))));
                // Same integer-to-boolean rule as in getAllMyCachList: zero or null gives false.
                info.setDone(cursor.getInt(cursor.getColumnIndex("isDone")) != 0);

                mcb.setCacheTag(cursor.getString(cursor.getColumnIndex("cacheTag")));
                mcb.setCacheId(cursor.getString(cursor.getColumnIndex("cacheId")));
                mcb.setCacheType(cursor.getString(cursor.getColumnIndex("cacheType")));
                mcb.setInfo(info);

                byte[] dataData = cursor.getBlob(cursor.getColumnIndex("cacheObject"));
                ByteArrayInputStream dataBAIS = null;
                ObjectInputStream dataOIS = null;
                // As in getAllMyCachList, a failed read is caught and logged, and the bean is
                // returned without its cache object.
                try {
                    dataBAIS = new ByteArrayInputStream(dataData);
                    dataOIS = new ObjectInputStream(dataBAIS);
                    T data = (T) dataOIS.readObject();
                    mcb.setCacheObject(data);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if(dataOIS != null) dataOIS.close();
                        if(dataBAIS != null) dataBAIS.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        closeCursor(cursor);
        return mcb;
    }

    /**
     * 关闭cursor
     *
     * @param cursor
     */
    public void closeCursor(Cursor cursor) {
        // Null-safe, so callers can pass the result of query directly even when the resolver
        // returned null.
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * 插入一条新的缓存
     */
    public <T> Uri insertMyCach(MyCacheBean<T> mcb) {
        // getInfo() must return a non-null DownloadInfo, because each of its fields is copied into
        // its own column.
        ContentValues values = new ContentValues();
        values.put("cacheId", mcb.getCacheId());
        values.put("cacheTag", mcb.getCacheTag());
        values.put("cacheType", mcb.getCacheType());
        values.put("url", mcb.getInfo().getUrl());
        values.put("targetFolder", mcb.getInfo().getTargetFolder());
        values.put("targetPath", mcb.getInfo().getTargetPath());
        values.put("fileName", mcb.getInfo().getFileName());
        values.put("progress", mcb.getInfo().getProgress());
        values.put("totalLength", mcb.getInfo().getTotalLength());
        values.put("downloadLength", mcb.getInfo().getDownloadLength());
        values.put("networkSpeed", mcb.getInfo().getNetworkSpeed());
        values.put("state", mcb.getInfo().getState());
        values.put("isDone", mcb.getInfo().isDone());

        // A null cache object is still serialized as a null reference, so it reads back as null
        // through readObject.
        T date = mcb.getCacheObject();
        ByteArrayOutputStream dataBAOS = null;
        ObjectOutputStream dataOOS = null;
        try {
            dataBAOS = new ByteArrayOutputStream();
            dataOOS = new ObjectOutputStream(dataBAOS);
            dataOOS.writeObject(date);
            // ObjectOutputStream buffers data internally, so flush must come before toByteArray or
            // the byte array could be incomplete.
            dataOOS.flush();
            byte[] dataData = dataBAOS.toByteArray();
            values.put("cacheObject", dataData);
        } catch (IOException e) {
            // On a serialization failure the cacheObject key is never put, so the row is still
            // inserted with the other columns but without a blob.
            e.printStackTrace();
        } finally {
            try {
                if(dataOOS != null) dataOOS.close();
                if(dataBAOS != null) dataBAOS.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Returns the Uri the provider gives for the new row; no check for an existing cacheId is
        // made here, and isCacheIdExite serves that purpose.
        return ShowDoApplication.getInstance().getContentResolver().insert(CacheProvider.CACHE_CONTENT_URL, values);
    }

    /**
     * 缓存ID是否存在
     *
     * @return
     */
    public boolean isCacheIdExite(String cacheId) {
        // True as soon as at least one row has this cacheId; the cursor is closed on both branches
        // before returning.
        Cursor cursor = ShowDoApplication.getInstance().getContentResolver().query(CacheProvider.CACHE_CONTENT_URL, null, "cacheId=?", new String[]{cacheId}, null);
        if (cursor != null && cursor.getCount() > 0) {
            closeCursor(cursor);
            return true;
        } else {
            closeCursor(cursor);
            return false;
        }
    }
    /***
     * 任务是否完成
     *
     * @param cacheId
     * @return
     */
    public boolean isTaskFinish(String cacheId) {
        // Only the first matching row decides the result, because both branches return inside the
        // loop's first pass.
        Cursor cursor = ShowDoApplication.getInstance().getContentResolver().query(CacheProvider.CACHE_CONTENT_URL, null, "cacheId=?", new String[]{cacheId}, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // The state is stored as text and parsed, so a null or non-numeric value throws
                // NumberFormatException here.
                int state = Integer.parseInt(cursor.getString(cursor.getColumnIndex("state")));
                // 4 表示下载已完成
                if (state == DownLoadManager.FINISH) {
                    closeCursor(cursor);
                    return true;
                } else {
                    closeCursor(cursor);
                    return false;
                }
            }
        }
        // Reached when the query returns null or no rows, so an unknown id counts as not finished.
        closeCursor(cursor);
        return false;
    }

    /**
     * 更新缓存
     */
    public void updateMyCach(String cacheId, DownloadInfo info,T cacheObject) {
        // Only the non-null parts are written, so a call with info null updates just the blob and
        // leaves the download columns as they are.
        ContentValues values = new ContentValues();
        if (info != null) {
            values.put("url", info.getUrl());
            values.put("targetFolder", info.getTargetFolder());
            values.put("targetPath", info.getTargetPath());
            values.put("fileName", info.getFileName());
            values.put("progress", info.getProgress());
            values.put("totalLength", info.getTotalLength());
            values.put("downloadLength", info.getDownloadLength());
            values.put("networkSpeed", info.getNetworkSpeed());
            values.put("state", info.getState());
            values.put("isDone", info.isDone());
        }
        // With cacheObject null the stored blob is left untouched, so passing null cannot be used
        // to clear it.
        if (cacheObject != null) {
            ByteArrayOutputStream dataBAOS = null;
            ObjectOutputStream dataOOS = null;
            try {
                dataBAOS = new ByteArrayOutputStream();
                dataOOS = new ObjectOutputStream(dataBAOS);
                dataOOS.writeObject(cacheObject);
                dataOOS.flush();
                byte[] dataData = dataBAOS.toByteArray();
                values.put("cacheObject", dataData);
            } catch (IOException e) {
                // If serialization fails, the download columns put above are still written by the
                // update below, without a new blob.
                e.printStackTrace();
            } finally {
                try {
                    if(dataOOS != null) dataOOS.close();
                    if(dataBAOS != null) dataBAOS.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Every row with this cacheId is updated, and the number of changed rows is not returned.
        ShowDoApplication.getInstance().getContentResolver().update(CacheProvider.CACHE_CONTENT_URL, values, "cacheId=?", new String[]{cacheId});
    }

    /**
     * 根据类型删除该类型下的缓存
     *
     * @param cacheType
     * @return
     */
    public int deleMyCacheByType(String cacheType) {
        // Removes every row of the type whatever its tag, unlike getCacheIdByType, which skips
        // hand-tagged rows; returns the count reported by the provider.
        return ShowDoApplication.getInstance().getContentResolver().delete(CacheProvider.CACHE_CONTENT_URL, "cacheType=?", new String[]{cacheType});
    }

    /**
     * 根据cacheid删除某个缓存
     *
     * @param cacheId
     * @return
     */
    public int deleteMyCach(String cacheId) {
        // Returns the number of rows the provider reports as deleted, so 0 means no row had this
        // cacheId.
        return ShowDoApplication.getInstance().getContentResolver().delete(CacheProvider.CACHE_CONTENT_URL, "cacheId=?", new String[]{cacheId});
    }

    /**
     * 删除所有缓存
     */
    public int deleteAllCache() {
        // A null selection with null arguments matches every row, so this empties the whole cache
        // table.
        return ShowDoApplication.getInstance().getContentResolver().delete(CacheProvider.CACHE_CONTENT_URL, null, null);
    }
}
