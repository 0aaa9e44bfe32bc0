/*
 * Checks ProductDetailNewActivity against BackendStandIn. It covers the product head row rendered
 * from product/product_detail, the SKU list handed to CircleSkuActivity on buying, and a page that
 * closes on an error reply. On a fixed 360x640 dp screen it also checks that the name and price,
 * or a seckill product's name, price and countdown, sit wholly inside the window. setUp answers
 * incr/item_incr, index/buyers_show_list and a two-SKU product; single tests override
 * product_detail or add spike_product_detail. Tests sleep and idle the main looper until the data
 * appears, then read views directly.
 */
package galsabex.showdo.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.common.Constants;
import galsabex.showdo.friend.CircleSkuActivity;
import galsabex.showdo.friend.bean.CircleSkuMsg;
import galsabex.showdo.my.UserAreaTests;
import galsabex.showdo.my.bean.MyLoginMsg;

/** The product detail: the stand-in's product on screen, and its SKUs handed to the SKU panel on buying. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailNewActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        backend.answer("incr/item_incr", "{\"code\":0}");
        backend.answer("index/buyers_show_list", "{\"code\":0,\"list\":[]}");
        // Two SKUs: the first at 12.50 with stock 5 and the second, 红色, at 15.00 with stock 0.
        // min_price and max_price give the range the head shows.
        backend.answer("product/product_detail", "{\"code\":0,\"product_id\":\"1\",\"product_name\":\"帆布包\","
                + "\"min_price\":\"12.50\",\"max_price\":\"15.00\",\"product_delivery_price\":\"5\",\"status\":\"1\","
                + "\"user\":{\"user_id\":\"7\",\"nick_name\":\"小店\",\"certification\":{}},"
                + "\"video_image_list\":[{\"type\":\"2\",\"image_url\":\"https://img.app.example/1.jpg\"}],"
                + "\"product_type\":[{\"type_id\":\"11\",\"type_name\":\"蓝色\",\"type_price\":\"12.50\",\"stock\":\"5\"},"
                + "{\"type_id\":\"12\",\"type_name\":\"红色\",\"type_price\":\"15.00\",\"stock\":\"0\"}]}");
        MyLoginMsg login = new MyLoginMsg();
        login.setAuth_token("token-1");
        login.setUser_id("100");
        Constants.loginMsg = login;
    }

    @After
    public void tearDown() throws Exception {
        Constants.loginMsg = null;
        backend.shutdown();
    }

    @Test
    public void showsTheProductAndHandsItsSkusToTheSkuPanel() throws Exception {
        Intent intent = new Intent().putExtra("product_id", "1");
        ProductDetailNewActivity detail = Robolectric.buildActivity(ProductDetailNewActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.galsabex_common_data);
        // The adapter stays empty until the detail reply is applied. The loop runs at most 200
        // rounds, each of 25 ms of sleep plus 25 ms of looper time.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
        }
        // the list's first row is the product head
        RecyclerView.ViewHolder head = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        // The head is created and bound straight from the adapter, so the check does not depend on
        // the row being laid out on screen.
        list.getAdapter().bindViewHolder(head, 0);

        assertEquals("帆布包", ((TextView) head.itemView.findViewById(R.id.product_detail_product_name)).getText().toString());
        // The prices 12.50 and 15.00 appear as 12.5 and 15, so the range text drops trailing
        // zeros.
        assertEquals("￥ 12.5~￥ 15",
                ((TextView) head.itemView.findViewById(R.id.product_detail_product_price)).getText().toString());
        for (int id : new int[]{R.id.product_spike_price, R.id.product_delivery_price, R.id.scekill_state}) // no flash sale, paid delivery
            assertEquals(View.GONE, head.itemView.findViewById(id).getVisibility());
        // Buying must start CircleSkuActivity with a parcelled CircleSkuMsg holding both SKUs, the
        // sold-out one included with stock 0, and buy_flag 0. The -1 default would reveal a
        // missing extra.
        detail.findViewById(R.id.product_detail_buy_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toSku = shadowOf(detail).getNextStartedActivity();
        assertEquals(CircleSkuActivity.class.getName(), toSku.getComponent().getClassName());
        CircleSkuMsg skus = toSku.getExtras().getParcelable("circleSkuMsg");
        assertEquals(2, skus.getModellist().size());
        assertEquals("红色", skus.getModellist().get(1).getType_content());
        assertEquals(0, skus.getModellist().get(1).getProduct_stock());
        assertEquals(0, toSku.getExtras().getInt("buy_flag", -1));
    }

    @Test
    public void aProductTheServerNoLongerHasClosesThePage() throws Exception {
        // Code 4 replaces the setUp answer; the page is expected to finish itself within the
        // roughly 5 s polling window.
        backend.answer("product/product_detail", "{\"code\":4,\"message\":\"视频不存在\"}");
        Intent intent = new Intent().putExtra("product_id", "1");
        ProductDetailNewActivity detail = Robolectric.buildActivity(ProductDetailNewActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && !detail.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
        }
        assertTrue(detail.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void showsTheProductsNameAndPriceInTheWindowWhenItOpens() throws Exception {
        // The qualifiers fix a 360x640 dp xhdpi screen, so "inside the window" has a definite
        // meaning.
        Intent intent = new Intent().putExtra("product_id", "1");
        ProductDetailNewActivity detail = Robolectric.buildActivity(ProductDetailNewActivity.class, intent).setup().get();
        UserAreaTests.awaitTexts(detail, "帆布包", "￥ 12.5~￥ 15");
        assertWhollyInWindow(detail, R.id.product_detail_product_name, R.id.product_detail_product_price);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void showsASeckillProductsSeckillNameAndPriceInTheWindowInsteadOfTheNormalOnes() throws Exception {
        // now_time 1000 and actionEndTime 4600 leave 3600 s, which is why the countdown below may
        // read either 1小时0分 or 59分 depending on when it is drawn.
        backend.answer("product/spike_product_detail", "{\"code\":0,\"product_id\":\"2\",\"product_name\":\"秒杀帆布包\","
                + "\"nowMinPriceString\":\"9.90\",\"nowMaxPriceString\":\"9.90\",\"oldMinPriceString\":\"15.00\",\"oldMaxPriceString\":\"15.00\","
                + "\"spikeStatus\":\"1\",\"now_time\":1000,\"actionStartTime\":\"900\",\"actionEndTime\":\"4600\",\"spike_stock\":3,\"status\":\"1\","
                + "\"user\":{\"user_id\":\"7\",\"nick_name\":\"小店\",\"certification\":{}},"
                + "\"video_image_list\":[{\"type\":\"2\",\"image_url\":\"https://img.app.example/2.jpg\"}]}");
        // isScekill true makes the page expected to load product 2 from spike_product_detail.
        Intent intent = new Intent().putExtra("product_id", "2").putExtra("isScekill", true);
        ProductDetailNewActivity detail = Robolectric.buildActivity(ProductDetailNewActivity.class, intent).setup().get();
        UserAreaTests.awaitTexts(detail, "秒杀帆布包", "￥ 9.9");
        assertWhollyInWindow(detail, R.id.scekill_name, R.id.scekill_price);
        // The normal name and price views must not be shown for a seckill product.
        for (int id : new int[]{R.id.product_detail_product_name, R.id.product_detail_product_price})
            assertFalse(detail.findViewById(id).isShown());
        String left = ((TextView) detail.findViewById(R.id.id_seckill_list_time)).getText().toString(); // 3600 s to the end
        assertTrue(left, left.startsWith("1小时0分") || left.startsWith("59分"));
    }

    /**
     * Fails unless every given view is laid out with positive height and getGlobalVisibleRect
     * reports it visible at that full height; a partly covered or scrolled-off view yields a
     * shorter rect or none.
     */
    private static void assertWhollyInWindow(ProductDetailNewActivity detail, int... ids) {
        for (int id : ids) {
            View shown = detail.findViewById(id);
            Rect seen = new Rect(); // the part left inside the list and the window, not under the title or the bar
            assertTrue(shown.getGlobalVisibleRect(seen) && shown.getHeight() > 0 && seen.height() == shown.getHeight());
        }
    }
}
