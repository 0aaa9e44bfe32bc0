/*
 * Walks through the add-address screen against BackendStandIn, with a logged-in user set in
 * Constants. It opens the region picker, sends back a picker result by hand and checks the region
 * label. It then submits once with a bad phone number and once with a good one, and inspects the
 * single form the backend received.
 */
package galsabex.showdo.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.common.Constants;
import galsabex.showdo.my.bean.MyLoginMsg;

/** Adding an address: the region from the picker, the phone check, the form posted. */
@RunWith(RobolectricTestRunner.class)
public class AddAddressActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        MyLoginMsg login = new MyLoginMsg();
        login.setAuth_token("token-1");
        // Constants.loginMsg is static and is cleared in tearDown, so this login does not carry
        // over into other tests.
        Constants.loginMsg = login;
    }

    @After
    public void tearDown() throws Exception {
        Constants.loginMsg = null;
        backend.shutdown();
    }

    @Test
    public void addsTheAddressWithTheRegionPickedAndAValidPhone() throws Exception {
        backend.answer("user/add_address", "{\"code\":0}");
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        add.findViewById(R.id.add_area).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click must start AddressDBActivity; its Intent is kept so the simulated result can
        // be matched to it.
        Intent toPicker = shadowOf(add).getNextStartedActivity();
        assertEquals(AddressDBActivity.class.getName(), toPicker.getComponent().getClassName());
        // Mirrors what the picker returns: an id and a name for each of four levels, with level 4
        // unused as id 0 and an empty name.
        Intent picked = new Intent().putExtra("loid1", 12).putExtra("loid2", 102).putExtra("loid3", 1011)
                .putExtra("loid4", 0).putExtra("name1", "广东省").putExtra("name2", "广州市")
                .putExtra("name3", "天河区").putExtra("name4", "");
        // Result code 20 is the one the picker sets in AddressDBActivityTest; receiveResult
        // delivers it to the activity as if the picker had just finished.
        shadowOf(add).receiveResult(toPicker, 20, picked);
        // The names are joined in level order and the empty fourth name adds nothing: 广东省 + 广州市 +
        // 天河区.
        assertEquals("广东省广州市天河区", ((TextView) add.findViewById(R.id.add_area)).getText().toString());

        ((EditText) add.findViewById(R.id.add_recivier)).setText("王五");
        ((EditText) add.findViewById(R.id.add_detail_address)).setText("体育西路1号");
        ((EditText) add.findViewById(R.id.add_tel)).setText("12345");
        add.findViewById(R.id.confirm_add_address).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 12345 fails the phone check, so this tap only shows the toast; the later check that
        // exactly one form was posted shows it sent nothing.
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.add_tel)).setText("13800000000");
        add.findViewById(R.id.confirm_add_address).performClick();
        // The post goes out on another thread, so this polls for up to about five seconds until
        // the activity finishes after success.
        for (int i = 0; i < 200 && !add.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
        }

        assertEquals(1, backend.formsFor("user/add_address").size());
        Map<String, String> form = backend.formsFor("user/add_address").get(0);
        // The region ids are posted as one array string in level order, trailing 0 included.
        assertEquals("[12,102,1011,0]", form.get("address_array"));
        assertEquals("王五", form.get("name"));
        assertEquals("13800000000", form.get("phone_number"));
        // No default choice was made on screen, so default_address is posted as 0.
        assertEquals("0", form.get("default_address"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
    }
}
