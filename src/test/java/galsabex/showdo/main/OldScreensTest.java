/*
 * Opens old screens through open(), which sets the screen's class on the given intent, builds the
 * activity, and waits through UserAreaTests.awaitTexts until the listed texts are shown. Each test
 * answers the backend paths first, and a few then tap a view and check the started intent's target
 * and extras. One test drags over the video detail page with dragDown to check how the outer
 * ScrollView and the inner comment ListView share a downward drag.
 */
package galsabex.showdo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.my.UserAreaTests;
import galsabex.showdo.normal.NormalCommentActivity;
import galsabex.showdo.normal.NormalDetailNewActivity;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.showbuyer.main.BuyerShowActivity;
import galsabex.showdo.showshop.ShowShopContentListActivity;
import galsabex.showdo.showshop.ShowShopSeckillActivity;
import galsabex.showdo.square.EredarFormActivity;
import galsabex.showdo.square.Html5SpecialActivity;
import galsabex.showdo.square.ProductSpecialFormActivity;

/** The old-version screens open with their callers' extras and show the first answer of the backend. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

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
    public void talentForm() throws Exception {
        backend.answer("product/talent_list", "{\"code\":0,\"list\":[{\"user_id\":\"3\",\"nick_name\":\"穿搭小达人\"}]}");
        // "达人榜" is expected as a title on the screen, and "穿搭小达人" comes from the answered row.
        open(EredarFormActivity.class, new Intent(), "达人榜", "穿搭小达人");
    }

    @Test
    public void buyerShowTabsAreTheCategories() throws Exception {
        backend.answer("product/product_type", "{\"code\":0,\"list\":[{\"id\":\"1\",\"type_name\":\"口红\"}]}");
        // The one answered category name shows up as a tab.
        open(BuyerShowActivity.class, new Intent(), "口红");
    }

    @Test
    public void categoryProductsTitledByTheCategory() throws Exception {
        // its pages load on being shown again, and hand a product list to a handler that only reloads
        open(ShowShopContentListActivity.class, new Intent().putExtra("type_id", "3")
                .putExtra("type_name", "美妆").putExtra("flag", 0), "美妆", "最热", "价格");
    }

    /**
     * fans_count 12 shows as "粉丝12", and nick_name as the author's name.
     */
    private static final String VIDEO = "{\"code\":0,\"fans_count\":12,\"comment_count\":\"1\","
            + "\"user\":{\"user_id\":\"7\",\"nick_name\":\"小秀\",\"certification\":{}}}";

    @Test
    public void videoDetail() throws Exception {
        // answer() returns the backend, so the two answers can be chained.
        backend.answer("product/normal_video_detail", VIDEO)
                .answer("comment/get_hot_comment_list", "{\"code\":0,\"total\":1,\"hot_total\":0,\"hot_list\":[],\"list\":[{\"id\":\"1\","
                        + "\"content\":\"好看\",\"deep\":0,\"zan_count\":\"0\",\"user_info\":{\"user_id\":\"4\",\"nick_name\":\"阿May\"}}]}");
        Activity detail = open(NormalDetailNewActivity.class, new Intent().putExtra("normal_video_id", "9"), "小秀", "粉丝12", "好看");
        ListView comments = (ListView) detail.findViewById(R.id.normal_comment_listview);
        // The first comment row has to be able to scroll into the page's window.
        assertTrue(UserAreaTests.scrollsIntoWindow((ScrollView) detail.findViewById(R.id.normal_detail_scrollview), comments.getChildAt(0)));
    }

    @Test
    public void atThePageBottomADownwardDragScrollsThePageFromTheListTopAndTheListFromItsEnd() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Thirty comment rows, enough for the comment list to scroll.
        for (int i = 1; i <= 30; i++) {
            rows.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"content\":\"评论").append(i)
                    .append("\",\"deep\":0,\"zan_count\":\"0\",\"user_info\":{\"user_id\":\"4\",\"nick_name\":\"阿May\"}}");
        }
        backend.answer("product/normal_video_detail", VIDEO).answer("comment/get_hot_comment_list",
                "{\"code\":0,\"total\":30,\"hot_total\":0,\"hot_list\":[],\"list\":[" + rows + "]}");
        Activity detail = open(NormalDetailNewActivity.class, new Intent().putExtra("normal_video_id", "9"), "评论1");
        ScrollView page = (ScrollView) detail.findViewById(R.id.normal_detail_scrollview);
        ListView comments = (ListView) detail.findViewById(R.id.normal_comment_listview);
        // bottom is the page's largest scroll offset, the content height minus the viewport
        // height.
        int bottom = page.getChildAt(0).getHeight() - page.getHeight();

        page.scrollTo(0, bottom);
        dragDown(detail, comments);
        // With the list at its top, a downward drag scrolls the page up from the bottom.
        assertTrue(page.getScrollY() < bottom);

        page.scrollTo(0, bottom);
        // With the list at its last row, the same drag leaves the page at the bottom and scrolls
        // the list back from its end, so it can scroll down again.
        comments.setSelection(comments.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        dragDown(detail, comments);
        assertEquals(bottom, page.getScrollY());
        assertTrue(comments.canScrollVertically(1));
    }

    /** Drags a finger 200 px down over the shown part of view, through the window, with time moving, and lets what it flings come to rest. */
    private static void dragDown(Activity activity, View view) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        View window = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        float x = shown.centerX();
        for (int i = 0; i <= 9; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 9 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Touch y runs from 100 px above the shown centre to 100 px below it in 25 px steps (i
            // = 0 to 8), with the up at i = 9 repeating the last position. The events are 20 ms
            // apart, 180 ms in all.
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, action, x, shown.centerY() - 100 + 25 * Math.min(i, 8), 0));
        }
        // Two seconds of looper time let any fling settle before the test reads the scroll
        // positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void comments() throws Exception {
        backend.answer("comment/get_comment_list", "{\"code\":0,\"total\":1,\"list\":[{\"id\":\"1\",\"content\":\"好看\","
                + "\"add_time\":1500000000,\"user_info\":{\"user_id\":\"4\",\"nick_name\":\"阿May\"}}]}");
        // "分享评论" is expected as the screen's text, and "好看" is the answered comment.
        open(NormalCommentActivity.class, new Intent().putExtra("normal_video_id", "9"), "分享评论", "好看");
    }

    @Test
    public void aTappedSeckillRowOpensItsProduct() throws Exception {
        backend.answer("product/spike_list", "{\"code\":0,\"list\":[{\"product_id\":\"5\",\"product_name\":\"限时口红\","
                + "\"stock\":\"8\",\"spike_begintime\":1500000000,\"spike_endtime\":1500003600}]}");
        Activity seckill = open(ShowShopSeckillActivity.class, new Intent(), "秒杀", "限时口红");
        // The row's product_name view is tapped through UserAreaTests.tap, and the tap must open
        // ProductDetailNewActivity for product 5.
        UserAreaTests.tap(seckill, seckill.findViewById(R.id.product_name));
        Intent product = shadowOf(seckill).getNextStartedActivity();
        assertNotNull("the tap opened no page", product);
        assertEquals(ProductDetailNewActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("5", product.getStringExtra("product_id"));
    }

    @Test
    public void aTopicWithoutASmallImageOpensItsPage() throws Exception {
        backend.answer("SpecialTopic/get_SpecialTopic_list", "{\"code\":0,\"list\":[{\"special_id\":\"7\",\"special_name\":\"春季\","
                + "\"specialTopic_url\":\"https://h5.app.example/t\",\"specialTopic_header_image\":\"\",\"specialTopic_content\":\"穿搭\","
                + "\"specialTopic_header_image_32\":\"\"}]}");
        Activity topics = open(ProductSpecialFormActivity.class, new Intent());
        RecyclerView list = (RecyclerView) topics.findViewById(R.id.share_recomment_speclal_data);
        // Polls, up to 100 rounds of 20 ms sleep and 100 ms of looper time, until the topic list
        // has a row.
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        UserAreaTests.tap(topics, list.getChildAt(0).findViewById(R.id.specialTopic_header_image));
        Intent topic = shadowOf(topics).getNextStartedActivity();
        assertEquals(Html5SpecialActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("春季", topic.getStringExtra("special_name"));
        // The empty specialTopic_header_image_32 is passed on as an empty head_img_32 extra.
        assertEquals("", topic.getStringExtra("head_img_32"));
    }

    private Activity open(Class<? extends Activity> screen, Intent intent, String... shown) throws Exception {
        // Setting the class on the intent lets callers pass only extras.
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        UserAreaTests.awaitTexts(activity, shown);
        return activity;
    }
}
