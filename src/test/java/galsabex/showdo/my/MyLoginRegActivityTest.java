/*
 * Drives MyLoginRegActivity under Robolectric against a BackendStandIn that records the forms each
 * endpoint receives and answers with the JSON each test primes. Each test primes its answers,
 * fills fields with type and taps with click, then waits for the screen to finish or for a toast
 * or view before it reads the recorded forms. Constants.loginMsg and the WeChat support level are
 * static, so setUp and tearDown reset them around every test. The preference checks pass 999 as
 * the default, so 999 coming back means nothing was stored.
 */
package galsabex.showdo.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.ShowDoSharedpreferences;
import galsabex.showdo.my.person_info_center.MyPersonInfoAreaBindPhoneActivity;
import galsabex.showdo.wxapi.WXEntryActivity;

/** Sign-in, registration and third-party sign-in on the login screen, answered by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyLoginRegActivityTest {

    /**
     * Successful sign-in answer with code 0, user id 9 and auth token token-9, which tests find
     * again in Constants.loginMsg; it answers sign_in in two tests and third_login in three.
     */
    private static final String USER = "{\"code\":0,\"user_id\":\"9\",\"nick_name\":\"小红\",\"auth_token\":\"token-9\"}";

    private BackendStandIn backend;
    private ActivityController<MyLoginRegActivity> controller;
    private MyLoginRegActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        // Cleared before the screen starts so a sign-in left by an earlier test can't leak into
        // this one's checks.
        Constants.loginMsg = null;
        // setup() runs create, start and resume, so the views exist before any test types into
        // them.
        controller = Robolectric.buildActivity(MyLoginRegActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        Constants.loginMsg = null;
        // The WeChat test raises the support level to 1; putting 0 back keeps that static setting
        // from reaching later tests.
        WXAPIFactory.setWXAppSupportAPI(0);
        backend.shutdown();
    }

    @Test
    public void signsInAndStoresTheLoginForTheAutoSignIn() throws Exception {
        backend.answer("user/sign_in", USER);
        type(R.id.my_login_phonenum, "13800000001");
        type(R.id.my_login_password, "secret1");
        click(R.id.my_login_submit);
        awaitFinish();

        // formsFor lists the forms posted to that endpoint in order; index 0 is the first and here
        // only sign-in request.
        Map<String, String> form = backend.formsFor("user/sign_in").get(0);
        assertEquals("13800000001", form.get("username"));
        assertEquals("secret1", form.get("password"));
        assertEquals("token-9", Constants.loginMsg.getAuth_token());
        // On success the screen finishes with result code 1 for its caller.
        assertEquals(1, shadowOf(activity).getResultCode());
        ShowDoSharedpreferences preferences = ShowDoApplication.getPreferences();
        // A phone-and-password sign-in stores login type -1, and the name and password stored with
        // it are what the auto sign-in reuses.
        assertEquals(-1, preferences.getIntValue("user_login_type", 999));
        assertEquals("13800000001", preferences.getStringValue("user_name", ""));
        assertEquals("secret1", preferences.getStringValue("password", ""));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysSignedOut() throws Exception {
        // Code 2 with a percent-encoded message; the wait below looks for the toast 密码错误, not the
        // raw field.
        backend.answer("user/sign_in", "{\"code\":2,\"message\":\"%E5%AF%86%E7%A0%81%E9%94%99%E8%AF%AF\"}");
        type(R.id.my_login_phonenum, "13800000001");
        type(R.id.my_login_password, "wrong");
        click(R.id.my_login_submit);
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // A refused sign-in must leave loginMsg unset, the screen open and no login type stored.
        assertNull(Constants.loginMsg);
        assertFalse(activity.isFinishing());
        assertEquals(999, ShowDoApplication.getPreferences().getIntValue("user_login_type", 999));
    }

    @Test
    public void emptyPhoneOrPasswordIsCaughtBeforeAnythingIsSent() throws Exception {
        // Phone never typed: the toast must name the phone field, and no request may go out.
        type(R.id.my_login_password, "secret1");
        click(R.id.my_login_submit);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        type(R.id.my_login_phonenum, "13800000001");
        // Two spaces count as an empty password, so the check looks at the text after trimming.
        type(R.id.my_login_password, "  ");
        click(R.id.my_login_submit);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // The real sleep gives any background request time to reach the backend, and the idle runs
        // what it posted back; only then does an empty allForms show that no endpoint was called.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertTrue(backend.allForms().isEmpty());
    }

    @Test
    public void registersThroughBothStepsAndEndsSignedIn() throws Exception {
        // answer returns the backend, so the answers chain; registration ends with a sign_in,
        // which is why sign_in is primed as well.
        backend.answer("sms/registSend", "{\"code\":0}")
                .answer("user/sign_up", "{\"code\":0,\"user_id\":\"9\",\"auth_token\":\"token-9\"}")
                .answer("user/sign_in", USER);
        click(R.id.my_login_register);
        idle();
        type(R.id.my_register_step1_phonenum, "13800000002");
        click(R.id.my_register_step1_next);
        // Step 2's code field exists only after registSend has answered, so its presence marks the
        // move to step 2.
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.my_register_step2_code) != null;
            }
        });
        // The test never types an area, yet 86 is sent, so the screen supplies it.
        assertEquals("86", backend.formsFor("sms/registSend").get(0).get("area"));

        type(R.id.my_register_step2_code, "1234");
        type(R.id.my_register_step2_password, "secret2");
        type(R.id.my_register_step2_nickname, "小红");
        click(R.id.my_register_step2_submit);
        awaitFinish();

        // sign_up carries step 1's phone with step 2's code and nickname; the sign_in that follows
        // reuses step 2's password.
        Map<String, String> form = backend.formsFor("user/sign_up").get(0);
        assertEquals("13800000002", form.get("phone_number"));
        assertEquals("1234", form.get("code"));
        assertEquals("小红", form.get("nick_name"));
        assertEquals("secret2", backend.formsFor("user/sign_in").get(0).get("password"));
        assertEquals("9", Constants.loginMsg.getUser_id());
        assertEquals(1, shadowOf(activity).getResultCode());
    }

    @Test
    public void aCodeSentAnswerThatComesAfterTheScreenIsLeftChangesNothing() throws Exception {
        // hold keeps the registSend answer back until release, so it can arrive after the screen
        // is destroyed.
        backend.answer("sms/registSend", "{\"code\":0}").hold("sms/registSend");
        click(R.id.my_login_register);
        type(R.id.my_register_step1_phonenum, "13800000002");
        click(R.id.my_register_step1_next);
        // Waiting for the recorded form ensures the request went out before the screen is torn
        // down.
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !backend.formsFor("sms/registSend").isEmpty();
            }
        });
        // Destroyed first and released after, so the answer reaches a destroyed activity.
        controller.pause().stop().destroy();
        backend.release("sms/registSend");
        // Twenty rounds of a 50 ms sleep plus an idle let the late callback run on the main
        // looper; the test has no assertion and passes as long as nothing throws.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    @Test
    public void qqSignInEndsSignedInAsAThirdPartyUser() throws Exception {
        backend.answer("user/third_login", USER);
        // Sets what the QQ SDK hands back next for the login and the profile; the openid becomes
        // bind_user_id and the nickname nick_name.
        Tencent.setNextResult(new JSONObject("{\"openid\":\"qq-open-1\",\"access_token\":\"qq-token\",\"expires_in\":\"7776000\"}"));
        UserInfo.setNextResult(new JSONObject("{\"nickname\":\"小红\",\"figureurl\":\"https://assets.example/a.png\",\"gender\":\"女\"}"));
        click(R.id.my_login_qq);
        awaitFinish();

        Map<String, String> form = backend.formsFor("user/third_login").get(0);
        assertEquals("qq-open-1", form.get("bind_user_id"));
        // QQ is sent as bind_type 2, and the same 2 is stored as user_login_type.
        assertEquals("2", form.get("bind_type"));
        assertEquals("小红", form.get("nick_name"));
        assertEquals("token-9", Constants.loginMsg.getAuth_token());
        assertEquals(1, shadowOf(activity).getResultCode());
        ShowDoSharedpreferences preferences = ShowDoApplication.getPreferences();
        assertEquals(2, preferences.getIntValue("user_login_type", 999));
        assertEquals("qq-open-1", preferences.getStringValue("user_bind_id", ""));
    }

    @Test
    public void weChatSignInGoesThroughWeChatsAnswersAndEndsSignedIn() throws Exception {
        // answerPath answers by URL path, so WeChat's token and profile requests are answered next
        // to the app's own third_login.
        backend.answerPath("/sns/oauth2/access_token", "{\"access_token\":\"wx-token\",\"openid\":\"wx-open-1\"}")
                .answerPath("/sns/userinfo", "{\"unionid\":\"wx-union-1\",\"nickname\":\"小红\",\"headimgurl\":\"https://assets.example/a.png\"}")
                .answer("user/third_login", USER);
        // Raised from the 0 that tearDown restores, so the screen sees WeChat as supporting the
        // API when the button is tapped.
        WXAPIFactory.setWXAppSupportAPI(1);
        click(R.id.my_login_wechat);
        // WeChat answers through the app's WXEntryActivity over the login screen, which then resumes
        controller.pause();
        // Error code 0 and auth code wx-code-1; the code must reach the access_token request
        // unchanged.
        Robolectric.buildActivity(WXEntryActivity.class,
                new Intent().putExtra("wx_err_code", 0).putExtra("wx_auth_code", "wx-code-1")).setup();
        controller.resume();
        awaitFinish();

        assertEquals("wx-code-1", backend.formsAt("/sns/oauth2/access_token").get(0).get("code"));
        assertEquals("wx-token", backend.formsAt("/sns/userinfo").get(0).get("access_token"));
        Map<String, String> form = backend.formsFor("user/third_login").get(0);
        // bind_user_id is the unionid from the profile answer, not the openid from the token
        // answer; WeChat is bind_type 0 and login type 0.
        assertEquals("wx-union-1", form.get("bind_user_id"));
        assertEquals("0", form.get("bind_type"));
        assertEquals("小红", form.get("nick_name"));
        assertEquals("token-9", Constants.loginMsg.getAuth_token());
        assertEquals(0, ShowDoApplication.getPreferences().getIntValue("user_login_type", 999));
    }

    @Test
    public void weiboSignInGoesThroughWeibosAnswerAndEndsSignedIn() throws Exception {
        backend.answerPath("/2/users/show.json", "{\"id\":\"wb-1\",\"name\":\"小红\",\"profile_image_url\":\"https://assets.example/a.png\"}")
                .answer("user/third_login", USER);
        SsoHandler.setNextResult(weiboToken());
        click(R.id.my_login_weibo);
        awaitFinish();

        assertEquals("wb-1", backend.formsAt("/2/users/show.json").get(0).get("uid"));
        assertEquals("wb-token", backend.formsAt("/2/users/show.json").get(0).get("access_token"));
        Map<String, String> form = backend.formsFor("user/third_login").get(0);
        // Weibo's profile id becomes bind_user_id, sent as bind_type 1 and stored as login type 1.
        assertEquals("wb-1", form.get("bind_user_id"));
        assertEquals("1", form.get("bind_type"));
        assertEquals("token-9", Constants.loginMsg.getAuth_token());
        assertEquals(1, ShowDoApplication.getPreferences().getIntValue("user_login_type", 999));
    }

    @Test
    public void thirdPartyUserTheBackendDoesNotKnowGoesOnToPhoneBinding() throws Exception {
        backend.answerPath("/2/users/show.json", "{\"id\":\"wb-1\",\"name\":\"小红\"}")
                .answer("user/third_login", "{\"code\":3}");
        SsoHandler.setNextResult(weiboToken());
        click(R.id.my_login_weibo);
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the started intent in place, so the get below can still take it.
                return shadowOf(activity).peekNextStartedActivityForResult() != null;
            }
        });

        Intent bind = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MyPersonInfoAreaBindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // The bind-phone screen is started for a result with flag 1; no sign-in happens, yet the
        // bind id is already stored.
        assertEquals(1, bind.getIntExtra("flag", 0));
        assertNull(Constants.loginMsg);
        assertEquals("wb-1", ShowDoApplication.getPreferences().getStringValue("user_bind_id", ""));
    }

    /**
     * Token handed to SsoHandler.setNextResult; its uid and access_token must reappear in the
     * users/show.json request, with the expiry in seconds as a string.
     */
    private static Bundle weiboToken() {
        Bundle token = new Bundle();
        token.putString("uid", "wb-1");
        token.putString("access_token", "wb-token");
        token.putString("expires_in", "3600");
        return token;
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Idles the main looper after the tap so work the click posted runs before the test looks
     * again.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void awaitFinish() throws Exception {
        // Held in a final local so the anonymous Callable can read it.
        final Activity screen = activity;
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
    }

    /**
     * idle runs only tasks already due and does not move the clock, so delayed posts need idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
