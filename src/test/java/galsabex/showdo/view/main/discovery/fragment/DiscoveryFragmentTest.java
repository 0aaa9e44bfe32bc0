/*
 * Opens the 发现 tab with start.json's answers, except that "index/get_new_hot_topic_list" answers
 * code 1 with a message. The test expects that message as the latest toast and the request's type
 * to be "1".
 */
package galsabex.showdo.view.main.discovery.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.my.UserArea;
import galsabex.showdo.view.main.MainActivityNew;

/** A topic list answered with an error code shows the server's message. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryFragmentTest {

    private BackendStandIn backend;

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void errorAnswerIsShownAsAToast() throws Exception {
        backend = BackendStandIn.start().answerFrom(new File("stubs/backend/data/start.json"))
                .answer("index/get_new_hot_topic_list", "{\"code\":1,\"message\":\"话题暂时无法加载\"}");
        MainActivityNew home = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        home.findViewById(R.id.faxian).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for any toast and then asserts its text, so a different toast fails with a
                // clear mismatch instead of a timeout.
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("话题暂时无法加载", ShadowToast.getTextOfLatestToast());
        assertEquals("1", backend.formsFor("index/get_new_hot_topic_list").get(0).get("type"));
    }
}
