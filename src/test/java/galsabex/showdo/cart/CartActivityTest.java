/*
 * Tests the shopping cart screen against BackendStandIn, which answers the cart and cart-count
 * requests with the one-shop CART body, and with a logged-in user in Constants. Each test builds
 * CartActivity, waits through await until the list has filled, works on rows or the bottom bar,
 * and then checks the total shown or the form the backend received. Rows are reached through the
 * ListView's adapter rather than on-screen children.
 */
package galsabex.showdo.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.common.Constants;
import galsabex.showdo.friend.OrderConfirmActivity;
import galsabex.showdo.my.bean.MyLoginMsg;

/** The cart: its list from the backend stand-in, select-all and its total, delete, settling. */
@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {

    /** One shop: two units at 10.50, one at 3.00, and one off the market at 99 (never counted). */
    private static final String CART = "{\"code\":0,\"total_count\":0,\"total_price\":\"0.00\",\"toatl_selected\":false,"
            + "\"list\":[{\"user\":{\"user_id\":\"7\",\"nick_name\":\"小店\",\"is_selected\":false,\"product\":["
            + "{\"product_id\":\"1\",\"product_name\":\"帆布包\",\"product_price\":\"10.50\",\"product_type\":\"蓝色\","
            + "\"product_type_id\":11,\"product_count\":2,\"product_stock\":5,\"is_select\":false,\"sid\":\"s1\",\"is_on_market\":1},"
            + "{\"product_id\":\"2\",\"product_name\":\"钥匙扣\",\"product_price\":\"3.00\",\"product_type\":\"\","
            + "\"product_type_id\":12,\"product_count\":1,\"product_stock\":5,\"is_select\":false,\"sid\":\"s2\",\"is_on_market\":1},"
            + "{\"product_id\":\"3\",\"product_name\":\"旧款\",\"product_price\":\"99.00\",\"product_type\":\"\","
            + "\"product_type_id\":13,\"product_count\":1,\"product_stock\":5,\"is_select\":false,\"sid\":\"s3\",\"is_on_market\":0}"
            + "]}}]}";

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        // Both answers are set before any test builds the activity, because loadedCart only waits
        // and expects the list to fill by itself.
        backend.answer("cart/shopping_cart", CART);
        backend.answer("cart/shopping_cart_number", "{\"code\":0,\"number\":3}");
        MyLoginMsg login = new MyLoginMsg();
        login.setAuth_token("token-1");
        login.setUser_id("100");
        // Static login state that is cleared in tearDown.
        Constants.loginMsg = login;
    }

    @After
    public void tearDown() throws Exception {
        Constants.loginMsg = null;
        backend.shutdown();
    }

    @Test
    public void selectAllTotalsTheItemsOnTheMarket() throws Exception {
        final CartActivity cart = loadedCart();
        CheckBox all = (CheckBox) cart.findViewById(R.id.all_check);
        all.performClick();
        idle();

        // 2 × 10.50 + 1 × 3.00: the off-market item is selected too but stays out of the total
        assertEquals("24.00", ((TextView) cart.findViewById(R.id.cart_total)).getText().toString());
        assertTrue(all.isChecked());
    }

    @Test
    public void deleteConfirmedPostsTheItemsCartId() throws Exception {
        final CartActivity cart = loadedCart();
        // Set after loading, because only the delete path sends this request.
        backend.answer("product/del_product_shopping_cart", "{\"code\":0,\"message\":\"删除成功\"}");
        ListView list = (ListView) cart.findViewById(R.id.carelist);
        // row 0 is the list's pull-to-refresh header; row 2 is the 钥匙扣
        list.getAdapter().getView(2, null, list).findViewById(R.id.product_detail).performLongClick();
        // The long press opens a sheet first; its delete_text then asks for confirmation in a
        // second dialog, which is why the latest dialog is fetched twice.
        android.app.Dialog sheet = ShadowAlertDialog.getLatestDialog();
        sheet.findViewById(R.id.delete_text).performClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Only the positive button sends the request, and it is posted off the main thread, hence
        // the await.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !backend.formsFor("product/del_product_shopping_cart").isEmpty();
            }
        });
        // sid s2 belongs to 钥匙扣, so the delete is keyed by the row's sid and not by its product id
        // 2.
        assertEquals("s2", backend.formsFor("product/del_product_shopping_cart").get(0).get("sid"));
    }

    @Test
    public void aChangedCountIsPostedOnceTheTapsPause() throws Exception {
        final CartActivity cart = loadedCart();
        backend.answer("product/shopping_package_count", "{\"code\":0}");
        ListView list = (ListView) cart.findViewById(R.id.carelist);
        // the off-market row's quantity box, with its − count +, is hidden
        View offMarket = list.getAdapter().getView(3, null, list).findViewById(R.id.cart_count_increase);
        // The − count + controls share one parent view, and that parent is GONE for a row with
        // is_on_market 0.
        assertEquals(View.GONE, ((View) offMarket.getParent()).getVisibility());
        // row 2 is the 钥匙扣, one unit
        list.getAdapter().getView(2, null, list).findViewById(R.id.cart_count_increase).performClick();
        // The count is not posted at the moment of the tap, so this polls until the form arrives.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !backend.formsFor("product/shopping_package_count").isEmpty();
            }
        });
        assertEquals("s2", backend.formsFor("product/shopping_package_count").get(0).get("sid"));
        // One tap on + takes 钥匙扣 from 1 to 2, and the new count is posted, not the step of 1.
        assertEquals("2", backend.formsFor("product/shopping_package_count").get(0).get("count"));
    }

    @Test
    public void settlingSavesTheSelectionAndOpensOrderConfirmation() throws Exception {
        final CartActivity cart = loadedCart();
        backend.answer("product/select_all_product_shopping_cart", "{\"code\":0}");
        // If the cart is fetched again it now reports total_count 3, the on-market units 2 + 1;
        // replace changes only that field of CART.
        backend.answer("cart/shopping_cart", CART.replace("\"total_count\":0", "\"total_count\":3"));
        cart.findViewById(R.id.all_check).performClick();
        idle();
        cart.findViewById(R.id.cart_pay).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                // peek leaves the Intent in the queue, so getNextStartedActivity below can still
                // take it.
                return shadowOf(cart).peekNextStartedActivity() != null;
            }
        });

        // The select-all choice is saved with is_select 1 on the way to the order screen.
        assertEquals("1", backend.formsFor("product/select_all_product_shopping_cart").get(0).get("is_select"));
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("pay_flag", 0));
    }

    @Test
    public void theBarStaysAtTheWindowsBottomAndGoShoppingShowsOnlyOverAnEmptyCart() throws Exception {
        // A code 2 reply with an empty message gives the empty cart in these tests.
        backend.answer("cart/shopping_cart", "{\"code\":2,\"message\":\"\"}");
        ActivityController<CartActivity> screen = Robolectric.buildActivity(CartActivity.class).setup();
        final ListView list = (ListView) screen.get().findViewById(R.id.carelist);
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The adapter is set once the reply has been handled, even when the cart is empty.
                return list.getAdapter() != null;
            }
        });
        // The go-shopping view to_main_page must show while the cart is empty.
        assertTrue(screen.get().findViewById(R.id.to_main_page).isShown());
        assertBarAtTheBottom(screen.get());

        // leaving and coming back reloads the cart, now full
        backend.answer("cart/shopping_cart", CART);
        // The controller drives pause and resume on the same activity instance, so the list and
        // views captured above stay valid.
        screen.pause().resume();
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The count includes the header row, so more than 3 means all three products are
                // in.
                return list.getAdapter().getCount() > 3;
            }
        });
        // With products listed, the go-shopping view must be hidden again.
        assertFalse(screen.get().findViewById(R.id.to_main_page).isShown());
        assertBarAtTheBottom(screen.get());
    }

    @Test
    public void selectAllAfterTheCartEmptiesTotalsNothing() throws Exception {
        ActivityController<CartActivity> screen = Robolectric.buildActivity(CartActivity.class).setup();
        final CartActivity cart = screen.get();
        final ListView list = (ListView) cart.findViewById(R.id.carelist);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 3;
            }
        });

        // the items were bought elsewhere: coming back finds the cart empty
        backend.answer("cart/shopping_cart", "{\"code\":2,\"message\":\"\"}");
        screen.pause().resume();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return cart.findViewById(R.id.to_main_page).isShown();
            }
        });
        // Select-all is tapped after the rows are gone, so the total must not be built from the
        // earlier rows' prices.
        cart.findViewById(R.id.all_check).performClick();
        idle();

        // The total must read 0.00, not the 24.00 that select-all gives on the full cart.
        assertEquals("0.00", ((TextView) cart.findViewById(R.id.cart_total)).getText().toString());
    }

    /**
     * The pay button's bottom edge in window coordinates must equal the decor view's height, so
     * the bar touches the bottom of the window whether the list is empty or full.
     */
    private static void assertBarAtTheBottom(CartActivity cart) {
        View pay = cart.findViewById(R.id.cart_pay);
        int[] at = new int[2];
        pay.getLocationInWindow(at);
        assertEquals(cart.getWindow().getDecorView().getHeight(), at[1] + pay.getHeight());
    }

    /**
     * Waits until the adapter holds more than 3 entries, the header and all three products, before
     * any test touches the rows.
     */
    private CartActivity loadedCart() throws Exception {
        final CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                ListView list = (ListView) cart.findViewById(R.id.carelist);
                return list.getAdapter() != null && list.getAdapter().getCount() > 3;
            }
        });
        return cart;
    }

    /**
     * Runs only the main-looper work that is already due; it neither moves time forward nor waits
     * for network threads, so it follows local clicks only.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 200 rounds, each sleeping 25 ms in real time for background threads and moving
     * the main looper ahead 100 ms so delayed tasks fire, which is at most about five seconds of
     * wall time and twenty seconds of looper time. A last check fails with the message "timed out"
     * if the condition still does not hold.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue("timed out", done.call());
    }
}
