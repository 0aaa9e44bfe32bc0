/*
 * Checks MyPersonInfoModifyActivity, which edits one profile field chosen by the "flag" extra,
 * shows only that field's input, posts user/info_edit and finishes with the new value in its
 * result. Each test queues the edit answer, builds the screen with an intent, acts on its views
 * and polls UserArea.await until the activity is finishing before reading the recorded form and
 * result.
 */
package galsabex.showdo.my.person_info_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.common.Constants;
import galsabex.showdo.my.UserArea;

@RunWith(RobolectricTestRunner.class)
public class MyPersonInfoModifyActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // A new backend per test gives every test an empty list of recorded forms, which the
        // refused-edit check relies on.
        backend = BackendStandIn.start();
        UserArea.signIn();
    }

    @After
    public void tearDown() throws Exception {
        Constants.loginMsg = null;
        backend.shutdown();
    }

    @Test
    public void editingTheNickNameSendsItAndHandsItBack() throws Exception {
        backend.answer("user/info_edit", "{\"code\":0,\"message\":\"修改成功\"}");
        // The "nickname" extra holds the current name the field starts from.
        final MyPersonInfoModifyActivity activity = Robolectric.buildActivity(MyPersonInfoModifyActivity.class,
                new Intent().putExtra("flag", "nickname").putExtra("nickname", "小明")).setup().get();
        EditText name = (EditText) activity.findViewById(R.id.nick_name_et);
        // With flag "nickname" only the name field and its counter are visible; the signature
        // field and the gender radio group stay hidden.
        assertTrue(name.isShown() && activity.findViewById(R.id.sign_modify_num).isShown());
        assertFalse(activity.findViewById(R.id.sign_et).isShown() || activity.findViewById(R.id.radio_group).isShown());
        name.setText("明");
        activity.findViewById(R.id.modify_done).performClick();
        // A one-character name is refused locally with a toast and no request is sent, as the
        // empty form list below shows.
        assertEquals("昵称不能少于两个字", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.formsFor("user/info_edit").isEmpty());

        name.setText("小明同学");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next click through after a frame
        activity.findViewById(R.id.modify_done).performClick();
        // The edit is posted on another thread, so the test waits for finish() rather than for the
        // form.
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals("小明同学", backend.formsFor("user/info_edit").get(0).get("nick_name"));
        // The screen finishes with result code 10 and the new name in the "result" extra for its
        // caller.
        assertEquals(10, shadowOf(activity).getResultCode());
        assertEquals("小明同学", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void choosingTheGenderSendsItAndHandsBackItsLabel() throws Exception {
        backend.answer("user/info_edit", "{\"code\":0,\"message\":\"修改成功\"}");
        final MyPersonInfoModifyActivity activity = Robolectric.buildActivity(MyPersonInfoModifyActivity.class,
                new Intent().putExtra("flag", "gender").putExtra("gender", "男")).setup().get();
        assertFalse(activity.findViewById(R.id.nick_name_et).isShown() || activity.findViewById(R.id.sign_et).isShown());
        // Clicking the radio button checks "female" in place of the starting "男".
        activity.findViewById(R.id.female).performClick();
        activity.findViewById(R.id.modify_done).performClick();
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // The form carries gender as the code "0", while the caller gets the label "女" back.
        assertEquals("0", backend.formsFor("user/info_edit").get(0).get("gender"));
        assertEquals("女", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }
}
