/*
 * Opens ShareDetailActivity against the backend and drives its XListView by touch and by footer
 * clicks. It reads the forms recorded for pay/get_forward_list to check which pages were asked
 * for. A failed page must keep the page counter so the next load-more repeats it, and a short page
 * must hide the footer. The second test clicks the empty view, which must reload page one and hide
 * once rows arrive. UserAreaTests.login sets up the user, and tearDown clears Constants.loginMsg.
 */
package galsabex.showdo.forwardingreward.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.view.XListView;
import galsabex.showdo.my.ShareDetailActivity;
import galsabex.showdo.my.UserAreaTests;

/** The forward detail list: XListView's pull-to-refresh and load-more pages, and the woven click of its empty view. */
@RunWith(RobolectricTestRunner.class)
public class ForwardDetailFragmentTest {

    private static final String URL = "pay/get_forward_list";
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        UserAreaTests.login("3");
    }

    @After
    public void tearDown() throws Exception {
        Constants.loginMsg = null;
        backend.shutdown();
    }

    @Test
    public void pullDownAsksForPageOneAndLoadMoreForTheNextPage() throws Exception {
        backend.answer(URL, rows(5, "茶壶"));
        ShareDetailActivity detail = Robolectric.buildActivity(ShareDetailActivity.class).setup().get();
        UserAreaTests.awaitTexts(detail, "茶壶0");
        XListView list = (XListView) detail.findViewById(R.id.share_detail_xlistview);

        // Pulls the list down from y 10 to 400 to trigger a refresh. Form 0 is the initial load,
        // so the refresh is form 1 and must ask for page 1.
        drag(list, 10, 400);
        awaitForms(2);
        assertEquals("1", form(1).get("current_page"));

        // a failed page leaves the page number where it was: the next load-more asks for it again
        backend.answer(URL, "{\"code\":1,\"message\":\"稍后再试\"}");
        // The footer is the adapter's last view, and clicking it asks for the next page.
        footer(list).performClick();
        awaitForms(3);
        assertEquals("2", form(2).get("current_page"));
        // item_count 5 is the number of rows already shown, and current_page 2 follows the
        // refreshed page 1.
        assertEquals("5", form(2).get("item_count"));
        // Waits for the failure toast, since the error answer is handled on the main looper after
        // the network thread returns.
        for (int i = 0; i < 200 && !"稍后再试".equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle();
        }
        assertEquals("稍后再试", ShadowToast.getTextOfLatestToast());

        backend.answer(URL, rows(2, "花瓶"));
        footer(list).performClick();
        awaitForms(4);
        // Still page 2, which shows the failed request did not advance the counter.
        assertEquals("2", form(3).get("current_page"));
        // Five rows from page one plus two from this page give 7.
        for (int i = 0; i < 200 && rowCount(list) < 7; i++) {
            idle();
        }
        assertEquals(7, rowCount(list));
        // fewer than two full pages: no further load-more
        assertEquals(View.GONE, ((ViewGroup) footer(list)).getChildAt(0).getVisibility());
    }

    @Test
    public void tappingTheEmptyViewReloadsThroughItsWovenClickHandler() throws Exception {
        backend.answer(URL, "{\"code\":0,\"list\":[]}");
        ShareDetailActivity detail = Robolectric.buildActivity(ShareDetailActivity.class).setup().get();
        UserAreaTests.awaitTexts(detail, "分享");
        View empty = detail.findViewById(R.id.share_detail_empty);

        backend.answer(URL, rows(1, "竹篮"));
        // The empty view's click handler must request page one again. Form 1 is that reload,
        // following the initial empty load.
        empty.performClick();
        UserAreaTests.awaitTexts(detail, "竹篮0");
        assertEquals(2, backend.formsFor(URL).size());
        assertEquals("1", form(1).get("current_page"));
        assertFalse(empty.isShown());
    }

    /**
     * Builds a success answer with count rows named name plus index. For example, rows(2, "花瓶")
     * gives ids 0 and 1 named 花瓶0 and 花瓶1, each with sales_count 1.
     */
    private static String rows(int count, String name) {
        StringBuilder json = new StringBuilder("{\"code\":0,\"list\":[");
        for (int i = 0; i < count; i++) {
            json.append(i > 0 ? "," : "").append("{\"product_id\":\"").append(i)
                    .append("\",\"product_name\":\"").append(name).append(i).append("\",\"sales_count\":\"1\"}");
        }
        return json.append("]}").toString();
    }

    private Map<String, String> form(int index) {
        return backend.formsFor(URL).get(index);
    }

    /**
     * Polls until count forms are recorded, up to about 5 seconds, then requires exactly count, so
     * an extra request also fails.
     */
    private void awaitForms(int count) throws InterruptedException {
        List<Map<String, String>> forms = backend.formsFor(URL);
        for (int i = 0; i < 200 && forms.size() < count; i++) {
            idle();
            forms = backend.formsFor(URL);
        }
        assertEquals(count, forms.size());
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(25);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
    }

    private static int rowCount(XListView list) {
        // Reads the wrapped adapter's count, so header and footer views of the
        // HeaderViewListAdapter are not counted as rows.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    private static View footer(XListView list) {
        ListAdapter adapter = list.getAdapter();
        // The last position of the HeaderViewListAdapter is the footer. Its view is returned as
        // is, ignoring the null convertView, so clicks on it reach the list's own footer.
        return adapter.getView(adapter.getCount() - 1, null, list);
    }

    /**
     * All events share one downTime. Moves go from fromY to toY in 30-pixel steps, for example 10,
     * 40, … 400 (14 moves), and the UP lands at toY.
     */
    private static void drag(View view, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (float y = fromY; y <= toY; y += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 50, toY, 0));
    }
}
