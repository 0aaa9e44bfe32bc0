/*
 * Keeps a short history of phone numbers in the login_history table through LoginSqliteHelper. The
 * constructor opens one writable database that every method reuses, so toClose must be the last
 * call. addItem re-inserts a number as the last row, and getItems reads back at most five numbers
 * from the end.
 */
package galsabex.showdo.my.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class LoginDBManager {

    private SQLiteDatabase db;
    private LoginSqliteHelper helper;

    public LoginDBManager(Context c)
    {
        helper = new LoginSqliteHelper(c);
        db = helper.getWritableDatabase();
    }

    public void addItem(String phoneNumber)
    {
        // The empty check runs first; "".equals(null) is false, so a null number falls through to
        // the null test and is skipped.
        if(!"".equals(phoneNumber) && phoneNumber != null)
        {
            ContentValues cv = new ContentValues();
            cv.put("phoneNumber", phoneNumber);
            if(db != null)
            {
                // Deleting before inserting keeps each number stored once and gives it a new,
                // higher _id, so a reused number moves to the end.
                db.delete(LoginSqliteHelper.TB_NAME, "phoneNumber = ?", new String[]{phoneNumber});
                db.insert(LoginSqliteHelper.TB_NAME, null, cv);
            }
        }
    }

    public boolean deleteItem(String phoneNumber)
    {
        boolean ret = false;
        if(db != null)
        {
            int sum = db.delete(LoginSqliteHelper.TB_NAME, "phoneNumber = ?", new String[]{phoneNumber});
            if(sum > 0)
            {
                ret = true;
            }
            else
            {
                ret = false;
            }
        }
        return ret;
    }

    public List<String> getItems()
    {
        List<String> list = new ArrayList<>();
        Cursor cursor = db.query(LoginSqliteHelper.TB_NAME, null, null, null, null, null, null);
        if(cursor != null)
        {
            // Reads backwards from the last row. With 7 rows it returns rows 7 down to 3, and the
            // break at count 5 skips the final moveToPrevious. An empty table gives sum 0 and an
            // empty list.
            cursor.moveToLast();
            int count = 0;
            int sum = cursor.getCount();

            for(int i = sum; i > 0; i--)
            {
                list.add(cursor.getString(cursor.getColumnIndex("phoneNumber")));
                count++;
                if(count == 5)
                {
                    break;
                }
                cursor.moveToPrevious();
            }
            cursor.close();
            return list;
        }

        return list;
    }

    public void toClose()
    {
        if(db != null)
        {
            db.close();
        }

        if(helper != null)
        {
            helper.close();
        }
    }
}
