/*
 * Checks that deleting a voucher from MyVoucherActivity posts user/voucher_delete with its serial
 * and the signed-in token, then removes only that row. The flow runs from a long press on the row
 * through the confirm dialog; the click helper searches the dialog's view tree for the button by
 * its text, and a polling loop waits for the adapter to shrink.
 */
package galsabex.showdo.my.voucher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.common.Constants;
import galsabex.showdo.my.UserAreaTests;

/** A long press on a voucher deletes it through ShowdoService.voucher_delete (a Call) and drops its row. */
@RunWith(RobolectricTestRunner.class)
public class MyVoucherDeleteTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        // Logging in as user "4" is what makes the form carry auth_token "token-4", checked at the
        // end.
        UserAreaTests.login("4");
    }

    @After
    public void tearDown() throws Exception {
        Constants.loginMsg = null;
        backend.shutdown();
    }

    @Test
    public void aLongPressedVoucherIsDeletedAndItsRowDropped() throws Exception {
        backend.answer("user/getvoucher", "{\"code\":0,\"models\":[" + voucher("v1", "满100减10") + ","
                + voucher("v2", "满50减5") + "]}");
        backend.answer("user/voucher_delete", "{\"code\":0,\"message\":\"删除成功\"}");
        MyVoucherActivity vouchers = Robolectric.buildActivity(MyVoucherActivity.class).setup().get();
        UserAreaTests.awaitTexts(vouchers, "满100减10");

        RecyclerView list = (RecyclerView) vouchers.findViewById(R.id.voucher_data);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 holds v1; the long press goes to the voucher_layout inside the row, not the row
        // itself.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.voucher_layout).performLongClick();
        // Running the main looper lets the dialog show so ShadowDialog can find it.
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm button is found by its label, so this breaks if the dialog's text changes.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        // Up to 200 rounds of 25 ms real sleep, each also advancing the main looper by 25 ms, so
        // both the request thread and the posted UI update get a chance to run; it stops early
        // once one row is left.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() > 1; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
        }
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> form = backend.formsFor("user/voucher_delete").get(0);
        assertEquals("v1", form.get("voucher_sn"));
        assertEquals("token-4", form.get("auth_token"));
    }

    /**
     * Builds one voucher entry in the getvoucher answer; only the serial and description vary
     * between entries.
     */
    private static String voucher(String sn, String description) {
        return "{\"voucher_sn\":\"" + sn + "\",\"voucher_amount\":\"10\",\"type\":1,\"voucher_description\":\""
                + description + "\",\"start_time\":\"1500000000\",\"end_time\":\"4102444800\"}";
    }

    /**
     * Searches depth first and clicks only the first view whose text matches exactly; the return
     * value tells callers whether any match was found.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
