/*
 * Helpers for the fans and follows list tests. login sets the static user, awaitTexts polls the
 * visible texts of the whole window, tap sends a real touch through the window's decor view, and
 * scrollsIntoWindow checks that a view can be brought on screen. awaitTexts and scrollsIntoWindow
 * both read the view tree through texts and collect, and every wait advances the main looper so
 * that posted answers get delivered.
 */
package galsabex.showdo.my;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.time.Duration;

import galsabex.showdo.common.Constants;
import galsabex.showdo.my.bean.MyLoginMsg;

/** Shared steps of the user-area screen tests: a signed-in user, waiting on the main looper, the screen's texts. */
public final class UserAreaTests {

    private UserAreaTests() {
    }

    /**
     * The token is built from the id, so user "1" sends "token-1", which UserListsTest checks in
     * its request form.
     */
    public static void login(String userId) {
        MyLoginMsg login = new MyLoginMsg();
        login.setUser_id(userId);
        login.setAuth_token("token-" + userId);
        Constants.loginMsg = login;
    }

    /** Runs the main looper, moving its clock on, until the screen shows every given text. */
    public static void awaitTexts(Activity activity, String... wanted) throws InterruptedException {
        // Up to 500 rounds of a 20 ms real sleep plus 100 ms of looper time, so the wait lasts
        // about ten seconds of wall time.
        for (int i = 0; i < 500; i++) {
            String shown = texts(activity.getWindow().getDecorView());
            boolean all = true;
            for (String text : wanted) {
                // Each wanted text must appear somewhere in the joined string. A wanted text that
                // contains '|' therefore matches either inside a single TextView or across two
                // adjacent ones.
                all &= shown.contains(text);
            }
            if (all) {
                return;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The failure message includes everything the screen does show, to help find what went
        // missing.
        fail("screen never showed all of " + java.util.Arrays.toString(wanted) + ", it shows: "
                + texts(activity.getWindow().getDecorView()));
    }

    /** Taps the middle of view as a finger would: the touch goes in through the window, so a clickable container of view gets it. */
    public static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For example, a view at (40, 200) in the window that is 100 wide and 60 tall is tapped at
        // (90, 230).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click work that the up event posts, so a started activity is recorded
        // before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews under view, joined by "|". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view is skipped together with its whole subtree, so texts under a GONE
        // container never count as shown.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Lays the screen out, scrolls scroll to view, and tells whether view is taller than 0 and then shows inside the window. */
    public static boolean scrollsIntoWindow(ScrollView scroll, View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int top = 0;
        // The tops are added up the parent chain to give view's offset inside scroll's content.
        // view must sit under scroll, or the walk never meets scroll and runs off the top of the
        // tree.
        for (View at = view; at != scroll; at = (View) at.getParent()) {
            top += at.getTop();
        }
        scroll.scrollTo(0, top);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Rect seen = new Rect();
        // The height test rules out a zero-height view, which could otherwise pass as visible.
        return view.getHeight() > 0 && view.getGlobalVisibleRect(seen) && seen.height() > 0;
    }
}
