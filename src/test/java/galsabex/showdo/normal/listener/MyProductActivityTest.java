package galsabex.showdo.normal.listener;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.common.Constants;
import galsabex.showdo.my.UserArea;

/** Picking a related product from the user's own: the list's answer may come after the screen is gone. */
@RunWith(RobolectricTestRunner.class)
public class MyProductActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        UserArea.signIn();
    }

    @After
    public void tearDown() throws Exception {
        Constants.loginMsg = null;
        backend.shutdown();
    }

    @Test
    public void aFailedListAfterTheScreenIsLeftOnlyShowsTheNetworkHint() throws Exception {
        backend.fail("user/user_video");
        // left before the list's delayed first request has even gone out
        Robolectric.buildActivity(MyProductActivity.class).setup().pause().stop().destroy();
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("网络不给力，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
