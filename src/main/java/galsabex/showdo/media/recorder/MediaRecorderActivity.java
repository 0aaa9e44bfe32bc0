/*
 * Runs the video capture screen. A tap on the play button starts recording into a fresh file
 * through MovieRecorderView, which reports progress through callBack and posts timer and
 * confirm-button messages to the handler. Confirming stops recording and sends the file path to
 * PlayActivity, whose result code decides whether the take is deleted, passed on through
 * Constants.info, or discarded for another try. The import button instead opens MediaVideoActivity
 * and passes its success on. isRecording is the shared state that gates camera switching, what the
 * play button does, and file cleanup in onResume.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.runtime.DialogOnClickAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.media.MediaVideoActivity;
import galsabex.showdo.media.bean.SaveVideoInfo;
import galsabex.showdo.player.PlayActivity;

public class MediaRecorderActivity extends ShowBaseActivity implements MovieRecorderView.progressbarCallBack {
    /**
     * True from a successful record call until stop; it decides whether the play button starts a
     * take or asks to stop one.
     */
    private boolean isRecording = false;
    private boolean isFinish = true;
    /**
     * File of the current or last take; it is replaced on each new take after the old file is
     * deleted.
     */
    private File videoFile;

    @InjectView(R.id.media_recorder_play)
    ImageView media_recorder_play;
    @InjectView(R.id.media_recorder_ok)
    ImageView media_recorder_ok;
    @InjectView(R.id.recorder_time)
    TextView recorder_time;
    @InjectView(R.id.click_shoot_text)
    TextView click_shoot_text;
    @InjectView(R.id.media_recorder_surfaceview)
    MovieRecorderView media_recorder_surfaceview;
    @InjectView(R.id.media_recorder_surfaceview_rel)
    RelativeLayout media_recorder_surfaceview_rel;
    @InjectView(R.id.media_recorder_change)
    ImageView media_recorder_change;
    @InjectView(R.id.progressBar111)
    ProgressBar mProgressBar;
    /**
     * Carries the path of the accepted take, and is published through Constants.info when the
     * preview screen answers 1.
     */
    private SaveVideoInfo videoInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_recorder);
        ButterKnife.inject(this);
        media_recorder_surfaceview.setCallBack(this);
        // Progress values from callBack are read against this maximum of 300.
        mProgressBar.setMax(300);
        videoInfo = new SaveVideoInfo();
        // The confirm button stays disabled until the handler receives message 0.
        media_recorder_ok.setEnabled(false);
    }

    /**
     * Sizes the surface's container to follow the recorder view: the width becomes the container's
     * height times the view's height-to-width ratio. For a view 640 high and 480 wide and a
     * container height of 300, the ratio is 1.333 and the width becomes 400. The container must
     * sit in a LinearLayout or the cast fails.
     */
    public void setSurfaceRel() {
        int sufaceview_height = media_recorder_surfaceview.getmHeight();
        int sufaceview_width = media_recorder_surfaceview.getmWidth();
        float ratio = (float) sufaceview_height / sufaceview_width;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) media_recorder_surfaceview_rel.getLayoutParams();
        int width = (int) (params.height * ratio);
        params.width = width;
        media_recorder_surfaceview_rel.setLayoutParams(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("MediaRecorderActivity", "onResume");
        // Returning to this screen discards any file left from an earlier take, but not the take
        // being recorded, nor the accepted one this finishing screen hands over.
        if (!isFinishing() && !isRecording && videoFile != null && videoFile.exists()) {
            videoFile.delete();
        }
        // Held while the screen is in the foreground and released in onPause, so the two calls
        // must stay paired.
        ShowDoApplication.getInstance().getWakeLoc().acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("MediaRecorderActivity", "onPause");
        ShowDoApplication.getInstance().getWakeLoc().release();
    }

    private static final int FROM_PLAYACTIVITY_SUCCESS = 1;

    /**
     * Ends the take and resets the icons, counters and time label. The progress bar and videoFile
     * are left as they are, so a stopped take can still be confirmed.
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

    int minCount = 0;
    int secCount = 0;
    /**
     * Receives messages from the recorder view, which is given this handler in clickPlayButton: 0
     * enables the confirm button, 1 disables it, and 2 advances the clock by one second.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    media_recorder_ok.setImageResource(R.drawable.media_recorder_ok_enable);
                    media_recorder_ok.setEnabled(true);
                    break;
                case 1:
                    media_recorder_ok.setImageResource(R.drawable.media_recorder_ok);
                    media_recorder_ok.setEnabled(false);
                    break;
                case 2:
                    String secCountStr;
                    // Seconds roll over into minutes. From 58 the next tick shows 00:59; from 59
                    // it sets minutes to 1 and seconds to 0, showing 01:00.
                    if (secCount < 59) {
                        secCount = secCount + 1;
                    } else {
                        minCount = minCount + 1;
                        secCount = 0;
                    }
                    // Pads seconds to two digits, so 7 shows as 07.
                    if (secCount < 10) {
                        secCountStr = "0" + secCount;
                    } else {
                        secCountStr = String.valueOf(secCount);
                    }
                    recorder_time.setText("0" + minCount + ":" + secCountStr);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Answer from PlayActivity: 0 rejects the take and deletes its file, 1 accepts it and
            // passes the video info on, and 2 keeps this screen open for a new take with the
            // progress bar cleared.
            case FROM_PLAYACTIVITY_SUCCESS:
                switch (resultCode) {
                    case 0:
                        if (videoFile != null && videoFile.exists()) {
                            videoFile.delete();
                        }
                        setResult(0);
                        finish();
                        break;
                    case 1:
                        Constants.info = videoInfo;
                        setResult(1);
                        finish();
                        break;
                    case 2:
                        mProgressBar.setProgress(0);
                        click_shoot_text.setText(getString(R.string.click_shoot));
                        break;
                }
                // Runs for every preview answer, so a new take must enable the confirm button
                // again before it can be used.
                media_recorder_ok.setEnabled(false);
                break;
            // Answer from MediaVideoActivity, opened by clickDaoru. Only 1 is forwarded to the
            // caller; any other code leaves this screen open.
            case 60:
                switch (resultCode) {
                    case 1:
                        setResult(1);
                        finish();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here, stopping the take and leaving with result 2
        // as clickBack does; repeats from a held key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            stop();
            setResult(2);
            finish();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void callBack(int progressbar) {
        mProgressBar.setProgress(progressbar);
    }



	// ----------以下是aspectj 自动生成----------

    static {
        // Join points must exist before any click handler runs, so they are built once when the
        // class loads.
        initJoinPoints();
    }

    private static JoinPoint.StaticPart clickBackJoinPoint;

    @OnClick(R.id.media_recorder_back)
    void clickBack() {
        // The finally block hands this join point to the analytics aspect on every exit path,
        // including an exception.
        JoinPoint point = Factory.makeJP(clickBackJoinPoint, this, this);
        try {
            stop();
            setResult(2);
            finish();
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(point);
        }
    }

    private static JoinPoint.StaticPart clickChangeJoinPoint;

    @OnClick(R.id.media_recorder_change)
    void clickChange() {
        JoinPoint point = Factory.makeJP(clickChangeJoinPoint, this, this);
        try {
            // Switching cameras during a take is refused with a toast.
            if (isRecording) {
                ShowDoTools.showTextToast(MediaRecorderActivity.this, "录制中,无法切换摄像头!");
            } else {
                media_recorder_surfaceview.changeCamera();
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(point);
        }
    }

    private static JoinPoint.StaticPart clickDaoruJoinPoint;

    @OnClick(R.id.media_recorder_daorushipin)
    void clickDaoru() {
        JoinPoint point = Factory.makeJP(clickDaoruJoinPoint, this, this);
        try {
            Intent intent = new Intent(MediaRecorderActivity.this, MediaVideoActivity.class);
            // Request code 60 sends the answer to the second branch of onActivityResult.
            startActivityForResult(intent, 60);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(point);
        }
    }

    private static JoinPoint.StaticPart clickPlayButtonJoinPoint;
    // join point of the dialog's confirm button
    private static JoinPoint.StaticPart onClickJoinPoint;

    @OnClick(R.id.media_recorder_play)
    void clickPlayButton() {
        JoinPoint point = Factory.makeJP(clickPlayButtonJoinPoint, this, this);
        try {
            // While recording, the button asks for confirmation and stops only on the positive
            // answer; cancelling keeps the recording going.
            if (isRecording) {
                new AlertDialog.Builder(MediaRecorderActivity.this).setTitle(getString(R.string.wenxintishi)).setMessage("至少需要录制10秒，才能上传，如果您已经录制超过10秒，请点击右侧的勾选中？").setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The dialog listener reports its own join point to the dialog aspect,
                        // separate from the one for the button click.
                        JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, dialogInterface, Conversions.intObject(i));
                        try {
                            stop();
                        } finally {
                            DialogOnClickAspectj.aspectOf().onClickAOP(point);
                        }
                    }
                }).setNegativeButton(getString(R.string.cancel), null).create().show();
            } else {
                // Starting a take first removes the previous take's file, so only one take file is
                // kept at a time.
                if (videoFile != null && videoFile.exists()) {
                    videoFile.delete();
                }
                videoFile = ShowDoTools.getVideoFile();
                click_shoot_text.setText(getString(R.string.shoot_time_top));
                media_recorder_play.setImageResource(R.drawable.media_preview_pause);
                try {
                    // A camera reset failure ends the attempt: nothing records without a camera.
                    media_recorder_surfaceview.resetCarema();
                } catch (Exception e) {
                    e.printStackTrace();
                    ShowDoTools.showTextToast(MediaRecorderActivity.this, getString(R.string.no_carema));
                    stop();
                    return;
                }
                // isRecording is set only after record is called, so a failed camera reset leaves
                // the screen idle; the finish listener does nothing, and the handler passed here
                // carries the updates this screen reacts to.
                media_recorder_surfaceview.record(new MovieRecorderView.OnRecordFinishListener() {
                    @Override
                    public void onRecordFinish() {
                    }
                }, handler, videoFile);
                isRecording = true;
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(point);
        }
    }

    private static JoinPoint.StaticPart clickRecorderOkJoinPoint;

    @OnClick(R.id.media_recorder_ok)
    void clickRecorderOk() {
        JoinPoint point = Factory.makeJP(clickRecorderOkJoinPoint, this, this);
        try {
            // videoFile is set here because the button is enabled only by handler message 0, and
            // the handler is handed out only after videoFile has been assigned.
            stop();
            videoInfo.setPath(videoFile.getPath());
            Intent intent = new Intent(MediaRecorderActivity.this, PlayActivity.class);
            Log.i("MediaRecorderActivity", videoFile.getPath() + ":" + videoFile.getAbsolutePath());
            intent.putExtra("path", videoFile.getPath());
            // The path goes both into the extra that PlayActivity reads and into videoInfo, which
            // the accepting branch of onActivityResult publishes.
            startActivityForResult(intent, FROM_PLAYACTIVITY_SUCCESS);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(point);
        }
    }

    /**
     * Each static part gives a handler method's signature to the aspect; the onClick part
     * describes the dialog listener's method with its two parameters.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MediaRecorderActivity.java", MediaRecorderActivity.class);
        clickBackJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("0", "clickBack", "galsabex.showdo.media.recorder.MediaRecorderActivity", "", "", "", "void"), 99);
        clickChangeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("0", "clickChange", "galsabex.showdo.media.recorder.MediaRecorderActivity", "", "", "", "void"), 106);
        clickDaoruJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("0", "clickDaoru", "galsabex.showdo.media.recorder.MediaRecorderActivity", "", "", "", "void"), 118);
        clickPlayButtonJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("0", "clickPlayButton", "galsabex.showdo.media.recorder.MediaRecorderActivity", "", "", "", "void"), 124);
        clickRecorderOkJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("0", "clickRecorderOk", "galsabex.showdo.media.recorder.MediaRecorderActivity", "", "", "", "void"), 171);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "galsabex.showdo.media.recorder.MediaRecorderActivity$1", "android.content.DialogInterface:int", "dialogInterface:i", "", "void"), 131);
    }

}
