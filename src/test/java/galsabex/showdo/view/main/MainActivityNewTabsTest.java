/*
 * Drives MainActivityNew's tabs against a BackendStandIn loaded from
 * stubs/backend/data/start.json, on a 360×640 dp xhdpi screen set by @Config. Each of the three
 * content tabs must show a known text from that data set. The 关注 tab sends a signed-out user to
 * MyLoginRegActivity, and for a signed-in user it offers an invitation link that opens
 * InvitationActivity. shows() walks the whole view tree looking for a visible TextView with
 * exactly the given text.
 */
package galsabex.showdo.view.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.common.Constants;
import galsabex.showdo.friend.InvitationActivity;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.my.UserArea;
import galsabex.showdo.my.UserAreaTests;

/** The home's tabs show what the stand-in serves from the start's data set; 关注 needs a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityNewTabsTest {

    private BackendStandIn backend;
    private MainActivityNew home;

    @Before
    public void setUp() throws Exception {
        // Every test starts signed out, since the static login may have been set by an earlier
        // test.
        Constants.loginMsg = null;
        backend = BackendStandIn.start().answerFrom(new File("stubs/backend/data/start.json"));
        home = Robolectric.buildActivity(MainActivityNew.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void eachTabShowsTheServedItems() throws Exception {
        int[] tabs = {R.id.tuijian, R.id.haowu, R.id.faxian};
        // Each text is paired by index with the tab in tabs that should show it.
        final String[] items = {"周末去山里采茶", "手工粗陶茶具套装", "#好物推荐"};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // each list's refresh waits 500 ms
            // Copied into a final local so the anonymous Callable can read it.
            final String item = items[i];
            UserArea.await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return shows(home.getWindow().getDecorView(), item);
                }
            });
        }
    }

    @Test
    public void aTapOnHaowusIconShowsTheHaowuTab() throws Exception {
        // Taps the tab's icon view instead of clicking the tab itself, so this checks that the
        // icon also switches tabs.
        UserAreaTests.tap(home, home.findViewById(R.id.img2));
        UserAreaTests.awaitTexts(home, "云南古树红茶 250克");
    }

    @Test
    public void followTabSendsASignedOutUserToSignIn() {
        home.findViewById(R.id.guanzhu).performClick();
        assertEquals(MyLoginRegActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTapOnInvitationOnTheSignedInFollowTabOpensTheInvitationPage() throws Exception {
        // Signs in after the home is already set up, so the 关注 click is the first point where
        // being signed in matters.
        UserAreaTests.login("1001");
        home.findViewById(R.id.guanzhu).performClick();
        UserAreaTests.awaitTexts(home, "邀请好友");
        UserAreaTests.tap(home, home.findViewById(R.id.invitation));
        assertEquals(InvitationActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    static boolean shows(View view, String text) {
        // isShown needs the view and all its ancestors to be visible, so the same text on a hidden
        // tab does not count. The text must match in full.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
