/*
 * Creates and opens the search history database through SQLiteOpenHelper. It defines one table
 * with an autoincrement id, a name, a count and a time column.
 */
package galsabex.showdo.search.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 创建一个数据表的帮助类
 */
public class SearchSqliteHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "searchhistory.db";//数据库的名称
    /**
     * onUpgrade is empty, so raising this version would leave an existing table unchanged.
     */
    private static final int DATABASE_VERSION = 1;//数据库的版本
    public static final String TB_NAME = "history";//表的名称

    /**
     * 构造方法中，去初始化数据库内容。
     *
     * @param context
     */
    public SearchSqliteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * 重写创建数据表的方法，首先创建一个单表。
     *
     * @param sqLiteDatabase
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // onCreate runs only when the database file does not exist yet. "if not exists" also keeps
        // the statement harmless if the table is already there.
        String sql = "create table if not exists " + TB_NAME + "(_id integer primary key autoincrement,"
                + "searchName varchar,searchCount integer,searchTime integer)";
        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
