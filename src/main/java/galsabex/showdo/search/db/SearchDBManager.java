/*
 * Stores search history in the SQLite table from SearchSqliteHelper, one row per distinct search
 * name, each with a count. addItem bumps a name's count by deleting its row and inserting it
 * again, so the name moves to the end of the table. getItems reverses the full table and keeps the
 * last ten rows, which gives the most recent searches first. Every read goes through getAllItems,
 * which loads the whole table. After toStop closes the database, the object should not be used
 * again.
 */
package galsabex.showdo.search.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.search.bean.SearchHistoryModel;

/**
 * 创建一个管理数据库的类
 */
public class SearchDBManager {
    private SearchSqliteHelper helper;//创建一个数据表的帮助类
    private SQLiteDatabase db;//创建一个数据库管理类

    /**
     * 构造中进行初始化 helper 和db
     *
     * @param context
     */
    public SearchDBManager(Context context) {
        helper = new SearchSqliteHelper(context);
        // Opens a writable database in the constructor; on first use this makes the helper create
        // the table.
        db = helper.getWritableDatabase();
    }

    /**
     * 返回一个数据库全部信息
     *
     * @return
     */
    public List<SearchHistoryModel> getAllItems() {
        List<SearchHistoryModel> ret = new ArrayList<SearchHistoryModel>();
        // Passing null for every argument selects all columns and rows with no ORDER BY, so the
        // list comes back in the order the query returns.
        Cursor cursor = db.query(SearchSqliteHelper.TB_NAME,
                null,
                null,
                null,
                null,
                null,
                null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                SearchHistoryModel searchItem = new SearchHistoryModel();
                searchItem.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                searchItem.setSearchName(cursor.getString(cursor.getColumnIndex("searchName")));
                searchItem.setSearchCount(cursor.getInt(cursor.getColumnIndex("searchCount")));
                ret.add(searchItem);
            }
            cursor.close();
        }
        return ret;
    }

    /**
     * 返回最近的10个搜索
     *
     * @return
     */
    public List<SearchHistoryModel> getItems() {
        List<SearchHistoryModel> ret = getAllItems();
        List<SearchHistoryModel> searchItem = new ArrayList<SearchHistoryModel>();
        // Walks the full list from its end and stops after ten rows. With 15 rows, it adds indices
        // 14 down to 5; with 3 rows, it adds 2, 1 and 0 and the loop ends.
        for (int i = ret.size(), j = 0; i > 0; ) {
            searchItem.add(ret.get(--i));
            if (j++ >= 9) {
                break;
            }
        }
        return searchItem;
    }

    /*
     *删除数据库中所有数据
     */
    public void deleteItems() {
        if (db != null) {
            db.delete(SearchSqliteHelper.TB_NAME, null, null);
        }
    }

    /*
     *返回给定searchName的搜索次数
     */
    public long toSearchCount(String searchName) {
        // Returns 0 when the name has no row. The name must not be null, because equals is called
        // on it.
        long searchCount = 0;
        List<SearchHistoryModel> item = getAllItems();
        for (SearchHistoryModel searchItem : item) {
            if (searchName.equals(searchItem.getSearchName())) {
                searchCount = searchItem.getSearchCount();
                break;
            }
        }
        return searchCount;
    }

    /*
     * 给数据库添加数据
     */
    public void addItem(String searchName) {
        // Null or empty names are ignored, which also keeps toStop from being given a null name
        // through this path.
        if (!"".equals(searchName) && searchName != null) {
            //比如说在这里获取到搜索的数据，便可以增加这个搜索的人数
            long searchCount = toSearchCount(searchName);
            searchCount += 1;
            ContentValues values;
            values = new ContentValues();
            values.put("searchName", searchName);
            values.put("searchCount", searchCount);
            if (db != null) {
                // A count of 1 means the name was new, so a plain insert is enough. Otherwise the
                // old row is deleted and a new row is inserted with the higher count. For example,
                // a second search for "shoes" reads 1, writes 2, and moves the name to the end, so
                // getItems lists it first.
                if (searchCount == 1) {
                    // The literal "history" is the same value as TB_NAME. The searchTime column is
                    // never written here.
                    db.insert("history", null, values);
                } else {
                    db.delete(SearchSqliteHelper.TB_NAME, "searchName=?", new String[]{searchName});
                    db.insert("history", null, values);
                }
            }
        }
    }


    /*
     * 关闭数据库连接
     */
    public void toStop() {
        // Closes the database and then the helper; the db field is not cleared, so later calls
        // would use a closed database.
        if (db != null)
            db.close();
        if (helper != null)
            helper.close();
    }


}
