/*
 * Checks the two voucher lists: MyVoucherActivity, which loads the signed-in user's vouchers from
 * user/getvoucher, and MyReceiveVoucherActivity, which loads a shop's vouchers from
 * user/shop_voucher for the user_id in its intent. Each test queues a JSON answer, opens the
 * screen, polls until the adapter holds the expected number of rows, then lays the RecyclerView
 * out to read a row's description and checks the form the screen posted.
 */
package galsabex.showdo.my.voucher;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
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
import galsabex.showdo.my.UserArea;

@RunWith(RobolectricTestRunner.class)
public class MyVoucherActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        // Signs in through UserArea so Constants.loginMsg holds the user whose token the voucher
        // request must carry.
        UserArea.signIn();
    }

    @After
    public void tearDown() throws Exception {
        Constants.loginMsg = null;
        backend.shutdown();
    }

    @Test
    public void listsTheStandInsVouchers() throws Exception {
        // The answer lists the vouchers under "models"; the shop answer below uses "list".
        backend.answer("user/getvoucher", "{\"code\":0,\"models\":["
                + "{\"voucher_sn\":\"A1\",\"voucher_amount\":\"10\",\"type\":1,\"voucher_description\":\"满100减10\",\"start_time\":\"1500000000\",\"end_time\":\"1600000000\"},"
                + "{\"voucher_sn\":\"A2\",\"voucher_amount\":\"5\",\"type\":1,\"voucher_description\":\"立减5元\",\"start_time\":\"1500000000\",\"end_time\":\"1600000000\"}]}");
        MyVoucherActivity activity = Robolectric.buildActivity(MyVoucherActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.voucher_data);
        // The request runs off the main thread, so the adapter count is polled until both vouchers
        // are in.
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 2;
            }
        });
        // Without a measure and layout the RecyclerView creates no child views, and getChildAt(0)
        // would return null.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals("token-7", backend.formsFor("user/getvoucher").get(0).get("auth_token"));
        assertEquals("满100减10", ((TextView) list.getChildAt(0).findViewById(R.id.effective_description)).getText().toString());
    }

    @Test
    public void receivingOpensWithTheShopsVouchers() throws Exception {
        RecyclerView list = openShopVouchers(1);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        // The shop comes from the intent's user_id extra (9), not from the signed-in user.
        assertEquals("9", backend.formsFor("user/shop_voucher").get(0).get("user_id"));
        assertEquals("满50减5", ((TextView) list.getChildAt(0).findViewById(R.id.effective_description)).getText().toString());
    }

    @Test
    public void aSignedOutViewerSeesTheShopsVouchers() throws Exception {
        // Cleared before the screen opens, so it starts with no signed-in user; the request must
        // still go out with the shop's id.
        Constants.loginMsg = null;
        openShopVouchers(0);
        assertEquals("9", backend.formsFor("user/shop_voucher").get(0).get("user_id"));
    }

    /** Opens shop 9's vouchers to receive, with the given flag, and waits for its one voucher. */
    private RecyclerView openShopVouchers(int flag) throws Exception {
        backend.answer("user/shop_voucher", "{\"code\":0,\"list\":[{\"voucher_type_id\":\"t1\",\"voucher_amount\":\"5\","
                + "\"type\":1,\"voucher_description\":\"满50减5\",\"start_time\":\"1500000000\",\"end_time\":\"1600000000\"}]}");
        // "flag" is passed as an int extra and "user_id" as a String; the receiving screen reads
        // both from this intent.
        android.content.Intent intent = new android.content.Intent().putExtra("flag", flag).putExtra("user_id", "9");
        MyReceiveVoucherActivity activity = Robolectric.buildActivity(MyReceiveVoucherActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.voucher_data);
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 1;
            }
        });
        return list;
    }
}
