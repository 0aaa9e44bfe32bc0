/*
 * Runs a full-screen video capture screen: the play button toggles between starting a take into a
 * new file and stopping it, and the OK button hands the take to PlayActivity for review. A Handler
 * receives messages from the recording view to enable or disable OK and to advance the on-screen
 * clock. Results from PlayActivity (request 1) and the video import screen (request 60) become
 * result codes 0, 1 or 2 for the caller, with the accepted take left in Constants.info. A wake
 * lock is held from onResume to onPause.
 */
package galsabex.showdo.media.recorder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.io.File;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.media.MediaVideoActivity;
import galsabex.showdo.media.bean.SaveVideoInfo;
import galsabex.showdo.player.PlayActivity;

public class MediaRecorderFullScreenActivity extends ShowBaseActivity {
    //录制
    @InjectView(R.id.media_recorder_play)
    ImageView media_recorder_play;
    //完成
    @InjectView(R.id.media_recorder_ok)
    ImageView media_recorder_ok;
    //录制时间
    @InjectView(R.id.recorder_time)
    TextView recorder_time;
    //surfaceview
    @InjectView(R.id.media_recorder_surfaceview)
    MediaRecorderFullscreenView media_recorder_surfaceview;

    @InjectView(R.id.media_recorder_surfaceview_rel)
    RelativeLayout media_recorder_surfaceview_rel;

    @InjectView(R.id.media_recorder_change)
    ImageView media_recorder_change;

    /**
     * Holds the file of the current or last take; each new take replaces it after deleting the
     * earlier file.
     */
    private File videoFile;

    private static final int FROM_PLAYACTIVITY_SUCCESS = 1;

    /**
     * Gets the take's path in clickRecorderOk and is published through Constants.info only when
     * playback returns result 1.
     */
    private SaveVideoInfo videoInfo;

    /**
     * True from a successful record start until stop; it decides whether the play button starts or
     * asks to stop, and it blocks camera switching.
     */
    private boolean isRecording = false;
    private boolean isFinish = true;

    /**
     * Minutes and seconds of the running clock, advanced by message 2 and reset to zero by stop.
     */
    int minCount = 0;
    int secCount = 0;
    /**
     * Created on the main thread as an activity field, so it runs on the main looper and can touch
     * views directly; the recording view gets it through record.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://开始录制，10秒后执行
                    media_recorder_ok.setImageResource(R.drawable.media_recorder_ok_enable);
                    media_recorder_ok.setEnabled(true);
                    break;
                case 1://重新录制
                    media_recorder_ok.setImageResource(R.drawable.media_recorder_ok);
                    media_recorder_ok.setEnabled(false);
                    break;
                case 2://时间统计
                    // Seconds roll over at 60: from 00:59 the next tick gives minCount 1, secCount
                    // 0 and the text "01:00"; from 00:09 it gives "00:10".
                    if (secCount < 59) {
                        secCount += 1;
                    } else {
                        minCount += 1;
                        secCount = 0;
                    }
                    String secCountStr;
                    if (secCount < 10) {
                        secCountStr = "0" + secCount;
                    } else {
                        secCountStr = String.valueOf(secCount);
                    }
                    recorder_time.setText("0" + minCount + ":" + secCountStr);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_recorder_fullscreen);
        ButterKnife.inject(this);
        videoInfo = new SaveVideoInfo();
        // OK stays disabled until the recording view sends message 0.
        media_recorder_ok.setEnabled(false);
    }

    /**
     * Sets the wrapper's width to its height times the surface's height-to-width ratio. For
     * example, a 1280x720 surface gives a ratio of about 1.78, so a 600-pixel-high wrapper becomes
     * 1066 pixels wide.
     */
    public void setSurfaceRel() {
        int sufaceview_height = media_recorder_surfaceview.getmHeight();
        int sufaceview_width = media_recorder_surfaceview.getmWidth();
        float ratio = (float) sufaceview_height / (float) sufaceview_width;

        ViewGroup.LayoutParams rel_params = media_recorder_surfaceview_rel.getLayoutParams();
        // The cast holds only while the wrapper's parent is a RelativeLayout, since the parent
        // decides the LayoutParams type.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rel_params;

        int width = (int) (params.height * ratio);

        params.width = width;

        media_recorder_surfaceview_rel.setLayoutParams(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("MediaRecorderActivity", "onResume");
        // A resume deletes the file left from the earlier take, including on return from
        // playback, but not the take being recorded, nor the accepted one this finishing screen
        // hands over.
        if (!isFinishing() && !isRecording && videoFile != null) {
            if (videoFile.exists()) {
                videoFile.delete();
            }
        }
        // Keeps the device awake while the screen is visible; onPause releases the same lock, so
        // acquire and release stay paired.
        ShowDoApplication.getInstance().getWakeLoc().acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("MediaRecorderActivity", "onPause");
        ShowDoApplication.getInstance().getWakeLoc().release();
    }

    @OnClick(R.id.media_recorder_back)
    void clickBack() {
        // Stops any take before leaving, and result 2 tells the caller the user backed out.
        stop();
        setResult(2);
        finish();
    }

    @OnClick(R.id.media_recorder_change)
    void clickChange() {
        // Switching cameras is refused while a take is running; the toast says recording is in
        // progress.
        if (isRecording) {
            ShowDoTools.showTextToast(this, "录制中,无法切换摄像头!");
        } else {
            media_recorder_surfaceview.changeCamera();
        }
    }

    @OnClick(R.id.media_recorder_daorushipin)
    void clickDaoru() {
        Intent intent = new Intent(this, MediaVideoActivity.class);
        // Request code 60 is matched in onActivityResult, where result 1 from the import screen
        // also finishes this screen with result 1.
        startActivityForResult(intent, 60);
    }

    @OnClick(R.id.media_recorder_play)
    void clickPlayButton() {
        if (isRecording) {
            // While recording, a press asks for confirmation and stops the take only if the user
            // agrees; the dialog warns that a take must last at least 10 seconds to be uploaded.
            new AlertDialog.Builder(this).setTitle(getString(R.string.wenxintishi)).setMessage("至少需要录制10秒，才能上传，如果您已经录制超过10秒，请点击右侧的勾选中？")
                    .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            stop();
                        }
                    }).setNegativeButton(getString(R.string.cancel), null).create().show();
        } else {
            // On an idle press, the previous take's file is deleted before a new one is allocated,
            // so at most one take file is kept.
            if (videoFile != null) {
                if (videoFile.exists()) {
                    videoFile.delete();
                }
            }
            videoFile = ShowDoTools.getVideoFile();
            media_recorder_play.setImageResource(R.drawable.media_recorder_play);
            // A camera init failure ends the attempt: nothing records without a camera.
            try {
                media_recorder_surfaceview.resetCarema();
            } catch (Exception e) {
                e.printStackTrace();
                ShowDoTools.showTextToast(this, getString(R.string.no_carema));
                stop();
                return;
            }
            // The finish listener does nothing; enabling OK and the clock come through handler
            // messages instead.
            media_recorder_surfaceview.record(new MediaRecorderFullscreenView.OnRecordFinishListener() {
                @Override
                public void onRecordFinish() {
                }
            }, handler, videoFile);
            // Reached only when the camera reset succeeded; on failure stop has already left the
            // flag false.
            isRecording = true;
        }

    }

    /**
     * Stops the recording view and returns the play icon, OK icon, clock and flag to idle; it does
     * not change whether OK is enabled.
     */
    private void stop() {
        media_recorder_surfaceview.stop();
        media_recorder_play.setImageResource(R.drawable.paishe2x);
        media_recorder_ok.setImageResource(R.drawable.media_recorder_ok);
        minCount = 0;
        secCount = 0;
        recorder_time.setText("00:00");
        isRecording = false;
    }

    @OnClick(R.id.media_recorder_ok)
    void clickRecorderOk() {
        // The take is stopped before its path goes to PlayActivity under request code 1; the file
        // itself is kept for review.
        stop();
        videoInfo.setPath(videoFile.getPath());
        Intent intent = new Intent(this, PlayActivity.class);
        Log.i("MediaRecorderActivity", videoFile.getPath() + ":" + videoFile.getAbsolutePath());
        intent.putExtra("path", videoFile.getPath());
        startActivityForResult(intent, FROM_PLAYACTIVITY_SUCCESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case FROM_PLAYACTIVITY_SUCCESS://播放界面回来
                switch (resultCode) {
                    // On a retake, the reviewed file is deleted and result 0 goes back to the
                    // caller as this screen finishes.
                    case 0://重拍
                        if (videoFile != null) {
                            if (videoFile.exists()) {
                                videoFile.delete();
                            }
                        }
                        setResult(0);
                        finish();
                        break;
                    case 1://确定使用
                        // On accept, the take's info is published in Constants.info before result
                        // 1, so the caller can read it once this screen closes.
                        Constants.info = videoInfo;
                        setResult(1);
                        finish();
                        break;
                    case 2://录制页面返回
                        break;
                    default:
                        break;
                }
                // Runs after every PlayActivity result, so a new take must enable OK again through
                // a fresh message 0.
                media_recorder_ok.setEnabled(false);
                break;
            case 60://导入视频
                switch (resultCode) {
                    case 1://上传
                        setResult(1);
                        finish();
                        break;
                    case 2://录制
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press, not an auto-repeat, acts like the back button: it stops, sets result
        // 2, finishes and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            stop();
            setResult(2);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


}
