/*
 * Registers RongCloudEventNew's listener and pushes one received message through RongIMClient. It
 * then checks that the application broadcast the two actions the home screen listens for, in
 * order, and that the unread total became 1.
 */
package galsabex.showdo.im.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Once connected, a received chat message is broadcast to the home screen as a message and an unread change. */
@RunWith(RobolectricTestRunner.class)
public class RongCloudEventNewTest {

    @Test
    public void receivedMessageSendsTheBroadcastsTheHomeScreenListensFor() {
        // The listener must be set before the message arrives, or nothing would be broadcast.
        RongCloudEventNew.getInstance().setOtherListener();
        RongIMClient.getInstance().receiveMessage(new Message("8", "8", "你好"));

        List<String> actions = new ArrayList<>();
        // getBroadcastIntents returns the intents in the order they were sent, so the expected
        // string also fixes their order.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        assertEquals("[action_rong_receive_message, action_rong_unread_count_change]", actions.toString());
        assertEquals(1, RongIMClient.getInstance().getTotalUnreadCount());
    }
}
