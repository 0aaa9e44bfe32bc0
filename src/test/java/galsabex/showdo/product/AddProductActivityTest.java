package galsabex.showdo.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.common.Constants;
import galsabex.showdo.my.bean.MyLoginMsg;

/** Publishing a product: a name of blanks is caught before anything is sent. */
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
        AddProductActivity add = Robolectric.buildActivity(AddProductActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.add_product_name)).setText("   ");
        ((EditText) add.findViewById(R.id.add_product_price)).setText("12.5");
        ((EditText) add.findViewById(R.id.add_product_stock)).setText("3");
        add.findViewById(R.id.add_product_publish).performClick();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请填写商品名称", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.formsFor("product/create_product_id").isEmpty());
    }
}
