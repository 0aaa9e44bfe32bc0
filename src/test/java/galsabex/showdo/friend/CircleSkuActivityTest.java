/*
 * Starts CircleSkuActivity with a parcelled CircleSkuMsg and bundle flags, lets the main looper
 * run, and works its SKU views by clicks. Picking the sold-out SKU must disable confirm, and
 * picking the other shows its price. Confirming must post to product/add_shopping_cart, store the
 * answered cart count in Constants.CART_COUNT_NUM, and finish with result 8. The second test drops
 * the spec name and checks that the plus button raises the count. Constants.loginMsg supplies the
 * auth token in setUp and is cleared in tearDown.
 */
package galsabex.showdo.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.common.Constants;
import galsabex.showdo.friend.bean.CircleSkuMsg;
import galsabex.showdo.friend.bean.ModelListMsg;
import galsabex.showdo.my.bean.MyLoginMsg;

/** The SKU panel in add-to-cart mode: the SKUs, a sold-out one, adding to the cart and the new cart count. */
@RunWith(RobolectricTestRunner.class)
public class CircleSkuActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        MyLoginMsg login = new MyLoginMsg();
        login.setAuth_token("token-1");
        Constants.loginMsg = login;
    }

    @After
    public void tearDown() throws Exception {
        Constants.loginMsg = null;
        backend.shutdown();
    }

    @Test
    public void addToCartPostsTheChosenSkuAndKeepsTheNewCartCount() throws Exception {
        backend.answer("product/add_shopping_cart", "{\"code\":0}");
        backend.answer("cart/shopping_cart_number", "{\"code\":0,\"number\":3}");
        // Both answers are set before the activity is built, because the add request and the
        // cart-count request follow each other after confirm.
        CircleSkuActivity sku = Robolectric.buildActivity(CircleSkuActivity.class, skuIntent()).setup().get();
        idle();
        ViewGroup skus = (ViewGroup) sku.findViewById(R.id.sexangleView);
        // SKU views must follow the model list order: id 11 first, then id 12.
        assertEquals("蓝色", ((TextView) skus.getChildAt(0)).getText().toString());
        assertEquals("红色", ((TextView) skus.getChildAt(1)).getText().toString());
        TextView confirm = (TextView) sku.findViewById(R.id.sku_confirm);

        // The second model has 0 as its third constructor argument where the first has 5, and the
        // panel must treat it as sold out.
        skus.getChildAt(1).performClick();
        idle();
        assertEquals("此规格产品已售罄", confirm.getText().toString());
        assertFalse(confirm.isEnabled());

        skus.getChildAt(0).performClick();
        idle();
        // 12.5 is the first model's fourth argument, shown once that SKU is picked.
        assertEquals("12.5", ((TextView) sku.findViewById(R.id.product_price)).getText().toString());
        confirm.performClick();
        // Polls until the activity finishes, which follows the cart-count answer from the network
        // thread, for up to about 5 seconds.
        for (int i = 0; i < 200 && !sku.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
        }

        Map<String, String> form = backend.formsFor("product/add_shopping_cart").get(0);
        // product_type_id is the chosen model's first argument, 11, and product_count matches the
        // buy_num of 1 from the intent.
        assertEquals("11", form.get("product_type_id"));
        assertEquals("1", form.get("product_count"));
        assertEquals("0", form.get("spike_or_normal"));
        // 3 comes from the number field of the cart-count answer.
        assertEquals("3", Constants.CART_COUNT_NUM);
        assertTrue(sku.isFinishing());
        assertEquals(8, shadowOf(sku).getResultCode());
    }

    @Test
    public void aProductWithoutSpecsCanTakeMoreThanOne() throws Exception {
        Intent intent = skuIntent();
        CircleSkuMsg msg = intent.getExtras().getParcelable("circleSkuMsg");
        ArrayList<ModelListMsg> models = new ArrayList<>();
        // A single model with an empty spec name. With this, buy_add_btn must raise buy_num from 1
        // to 2.
        models.add(new ModelListMsg(11, "", 5, 12.5, 0, 0));
        msg.setModellist(models);
        // The message is stored again under the same key, so the intent carries the edited model
        // list.
        intent.putExtra("circleSkuMsg", msg);
        CircleSkuActivity sku = Robolectric.buildActivity(CircleSkuActivity.class, intent).setup().get();
        idle();

        sku.findViewById(R.id.buy_add_btn).performClick();
        idle();

        assertEquals("2", ((TextView) sku.findViewById(R.id.buy_num)).getText().toString());
    }

    /**
     * The bundle carries the message under circleSkuMsg plus id "1", buy_flag 1 and buy_num 1. The
     * first test's product_count of 1 matches this buy_num.
     */
    private static Intent skuIntent() {
        CircleSkuMsg msg = new CircleSkuMsg();
        msg.setOrder_id("1");
        msg.setProduct_name("帆布包");
        msg.setMin_price(12.5);
        ArrayList<ModelListMsg> models = new ArrayList<>();
        models.add(new ModelListMsg(11, "蓝色", 5, 12.5, 0, 0));
        models.add(new ModelListMsg(12, "红色", 0, 15.0, 0, 0));
        msg.setModellist(models);
        Bundle bundle = new Bundle();
        bundle.putParcelable("circleSkuMsg", msg);
        bundle.putString("id", "1");
        bundle.putInt("buy_flag", 1);
        bundle.putInt("buy_num", 1);
        return new Intent().putExtras(bundle);
    }

    /**
     * Runs what is already queued on the main looper, without sleeping. The confirm path uses its
     * own sleep loop instead, because its answers come from the network thread.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
