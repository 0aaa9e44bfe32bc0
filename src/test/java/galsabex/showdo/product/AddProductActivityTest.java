/*
 * Drives AddProductActivity under Robolectric against BackendStandIn. A new product is checked on
 * the screen first, then created through product/create_product_id, with its pictures sent to
 * Qiniu. An edit loads product/product_detail into the form and posts product/edit_product. setUp
 * signs in with a token only, one test adds user 7, and tearDown clears the static login.
 */
package galsabex.showdo.product;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.concurrent.Callable;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.common.Constants;
import galsabex.showdo.my.UserArea;
import galsabex.showdo.my.bean.MyLoginMsg;

/** Publishing a product: a name of blanks is caught before anything is sent; editing starts from the product. */
@RunWith(RobolectricTestRunner.class)
public class AddProductActivityTest {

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
    public void blankNameIsRefusedAndNothingIsPosted() throws Exception {
        // A name of three spaces with a valid price and stock leaves the name as the only check
        // that can fail.
        AddProductActivity add = Robolectric.buildActivity(AddProductActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.add_product_name)).setText("   ");
        ((EditText) add.findViewById(R.id.add_product_price)).setText("12.5");
        ((EditText) add.findViewById(R.id.add_product_stock)).setText("3");
        add.findViewById(R.id.add_product_publish).performClick();
        // The sleep and the idle give a wrongly sent request time to reach the backend before the
        // test checks that none did.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));

        assertEquals("请填写商品名称", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.formsFor("product/create_product_id").isEmpty());
    }

    @Test
    public void editingShowsTheProductAndPostsWhatWasKept() throws Exception {
        // Each loaded field must come back under the edit form's own name: product_description as
        // description, product_delivery_price as delivery_price, system_type_id as system_type,
        // and image_url entries in product_image_info_array.
        backend.answer("product/product_detail", "{\"code\":0,\"product_id\":\"5\",\"product_name\":\"帆布包\","
                + "\"product_description\":\"结实耐用\",\"product_delivery_price\":\"8\",\"forward_charge\":\"2\",\"system_type_id\":\"3\","
                + "\"classification\":{\"classification_id\":\"3\",\"classification_name\":\"箱包\"},"
                + "\"product_type\":[{\"type_id\":\"51\",\"type_name\":\"\",\"type_price\":\"30\",\"stock\":\"4\"}],"
                + "\"video_image_list\":[{\"type\":\"2\",\"image_url\":\"https://api.app.example/product/5_0.jpg\"}]}");
        backend.answer("product/edit_product", "{\"code\":0}");
        final AddProductActivity add = editingShowsItsName("5");
        ((EditText) add.findViewById(R.id.add_product_price)).setText("28");
        add.findViewById(R.id.add_product_publish).performClick();
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !backend.formsFor("product/edit_product").isEmpty();
            }
        });
        Map<String, String> form = backend.formsFor("product/edit_product").get(0);
        // The detail was requested for the id the screen was opened with.
        assertEquals("5", backend.formsFor("product/product_detail").get(0).get("product_id"));
        assertEquals("结实耐用", form.get("description"));
        assertEquals("8", form.get("delivery_price"));
        assertEquals("2", form.get("forward_charge"));
        assertEquals("3", form.get("system_type"));
        // Kept pictures go back as a JSON array of their full URLs.
        assertEquals("[\"https://api.app.example/product/5_0.jpg\"]", form.get("product_image_info_array"));
        // product_type is a JSON array whose one spec keeps type_id 51 and carries the typed price
        // 28 instead of the loaded 30.
        com.alibaba.fastjson.JSONObject spec = com.alibaba.fastjson.JSON.parseArray(form.get("product_type")).getJSONObject(0);
        assertEquals("51", spec.getString("type_id"));
        assertEquals("28", spec.getString("price"));
    }

    /** Product 901 has two pictures; a third added while editing goes to Qiniu under a key of its own. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewPictureOfAnEditedProductKeepsItsOwnKey() throws Exception {
        // With user 7 and product 901, the kept pictures end in 7_901_0.jpg and 7_901_1.jpg, and
        // the new picture's key must differ from both.
        Constants.loginMsg.setUser_id("7");
        final String kept0 = "https://api.app.example/product/7_901_0.jpg";
        final String kept1 = "https://api.app.example/product/7_901_1.jpg";
        backend.answer("product/product_detail", "{\"code\":0,\"product_id\":\"901\",\"product_name\":\"帆布包\",\"system_type_id\":\"3\","
                + "\"product_type\":[{\"type_id\":\"51\",\"type_name\":\"\",\"type_price\":\"30\",\"stock\":\"4\"}],"
                + "\"video_image_list\":[{\"type\":\"2\",\"image_url\":\"" + kept0 + "\"},{\"type\":\"2\",\"image_url\":\"" + kept1 + "\"}]}");
        backend.answer("qiniu/get_up_token", "{\"code\":0,\"uptoken\":\"" + BackendStandIn.upToken("pics") + "\"}");
        backend.answer("product/edit_product", "{\"code\":0}");
        final AddProductActivity add = editingShowsItsName("901");
        byte[] jpeg = pickPicture(add);
        add.findViewById(R.id.add_product_publish).performClick();
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !backend.formsFor("product/edit_product").isEmpty();
            }
        });

        String key = backend.formsFor("qiniu/get_up_token").get(0).get("key");
        // The new key must not be the last path segment of either kept URL.
        assertFalse(key, kept0.endsWith("/" + key) || kept1.endsWith("/" + key));
        assertArrayEquals(jpeg, backend.uploaded(key));
        // The new picture's bare key follows the two kept URLs, in that order.
        assertEquals("[\"" + kept0 + "\",\"" + kept1 + "\",\"" + key + "\"]",
                backend.formsFor("product/edit_product").get(0).get("product_image_info_array"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void publishCannotBeTappedAgainWhileThePicturesOfANewProductGoUp() throws Exception {
        // hold keeps the token answer back, so the screen is still uploading when the button is
        // checked.
        backend.answer("product/create_product_id", "{\"code\":0,\"product_id\":\"77\"}").hold("qiniu/get_up_token");
        AddProductActivity add = Robolectric.buildActivity(AddProductActivity.class).setup().get();
        pickPicture(add);
        ((EditText) add.findViewById(R.id.add_product_name)).setText("帆布包");
        ((EditText) add.findViewById(R.id.add_product_price)).setText("30");
        ((EditText) add.findViewById(R.id.add_product_stock)).setText("4");
        AddProductActivity.sort_str = "3"; // what a tap in the category list sets
        add.findViewById(R.id.add_product_publish).performClick();
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A token request at the backend shows that publishing got past the checks and the
                // product's creation.
                return !backend.formsFor("qiniu/get_up_token").isEmpty();
            }
        });
        // no second publish while the pictures go up
        assertFalse(add.findViewById(R.id.add_product_publish).isEnabled());
    }

    /** Picks a 60 by 60 JPEG with the add-picture button, as the gallery hands it back, and returns its bytes. */
    private static byte[] pickPicture(AddProductActivity add) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Under NATIVE graphics mode, compress writes real JPEG bytes, which the upload check
        // compares.
        Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri picture = Uri.parse("content://media/external/images/media/12");
        // The content resolver returns these bytes for the URI that the gallery result names.
        shadowOf(add.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(jpeg.toByteArray()));
        add.findViewById(R.id.add_product_add_image).performClick();
        // The add-picture tap starts the picker; its intent serves as the request, answered with
        // RESULT_OK and the URI as data.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picture));
        return jpeg.toByteArray();
    }

    /** Opens the edit screen for product id and waits until it shows the name 帆布包 that the stand-in answers. */
    private static AddProductActivity editingShowsItsName(String id) throws Exception {
        // edit_flag 1 with edit_product_id opens the screen in edit mode, which loads the detail.
        final AddProductActivity add = Robolectric.buildActivity(AddProductActivity.class,
                new Intent().putExtra("edit_flag", 1).putExtra("edit_product_id", id)).setup().get();
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "帆布包".equals(((EditText) add.findViewById(R.id.add_product_name)).getText().toString());
            }
        });
        return add;
    }
}
