/*
 * Drives the category activity under Robolectric against a local backend that is started fresh for
 * each test and shut down after it. Each test registers a JSON answer for the category endpoint,
 * launches the activity with a fixed category id and name, and pumps the main looper in short
 * steps until a view or the backend's recorded request forms show the expected result. The sorts
 * helper lists the recorded forms in order, so a test can tell which sort tab has asked for data.
 * The idle helper pairs a real sleep with a looper advance, so network replies from other threads
 * can reach the main thread.
 */
package galsabex.showdo.haowu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.my.UserAreaTests;
import galsabex.showdo.topic.TopicListActivity;

/** A category: the base activity's topic request (success and failure) and each sort tab's load when first shown. */
@RunWith(RobolectricTestRunner.class)
// The topics test shuts the stand-in down while the app's shared OkHttp client (3.4.1, HTTP/2) still holds a
// connection to it, which that client goes on using until its 10 s read timeout: so that test runs last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HaoWuCategoryActivityTest {

    /**
     * Every category request posts to this endpoint path, and answers are registered and recorded
     * forms read back under it.
     */
    private static final String URL = "index/get_haowu_category_list";
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // A new backend per test keeps one test's answers and recorded forms out of the next.
        backend = BackendStandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        // This runs after every test, including the topics test, which already shuts the backend
        // down partway through.
        backend.shutdown();
    }

    @Test
    public void topicsReachSuccessDataAndAFailedRequestHidesTheGrid() throws Exception {
        // One topic and an empty product list, so the grid's only content row is the topic, and
        // the title "女装" comes from the category_name extra.
        backend.answer(URL, "{\"code\":0,\"topics\":[{\"topic_id\":\"t1\",\"topic_name\":\"夏日穿搭\"}],\"haowu_list\":[]}");
        HaoWuCategoryActivity category = start();
        UserAreaTests.awaitTexts(category, "夏日穿搭", "女装");
        RecyclerView grid = (RecyclerView) category.findViewById(R.id.grid_layout);
        // Clicking the first row's topic name must start TopicListActivity with the topic's id
        // passed as type_id.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.topic_name).performClick();
        Intent topic = shadowOf(category).getNextStartedActivity();
        assertEquals(TopicListActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("t1", topic.getStringExtra("type_id"));

        // With the backend gone, the second activity's request fails. The loop allows up to 100
        // rounds of 20 ms sleep plus 50 ms of looper time for the grid to leave VISIBLE, and the
        // grid must end up GONE rather than INVISIBLE.
        backend.shutdown();
        HaoWuCategoryActivity offline = start();
        View offlineGrid = offline.findViewById(R.id.grid_layout);
        for (int i = 0; i < 100 && offlineGrid.getVisibility() == View.VISIBLE; i++) {
            idle(50);
        }
        assertEquals(View.GONE, offlineGrid.getVisibility());
    }

    @Test
    public void eachSortTabLoadsItsFirstPageWhenFirstShown() throws Exception {
        backend.answer(URL, "{\"code\":0,\"haowu_list\":[{\"type\":1,\"product_id\":\"5\","
                + "\"product_title\":\"亚麻衬衫\",\"product_price\":\"99\",\"product_views_count\":\"3\"}]}");
        HaoWuCategoryActivity category = start();
        UserAreaTests.awaitTexts(category, "亚麻衬衫");
        // The first load does not use the hot sort, so no "hot" request has been recorded yet.
        assertFalse(sorts().contains("hot"));

        View tabs = category.findViewById(R.id.mul_checkbox_layout);
        View hot = category.findViewById(R.id.hot_tv);
        // x is the hot tab's horizontal centre in the strip's coordinates: its parent's left edge
        // plus half its width. y = 5 lies near the strip's top, and a down and an up at the same
        // point act as a tap.
        float x = ((View) hot.getParent()).getLeft() + hot.getWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        tabs.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        tabs.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
        // Waits up to 300 rounds of 100 ms of looper time for the hot tab's first request.
        for (int i = 0; i < 300 && !sorts().contains("hot"); i++) {
            idle(100);
        }
        assertTrue(sorts().toString(), sorts().contains("hot"));
        // indexOf picks the earliest hot request. It must ask for page 1 of the category from the
        // intent extra.
        Map<String, String> hotForm = backend.formsFor(URL).get(sorts().indexOf("hot"));
        assertEquals("1", hotForm.get("current_page"));
        assertEquals("c9", hotForm.get("category_id"));
        // showing the price tab again loads nothing more
        int asked = sorts().size();
        // A quarter of the strip's width lands on the left part, back on the price tab. A further
        // second of looper time must add no requests.
        float back = tabs.getWidth() / 4f;
        tabs.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, back, 5, 0));
        tabs.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, back, 5, 0));
        idle(1000);
        assertEquals(asked, sorts().size());
    }

    @Test
    public void anEmptyNextPageInsertsTheEndRowBelowTheGrid() throws Exception {
        backend.answer(URL, "{\"code\":0,\"haowu_list\":[{\"type\":1,\"product_id\":\"5\","
                + "\"product_title\":\"亚麻衬衫\",\"product_price\":\"99\",\"product_views_count\":\"3\"}]}");
        HaoWuCategoryActivity category = start();
        UserAreaTests.awaitTexts(category, "亚麻衬衫");
        // The product list. It is a different view from the topic grid checked in the first test.
        RecyclerView grid = (RecyclerView) category.findViewById(R.id.galsabex_common_data);
        // A one-element array lets the anonymous observer add to a count that the test reads
        // afterwards.
        final int[] inserted = {0};
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] += itemCount;
            }
        });

        // The next answer is empty. beginLoadingMore makes the activity ask for the following
        // page.
        backend.answer(URL, "{\"code\":0,\"haowu_list\":[]}");
        ((BGARefreshLayout) category.findViewById(R.id.galsabex_common_refresh)).beginLoadingMore();
        for (int i = 0; i < 300 && grid.getAdapter().getItemCount() < 2; i++) {
            idle(100);
        }
        // Two items means the one product plus the end row. A single inserted item shows the end
        // row arrived as an insertion rather than as a full data reset.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(1, inserted[0]);
    }

    private HaoWuCategoryActivity start() {
        // Every launch uses these extras, and "c9" is the category_id the hot-tab form check
        // expects.
        Intent intent = new Intent().putExtra("category_id", "c9").putExtra("category_name", "女装");
        return Robolectric.buildActivity(HaoWuCategoryActivity.class, intent).setup().get();
    }

    /** The sort of every category request so far, oldest first (the activity's own asks price-asc too). */
    private List<String> sorts() {
        // A form without a sort field adds a null entry, which keeps the indexes aligned with
        // formsFor.
        List<String> sorts = new ArrayList<>();
        for (Map<String, String> form : backend.formsFor(URL)) {
            sorts.add(form.get("sort"));
        }
        return sorts;
    }

    private static void idle(long millis) throws InterruptedException {
        // The real sleep gives the network thread time to deliver; idleFor then runs main-looper
        // tasks due within millis.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
