/*
 * Shared setup for the order, wallet and profile tests: signIn puts a fixed user into the static
 * login slot, and await polls a condition while letting both the real clock and the main looper
 * move.
 */
package galsabex.showdo.my;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import java.util.concurrent.Callable;

import galsabex.showdo.common.Constants;
import galsabex.showdo.my.bean.MyLoginMsg;

/** Test support for the user's own area: a signed-in user, and waiting for the stand-in's answers. */
public final class UserArea {

    private UserArea() {
    }

    /**
     * Sets the static Constants.loginMsg that the screens read. The tests clear it in tearDown,
     * and "token-7" is the auth_token that MyGalsabexFragmentTest expects in its request.
     */
    public static void signIn() {
        MyLoginMsg login = new MyLoginMsg();
        login.setUser_id("7");
        login.setNick_name("小明");
        login.setAuth_token("token-7");
        Constants.loginMsg = login;
    }

    /** Runs the main looper, its clock moving with the wall clock as on a device, until the condition holds (answers arrive on OkHttp threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The loop gives up after 400 rounds of 25 ms, about ten seconds, and then falls through
        // to the final check.
        for (int i = 0; i < 400 && !condition.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        // The condition is checked once more so a timeout fails with this message instead of
        // passing silently.
        assertTrue("the screen did not get the answer", condition.call());
    }
}
