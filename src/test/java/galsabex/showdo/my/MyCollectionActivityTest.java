/*
 * Signs in as user "1", answers favorite/favorite_products with two products, and checks that
 * MyCollectionActivity lists their names and the first price shown as "￥ 59". It then scans every
 * form posted to that endpoint for one asking for products, so the test does not depend on the
 * order in which requests are sent.
 */
package galsabex.showdo.my;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galsabex.showdo.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        // The collection is requested for a signed-in user.
        UserAreaTests.login("1");
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void collectedProductsAreListed() throws Exception {
        backend.answer("favorite/favorite_products", "{\"code\":0,\"list\":["
                + "{\"type\":1,\"product_id\":31,\"product_name\":\"帆布包\",\"min_price\":\"59\"},"
                + "{\"type\":1,\"product_id\":32,\"product_name\":\"草帽\",\"min_price\":\"25\"}]}");
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // Polls until all three texts appear; the second product's price is not checked.
        UserAreaTests.awaitTexts(collection, "帆布包", "￥ 59", "草帽");
        // the product page asks for collect_type 1, the graphic-post page beside it for type 2
        boolean productsAsked = false;
        for (java.util.Map<String, String> form : backend.formsFor("favorite/favorite_products")) {
            // The |= keeps the flag once any form matches; both collect_type and type must be "1"
            // in the same form.
            productsAsked |= "1".equals(form.get("collect_type")) && "1".equals(form.get("type"));
        }
        assertTrue(productsAsked);
    }
}
