/*
 * Opens loginhistory.db at version 1 and creates the login_history table of an autoincrement _id
 * plus phoneNumber, which LoginDBManager reads and writes by TB_NAME.
 */
package galsabex.showdo.my.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LoginSqliteHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "loginhistory.db";
    private static final int DATABASE_VERSION = 1;
    public static final String TB_NAME = "login_history";

    public LoginSqliteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // SQLiteOpenHelper calls onCreate only when the database file is first made; "if not
        // exists" keeps a repeated run harmless.
        sqLiteDatabase.execSQL("create table if not exists " + TB_NAME + "(_id integer primary key autoincrement,phoneNumber varchar)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

}
