package galsabex.showdo.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 快递公司库：按订单里的物流公司名称查快递100的公司编码。
 */
public class DBManager {

    private static final String DB_NAME = "express.db";
    private static final int DB_VERSION = 1;
    private static final String TB_NAME = "express";

    /**
     * 名称与快递100编码
     */
    private static final String[][] EXPRESS = {
            {"顺丰速运", "shunfeng"}, {"顺丰", "shunfeng"},
            {"圆通速递", "yuantong"}, {"圆通", "yuantong"},
            {"中通快递", "zhongtong"}, {"中通", "zhongtong"},
            {"申通快递", "shentong"}, {"申通", "shentong"},
            {"韵达快递", "yunda"}, {"韵达", "yunda"},
            {"百世快递", "huitongkuaidi"}, {"百世汇通", "huitongkuaidi"},
            {"天天快递", "tiantian"},
            {"EMS", "ems"},
            {"邮政包裹", "youzhengguonei"}, {"中国邮政", "youzhengguonei"},
            {"京东物流", "jd"},
            {"德邦物流", "debangwuliu"},
            {"宅急送", "zhaijisong"},
            {"全峰快递", "quanfengkuaidi"},
            {"国通快递", "guotongkuaidi"},
            {"优速快递", "youshuwuliu"}
    };

    private final SQLiteDatabase db;
    private final ExpressHelper helper;

    public DBManager(Context context) {
        helper = new ExpressHelper(context);
        db = helper.getWritableDatabase();
    }

    /**
     * 查不到时返回的 Express 编码为 null
     */
    public Express queryExpress(String name) {
        Express express = new Express();
        express.name = name;
        if (name == null || db == null || !db.isOpen()) {
            return express;
        }
        Cursor cursor = db.query(TB_NAME, new String[]{"code"}, "name = ?", new String[]{name.trim()}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                express.code = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        return express;
    }

    public void closeDB() {
        if (db != null && db.isOpen()) {
            db.close();
        }
    }

    public static class Express {
        private String name;
        private String code;

        public String getCode() {
            return code;
        }
    }

    private static class ExpressHelper extends SQLiteOpenHelper {

        ExpressHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TB_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, code TEXT)");
            for (String[] item : EXPRESS) {
                ContentValues values = new ContentValues();
                values.put("name", item[0]);
                values.put("code", item[1]);
                db.insert(TB_NAME, null, values);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TB_NAME);
            onCreate(db);
        }
    }
}
