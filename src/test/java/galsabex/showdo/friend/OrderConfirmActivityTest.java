/*
 * Drives the cart's order confirmation screen with Robolectric against a BackendStandIn that
 * answers each request path with fixed JSON. loaded() starts the screen and waits for its order
 * list, and the tests then click views, read started intents with shadowOf and pass results back
 * through receiveResult. They cover the address change, the UnionPay route and the list rows.
 * Every test depends on setUp, which installs the login in the static Constants.loginMsg, and on
 * tearDown, which clears that login and shuts the backend, so no later test sees either.
 */
package galsabex.showdo.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import com.unionpay.uppay.PayActivity;

import galsabex.showdo.R;
import galsabex.showdo.address.AddressListActivity;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.common.Constants;
import galsabex.showdo.friend.util.MD5;
import galsabex.showdo.my.UserAreaTests;
import galsabex.showdo.my.bean.MyLoginMsg;
import galsabex.showdo.pay.PayResultActivity;

/** Order confirmation from the cart: the address and total, choosing another address, paying by UnionPay. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {

    /**
     * A single shop holding a single product: 2 × 10.50 makes the 21.00 total_price, and 5.00 is
     * the delivery charge. reserver_info has id 4, which the address test expects to see handed on
     * as address_id.
     */
    private static final String PAYMENT_INFO = "{\"code\":0,\"total_count\":2,\"total_price\":\"21.00\","
            + "\"total_delivery_charge\":\"5.00\",\"reserver_info\":{\"id\":4,\"name\":\"张三\","
            + "\"phone_number\":\"13800000000\",\"location\":\"北京市东城区\",\"address\":\"一号院\"},"
            + "\"list\":[{\"user\":{\"user_id\":\"7\",\"nick_name\":\"小店\",\"shop_total_price\":\"21.00\","
            + "\"shop_total_count\":2,\"shop_delivery_charge\":\"5.00\",\"product\":[{\"id\":1,\"product_id\":\"1\","
            + "\"product_name\":\"帆布包\",\"type_id\":11,\"product_type\":\"蓝色\",\"product_stock\":5,"
            + "\"product_count\":2,\"product_price\":\"10.50\",\"is_on_market\":1}]}}]}";

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Started before anything is answered, so each answer() below registers against a running
        // backend.
        backend = BackendStandIn.start();
        backend.answer("product/get_payment_info_shopping_cart", PAYMENT_INFO);
        // The user id and the token "token-1" are read from the static Constants.loginMsg, and the
        // UnionPay test also uses the token to build the expected sign.
        MyLoginMsg login = new MyLoginMsg();
        login.setAuth_token("token-1");
        login.setUser_id("100");
        Constants.loginMsg = login;
    }

    @After
    public void tearDown() throws Exception {
        // Constants.loginMsg is static and outlives the test, so it is reset to keep later test
        // classes logged out.
        Constants.loginMsg = null;
        backend.shutdown();
    }

    @Test
    public void showsTheAddressAndTotalAndTakesTheAddressChosenInTheList() throws Exception {
        final OrderConfirmActivity confirm = loaded();
        assertEquals("张三", text(confirm, R.id.name));
        assertEquals("北京市东城区一号院", text(confirm, R.id.address));
        // The order total adds the delivery charge to the goods: 21.00 + 5.00 gives 26.00.
        assertEquals("26.00", text(confirm, R.id.order_total));

        confirm.findViewById(R.id.pay_address).performClick();
        idle();
        // The address click must start AddressListActivity carrying the current address id 4 and
        // order_flag true.
        Intent toList = shadowOf(confirm).getNextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), toList.getComponent().getClassName());
        assertEquals(4, toList.getIntExtra("address_id", 0));
        assertTrue(toList.getBooleanExtra("order_flag", false));

        // A second address with id 9 is added, so choosing it visibly changes the name and address
        // on the confirm screen.
        backend.answer("user/address_list", "{\"code\":0,\"list\":[{\"id\":4,\"name\":\"张三\",\"phone_number\":\"13800000000\","
                + "\"is_default\":true,\"location\":\"北京市东城区\",\"address\":\"一号院\"},{\"id\":9,\"name\":\"李四\","
                + "\"phone_number\":\"13900000000\",\"is_default\":false,\"location\":\"上海市\",\"address\":\"二号楼\"}]}");
        final AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, toList).setup().get();
        final android.widget.ListView rows = (android.widget.ListView) list.findViewById(R.id.address_list_view);
        // The list is filled asynchronously after its request returns, so the test polls until
        // both addresses are rows.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return rows.getAdapter().getCount() == 2;
            }
        });
        // Row 0 is both the default and the address whose id came in the intent, and it is the one
        // showing the dizhi_gou mark.
        assertEquals(View.VISIBLE, rows.getAdapter().getView(0, null, rows).findViewById(R.id.dizhi_gou).getVisibility());
        // Choosing row 1 has to finish the list with result code 10. The test then hands that code
        // and the result intent back to the confirm screen by hand, because Robolectric does not
        // deliver activity results between separately built activities.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.item_address_list_lin).performClick();
        idle();
        assertTrue(list.isFinishing());
        assertEquals(10, shadowOf(list).getResultCode());

        shadowOf(confirm).receiveResult(toList, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("李四", text(confirm, R.id.name));
        assertEquals("上海市二号楼", text(confirm, R.id.address));
    }

    @Test
    public void unionPayLeftUnpaidShowsCancelAndTheUnpaidResult() throws Exception {
        final OrderConfirmActivity confirm = loaded();
        // The expected sign is the MD5 of three strings joined in this order: need_pay "26.00",
        // the token from setUp, and Constants.miyao.
        backend.answer("user/order", "{\"code\":0,\"order_id\":\"55\",\"trade_id\":\"T55\",\"need_pay\":\"26.00\","
                + "\"sign\":\"" + MD5.md5("26.00" + "token-1" + Constants.miyao) + "\"}");
        backend.answer("yinlian/app_pay", "{\"code\":0,\"tn\":\"TN-1\"}");
        confirm.findViewById(R.id.order_confirm_pay).performClick();
        idle();
        Intent toPayWay = shadowOf(confirm).getNextStartedActivity();
        // The pay-way screen is built from the intent the confirm screen started. Its result after
        // the yinlian click is fed back the same way as the address result.
        Activity payWay = Robolectric.buildActivity(SelectPayWayActivity.class, toPayWay).setup().get();
        payWay.findViewById(R.id.pay_way_yinlian).performClick();
        shadowOf(confirm).receiveResult(toPayWay, shadowOf(payWay).getResultCode(), shadowOf(payWay).getResultIntent());
        // The order request and the app_pay request run off the main thread one after the other,
        // so the test waits until an activity has been started.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(confirm).peekNextStartedActivity() != null;
            }
        });
        // address_id "4" comes from reserver_info. trade_id "T55" shows that the order answer's
        // trade id is what the app_pay request sends.
        assertEquals("4", backend.formsFor("user/order").get(0).get("address_id"));
        assertEquals("T55", backend.formsFor("yinlian/app_pay").get(0).get("trade_id"));

        Intent toUnionPay = shadowOf(confirm).getNextStartedActivity();
        assertEquals("TN-1", toUnionPay.getStringExtra(PayActivity.EXTRA_TN));
        // PayActivity is built and its result is returned as it stands, with no payment made,
        // which gives the cancel path.
        Activity unionPay = Robolectric.buildActivity(PayActivity.class, toUnionPay).setup().get();
        shadowOf(confirm).receiveResult(toUnionPay, shadowOf(unionPay).getResultCode(), shadowOf(unionPay).getResultIntent());

        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        Intent toResult = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), toResult.getComponent().getClassName());
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, toResult).setup().get();
        // The result screen reports the order as unpaid and shows the need_pay amount, 26.00.
        assertEquals("支付失败，订单未支付", text(result, R.id.pay_result_state));
        assertEquals("合计：¥26.00", text(result, R.id.pay_result_total_price));
    }

    @Test
    public void aShopsNameHeadsItsFirstRowAndItsTotalAndSellerCloseItsLastRow() throws Exception {
        // The replace inserts a second product, 1 × 10.00, into the same shop's product array, so
        // the one shop now spans two list rows.
        backend.answer("product/get_payment_info_shopping_cart", PAYMENT_INFO.replace("\"is_on_market\":1}]",
                "\"is_on_market\":1},{\"id\":2,\"product_id\":\"2\",\"product_name\":\"水杯\",\"type_id\":12,"
                + "\"product_type\":\"白色\",\"product_stock\":5,\"product_count\":1,\"product_price\":\"10.00\",\"is_on_market\":1}]"));
        final android.widget.ListView rows = (android.widget.ListView) loaded().findViewById(R.id.order_list);
        for (final int row : new int[]{0, 1}) {
            // setSelection puts the wanted row at the top, so getChildAt(0) is that row once the
            // first visible position matches.
            rows.setSelection(row);
            await(new Callable<Boolean>() {
                public Boolean call() {
                    return rows.getCount() == 2 && rows.getFirstVisiblePosition() == row && rows.getChildCount() > 0;
                }
            });
            String shown = UserAreaTests.texts(rows.getChildAt(0));
            if (row == 0) {
                // Only the shop's first row carries the shop name "小店", and only its last row
                // carries "共2件商品" and "联系卖家". The trailing bar in each check makes it match a
                // whole text.
                assertTrue(shown, shown.contains("小店|") && shown.contains("帆布包|") && !shown.contains("联系卖家"));
            } else {
                assertTrue(shown, !shown.contains("小店|") && shown.contains("水杯|") && shown.contains("共2件商品|") && shown.contains("联系卖家|"));
            }
        }
    }

    private OrderConfirmActivity loaded() throws Exception {
        // pay_flag 1 is the extra this test gives the screen for a cart order.
        Intent intent = new Intent().putExtra("pay_flag", 1);
        final OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
        // The adapter is set only once the payment info has arrived, so a non-null adapter marks
        // the screen as loaded.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ((android.widget.ListView) confirm.findViewById(R.id.order_list)).getAdapter() != null;
            }
        });
        return confirm;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The check runs up to 200 rounds of 25 ms, about 5 s in all. The real sleep lets the network
     * threads deliver, and idleFor runs what they post to the main looper. After the last round, a
     * still-false check fails the test as "timed out".
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
        }
        assertTrue("timed out", done.call());
    }
}
