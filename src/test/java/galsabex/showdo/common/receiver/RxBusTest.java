/*
 * Builds the real home activity against the backend and waits for it to load. It then fires
 * notification-opened intents at MyReceiver while the shadow ActivityManager reports a chosen top
 * activity. The message dot must stay hidden when another app is on top and turn visible once the
 * home is on top. This ties the receiver's top-activity check to the home's reaction over RxBus.
 */
package galsabex.showdo.common.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.Callable;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.common.Constants;
import galsabex.showdo.my.UserArea;
import galsabex.showdo.view.main.MainActivityNew;

/** A tapped notification while the home is on top goes over RxBus to the home, which lights its message dot. */
@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        // A signed-in user is set before the home is built, and tearDown clears Constants.loginMsg
        // so later tests do not start signed in.
        UserArea.signIn();
    }

    @After
    public void tearDown() throws Exception {
        Constants.loginMsg = null;
        backend.shutdown();
    }

    @Test
    public void notificationTappedOverTheHomeLightsItsMessageDot() throws Exception {
        // Every new-message flag is 0, so the dot starts hidden and any later change comes from a
        // tap rather than from this answer.
        backend.answer("user/exist_new_message", "{\"code\":0,\"new_comment_type\":0,\"new_praise_type\":0,"
                + "\"new_attention_type\":0,\"new_system_type\":0}");
        final MainActivityNew home = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        // Waits until the home's comment model is set before reading the dot, so its first state
        // is not read before loading has run.
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return home.getmCommentModel() != null;
            }
        });
        View dot = home.findViewById(R.id.message_label);
        assertEquals(View.GONE, dot.getVisibility());

        // another app on top: nothing is posted
        tap(home, new ComponentName("other.app", "other.app.Main"));
        assertEquals(View.GONE, dot.getVisibility());

        tap(home, new ComponentName(home, MainActivityNew.class));
        assertEquals(View.VISIBLE, dot.getVisibility());
    }

    /**
     * Replaces the running task list with one task whose top activity is top, then delivers an
     * empty JSON extra. The list is set before onReceive because the receiver reads it to decide
     * whether to post to the home.
     */
    private static void tap(MainActivityNew home, ComponentName top) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = top;
        shadowOf((ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, "{}");
        new MyReceiver().onReceive(home, intent);
    }
}
