/*
 * Calls ShowHttpHelper2_5.wallet_info with a main-looper Handler and waits for the Message it
 * posts back. One test reads the answer through ShowParser2_5 and recomputes the form's xsign from
 * the recorded fields. The other shuts the backend down first and expects the network-failure
 * message instead.
 */
package galsabex.showdo.common.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.my.bean.MyWalletInfoModel;

/** A request of the app's own helper, through RetrofitPresenter, the signing and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShowHttpHelper2_5Test {

    private BackendStandIn backend;
    private final List<Message> messages = new ArrayList<>();
    /**
     * Each message is copied with Message.obtain because the original is recycled after
     * handleMessage returns, which would clear what and obj before the asserts read them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            messages.add(Message.obtain(msg));
        }
    };

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void walletInfoPostsSignedFormAndHandsTheAnswerOn() throws Exception {
        backend.answer("wallet/wallet_info", "{\"code\":0,\"balance\":\"12.50\",\"trading_money\":\"3\"}");
        // The last argument comes back as the Message's what, so 7 marks the success reply.
        ShowHttpHelper2_5.getInstance().wallet_info(handler, "token-1", 7);
        awaitMessage();

        assertEquals(7, messages.get(0).what);
        MyWalletInfoModel wallet = ShowParser2_5.getInstance().get_wallet_info((String) messages.get(0).obj);
        assertEquals("12.50", wallet.getBalance());

        Map<String, String> form = backend.formsFor("wallet/wallet_info").get(0);
        assertEquals("token-1", form.get("auth_token"));
        assertEquals("2.5.0", form.get("version"));
        assertEquals("ANDROID", form.get("source"));
        // the signature covers every other field, in name order
        TreeMap<String, String> signed = new TreeMap<>(form);
        signed.remove("xsign");
        // Joins name=value pairs with & in TreeMap key order. For fields auth_token, source and
        // version alone, that gives auth_token=token-1&source=ANDROID&version=2.5.0. xsign must be
        // the lower-case hex MD5 of that UTF-8 text.
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : signed.entrySet()) {
            text.append(text.length() > 0 ? "&" : "").append(field.getKey()).append('=').append(field.getValue());
        }
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"));
        // %032x left-pads with zeros, so a digest whose leading bytes are zero still gives 32 hex
        // digits.
        assertEquals(String.format("%032x", new BigInteger(1, digest)), form.get("xsign"));
    }

    @Test
    public void unreachableServerGivesTheNetworkHint() throws Exception {
        // Shutting down before the call makes the connection fail. The helper then reports what
        // 100 with the hint_net_dont_work text instead of the caller's 7.
        backend.shutdown();
        ShowHttpHelper2_5.getInstance().wallet_info(handler, "token-1", 7);
        awaitMessage();

        assertEquals(100, messages.get(0).what);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.hint_net_dont_work), messages.get(0).obj);
    }

    private void awaitMessage() throws InterruptedException {
        // Up to 200 rounds of 25 ms. The sleep lets the network thread finish, and idleFor runs
        // the handler's queued message on the main looper.
        for (int i = 0; i < 200 && messages.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
        }
        assertTrue("no answer reached the handler", !messages.isEmpty());
    }
}
