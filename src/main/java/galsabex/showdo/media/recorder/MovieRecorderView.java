/*
 * Owns a Camera and a MediaRecorder tied to this SurfaceView. The surface callbacks drive the
 * camera: surfaceCreated opens it, and surfaceDestroyed stops any recording and releases it.
 * record needs the surface, because it gives the holder's surface to the recorder; stop undoes
 * record and leaves the preview running. A main-looper Runnable counts ticks while mRecording is
 * true and ends the recording itself at the limit.
 */
package galsabex.showdo.media.recorder;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.util.List;

/**
 * 录像预览和录制: 用系统的 android.hardware.Camera 在这个 SurfaceView 上预览, 用 MediaRecorder 录到指定文件.
 * 录制时每 100 毫秒进度 +1 交给 progressbarCallBack (满 300 即 30 秒自动停止并回调 OnRecordFinishListener),
 * 并往调用方的 Handler 发消息: 开始时 1 (还不能确定), 满 10 秒时 0 (可以确定), 每秒一个 2 (计时).
 * 预览尺寸选好后通知所在的录制页面调整预览框 (setSurfaceRel).
 */
public class MovieRecorderView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Called only when the tick limit ends a recording, not when stop is called from outside.
     */
    public interface OnRecordFinishListener {
        void onRecordFinish();
    }

    /**
     * Gets the tick count, 1 to 300, on the main thread once per tick.
     */
    public interface progressbarCallBack {
        void callBack(int progressbar);
    }

    /** 进度单位: 100 毫秒 */
    private static final int TICK_MS = 100;
    /** 最长 30 秒 */
    private static final int MAX_TICKS = 300;
    /** 满 10 秒才能确定 */
    private static final int MIN_TICKS = 100;

    /**
     * Null until initCamera opens a camera, and again after releaseCamera.
     */
    private Camera mCamera;
    private MediaRecorder mMediaRecorder;
    /**
     * Holds a CameraInfo facing value, which openCamera matches against CameraInfo.facing; it is
     * not a camera index.
     */
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Kept when the camera reports no preview sizes, and then used as the recording size.
     */
    private int mPreviewWidth = 640;
    private int mPreviewHeight = 480;
    /**
     * initCamera attaches the holder as the preview display only when this is true.
     */
    private boolean mSurfaceReady = false;
    /**
     * Checked by the tick Runnable; also makes stop do nothing when no recording is running.
     */
    private boolean mRecording = false;

    private progressbarCallBack mCallBack;
    private OnRecordFinishListener mOnRecordFinishListener;
    private Handler mMessageHandler;
    /**
     * Ticks since record started; 10 ticks are one second.
     */
    private int mTicks;
    /**
     * Main looper, so ticks, callbacks and the automatic stop run on the UI thread whatever thread
     * called record.
     */
    private final Handler mTimerHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Ends the chain if recording stopped after this run was queued.
            if (!mRecording) {
                return;
            }
            mTicks++;
            if (mCallBack != null) {
                mCallBack.callBack(mTicks);
            }
            if (mMessageHandler != null) {
                // Message 2 goes out at ticks 10, 20 … 300, which is 30 messages; the one at 300
                // is sent before stop runs.
                if (mTicks % 10 == 0) {
                    mMessageHandler.sendEmptyMessage(2);
                }
                // Sent once, at tick 100, which is 10 seconds.
                if (mTicks == MIN_TICKS) {
                    mMessageHandler.sendEmptyMessage(0);
                }
            }
            if (mTicks >= MAX_TICKS) {
                // The recorder is already stopped and released when the listener runs.
                stop();
                if (mOnRecordFinishListener != null) {
                    mOnRecordFinishListener.onRecordFinish();
                }
            } else {
                // Queued again only below the limit; each delay starts after the previous run, so
                // 300 ticks take at least 30 seconds.
                mTimerHandler.postDelayed(this, TICK_MS);
            }
        }
    };

    public MovieRecorderView(Context context) {
        super(context);
        // The camera opens later, in surfaceCreated.
        getHolder().addCallback(this);
    }

    public MovieRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setCallBack(progressbarCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * 预览的高 (横屏方向的相机尺寸).
     */
    public int getmHeight() {
        return mPreviewHeight;
    }

    /**
     * 预览的宽 (横屏方向的相机尺寸).
     */
    public int getmWidth() {
        return mPreviewWidth;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Set before initCamera so that call attaches this holder.
        mSurfaceReady = true;
        // A failure is only logged; if the open itself failed, mCamera stays null and record tries
        // initCamera again.
        try {
            initCamera(mCameraId);
        } catch (Exception e) {
            Log.i("app_log", "MovieRecorderView 打开摄像头失败: " + e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        // Recording stops before the camera is released because the recorder is still using it.
        stop();
        releaseCamera();
    }

    /**
     * 打开指定的摄像头 (Camera.CameraInfo.CAMERA_FACING_BACK / FRONT) 并开始预览.
     */
    public void initCamera(int cameraId) throws Exception {
        // Releasing first lets this method reopen or switch cameras without leaving the previous
        // Camera open.
        releaseCamera();
        mCameraId = cameraId;
        mCamera = openCamera(cameraId);
        Camera.Parameters parameters = mCamera.getParameters();
        // Example: sizes 1280x720, 640x480 and 320x240 give 640x480. With a null or empty list the
        // old size fields stay and setPreviewSize is skipped.
        Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
        if (size != null) {
            mPreviewWidth = size.width;
            mPreviewHeight = size.height;
            parameters.setPreviewSize(size.width, size.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous video focus is set only if the camera lists it; otherwise the camera's own
        // default mode stays.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        mCamera.setParameters(parameters);
        // Rotates only the on-screen preview for portrait; recorded frames get their rotation from
        // setOrientationHint in record.
        mCamera.setDisplayOrientation(90);
        // Called before surfaceCreated, the preview starts without a display, and surfaceCreated
        // later calls initCamera again and attaches it.
        if (mSurfaceReady) {
            mCamera.setPreviewDisplay(getHolder());
        }
        mCamera.startPreview();
        // Comes after the size fields are set, so the host reads the new values through getmWidth
        // and getmHeight.
        notifyPreviewSize();
    }

    /**
     * Returns the first camera whose facing matches; with no match it falls back to Camera.open()
     * with no arguments.
     */
    private Camera openCamera(int cameraId) {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraId) {
                return Camera.open(i);
            }
        }
        return Camera.open();
    }

    /**
     * 选不超过 640 宽的最大预览尺寸, 没有就用第一个.
     */
    private Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            // Ties on width keep the first size seen. Example: widths 1920, 1280 and 960 are all
            // over 640, so sizes.get(0), which is 1920, is used.
            if (size.width <= 640 && (best == null || size.width > best.width)) {
                best = size;
            }
        }
        return best != null ? best : sizes.get(0);
    }

    /**
     * 预览尺寸确定后让录制页面调整预览框.
     */
    protected void notifyPreviewSize() {
        if (getContext() instanceof MediaRecorderActivity) {
            ((MediaRecorderActivity) getContext()).setSurfaceRel();
        }
    }

    /**
     * 录制前重新打开当前摄像头.
     */
    public void resetCarema() throws Exception {
        // Throws whatever initCamera throws.
        initCamera(mCameraId);
    }

    /**
     * 在前后摄像头之间切换.
     */
    public void changeCamera() {
        int next = mCameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        try {
            // initCamera sets mCameraId before opening, so if the open fails, mCameraId already
            // holds the new facing.
            initCamera(next);
        } catch (Exception e) {
            Log.i("app_log", "MovieRecorderView 切换摄像头失败: " + e);
        }
    }

    /**
     * 开始录到 file. 录满 30 秒自动停止并回调 listener.
     */
    public void record(OnRecordFinishListener listener, Handler handler, File file) {
        mOnRecordFinishListener = listener;
        mMessageHandler = handler;
        if (mMessageHandler != null) {
            // Sent before setup, so it goes out even when the setup below fails.
            mMessageHandler.sendEmptyMessage(1);
        }
        try {
            if (mCamera == null) {
                // Covers a record call after the open in surfaceCreated failed.
                initCamera(mCameraId);
            }
            mMediaRecorder = new MediaRecorder();
            // MediaRecorder can use the camera only while it is unlocked; stop and the catch below
            // lock it again.
            mCamera.unlock();
            mMediaRecorder.setCamera(mCamera);
            mMediaRecorder.setPreviewDisplay(getHolder().getSurface());
            // MediaRecorder needs sources before setOutputFormat, and size, bit rate and encoders
            // after it, so this order must be kept.
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            // Records at the chosen preview size, for example 640x480 from choosePreviewSize.
            mMediaRecorder.setVideoSize(mPreviewWidth, mPreviewHeight);
            // 1024 * 1024 is 1,048,576 bits per second.
            mMediaRecorder.setVideoEncodingBitRate(1024 * 1024);
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // Marks the file to play upright in portrait: 90 degrees for the back camera, 270 for
            // the front one.
            mMediaRecorder.setOrientationHint(mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90);
            mMediaRecorder.setOutputFile(file.getAbsolutePath());
            // prepare or start may throw; the catch then runs with mRecording still false.
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (Exception e) {
            Log.i("app_log", "MovieRecorderView 录制失败: " + e);
            // Frees the partly built recorder and locks the camera again, so preview and a later
            // record still work.
            if (mMediaRecorder != null) {
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
            if (mCamera != null) {
                try {
                    mCamera.lock();
                } catch (Exception ignored) {
                }
            }
            return;
        }
        // Set only after start succeeds, so stop does nothing after a failed record.
        mRecording = true;
        mTicks = 0;
        // First tick after 100 ms, with the count reset for each recording.
        mTimerHandler.postDelayed(mTick, TICK_MS);
    }

    /**
     * 停止录制 (没在录制时什么也不做), 摄像头继续预览.
     */
    public void stop() {
        // Removed even when nothing is recording, so no queued tick can run after stop.
        mTimerHandler.removeCallbacks(mTick);
        if (!mRecording) {
            return;
        }
        mRecording = false;
        if (mMediaRecorder != null) {
            try {
                // MediaRecorder.stop throws if no data has been recorded yet, for example right
                // after start; the error is logged and the recorder is still released.
                mMediaRecorder.stop();
            } catch (Exception e) {
                Log.i("app_log", "MovieRecorderView 停止录制失败: " + e);
            }
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (mCamera != null) {
            try {
                // Takes the camera back from the recorder so the preview and the next record can
                // use it.
                mCamera.lock();
            } catch (Exception e) {
                Log.i("app_log", "MovieRecorderView 锁定摄像头失败: " + e);
            }
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // Preview stops before release; this is the only place mCamera becomes null.
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
