/*
 * Shows the detail page for one "normal" video. It plays the clip in a GSY player, fills in the
 * author, counts, topics and linked products, and hosts a comment fragment. It also offers like,
 * follow, share, report, edit, delete, QR-code and offline-cache actions. onCreate sets up the
 * player, then prepareContnet picks the video id and either loads the locally cached copy when
 * there is no network or asks the server for the detail through mPresenter. The server reply
 * arrives in successData, keyed by the tag string sent with the request. The parsed data is held
 * in contentResult, which most click handlers and the three Handler fields read, so those actions
 * do nothing or depend on it until a load has finished.
 */
package galsabex.showdo.normal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import rx.Subscriber;

import galsabex.showdo.R;
import galsabex.showdo.cache.datebase.CacheModel;
import galsabex.showdo.cache.download.DownLoadManager;
import galsabex.showdo.cache.download.DownloadService;
import galsabex.showdo.cache.download.FileUtils;
import galsabex.showdo.cache.entity.CacheBean;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.entity.MyCacheBean;
import galsabex.showdo.cache.mvpimp.BaseActivity;
import galsabex.showdo.cache.net.RetrofitClient;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.ShowDoSharedpreferences;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.receiver.NetChangeReceiver;
import galsabex.showdo.common.tool.CreateErWeiMa;
import galsabex.showdo.common.tool.GsonUtils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelper1_9;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParser2_4;
import galsabex.showdo.common.tool.ToastUtils;
import galsabex.showdo.common.ui.OptionAlertDialogFactory;
import galsabex.showdo.common.view.CircularProgressBar.ActionSheetDialog;
import galsabex.showdo.common.view.CircularProgressBar.CustomAlertDialog;
import galsabex.showdo.common.view.CircularProgressBar.WriteAlertDialog;
import galsabex.showdo.common.view.LSScrollView;
import galsabex.showdo.common.view.MyListViewForUpToLoadMore2;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.follow.weight.FlowLayout;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.my.bean.MyPageVideoModelSerializable;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.normal.adapter.DetailPageFlowlayoutAdapter;
import galsabex.showdo.normal.bean.NormalCommentMsg2_5_9;
import galsabex.showdo.normal.bean.NormalMsg;
import galsabex.showdo.normal.fragment.NormalCommentFragment;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.product.Videopack.SampleListener;
import galsabex.showdo.share.ForwardCallbackRequestMsg;
import galsabex.showdo.share.ForwardOtherMsg;
import galsabex.showdo.share.ShareActivity;
import galsabex.showdo.share.ShareMsg;
import galsabex.showdo.share.ShareUtil;
import galsabex.showdo.square.TwoDimensionCodeActivity;
import galsabex.showdo.view.common.HtmlThirdActivity;
import galsabex.showdo.view.main.discovery.bean.ObtainVideoAddressMsg;
import galsabex.showdo.w_qq.QQShareListener;

/**
 * The generic arguments tie this screen to BaseActivity's presenter. Requests started with
 * mPresenter.startRequest come back as a String in successData, or as an EBean in errorData,
 * together with the tag passed when the request was made.
 */
public class NormalDetailNewActivity extends BaseActivity<String, EBean> {
    private static final String TAG = "NormalDetailNewActivity";
    private final int detailType = 2;
    /**
     * is_like and is_collect start from the launching intent's extras. is_like is then flipped by
     * the handler's like and unlike replies. Together they decide whether leaving the page calls
     * setResult(1): the result is skipped only when is_collect is false and is_like is true.
     */
    private boolean is_like;
    private boolean is_collect;
    /**
     * This field is the activity itself, used as the Context for dialogs, intents and helper
     * calls. Instance fields are initialised in textual order, so it is already set when
     * shareListener further down is built from it.
     */
    private NormalDetailNewActivity context = NormalDetailNewActivity.this;
    @InjectView(R.id.like)
    TextView mLikeTv;
    @InjectView(R.id.huancun)
    TextView mHuanCunTv;
    @InjectView(R.id.normal_detail_huancun)
    ImageView mHuancunIv;
    private boolean isMe = false;
    @InjectView(R.id.info_lin)
    LinearLayout info_lin;
    @InjectView(R.id.comment_lin)
    LinearLayout comment_lin;
    @InjectView(R.id.no_comment_view)
    View no_comment_view;
    @InjectView(R.id.relevant_view)
    View relevant_view;
    @InjectView(R.id.id_follow)
    ImageView id_follow;
    @InjectView(R.id.normal_detail_scrollview)
    LSScrollView normal_detail_scrollview;
    @InjectView(R.id.playview_frame)
    FrameLayout playview_frame;
    @InjectView(R.id.product_detail_title_layout1)
    RelativeLayout product_detail_title_layout1;
    /**
     * setResult and ban_flag are filled from result bundles in onActivityResult. prepareContnet
     * reads them to decide whether to keep the id taken from that bundle or to re-read it from the
     * intent.
     */
    private String setResult = "";
    private String ban_flag = "";
    @InjectView(R.id.relevant_product_lin)
    LinearLayout relevant_product_lin;
    @InjectView(R.id.relevant_product_layout)
    LinearLayout relevant_product_layout;

    @InjectView(R.id.normal_detail_rel)
    RelativeLayout normal_detail_rel;
    @InjectView(R.id.mengceng)
    View mengceng;

    /**
     * normal_video_id
     */
    public String normal_video_id;
    /**
     * 得到用户信息的对象
     */
    private NormalMsg contentResult;
    /**
     * Cleared in onActivityResult for request code 10 when the result is 0 or 3; nothing else in
     * this class reads it.
     */
    List<MyPageVideoModelSerializable> productLinkList = new ArrayList<>();

    /**
     * 这里是视频+头像部分
     */
    @InjectView(R.id.detail_player)
    StandardGSYVideoPlayer detailPlayer;
    @InjectView(R.id.normal_detail_avatar)
    RoundImageViewByXfermode normal_detail_avatar;//用户头像
    @InjectView(R.id.normal_detail_nickname)
    TextView normal_detail_nickname;//用户昵称
    @InjectView(R.id.normal_detail_user_fans)
    TextView normal_detail_user_fans;//粉丝数
    @InjectView(R.id.normal_detail_user_attention)
    TextView normal_detail_user_attention;
    @InjectView(R.id.normal_detail_title)
    TextView normal_detail_title;//标题
    @InjectView(R.id.normal_detail_description)
    TextView normal_detail_description;//内容描述
    @InjectView(R.id.normal_detail_play_count)
    TextView normal_detail_play_count;//播放数
    @InjectView(R.id.topic_flowLayout)
    FlowLayout topic_flowLayout;//话题，标签部分
    private DetailPageFlowlayoutAdapter mFlowlayoutAdapter;
    @InjectView(R.id.share_xiangguang)
    LinearLayout share_xiangguang;//分享到想逛
    @InjectView(R.id.normal_detail_like_iv)
    ImageView normal_detail_like_iv;//收藏按钮
    @InjectView(R.id.main_page_my_gender)
    ImageView main_page_my_gender;
    @InjectView(R.id.normal_detail_my_image_authentication)
    ImageView normal_detail_my_image_authentication;
    @InjectView(R.id.main_page_my_avatar_border)
    ImageView main_page_my_avatar_border;                     //头像边框
    /**
     * isPlay becomes true once the player reports onPrepared. isPause is true between onPause and
     * onResume. onConfigurationChanged only reacts to rotation while isPlay is true and isPause is
     * false.
     */
    private boolean isPlay;
    private boolean isPause;
    private OrientationUtils orientationUtils;

    /**
     * Registered for connectivity broadcasts in onCreate and unregistered in onDestroy, so the two
     * calls must stay paired.
     */
    private NetChangeReceiver receiver;//网络监听
    /**
     * 评论的
     */
    private NormalCommentFragment normalCommentFragment;
    private FragmentManager fragmentManager;
    /**
     * These fields hold the most recently parsed helper reply. The handler overwrites them on each
     * message, and prepareContnet resets report_result to a fresh ReturnMsgModel on every load.
     */
    private ReturnMsgModel commonReturn, report_result;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView=new TextView(this);
        textView.getText();
        // The layout must be set and ButterKnife.inject must run before initPlayer and
        // prepareContnet, because both use injected views such as detailPlayer and mHuancunIv;
        // called earlier, those fields would still be null.
        setContentView(R.layout.activity_normal_detail_new);
        ButterKnife.inject(this);
        initPlayer();
        // mShareTv is a static field, so each new instance of this activity overwrites it with its
        // own share-count view.
        mShareTv = (TextView) findViewById(R.id.share);
        prepareContnet();
        // The receiver is created only once per instance, and its registration is undone in
        // onDestroy.
        if (receiver == null) {
            receiver = new NetChangeReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);   //监听网络
        IntentFilter share_intent = new IntentFilter();
        share_intent.addAction(
                "galsabex.showdo.share");   //广播分享到
        // initShare creates the WeChat, QQ and Weibo API objects. ShareOnclickListener passes them
        // to ShareUtil when a floating share icon is tapped.
        initShare();

        // 全屏播放时显示的悬浮分享栏
        lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, Utils.dip2px(context, 100.0F),
                WindowManager.LayoutParams.TYPE_TOAST,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // This assignment replaces the flags given to the constructor, so from here on the bar's
        // window carries only FLAG_NOT_TOUCH_MODAL.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        lp.verticalMargin = 70.0F;
        // The window manager and inflater come from the application object rather than the
        // activity, so the bar is added through the application's window manager.
        mWindowManager = (WindowManager) ShowDoApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        // The bar is inflated and wired only if share_view is still null. Each icon gets a
        // ShareOnclickListener with a type from 0 to 4, which the listener maps to a share channel
        // code.
        if (share_view == null) {
            share_view = ((LayoutInflater) ShowDoApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.detail_share, null);
            weixin_share_detail = (ImageView) share_view.findViewById(R.id.weixin_share_detail);
            weibo_share_detail = (ImageView) share_view.findViewById(R.id.weibo_share_detail);
            kongjian_share_detail = (ImageView) share_view.findViewById(R.id.kongjian_share_detail);
            pengyouquan_share_detail = (ImageView) share_view.findViewById(R.id.pengyouquan_share_detail);
            qq_share_detail = (ImageView) share_view.findViewById(R.id.qq_share_detail);
            weixin_share_detail.setOnClickListener(new ShareOnclickListener(1));
            weibo_share_detail.setOnClickListener(new ShareOnclickListener(0));
            kongjian_share_detail.setOnClickListener(new ShareOnclickListener(4));
            pengyouquan_share_detail.setOnClickListener(new ShareOnclickListener(2));
            qq_share_detail.setOnClickListener(new ShareOnclickListener(3));
        }
        // Runs last so that prepareContnet has already set normal_video_id, which scanIncr sends
        // as item_id.
        scanIncr();
    }

    /**
     * Posts a signed increment request for this item with the tag ITEM_INCR. successData has no
     * case for that tag, so the reply only reaches BaseActivity's successData.
     */
    private void scanIncr() {
        Map<String, Object> map = getParamMap();
        map.put("version", "2.8.0");
        map.put("request_url", "incr/item_incr");
        map.put("item_id", normal_video_id);
        map.put("type", 2);
        map = Utils.getSignFromMap(map);
        mPresenter.startRequest(map, ERetrofitType.POST, "ITEM_INCR");
    }


    /**
     * Hides the player's built-in title and back button. The title text is still set, but it stays
     * invisible while the view is GONE.
     */
    private void resolveNormalVideoUI() {
        //增加title
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getTitleTextView().setText("测试视频");
        detailPlayer.getBackButton().setVisibility(View.GONE);
    }

    /**
     * Rotation support is turned off here and enabled in onPrepared. This means turning the phone
     * cannot force fullscreen before a video is actually playing.
     */
    private void initPlayer() {
        resolveNormalVideoUI();
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        detailPlayer.setIsTouchWiget(true);
        //关闭自动旋转
        detailPlayer.setRotateViewAuto(false);
        detailPlayer.setLockLand(false);
        detailPlayer.setShowFullAnimation(false);
        detailPlayer.setNeedLockFull(true);
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                detailPlayer.startWindowFullscreen(NormalDetailNewActivity.this, true, true);
            }
        });

        // SampleListener receives the player's lifecycle callbacks. Only the overrides below that
        // do more than call super add behaviour: play counting, address refresh, and attaching or
        // removing the floating share bar.
        detailPlayer.setStandardVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                //开始播放了才能旋转和全屏
                orientationUtils.setEnable(true);
                isPlay = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
                // Each tap on the start icon reports one play of this video to the server through
                // the helper.
                ShowHttpHelperNew.getInstance().normal_video_play_incr(normal_video_id);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                // A start error is treated as an expired address. obtain_video_address fetches
                // fresh URLs, and the OBTAIN_VIDEO_ADDRESS branch of successData sets the stream
                // URL on the player and starts it again.
                obtain_video_address();
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                super.onClickResume(url, objects);
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
                super.onClickStopFullscreen(url, objects);
                // The floating share bar is attached only when the stop arrives while the player
                // is in fullscreen. Outside fullscreen the stop is passed to super only.
                if (detailPlayer.isIfCurrentIsFullscreen()) {
                    mWindowManager.addView(share_view, lp);
                }
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
                super.onClickResumeFullscreen(url, objects);
                if (detailPlayer.isIfCurrentIsFullscreen()) {
                    // WindowManager.removeView throws when the view is not currently attached, for
                    // example when resuming without an earlier stop. The exception is caught and
                    // printed so the callback cannot crash the page.
                    try {
                        mWindowManager.removeView(share_view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                // Leaving fullscreen removes the share bar, if it is attached, and returns the
                // rotation helper to portrait. Both steps happen only if orientationUtils exists.
                if (orientationUtils != null) {
                    try {
                        mWindowManager.removeView(share_view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    orientationUtils.backToProtVideo();
                }
            }
        });

        detailPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // While the player's lock is on, the rotation helper is disabled, so turning the
                // device does not change fullscreen state until the lock is released.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!detailPlayer.isIfCurrentIsFullscreen()) {
                    detailPlayer.startWindowFullscreen(this, true, true);
                }
            } else {
                if (detailPlayer.isIfCurrentIsFullscreen()) {
                    StandardGSYVideoPlayer.backFromWindowFull(this);
                }
                if (orientationUtils != null) {
                    orientationUtils.setEnable(true);
                }
            }
        }
    }


    /**
     * Hides both the like count and the like button. fillContent calls this when the logged-in
     * user is the video's author.
     */
    private void hideLike() {
        mLikeTv.setVisibility(View.GONE);
        normal_detail_like_iv.setVisibility(View.GONE);
    }

    /**
     * Asks the server for the offline-cache description of this video and queues downloads for it.
     * The request carries the network type, SIM operator, the current time in milliseconds, the
     * video id, and fixed type and version values. The reply is parsed into a CacheBean, and each
     * list entry becomes one video download task plus one picture task, all keyed by the entry's
     * product id.
     */
    private void huancun() {
        Map<String, Object> parameMap = new HashMap<String, Object>();
        parameMap.put("network_status", ShowDoTools.getNetWorkType());
        parameMap.put("operators", ShowDoTools.getSimOperatorName());
        parameMap.put("request_time", System.currentTimeMillis());
        parameMap.put("request_url", "index/get_home_cache_list");
        parameMap.put("version", "2.6.4");
        parameMap.put("phone_type", "1");
        parameMap.put("id", normal_video_id);
        parameMap.put("type", "2");
        new RetrofitClient.Builder().subUrl("Interfaces/index")
                .parames(parameMap).subscriber(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged. The cache icon keeps its clickable state, so the user
                // can tap it again.
                Log.i("ljfldskjfljkfd", e.getMessage() + "错误");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // responseBody.string() reads the whole body. An IOException from reading is
                    // caught below and printed, and no task is queued in that case.
                    String responseBodyStr = responseBody.string();
                    CacheBean normalCacheBean = GsonUtils.changeGsonToBean(responseBodyStr,CacheBean.class);
                    DownLoadManager downloadManager = DownloadService.getDownloadManager(ShowDoApplication.getInstance());
                    for (CacheBean.ListBean cacheBean : normalCacheBean.getList()) {
                        downloadManager.addTask(cacheBean.getProduct_id(), cacheBean.getNormal_video_https(), cacheBean, "NormalCacheBean", "hand");
                        // The icon is disabled and switched to the cached image as soon as the
                        // first task is queued, so a second tap cannot queue the same download
                        // again.
                        mHuancunIv.setClickable(false);
                        mHuancunIv.setImageResource(R.drawable.xiangqing_yihuancun);
                        // A HashSet collapses duplicates, so an avatar URL equal to the cover URL
                        // is queued once. processUrlList then drops pictures this cache id has
                        // already stored.
                        Set<String> picSet = new HashSet<String>();
                        picSet.add(cacheBean.getUser().getAvatar());
                        picSet.add(cacheBean.getNormal_video_head_image());
                        downloadManager.addPicTask(
                                cacheBean.getProduct_id(), processUrlList(cacheBean.getProduct_id(), picSet));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).creat().post();
    }


    /**
     * Keeps only the pictures not yet cached under cacheId. If SharedPreferences holds a string
     * set for cacheId, each non-empty URL is kept unless cacheId plus FileUtils.getSingleUrl(url)
     * is already in that set; empty or null URLs are dropped. For example, with cacheId "77", urls
     * {a, b} and a stored set holding "77" + getSingleUrl(a), the result is {b}. With no stored
     * set, the input set is returned unchanged, empty entries included. The method is synchronized
     * on the activity.
     */
    private synchronized Set<String> processUrlList(String cacheId, Set<String> urls) {
        Set<String> imageCacheSet = (new ShowDoSharedpreferences()).getStringSet(cacheId);
        if (imageCacheSet != null) {
            Set<String> picList = new HashSet<String>();
            for (String url : urls) {
                if (!TextUtils.isEmpty(url)) {
                    String imageUrl = cacheId + FileUtils.getSingleUrl(url);
                    if (!imageCacheSet.contains(imageUrl)) {
                        picList.add(url);
                    }
                }
            }
            urls = picList;
        }
        return urls;
    }

    private void prepareContnet() {
        // The id is re-read from the intent unless both setResult and ban_flag equal their own
        // literal names. On first load both are "", so the intent extra is used. Only when both
        // literals are present does the id already placed in normal_video_id by onActivityResult
        // survive.
        if (!("setResult".equals(setResult)) || !("ban_flag").equals(ban_flag)) {
            normal_video_id = getIntent().getStringExtra("normal_video_id");
        }
        // 检查是否已经缓存及缓存内容
        MyCacheBean cacheBean = CacheModel.getInstance().getCacheBeanById(normal_video_id);
        if(cacheBean!=null){
            mHuancunIv.setImageResource(R.drawable.xiangqing_yihuancun);
            mHuancunIv.setClickable(false);
            mHuanCunTv.setText("已缓存");
        }else{
            mHuancunIv.setImageResource(R.drawable.xiangqing_huancun);
            mHuancunIv.setClickable(true);
            mHuancunIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.show("开始缓存");
                    huancun();
                }
            });
        }

        report_result = new ReturnMsgModel();
        is_collect = getIntent().getBooleanExtra("is_collect", false);
        is_like= getIntent().getBooleanExtra("is_like",false);
        // With no connection, the page is filled from the local cache record. Otherwise
        // normal_detail requests fresh data, and the page is filled in successData.
        if (!ShowDoTools.isConnectionNetWork(this)) {
            loadCacheContent();
        }else {
            normal_detail();
        }
        normal_detail_scrollview.setOnScrollListener(new LSScrollView.LSOnScrollListener() {
            @Override
            public void onScrollChanged(Context context, int x, int y, int oldx, int oldy) {
                // The header gets its background once the scroll passes the video frame's measured
                // height. For example, with a 600 px frame, y = 601 sets the shape background and
                // y = 600 clears it.
                if (y > playview_frame.getMeasuredHeight()) {
                    product_detail_title_layout1.setBackgroundResource(R.drawable.shape_head_common1);
                } else {
                    product_detail_title_layout1.setBackground(null);
                }
            }

            @Override
            public void onScroll() {
            }

        });
    }

    /**
     * Creates a new comment fragment for the current video id. Because the instance is brand new,
     * isAdded() is false at this point, so the add branch runs and inserts it into comment_content
     * with the tag "normalCommentFragment" and the enter/exit animations.
     */
    private void prepareFragment() {
        normalCommentFragment = new NormalCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("video_id", normal_video_id);
        normalCommentFragment.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter, R.anim.exit);
        if (!normalCommentFragment.isAdded()) {
            normalCommentFragment.setArguments(bundle);
            transaction.add(R.id.comment_content, normalCommentFragment, "normalCommentFragment").commit();
        } else {
            transaction.show(normalCommentFragment).commit();
        }
    }

    /**
     * Opens the login screen with request code 0. onActivityResult has no branch for 0, so coming
     * back from login changes nothing here.
     */
    public void loginInfo() {
        Intent intent = new Intent(this, MyLoginRegActivity.class);
        startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @OnClick(R.id.comment_lin)
    void to_add_comment() {
        if (Constants.loginMsg != null) {
            if (contentResult == null) {
                return;
            }
            Intent intent = new Intent(context, NormalCommentAddActivity.class);
            intent.putExtra("normal_video_id", normal_video_id);
            intent.putExtra("user_name", Constants.loginMsg.getNick_name());
            intent.putExtra("user_id", contentResult.getUser().getUser_id());
            intent.putExtra("user_head_img", Constants.loginMsg.getAvatar());
            startActivityForResult(intent, 30);
        } else {
            loginInfo();
        }
    }

    @OnClick(R.id.product_detail_back1)
    void clickBack1() {
        if (is_collect != true && is_like == true) {
            finish();
        } else {
            setResult(1);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The empty branch means setResult is skipped only when the item is not collected and is
        // liked. Otherwise the caller gets result 1 before the page closes.
        if (is_collect != true && is_like == true) {

        } else {
            setResult(1);
        }
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }

        // backFromWindowFull returns true when it has just left fullscreen. In that case the back
        // press is used up and the activity stays open; only a second press reaches super.
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        Log.i("NormalDetailNewActivity", "onDestory");
        super.onDestroy();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        // Paired with registerReceiver in onCreate. This assumes onCreate ran to the registration
        // before the activity is destroyed.
        unregisterReceiver(receiver);
        System.gc();

    }

    @Override
    protected void onPause() {
        // Stops the analytics page timer, releases the application's wake lock taken in onResume,
        // and removes the floating bar, ignoring the throw when it is not attached. It then stops
        // every GSY player and marks the page paused, so rotation no longer drives fullscreen.
        Log.i("NormalDetailNewActivity", "onPause");
        super.onPause();
        MobclickAgent.onPageEnd("normal_detail_page");
        MobclickAgent.onPause(this);
        ShowDoApplication.getInstance().getWakeLoc().release();
        try {
            mWindowManager.removeView(share_view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        GSYVideoPlayer.releaseAllVideos();
        isPause = true;
    }

    /**
     * Click timestamps in milliseconds used as debounce gates. lastClick guards the share button
     * and lastClick1 the follow button, each against Constants.button_jiange.
     */
    long lastClick;
    long lastClick1;

    @OnClick(R.id.share_xiangguang)
    void clickShare() {
        if (contentResult == null) {
            return;
        }
        if (System.currentTimeMillis() - lastClick > Constants.button_jiange) {

            Constants.forwardOtherMsg = new ForwardOtherMsg();
            Constants.forwardOtherMsg.setType(ForwardOtherMsg.FORWARD_NORMAL);
            Constants.forwardOtherMsg.setId(normal_video_id);
            Constants.forwardCallbackRequestMsg = new ForwardCallbackRequestMsg();
            Constants.forwardCallbackRequestMsg.setItem_id(normal_video_id);
            Constants.forwardCallbackRequestMsg.setItem_type("2");

            ShareMsg shareMsg = new ShareMsg();
            shareMsg.setShare_detail(contentResult.getDescription());
            shareMsg.setShare_img(contentResult.getNormal_video_head_image_32());
            shareMsg.setShare_title(contentResult.getNormal_video_title());
            Intent intent = new Intent(context, ShareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("shareMsg", shareMsg);
            intent.putExtras(bundle);
            startActivity(intent);
            Constants.ITEM_ID = normal_video_id;
            lastClick = System.currentTimeMillis();
        }
    }

    @OnClick(R.id.normal_detail_like_iv)
    void normalLike() {
        if (Constants.loginMsg != null) {
            if (contentResult == null) {
                return;
            }
            if (contentResult.getIs_faved() == 1) {
                ShowHttpHelperNew.getInstance().del_favorite(context, handler, Constants.loginMsg.getAuth_token(), normal_video_id, 2);
            } else {
                ShowHttpHelperNew.getInstance().add_favorite(context, handler, Constants.loginMsg.getAuth_token(), normal_video_id, 2);
            }
        } else {
            Intent intent = new Intent(context, MyLoginRegActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.normal_detail_more)
    void normal_detail_more() {
        if (Constants.loginMsg == null) {    //如果没有登录啊
            loginInfo();
        } else if (contentResult == null) {
            return;
        } else if (Constants.loginMsg != null && Constants.loginMsg.getUser_id().equals(contentResult.getUser().getUser_id())) {  //自己已登录了啊

            if (contentResult.getIs_locking() == 1) {
                new ActionSheetDialog(context).builder().setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("查看二维码",
                                ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        checkTwoDemensionCode();
                                    }
                                }).show();
            } else if (contentResult.getStatus().equals("1")) {
                new ActionSheetDialog(context).builder().setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("编辑",
                                ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        editTitle();
                                    }
                                })
                        .addSheetItem("删除",
                                ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        deleteNormal();
                                    }
                                })
                        .addSheetItem("查看二维码",
                                ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        checkTwoDemensionCode();
                                    }
                                }).show();
            }
        } else {  //别人的
            new ActionSheetDialog(context).builder().setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem("查看二维码",
                            ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    checkTwoDemensionCode();
                                }
                            })
                    .addSheetItem("举报",
                            ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // The report reasons map to type codes 1 to 6 in menu order.
                                    // The free-text option sends type 7 with the text typed into a
                                    // WriteAlertDialog.
                                    new ActionSheetDialog(context).builder().setCancelable(false)
                                            .setCanceledOnTouchOutside(false)
                                            .addSheetItem("广告",
                                                    ActionSheetDialog.SheetItemColor.Blue,
                                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                                        @Override
                                                        public void onClick(int which) {
                                                            reportNormal(1, "");
                                                        }
                                                    })
                                            .addSheetItem("恶意灌水",
                                                    ActionSheetDialog.SheetItemColor.Blue,
                                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                                        @Override
                                                        public void onClick(int which) {
                                                            reportNormal(2, "");
                                                        }
                                                    })
                                            .addSheetItem("人身攻击",
                                                    ActionSheetDialog.SheetItemColor.Blue,
                                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                                        @Override
                                                        public void onClick(int which) {
                                                            reportNormal(3, "");
                                                        }
                                                    })
                                            .addSheetItem("欺诈",
                                                    ActionSheetDialog.SheetItemColor.Blue,
                                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                                        @Override
                                                        public void onClick(int which) {
                                                            reportNormal(4, "");
                                                        }
                                                    })
                                            .addSheetItem("色情",
                                                    ActionSheetDialog.SheetItemColor.Blue,
                                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                                        @Override
                                                        public void onClick(int which) {
                                                            reportNormal(5, "");
                                                        }
                                                    })
                                            .addSheetItem("违法犯罪",
                                                    ActionSheetDialog.SheetItemColor.Blue,
                                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                                        @Override
                                                        public void onClick(int which) {
                                                            reportNormal(6, "");
                                                        }
                                                    })
                                            .addSheetItem("其它",
                                                    ActionSheetDialog.SheetItemColor.Blue,
                                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                                        @Override
                                                        public void onClick(int which) {

                                                            final WriteAlertDialog writeAlertDialog = new WriteAlertDialog(context);
                                                            writeAlertDialog.builder()
                                                                    .setTitle(getString(R.string.other_text))
                                                                    .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View view) {
                                                                            // returnContent() supplies the typed text. It is
                                                                            // sent as the report description together with type
                                                                            // 7.
                                                                            reportNormal(7, writeAlertDialog.returnContent());
                                                                        }
                                                                    }).setNegativeButton(getString(R.string.cancle), new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {

                                                                }
                                                            }).show();
                                                        }
                                                    })
                                            .show();
                                }
                            }).show();
        }
    }

    public void reportNormal(int type, String description) {
        // normal_video_id is sent both as a string and through Integer.parseInt, so it must be
        // numeric, or a NumberFormatException is thrown. Constants.loginMsg must be non-null; the
        // menu that leads here is only built for logged-in users.
        ShowHttpHelper1_9.getInstance().report_add(context, handler, Constants.loginMsg.getAuth_token(), normal_video_id, type, Integer.parseInt(normal_video_id), 2, description);
    }

    private void editTitle() {
        // Opens the publish screen in edit mode (edit_flag 1) for this video, using request code
        // 30.
        Intent intent = new Intent(context, NormalPublishActivity.class);
        intent.putExtra("edit_flag", 1);
        intent.putExtra("normal_video_id", normal_video_id);
        Utils.startMyIntentForResult(context, intent, 30);
    }

    public void checkTwoDemensionCode() {
        // Encodes the video's mobile page address into a 400 by 400 QR bitmap. The bitmap is
        // PNG-compressed at quality 100 into a byte array and passed as the "bitmap" extra, so the
        // next screen receives bytes rather than a Bitmap object.
        String content_url = "https://m.vidshop.example/normal.html?nid=" + normal_video_id;
        Bitmap bmp = CreateErWeiMa.createQRImage(content_url, 400, 400);
        Intent intent = new Intent(context, TwoDimensionCodeActivity.class);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bitmapByte = baos.toByteArray();
        intent.putExtra("bitmap", bitmapByte);
        startActivity(intent);
    }

    private void deleteNormal() {
        // Asks for confirmation before deleting. Only the confirm button sends the delete request,
        // whose reply is parsed in the handler; cancel just closes the dialog.
        new CustomAlertDialog(context).builder().setTitle(getString(R.string.wenxintishi))
                .setMsg("是否确认删除日常?")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShowHttpHelperNew.getInstance().delete_normal_video(context, handler, Constants.loginMsg.getAuth_token(), normal_video_id);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override

            public void onClick(View view) {
            }
        }).show();
    }

    public void setListView(MyListViewForUpToLoadMore2 lv) {
        // Hands a load-more list view to the custom scroll view through LSScrollView.setListView.
        normal_detail_scrollview.setListView(lv);
    }


    // 加载本地缓存的内容
    private void loadCacheContent(){

        MyCacheBean<CacheBean.ListBean> cacheBean = CacheModel.getInstance().getCacheBeanById(normal_video_id);
        if (cacheBean == null) {
            Log.i("kjgkdsgjrgdg","未缓存此详情页");
        }else{
            CacheBean.ListBean normalCacheBeanItem= cacheBean.getCacheObject();
            setNormalDetailMsg(normalCacheBeanItem);
            contentResult.setNormal_video("file://"+cacheBean.getInfo().getTargetPath());
            detailPlayer.setUp(
                    contentResult.getNormal_video(), false, null,new Object[]{contentResult.getNormal_video_title()});
            fans_count = contentResult.getFans_count();
            fillContent();
            prepareFragment();
            normal_detail_scrollview.smoothScrollTo(0, 0);
            if (new ShowDoSharedpreferences().getBooleanValue("play_video_tag", false)) {
            }
        }
    }


    @OnClick(R.id.normal_detail_avatar)
    void clickUserAvatar() {

        Intent intent = new Intent(context, MyMainPageActivity.class);
        String user_id = contentResult.getUser().getUser_id();
        if (Constants.loginMsg != null) {
            if (Constants.loginMsg.getUser_id().equals(user_id)) {//启动自己的首页
                intent.putExtra("flag", 0);
                startActivity(intent);
            } else {
                intent.putExtra("flag", 1);
                intent.putExtra("user_id", user_id);
                startActivity(intent);
            }
        } else {
            intent.putExtra("flag", 1);
            intent.putExtra("user_id", user_id);
            startActivity(intent);
        }

    }

    @OnClick(R.id.normal_detail_nickname)
    void clickUserNickname() {
        clickUserAvatar();
    }

    @OnClick(R.id.id_follow)
    void id_follow() {
        String user_id = contentResult.getUser().getUser_id();
        if (Constants.loginMsg != null) {
            if (System.currentTimeMillis() - lastClick1 > Constants.button_jiange) {
                if (contentResult.getSeller_is_faved() == 1) {
                    ShowHttpHelper.getInstance().delFellowSeller(context, attentionHandler, Constants.loginMsg.getAuth_token(), user_id);
                } else {
                    ShowHttpHelper.getInstance().fellowSeller(context, attentionHandler, Constants.loginMsg.getAuth_token(), user_id);
                }
                lastClick1 = System.currentTimeMillis();
            }
        } else {
            Intent intent = new Intent(context, MyLoginRegActivity.class);
            startActivity(intent);
        }
    }

    private void fillContent() {
        // A null comment count or the string "0" shows the "no comments" placeholder. Any other
        // value hides it.
        if (contentResult.getComment_count()==null||contentResult.getComment_count().equals("0")) {
            no_comment_view.setVisibility(View.VISIBLE);
        } else {
            no_comment_view.setVisibility(View.GONE);
        }
        normal_detail_user_fans.setText("粉丝" + contentResult.getFans_count());
        normal_detail_user_attention.setText("关注" + contentResult.getAttention_count());
        // The follow button is shown unless the logged-in user is the author. Its image reflects
        // seller_is_faved, where 1 means already followed.
        if (Constants.loginMsg == null || (Constants.loginMsg != null && !Constants.loginMsg.getUser_id().equals(contentResult.getUser().getUser_id()))) {
            id_follow.setVisibility(View.VISIBLE);
            if (contentResult.getSeller_is_faved() == 1) {
                id_follow.setImageDrawable(context.getResources().getDrawable(R.drawable.tuijian_quxiaoguanzhu2x));
            } else {
                id_follow.setImageDrawable(context.getResources().getDrawable(R.drawable.tuijian_jiaguanzhu2x));
            }
        } else {
            id_follow.setVisibility(View.GONE);
        }

        NormalMsg.UserBean.CertificationBean certificationBean = contentResult.getUser().getCertification();
        ImageLoader.getInstance().displayImage(contentResult.getUser().getAvatar(), normal_detail_avatar);

        // A new ImageView holds the cover image, scaled with CENTER_CROP, and is installed as the
        // player's thumbnail shown before playback.
        ImageView thumbImageView = new ImageView(this);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().displayImage(contentResult.getNormal_video_head_image(), thumbImageView);
        detailPlayer.setThumbImageView(thumbImageView);

        // The checks run in order, so the first flag equal to "1" wins. For example, a user with
        // both if_vip and if_official_vip set to "1" gets the vip border and badge. When none
        // match, only the border is hidden, and the badge keeps whatever image the layout gave it.
        if (certificationBean.getIf_vip() != null && certificationBean.getIf_vip().equals("1")) { //0：普通会员；1：包身会员
            main_page_my_avatar_border.setImageResource(R.drawable.xiangqingyegenren2x);
            normal_detail_my_image_authentication.setImageResource(R.drawable.geren3x);
        } else if (certificationBean.getIf_official_vip() != null && certificationBean.getIf_official_vip().equals("1")) { //0：否；1：是
            main_page_my_avatar_border.setImageResource(R.drawable.xiangqingyeguanfang2x);
            normal_detail_my_image_authentication.setImageResource(R.drawable.guanfang2x);
        } else if (certificationBean.getIf_celebrity_vip() != null && certificationBean.getIf_celebrity_vip().equals("1")) { //0：否；1：是
            main_page_my_avatar_border.setImageResource(R.drawable.xiangqingyedaren2x);
            normal_detail_my_image_authentication.setImageResource(R.drawable.daren2x);
        } else {
            main_page_my_avatar_border.setVisibility(View.GONE);
        }

        // An empty or null nick name leaves the text view as it was. A name longer than 15
        // characters is passed to Utils.jiequStr with a limit of 15 before display.
        if (!"".equals(contentResult.getUser().getNick_name()) && contentResult.getUser().getNick_name() != null) {
            String nick_name = contentResult.getUser().getNick_name();
            if (nick_name.length() > 15) {
                nick_name = Utils.jiequStr(nick_name, 15);
            }
            normal_detail_nickname.setText(nick_name);
        }

        // Only the exact value "男" selects the first gender icon. Every other value, including
        // null, gets the second one.
        if ("男".equals(contentResult.getUser().getGender())) {
            main_page_my_gender.setImageResource(R.drawable.xiangqingye_nan2x);
        } else {
            main_page_my_gender.setImageResource(R.drawable.xiangqingye_nv2x);
        }

        if (contentResult.getUser().getShop_agreement() != null) {
            for (int i = 0; i < contentResult.getUser().getShop_agreement().size(); i++) {
                if ("1".equals(contentResult.getUser().getShop_agreement().get(i))) {
                }
            }
        }

        String title = contentResult.getNormal_video_title();
        normal_detail_title.setText(title);

        // The raw description is kept in des and shown trimmed. An empty or null description hides
        // the view.
        if (contentResult.getDescription() != null && !contentResult.getDescription().equals("")) {
            des = contentResult.getDescription();
            normal_detail_description.setText(des.trim());
        } else {
            normal_detail_description.setVisibility(View.GONE);
        }


        // Counts above 10000 are shown in units of ten thousand through the video_play_count_3
        // format. For example, 25300 becomes 2.53. Exactly 10000 still goes to the else branch and
        // is shown as the play_count label followed by 10000.
        if (contentResult.getVideo_play_count() > 10000) {
            double play_count = contentResult.getVideo_play_count() / 10000.0;
            normal_detail_play_count.setText(String.format(getResources().getString(R.string.video_play_count_3), play_count));
        } else {
            normal_detail_play_count.setText(getString(R.string.play_count) + " " + contentResult.getVideo_play_count());
        }


        // Topics are shown through a DetailPageFlowlayoutAdapter. A null or empty list hides the
        // flow layout.
        if (contentResult.getNormal_topics() != null && contentResult.getNormal_topics().size() != 0) {
            mFlowlayoutAdapter = new DetailPageFlowlayoutAdapter(contentResult.getNormal_topics(), context);
            topic_flowLayout.setMyAdapter(mFlowlayoutAdapter);
        } else {
            topic_flowLayout.setVisibility(View.GONE);
        }
        // isMe is recomputed on every fill. For the author, the like controls are hidden; for
        // everyone else, the like icon reflects is_faved, where 1 means liked.
        if (Constants.loginMsg != null && contentResult.getUser().getUser_id().equals(Constants.loginMsg.getUser_id())) {
            isMe = true;
        } else {
            isMe = false;
        }
        if (isMe) {
            hideLike();
        } else if (contentResult.getIs_faved() == 1) {
            normal_detail_like_iv.setImageResource(R.drawable.like);
        } else {
            normal_detail_like_iv.setImageResource(R.drawable.xiangqingye_shouchang);
        }

        List<NormalMsg.ForwardUserListBean> forwardUserListBeanList = contentResult.getForward_user_list();
        // Share and like counts are written as plain numbers. The like count text is later parsed
        // back as an integer by the handler, so it must stay numeric.
        mShareTv.setText(String.valueOf(contentResult.getForward_count()));
        mLikeTv.setText(String.valueOf(contentResult.getFaved_count()));
        if (contentResult!=null&&forwardUserListBeanList != null) {
            Log.e("=========日常的转发个数列表", "==" + forwardUserListBeanList.size() + "条");
        }
        // One avatar view is inflated per forwarding user. The first item's left margin is set to
        // 0, and each view opens that user's home page with the same flag 0 or 1 rule as
        // clickUserAvatar.
        if (contentResult!=null&&forwardUserListBeanList != null && forwardUserListBeanList.size() > 0) {
            final int max = forwardUserListBeanList.size();
            for (int i = 0; i < max; i++) {
                View v = LayoutInflater.from(this).inflate(R.layout.item_product_detail_avatar, null);
                if (i == 0) {
                    RelativeLayout forward_avatar_rel = (RelativeLayout) v.findViewById(R.id.forward_avatar_rel);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) forward_avatar_rel.getLayoutParams();
                    layoutParams.leftMargin = 0;
                }
                RoundImageViewByXfermode avatar_v = (RoundImageViewByXfermode) v.findViewById(R.id.forward_avatar);
                ImageLoader.getInstance().displayImage(forwardUserListBeanList.get(i).getAvatar(), avatar_v);
                final NormalMsg.ForwardUserListBean user = forwardUserListBeanList.get(i);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, MyMainPageActivity.class);
                        if (Constants.loginMsg != null) {
                            if (Constants.loginMsg.getUser_id().equals(user.getUser_id())) {//启动自己的首页
                                intent.putExtra("flag", 0);
                                context.startActivity(intent);
                            } else {
                                intent.putExtra("flag", 1);
                                intent.putExtra("user_id", user.getUser_id());
                                context.startActivity(intent);
                            }
                        } else {
                            intent.putExtra("flag", 1);
                            intent.putExtra("user_id", user.getUser_id());
                            context.startActivity(intent);
                        }
                    }
                });
            }
        }

        // Linked products show the product section and divider and build one row per product in
        // analyticData. A null or empty list hides both.
        final List<NormalMsg.InternalProductsBean> internal_products_array = contentResult.getInternal_products();
        if (internal_products_array != null && internal_products_array.size() > 0) {
            relevant_product_layout.setVisibility(View.VISIBLE);
            relevant_view.setVisibility(View.VISIBLE);
            analyticData(internal_products_array, contentResult.getUser().getUser_id());
        } else {
            relevant_product_layout.setVisibility(View.GONE);
            relevant_view.setVisibility(View.GONE);
        }
    }

    private void analyticData(List<NormalMsg.InternalProductsBean> internal_products_array, final String user_id) {
        // Clears earlier rows first so that a reload does not stack duplicate product rows.
        relevant_product_lin.removeAllViews();
        LayoutInflater mInflater = LayoutInflater.from(context);
        for (int i = 0; i < internal_products_array.size(); i++) {
            final View convertView = mInflater.inflate(R.layout.item_internal_products, null);
            LinearLayout internal_products_layout = (LinearLayout) convertView.findViewById(R.id.internal_products_layout);

            final ImageView product_head_image = (ImageView) convertView.findViewById(R.id.product_head_image);
            TextView product_name = (TextView) convertView.findViewById(R.id.product_name);
            TextView product_price = (TextView) convertView.findViewById(R.id.product_price);
            ImageView product_source = (ImageView) convertView.findViewById(R.id.product_source);

            final NormalMsg.InternalProductsBean bean = internal_products_array.get(i);
            if (product_head_image != null && !"".equals(product_head_image)) {
                ImageLoader.getInstance().displayImage(bean.getProduct_head_image(), product_head_image);
            }
            final String product_id = bean.getProduct_id();

            internal_products_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type 1 products open the in-app product page, after storing the video
                    // author's id in Constants.forward_charge_uid and marking from_disanfang. Any
                    // other type is opened through HtmlThirdActivity with the source, URL, scheme
                    // URL and product id.
                    if (bean.getType() == 1) {
                        Intent intent = new Intent(context, ProductDetailNewActivity.class);
                        Constants.forward_charge_uid = user_id;
                        intent.putExtra("product_id", product_id);
                        intent.putExtra("from_disanfang", true);
                        context.startActivity(intent);
                    } else {
                        HtmlThirdActivity.open(bean.getProduct_source(), context, bean.getProduct_url(), bean.getProduct_scheme_url(), bean.getProduct_id());
                    }
                }
            });

            String product_name_str = bean.getProduct_name();
            // Names longer than 26 characters are cut to their first 26 characters plus "...". For
            // example, a 30-character name shows characters 1 to 26 followed by the ellipsis. A
            // null name throws here, because length() is called before any check.
            if (product_name_str.length() > 26) {
                product_name_str = product_name_str.substring(0, 26) + "...";
            }
            product_name.setText(product_name_str);

            String product_price_str = bean.getProduct_price();
            // A non-null price is passed through Utils.jiequ_new before the "¥ " prefix is added.
            if (product_price_str != null) {
                product_price_str = Utils.jiequ_new(product_price_str);
            }
            product_price.setText("¥" + " " + product_price_str);

            // Source 0 hides the badge, and sources 1, 2 and 3 each pick their own drawable. Any
            // other value leaves the badge visible with the layout's image.
            int source = bean.getProduct_source();
            if (source == 0) {
                product_source.setVisibility(View.GONE);
            } else {
                product_source.setVisibility(View.VISIBLE);
                if (source == 1) {
                    product_source.setImageResource(R.drawable.disanfang_tb2x);
                } else if (source == 2) {
                    product_source.setImageResource(R.drawable.disanfang_jd2x);
                } else if (source == 3) {
                    product_source.setImageResource(R.drawable.disanfnag_amazon2x);
                }
            }

            relevant_product_lin.addView(convertView);
        }
    }

    @Override
    protected void onResume() {
        Log.e(TAG, "onResume");
        super.onResume();
        // The wake lock taken here is released in onPause. Share icons disabled by a share tap are
        // re-enabled here, so they work again after returning from the share app.
        ShowDoApplication.getInstance().getWakeLoc().acquire();
        isPause = false;
        enOrDisable(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 10 first clears productLinkList for result 0. It then handles result 1 by
        // reloading the detail, and result 3 by clearing the list and reloading with the id and
        // ban_flag from the returned bundle. Results other than 0, 20 and 30 leave the method at
        // the default return.
        switch (requestCode) {
            case 10:
                switch (resultCode) {
                    case 0:
                        if (productLinkList.size() > 0) {
                            productLinkList.clear();
                        }
                        break;
                    case 20:
                        switch (resultCode) {
                            case 0:
                                Bundle bundle = data.getExtras();
                                normal_video_id = bundle.getString("normal_video_id");
                                setResult = bundle.getString("setResult");
                                prepareContnet();
                                break;
                        }
                        break;
                    case 30:
                        break;
                    default:
                        return;
                }
                switch (resultCode) {
                    case -1:
                        break;
                    case 1:
                        normal_detail();
                        break;
                    case 2:
                        break;
                    case 3:
                        if (productLinkList.size() > 0) {
                            productLinkList.clear();
                        }
                        Bundle bundle = data.getExtras();
                        normal_video_id = bundle.getString("normal_video_id");
                        ban_flag = bundle.getString("ban_flag");
                        prepareContnet();
                        break;
                }
                break;
            case 30:
                // Request 30 with data means a comment was posted. The placeholder is hidden, the
                // comment count is bumped by parsing it as an integer (for example "4" becomes
                // "5"), and a ListBean is built from the returned bundle with zero likes and the
                // current user's id.
                if (data != null) {
                    no_comment_view.setVisibility(View.GONE);
                    contentResult.setComment_count(String.valueOf(Integer.parseInt(contentResult.getComment_count()) + 1));
                    Bundle pinglunBundle = data.getExtras();
                    String user_head_img = pinglunBundle.getString("user_head_img");
                    String user_id = pinglunBundle.getString("user_id");
                    String user_name = pinglunBundle.getString("user_name");
                    String content = pinglunBundle.getString("pinglun_content");
                    String id = pinglunBundle.getString("cid");
                    String province = pinglunBundle.getString("province");
                    String city = pinglunBundle.getString("city");

                    NormalCommentMsg2_5_9.ListBean item = new NormalCommentMsg2_5_9.ListBean();
                    item.setContent(content);
                    item.setId(id);
                    item.setProvince(province);
                    item.setCity(city);
                    item.setZan_count("0");
                    NormalCommentMsg2_5_9.ListBean.UserInfoBean userInfoBean = new NormalCommentMsg2_5_9.ListBean.UserInfoBean();
                    item.setUser_info(userInfoBean);
                    userInfoBean.setAvatar(user_head_img);
                    userInfoBean.setNick_name(user_name);
                    userInfoBean.setUser_id(Constants.loginMsg.getUser_id());
                    // Result 0 adds a top-level comment with deep 0. Result 1 adds a reply with
                    // deep 1 and target user info from the bundle. Other results build the item
                    // but do not pass it to the fragment.
                    switch (resultCode) {
                        case 0:
                            item.setDeep(0);
                            normalCommentFragment.customUpdate(item);
                            break;
                        case 1:
                            item.setDeep(1);
                            String target_head_img = pinglunBundle.getString("target_head_img");
                            String target_user_name = pinglunBundle.getString("target_user_name");

                            NormalCommentMsg2_5_9.ListBean.TargetUserInfoBean targetUserInfoBean = new NormalCommentMsg2_5_9.ListBean.TargetUserInfoBean();
                            item.setTarget_user_info(targetUserInfoBean);
                            targetUserInfoBean.setNick_name(target_user_name);
                            targetUserInfoBean.setAvatar(target_head_img);
                            normalCommentFragment.customUpdate(item);
                            break;
                    }
                }
                break;
            case 40:
                // Request 40 is forwarded to the comment fragment's own onActivityResult.
                normalCommentFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 10103:
            case 10104:
                // Results from requests 10103 and 10104 are handed to the Tencent SDK with
                // shareListener, but only for resultCode -1, which is Activity.RESULT_OK.
                if (resultCode == -1) {
                    Tencent.handleResultData(data, shareListener);
                }
                break;
        }
    }


    /**
     * Receives replies from the helper classes, keyed by msg.what, with the raw response text in
     * msg.obj. Each branch parses it into a ReturnMsgModel, shows its message, and on code 0
     * updates contentResult and the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 12:
                    commonReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (commonReturn.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(context, commonReturn.getMessage());
                            break;
                        default:
                            ShowDoTools.showTextToast(context, commonReturn.getMessage());
                            break;
                    }
                    break;
                case 30:
                    commonReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (commonReturn.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(context, commonReturn.getMessage());
                            // Code 0 on what 30 marks the video as liked. The like count is read
                            // back from mLikeTv and increased by one, for example "12" becomes
                            // "13", so the text must hold a plain integer.
                            contentResult.setIs_faved(1);
                            normal_detail_like_iv.setImageResource(R.drawable.like);
                            is_like = true;
                            mLikeTv.setText(String.valueOf(Integer.parseInt(mLikeTv.getText().toString()) + 1));
                            break;
                        default:
                            ShowDoTools.showTextToast(context, commonReturn.getMessage());
                            break;
                    }
                    break;
                case 40:
                    commonReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (commonReturn.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(context, commonReturn.getMessage());
                            // The reverse of what 30: it clears is_faved, restores the unliked
                            // icon, sets is_like to false, and lowers the displayed count by one.
                            contentResult.setIs_faved(0);
                            normal_detail_like_iv.setImageResource(R.drawable.xiangqingye_shouchang);
                            is_like = false;
                            mLikeTv.setText(String.valueOf(Integer.parseInt(mLikeTv.getText().toString()) - 1));
                            break;
                        default:
                            ShowDoTools.showTextToast(context, commonReturn.getMessage());
                            break;
                    }
                    break;
                case 4:
                    // Branches 4 and 5 are parsed with ShowParser2_4. On code 0 they set
                    // contentResult's status to "0" and "1" respectively. That status is what
                    // normal_detail_more checks before offering edit and delete.
                    report_result = ShowParser2_4.getInstance().getReturnMsg(msg.obj.toString());
                    switch (report_result.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(context, report_result.getMessage());
                            contentResult.setStatus("0");
                            break;
                        case 2:
                            ShowDoTools.showTextToast(context, report_result.getMessage());
                            break;
                        default:
                            ShowDoTools.showTextToast(context, report_result.getMessage());
                            break;
                    }
                    break;
                case 5:
                    report_result = ShowParser2_4.getInstance().getReturnMsg(msg.obj.toString());
                    switch (report_result.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(context, report_result.getMessage());
                            contentResult.setStatus("1");
                            break;
                        case 2:
                            ShowDoTools.showTextToast(context, report_result.getMessage());
                            break;
                        default:
                            ShowDoTools.showTextToast(context, report_result.getMessage());
                            break;
                    }
                    break;
                case 555:   //举报
                    // Report replies show a fixed success toast on code 0, and the server's
                    // message otherwise.
                    report_result = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (report_result.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(context, "举报成功");
                            break;
                        default:
                            ShowDoTools.showTextToast(context, report_result.getMessage());
                            break;
                    }
                    break;
                case 3:
                    // A successful delete sets result 1 so the caller can refresh, then closes
                    // this page. On failure the page stays open and shows the message.
                    ReturnMsgModel del_result = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (del_result.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(context, del_result.getMessage());
                            setResult(1);
                            finish();
                            break;
                        default:
                            ShowDoTools.showTextToast(context, del_result.getMessage());
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * A second Handler that drives actions by message code. 0 edits, 1 confirms a delete, and 2
     * builds the report option list, or sends the user to login when logged out. 4 and 6 send
     * reports, 100 shows a failure toast, and 33 opens a QR code.
     */
    private Handler actionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    editTitle();
                    break;
                case 1:
                    new AlertDialog.Builder(context).setMessage("是否确认删除\"" + contentResult.getNormal_video_title() + "\"?").setTitle(getString(R.string.wenxintishi)).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ShowHttpHelperNew.getInstance().delete_normal_video(context, handler, Constants.loginMsg.getAuth_token(), normal_video_id);
                        }
                    }).setNegativeButton("取消", null).create().show();
                    break;
                case 2:
                    if (Constants.loginMsg != null) {
                        ArrayList<Message> msgList = new ArrayList<Message>();
                        OptionAlertDialogFactory.getInstance();
                        OptionAlertDialogFactory.options = new String[]{
                                "广告", "恶意灌水", "人身攻击", "欺诈", "色情", "违法犯罪", "其他", "取消"
                        };
                        // Builds one Message per option, in order. For i = 0 to 5, what is 4 and
                        // arg1 is 1 to 6. For i = 6 ("其他"), what is 6. For i = 7 ("取消"), what is
                        // 5. OptionAlertDialogFactory receives the options and messages through
                        // static fields before the dialog is fetched.
                        for (int i = 0; i < 8; i++) {
                            Message handmsg = new Message();
                            if (i == 7) {
                                handmsg.what = 5;
                            } else if (i == 6) {
                                handmsg.what = 6;
                            } else {
                                handmsg.what = 4;
                                handmsg.arg1 = i + 1;
                            }
                            msgList.add(handmsg);
                        }
                        OptionAlertDialogFactory.msgList = msgList;
                        OptionAlertDialogFactory.getInstance();
                        AlertDialog alertDialog = OptionAlertDialogFactory.getAlertDailog();
                        alertDialog.show();
                    } else {
                        Intent intent = new Intent(context, MyLoginRegActivity.class);
                        startActivity(intent);
                    }
                    break;
                case 4:
                    String id = normal_video_id;
                    int type;
                    String content;
                    type = msg.arg1;
                    content = "";
                    // Sends a preset report using the reason type from arg1 and an empty
                    // description. As in reportNormal, the id must parse as an integer and the
                    // user must be logged in.
                    ShowHttpHelper1_9.getInstance().report_add(context, handler, Constants.loginMsg.getAuth_token(), id, type, Integer.parseInt(id), 2, content);
                    break;
                case 6:
                    LayoutInflater inflater = getLayoutInflater();
                    final View layout = inflater.inflate(R.layout.dialog_report_other, null);
                    final EditText other_content = (EditText) layout.findViewById(R.id.report_other_content);
                    new AlertDialog.Builder(context).setView(layout).setTitle("其他").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            String id;
                            String content;
                            id = normal_video_id;
                            content = other_content.getText().toString().trim();
                            // The free-text option always reports type 7, with the trimmed text
                            // from the dialog's EditText.
                            ShowHttpHelper1_9.getInstance().report_add(context, handler, Constants.loginMsg.getAuth_token(), id, 7, Integer.parseInt(id), 2, content);
                        }
                    }).setNegativeButton("取消", null).show();
                    break;
                case 100:
                    ShowDoTools.showTextToast(context, "操作失败");
                    break;
                case 33:
                    // This branch builds its QR address in a different form from
                    // checkTwoDemensionCode. It has no break, so it continues into default, which
                    // only breaks.
                    String content_url = "https://m.vidshop.example//n/" + normal_video_id + ".html";
                    Bitmap bmp = CreateErWeiMa.createQRImage(content_url, 400, 400);
                    Intent intent = new Intent(NormalDetailNewActivity.this, TwoDimensionCodeActivity.class);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] bitmapByte = baos.toByteArray();
                    intent.putExtra("bitmap", bitmapByte);
                    startActivity(intent);
                default:
                    break;
            }
        }
    };


    /**
     * Local copy of the author's fan count. It is seeded from contentResult when the page is
     * filled, and moved up or down by attentionHandler so the label changes without a reload.
     */
    int fans_count = 0;
    private Handler attentionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ReturnMsgModel fellowReturn;
            ReturnMsgModel delFellowReturn;
            switch (msg.what) {
                case 10:
                    fellowReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    ShowDoTools.showTextToast(context, fellowReturn.getMessage());
                    switch (fellowReturn.getCode()) {
                        case 0:
                            fans_count++;
                            normal_detail_user_fans.setText("粉丝" + fans_count);
                            id_follow.setImageDrawable(context.getResources().getDrawable(R.drawable.tuijian_quxiaoguanzhu2x));
                            contentResult.setSeller_is_faved(1);
                            break;
                    }
                    break;
                case 11:
                    delFellowReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    ShowDoTools.showTextToast(context, delFellowReturn.getMessage());
                    switch (delFellowReturn.getCode()) {
                        case 0:
                            fans_count--;
                            normal_detail_user_fans.setText("粉丝" + fans_count);
                            id_follow.setImageDrawable(context.getResources().getDrawable(R.drawable.tuijian_jiaguanzhu2x));
                            contentResult.setSeller_is_faved(0);
                            break;
                    }
                    break;
            }
        }
    };


    @Override
    public void errorData(EBean bean) {
        super.errorData(bean);
        // Dismisses the loading dialog that normal_detail opened, so a failed request does not
        // leave it on screen.
        ShowDoTools.dismissprogressDialog();
    }

    private void obtain_video_address() { //刷新video地址
        // Requests fresh playback URLs for this video (type 2 with its id). The parameter map is
        // built by the application's getParamMap with the given version and path, and sent with
        // the tag OBTAIN_VIDEO_ADDRESS.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("type", 2);
        parameters.put("id", normal_video_id);
        Map<String, Object> map = ShowDoApplication.getInstance().getParamMap("2.7.4", "index/obtain_video_address", parameters);
        mPresenter.startRequest(map, ERetrofitType.POST, "OBTAIN_VIDEO_ADDRESS");
    }

    private void normal_detail() {
        // auth_token is added only when a user is logged in, so anonymous viewers send no token.
        // The map is signed after all parameters are in place, so any parameter added later would
        // not be covered. The loading dialog shown here is dismissed by successData or errorData.
        String auth_token = "";
        if (Constants.loginMsg != null) {
            auth_token = Constants.loginMsg.getAuth_token();
        }
        Map<String, Object> parameters1 = getParamMap();
        parameters1.put("version", "1.5.0");
        parameters1.put("request_url", "product/normal_video_detail");
        parameters1.put("normal_video_id", normal_video_id);
        if (!auth_token.isEmpty()) {
            parameters1.put("auth_token", auth_token);
        }
        Map<String, Object> map = Utils.getSignFromMap(parameters1);
        ShowDoTools.showProgressDialog(context, "加载中...");
        mPresenter.startRequest(map, ERetrofitType.POST, "NORMAL_VIDEO_DETAIL");
    }

    @Override
    public void successData(String string, Object tag) {
        super.successData(string, tag);
        String tagString = (String) tag;
        // The switch is on the tag string. Tags without a case here, such as ITEM_INCR, only go
        // through super.successData.
        switch (tagString) {
            case "OBTAIN_VIDEO_ADDRESS":
                // On code 0, the three refreshed URLs are stored in contentResult and the player
                // is set up with the stream URL and started. Other codes, or an empty reply, leave
                // the player untouched.
                if (string != null && !"".equals(string)) {
                    ObtainVideoAddressMsg obtainVideoAddressMsg = JSON.parseObject(string, ObtainVideoAddressMsg.class);
                    switch (obtainVideoAddressMsg.getCode()) {
                        case 0:
                            contentResult.setNormal_video(obtainVideoAddressMsg.getVideo_url());
                            contentResult.setNormal_video_https(obtainVideoAddressMsg.getVideo_url_https());
                            contentResult.setNormal_video_stream(obtainVideoAddressMsg.getVideo_url_stream());
                            detailPlayer.setUp(
                                    obtainVideoAddressMsg.getVideo_url_stream(), false, null,new Object[]{
                                            contentResult.getNormal_video_title()});
                            detailPlayer.startPlayLogic();
                            break;
                    }
                }
                break;
            case "NORMAL_VIDEO_DETAIL":
                contentResult = GsonUtils.changeGsonToBean(string, NormalMsg.class);
                // A null parse result only shows a "no data" toast. When a finished download
                // exists for this id, its target path replaces the video URL; otherwise the stream
                // URL is used.
                if(contentResult!=null){
                    if(normal_video_id!=null){
                        MyCacheBean cacheBean = CacheModel.getInstance().getCacheBeanById(normal_video_id);
                        if(cacheBean!=null&&cacheBean.getInfo().getState()==DownLoadManager.FINISH){
                            contentResult.setNormal_video(cacheBean.getInfo().getTargetPath());
                        }else{
                            contentResult.setNormal_video(contentResult.getNormal_video_stream());
                        }
                    }
                    // Code 0 fills the page, adds the comment fragment, scrolls to the top and
                    // loads the chosen URL into the player. Any other code closes the page.
                    switch (contentResult.getCode()) {
                        case 0:
                            fans_count = contentResult.getFans_count();
                            fillContent();
                            prepareFragment();
                            normal_detail_scrollview.smoothScrollTo(0, 0);
                            detailPlayer.setUp(
                                    contentResult.getNormal_video(), false, null,new Object[]{contentResult.getNormal_video_title()});
                            // Autoplay needs the play_video_tag preference, which defaults to
                            // true, and Utils.authVideoPlay returning 2. An autoplay is counted as
                            // a play, just like a tap on the start icon.
                            if (new ShowDoSharedpreferences().getBooleanValue("play_video_tag", true) && Utils.authVideoPlay(context) == 2) {
                                detailPlayer.startPlayLogic();
                                ShowHttpHelperNew.getInstance().normal_video_play_incr(normal_video_id);
                            }
                            break;
                        default:
                            finish();
                            break;
                    }
                }else{
                    ShowDoTools.showTextToast(context, "未获取到数据");
                }
                // Runs for both null and parsed replies, so the loading dialog always closes on
                // this tag.
                ShowDoTools.dismissprogressDialog();
                break;
        }
    }

    /**
     * Builds a NormalMsg from a cached list entry for offline use. Only the fields set here carry
     * data, so fillContent sees, for example, a null comment count and shows the placeholder. A
     * freshly created certification object is attached so the getCertification() calls in
     * fillContent have an object to read.
     */
    public void setNormalDetailMsg(CacheBean.ListBean normalDetailMsg) {
        contentResult = new NormalMsg();
        contentResult.setNot_available_topic( normalDetailMsg.getNot_available_topic());
        NormalMsg.UserBean.CertificationBean certificationBean = new NormalMsg.UserBean.CertificationBean();
        NormalMsg.UserBean userBean = new NormalMsg.UserBean();
        userBean.setCertification(certificationBean);
        contentResult.setUser(userBean);
        userBean.setUser_id(normalDetailMsg.getUser().getUser_id());
        userBean.setNick_name(normalDetailMsg.getUser().getNick_name());
        // Image fields are replaced by values stored in SharedPreferences under product id plus
        // FileUtils.getSingleUrl(url), defaulting to "". The same key form is used by
        // processUrlList when it checks which pictures are cached.
        String cacheAvatar = (new ShowDoSharedpreferences()).getStringValue(normalDetailMsg.getProduct_id() + FileUtils.getSingleUrl(normalDetailMsg.getUser().getAvatar()),"");
        userBean.setAvatar(cacheAvatar);
        contentResult.setVideo_play_count(normalDetailMsg.getVideo_play_count());
        contentResult.setIs_faved(normalDetailMsg.getIs_faved());
        contentResult.setNormal_video_title(normalDetailMsg.getNormal_video_title());
        String cacheNormalHeadImg = (new ShowDoSharedpreferences()).getStringValue(normalDetailMsg.getProduct_id() + FileUtils.getSingleUrl(normalDetailMsg.getNormal_video_head_image()),"");
        contentResult.setNormal_video_head_image(cacheNormalHeadImg);
        String cacheNormalHeadImg32 = (new ShowDoSharedpreferences()).getStringValue(normalDetailMsg.getProduct_id() + FileUtils.getSingleUrl(normalDetailMsg.getNormal_video_head_image_32()),"");
        contentResult.setNormal_video_head_image_32(cacheNormalHeadImg32);
        contentResult.setFans_count(normalDetailMsg.getUser().getFans_count());
        contentResult.setAttention_count(normalDetailMsg.getUser().getFriend_shop_count());
        contentResult.setForward_count(normalDetailMsg.getForward_count());
        contentResult.setFaved_count(normalDetailMsg.getFaved_count());
        contentResult.setDescription(normalDetailMsg.getDescription());
    }

    // 悬浮窗分享
    private View share_view;

    /**
     * Click handler for one floating share icon. type records which icon it belongs to, and
     * onClick turns it into the channel code that ShareUtil expects.
     */
    class ShareOnclickListener implements View.OnClickListener {
        private int type = 0;

        public ShareOnclickListener(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            // All five icons are disabled on the first tap, which blocks repeated shares. onResume
            // enables them again.
            enOrDisable(false);
            int sns = 0;
            // For example, the icon built with type 0 sends sns 3, and type 3 sends sns 5. Any
            // type outside 0 to 4 leaves sns at 0.
            switch (type) { //0-新浪微博, 1-微信好友, 2-微信朋友圈, 3-QQ, 4-QQ空间
                case 0:
                    sns = 3;
                    break;
                case 1:
                    sns = 1;
                    break;
                case 2:
                    sns = 2;
                    break;
                case 3:
                    sns = 5;
                    break;
                case 4:
                    sns = 4;
                    break;
            }

            // Records this normal video as the item being forwarded, in static Constants fields,
            // just as clickShare does.
            Constants.forwardOtherMsg = new ForwardOtherMsg();
            Constants.forwardOtherMsg.setType(ForwardOtherMsg.FORWARD_NORMAL);
            Constants.forwardOtherMsg.setId(normal_video_id);
            Constants.forwardCallbackRequestMsg = new ForwardCallbackRequestMsg();
            Constants.forwardCallbackRequestMsg.setItem_id(normal_video_id);
            Constants.forwardCallbackRequestMsg.setItem_type("2");

            ShareMsg shareMsg = new ShareMsg();
            // Before content loads, an empty ShareMsg is passed on. The share still starts, but
            // without title, description or image.
            if (contentResult != null) {
                shareMsg.setShare_detail(contentResult.getDescription());
                shareMsg.setShare_img(contentResult.getNormal_video_head_image_32());
                shareMsg.setShare_title(contentResult.getNormal_video_title());
            }
            ShareUtil.getInstance().startShare(wxApi, mTencent, mWeiboShareAPI, context, shareMsg, sns);
        }
    }

    ImageView weixin_share_detail,
            weibo_share_detail,
            kongjian_share_detail,
            pengyouquan_share_detail,
            qq_share_detail;

    /**
     * Static, so the reference is shared by all instances and is overwritten each time onCreate
     * runs.
     */
    private static TextView mShareTv;
    WindowManager.LayoutParams lp = null;
    WindowManager mWindowManager = null;

    /**
     * Sets the same enabled state on all five floating share icons. They must already be inflated,
     * which onCreate does before onResume can call this.
     */
    private void enOrDisable(boolean status) {
        if (status) {
            weixin_share_detail.setEnabled(true);
            weibo_share_detail.setEnabled(true);
            kongjian_share_detail.setEnabled(true);
            pengyouquan_share_detail.setEnabled(true);
            qq_share_detail.setEnabled(true);
        } else {
            weixin_share_detail.setEnabled(false);
            weibo_share_detail.setEnabled(false);
            kongjian_share_detail.setEnabled(false);
            pengyouquan_share_detail.setEnabled(false);
            qq_share_detail.setEnabled(false);
        }
    }

    /**
     * Built during field initialisation from context, which is already set by then. It is handed
     * to Tencent.handleResultData in onActivityResult.
     */
    QQShareListener shareListener = new QQShareListener(context);
    private String des = "";
    private IWXAPI wxApi;
    private IWeiboShareAPI mWeiboShareAPI = null;
    private Tencent mTencent;

    private void initShare() {
        // Clears Constants.JUST_SHARE, then creates and registers the WeChat API, creates the
        // Tencent instance with the application context, and registers with the Weibo client.
        // These objects are what ShareOnclickListener passes to ShareUtil.
        Constants.JUST_SHARE = false;
        wxApi = WXAPIFactory.createWXAPI((Context) this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());

        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY"); // 将应用注册到微博客户端
        mWeiboShareAPI.registerApp();
    }
}
