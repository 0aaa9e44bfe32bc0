// Stand-in for com.shuyu.gsyvideoplayer.GSYVideoPlayer (GSYVideoPlayer, not served by any Maven registry).
// A plain view: it shows the cover image, the title and a start button, keeps the play state and
// reports the app's callbacks. It decodes no video and opens no network connection, so a started
// video stays in the preparing state.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import java.io.File;

public class GSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    /** Id of the fullscreen copy inside the activity's content view. */
    protected static final int FULLSCREEN_ID = View.generateViewId();

    protected Context mContext;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected boolean mCache;
    protected File mCachePath;
    protected Object[] mObjects;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected int mSeekOnStart;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedLockFull;
    protected boolean mIsTouchWiget = true;
    protected boolean mLocked;
    protected StandardVideoAllCallBack mStandardVideoAllCallBack;
    protected LockClickListener mLockClickListener;

    protected FrameLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mStartButton;
    protected ImageView mFullscreenButton;
    protected ImageView mLockScreen;
    protected LinearLayout mBottomContainer;

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context, false);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context, fullFlag != null && fullFlag);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, false);
    }

    private void init(Context context, boolean fullFlag) {
        mContext = context;
        mIfCurrentIsFullscreen = fullFlag;
        setBackgroundColor(Color.BLACK);

        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        top.addView(mBackButton);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setSingleLine(true);
        top.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mLockScreen = new ImageView(context);
        mLockScreen.setImageResource(android.R.drawable.ic_lock_lock);
        mLockScreen.setVisibility(GONE);
        addView(mLockScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        mBottomContainer = new LinearLayout(context);
        mBottomContainer.setOrientation(LinearLayout.HORIZONTAL);
        mBottomContainer.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        mBottomContainer.addView(mFullscreenButton);
        addView(mBottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart();
            }
        });
        mThumbImageViewLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentState == CURRENT_STATE_NORMAL) {
                    callBack("thumb");
                    startButtonLogic();
                } else {
                    callBack("blank");
                }
            }
        });
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    backFromWindowFull(getContext());
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });
        mLockScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only toggles the icon and tells the listener, whereas the library also
                // hides the controls and ignores touches while locked.
                mLocked = !mLocked;
                mLockScreen.setImageResource(mLocked ? android.R.drawable.ic_lock_lock
                        : android.R.drawable.ic_lock_idle_lock);
                if (mLockClickListener != null) {
                    mLockClickListener.onClick(v, mLocked);
                }
            }
        });
        updateStartImage();
    }

    /**
     * Sets what to play: the url, whether to cache while playing, the cache folder, and objects
     * whose first entry, when a String, is the title.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Object... objects) {
        mUrl = url;
        // The cache flag and cachePath are only kept to pass on to the fullscreen copy, so nothing
        // is cached; the library caches the video through a local proxy while it plays.
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mObjects = objects;
        if (objects != null && objects.length > 0 && objects[0] instanceof String) {
            mTitleTextView.setText((String) objects[0]);
        }
        if (mCurrentState != CURRENT_STATE_NORMAL && GSYVideoManager.instance().getCurrentPlayer() == this) {
            GSYVideoManager.instance().setCurrentPlayer(null);
        }
        mCurrentState = CURRENT_STATE_NORMAL;
        updateStartImage();
        return true;
    }

    /** Starts the video: this player becomes the one that plays and waits for the video to load. */
    public void startPlayLogic() {
        Log.i("app_log", "GSYVideoPlayer stand-in: prepare " + mUrl);
        GSYVideoManager.instance().setCurrentPlayer(this);
        mCurrentState = CURRENT_STATE_PREPAREING;
        mThumbImageViewLayout.setVisibility(INVISIBLE);
        updateStartImage();
    }

    /** Asked before playing off wifi; this player plays at once. */
    public void showWifiDialog() {
        // The library shows a dialog here and plays only if the user agrees to use mobile data.
        startPlayLogic();
    }

    private void clickStart() {
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
                callBack("startIcon");
                startButtonLogic();
                break;
            case CURRENT_STATE_PLAYING:
            case CURRENT_STATE_PREPAREING:
                onVideoPause();
                callBack(mIfCurrentIsFullscreen ? "stopFullscreen" : "stop");
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                callBack(mIfCurrentIsFullscreen ? "resumeFullscreen" : "resume");
                break;
            default:
                break;
        }
    }

    private void startButtonLogic() {
        boolean local = mUrl != null && (mUrl.startsWith("file") || mUrl.startsWith("/"));
        if (!local && !NetworkUtils.isWifiConnected(mContext)) {
            showWifiDialog();
        } else {
            startPlayLogic();
        }
    }

    /** Pauses this player when it is playing or loading. */
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING) {
            mCurrentState = CURRENT_STATE_PAUSE;
            updateStartImage();
        }
    }

    /** Resumes this player after a pause. */
    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentState = CURRENT_STATE_PREPAREING;
            updateStartImage();
        }
    }

    /** Back to the cover, as before play. */
    public void onVideoReset() {
        mCurrentState = CURRENT_STATE_NORMAL;
        mThumbImageViewLayout.setVisibility(VISIBLE);
        updateStartImage();
    }

    /** Stops every player, so each shows its cover again. */
    public static void releaseAllVideos() {
        GSYVideoPlayer player = GSYVideoManager.instance().getCurrentPlayer();
        GSYVideoManager.instance().setCurrentPlayer(null);
        if (player != null) {
            player.onVideoReset();
        }
    }

    /** Position in ms of the video that plays; nothing is decoded here, so 0. */
    public int getCurrentPositionWhenPlaying() {
        return 0;
    }

    /** The state constant (CURRENT_STATE_*). */
    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * Opens a fullscreen copy of this player over the activity's content. The two flags hide the
     * action bar and the status bar.
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return null;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View old = content.findViewById(FULLSCREEN_ID);
        if (old != null) {
            content.removeView(old);
        }
        if (actionBar && activity.getActionBar() != null) {
            activity.getActionBar().hide();
        }
        if (statusBar) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        GSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, Boolean.TRUE);
        } catch (Exception e) {
            full = new GSYVideoPlayer(activity, Boolean.TRUE);
        }
        full.setId(FULLSCREEN_ID);
        full.mRotateViewAuto = mRotateViewAuto;
        full.mLockLand = mLockLand;
        full.mShowFullAnimation = mShowFullAnimation;
        full.mNeedLockFull = mNeedLockFull;
        full.mPlayTag = mPlayTag;
        full.mPlayPosition = mPlayPosition;
        full.mStandardVideoAllCallBack = mStandardVideoAllCallBack;
        full.mLockClickListener = mLockClickListener;
        full.setUp(mUrl, mCache, mCachePath, mObjects);
        full.mLockScreen.setVisibility(mNeedLockFull ? VISIBLE : GONE);
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mCurrentState != CURRENT_STATE_NORMAL) {
            full.mCurrentState = mCurrentState;
            full.mThumbImageViewLayout.setVisibility(INVISIBLE);
            full.updateStartImage();
            GSYVideoManager.instance().setCurrentPlayerQuietly(full);
        }
        full.callBack("enterFullscreen");
        return full;
    }

    /** Closes the fullscreen copy opened in this activity; false when there was none. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View view = content == null ? null : content.findViewById(FULLSCREEN_ID);
        if (!(view instanceof GSYVideoPlayer)) {
            return false;
        }
        GSYVideoPlayer full = (GSYVideoPlayer) view;
        content.removeView(full);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (activity.getActionBar() != null) {
            activity.getActionBar().show();
        }
        if (GSYVideoManager.instance().getCurrentPlayer() == full) {
            GSYVideoManager.instance().setCurrentPlayerQuietly(null);
        }
        full.callBack("quitFullscreen");
        return true;
    }

    protected static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    protected void updateStartImage() {
        boolean running = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING;
        mStartButton.setImageResource(running ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    protected void callBack(String event) {
        StandardVideoAllCallBack cb = mStandardVideoAllCallBack;
        if (cb == null) {
            return;
        }
        Object[] objects = mObjects == null ? new Object[0] : mObjects;
        switch (event) {
            case "thumb":
                cb.onClickStartThumb(mUrl, objects);
                break;
            case "blank":
                cb.onClickBlank(mUrl, objects);
                break;
            case "startIcon":
                cb.onClickStartIcon(mUrl, objects);
                break;
            case "stop":
                cb.onClickStop(mUrl, objects);
                break;
            case "stopFullscreen":
                cb.onClickStopFullscreen(mUrl, objects);
                break;
            case "resume":
                cb.onClickResume(mUrl, objects);
                break;
            case "resumeFullscreen":
                cb.onClickResumeFullscreen(mUrl, objects);
                break;
            case "enterFullscreen":
                cb.onEnterFullscreen(mUrl, objects);
                break;
            case "quitFullscreen":
                cb.onQuitFullscreen(mUrl, objects);
                break;
            default:
                break;
        }
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack standardVideoAllCallBack) {
        mStandardVideoAllCallBack = standardVideoAllCallBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    /** Shows view as the cover until the video starts. */
    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** True for the fullscreen copy made by startWindowFullscreen. */
    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    /** Where to start, in ms, once the video plays. */
    public void setSeekOnStart(int seekOnStart) {
        // Stored but never read, so playback never seeks; the library seeks to this position once
        // the video starts.
        mSeekOnStart = seekOnStart;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        // This flag and the next two are only stored and copied into the fullscreen copy, so
        // nothing acts on them, unlike the library, which rotates and animates the fullscreen
        // view.
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    /** Whether the fullscreen copy shows a lock button. */
    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        // Never read here; in the library this flag turns on the seek, volume and brightness touch
        // gestures.
        mIsTouchWiget = isTouchWiget;
    }
}
