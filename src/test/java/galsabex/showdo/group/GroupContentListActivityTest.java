/*
 * Tests that a topic's list screen, opened with a topic name and flag 2, fills its 最热 tab from the
 * backend and appends a second page on load-more. The test finds the SortMostHotFragment among the
 * activity's fragments and polls its list's texts through UserArea.await. It checks the requests'
 * forms, filtered to type 2 by hotForms(), for the topic name and the page numbers.
 */
package galsabex.showdo.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.my.UserArea;
import galsabex.showdo.my.UserAreaTests;

/** A topic's list (open-action type 4, push type 8): the 最热 tab shows the stand-in's videos and their next page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")   // tall enough to lay out both pages' rows
public class GroupContentListActivityTest {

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
    public void hotTabShowsTheTopicsVideosAndTheNextPage() throws Exception {
        // The first page holds the single video "山间小路".
        backend.answer("topic/get_topic_normal_video_list", page("山间小路"));
        // type_name is sent as topic_name in the list request, as the assertion on the first form
        // shows.
        Intent intent = new Intent().putExtra("type_name", "旅行").putExtra("flag", 2);
        GroupContentListActivity screen = Robolectric.buildActivity(GroupContentListActivity.class, intent).setup().get();
        // The screen holds several sort fragments, and only the SortMostHotFragment instance is
        // kept. If none were present, hot would stay null and getView would throw.
        SortMostHotFragment hot = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SortMostHotFragment) {
                hot = (SortMostHotFragment) fragment;
            }
        }
        final View list = hot.getView().findViewById(R.id.collection_fragment_data);
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(list).contains("|山间小路|");
            }
        });
        // The first 最热 request asks for page 1 of topic "旅行".
        Map<String, String> first = hotForms().get(0);
        assertEquals("旅行", first.get("topic_name"));
        assertEquals("1", first.get("current_page"));

        // Registered before loading more, so the second request gets the new title.
        backend.answer("topic/get_topic_normal_video_list", page("海边小屋"));
        // Calling the refresh callback directly stands in for a pull at the list's end, and it
        // returns true when a load is started.
        assertTrue(hot.onBGARefreshLayoutBeginLoadingMore((BGARefreshLayout) hot.getView().findViewById(R.id.collection_fragment_refresh)));
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(list).contains("|海边小屋|");
            }
        });
        // The first page's row is still there, so the second page was appended to the list rather
        // than replacing it.
        assertTrue(texts(list).contains("|山间小路|"));
        // The second 最热 form is the load-more request, and it asks for page 2.
        assertEquals("2", hotForms().get(1).get("current_page"));
    }

    /** The 最热 tab asks with type 2. */
    private List<Map<String, String>> hotForms() {
        // Forms stay in the order the requests arrived, so index 0 is the first load and index 1
        // is the load-more.
        List<Map<String, String>> forms = new ArrayList<>();
        for (Map<String, String> form : backend.formsFor("topic/get_topic_normal_video_list")) {
            if ("2".equals(form.get("type"))) {
                forms.add(form);
            }
        }
        return forms;
    }

    /** The shown texts under view, each between bars, so a whole text is matched. */
    private static String texts(View view) {
        return "|" + UserAreaTests.texts(view);
    }

    private static String page(String title) {
        // Both pages reuse video id 31 and differ only in the title, so the title alone tells
        // which page a row came from.
        return "{\"code\":0,\"list\":[{\"normal_video_id\":\"31\",\"normal_video_title\":\"" + title
                + "\",\"video_play_count\":5,\"user\":{\"user_id\":\"2\",\"certification\":{}}}]}";
    }
}
