/*
 * Checks the start-up version check. Each test starts a fresh BackendStandIn, and the launch
 * helper makes it answer the version request with a given versionName, builds WelcomeActivity,
 * waits until that activity is finishing and returns the Intent it started for the home screen.
 * The first test builds the home from that Intent and inspects the update dialog; the second
 * checks that version 1.0 adds no versionName extra.
 */
package galsabex.showdo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.common.Constants;
import galsabex.showdo.my.UserArea;
import galsabex.showdo.view.main.MainActivityNew;

/** The launcher asks the server's version and opens the home, which offers the update when it differs. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        // A static flag that survives between tests in the same JVM, so it is set before each test
        // instead of relying on its starting value.
        Constants.updateFlag = true;
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    private Intent launch(String versionName) throws Exception {
        // Only versionName changes between calls; the rest of the body supplies the dialog message
        // and the apk_size and is_force extras checked later.
        backend.answer("version/version_info", "{\"code\":0,\"versionName\":\"" + versionName + "\",\"versiondetails\":\"修复已知问题\","
                + "\"appServerUpdatePath\":\"https://assets.example/app.apk\",\"apk_size\":\"12M\",\"is_force\":1}");
        final WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Waits until WelcomeActivity is finishing; the next-activity assertion below shows that
        // by then it has started the home screen.
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return welcome.isFinishing();
            }
        });
        // The version request must carry type=1.
        assertEquals("1", backend.formsFor("version/version_info").get(0).get("type"));
        Intent home = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivityNew.class.getName(), home.getComponent().getClassName());
        return home;
    }

    @Test
    public void newerServerVersionReachesTheHomeAsItsUpdateDialog() throws Exception {
        Intent home = launch("2.0");
        assertEquals("12M", home.getStringExtra("apk_size"));
        assertEquals(1, home.getIntExtra("is_force", 0));

        Robolectric.buildActivity(MainActivityNew.class, home).setup();
        // Two seconds of main-looper time let a delayed display of the update dialog run before
        // the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title is the server's versionName followed by 版本更新, so 2.0 gives 2.0版本更新.
        assertEquals("2.0版本更新", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        // With is_force 1 in the reply, the negative button must be hidden.
        assertFalse(dialog.findViewById(R.id.btn_neg).isShown());
    }

    @Test
    public void installedVersionOpensTheHomeWithoutUpdate() throws Exception {
        // The same reply with 1.0 must start the home without any versionName extra.
        assertFalse(launch("1.0").hasExtra("versionName"));
    }
}
