/*
 * Tests MainActivityNew's sign-in from stored credentials and the sign-out path. setUp clears
 * Constants.loginMsg and stores a user name, a password and user_login_type -1 in the app's
 * preferences. The first test expects those values to be posted to "user/sign_in" when the home
 * resumes. The second goes from home to 我 to settings (request code 1). There, sign-out fails once
 * and then succeeds. The test then hands the settings result back to home, and checks that the
 * stored login is cleared and the home restarts without signing in again.
 */
package galsabex.showdo.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.ShowDoSharedpreferences;
import galsabex.showdo.my.UserArea;
import galsabex.showdo.setting.SettingActivity;

/** The home screen signs in again from the stored login on onResume, and signing out (我 → 设置) clears it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityNewLoginTest {

    private BackendStandIn backend;
    private ShowDoSharedpreferences preferences;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        Constants.loginMsg = null;
        preferences = ShowDoApplication.getPreferences();
        // The first test expects these exact stored values to appear as the username and password
        // fields of the sign_in form.
        preferences.saveInt("user_login_type", -1);
        preferences.saveString("user_name", "13800000001");
        preferences.saveString("password", "secret1");
    }

    @After
    public void tearDown() throws Exception {
        Constants.loginMsg = null;
        backend.shutdown();
    }

    @Test
    public void signsInFromTheStoredAccountOnResume() throws Exception {
        backend.answer("user/sign_in", "{\"code\":0,\"user_id\":\"9\",\"auth_token\":\"token-9\"}");
        Robolectric.buildActivity(MainActivityNew.class).setup();
        // Polls until the app has set Constants.loginMsg from the sign_in answer; token-9 comes
        // from that answer.
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Constants.loginMsg != null;
            }
        });
        Map<String, String> form = backend.formsFor("user/sign_in").get(0);
        assertEquals("13800000001", form.get("username"));
        assertEquals("secret1", form.get("password"));
        assertEquals("token-9", Constants.loginMsg.getAuth_token());
    }

    @Test
    public void signingOutClearsTheStoredLoginAndRestartsTheHome() throws Exception {
        // The sign_out forms checked later are expected to carry auth_token "token-7", the token
        // in place after this call.
        UserArea.signIn();
        MainActivityNew home = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        home.findViewById(R.id.wo).performClick();
        // Runs the work the 我 click posted to the main looper, so that my_galsabex_setting exists
        // and can be clicked.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.my_galsabex_setting).performClick();
        // Robolectric records the started activity instead of launching it, so the test builds
        // SettingActivity itself from the recorded intent.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        final SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, started.intent).setup().get();
        backend.answer("user/sign_out", "{\"code\":1,\"message\":\"退出失败\"}");
        setting.findViewById(R.id.setting_sign_out).performClick();
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "退出失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(setting.isFinishing());
        backend.answer("user/sign_out", "{\"code\":0}");
        setting.findViewById(R.id.setting_sign_out).performClick();
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return setting.isFinishing();
            }
        });
        // get(1) is the second sign_out form, the successful one; the failed attempt is get(0).
        assertEquals("token-7", backend.formsFor("user/sign_out").get(1).get("auth_token"));
        // Robolectric does not pass a finished activity's result back on its own, so the settings
        // result code is handed to home by hand with no data.
        shadowOf(home).receiveResult(started.intent, shadowOf(setting).getResultCode(), null);

        assertNull(Constants.loginMsg);
        // The default "x" would be returned for a missing key, so these checks need the keys
        // present with empty values.
        assertEquals("", preferences.getStringValue("password", "x"));
        assertEquals("", preferences.getStringValue("user_bind_id", "x"));
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivityNew.class.getName(), restart.getComponent().getClassName());
        assertTrue(home.isFinishing());
        // the restarted home finds nothing to sign in with
        Robolectric.buildActivity(MainActivityNew.class).setup();
        // A sign-in that must never happen can't be waited for as a condition, so the test gives
        // the new home a fixed 300 ms and then expects no sign_in form.
        Thread.sleep(300);
        assertTrue(backend.formsFor("user/sign_in").isEmpty());
    }
}
