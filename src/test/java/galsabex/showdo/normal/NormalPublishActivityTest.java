/*
 * Drives NormalPublishActivity under Robolectric: media is picked through the photo or recorder
 * screen and fed back with receiveResult. On submit, the screen asks qiniu/get_up_token for a key
 * and uploads the file's bytes to BackendStandIn under that key. It then sends the post to
 * user/upload_normal_video, or to product/edit_normal_video_title when editing. setUp signs in
 * user 100, which gives the keys their normal/100_ prefix, and the local await advances the main
 * looper while background work finishes.
 */
package galsabex.showdo.normal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

import galsabex.showdo.R;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.common.Constants;
import galsabex.showdo.media.MediaPhotoActivity;
import galsabex.showdo.media.bean.PhotoSerializable;
import galsabex.showdo.media.bean.SaveVideoInfo;
import galsabex.showdo.media.recorder.MediaRecorderActivity;
import galsabex.showdo.my.bean.MyLoginMsg;

/** Publishing a post: its files go up to Qiniu (the backend stand-in plays its upload server), then the post is sent. */
@RunWith(RobolectricTestRunner.class)
public class NormalPublishActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        backend.answer("product/get_all_labels", "{\"code\":0,\"list\":[{\"id\":\"3\",\"name\":\"美食\"}]}");
        // The token comes from BackendStandIn.upToken, so uploads made with it can be read back
        // through backend.uploaded.
        backend.answer("qiniu/get_up_token", "{\"code\":0,\"uptoken\":\"" + BackendStandIn.upToken("pics") + "\"}");
        backend.answer("user/upload_normal_video", "{\"code\":0,\"message\":\"发布成功\"}");
        MyLoginMsg login = new MyLoginMsg();
        login.setAuth_token("token-1");
        login.setUser_id("100");
        // loginMsg is static, so tearDown clears it again.
        Constants.loginMsg = login;
    }

    @After
    public void tearDown() throws Exception {
        Constants.loginMsg = null;
        backend.shutdown();
    }

    @Test
    public void publishesAPickedPhotoThroughToTheServersAnswer() throws Exception {
        // topic_name 早餐 must come out unchanged as the post's topic_name field.
        final NormalPublishActivity publish = Robolectric.buildActivity(NormalPublishActivity.class,
                new Intent().putExtra("normalpublish", true).putExtra("topic_name", "早餐")).setup().get();

        publish.findViewById(R.id.normal_publish_photo).performClick();
        // The photo button starts MediaPhotoActivity; that intent is reused as the request when
        // the pick is fed back.
        Intent pick = shadowOf(publish).getNextStartedActivity();
        assertEquals(MediaPhotoActivity.class.getName(), pick.getComponent().getClassName());
        File photo = photo(publish);
        shadowOf(publish).receiveResult(pick, 1, picked(photo));
        ((EditText) publish.findViewById(R.id.normal_publish_title)).setText("周末的早餐");
        ((EditText) publish.findViewById(R.id.normal_publish_content)).setText("煎蛋和咖啡");

        publish.findViewById(R.id.normal_publish_submit).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return publish.isFinishing();
            }
        });
        // The screen names the key when it asks for a token; the post then refers to that key, not
        // to the file name.
        String key = backend.formsFor("qiniu/get_up_token").get(0).get("key");
        assertTrue(key, key.startsWith("normal/100_") && key.endsWith(".jpg"));
        // The uploaded bytes must equal the file on disk, so the JPEG goes up unchanged.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), backend.uploaded(key));

        Map<String, String> form = backend.formsFor("user/upload_normal_video").get(0);
        assertEquals("周末的早餐", form.get("normal_video_title"));
        assertEquals(key, form.get("normal_cover_header"));
        // No video was chosen, so normal_video_qn is sent empty; the photo's key serves both as
        // the cover and inside the content.
        assertEquals("", form.get("normal_video_qn"));
        assertEquals("早餐", form.get("topic_name"));
        assertTrue(form.get("normal_video_content"), form.get("normal_video_content").contains("煎蛋和咖啡")
                && form.get("normal_video_content").contains(key));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editingOnlyTheTitleSendsBackTheTextAndProductsThePostHad() throws Exception {
        // The detail has a type 1 text block, a type 2 image block with its key and internal
        // product 31; an edit of the title alone must send these back.
        backend.answer("product/normal_video_detail", "{\"code\":0,\"title\":\"周末的早餐\",\"normal_topics\":[],"
                + "\"internal_products\":[{\"product_id\":\"31\",\"product_name\":\"咖啡豆\",\"product_source\":\"0\",\"product_url\":\"\"}],"
                + "\"list\":[{\"type\":\"1\",\"text\":\"煎蛋和咖啡\"},{\"type\":\"2\",\"normal_imageurl_key\":\"normal/100_1.jpg\"}]}");
        backend.answer("product/edit_normal_video_title", "{\"code\":0,\"message\":\"修改成功\"}");
        // edit_flag 1 with normal_video_id 12 opens the screen in edit mode, which loads the
        // detail first.
        final NormalPublishActivity publish = Robolectric.buildActivity(NormalPublishActivity.class,
                new Intent().putExtra("edit_flag", 1).putExtra("normal_video_id", "12")).setup().get();
        final EditText title = (EditText) publish.findViewById(R.id.normal_publish_title);
        // The title shows only after the detail answer has been applied, so it marks the load as
        // done.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "周末的早餐".equals(title.getText().toString());
            }
        });
        title.setText("周日的早餐");
        publish.findViewById(R.id.normal_publish_submit).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return publish.isFinishing();
            }
        });
        Map<String, String> form = backend.formsFor("product/edit_normal_video_title").get(0);
        assertEquals("周日的早餐", form.get("normal_video_title"));
        assertTrue(form.get("normal_video_content"), form.get("normal_video_content").contains("煎蛋和咖啡"));
        // The product id appears quoted inside the JSON string of the links field.
        assertTrue(form.get("internal_product_links"), form.get("internal_product_links").contains("\"31\""));
    }

    @Test
    public void aVideoAbove512KBGoesUpInBlocksAndIsPosted() throws Exception {
        final NormalPublishActivity publish = Robolectric.buildActivity(NormalPublishActivity.class,
                new Intent().putExtra("normalpublish", true)).setup().get();
        publish.findViewById(R.id.normal_publish_video).performClick();
        Intent record = shadowOf(publish).getNextStartedActivity();
        assertEquals(MediaRecorderActivity.class.getName(), record.getComponent().getClassName());
        // 700 KB of random bytes, above the 512 KB in the test's name; the fixed seed 27 keeps the
        // content the same on every run.
        byte[] bytes = new byte[700 * 1024];
        new Random(27).nextBytes(bytes);
        File video = new File(publish.getCacheDir(), "take.mp4");
        Files.write(video.toPath(), bytes);
        // The recorder result carries no data, so the path must already be in the static
        // Constants.info when the result arrives.
        Constants.info = new SaveVideoInfo();
        Constants.info.setPath(video.getPath());
        shadowOf(publish).receiveResult(record, 1, null);
        ((EditText) publish.findViewById(R.id.normal_publish_title)).setText("一段视频");

        publish.findViewById(R.id.normal_publish_submit).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return publish.isFinishing();
            }
        });
        String key = backend.formsFor("user/upload_normal_video").get(0).get("normal_video_qn");
        assertTrue(key, key.startsWith("normal/100_") && key.endsWith(".mp4"));
        // Equal bytes show that the blocks were reassembled in order.
        assertArrayEquals(bytes, backend.uploaded(key));
    }

    /**
     * A 40 by 30 bitmap saved as a quality-90 JPEG in the cache dir; the pick points at this file.
     */
    private static File photo(NormalPublishActivity publish) throws Exception {
        File file = new File(publish.getCacheDir(), "breakfast.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }

    private static Intent picked(File photo) {
        PhotoSerializable selected = new PhotoSerializable();
        selected.setList(Collections.singletonList("file://" + photo.getPath()));
        Bundle bundle = new Bundle();
        bundle.putParcelable("imgSelect", selected);
        return new Intent().putExtras(bundle);
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // At most 200 rounds of a 25 ms real sleep plus 100 ms of looper time, so about 5 s of
        // wall time and 20 s of looper time before giving up.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        // Checked once more after the loop, so a timeout fails with "timed out".
        assertTrue("timed out", done.call());
    }
}
