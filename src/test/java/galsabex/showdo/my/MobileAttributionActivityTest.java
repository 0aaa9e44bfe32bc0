/*
 * Opens MobileAttributionActivity, finds the first region row inside the first RecyclerView item,
 * and checks that tapping its name finishes the page with that region's name and dialing code as
 * result extras.
 */
package galsabex.showdo.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galsabex.showdo.R;

@RunWith(RobolectricTestRunner.class)
public class MobileAttributionActivityTest {

    @Test
    public void tappingARegionNameReturnsItsNameAndCode() {
        MobileAttributionActivity page = Robolectric.buildActivity(MobileAttributionActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.mobile_attribution_data);
        // Items are nested: each list item holds a layout whose children are region rows.
        View firstRegion = ((ViewGroup) list.getChildAt(0).findViewById(R.id.mobile_attribution_fatter_layout)).getChildAt(0);
        // The expected string is the row's name followed by its code, each followed by "|".
        assertEquals("中国大陆|+86|", UserAreaTests.texts(firstRegion));

        // Tapping the name view alone, not the whole row, must be enough to pick the region.
        UserAreaTests.tap(page, firstRegion.findViewById(R.id.name));
        assertTrue(page.isFinishing());
        assertEquals("中国大陆", shadowOf(page).getResultIntent().getStringExtra("name"));
        assertEquals("+86", shadowOf(page).getResultIntent().getStringExtra("code"));
    }
}
