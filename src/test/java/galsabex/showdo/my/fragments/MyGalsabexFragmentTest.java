/*
 * Hosts the profile tab fragment in a bare FragmentActivity and checks it in both login states.
 * Signed in, it fills its header from two separate answers, user/profile and pay/money_info, and
 * opens the order list from the unpaid entry. Signed out, it shows the sign-in label and sends the
 * wallet entry to the sign-in screen.
 */
package galsabex.showdo.my.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.common.Constants;
import galsabex.showdo.my.MyOrderListActivity;
import galsabex.showdo.my.UserArea;

@RunWith(RobolectricTestRunner.class)
public class MyGalsabexFragmentTest {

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
    public void showsTheSignedInUserAndOpensTheOrders() throws Exception {
        backend.answer("user/profile", "{\"code\":0,\"nick_name\":\"小明同学\",\"fans_count\":5,\"friend_shop_count\":3}");
        backend.answer("pay/money_info", "{\"code\":0,\"balance\":\"8.50\",\"total\":\"20\",\"transfer_money\":\"2\"}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be looked up on the next line
        // without running the looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyGalsabexFragment()).commitNow();
        final TextView fans = (TextView) host.findViewById(R.id.my_galsabex_fans);
        final TextView balance = (TextView) host.findViewById(R.id.my_galsabex_balance);
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The fan count and the balance come from two different requests, so the wait
                // lasts until both answers have been bound.
                return "粉丝 5".equals(fans.getText().toString()) && "余额 8.50".equals(balance.getText().toString());
            }
        });
        assertEquals("小明同学", ((TextView) host.findViewById(R.id.my_galsabex_nick_name)).getText().toString());
        assertEquals("token-7", backend.formsFor("user/profile").get(0).get("auth_token"));

        host.findViewById(R.id.my_galsabex_order_unpay).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MyOrderListActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail, so the entry must really pass flag 0.
        assertEquals(0, next.getIntExtra("flag", -1));
    }

    @Test
    public void signedOutEntriesLeadToSignIn() throws Exception {
        // The tearDown clears the login slot only afterwards, so this test empties it itself to
        // start signed out.
        Constants.loginMsg = null;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyGalsabexFragment()).commitNow();
        assertEquals("登录/注册", ((TextView) host.findViewById(R.id.my_galsabex_nick_name)).getText().toString());

        host.findViewById(R.id.my_galsabex_wallet).performClick();
        // The sign-in activity is compared by its class name string.
        assertEquals("galsabex.showdo.my.MyLoginRegActivity", shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
