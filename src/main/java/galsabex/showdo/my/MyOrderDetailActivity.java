package galsabex.showdo.my;

/**
 * The buyer's order detail under the name the system messages use: it is BuyerOrderDetailActivity
 * (same extras: order_id, status).
 */
public class MyOrderDetailActivity extends BuyerOrderDetailActivity {
}
