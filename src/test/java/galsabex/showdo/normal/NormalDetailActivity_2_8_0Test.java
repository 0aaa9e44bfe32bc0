/*
 * Checks NormalDetailActivity_2_8_0, the video detail page: it loads the video from
 * product/normal_video_detail and its comments from comment/get_hot_comment_list, starts the first
 * video in a GSY player, and lets the user praise, follow, load more comments, open a related
 * product and save a video through the ShareActivity panel. setUp queues the shared answers and a
 * signed-in user; loadedDetail opens the page and waits for the first comment, and the await
 * helpers poll with real sleeps while advancing the main looper, since replies arrive on other
 * threads.
 */
package galsabex.showdo.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.cache.download.DownloadService;
import galsabex.showdo.cache.entity.MyCacheBean;
import galsabex.showdo.common.Constants;
import galsabex.showdo.my.UserAreaTests;
import galsabex.showdo.my.bean.MyLoginMsg;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.share.ShareActivity;

/** The current video detail: the stand-in's video and comments, praise, follow, more comments, saving its videos. */
@RunWith(RobolectricTestRunner.class)
public class NormalDetailActivity_2_8_0Test {

    /**
     * The shared detail answer: like_count 3 and fans_count 10 are the starting values the praise
     * and follow test counts from, and the "list" holds a single video entry of type "3".
     */
    private static final String DETAIL = "{\"code\":0,\"title\":\"海边的日落\",\"like_count\":3,\"isFaved\":0,\"share_count\":1,"
            + "\"normal_views_count\":20,\"user\":{\"user_id\":\"7\",\"nick_name\":\"小秀\",\"gender\":\"女\",\"is_faved\":0,"
            + "\"fans_count\":10,\"friend_shop_count\":\"2\",\"certification\":{}},\"internal_products\":[],"
            + "\"list\":[{\"type\":\"3\",\"normal_video_https_url\":\"https://video.app.example/v/5.mp4\"}]}";

    private BackendStandIn backend;
    /**
     * Keeps Constants.button_jiange as it was before the test, so tearDown can put it back.
     */
    private long jiange;

    @Before
    public void setUp() throws Exception {
        // a tall screen, so that the list lays out the video row and the comments under it
        RuntimeEnvironment.setQualifiers("w360dp-h3000dp");
        backend = BackendStandIn.start();
        // Answers every test needs while the page loads; a test that needs a different detail or
        // comment page queues a new answer for the same endpoint.
        backend.answer("product/normal_video_detail", DETAIL);
        backend.answer("comment/get_hot_comment_list", comments(2, "第一条评论", "第二条评论"));
        backend.answer("incr/item_incr", "{\"code\":0}");
        MyLoginMsg login = new MyLoginMsg();
        login.setAuth_token("token-1");
        login.setUser_id("100");
        Constants.loginMsg = login;
        jiange = Constants.button_jiange;
        // The static value is saved here and restored in tearDown, so other tests see its previous
        // value.
        Constants.button_jiange = 0;
    }

    @After
    public void tearDown() throws Exception {
        Constants.loginMsg = null;
        Constants.button_jiange = jiange;
        backend.shutdown();
    }

    @Test
    public void showsTheVideoAndItsComments() throws Exception {
        final NormalDetailActivity_2_8_0 detail = loadedDetail();

        // The comment request uses the normal_video_id from the intent ("5") as its "id" field.
        assertEquals("5", backend.formsFor("comment/get_hot_comment_list").get(0).get("id"));
        assertEquals("小秀", text(detail, R.id.normal_detail_nickname_1));
        List<String> shown = texts(detail.findViewById(R.id.normal_detail_data));
        assertTrue(shown.toString(), shown.contains("海边的日落"));
        assertTrue(shown.toString(), shown.contains("第一条评论") && shown.contains("第二条评论"));
        assertEquals("no internal products", View.GONE, detail.findViewById(R.id.internal_products_line).getVisibility());
        // the first video of the post starts on its own in the GSY player
        GSYVideoPlayer player = player(detail.findViewById(R.id.normal_detail_data));
        // Preparing is the state right after play starts, which shows playback began without a
        // tap.
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PREPAREING, player.getCurrentState());
    }

    /** 我 → 收藏 → 图文 opens this page; a finger on a related product's name opens that product. */
    @Test
    public void tappingARelatedProductOpensItsProductPage() throws Exception {
        // Replaces the empty product list in the detail answer with one product, id 31, so the
        // related-product row is filled.
        backend.answer("product/normal_video_detail", DETAIL.replace("\"internal_products\":[]", "\"internal_products\":[{\"product_type\":1,"
                + "\"product_id\":\"31\",\"product_name\":\"帆布包\",\"product_price\":\"59\",\"product_source\":\"0\"}]"));
        NormalDetailActivity_2_8_0 detail = loadedDetail();
        View row = detail.findViewById(R.id.internal_products_linearlayout);
        assertEquals("帆布包", ((TextView) row.findViewById(R.id.product_name)).getText().toString());

        UserAreaTests.tap(detail, row.findViewById(R.id.product_name));
        Intent opened = shadowOf(detail).getNextStartedActivity();
        // The intent is checked before its extra is read, so a missing start fails on the class
        // name rather than with a NullPointerException.
        assertEquals(ProductDetailNewActivity.class.getName(), opened == null ? null : opened.getComponent().getClassName());
        assertEquals("31", opened.getStringExtra("product_id"));
    }

    @Test
    public void praiseAndFollowToggle() throws Exception {
        final NormalDetailActivity_2_8_0 detail = loadedDetail();
        // Queued after the page has loaded, since these endpoints are only called by the clicks
        // below.
        backend.answer("user/add_favorite", "{\"code\":0,\"message\":\"收藏成功\"}");
        backend.answer("user/del_favorite", "{\"code\":0,\"message\":\"取消收藏\"}");
        backend.answer("user/fellow_seller", "{\"code\":0,\"message\":\"关注成功\"}");
        backend.answer("user/del_fellow_seller", "{\"code\":0,\"message\":\"已取消关注\"}");

        // Praising raises the like count from 3 to 4, found as a "4" text anywhere in the list.
        detail.findViewById(R.id.xiaoxi_layout).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return texts(detail.findViewById(R.id.normal_detail_data)).contains("4");
            }
        });
        // A second click undoes the praise through user/del_favorite with the video id.
        detail.findViewById(R.id.xiaoxi_layout).performClick();
        awaitForms("user/del_favorite", 1);
        assertEquals("5", backend.formsFor("user/del_favorite").get(0).get("id"));

        // Following raises the shown fans from 10 to 11; the count is read from the header view
        // rather than the list.
        detail.findViewById(R.id.id_follow_1).performClick();
        awaitForms("user/fellow_seller", 1);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "粉丝11".equals(text(detail, R.id.normal_detail_user_fans_1));
            }
        });
        // Unfollowing returns the count to 10 and posts the author's user_id "7".
        detail.findViewById(R.id.id_follow_1).performClick();
        awaitForms("user/del_fellow_seller", 1);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "粉丝10".equals(text(detail, R.id.normal_detail_user_fans_1));
            }
        });
        assertEquals("7", backend.formsFor("user/del_fellow_seller").get(0).get("user_id"));
    }

    @Test
    public void loadingMoreAsksTheNextPageAndAppendsIt() throws Exception {
        final NormalDetailActivity_2_8_0 detail = loadedDetail();
        // The next answer holds one more comment; the total of 3 matches the two already shown
        // plus this one.
        backend.answer("comment/get_hot_comment_list", comments(3, "第三条评论"));

        BGARefreshLayout refresh = (BGARefreshLayout) detail.findViewById(R.id.normal_detail_refresh);
        // The load-more callback is called directly; it must return true to let the refresh layout
        // show loading.
        assertTrue(detail.onBGARefreshLayoutBeginLoadingMore(refresh));
        awaitForms("comment/get_hot_comment_list", 2);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return texts(detail.findViewById(R.id.normal_detail_data)).contains("第三条评论");
            }
        });
        // The second request asks for page 2, so the page count moved on after the first load.
        assertEquals("2", backend.formsFor("comment/get_hot_comment_list").get(1).get("current_page"));
        // The first page's comment is still there, so page 2 was appended rather than replacing
        // the list.
        assertTrue(texts(detail.findViewById(R.id.normal_detail_data)).contains("第一条评论"));
    }

    @Test
    public void savingTwoVideosListsThemInTheSharePanelToPickFrom() throws Exception {
        // "]}" occurs only at the end of the detail answer, so this adds a second video (6.mp4) to
        // the "list" array.
        backend.answer("product/normal_video_detail", DETAIL.replace("]}", ",{\"type\":\"3\",\"normal_video_https_url\":\"https://video.app.example/v/6.mp4\"}]}"));
        NormalDetailActivity_2_8_0 detail = loadedDetail();
        detail.findViewById(R.id.right_option).performClick();
        // The 保存视频 option in the options dialog starts ShareActivity, built below from the intent
        // it started.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存视频");
        ShareActivity panel = Robolectric.buildActivity(ShareActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        panel.findViewById(R.id.save_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = (RecyclerView) panel.findViewById(R.id.rv);
        // One row per video in the post: two videos give two rows to pick from.
        assertEquals(2, rows.getChildCount());
        assertFalse("the share targets hide while a video is picked", panel.findViewById(R.id.weixin_lin).isShown());
        // Picking the second row queues its video for download and closes the panel.
        rows.getChildAt(1).performClick();
        assertTrue(panel.isFinishing());
        List<MyCacheBean> tasks = DownloadService.getDownloadManager(panel).getAllTask();
        // The newest download task is the last in getAllTask, and it must point at the second
        // video's URL.
        assertEquals("https://video.app.example/v/6.mp4", tasks.get(tasks.size() - 1).getInfo().getUrl());
    }

    /**
     * Unlike a first-match search, this clicks every view whose text matches and keeps walking the
     * whole tree.
     */
    private static void click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            click(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /**
     * Opens the page for video "5" and waits until the first comment is shown, so both the detail
     * and the comment answers have been applied.
     */
    private NormalDetailActivity_2_8_0 loadedDetail() throws Exception {
        Intent intent = new Intent().putExtra("normal_video_id", "5");
        final NormalDetailActivity_2_8_0 detail = Robolectric.buildActivity(NormalDetailActivity_2_8_0.class, intent).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return texts(detail.findViewById(R.id.normal_detail_data)).contains("第一条评论");
            }
        });
        return detail;
    }

    /**
     * Builds a comment list answer with ids c0, c1, … in order; "total" is passed separately from
     * the entries, so it can exceed the count of this page.
     */
    private static String comments(int total, String... contents) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < contents.length; i++) {
            list.append(i == 0 ? "" : ",").append("{\"id\":\"c").append(i).append("\",\"content\":\"").append(contents[i])
                    .append("\",\"deep\":0,\"zan_count\":\"0\",\"user_info\":{\"user_id\":\"8\",\"nick_name\":\"路人\"}}");
        }
        return "{\"code\":0,\"total\":" + total + ",\"hot_total\":0,\"hot_list\":[],\"list\":[" + list + "]}";
    }

    private static String text(NormalDetailActivity_2_8_0 detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /**
     * Walks the view tree depth first and returns the first GSYVideoPlayer, or null if there is
     * none.
     */
    private static GSYVideoPlayer player(View view) {
        if (view instanceof GSYVideoPlayer) {
            return (GSYVideoPlayer) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GSYVideoPlayer player = player(((ViewGroup) view).getChildAt(i));
            if (player != null) {
                return player;
            }
        }
        return null;
    }

    /**
     * Collects every TextView's text in tree order, including subclasses such as buttons and edit
     * fields; other views add nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Waits until at least `count` forms reached the endpoint, then idles for another 250 ms of
     * real time and looper time so the reply, posted back to the main looper, is handled before
     * the test goes on.
     */
    private void awaitForms(final String requestUrl, final int count) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return backend.formsFor(requestUrl).size() >= count;
            }
        });
        // the answer comes back through the main looper
        for (int i = 0; i < 10; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
        }
    }

    /**
     * Tries up to 200 times, sleeping 25 ms of real time and advancing the main looper by 100 ms
     * each round; the final assert fails with "timed out" if the condition still does not hold.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue("timed out", done.call());
    }
}
