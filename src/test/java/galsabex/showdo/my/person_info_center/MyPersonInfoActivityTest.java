/*
 * Drives MyPersonInfoActivity end to end against a local BackendStandIn: each test queues JSON
 * answers per endpoint, builds the screen with Robolectric, feeds it taps and activity results,
 * then checks what the screen posted (backend.formsFor/formsAt) and the bytes it uploaded. Avatar
 * tests follow one path: avatar tap, SelectPhotoDialogActivity answer, camera or album intent, an
 * optional crop, an upload confirmed by the "头像上传完成" toast, and a back press whose user/info_edit
 * form carries the new avatar. Tests wait by polling through UserArea.await, since the backend
 * answers on other threads. tearDown resets Constants.loginMsg and Constants.UP_FILE, static state
 * that would otherwise carry into the next test.
 */
package galsabex.showdo.my.person_info_center;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import galsabex.showdo.R;
import galsabex.showdo.address.AddressDBForPersonInfoModifyActivity;
import galsabex.showdo.backend.BackendStandIn;
import galsabex.showdo.common.Constants;
import galsabex.showdo.media.MediaPhotoActivity;
import galsabex.showdo.media.SelectPhotoDialogActivity;
import galsabex.showdo.my.UserArea;
import galsabex.showdo.my.UserAreaTests;

@RunWith(RobolectricTestRunner.class)
public class MyPersonInfoActivityTest {

    /**
     * Started fresh for every test and shut down in tearDown, so answers and recorded forms never
     * leak from one test into another.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        // the screen asks the bound accounts once the profile is in; unanswered, its error toast could come after the one a test waits for
        backend.answer("user/bind", "{\"code\":0,\"phone_number\":\"13800000000\"}");
        // Signing in after the answers are queued means the profile requests this screen makes on
        // start find their replies already waiting.
        UserArea.signIn();
    }

    @After
    public void tearDown() throws Exception {
        // Both fields are static and outlive the activity; clearing them keeps one test's sign-in
        // and pending upload file from affecting the next.
        Constants.loginMsg = null;
        Constants.UP_FILE = null;
        backend.shutdown();
    }

    /** A finger on the 地区 row, where its province is drawn, opens the region picker. */
    @Test
    public void tappingTheAreaRowOpensTheRegionPicker() throws Exception {
        backend.answer("user/info", "{\"code\":0,\"user_id\":\"7\",\"nick_name\":\"小明\",\"avatar\":\"\",\"province\":\"浙江\"}");
        // setup() runs create, start and resume, so the profile request is already in flight when
        // the test starts waiting.
        MyPersonInfoActivity screen = Robolectric.buildActivity(MyPersonInfoActivity.class).setup().get();
        UserAreaTests.awaitTexts(screen, "浙江");
        TextView area = (TextView) screen.findViewById(R.id.my_galsabex_personinfo_area);
        assertEquals("浙江", area.getText().toString());
        // The ScrollView is the grandparent of the area row; the check that the row can be
        // scrolled into the window makes sure the tap below lands on a visible view rather than
        // off screen.
        ScrollView page = (ScrollView) screen.findViewById(R.id.my_galsabex_personinfo_area_rel).getParent().getParent();
        assertTrue(UserAreaTests.scrollsIntoWindow(page, area));

        UserAreaTests.tap(screen, area);
        // getNextStartedActivity removes the intent it returns; null is turned into a failed
        // equality instead of a NullPointerException.
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddressDBForPersonInfoModifyActivity.class.getName(), picker == null ? null : picker.getComponent().getClassName());
    }

    /** The screen is recreated while the camera is in front; coming back, it sends the photo to Qiniu, and leaving saves its key as the avatar. */
    @Test
    public void aNewAvatarFromTheCameraGoesUpToQiniu() throws Exception {
        backend.answer("user/info", "{\"code\":0,\"user_id\":\"7\",\"nick_name\":\"小明\",\"avatar\":\"\",\"province\":\"浙江\","
                + "\"gender\":\"男\",\"signature\":\"\"}");
        // The upload token is requested before the photo goes up; the form sent to get it also
        // carries the object key checked below.
        backend.answer("qiniu/get_up_token", "{\"code\":0,\"uptoken\":\"" + BackendStandIn.upToken("pics") + "\"}");
        ActivityController<MyPersonInfoActivity> controller = Robolectric.buildActivity(MyPersonInfoActivity.class).setup();
        final MyPersonInfoActivity screen = controller.get();
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "小明".equals(((TextView) screen.findViewById(R.id.my_galsabex_personinfo_nickname)).getText().toString());
            }
        });

        File photo = photo(takePhoto(screen));

        // recreate() tears the activity down and builds a new instance while the camera intent is
        // outstanding, and no camera result is delivered; the upload that follows shows the
        // rebuilt screen still finds the photo at the path it gave the camera.
        controller.recreate();
        awaitUploaded();
        // The key is built from the user_id answered by user/info: with user_id 7 it must look
        // like avatar/7_<something>.jpg.
        String key = backend.formsFor("qiniu/get_up_token").get(0).get("key");
        assertTrue(key, key.startsWith("avatar/7_") && key.endsWith(".jpg"));
        // The upload must be byte for byte the file the camera wrote, not a recompressed copy.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), backend.uploaded(key));

        // controller.get() returns the recreated instance; the screen from before recreate() is
        // already destroyed and cannot be used to leave.
        assertEquals(key, leaveAndSavedAvatar(controller.get()));
    }

    /** Camera, then the crop (request 50): the cropped photo goes up as myfiles to FileUpload/add_upload_image, and leaving saves the URL it answers as the avatar. */
    @Test
    public void aCroppedCameraPhotoIsUploadedByPathAndSavedAsTheAvatar() throws Exception {
        backend.answer("user/info", "{\"code\":0,\"user_id\":\"7\",\"nick_name\":\"小明\",\"avatar\":\"\"}");
        // answerPath matches the full request path, unlike answer, which is keyed by the API
        // method name.
        backend.answerPath("/FileUpload/add_upload_image", "{\"code\":0,\"upfile\":\"https://api.app.example/avatar/7.jpg\"}");
        MyPersonInfoActivity screen = Robolectric.buildActivity(MyPersonInfoActivity.class).setup().get();
        // as a user would: the profile is in before the avatar is changed (filling it resets the avatar to save)
        UserAreaTests.awaitTexts(screen, "小明");
        Intent camera = takePhoto(screen);
        File photo = photo(camera);
        // The camera result carries no data; the screen reads the photo from the EXTRA_OUTPUT file
        // it chose.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // Accepting the crop with null data starts the upload of the photo file by path.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, null);

        awaitUploaded();
        String sent = backend.formsAt("/FileUpload/add_upload_image").get(0).get("myfiles");
        // The form field is text, so the expected value is the photo's bytes decoded as UTF-8 in
        // the same way.
        assertEquals(new String(Files.readAllBytes(photo.toPath()), StandardCharsets.UTF_8), sent);
        assertEquals("https://api.app.example/avatar/7.jpg", leaveAndSavedAvatar(screen));
    }

    /** A picture from the album is copied beside itself and the copy is cropped to 150x150 (request 60). */
    @Test
    public void anAlbumPictureIsCopiedAndTheCopyCropped() throws Exception {
        final MyPersonInfoActivity screen = Robolectric.buildActivity(MyPersonInfoActivity.class).setup().get();
        // The cache directory is writable under Robolectric and is where the copy is expected to
        // appear beside the original.
        File picked = new File(screen.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3, 4});
        screen.findViewById(R.id.my_page_avatar).performClick();
        // Result code 2 answers the source dialog with the album, while takePhoto answers 1 for
        // the camera.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, 2, null);
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaPhotoActivity.class.getName(), album.getComponent().getClassName());
        shadowOf(screen).receiveResult(album, 1, new Intent().putExtra("resultSelect", "file://" + picked.getPath()));

        // The copy and the crop launch happen after the result is handled, so the test polls until
        // a for-result start appears.
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(screen).peekNextStartedActivityForResult() != null;
            }
        });
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(60, crop.requestCode);
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(150, crop.intent.getIntExtra("outputX", 0));
        File copy = new File(crop.intent.getData().getPath());
        // The copy keeps the directory and inserts "temp" before the extension: picked.jpg becomes
        // pickedtemp.jpg.
        assertEquals(new File(screen.getCacheDir(), "pickedtemp.jpg"), copy);
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(copy.toPath()));
    }

    /** Taps the avatar and answers its source dialog with 拍照 (1); the camera's photo, a 150x150 JPEG, is written where the screen asked for it. Returns the camera's intent. */
    private static Intent takePhoto(MyPersonInfoActivity screen) throws Exception {
        // Each getNextStartedActivity call removes what it returns, so the first intent read is
        // the source dialog and the one after the dialog's answer is the camera.
        screen.findViewById(R.id.my_page_avatar).performClick();
        Intent source = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectPhotoDialogActivity.class.getName(), source.getComponent().getClassName());
        shadowOf(screen).receiveResult(source, 1, null);
        Intent camera = shadowOf(screen).getNextStartedActivity();
        // The JPEG is written to the path the screen put in EXTRA_OUTPUT before any result is
        // delivered, as a real camera app would do.
        FileOutputStream out = new FileOutputStream(photo(camera));
        Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return camera;
    }

    private static File photo(Intent camera) {
        // The camera intent carries the target as a Uri parcelable; only its path part is used, so
        // it must be a file URI.
        return new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
    }

    private static void awaitUploaded() throws Exception {
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast counts, which is why setUp answers user/bind: an error
                // toast from that request arriving later would hide this one.
                return "头像上传完成".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Leaves the screen and returns the avatar that its user/info_edit saved. */
    private String leaveAndSavedAvatar(MyPersonInfoActivity screen) throws Exception {
        // Leaving the screen is what sends user/info_edit; the avatar is not saved at upload time.
        screen.onBackPressed();
        UserArea.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls until at least one form has arrived; only the first one is read.
                return !backend.formsFor("user/info_edit").isEmpty();
            }
        });
        return backend.formsFor("user/info_edit").get(0).get("avatar");
    }
}
