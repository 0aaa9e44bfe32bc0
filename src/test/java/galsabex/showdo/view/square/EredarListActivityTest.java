/*
 * Checks that the talent list shows two talents answered for "product/talent_list" together with
 * its 达人 title, and that its first request asks for page "1" with item_count "12".
 */
package galsabex.showdo.view.square;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.my.UserAreaTests;

/** The talent list: its presenter, attached by ShowdoBaseActivity in onStart, hands the stand-in's talents to the grid. */
@RunWith(RobolectricTestRunner.class)
public class EredarListActivityTest {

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
    public void talentsAreListed() throws Exception {
        // The avatars are empty strings, so the test only depends on the nick names being shown.
        backend.answer("product/talent_list", "{\"code\":0,\"list\":["
                + "{\"user_id\":\"3\",\"nick_name\":\"穿搭小达人\",\"avatar\":\"\"},"
                + "{\"user_id\":\"4\",\"nick_name\":\"美妆阿May\",\"avatar\":\"\"}]}");
        EredarListActivity talents = Robolectric.buildActivity(EredarListActivity.class).setup().get();
        UserAreaTests.awaitTexts(talents, "达人", "穿搭小达人", "美妆阿May");
        Map<String, String> form = backend.formsFor("product/talent_list").get(0);
        assertEquals("1", form.get("current_page"));
        // Each page request asks for 12 items.
        assertEquals("12", form.get("item_count"));
    }
}
