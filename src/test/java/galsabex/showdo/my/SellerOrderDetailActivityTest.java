package galsabex.showdo.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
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

@RunWith(RobolectricTestRunner.class)
public class SellerOrderDetailActivityTest {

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
    public void shippingPostsTheChosenCourierAndNumber() throws Exception {
        // order_status 2 is the state in which the screen shows its ship action, and the await
        // below waits for that state's label.
        backend.answer("order/get_order_detail", "{\"code\":0,"
                + "\"reserver_info\":{\"name\":\"王芳\",\"phone_number\":\"13800000000\",\"location\":\"上海\",\"address\":\"南京路1号\"},"
                + "\"payment_info\":{\"order_id\":601,\"order_status\":2,\"return_order_status\":0},"
                + "\"product_info\":{\"payment\":\"30.00\",\"delivery_price\":\"0.00\",\"product_list\":[]}}");
        backend.answer("order/get_logistics_list", "{\"code\":0,\"list\":[{\"logistics_id\":3,\"logistics_name\":\"顺丰\"}]}");
        backend.answer("order/post_logistics_info", "{\"code\":0,\"message\":\"发货成功\"}");
        final SellerOrderDetailActivity activity = Robolectric.buildActivity(SellerOrderDetailActivity.class,
                new Intent().putExtra("order_id", "601")).setup().get();
        final TextView status = (TextView) activity.findViewById(R.id.seller_order_status);
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "待发货".equals(status.getText().toString());
            }
        });

        activity.findViewById(R.id.seller_order_ship).performClick();
        // The courier dialog opens only after the courier list answer arrives, so its appearance
        // is polled.
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        // Item 0 is the single courier, whose logistics_id 3 must appear in the posted form.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Choosing the courier opens a second dialog, which is now the latest one. Its content
        // view is the EditText for the tracking number.
        AlertDialog number = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(number).getView()).setText("SF100");
        number.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The success toast carries the message from the ship answer, so seeing it proves
                // the post finished.
                return "发货成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        Map<String, String> form = backend.formsFor("order/post_logistics_info").get(0);
        assertEquals("601", form.get("order_id"));
        assertEquals("3", form.get("logistics_id"));
        assertEquals("SF100", form.get("logistics_number"));
        // The receiver line joins the name and the phone number with two spaces.
        assertEquals("王芳  13800000000", ((TextView) activity.findViewById(R.id.seller_order_receiver)).getText().toString());
    }
}
