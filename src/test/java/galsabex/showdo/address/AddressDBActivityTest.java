/*
 * Drives the region picker from its bundled database, with no backend. Each tap on a named row
 * moves the single list on to the next level, and after the district the picker finishes with
 * result code 20 and an Intent of ids and names. The tap helper idles the main looper before
 * searching, so the list has been refilled from the previous tap.
 */
package galsabex.showdo.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galsabex.showdo.R;

/** The region picker on the bundled location.db: province, then city, then district. */
@RunWith(RobolectricTestRunner.class)
public class AddressDBActivityTest {

    @Test
    public void walksProvinceCityDistrictAndHandsBackIdsAndNames() {
        AddressDBActivity picker = Robolectric.buildActivity(AddressDBActivity.class).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.list_db_address);

        tap(list, "广东省");
        // After the first tap the chosen province appears in the view with id first.
        assertEquals("广东省", ((TextView) picker.findViewById(R.id.first)).getText().toString());
        tap(list, "广州市");
        tap(list, "天河区");

        // Choosing a district ends the walk; this region needs no fourth level.
        assertTrue(picker.isFinishing());
        assertEquals(20, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(12, result.getIntExtra("loid1", -1));
        assertEquals(102, result.getIntExtra("loid2", -1));
        assertEquals(1011, result.getIntExtra("loid3", -1));
        // name4 is joined as well, so it must be an empty string; a null would add the text null
        // and break the match.
        assertEquals("广东省广州市天河区", result.getStringExtra("name1") + result.getStringExtra("name2")
                + result.getStringExtra("name3") + result.getStringExtra("name4"));
    }

    /** Taps the row of the list that shows name (the list shows one level at a time). */
    private static void tap(ListView list, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        // Only rows that are currently laid out as children are searched, so a row scrolled off
        // screen counts as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i).findViewById(R.id.db_name);
            if (name.equals(row.getText().toString())) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }
}
