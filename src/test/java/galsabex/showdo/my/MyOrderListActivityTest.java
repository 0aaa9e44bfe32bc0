package galsabex.showdo.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.common.Constants;
import galsabex.showdo.my.fragments.order.MyOrderUnpayFragment;

@RunWith(RobolectricTestRunner.class)
public class MyOrderListActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        UserArea.signIn();
    }

    @After
    public void tearDown() throws Exception {
        // The signed-in user is a static field, so it is cleared here to keep later tests from
        // starting signed in.
        Constants.loginMsg = null;
        backend.shutdown();
    }

    @Test
    public void eachStateListsTheStandInsOrdersAndARowOpensItsDetail() throws Exception {
        backend.answer("order/my_order_list", "{\"code\":0,\"list\":["
                + "{\"order_id\":\"501\",\"order_status\":1,\"total_price\":30,\"order_time\":1500000000,"
                + "\"user\":{\"user_id\":\"9\",\"nick_name\":\"好物小店\"},\"products\":[{\"product_id\":\"1\",\"product_name\":\"帆布包\",\"total_count\":1,\"product_price\":30}]},"
                + "{\"order_id\":\"502\",\"order_status\":1,\"total_price\":12,\"order_time\":1500000000,"
                + "\"user\":{\"user_id\":\"9\",\"nick_name\":\"好物小店\"},\"products\":[]}]}");
        // The activity is started with flag 100 in its intent. The first recorded request below
        // shows that this opens the page that asks for order_status "0".
        final MyOrderListActivity activity = Robolectric.buildActivity(MyOrderListActivity.class,
                new Intent().putExtra("flag", 100)).setup().get();
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // rows returns -1 until the fragment has a view, so polling before the page is
                // inflated keeps waiting instead of failing.
                return rows(activity.getSupportFragmentManager().getFragments().get(0)) == 2;
            }
        });
        assertEquals("0", backend.formsFor("order/my_order_list").get(0).get("order_status"));

        activity.findViewById(R.id.my_order_unpay).performClick();
        // The tab click only queues a fragment transaction; running it here puts the unpaid
        // fragment at index 1 of the manager's list.
        activity.getSupportFragmentManager().executePendingTransactions();
        final Fragment unpay = activity.getSupportFragmentManager().getFragments().get(1);
        assertEquals(MyOrderUnpayFragment.class, unpay.getClass());
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(unpay) == 2;
            }
        });
        // Index 1 is the second order-list request, the one made by the unpaid page, so it must
        // have asked for status "1".
        assertEquals("1", backend.formsFor("order/my_order_list").get(1).get("order_status"));

        ListView list = (ListView) unpay.getView().findViewById(R.id.my_order_list_listview);
        // Position 1 is asked of the header-wrapping adapter. The test expects it to be order 501,
        // the first order in the answer, which means one header row sits at position 0.
        android.view.View row = list.getAdapter().getView(1, null, list);
        assertEquals("好物小店", ((TextView) row.findViewById(R.id.item_my_order_nickname)).getText().toString());
        row.findViewById(R.id.item_my_order_content_layout).performClick();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BuyerOrderDetailActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("501", next.intent.getStringExtra("order_id"));
        // The detail screen is started for a result, so the request code is checked along with the
        // order id.
        assertEquals(11, next.requestCode);
    }

    /**
     * Counts the data rows only: the list's adapter is a HeaderViewListAdapter, and
     * getWrappedAdapter leaves out header and footer rows.
     */
    private static int rows(Fragment page) {
        if (page.getView() == null) {
            return -1;
        }
        ListView list = (ListView) page.getView().findViewById(R.id.my_order_list_listview);
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }
}
