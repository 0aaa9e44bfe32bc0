/*
 * Opens ShowShopContentListActivity the way a category cell does: type_id 6, type name 配饰 and flag
 * 0. It then switches to the 最新 tab and waits for that page's grid to hold the one product
 * BackendStandIn returns. The grid is found by scanning the support fragment manager for the
 * SortMostNewFragment page. The recorded type_product_list form confirms that the type id went
 * out.
 */
package galsabex.showdo.showshop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.my.UserArea;
import galsabex.showdo.square.fragment.SortMostNewFragment;

/** A product type's list, as a category cell opens it (flag 0): its 最新 tab shows the type's products. */
@RunWith(RobolectricTestRunner.class)
public class ShowShopContentListActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void theNewestTabShowsTheTypesProducts() throws Exception {
        backend.answer("product/type_product_list", "{\"code\":0,\"list\":[{\"product_id\":\"8\",\"product_name\":\"真丝围巾\","
                + "\"min_price\":\"59\",\"video_play_count\":\"3\",\"user\":{\"user_id\":\"2\"}}]}");
        Intent intent = new Intent().putExtra("type_id", "6").putExtra("type_name", "配饰").putExtra("flag", 0);
        ShowShopContentListActivity screen = Robolectric.buildActivity(ShowShopContentListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the first layout makes the pages
        // Tapping the 最新 tab selects the page whose fragment is searched for next.
        screen.findViewById(R.id.most_new_layout).performClick();
        RecyclerView list = null;
        // Only the SortMostNewFragment page yields the grid, through its collection_fragment_data
        // RecyclerView.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SortMostNewFragment) {
                list = (RecyclerView) fragment.getView().findViewById(R.id.collection_fragment_data);
            }
        }
        // Copied into a final local for the anonymous Callable.
        final RecyclerView grid = list;
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A count of one matches the single product in the list answer.
                return grid.getAdapter().getItemCount() == 1;
            }
        });
        // The type_id from the intent reached the list request.
        assertEquals("6", backend.formsFor("product/type_product_list").get(0).get("type_id"));
    }
}
