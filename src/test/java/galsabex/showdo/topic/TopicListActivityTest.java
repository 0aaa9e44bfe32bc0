/*
 * Tests the topic screen opened with type_name "夏日穿搭" and flag 2, against answers for
 * "topic/get_topic_video_list". The first test checks the head texts, a video row, and the first
 * request's topic_name, type and page. The second loads more pages through
 * BGARefreshLayout.beginLoadingMore and checks that each page adds its rows exactly once,
 * including a final answer with code 2 and no list. awaitPage waits until the right number of
 * forms has been posted, loading has stopped and the adapter holds enough items, then requires the
 * exact count.
 */
package galsabex.showdo.topic;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.Callable;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.my.UserArea;
import galsabex.showdo.my.UserAreaTests;

@RunWith(RobolectricTestRunner.class)
public class TopicListActivityTest {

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
    public void topicShowsItsHeadAndItsNewestVideos() throws Exception {
        // The keys are used as served, including forwarNumber. joinPopulation "12" is expected as
        // "参与 12" and contentNumber "2" as "内容 2".
        backend.answer("topic/get_topic_video_list", "{\"code\":0,\"head_name\":\"夏日穿搭\",\"head_title\":\"晒出你的夏天\","
                + "\"joinPopulation\":\"12\",\"forwarNumber\":\"4\",\"contentNumber\":\"2\",\"attentionNumber\":\"8\",\"is_partake\":\"1\","
                + "\"list\":[{\"type\":\"2\",\"video_id\":\"7\",\"normal_name\":\"海边长裙\",\"normal_views_count\":35,\"media_type\":2}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicListActivity.class)
                .putExtra("type_name", "夏日穿搭").putExtra("flag", 2);
        TopicListActivity topic = Robolectric.buildActivity(TopicListActivity.class, intent).setup().get();
        UserAreaTests.awaitTexts(topic, "# 夏日穿搭", "晒出你的夏天", "参与 12", "内容 2");
        ((RecyclerView) topic.findViewById(R.id.recycle_topic)).scrollToPosition(1);
        UserAreaTests.awaitTexts(topic, "海边长裙", "浏览 35");
        Map<String, String> form = backend.formsFor("topic/get_topic_video_list").get(0);
        assertEquals("夏日穿搭", form.get("topic_name"));
        // The sent type is expected to be "1" even though the intent's flag is 2; the test pins
        // the value sent, not how it is derived.
        assertEquals("1", form.get("type"));
        assertEquals("1", form.get("current_page"));
    }

    @Test
    public void eachLoadedPageAddsItsVideosOnce() throws Exception {
        backend.answer("topic/get_topic_video_list", "{\"code\":0,\"head_name\":\"夏日穿搭\","
                + "\"list\":[{\"type\":\"2\",\"video_id\":\"7\",\"normal_name\":\"海边长裙\",\"media_type\":2}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicListActivity.class)
                .putExtra("type_name", "夏日穿搭").putExtra("flag", 2);
        TopicListActivity topic = Robolectric.buildActivity(TopicListActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) topic.findViewById(R.id.recycle_topic);
        BGARefreshLayout refresh = (BGARefreshLayout) topic.findViewById(R.id.bga_refresh_layout);
        refresh.setIsShowLoadingMoreView(false);   // no footer scrolling that would start more loads on its own
        awaitPage(refresh, list, 1, 2);   // the topic's head row and one video

        backend.answer("topic/get_topic_video_list", "{\"code\":0,"
                + "\"list\":[{\"type\":\"2\",\"video_id\":\"8\",\"normal_name\":\"第二页\",\"media_type\":2}]}");
        // Load-more is started directly, since the loading footer was turned off above.
        refresh.beginLoadingMore();
        // This is the second form: 1 head row plus 2 videos gives 3 items.
        awaitPage(refresh, list, 2, 3);
        assertEquals("2", backend.formsFor("topic/get_topic_video_list").get(1).get("current_page"));

        // the end: its answer carries no list, and the end footer follows the rows
        backend.answer("topic/get_topic_video_list", "{\"code\":2,\"message\":\"没有更多了\"}");
        refresh.beginLoadingMore();
        awaitPage(refresh, list, 3, 4);
    }

    private void awaitPage(final BGARefreshLayout refresh, final RecyclerView list, final int forms, final int items) throws Exception {
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The exact form count waits for this particular request, and waiting for
                // isLoadingMore to turn false makes sure the answer has been applied to the
                // adapter.
                return backend.formsFor("topic/get_topic_video_list").size() == forms && !refresh.isLoadingMore()
                        && list.getAdapter().getItemCount() >= items;
            }
        });
        // The count must be exact, so rows added twice fail here instead of satisfying the >=
        // wait.
        assertEquals(items, list.getAdapter().getItemCount());
    }
}
