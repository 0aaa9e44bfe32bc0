/*
 * Checks that the share-management screen lists the shares that a BackendStandIn answers for
 * "user/normal_manage", and that the list request sends class_type "1".
 */
package galsabex.showdo.sharemanage.view;

import static org.junit.Assert.assertEquals;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.my.UserAreaTests;

@RunWith(RobolectricTestRunner.class)
public class ShareManageActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server on ports 443 and 80, and tearDown shuts it so the next
        // test can bind them again.
        backend = BackendStandIn.start();
        UserAreaTests.login("1");
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void mySharesOnSaleAreListed() throws Exception {
        // Only the first share carries forward_count, so "转发 3" can only come from row 41; the
        // second share has comment_count instead.
        backend.answer("user/normal_manage", "{\"code\":0,\"list\":["
                + "{\"normal_video_id\":\"41\",\"normal_video_title\":\"夏日穿搭\",\"status\":\"1\",\"forward_count\":3},"
                + "{\"normal_video_id\":\"42\",\"normal_video_title\":\"露营清单\",\"status\":\"1\",\"comment_count\":2}]}");
        ShareManageActivity shares = Robolectric.buildActivity(ShareManageActivity.class).setup().get();
        UserAreaTests.awaitTexts(shares, "夏日穿搭", "转发 3");
        ListView list = (ListView) shares.findViewById(R.id.product_manage_list);
        // The list's adapter is wrapped because the list has header or footer views, and
        // getWrappedAdapter's count leaves those out, so it equals the two served shares.
        assertEquals(2, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        // formsFor returns the forms oldest first, so get(0) is the request made when the screen
        // opened.
        assertEquals("1", backend.formsFor("user/normal_manage").get(0).get("class_type"));
    }
}
