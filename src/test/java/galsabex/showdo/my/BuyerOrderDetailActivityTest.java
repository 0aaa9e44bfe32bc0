/*
 * Exercises BuyerOrderDetailActivity against a BackendStandIn that answers
 * "order/get_customer_order_detail", and for shipped orders the "/query" courier path, with canned
 * JSON while recording every form posted. setUp signs in through UserArea. Each test then starts
 * the activity with an order id, and optionally a fragment_status, and polls with UserArea.await
 * until the asynchronous load has reached the views before asserting. The order's status code
 * decides which sections and controls appear: 1 gives an unpaid page with a submit bar, 3 a
 * shipped page with courier steps, 11 a dimmed seller bar. tearDown clears the static login and
 * stops the backend.
 */
package galsabex.showdo.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.Callable;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.common.Constants;

@RunWith(RobolectricTestRunner.class)
public class BuyerOrderDetailActivityTest {

    /**
     * Started fresh for each test; answers must be registered before the activity is built,
     * because the detail request goes out during setup().
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        // The detail page is opened as a signed-in buyer; the login is dropped again in tearDown.
        UserArea.signIn();
    }

    @After
    public void tearDown() throws Exception {
        // Constants.loginMsg is static, so it is reset here or the next test would begin signed
        // in.
        Constants.loginMsg = null;
        backend.shutdown();
    }

    @Test
    public void showsAnUnpaidOrder() throws Exception {
        // Order 501 has order_status 1 and a voucher_price of 5, so the page must render it as
        // unpaid and subtract the voucher from the amount paid.
        backend.answer("order/get_customer_order_detail", "{\"code\":0,"
                + "\"reserver_info\":{\"id\":\"3\",\"name\":\"王芳\",\"phone_number\":\"13800000000\",\"location\":\"上海\",\"address\":\"南京路1号\"},"
                + "\"product_info\":{\"order_id\":501,\"order_status\":1,\"total_price\":\"40.00\",\"shop_delivery_charge\":\"10.00\","
                + "\"shop_total_price\":\"30.00\",\"shop_total_count\":1,\"voucher_price\":5,\"nick_name\":\"好物小店\",\"user_id\":\"9\","
                + "\"product_list\":[{\"product_id\":\"1\",\"product_name\":\"帆布包\",\"total_count\":1,\"product_price\":\"30.00\",\"is_spike\":\"0\"}]}}");
        // The request is sent asynchronously, so the views are still empty when setup() returns.
        final BuyerOrderDetailActivity activity = Robolectric.buildActivity(BuyerOrderDetailActivity.class,
                new Intent().putExtra("order_id", "501").putExtra("fragment_status", 2)).setup().get();
        final TextView status = (TextView) activity.findViewById(R.id.order_status);
        // Polls on the status text because it is only set once the reply has been bound; asserting
        // straight after setup() would see the bare layout.
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "待付款".equals(status.getText().toString());
            }
        });
        assertEquals("王芳", ((TextView) activity.findViewById(R.id.my_order_detail_receive_name)).getText().toString());
        // Location and address are joined with no separator between them.
        assertEquals("上海南京路1号", ((TextView) activity.findViewById(R.id.my_order_detail_receive_location)).getText().toString());
        // paid = 40 - 10 delivery - 5 voucher + 10 delivery
        assertEquals(activity.getString(R.string.renminbi) + "35.00",
                ((TextView) activity.findViewById(R.id.order_detail_actually_paid)).getText().toString());
        // The order_id string from the Intent is sent unchanged as the order_id form field.
        assertEquals("501", backend.formsFor("order/get_customer_order_detail").get(0).get("order_id"));
        assertTrue(activity.findViewById(R.id.contact_seller_rel).isShown());
        // None of these four controls is shown for an unpaid order.
        for (int id : new int[]{R.id.back_button, R.id.back_button_2, R.id.my_order_detail_back_detail, R.id.logistics_pingjia}) {
            assertFalse(activity.findViewById(id).isShown());
        }
        View pay = activity.findViewById(R.id.my_order_detail_submit);
        // Filled by getGlobalVisibleRect with the part of the submit view that is on screen.
        Rect seen = new Rect();
        // The scroll view must be able to bring the customer-phone row into view, and even after
        // that scroll the submit view is fully visible: its visible height equals its laid-out
        // height and is not zero.
        assertTrue(UserAreaTests.scrollsIntoWindow((ScrollView) activity.findViewById(R.id.order_detail_scroll), activity.findViewById(R.id.custom_phone)));
        assertTrue(pay.getGlobalVisibleRect(seen) && pay.getHeight() > 0 && seen.height() == pay.getHeight());
    }

    @Test
    public void aSentOrderListsTheCouriersStepsOffersReturnAndReportsItsPageOnBack() throws Exception {
        // Order 502 is shipped (order_status 3) and carries a courier name and number, which makes
        // the page query "/query" for tracking steps; the answer lists them newest first.
        backend.answer("order/get_customer_order_detail", "{\"code\":0,"
                + "\"reserver_info\":{\"id\":\"3\",\"name\":\"王芳\",\"phone_number\":\"13800000000\",\"location\":\"上海\",\"address\":\"南京路1号\"},"
                + "\"product_info\":{\"order_id\":502,\"order_status\":3,\"total_price\":\"40.00\",\"shop_delivery_charge\":\"10.00\","
                + "\"shop_total_price\":\"30.00\",\"shop_total_count\":1,\"logistics_name\":\"顺丰\",\"logistics_number\":\"SF1001\",\"user_id\":\"9\","
                + "\"product_list\":[{\"product_id\":\"1\",\"product_name\":\"帆布包\",\"total_count\":1,\"product_price\":\"30.00\",\"is_spike\":\"0\"}]}}")
                .answerPath("/query", "{\"message\":\"ok\",\"status\":\"200\",\"data\":["
                        + "{\"time\":\"2017-03-02 10:00:00\",\"context\":\"已签收\"},"
                        + "{\"time\":\"2017-03-01 18:00:00\",\"context\":\"已发出\"}]}");
        final BuyerOrderDetailActivity activity = Robolectric.buildActivity(BuyerOrderDetailActivity.class,
                new Intent().putExtra("order_id", "502").putExtra("fragment_status", 3)).setup().get();
        final LinearLayout steps = (LinearLayout) activity.findViewById(R.id.logistics_detail);
        // The step list fills only after both the detail reply and the tracking reply, so waiting
        // for two rows covers both requests.
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return steps.getChildCount() == 2;
            }
        });
        // Rows keep the reply's order: row 0 holds the newest step, and row 1 shows the older
        // step's time string exactly as sent.
        assertEquals("已签收", ((TextView) steps.getChildAt(0).findViewById(R.id.content)).getText().toString());
        assertEquals("2017-03-01 18:00:00", ((TextView) steps.getChildAt(1).findViewById(R.id.time)).getText().toString());
        // The tracking request sends the courier name from the detail as the type code shunfeng
        // and the logistics_number as postid.
        Map<String, String> query = backend.formsAt("/query").get(0);
        assertEquals("shunfeng", query.get("type"));
        assertEquals("SF1001", query.get("postid"));
        assertEquals("待收货", ((TextView) activity.findViewById(R.id.order_status)).getText().toString());
        ScrollView scroll = (ScrollView) activity.findViewById(R.id.order_detail_scroll);
        // Both the product list and the step list must be reachable by scrolling the page.
        assertTrue(UserAreaTests.scrollsIntoWindow(scroll, activity.findViewById(R.id.my_order_detail_listview)));
        assertTrue(UserAreaTests.scrollsIntoWindow(scroll, steps));
        // Of the return controls, a shipped order shows only back_button.
        assertTrue(activity.findViewById(R.id.back_button).isShown());
        assertFalse(activity.findViewById(R.id.back_button_2).isShown() || activity.findViewById(R.id.my_order_detail_back_detail).isShown());

        // Leaving through detail_back hands back the fragment_status it was opened with, 3, both
        // as the result code and as an extra.
        activity.findViewById(R.id.detail_back).performClick();
        assertEquals(3, shadowOf(activity).getResultCode());
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("fragment_status", 0));
    }

    @Test
    public void anOrderInTroubleShowsItsSellerBarDimmedAndUntappable() throws Exception {
        // Order 503 has order_status 11 and its reserver_info lacks phone_number; the page must
        // still load and show the status.
        backend.answer("order/get_customer_order_detail", "{\"code\":0,"
                + "\"reserver_info\":{\"id\":\"3\",\"name\":\"王芳\",\"location\":\"上海\",\"address\":\"南京路1号\"},"
                + "\"product_info\":{\"order_id\":503,\"order_status\":11,\"total_price\":\"40.00\",\"shop_delivery_charge\":\"10.00\","
                + "\"shop_total_price\":\"30.00\",\"shop_total_count\":1,\"pay_method\":1,\"user_id\":\"9\","
                + "\"product_list\":[{\"product_id\":\"1\",\"product_name\":\"帆布包\",\"total_count\":1,\"product_price\":\"30.00\",\"is_spike\":\"0\"}]}}");
        // No fragment_status extra here; only the status text gates the wait.
        final BuyerOrderDetailActivity activity = Robolectric.buildActivity(BuyerOrderDetailActivity.class,
                new Intent().putExtra("order_id", "503")).setup().get();
        final TextView status = (TextView) activity.findViewById(R.id.order_status);
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "订单异常".equals(status.getText().toString());
            }
        });
        View seller = activity.findViewById(R.id.contact_seller_rel);
        assertTrue(UserAreaTests.scrollsIntoWindow((ScrollView) activity.findViewById(R.id.order_detail_scroll), seller));
        // The seller bar is still laid out and can be scrolled to, but it is faded to 0.4 alpha
        // and does not take clicks.
        assertEquals(0.4f, seller.getAlpha(), 0.001f);
        assertFalse(seller.isClickable());
    }

    @Test
    public void aReturnedOrderReloadsAfterItsReturnDetailCloses() throws Exception {
        // Kept as one string so the second answer can be the same detail with only the tracking
        // number changed.
        String detail = "{\"code\":0,"
                + "\"reserver_info\":{\"id\":\"3\",\"name\":\"王芳\",\"phone_number\":\"13800000000\",\"location\":\"上海\",\"address\":\"南京路1号\"},"
                + "\"product_info\":{\"order_id\":504,\"order_status\":3,\"return_order_status\":6,\"total_price\":\"40.00\",\"shop_delivery_charge\":\"10.00\","
                + "\"shop_total_price\":\"30.00\",\"shop_total_count\":1,\"logistics_name\":\"顺丰\",\"logistics_number\":\"SF1001\",\"user_id\":\"9\","
                + "\"product_list\":[{\"product_id\":\"1\",\"product_name\":\"帆布包\",\"total_count\":1,\"product_price\":\"30.00\",\"is_spike\":\"0\"}]}}";
        // An empty data list yields no steps, but the "/query" request is still recorded and
        // serves as the signal that loading ran.
        backend.answer("order/get_customer_order_detail", detail)
                .answerPath("/query", "{\"message\":\"ok\",\"status\":\"200\",\"data\":[]}");
        final BuyerOrderDetailActivity activity = Robolectric.buildActivity(BuyerOrderDetailActivity.class,
                new Intent().putExtra("order_id", "504").putExtra("fragment_status", 3)).setup().get();
        // Waiting for the first "/query" form confirms the initial load is done, since the
        // tracking request follows the detail reply.
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.formsAt("/query").size() == 1;
            }
        });
        // With return_order_status 6 the back_detail_6 control is present; clicking it starts the
        // next screen with the same order_id.
        activity.findViewById(R.id.back_detail_6).performClick();
        Intent backDetail = shadowOf(activity).getNextStartedActivity();
        assertEquals("504", backDetail.getStringExtra("order_id"));

        // The answer is swapped before the result arrives so the reload can be told apart: its
        // tracking request must carry SF1002.
        backend.answer("order/get_customer_order_detail", detail.replace("SF1001", "SF1002"));
        // Delivering result code 1 for that request, with no data Intent, is what makes the page
        // load again.
        shadowOf(activity).receiveResult(backDetail, 1, null);
        // A second "/query" form means the full detail-then-tracking reload has run.
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.formsAt("/query").size() == 2;
            }
        });

        // Forms are kept in arrival order, so index 1 belongs to the reload.
        assertEquals("SF1002", backend.formsAt("/query").get(1).get("postid"));
        // The return control is still present after the reload.
        assertTrue(activity.findViewById(R.id.back_detail_6).isShown());
    }
}
