/*
 * Runs the two recorder activities on Robolectric's shadow camera, registering camera infos per
 * test and clearing them after each test. One test takes a recording on the back camera: it starts
 * the take, follows the on-screen clock, waits for the ok button to enable, and stops into the
 * playback screen. Another checks that the wake lock held while the recorder is shown is released
 * on pause. The last switches the full-screen recorder to the front camera and checks that the
 * take starts on that camera.
 */
package galsabex.showdo.media.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import java.time.Duration;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.player.PlayActivity;

/** The video recorder on Robolectric's camera: a take starts, runs its clock, and stops into playback. */
@RunWith(RobolectricTestRunner.class)
public class MediaRecorderActivityTest {

    @After
    public void tearDown() {
        // The shadow's camera infos are static, so they must be cleared or registered ids would
        // carry into later tests.
        ShadowCamera.clearCameraInfo();
    }

    @Test
    public void recordsOnTheBackCameraAndStopsIntoPlayback() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Only camera 0 is registered, and it faces back.
        ShadowCamera.addCameraInfo(0, back);
        MediaRecorderActivity recorder = Robolectric.buildActivity(MediaRecorderActivity.class).setup().get();
        TextView clock = (TextView) recorder.findViewById(R.id.recorder_time);

        // media_recorder_play starts the take: camera 0 must open and the hint text must switch to
        // the shooting prompt.
        recorder.findViewById(R.id.media_recorder_play).performClick();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals(recorder.getString(R.string.shoot_time_top),
                ((TextView) recorder.findViewById(R.id.click_shoot_text)).getText().toString());
        // the tick runs every 100 ms; the take may only be used after 10 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("00:05", clock.getText().toString());
        assertFalse(recorder.findViewById(R.id.media_recorder_ok).isEnabled());
        // Eleven seconds have now passed in all, past the ten-second minimum, so the ok button
        // must be enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(recorder.findViewById(R.id.media_recorder_ok).isEnabled());

        // Ok stops the take: the clock resets to 00:00 and PlayActivity starts with a path ending
        // in .mp4.
        recorder.findViewById(R.id.media_recorder_ok).performClick();
        assertEquals("00:00", clock.getText().toString());
        Intent play = shadowOf(recorder).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("path").endsWith(".mp4"));
        // stopped: the clock no longer runs
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:00", clock.getText().toString());
    }

    @Test
    public void theScreenMaySleepOnceTheRecorderIsLeft() {
        ActivityController<MediaRecorderActivity> recorder = Robolectric.buildActivity(MediaRecorderActivity.class).setup();
        // No camera info is registered here. The application's wake lock must be held once the
        // recorder is set up and released on pause.
        assertTrue(ShowDoApplication.getInstance().getWakeLoc().isHeld());
        recorder.pause();
        assertFalse(ShowDoApplication.getInstance().getWakeLoc().isHeld());
    }

    @Test
    public void theFullScreenRecorderRecordsOnTheCameraThatWasChosen() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        MediaRecorderFullScreenActivity recorder = Robolectric.buildActivity(MediaRecorderFullScreenActivity.class).setup().get();

        // Switching opens id 1, the front camera. Starting the take afterwards must still record
        // on camera 1.
        recorder.findViewById(R.id.media_recorder_change).performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        shadowOf(Looper.getMainLooper()).idle();
        recorder.findViewById(R.id.media_recorder_play).performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
