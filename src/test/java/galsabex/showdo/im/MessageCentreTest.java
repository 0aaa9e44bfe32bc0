/*
 * Opens the message centre with new_comment_type 1 and walks the received comments and the
 * received praise through one shared loop driven by the cases table. For each case the loop
 * answers the list and delete paths, clicks the entry, builds the started screen, and waits for
 * two rows with awaitCount. It then long-presses the first row and deletes it from the dialog, and
 * checks that one row is left and that the delete request named id a1. setUp logs in through the
 * static Constants.loginMsg, and tearDown clears it.
 */
package galsabex.showdo.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.common.Constants;
import galsabex.showdo.my.bean.MyLoginMsg;

/** The message centre opens the received comments and praise; each lists the stand-in's rows and deletes one. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    /**
     * The user and video fields shared by every row. Each case's own fields are joined in front of
     * them.
     */
    private static final String USER = "\"user_info\":{\"user_id\":\"8\",\"nick_name\":\"阿八\",\"avatar\":\"\"},"
            + "\"video_id\":\"v1\",\"video_is_down\":0,\"root_id\":\"r1\",\"root_content\":\"好看\"";

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        MyLoginMsg login = new MyLoginMsg();
        login.setUser_id("7");
        login.setAuth_token("token-7");
        login.setNick_name("小秀");
        Constants.loginMsg = login;
    }

    @After
    public void tearDown() throws Exception {
        Constants.loginMsg = null;
        backend.shutdown();
    }

    @Test
    public void commentAndPraiseListsShowTheirRowsAndDeleteOne() throws Exception {
        // An empty system message list, so the centre's own request gets an answer.
        backend.answer("user/sys_message", "{\"code\":0,\"list\":[]}");
        Activity centre = Robolectric.buildActivity(IMListActivity.class,
                new Intent().putExtra("new_comment_type", 1)).setup().get();
        // new_comment_type 1 makes the comment dot visible.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.im_comment_dot).getVisibility());
        // entry, screen, list request, a row's fields, delete request
        Object[][] cases = {
                {R.id.im_comment_layout, CommentMsgActivity.class, "comment/get_redis_received_comments",
                        "\"comment_id\":\"%s\",\"comment_content\":\"评论\",\"comment_time\":\"1500000000000\",\"is_zan\":\"0\",\"type\":1,\"video_name\":\"视频\"",
                        "user/delete_received_comments"},
                {R.id.im_praise_layout, PraiseActivity.class, "user/get_received_praise",
                        "\"zan_id\":\"%s\",\"comment_id\":\"c1\",\"zan_time\":\"1500000000000\",\"type\":0,\"normal_title\":\"视频\"",
                        "user/delete_received_praise"},
        };
        for (Object[] c : cases) {
            // The row template has one %s in its id field. Formatting it with a1 and a2 gives two
            // rows that differ only by id.
            String row = "{" + c[3] + "," + USER + "}";
            backend.answer((String) c[2], "{\"code\":0,\"list\":[" + String.format(row, "a1") + ","
                    + String.format(row, "a2") + "]}");
            backend.answer((String) c[4], "{\"code\":0,\"message\":\"删除成功\"}");
            centre.findViewById((Integer) c[0]).performClick();
            Intent started = shadowOf(centre).getNextStartedActivity();
            assertEquals(((Class<?>) c[1]).getName(), started.getComponent().getClassName());

            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) c[1], started).setup().get();
            RecyclerView list = (RecyclerView) screen.findViewById(R.id.comment_msg_data);
            awaitCount(list, 2);
            // The first row's space_view is gone.
            assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.space_view).getVisibility());
            // A long press opens a dialog. Idling the looper lets it show before getLatestDialog
            // reads it.
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.comment_msg_layout).performLongClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.delete_text).performClick();
            awaitCount(list, 1);
            // The first row was deleted, so the first delete request carries its id, a1.
            assertEquals("a1", backend.formsFor((String) c[4]).get(0).get("id"));
        }
    }

    /**
     * Each round sleeps 25 ms, runs 25 ms of the main looper, then measures and lays the list out
     * at 1080 × 1920. Without that layout the child count would not follow adapter changes. It
     * stops after 200 rounds or once both the adapter count and the child count equal count, then
     * asserts both.
     */
    private static void awaitCount(RecyclerView list, int count) throws InterruptedException {
        for (int i = 0; i < 200 && (list.getAdapter().getItemCount() != count || list.getChildCount() != count); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        assertEquals(count, list.getAdapter().getItemCount());
        assertEquals(count, list.getChildCount());
    }
}
