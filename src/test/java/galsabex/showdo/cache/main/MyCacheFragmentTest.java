/*
 * Follows the hand-started video cache from download to deletion. BackendStandIn serves a
 * 20000-byte file, the shared DownLoadManager gets a task for product 9, and the test polls until
 * the task reaches FINISH. It then hosts MyCacheFragment in a bare FragmentActivity, lays out its
 * RecyclerView by hand, checks the row, deletes it with a long press and the sheet, and checks
 * that the list, the file and the cache database are all empty.
 */
package galsabex.showdo.cache.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.cache.datebase.CacheModel;
import galsabex.showdo.cache.download.DownLoadManager;
import galsabex.showdo.cache.download.DownloadService;
import galsabex.showdo.cache.entity.CacheBean;
import galsabex.showdo.cache.entity.MyCacheBean;
import galsabex.showdo.common.tool.GsonUtils;

/** A product's video cached by hand is downloaded from the video host, listed in "我的缓存" and deleted there. */
@RunWith(RobolectricTestRunner.class)
public class MyCacheFragmentTest {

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
    public void cachedProductIsListedAndDeleted() throws Exception {
        // 20000 zero bytes are enough to check the download by its length alone.
        backend.file("/video/9.mp4", new byte[20000]);
        // Parsed with GsonUtils into the bean the task stores; its product_name is what the list
        // row must show later.
        CacheBean.ListBean product = GsonUtils.changeGsonToBean("{\"type\":\"1\",\"product_id\":\"9\","
                + "\"product_name\":\"秀兜好物\",\"product_total\":\"5\",\"min_price\":\"10\",\"max_price\":\"10\","
                + "\"product_views_count\":\"12\",\"product_header_image\":\"https://api.app.example/img/9.jpg\"}",
                CacheBean.ListBean.class);
        DownLoadManager manager = DownloadService.getDownloadManager(RuntimeEnvironment.getApplication());
        // Id 9 is the key later passed to getTaskById, and the same "hand" value is passed to
        // MyCacheFragment.newInstance below.
        manager.addTask("9", "https://api.app.example/video/9.mp4", product, "ProductCacheBean", "hand");
        MyCacheBean task = manager.getTaskById("9");
        // Up to 200 rounds of a 25 ms real sleep plus 25 ms of looper time, about five seconds,
        // for the download to reach FINISH.
        for (int i = 0; i < 200 && task.getInfo().getState() != DownLoadManager.FINISH; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
        }
        File file = new File(task.getInfo().getTargetPath());
        // The whole body must reach the target file: 20000 bytes served and 20000 bytes on disk.
        assertEquals(20000, file.length());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MyCacheFragment.newInstance("我的缓存", "hand")).commitNow();
        RecyclerView list = (RecyclerView) host.findViewById(R.id.my_cache_rv);
        // Forces a measure and layout so view holders exist; findViewHolderForAdapterPosition
        // returns null for a position that has not been laid out.
        layout(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("秀兜好物", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.cache_status_tv).getVisibility());

        // A long press on the row's inner layout opens the sheet whose delete_text removes the
        // item.
        row.findViewById(R.id.inner_rl).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_text).performClick();
        // Laid out again so the list reflects the adapter change made by the deletion before it is
        // checked.
        layout(list);
        assertTrue(((DownloadAdapter) list.getAdapter()).getDatas().isEmpty());
        assertEquals(View.VISIBLE, host.findViewById(R.id.no_huancun).getVisibility());
        // Deleting must remove the downloaded file and the database record too, not only the list
        // row.
        assertFalse(file.exists());
        assertTrue(CacheModel.getInstance().getAllCacheId().isEmpty());
    }

    private static void layout(RecyclerView list) {
        // Idles first so posted adapter updates are applied, then measures and lays out at a fixed
        // 1080x1920 so rows get bound.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
