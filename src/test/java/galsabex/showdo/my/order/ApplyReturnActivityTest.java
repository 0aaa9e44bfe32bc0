package galsabex.showdo.my.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.common.Constants;
import galsabex.showdo.my.UserArea;

@RunWith(RobolectricTestRunner.class)
public class ApplyReturnActivityTest {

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
    public void aReturnNeedsAReasonThenPostsTheChosenOne() throws Exception {
        backend.answer("order/get_return_reason", "{\"code\":0,\"data\":{\"1\":\"不想要了\",\"2\":\"质量问题\"}}");
        backend.answer("order/back_complain", "{\"code\":0,\"message\":\"申请成功\"}");
        final ApplyReturnActivity activity = Robolectric.buildActivity(ApplyReturnActivity.class, new Intent()
                .putExtra("order_id", "501").putExtra("status", 3).putExtra("product_price", "30.00")
                .putExtra("shop_delivery_charge", "10.00").putExtra("voucher_amount", 5.0)).setup().get();
        // Waits only until the reasons request has been sent, not answered, so the refused submit
        // below does not depend on the reasons having arrived.
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !backend.formsFor("order/get_return_reason").isEmpty();
            }
        });
        activity.findViewById(R.id.apply_return_submit).performClick();
        assertEquals("请选择退货原因", ShadowToast.getTextOfLatestToast());
        // No back_complain form means the missing reason was caught before any request.
        assertTrue(backend.formsFor("order/back_complain").isEmpty());

        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The reason row is clicked again on each poll, because the chooser only appears
                // once the reasons answer has been delivered.
                activity.findViewById(R.id.apply_return_reason).performClick();
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is the second reason, whose key "2" is what gets posted as back_reason.
        shadowOf(reasons).clickOnItem(1);
        assertEquals("质量问题", ((TextView) activity.findViewById(R.id.apply_return_reason)).getText().toString());
        activity.findViewById(R.id.apply_return_submit).performClick();
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        Map<String, String> form = backend.formsFor("order/back_complain").get(0);
        assertEquals("2", form.get("back_reason"));
        // 30 + 10 delivery - 5 voucher
        assertEquals("35.00", form.get("back_price"));
        // The result code is read from the finished activity, which the previous wait proved was
        // finishing.
        assertEquals(1, shadowOf(activity).getResultCode());
    }
}
