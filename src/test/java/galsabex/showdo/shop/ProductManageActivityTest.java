/*
 * Tests the seller's product list against a BackendStandIn that answers "product/product_manage".
 * The first test checks each row's name, price, stock and ban marker. The second checks that
 * scrolling to the last row fetches page 2 and appends its single row. Sign-in is faked by putting
 * a MyLoginMsg with a token into the static Constants.loginMsg, and tearDown sets it back to null
 * so later tests start signed out. The backend answers asynchronously, so awaitRows polls the main
 * looper before anything is read from the list.
 */
package galsabex.showdo.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.common.Constants;
import galsabex.showdo.my.bean.MyLoginMsg;

/** The seller's product list from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProductManageActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        MyLoginMsg login = new MyLoginMsg();
        login.setAuth_token("token-1");
        // Constants.loginMsg is static and shared by every test in the JVM, which is why tearDown
        // clears it.
        Constants.loginMsg = login;
    }

    @After
    public void tearDown() throws Exception {
        Constants.loginMsg = null;
        backend.shutdown();
    }

    @Test
    public void listsTheSellersProductsWithPriceStockAndBans() throws Exception {
        // Product 2 has status 2 and stock 0, and it is the row expected to show product_forbid.
        // Product 1 has status 1 and must keep it hidden.
        backend.answer("product/product_manage", "{\"code\":0,\"list\":["
                + "{\"product_id\":1,\"product_name\":\"帆布包\",\"publish_date\":\"1500000000\",\"min_price\":\"12.50\","
                + "\"sales\":4,\"stock\":6,\"status\":1,\"is_locking\":0,\"product_forward_price\":1.5},"
                + "{\"product_id\":2,\"product_name\":\"钥匙扣\",\"publish_date\":\"1500000000\",\"min_price\":\"3.00\","
                + "\"sales\":0,\"stock\":0,\"status\":2,\"is_locking\":0,\"product_forward_price\":0}]}");
        ProductManageActivity manage = Robolectric.buildActivity(ProductManageActivity.class).setup().get();
        ListView list = (ListView) manage.findViewById(R.id.product_manage_list);
        awaitRows(list, 2);

        // The first request of the screen asks for current_page "1".
        assertEquals("1", backend.formsFor("product/product_manage").get(0).get("current_page"));
        // Passing a null convertView makes the adapter inflate a new row, so the check does not
        // depend on which rows the ListView has actually laid out.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("帆布包", ((TextView) first.findViewById(R.id.product_name)).getText().toString());
        // The served "12.50" must appear unchanged after the "价格：￥" label, with no rounding or
        // reformatting.
        assertEquals("价格：￥12.50", ((TextView) first.findViewById(R.id.min_price)).getText().toString());
        assertEquals("库存：6", ((TextView) first.findViewById(R.id.stock)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.product_forbid).getVisibility());
        // status 2: the product is banned
        assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.product_forbid).getVisibility());
        // The test passes whether the empty view is GONE or INVISIBLE; it only must not be VISIBLE
        // once rows exist.
        assertTrue(manage.findViewById(R.id.product_manage_empty).getVisibility() != View.VISIBLE);
    }

    @Test
    public void aLoadedPageShowsBansAndForwardPrices() throws Exception {
        // Builds ten products with ids 1 to 10 and names 商品1 to 商品10, all at status 1, as the
        // first page.
        StringBuilder page = new StringBuilder("{\"code\":0,\"list\":[");
        for (int i = 1; i <= 10; i++) {
            page.append(i > 1 ? "," : "").append("{\"product_id\":").append(i).append(",\"product_name\":\"商品")
                    .append(i).append("\",\"publish_date\":\"1500000000\",\"min_price\":\"12.50\",\"stock\":6,\"status\":1}");
        }
        backend.answer("product/product_manage", page.append("]}").toString());
        ProductManageActivity manage = Robolectric.buildActivity(ProductManageActivity.class).setup().get();
        ListView list = (ListView) manage.findViewById(R.id.product_manage_list);
        awaitRows(list, 10);

        // The answer is swapped before scrolling, so the next request gets this one-item page,
        // whose product is banned and has forward price 1.5.
        backend.answer("product/product_manage", "{\"code\":0,\"list\":[{\"product_id\":11,\"product_name\":\"钥匙扣\","
                + "\"publish_date\":\"1500000000\",\"min_price\":\"3.00\",\"stock\":0,\"status\":2,\"product_forward_price\":1.5}]}");
        // scrolling to the last row loads the next page
        list.setSelection(9);
        // 10 rows from page 1 plus 1 from page 2 gives 11.
        awaitRows(list, 11);

        // The second form posted with that request_url is the load-more request, and it must ask
        // for page "2".
        assertEquals("2", backend.formsFor("product/product_manage").get(1).get("current_page"));
        View loaded = list.getAdapter().getView(10, null, list);
        assertEquals(View.VISIBLE, loaded.findViewById(R.id.product_forbid).getVisibility());
        // endsWith lets any label come before the served 1.5.
        assertTrue(((TextView) loaded.findViewById(R.id.forward_charge)).getText().toString().endsWith("1.5"));
    }

    /** Lets the main looper run until the list holds at least rows rows, or about five seconds pass. */
    private static void awaitRows(ListView list, int rows) throws InterruptedException {
        // The loop never fails by itself: if the rows never arrive it returns after 200 rounds,
        // and the caller's next getView or assertion fails. Thread.sleep gives the server thread
        // real time to answer, and idleFor runs main-looper work posted in the meantime while
        // moving its clock 25 ms forward.
        for (int i = 0; i < 200 && list.getAdapter().getCount() < rows; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
        }
    }
}
