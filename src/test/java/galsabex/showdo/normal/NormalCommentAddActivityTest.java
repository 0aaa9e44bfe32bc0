/*
 * Checks NormalCommentAddActivity, which writes a comment on a video: a tap on 发送 posts the text
 * with the normal_video_id from the intent and the located city, then finishes with the comment
 * and the returned cid. A blank comment is refused with a toast, and cancelling the topic picker
 * keeps the typed text. Location comes from LocationManagerProxy.setTestLocation and is delivered
 * through the main looper, so open() idles it before returning.
 */
package galsabex.showdo.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;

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
import galsabex.showdo.my.UserAreaTests;
import galsabex.showdo.my.bean.MyLoginMsg;

/** Writing a comment on a video: the post with its located city, sent by a tap on 发送, and the empty comment refused. */
@RunWith(RobolectricTestRunner.class)
public class NormalCommentAddActivityTest {

    /**
     * The endpoint every test reads back its form from.
     */
    private static final String ADD_COMMENT = "comment/add_normal_video_comment";

    private BackendStandIn backend;
    /**
     * Keeps Constants.button_jiange as it was before the test, so tearDown can put it back.
     */
    private long jiange;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        MyLoginMsg login = new MyLoginMsg();
        login.setAuth_token("token-1");
        login.setUser_id("100");
        Constants.loginMsg = login;
        // The static value is saved, set to 0 for this test, and restored in tearDown, so other
        // tests see its previous value.
        jiange = Constants.button_jiange;
        Constants.button_jiange = 0;
    }

    @After
    public void tearDown() throws Exception {
        // Clears the test location so a later test does not pick up this city.
        LocationManagerProxy.setTestLocation(null);
        Constants.loginMsg = null;
        Constants.button_jiange = jiange;
        backend.shutdown();
    }

    @Test
    public void postsTheCommentWithTheLocatedCityAndReturnsIt() throws Exception {
        AMapLocation location = new AMapLocation("lbs");
        location.setProvince("浙江省");
        location.setCity("杭州市");
        // Must be set before the screen opens, since location is read while it starts.
        LocationManagerProxy.setTestLocation(location);
        backend.answer(ADD_COMMENT, "{\"code\":0,\"message\":\"评论成功\",\"cid\":\"c9\"}");
        NormalCommentAddActivity add = open();

        ((EditText) add.findViewById(R.id.normal_detail_comment_content)).setText("真好看");
        TextView send = (TextView) add.findViewById(R.id.fason);
        assertEquals("发送", send.getText().toString());
        UserAreaTests.tap(add, send);
        // Polls up to 200 rounds of 25 ms real sleep plus 25 ms of looper time; the post runs on
        // another thread and the finish is posted back to the main looper.
        for (int i = 0; i < 200 && !add.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
        }

        Map<String, String> form = backend.formsFor(ADD_COMMENT).get(0);
        assertEquals("真好看", form.get("content"));
        // "5" is the normal_video_id extra given in open(), and the city is the one set on the
        // test location.
        assertEquals("5", form.get("normal_video_id"));
        assertEquals("杭州市", form.get("city"));
        assertTrue(add.isFinishing());
        // The result code is 0 while the result intent still carries the comment text and the cid
        // "c9" from the answer.
        assertEquals(0, shadowOf(add).getResultCode());
        Intent result = shadowOf(add).getResultIntent();
        assertEquals("真好看", result.getStringExtra("pinglun_content"));
        assertEquals("c9", result.getStringExtra("cid"));
    }

    @Test
    public void aBlankCommentIsRefusedAndNothingIsPosted() throws Exception {
        NormalCommentAddActivity add = open();

        // spaces pass the length count but not the trimmed emptiness check
        ((EditText) add.findViewById(R.id.normal_detail_comment_content)).setText("   ");
        add.findViewById(R.id.fason).performClick();
        // Waits long enough that a post, if one had started, would have reached the backend before
        // the form list is checked.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));

        assertEquals("评论不能为空!", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.formsFor(ADD_COMMENT).isEmpty());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void backingOutOfTheTopicPickerKeepsTheComment() throws Exception {
        NormalCommentAddActivity add = open();
        ((EditText) add.findViewById(R.id.normal_detail_comment_content)).setText("真好看");

        // The topic picker is started from the add_topic_button click, and the main looper must
        // idle before the start is recorded.
        add.findViewById(R.id.add_topic_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(add).getNextStartedActivity();
        // A cancelled result with no data must leave the typed comment as it was and keep the
        // screen open.
        shadowOf(add).receiveResult(picker, Activity.RESULT_CANCELED, null);

        assertEquals("真好看", ((EditText) add.findViewById(R.id.normal_detail_comment_content)).getText().toString());
        assertTrue(!add.isFinishing());
    }

    /**
     * Opens the screen for video "5" by user "7", then idles the main looper so the location
     * answer is already handled when a test starts.
     */
    private NormalCommentAddActivity open() {
        Intent intent = new Intent().putExtra("normal_video_id", "5").putExtra("user_id", "7")
                .putExtra("user_name", "我").putExtra("user_head_img", "https://img.app.example/a.jpg");
        NormalCommentAddActivity add = Robolectric.buildActivity(NormalCommentAddActivity.class, intent).setup().get();
        // the location answer comes through the main looper
        shadowOf(Looper.getMainLooper()).idle();
        return add;
    }
}
