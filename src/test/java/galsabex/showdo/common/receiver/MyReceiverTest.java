/*
 * Drives MyReceiver.onReceive directly with notification-opened intents whose JPush extra is a
 * small JSON object, then reads the next started activity off the shadow application. The first
 * test covers taps resolved from push_type and refer_id alone, where the screen starts on the test
 * thread. The second covers n_push_id taps: the receiver asks index/push_content for the details,
 * and the screen opens only after that answer arrives, so the test polls for it. Each test starts
 * its own backend in setUp and shuts it down in tearDown, so answers and recorded forms belong to
 * one test.
 */
package galsabex.showdo.common.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import galsabex.showdo.backend.BackendStandIn;

/** A tapped notification opens the screen its push_type names, locally or as index/push_content answers. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    /**
     * Package prefix joined to each expected class name in the case tables, so a row holds only
     * the sub-package and class.
     */
    private static final String P = "galsabex.showdo.";
    private BackendStandIn backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        // The same application is passed to the receiver and inspected for started activities, so
        // both sides use one shadow start queue.
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /**
     * The table also pins a split inside one type: push_type 32 opens ProductManageActivity for
     * refer_id 200000000 but ShareManageActivity for 5. is_system_message is 0 for type 32 but 1
     * for types 25, 26 and 33.
     */
    @Test
    public void pushTypeWithReferIdOpensItsScreen() {
        // push_type, refer_id, screen, extra, its value
        String[][] cases = {
                {"11", "", P + "my.auth_agree.MyAuthAgreeActivity", null, null},
                {"25", "", P + "shop.ProductManageActivity", "is_system_message", "1"},
                {"26", "", P + "sharemanage.view.ShareManageActivity", "is_system_message", "1"},
                {"32", "200000000", P + "shop.ProductManageActivity", "is_system_message", "0"},
                {"32", "5", P + "sharemanage.view.ShareManageActivity", "is_system_message", "0"},
                {"33", "5", P + "sharemanage.view.ShareManageActivity", "is_system_message", "1"},
                {"40", "o1", P + "my.SellerOrderDetailActivity", "order_id", "o1"},
                {"42", "", P + "my.ShareDetailActivity", null, null},
                {"43", "", P + "my.MyWalletActivity", null, null},
                {"52", "o2", P + "my.BuyerOrderDetailActivity", "order_id", "o2"},
                {"57", "", P + "im.CommentMsgActivity", null, null},
                {"59", "p1", P + "product.ProductDetailNewActivity", "product_id", "p1"},
                {"60", "v1", P + "normal.NormalDetailActivity_2_8_0", "normal_video_id", "v1"},
                {"61", "p2", P + "product.ProductDetailNewActivity", "isScekill", "true"},
                {"63", "f1", P + "im.adapter.FeedBackActivity", "feed_back_id", "f1"},
                {"102", "o3", P + "my.SellerOrderDetailActivity", "order_id", "o3"},
                {"103", "o4", P + "my.BuyerOrderDetailActivity", "order_id", "o4"},
                {"106", "o5", P + "my.BuyerOrderDetailActivity", "order_id", "o5"},
        };
        // Each tap is checked right away because getNextStartedActivity takes the oldest queued
        // start. A tap that started nothing then fails on its own row instead of being matched
        // with a later row's intent.
        for (String[] c : cases) {
            // The extra is built as JSON text. For example, row {"40","o1",...} gives
            // {"push_type":"40","refer_id":"o1"}, and an empty refer_id is still sent as an empty
            // string.
            tap("{\"push_type\":\"" + c[0] + "\",\"refer_id\":\"" + c[1] + "\"}");
            assertOpened(shadowOf(app).getNextStartedActivity(), c);
        }
        // Push type 70 with a refer_id is expected to start nothing, so the queue read after it
        // must be empty.
        tap("{\"push_type\":\"70\",\"refer_id\":\"1\"}");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pushIdOpensTheScreenThatPushContentNames() throws Exception {
        // push_type, push_product_id, screen, extra, its value
        String[][] cases = {
                {"1", "p1", P + "product.ProductDetailNewActivity", "product_id", "p1"},
                {"2", "v1", P + "normal.NormalDetailActivity_2_8_0", "normal_video_id", "v1"},
                {"3", "https://m.app.example/a.html", P + "square.Html5LinkActivity", "normal_video_id",
                        "https://m.app.example/a.html?phoneClient"},
                {"6", "https://m.app.example/s.html", P + "square.Html5SpecialActivity", "share_type", "5"},
                {"7", "https://m.app.example/s.html", P + "square.Html5SpecialActivity", "share_type", "6"},
                {"8", "t", P + "group.GroupContentListActivity", "type_name", "话题"},
                {"9", "p2", P + "product.ProductDetailNewActivity", "isScekill", "true"},
                {"10", "https://m.app.example/b.html?phoneClient", P + "square.Html5LinkActivity", "normal_video_id",
                        "https://m.app.example/b.html?phoneClient"},
        };
        for (String[] c : cases) {
            // The answer is set before the tap because the receiver requests index/push_content
            // once it reads n_push_id. Here push_type is a JSON number, unlike the quoted string
            // in the first test.
            backend.answer("index/push_content", "{\"code\":0,\"list\":{\"push_type\":" + c[0]
                    + ",\"push_product_id\":\"" + c[1] + "\",\"push_title\":\"话题\"}}");
            // The push id is "n" plus the row's type, so a recorded form can be matched to its
            // row.
            tap("{\"n_push_id\":\"n" + c[0] + "\"}");
            Intent started = null;
            // Polls up to 200 rounds of 25 ms, about 5 seconds. Each round sleeps so the network
            // thread can answer, then idles the main looper so the answer's callback can run and
            // start the activity.
            for (int i = 0; i < 200 && started == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
                started = shadowOf(app).getNextStartedActivity();
            }
            assertOpened(started, c);
        }
        // Index 7 is the eighth request, made for the last row, push_type 10. Its push_id must
        // therefore be n10, which shows one request per tap, in row order.
        assertEquals("n10", backend.formsFor("index/push_content").get(7).get("push_id"));
    }

    /**
     * Builds the intent the receiver handles for a tapped notification, with the JSON under
     * JPushInterface.EXTRA_EXTRA, and calls onReceive directly on the test thread.
     */
    private void tap(String extras) {
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        new MyReceiver().onReceive(app, intent);
    }

    /**
     * Checks the started class name against column 2. When column 3 names an extra, its
     * String.valueOf is compared with column 4, so non-string extras such as isScekill are
     * compared as text, for example true as "true".
     */
    private static void assertOpened(Intent started, String[] c) {
        assertNotNull("push_type " + c[0] + " opened nothing", started);
        assertEquals("push_type " + c[0], c[2], started.getComponent().getClassName());
        if (c[3] != null) {
            assertEquals("push_type " + c[0], c[4], String.valueOf(started.getExtras().get(c[3])));
        }
    }
}
