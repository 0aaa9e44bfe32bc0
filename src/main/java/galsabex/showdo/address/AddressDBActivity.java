/*
 * Lets the user pick a location level by level from a bundled SQLite table, then returns the
 * chosen ids and names to the caller. The first list comes from ShowParser. The adapter reports
 * each pick to whichever Handler is currently set on it. That handler records loid, name and upid
 * for its level and queries the rows whose upid equals the picked loid. It then either shows them
 * as the next level or finishes with result code 20. The field lo tracks the current level so the
 * up arrow can rebuild the previous list.
 */
package galsabex.showdo.address;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.address.adapter.AdressDBAdatper;
import galsabex.showdo.address.bean.AddressDBMsg;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowParser;

public class AddressDBActivity extends ShowBaseActivity {

    /**
     * Underline shown beneath the header label of the level being chosen. Its bounds are set in
     * onCreate because setCompoundDrawables draws nothing without them.
     */
    Drawable drawable;
    private AssetsDatabaseManager manager;
    private SQLiteDatabase db;
    private AdressDBAdatper adressDBAdatper;
    /**
     * Current level, 1 to 4. AddressDBn sets it, and upList reads it to decide which list to
     * rebuild.
     */
    private int lo = 1;// 1-p,2-s,3-t,4-f
    @InjectView(R.id.pop_layout)
    LinearLayout pop_layout;
    @InjectView(R.id.list_db_address)
    ListView list_db_address;
    @InjectView(R.id.first)
    TextView first;
    @InjectView(R.id.second)
    TextView second;
    @InjectView(R.id.third)
    TextView third;
    @InjectView(R.id.list_db_address_up)
    ImageView list_db_address_up;
    /**
     * Rows currently shown in the list. The handlers and upList clear it and refill it in place.
     */
    private List<AddressDBMsg> addressDBMsg;
    /**
     * loidN, nameN and upidN hold the row picked at level N. backToUp sends 0 and an empty string
     * for levels never reached.
     */
    private int loid1;
    private String name1;
    private int upid1;
    private int loid2;
    private String name2;
    private int upid2;
    private int loid3;
    private String name3;
    private int upid3;
    private int loid4;
    private String name4;
    private int upid4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_db_address);
        ButterKnife.inject(this);
        manager = AssetsDatabaseManager.getManager();
        db = manager.getDatabase("location.db");
        addressDBMsg = new ArrayList<>();
        // The adapter starts with an empty list and mHandle1, and the real first-level rows reach
        // it through AddressDB1 below.
        adressDBAdatper = new AdressDBAdatper(this, addressDBMsg, mHandle1);
        list_db_address.setAdapter(adressDBAdatper);
        addressDBMsg.clear();
        pop_layout = (LinearLayout) findViewById(R.id.pop_layout);
        // -1 is MATCH_PARENT, so the popup window fills the screen in both directions.
        getWindow().setLayout(-1, -1);
        // Replaces the field with the parser's list, so the list handed to the adapter above is no
        // longer this field.
        addressDBMsg = ShowParser.getInstance().parseADBMsg();
        // The bounds come from the drawable's minimum size, which setCompoundDrawables requires
        // before the underline can appear.
        drawable = getResources().getDrawable(
                R.drawable.square_xiahuaxian);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        AddressDB1(addressDBMsg);
    }

    /**
     * Hands all four levels back under the keys loid1..loid4 and name1..name4 with result code 20,
     * then closes the popup.
     */
    private void backToUp(int loid1, int loid2, int loid3, int loid4,
                         String name1, String name2, String name3, String name4) {
        Intent intent = new Intent();
        intent.putExtra("loid1", loid1);
        intent.putExtra("loid2", loid2);
        intent.putExtra("loid3", loid3);
        intent.putExtra("loid4", loid4);
        intent.putExtra("name1", name1);
        intent.putExtra("name2", name2);
        intent.putExtra("name3", name3);
        intent.putExtra("name4", name4);
        setResult(20, intent);
        finish();
    }

    /**
     * Receives level-1 picks from the adapter. The bundle must carry loid, name and upid; a
     * missing int key would fail at intValue.
     */
    private Handler mHandle1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loid1 = ((Integer) msg.getData().getSerializable("loid"))
                    .intValue();
            name1 = ((String) msg.getData().getSerializable("name"));
            // Shows the picked name in normal colour and removes the underline, marking level 1 as
            // answered.
            first.setText(name1);
            first.setTextColor(getResources().getColor(R.color.qianhei));
            first.setCompoundDrawables(null, null, null, null);
            upid1 = ((Integer) msg.getData().getSerializable("upid"))
                    .intValue();
            // Only what == 0 runs a query; any other value just updates the header.
            switch (msg.what) {
                case 0:
                    // Children of the picked place are the rows whose upid equals its loid. For
                    // example, picking loid 5 lists every row with upid 5.
                    Cursor cursor = db.rawQuery(
                            "select * from locations where upid=?", new String[]{Integer
                                    .toString(loid1)});
                    addressDBMsg.clear();
                    while (cursor.moveToNext()) {
                        Log.i("app_log", "loid1=" + Integer.toString(loid1));
                        Log.i("app_log", "name1=" + name1);
                        Log.i("app_log", "upid1=" + Integer.toString(upid1));
                        addressDBMsg
                                .add(new AddressDBMsg(cursor.getString(cursor
                                        .getColumnIndex("name")), cursor
                                        .getInt(cursor.getColumnIndex("loid")),
                                        cursor.getInt(cursor
                                                .getColumnIndex("upid"))));
                    }
                    // With no children the pick is final, so the popup returns loid1 and name1
                    // with 0 and "" for the other three levels.
                    if (addressDBMsg.size() < 1) {
                        backToUp(loid1, 0, 0, 0, name1, "", "", "");
                    } else {
                        // Otherwise the children become the level-2 list, and later picks go to
                        // mHandle2.
                        AddressDB2(addressDBMsg);
                    }
                    break;
            }
        }

        ;
    };
    /**
     * Same steps as mHandle1 one level down. A childless pick returns levels 1 and 2, and
     * otherwise the children become the level-3 list.
     */
    private Handler mHandle2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loid2 = ((Integer) msg.getData().getSerializable("loid"))
                    .intValue();
            name2 = ((String) msg.getData().getSerializable("name"));
            second.setText(name2);
            second.setTextColor(getResources().getColor(R.color.qianhei));
            second.setCompoundDrawables(null, null, null, null);
            upid2 = ((Integer) msg.getData().getSerializable("upid"))
                    .intValue();
            switch (msg.what) {
                case 0:
                    Cursor cursor = db.rawQuery(
                            "select * from locations where upid=?", new String[]{Integer
                                    .toString(loid2)});
                    addressDBMsg.clear();
                    while (cursor.moveToNext()) {
                        Log.i("app_log", "loid2=" + Integer.toString(loid2));
                        Log.i("app_log", "name2=" + name2);
                        Log.i("app_log", "upid2=" + Integer.toString(upid2));
                        addressDBMsg
                                .add(new AddressDBMsg(cursor.getString(cursor
                                        .getColumnIndex("name")), cursor
                                        .getInt(cursor.getColumnIndex("loid")),
                                        cursor.getInt(cursor
                                                .getColumnIndex("upid"))));
                    }
                    if (addressDBMsg.size() < 1) {
                        backToUp(loid1, loid2, 0, 0, name1, name2, "", "");
                    } else {
                        AddressDB3(addressDBMsg);
                    }
                    break;
            }
        }

        ;
    };
    /**
     * Records the level-3 pick and queries its children. Both branches then return three levels
     * with level 4 left at 0 and "".
     */
    private Handler mHandle3 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loid3 = ((Integer) msg.getData().getSerializable("loid"))
                    .intValue();
            name3 = ((String) msg.getData().getSerializable("name"));
            third.setText(name3);
            third.setTextColor(getResources().getColor(R.color.qianhei));
            third.setCompoundDrawables(null, null, null, null);
            upid3 = ((Integer) msg.getData().getSerializable("upid"))
                    .intValue();
            switch (msg.what) {
                case 0:
                    Cursor cursor = db.rawQuery(
                            "select * from locations where upid=?", new String[]{Integer
                                    .toString(loid3)});
                    addressDBMsg.clear();
                    while (cursor.moveToNext()) {
                        Log.i("app_log", "loid3=" + Integer.toString(loid3));
                        Log.i("app_log", "name3=" + name3);
                        Log.i("app_log", "upid3=" + Integer.toString(upid3));
                        addressDBMsg
                                .add(new AddressDBMsg(cursor.getString(cursor
                                        .getColumnIndex("name")), cursor
                                        .getInt(cursor.getColumnIndex("loid")),
                                        cursor.getInt(cursor
                                                .getColumnIndex("upid"))));
                    }
                    if (addressDBMsg.size() < 1) {
                        backToUp(loid1, loid2, loid3, 0, name1, name2, name3, "");
                    } else {
                        backToUp(loid1, loid2, loid3, 0, name1, name2, name3, "");
                    }
                    break;
            }
        }

        ;
    };
    /**
     * Takes a level-4 pick without touching any header label or querying. It returns all four
     * levels at once.
     */
    private Handler mHandle4 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loid4 = ((Integer) msg.getData().getSerializable("loid"))
                    .intValue();
            name4 = ((String) msg.getData().getSerializable("name"));
            upid4 = ((Integer) msg.getData().getSerializable("upid"))
                    .intValue();
            switch (msg.what) {
                case 0:
                    Log.i("app_log", "loid4=" + Integer.toString(loid4));
                    Log.i("app_log", "name4=" + name4);
                    Log.i("app_log", "upid4=" + Integer.toString(upid4));
                    backToUp(loid1, loid2, loid3, loid4, name1, name2, name3,
                            name4);
                    break;
            }
        }

        ;
    };

    /**
     * Resets the first label to a red prompt with the underline and hides the deeper labels. The
     * adapter's handler is set before the data arrives, so the next pick lands in mHandle1.
     */
    private void AddressDB1(List<AddressDBMsg> itemAddressDB) {
        list_db_address_up.setVisibility(View.VISIBLE);
        first.setText(getString(R.string.please_choose));
        first.setTextColor(getResources().getColor(R.color.red_1_10));
        first.setCompoundDrawables(null, null, null, drawable);
        second.setVisibility(View.GONE);
        third.setVisibility(View.GONE);
        lo = 1;
        adressDBAdatper.setHandler(mHandle1);
        adressDBAdatper.updateData(itemAddressDB);
    }

    /**
     * The second label becomes the prompt, while the first keeps the name already picked. The
     * third is hidden in case the user came back up from level 3.
     */
    private void AddressDB2(List<AddressDBMsg> itemAddressDB) {
        list_db_address_up.setVisibility(View.VISIBLE);
        second.setText(getString(R.string.please_choose));
        second.setTextColor(getResources().getColor(R.color.red_1_10));
        second.setVisibility(View.VISIBLE);
        second.setCompoundDrawables(null, null, null, drawable);
        third.setVisibility(View.GONE);
        lo = 2;
        adressDBAdatper.setHandler(mHandle2);
        adressDBAdatper.updateData(itemAddressDB);
    }

    /**
     * The third label becomes the prompt, and picks from this list go to mHandle3.
     */
    private void AddressDB3(List<AddressDBMsg> itemAddressDB) {
        list_db_address_up.setVisibility(View.VISIBLE);
        third.setVisibility(View.VISIBLE);
        third.setTextColor(getResources().getColor(R.color.red_1_10));
        third.setText(getString(R.string.please_choose));
        third.setCompoundDrawables(null, null, null, drawable);
        lo = 3;
        adressDBAdatper.setHandler(mHandle3);
        adressDBAdatper.updateData(itemAddressDB);
    }

    /**
     * Changes only the level and the handler, because level 4 has no header label of its own.
     */
    private void AddressDB4(List<AddressDBMsg> itemAddressDB) {
        lo = 4;
        adressDBAdatper.setHandler(mHandle4);
        adressDBAdatper.updateData(itemAddressDB);
    }

    /**
     * Closes without calling backToUp, so no location extras reach the caller.
     */
    @OnClick(R.id.list_db_address_close)
    void clickClose() {
        finish();
    }

    /**
     * Steps back one level. At level 1 it closes the popup, and deeper levels rebuild the previous
     * list from stored ids rather than from a saved copy.
     */
    @OnClick(R.id.list_db_address_up)
    void upList() {
        switch (lo) {
            case 1:
                finish();
                break;

            case 2:
                // Level 2 goes back to the top list, which is reloaded from ShowParser just as in
                // onCreate.
                addressDBMsg.clear();
                addressDBMsg = ShowParser.getInstance().parseADBMsg();
                AddressDB1(addressDBMsg);
                break;

            case 3:
                // The level-2 list is the children of loid1. For example, if loid1 is 5 it shows
                // every row with upid 5, and then AddressDB2 restores the prompt and the handler.
                Cursor cursor = db.rawQuery(
                        "select * from locations where upid=?", new String[]{Integer
                                .toString(loid1)});
                addressDBMsg.clear();
                while (cursor.moveToNext()) {
                    Log.i("app_log", "loid1=" + Integer.toString(loid1));
                    Log.i("app_log", "name1=" + name1);
                    Log.i("app_log", "upid1=" + Integer.toString(upid1));
                    addressDBMsg.add(new AddressDBMsg(cursor.getString(cursor
                            .getColumnIndex("name")), cursor.getInt(cursor
                            .getColumnIndex("loid")), cursor.getInt(cursor
                            .getColumnIndex("upid"))));
                }
                AddressDB2(addressDBMsg);
                break;

            case 4:
                // The level-3 list is rebuilt the same way from the children of loid2.
                Cursor cursor2 = db.rawQuery(
                        "select * from locations where upid=?", new String[]{Integer
                                .toString(loid2)});
                addressDBMsg.clear();
                while (cursor2.moveToNext()) {
                    Log.i("app_log", "loid1=" + Integer.toString(loid1));
                    Log.i("app_log", "name1=" + name1);
                    Log.i("app_log", "upid1=" + Integer.toString(upid1));
                    addressDBMsg.add(new AddressDBMsg(cursor2.getString(cursor2
                            .getColumnIndex("name")), cursor2.getInt(cursor2
                            .getColumnIndex("loid")), cursor2.getInt(cursor2
                            .getColumnIndex("upid"))));
                }
                AddressDB3(addressDBMsg);
                break;
        }
    }

}
