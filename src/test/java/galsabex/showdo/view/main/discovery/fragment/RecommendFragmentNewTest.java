/*
 * Finds RecommendFragmentNew inside MainActivityNew, served from start.json. It then walks its
 * list through a first load, a failed load-more, a successful retry and a pull-to-refresh.
 * awaitPage checks the number of forms posted to LIST, that loading has ended, the exact row
 * count, and the newest form's current_page. A failed page must not move the page number forward,
 * and a refresh must replace the rows rather than add to them. The second test serves a list with
 * no banner and expects both videos to be kept.
 */
package galsabex.showdo.view.main.discovery.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.my.UserArea;
import galsabex.showdo.view.main.MainActivityNew;

/** The 推荐 list asks for the next page on load-more (the same one again after a failed one) and for page 1 on pull-to-refresh. */
@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentNewTest {

    private static final String LIST = "index/get_home_recommend_list";
    private static final File START = new File("stubs/backend/data/start.json");
    private BackendStandIn backend;
    private BGARefreshLayout refresh;
    private RecyclerView rows;

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void loadMoreAsksForTheNextPageAndRefreshForTheFirst() throws Exception {
        backend = BackendStandIn.start().answerFrom(START);
        MainActivityNew home = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        // Goes through the fragments the home added, and keeps the views of the
        // RecommendFragmentNew found there.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecommendFragmentNew) {
                refresh = (BGARefreshLayout) fragment.getView().findViewById(R.id.galsabex_common_refresh);
                rows = (RecyclerView) fragment.getView().findViewById(R.id.galsabex_common_data);
            }
        }
        refresh.setIsShowLoadingMoreView(false);   // no footer scrolling that would start more loads on its own
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // the first refresh waits 500 ms
        awaitPage(1, "1", 3);   // the banner row and two videos

        // With code 1 this load-more fails: the test expects page "2" to be requested and the row
        // count to stay at 3.
        backend.answer(LIST, "{\"code\":1,\"message\":\"稍后再试\"}");
        refresh.beginLoadingMore();
        awaitPage(2, "2", 3);

        backend.answer(LIST, "{\"code\":0,\"list\":{\"video\":[{\"type\":\"2\",\"media_type\":2,\"video_id\":\"203\",\"normal_name\":\"第二页\"}]}}");
        refresh.beginLoadingMore();
        // The retry asks for page "2" again as the third form, and its one video brings the count
        // to 4.
        awaitPage(3, "2", 4);

        // Reloading the data set puts back start.json's answer for LIST, replacing the error
        // answer.
        backend.answerFrom(START);
        refresh.beginRefreshing();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Page "1" is asked for again, and the count goes back to 3 from 4, so a refresh replaces
        // the rows.
        awaitPage(4, "1", 3);
    }

    @Test
    public void anAnswerWithoutABannerKeepsItsFirstVideo() throws Exception {
        backend = BackendStandIn.start().answerFrom(START);
        // This answer's list has only a video array, with no banner. The expected count still
        // stays 3, so neither video may be dropped.
        backend.answer(LIST, "{\"code\":0,\"list\":{\"video\":["
                + "{\"type\":\"2\",\"media_type\":2,\"video_id\":\"201\",\"normal_name\":\"周末去山里采茶\"},"
                + "{\"type\":\"2\",\"media_type\":2,\"video_id\":\"202\",\"normal_name\":\"第二条\"}]}}");
        MainActivityNew home = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecommendFragmentNew) {
                refresh = (BGARefreshLayout) fragment.getView().findViewById(R.id.galsabex_common_refresh);
                rows = (RecyclerView) fragment.getView().findViewById(R.id.galsabex_common_data);
            }
        }
        refresh.setIsShowLoadingMoreView(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        awaitPage(1, "1", 3);   // the banner row and both videos
    }

    private void awaitPage(final int forms, String page, final int items) throws Exception {
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Unlike the topic test, the row count must match exactly while waiting, so extra
                // rows keep the wait going until it ends.
                return backend.formsFor(LIST).size() == forms && !refresh.isLoadingMore()
                        && rows.getAdapter().getItemCount() == items;
            }
        });
        // forms - 1 is the newest form, the request this page answered.
        assertEquals(page, backend.formsFor(LIST).get(forms - 1).get("current_page"));
    }
}
