/*
 * Hosts the app's home screen: a bottom bar of four tabs swaps four fragments inside
 * rlMainContent, and a centre button opens a capture dialog over a blurred snapshot of the screen.
 * Startup registers network and chat-message receivers, builds the Dagger component and may start
 * background pre-caching of product and video media. Results from the login, publish and binding
 * screens come back through onActivityResult. Network replies and chat events are funneled through
 * two Handlers on the main thread. Most branches read the shared Constants.loginMsg as the login
 * state before acting.
 */
package galsabex.showdo.main;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import io.fabric.sdk.android.Fabric;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongIMClientWrapper;
import io.rong.imlib.RongIMClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import rx.Subscriber;

import galsabex.showdo.R;
import galsabex.showdo.cache.datebase.CacheModel;
import galsabex.showdo.cache.download.DownLoadManager;
import galsabex.showdo.cache.download.DownloadService;
import galsabex.showdo.cache.download.FileUtils;
import galsabex.showdo.cache.entity.NormalCacheBean;
import galsabex.showdo.cache.entity.ProductCacheBean;
import galsabex.showdo.cache.net.NetChangeBroadCast;
import galsabex.showdo.cache.net.RetrofitClient;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.ShowDoSharedpreferences;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.receiver.MyReceiver;
import galsabex.showdo.common.tool.DownloadUtil;
import galsabex.showdo.common.tool.FastBlur;
import galsabex.showdo.common.tool.FastJsonUtil;
import galsabex.showdo.common.tool.GsonUtils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelper2_5;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParser2_5;
import galsabex.showdo.common.view.CircularProgressBar.CustomWalletAlertDialog;
import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.data.service.data.service.module.ShowdoServiceModule;
import galsabex.showdo.friend.FriendFragment;
import galsabex.showdo.group.GroupContentListActivity;
import galsabex.showdo.im.utils.RongCloudEventNew;
import galsabex.showdo.internal.di.components.DaggerEredarFormComponent;
import galsabex.showdo.internal.di.components.EredarFormComponent;
import galsabex.showdo.internal.di.modules.EredarFormModule;
import galsabex.showdo.main.bean.LoginActionMsg;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.my.auth_agree.MyAuthAgreeActivity;
import galsabex.showdo.my.bean.MyLoginMsg;
import galsabex.showdo.my.bean.MyWalletReturnStatusModel;
import galsabex.showdo.my.fragments.MyGalsabexFragment;
import galsabex.showdo.my.person_info_center.MyPersonInfoAreaBindPhoneActivity;
import galsabex.showdo.normal.NormalDetailNewActivity;
import galsabex.showdo.normal.NormalPublishActivity;
import galsabex.showdo.product.AddProductActivity;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.shop.ProductManageActivity;
import galsabex.showdo.showshop2.view.ShowShopFragment;
import galsabex.showdo.square.Html5LinkActivity;
import galsabex.showdo.square.Html5SpecialActivity;
import galsabex.showdo.square.SquareFragment;

/**
 * Home页面
 */
public class MainActivity extends ShowBaseActivity {

    private final static String TAG = "MainActivity";
    /**
     * Preference key for the one-time promotion dialog in onResume: the stored int 0 (also the
     * default) requests it, and 1 suppresses it.
     */
    private final static String IS_ALREADY_ACTION = "is_already_action";
    /**
     * The four tab TextViews carry a top compound drawable and a text colour. uncheck resets them
     * and the choose methods turn one of them red. rbMainSquare is the tab that chooseFriend
     * highlights, and it opens showShopFragment.
     */
    @InjectView(R.id.rbMainSquare)
    TextView rbMainSquare;
    @InjectView(R.id.rbMainGroup)
    TextView rbMainGroup;
    @InjectView(R.id.rbMainFriend)
    TextView rbMainFriend;
    @InjectView(R.id.rbMainCart)
    TextView rbMainCart;
    /**
     * Container of the tab bar. The public hideBottomTitle and showBottomTitle switch it between
     * GONE and VISIBLE.
     */
    @InjectView(R.id.bottom_title)
    LinearLayout bottom_title;
    @InjectView(R.id.rbmainZhongjian)
    ImageView rbmainZhongjian;   //中间按钮

    /**
     * Full-screen overlay that shows the blurred snapshot made by initViewBitmap while the centre
     * dialog is open. onActivityResult hides it again for most results.
     */
    @InjectView(R.id.fugai)
    ImageView squareImage;
    /**
     * Unread-count badge. setXiaoXiMain shows it only for a non-zero count while a user is logged
     * in.
     */
    @InjectView(R.id.main_xiaoxi_button)
    Button main_xiaoxi_button;//消息提示

    /**
     * Last reply of the open_action request. The promotion click listener reads its action type,
     * id, title, images and content.
     */
    LoginActionMsg loginActionMsg;
    /**
     * Promotion dialog, built on the first successful reply and reused after that.
     */
    Dialog dialog;
    MyReceiver receiver;
    /**
     * Set to this in onCreate. The anonymous listeners and handlers use it as their Context.
     */
    private MainActivity context;
    private long mWaitTime = 2000;//设置BACK两次点击时间限制，默认为2000毫秒
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * always shows the toast.
     */
    private long mTouchTime = 0;
    /**
     * Each of the four fragments is created once in initFragment and kept for the activity's life.
     * A choose method adds its fragment on first use and only hides or shows it afterwards.
     */
    private SquareFragment squareFragment; //广场
    private ShowShopFragment showShopFragment; //秀铺
    private FriendFragment friendFragment;//关注
    private MyGalsabexFragment myGalsabexFragment;//我的
    /**
     * Retrofit service created at the end of onCreate. onResume uses it for the open_action call,
     * so it must exist before the first resume.
     */
    ShowdoService showdoService;
    /**
     * Update offer read from the launching Intent. A non-empty versionName together with
     * Constants.updateFlag schedules the update dialog.
     */
    private String versionName;
    private String versiondetails;
    private String appServerUpdatePath;
    /**
     * Holds the screen snapshot and then its blurred copy. It is written by the worker thread in
     * initViewBitmap, displayed by handler what 13, and recycled and nulled in onActivityResult.
     */
    private Bitmap bitmap;
    /*用来做缓存*/
    private NetChangeBroadCast netReceiver;

    /**
     * Built by initializeInjector during onCreate. getComponent returns null before that call.
     */
    public EredarFormComponent eredarFormComponent;
    /**
     * Parsed get_user_status reply, filled in handler case 1.
     */
    private MyWalletReturnStatusModel walletUserStatusModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of onCreate matters. ButterKnife.inject and drawablepx must both be set before
        // initFragment, because chooseSquare writes icons of drawablepx size to the bound tab
        // views. initFragment must run before the saved tab is restored, since the restore
        // compares against fromFragment.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_home);
        //注册广播
        if (netReceiver == null) {
            netReceiver = new NetChangeBroadCast();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, filter);
        // Binds views through MainActivity$$ViewInjector. Every later step that touches a tab view
        // or squareImage depends on this having run.
        ButterKnife.inject(this);
        context = this;
        Fabric.with(this, new Crashlytics());
        // Converts 21dp to pixels. uncheck and the choose methods use this value as the square
        // bounds of every tab icon.
        drawablepx = ShowDoTools.dip2px(context, 21);
        getIntentData();
        initializeInjector();
        initFragment();
        /** ShareSDK初始化 **/
        Intent intent = new Intent(this, galsabex.showdo.common.ShowdoService.class);
        // Starts the app service before ShareSDK.initSDK, using this activity as context.
        startService(intent);
        ShareSDK.initSDK(context);
        // Receiver for the chat message and unread-count broadcasts. Each broadcast only posts
        // what 1 to rongHandler, which recounts unread messages.
        rongReceiveBroadCast = new RongReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();    /**融云消息与图标的显示*/
        intentFilter.addAction("action_rong_receive_message");
        intentFilter.addAction("action_rong_unread_count_change");
        registerReceiver(rongReceiveBroadCast, intentFilter);

        Constants.MAINACTIVITY_CONTEXT=this;
        // Animation for the centre button. onResume starts it and onStop clears it. The linear
        // interpolator keeps its rate constant.
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rbmain_image);
        LinearInterpolator lin = new LinearInterpolator();  //减速直接开始   匀速继续  加速最后
        operatingAnim.setInterpolator(lin);

//        字号改变后异常是因此在onSaveInstanceState没有保存。
        if (savedInstanceState != null) {
            // initFragment has already shown the square tab, so a restored 0 changes nothing and 1
            // to 3 switch away from it. Restoring 1 without a logged-in user opens the login
            // screen instead of switching.
            nowfragment = savedInstanceState.getInt("nowfragment");
            switch (nowfragment) {
                case 0:
                    chooseSquare();
                    break;
                case 1:
                    chooseGroup();
                    break;
                case 2:
                    chooseFriend();
                    break;
                case 3:
                    chooseCart();
                    break;
            }
        }
        // Passes DownloadUtil.appStoragePath to Utils.delFolder on every creation. The update
        // dialog posted as what 201 is given the same path.
        Utils.delFolder(DownloadUtil.appStoragePath);
        // The update dialog is posted 2000 ms later only when versionName is non-empty and
        // Constants.updateFlag is true. Handler case 201 clears the flag, so later onCreate calls
        // skip it.
        if (versionName != null && !"".equals(versionName)) {
            if (Constants.updateFlag)
                handler.sendEmptyMessageDelayed(201, 2000);
        }
        showdoService = getRetrofit().create(ShowdoService.class);

        // Caching is on by default, because a missing cache_video_tag preference reads as true.
        // The two requests run asynchronously, so the logged time covers only building and posting
        // them.
        boolean cacheSetting = new ShowDoSharedpreferences().getBooleanValue("cache_video_tag", true);

        if (cacheSetting) {
            long start = System.currentTimeMillis();
            cacheMethod();
            long end = System.currentTimeMillis();
            Log.i("cacheTime", (end - start) + "");
        }
    }

    /**
     * Reads the three update extras. Each one is null when the Intent lacks it, and the
     * versionName check in onCreate allows for that.
     */
    public void getIntentData() {
        Intent intent = getIntent();
        versionName = intent.getStringExtra("versionName");
        versiondetails = intent.getStringExtra("versiondetails");
        appServerUpdatePath = intent.getStringExtra("appServerUpdatePath");
    }

    /**
     * Builds the Dagger component from the application component, the activity module, a
     * ShowdoServiceModule around the base Retrofit instance and an EredarFormModule holding the
     * base parameter map. getComponent exposes the result.
     */
    private void initializeInjector() {
        Map<String, Object> map = getParamMap();
        eredarFormComponent = DaggerEredarFormComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .showdoServiceModule(new ShowdoServiceModule(getRetrofit()))
                .eredarFormModule(new EredarFormModule(map))
                .build();
    }

    public EredarFormComponent getComponent() {
        return eredarFormComponent;
    }

    /**
     * Saves the current tab index so onCreate can reselect that tab after the activity is
     * recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("nowfragment", nowfragment);
    }

    @Override
    protected void onStart() {
        // A receiveVoucher extra selects the shop tab on every start, as long as the Intent keeps
        // that extra. chooseFriend does nothing when that tab is already shown.
        super.onStart();
        Intent intent = getIntent();
        if (intent != null) {
            boolean receiveVoucher = intent.getBooleanExtra("receiveVoucher", false);
            if (receiveVoucher) {
                chooseFriend();//跳到秀铺
            }
        }
    }

    @Override
    protected void onDestroy() {
        // removeCallbacksAndMessages(null) drops this handler's pending messages, such as the
        // delayed 201 update dialog or a delayed 200 reconnect, so they cannot run against the
        // destroyed activity.
        super.onDestroy();
        unregisterReceiver(rongReceiveBroadCast);
        handler.removeCallbacksAndMessages(null);
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
        }

    }

    public void hideBottomTitle() {
        bottom_title.setVisibility(View.GONE);
    }

    public void showBottomTitle() {
        bottom_title.setVisibility(View.VISIBLE);
    }

    /**
     * 添加Fragment
     */
    private void initFragment() {
        // Creates each fragment only if it is missing. A fresh Fragment that was never added then
        // becomes fromFragment, so chooseSquare sees a different fragment and runs: it hides that
        // placeholder and adds squareFragment.
        manager = getSupportFragmentManager();
        if (squareFragment == null) {
            squareFragment = new SquareFragment();
        }
        if (showShopFragment == null) {
            showShopFragment = new ShowShopFragment();
        }
        if (friendFragment == null) {
            friendFragment = new FriendFragment();
        }
        if (myGalsabexFragment == null) {
            myGalsabexFragment = new MyGalsabexFragment();
        }
        fromFragment = new Fragment();
        chooseSquare();
    }

    @OnClick(R.id.rbmainZhongjian) //中间
    void rbMainCarema() {
        Intent intent = new Intent(context, MainStartDialog.class);
        startActivityForResult(intent, 10);
        initViewBitmap();//开启背景高斯模糊线程
    }


    @OnClick(R.id.rbMainSquare) //秀铺
    void rbMainSquare() {
        chooseFriend();
    }

    /**
     * 点击广场切换UI
     */
    private void chooseSquare() {
        // Runs only when another fragment is showing. It resets all four tabs and marks
        // rbMainFriend red. It then hides the current fragment and, with the enter and exit
        // animations, either adds squareFragment under tag SquareFragment on first use or shows it
        // again. Finally it records index 0.
        if (fromFragment != squareFragment) {
            uncheck();
            Drawable drawable = getResources().getDrawable(R.drawable.daohang_fenxianghong);
            drawable.setBounds(0, 0, drawablepx, drawablepx);
            rbMainFriend.setCompoundDrawables(null, drawable, null, null);//分享
            rbMainFriend.setTextColor(getResources().getColor(R.color.red_1_9));
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setCustomAnimations(R.anim.enter, R.anim.exit);
            if (!squareFragment.isAdded()) {
                // 提交事务
                transaction.hide(fromFragment).add(R.id.rlMainContent, squareFragment, "SquareFragment").commit();
            } else {
                transaction.hide(fromFragment).show(squareFragment).commit();
            }
            nowfragment = 0;
            fromFragment = squareFragment;
        }
    }

    @OnClick(R.id.rbMainGroup)//关注
    void rbMainGroup() {
        chooseGroup();
    }

    /**
     * 点击关注切换UI
     */

    private void chooseGroup() {
        // Without a logged-in user the tab does not switch. The login screen opens with request
        // code 0, and result 1 in onActivityResult completes the login.
        if (Constants.loginMsg == null) {
            loginInfo();//跳转登陆/注册页面
        } else {
            // When logged in, this follows the same switch pattern for friendFragment (index 1)
            // and marks rbMainGroup.
            if (fromFragment != friendFragment) {
                uncheck();
                Drawable drawable = getResources().getDrawable(R.drawable.daohang_guanzhuhong);
                drawable.setBounds(0, 0, drawablepx, drawablepx);
                rbMainGroup.setCompoundDrawables(null, drawable, null, null);//关注
                rbMainGroup.setTextColor(getResources().getColor(R.color.red_1_9));
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setCustomAnimations(R.anim.enter, R.anim.exit);
                if (!friendFragment.isAdded()) {
                    // 提交事务
                    transaction.hide(fromFragment);
                    transaction.add(R.id.rlMainContent, friendFragment, "FriendFragment").commit();
                } else {
                    transaction.hide(fromFragment).show(friendFragment).commit();
                }
                fromFragment = friendFragment;
                nowfragment = 1;
            }
            if (friendFragment != null) {
                friendFragment.onPause();
            }
        }
    }

    @OnClick(R.id.rbMainFriend)//分享
    void rbMainFriend() {
        chooseSquare();//跳到广场
    }

    /**
     * 点击秀铺切换UI
     */
    public void chooseFriend() {
        // Same switch pattern for showShopFragment (index 2), marking rbMainSquare. After
        // switching it asks rongHandler to refresh the unread badge.
        if (fromFragment != showShopFragment) {
            uncheck();
            Drawable drawable = getResources().getDrawable(R.drawable.daohang_xiupuhong);
            drawable.setBounds(0, 0, drawablepx, drawablepx);
            rbMainSquare.setCompoundDrawables(null, drawable, null, null);//秀铺
            rbMainSquare.setTextColor(getResources().getColor(R.color.red_1_9));
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setCustomAnimations(R.anim.enter, R.anim.exit);
            if (!showShopFragment.isAdded()) {
                // 提交事务
                transaction.hide(fromFragment).add(R.id.rlMainContent, showShopFragment, "ShowShopFragment").commit();
            } else {
                transaction.hide(fromFragment).show(showShopFragment).commit();
            }
            fromFragment = showShopFragment;
            nowfragment = 2;
            rongHandler.sendEmptyMessage(1);
        }

    }

    /**
     * 点击秀铺切换UI
     */
    public void chooseFriendLoss() {
        // Identical to chooseFriend except that both commits use commitAllowingStateLoss. That
        // call does not throw when the activity state has already been saved. onActivityResult
        // uses this method for request 50, which can arrive before the activity resumes.
        if (fromFragment != showShopFragment) {
            uncheck();
            Drawable drawable = getResources().getDrawable(R.drawable.daohang_xiupuhong);
            drawable.setBounds(0, 0, drawablepx, drawablepx);
            rbMainSquare.setCompoundDrawables(null, drawable, null, null);//秀铺
            rbMainSquare.setTextColor(getResources().getColor(R.color.red_1_9));
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setCustomAnimations(R.anim.enter, R.anim.exit);
            if (!showShopFragment.isAdded()) {
                transaction.hide(fromFragment).add(R.id.rlMainContent, showShopFragment, "ShowShopFragment")
                        .commitAllowingStateLoss();
            } else {
                transaction.hide(fromFragment).show(showShopFragment)
                        .commitAllowingStateLoss();
            }
            fromFragment = showShopFragment;
            nowfragment = 2;
            rongHandler.sendEmptyMessage(1);
        }

    }

    @OnClick(R.id.rbMainCart)//我的Xiudou
    void rbMainCart() {
        chooseCart();//我的Xiudou
    }

    /**
     * 我的Xiudou点击切换
     */
    private void chooseCart() {
        // Same switch pattern for myGalsabexFragment (index 3), marking rbMainCart. It then asks
        // the fragment to reload the wallet figures through setMoney and refreshes the unread
        // badge.
        if (fromFragment != myGalsabexFragment) {
            uncheck();
            Drawable drawable = getResources().getDrawable(R.drawable.main_bottom_wo_checked);
            drawable.setBounds(0, 0, drawablepx, drawablepx);
            rbMainCart.setCompoundDrawables(null, drawable, null, null);//Galsabex
            rbMainCart.setTextColor(getResources().getColor(R.color.red_1_9));
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setCustomAnimations(R.anim.enter, R.anim.exit);
            if (!myGalsabexFragment.isAdded()) {
                // 提交事务
                transaction.hide(fromFragment).add(R.id.rlMainContent, myGalsabexFragment, "MyXiudoFragment").commit();
            } else {
                transaction.hide(fromFragment).show(myGalsabexFragment).commit();
            }
            fromFragment = myGalsabexFragment;
            nowfragment = 3;
            myGalsabexFragment.setMoney();//获取支付Xiudou信息
            rongHandler.sendEmptyMessage(1);
        }
        if (friendFragment != null) {
            friendFragment.onPause();
        }
    }

    /**
     * Loads fresh unchecked drawables and the grey label colour for all four tabs. Each choose
     * method calls this first and then overrides only its own tab.
     */
    private void uncheck() {
        Drawable drawable1 = getResources().getDrawable(R.drawable.daohang_fenxiang);
        drawable1.setBounds(0, 0, drawablepx, drawablepx);
        Drawable drawable2 = getResources().getDrawable(R.drawable.daohang_guanzhu);
        drawable2.setBounds(0, 0, drawablepx, drawablepx);
        Drawable drawable3 = getResources().getDrawable(R.drawable.daohang_xiupu);
        drawable3.setBounds(0, 0, drawablepx, drawablepx);
        Drawable drawable4 = getResources().getDrawable(R.drawable.daohang_wo);
        drawable4.setBounds(0, 0, drawablepx, drawablepx);
        rbMainSquare.setCompoundDrawables(null, drawable3, null, null);//秀铺
        rbMainSquare.setTextColor(getResources().getColor(R.color.label_text_color_unchecked));
        rbMainGroup.setCompoundDrawables(null, drawable2, null, null);//关注
        rbMainGroup.setTextColor(getResources().getColor(R.color.label_text_color_unchecked));
        rbMainFriend.setCompoundDrawables(null, drawable1, null, null);//分享
        rbMainFriend.setTextColor(getResources().getColor(R.color.label_text_color_unchecked));
        rbMainCart.setCompoundDrawables(null, drawable4, null, null);//Galsabex
        rbMainCart.setTextColor(getResources().getColor(R.color.label_text_color_unchecked));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back needs two presses within mWaitTime. With mTouchTime at 10000, a press at 11000 sees
        // 1000 < 2000, so it disconnects chat and finishes. A press at 12500 sees 2500 >= 2000, so
        // it shows the toast again and restarts the window. The key is consumed either way.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - mTouchTime) >= mWaitTime) {
                ShowDoTools.showTextToast(context, "再按一次  退出应用");
                mTouchTime = currentTime;
            } else {
                if (RongIM.getInstance() != null) {
                    RongIM.getInstance().disconnect(true);//断开融云连接
                }
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Request code 0 routes the login result to onActivityResult case 0. The slide transition is
     * set right after starting the activity so that it applies to this launch.
     */
    public void loginInfo() {
        Intent intent = new Intent(this, MyLoginRegActivity.class);
        startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on request code: 0 is login, 1 is logout, 10 is the centre dialog, 20 is
        // adding a product, 30 is recording, 40 is phone binding and 50 is the shop search. After
        // the switch, the blur overlay is dismissed for most combinations.
        switch (requestCode) {
            case 0:
                switch (resultCode) {
                    case 1://登录
                        // Login result 1 reads Constants.loginMsg. It connects the chat service
                        // when a chat token exists, resumes push and sets the push alias to the
                        // user id. It then registers the device info and checks verification
                        // status through judg_need_auth.
                        Constants.CART_COUNT_NUM = Constants.loginMsg.getShopping_package_count();
                        if (Constants.loginMsg != null && Constants.loginMsg.getChat_token() != null && !"".equals(Constants.loginMsg.getChat_token())) {

                            connectRong(Constants.loginMsg.getChat_token());
                        }   //连接融云服务器
                        /**Jpush 注册别名*/
                        showDoApplication.resumePush();
                        ShowDoApplication.getInstance().setAlias(Constants.loginMsg.getUser_id());//设置别名
                        ShowHttpHelper.getInstance().putDeviceInfo(context, Constants.loginMsg.getAuth_token(), Constants.loginMsg.getUser_id());
                        judg_need_auth();
                        break;
                    case -100://注册用现成的微信失败
                    case 2://平台绑定手机号码成功
                    case -1://注册失败
                        break;
                }
                break;
            case 1:
                switch (resultCode) {
                    case 1://退出登录
                        // Logout result 1 clears the in-memory login and cart count, the push
                        // alias, the stored login type (saved as 0), the bound third-party data
                        // and the password. It also removes the Weibo and WeChat authorisations,
                        // stops push, disconnects chat, and relaunches MainActivity before
                        // finishing this instance.
                        Constants.loginMsg = null;
                        Constants.CART_COUNT_NUM = "";
                        ShowDoApplication.getInstance().setAlias("");//退出登录后，删除别名
                        // Saving 0 rather than 999 means onResume takes its third-party branch.
                        // That branch sends nothing because user_bind_id is now empty.
                        ShowDoApplication.getPreferences().saveInt("user_login_type", 0);
                        ShowDoApplication.getPreferences().saveString("user_bind_id", "");
                        ShowDoApplication.getPreferences().saveString("user_bind_name", "");
                        ShowDoApplication.getPreferences().saveString("user_bind_avatar", "");
                        Platform weibo = ShareSDK.getPlatform(this, SinaWeibo.NAME);
                        weibo.removeAccount(true);
                        Platform wechat = ShareSDK.getPlatform(this, Wechat.NAME);
                        wechat.removeAccount(true);
                        ShowDoApplication.getPreferences().saveString("password", "");
                        ShowDoApplication.getInstance().stopPush();

                        /**退出融云连接*/
                        if (RongIM.getInstance() != null) {
                            if (RongIM.getInstance().getRongIMClient() != null) {
                                RongIM.getInstance().getRongIMClient().disconnect();

                            }
                        }

                        startActivity(new Intent(this, MainActivity.class));
                        this.finish();


                        main_xiaoxi_button.setVisibility(View.GONE);
                        if (myGalsabexFragment != null) {
                            myGalsabexFragment.setMoney();
                            myGalsabexFragment.setMessage();
                            Log.e("-----", "我进行了处理。。可是没用");
                            main_xiaoxi_button.setVisibility(View.GONE);
                        }
                        break;
                }
                break;
            case 2:

                switch (resultCode) {
                    // Result 8 asks friendFragment to refresh its cart count, and for request 3 it
                    // asks myGalsabexFragment.
                    case 8:
                        friendFragment.setCartCount();
                        break;
                }
                break;
            case 3:
                switch (resultCode) {
                    case 8:
                        myGalsabexFragment.setCartCount();
                        break;
                }
                break;
            case 333:
                // RESULT_OK is forwarded to showShopFragment. Result 31 posts handler what 31,
                // which switches to the shop tab.
                if (resultCode == RESULT_OK) {
                    showShopFragment.onActivityResult(requestCode, resultCode, data);
                }
                if (resultCode == 31) {
                    handler.sendEmptyMessage(31);
                }
                break;
            case 10:
                switch (resultCode) {
                    // Result 10 opens the normal-video publisher with normalpublish set, but only
                    // for a logged-in user. Otherwise it opens the login screen.
                    case 10:
                        if (Constants.loginMsg != null) {
                            Intent intent = new Intent(context, NormalPublishActivity.class);
                            intent.putExtra("normalpublish", true);
                            startActivity(intent);
                        } else {
                            loginInfo();
                        }
                        break;
                    // Result 11 opens AddProductActivity with request 20 only when the user has a
                    // non-empty phone number. Without one, a dialog offers phone binding, whose
                    // result returns as request 40.
                    case 11:
                        if (Constants.loginMsg != null) {
                            if (Constants.loginMsg.getPhone_number() != null
                                    && !"".equals(Constants.loginMsg.getPhone_number())) {
                                Intent intent = new Intent(context, AddProductActivity.class);
                                startActivityForResult(intent, 20);
                            } else {
                                final CustomWalletAlertDialog dialog = new CustomWalletAlertDialog(this);
                                dialog.builder();
                                dialog.setRedType();
                                dialog.setTitle(getString(R.string.wenxintishi));
                                dialog.setMsg(getString(R.string.auth_tishi));
                                dialog.setPositiveButton(getString(R.string.go_bind), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(context, MyPersonInfoAreaBindPhoneActivity.class);
                                        intent.putExtra("flag", 0);
                                        Utils.startMyIntentForResult(context, intent, 40);
                                    }
                                });
                                dialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        } else {
                            loginInfo();
                        }
                        break;
                    case 12://停止录制
                        break;
                }
                break;
            case 11:
                // Request 11 hides the overlay but, unlike the tail below, keeps the bitmap.
                squareImage.setVisibility(View.GONE);
                break;
            case 20:
                switch (resultCode) {
                    case 1://0 正常切换  1代表跳转到 对应的商铺管理
                        // from_add_product_flag stays 0 when data is null or lacks the extra. Only
                        // the value 1 opens ProductManageActivity.
                        int from_add_product_flag = 0;
                        if (data != null)
                            from_add_product_flag = data.getIntExtra("from_add_product_flag", 0);
                        if (from_add_product_flag == 1) {
                            Intent intent = new Intent(this, ProductManageActivity.class);
                            intent.putExtra("from_add_product_flag", from_add_product_flag);
                            Utils.startMyIntent(this, intent);
                        }
                        break;
                    default:
                        break;
                }

                break;
            case 30://录制页面带回来的值
                switch (resultCode) {
                    // Results 30 and 31 clear and hide the overlay.
                    case 30:
                    case 31://返回时这个
                        if (squareImage != null) {
                            squareImage.setImageBitmap(null);
                            squareImage.setVisibility(View.GONE);
                        }
                        break;
                    case 32:
                        // Result 32 requires non-null data. Its data extra is passed to
                        // squareFragment.clickPinDao before the overlay is cleared.
                        String keyString = data.getStringExtra("data");
                        squareFragment.clickPinDao(keyString);
                        if (squareImage != null) {
                            squareImage.setImageBitmap(null);
                            squareImage.setVisibility(View.GONE);
                        }
                        break;
                }
                break;
            case 40:
                switch (resultCode) {
                    // Results 1 and 3 post what 200 after 500 ms, which connects chat and
                    // registers the user. Result 2 drops the login.
                    case 1://注册成功
                        handler.sendEmptyMessageDelayed(200, 500);
                        break;
                    case 2:
                        Constants.loginMsg = null;
                        ShowDoTools.showTextToast(this, "第三方登录绑定手机号码失败");
                        break;
                    case 3://登录成功
                        handler.sendEmptyMessageDelayed(200, 500);
                        break;
                }
                break;
            case 50://这个是从秀铺搜索页面点击热门标签跳回主页面的逻辑
                switch (resultCode) {
                    // Result 10 switches to the shop tab, using the state-loss-tolerant commit.
                    case 10:
                        chooseFriendLoss();//跳到秀铺
                        break;
                }
                break;
            default:
                // Any other request code with result 31 also switches to the shop tab through
                // handler what 31.
                if (resultCode == 31) {
                    handler.sendEmptyMessage(31);
                }
                break;
        }
        // The blur overlay stays for request 10 with result 12 and for request 11. Every other
        // result hides it and recycles the bitmap, then nulls the field so the bitmap is never
        // recycled or displayed a second time.
        if (requestCode == 10 && resultCode == 12) {

        } else if (!(requestCode == 11)) {
            squareImage.setVisibility(View.GONE);
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tries an automatic login when no user is in memory. Otherwise it keeps the chat
        // connection alive. It also handles analytics, the wake lock, the unread badge, the centre
        // animation and the one-time promotion dialog.
        if (Constants.loginMsg == null) {
            // 999 is the default and means no stored login type. -1 selects account and password
            // sign-in, which is sent only when both are non-empty. Any other value selects a
            // third-party login.
            int login_type = ShowDoApplication.getPreferences().getIntValue("user_login_type", 999);
            if (login_type != 999) {
                if (login_type == -1) {
                    String account = ShowDoApplication.getPreferences().getStringValue("user_name", "");
                    String password = ShowDoApplication.getPreferences().getStringValue("password", "");
                    if (!account.equals("") && !password.equals("")) {
                        ShowHttpHelper.getInstance().userSignIn(this, handler, account, password);
                    }
                } else {
                    // The third-party login is sent only when the stored bind id, name and avatar
                    // are all non-empty. bind_type is the stored login type itself. The reply
                    // reaches handler, whose case 20 parses a quick-login result.
                    String bind_user_id = ShowDoApplication.getPreferences().getStringValue("user_bind_id", "");
                    String third_name = ShowDoApplication.getPreferences().getStringValue("user_bind_name", "");
                    String third_avatar = ShowDoApplication.getPreferences().getStringValue("user_bind_avatar", "");
                    int bind_type = ShowDoApplication.getPreferences().getIntValue("user_login_type", 0);
                    if (!bind_user_id.isEmpty() && !third_name.isEmpty() && !third_avatar.isEmpty())
                        ShowHttpHelper2_5.getInstance().third_login_2_5(handler, bind_user_id, bind_type, third_name, third_avatar, 20);
                }
            }
        } else {
            // When logged in but not connected, what 200 reconnects the chat service.
            // ifRongConnect is re-read from preferences only further down, so this check sees the
            // value left by the previous resume or by connectRong.
            if (!ifRongConnect) {
                handler.sendEmptyMessage(200);
            }
            if (fromFragment == myGalsabexFragment) {

            } else if (fromFragment == showShopFragment) {

            }
        }
        MobclickAgent.onPageStart("mainActivity");
        MobclickAgent.onResume(this);
        Log.i("app_log", "广场页onResume");
        // Acquires the application's wake lock, and onPause releases it, so the two calls stay
        // paired across resumes.
        ShowDoApplication.getInstance().getWakeLoc().acquire();
        rongHandler.sendEmptyMessage(1);

        ifRongConnect = ShowDoApplication.getPreferences().getBooleanValue("ifRongConnect",false);
        if (operatingAnim != null) {
            rbmainZhongjian.startAnimation(operatingAnim);
        }

        final ShowDoSharedpreferences preferences = ShowDoApplication.getPreferences();
        // The promotion request is sent only while the stored flag is 0.
        int is_already_action = preferences.getIntValue(IS_ALREADY_ACTION, 0); //默认为0，1为不显示
        if (is_already_action == 0) {
            Map<String, Object> map = getParamMap();
            // version and request_url are added to the base parameter map. Utils.getSignFromMap
            // returns the map that is actually sent.
            map.put("version", "2.5.7");
            map.put("request_url", "index/open_action");
            map = Utils.getSignFromMap(map);
            Call<LoginActionMsg> call = showdoService.openAction(map);
            call.enqueue(new retrofit2.Callback<LoginActionMsg>() {
                @Override
                public void onResponse(Call<LoginActionMsg> call, Response<LoginActionMsg> response) {
                    loginActionMsg = response.body();

                    // A body with code 0 shows the dialog. A null body, which Retrofit gives for a
                    // non-2xx response, or any other code leaves the flag at 0, so the next
                    // onResume asks again.
                    if (loginActionMsg != null && loginActionMsg.getCode() == 0) {

                        View view = LayoutInflater.from(context).inflate
                                (R.layout.dialog_main_action, null);
                        // The dialog and its image click listener are created only the first time.
                        // The image is loaded with ImageLoader from action_image.
                        if (dialog == null) {

                            dialog = new Dialog(context, R.style.AlertDialogStyle);
                            dialog.setContentView(view);
                            ImageView action_iv = (ImageView) view.findViewById(R.id.action_iv);
                            ImageLoader.getInstance().displayImage(loginActionMsg.getAction_image(), action_iv);
                            action_iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (loginActionMsg.getAction_type()) {
                                        //点击后action_type为1的话 打开原来的商品详情   如果为2  打开原来的 短视频
                                        //如果为3   打开外部的H5路径   如果 为4    则打开对应的分享分类
                                        //如果为5 则打开 商品的抢购详情界面
                                        case 1:
                                            Intent intent = new Intent(context, ProductDetailNewActivity.class);
                                            intent.putExtra("product_id", loginActionMsg.getAction_id());
                                            context.startActivity(intent);
                                            break;
                                        case 2:
                                            Intent intent2 = new Intent(context, NormalDetailNewActivity.class);
                                            intent2.putExtra("normal_video_id", loginActionMsg.getAction_id());
                                            context.startActivity(intent2);
                                            break;
                                        // checkLink adds the android client query to the link
                                        // unless the link already ends with it.
                                        case 3:
                                            Log.i("app_log", loginActionMsg.getAction_id() + "---------");
                                            Intent intent3 = new Intent(context, Html5LinkActivity.class);
                                            intent3.putExtra("linkTag", true);
                                            intent3.putExtra("normal_video_id", checkLink(loginActionMsg.getAction_id()));
                                            context.startActivity(intent3);
                                            break;
                                        case 4:
                                            Intent intent4 = new Intent(context, GroupContentListActivity.class);
                                            intent4.putExtra("type_name", loginActionMsg.getAction_id());
                                            intent4.putExtra("flag", 2);
                                            startActivity(intent4);
                                            break;
                                        case 5:
                                            Intent intent5 = new Intent(context, ProductDetailNewActivity.class);
                                            intent5.putExtra("product_id", loginActionMsg.getAction_id());
                                            intent5.putExtra("isScekill", true);
                                            startActivity(intent5);
                                            break;
                                        // Cases 6 and 7 open the same special-topic page with the
                                        // same extras and differ only in share_type 5 versus 6.
                                        case 6:
                                            Intent intent6 = new Intent(context, Html5SpecialActivity.class);
                                            intent6.putExtra("specialTopic_url", loginActionMsg.getAction_id());
                                            intent6.putExtra("special_name", loginActionMsg.getAction_title());
                                            intent6.putExtra("head_img", loginActionMsg.getAction_image_32());
                                            intent6.putExtra("special_content", loginActionMsg.getAction_content());
                                            intent6.putExtra("share_type", 5);
                                            context.startActivity(intent6);
                                            break;
                                        case 7:
                                            Intent intent7 = new Intent(context, Html5SpecialActivity.class);
                                            intent7.putExtra("specialTopic_url", loginActionMsg.getAction_id());
                                            intent7.putExtra("special_name", loginActionMsg.getAction_title());
                                            intent7.putExtra("head_img", loginActionMsg.getAction_image_32());
                                            intent7.putExtra("special_content", loginActionMsg.getAction_content());
                                            intent7.putExtra("share_type", 6);
                                            context.startActivity(intent7);
                                            break;
                                        // Case 8 opens the link as given, without checkLink, with
                                        // linkTag false and the intent8 extra set.
                                        case 8:
                                            Intent intent8 = new Intent(context, Html5LinkActivity.class);
                                            intent8.putExtra("linkTag", false);
                                            intent8.putExtra("intent8", true);
                                            intent8.putExtra("normal_video_id", loginActionMsg.getAction_id());
                                            context.startActivity(intent8);
                                            break;
                                    }
                                    // Every click on the image dismisses the dialog, including
                                    // clicks on an unknown action type.
                                    dialog.dismiss();
                                }
                            });
                        }
                        View guanbi = view.findViewById(R.id.guanbi);
                        guanbi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        RelativeLayout rel = (RelativeLayout) view.findViewById(R.id.guanbi_rel);
                        rel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // The flag is saved before the dialog is shown, so later resumes do not
                        // request the promotion again.
                        preferences.saveInt(IS_ALREADY_ACTION, 1);
                        if (dialog != null)
                            dialog.show();
                    }

                }

                @Override
                public void onFailure(Call<LoginActionMsg> call, Throwable t) {
                    t.printStackTrace();
                }


            });
        }
    }

    /**
     * Sends two independent POSTs to Interfaces/index: one for the product cache list and one for
     * the normal-video cache list. Each reply queues one video download and one image download per
     * item, then purges cached items of that type that are missing from the new list.
     */
    private void cacheMethod() {

        Map parameMap = new HashMap<String, Object>();
        parameMap.put("network_status", ShowDoTools.getNetWorkType());
        parameMap.put("operators", ShowDoTools.getSimOperatorName());
        // request_time is sent in milliseconds. phone_type and version are fixed strings.
        parameMap.put("request_time", System.currentTimeMillis());
        parameMap.put("request_url", "index/get_product_cache_list");
        parameMap.put("version", "2.6.0");
        parameMap.put("phone_type", "1");
        new RetrofitClient.Builder()
                .subUrl("Interfaces/index")
                .parames(parameMap)
                .subscriber(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("ljfldskjfljkfd", e.getMessage() + "错误");
                    }

                    @Override
                    public void onNext(ResponseBody string) {
                        // Collects the ids in this reply so clearCache can keep exactly these and
                        // purge the rest.
                        List<String> mNeedCacheIdList = new ArrayList<>();

                        try {
                            String s = string.string();
                            ProductCacheBean productCacheBean = GsonUtils.changeGsonToBean(s, ProductCacheBean.class);

                            // Each item becomes a video task keyed by its product id under type
                            // ProductCacheBean and an image task. picSet is a HashSet, so an
                            // avatar repeated across buyers or forwarders is queued only once per
                            // item.
                            DownLoadManager downloadManager = DownloadService.getDownloadManager(ShowDoApplication.getInstance());
                            for (ProductCacheBean.ListBean list : productCacheBean.getList()) {
                                downloadManager.addTask(list.getProduct_id(), list.getProduct_video_https(), list, "ProductCacheBean", "auto");
                                Set<String> picSet = new HashSet<>();
                                picSet.add(list.getHeader_image());
                                picSet.add(list.getUser().getAvatar());
                                for (int x = 0; x < list.getProduct_image().size(); x++) {
                                    picSet.add(list.getProduct_image().get(x).getImage());
                                }
                                for (int y = 0; y < list.getBuyers_show_list().size(); y++) {
                                    picSet.add(list.getBuyers_show_list().get(y).getProduct_show_head_image());
                                    picSet.add(list.getBuyers_show_list().get(y).getUser().getAvatar());
                                }
                                for (int z = 0; z < list.getForward_user_list().size(); z++) {
                                    picSet.add(list.getForward_user_list().get(z).getAvatar());
                                }
                                mNeedCacheIdList.add(list.getProduct_id());
                                // processUrlList drops the URLs already recorded for this id
                                // before the image task is queued.
                                downloadManager.addPicTask(list.getProduct_id(), processUrlList(list.getProduct_id(), picSet));

                            }
                            // The purge runs only after every item has been queued. An IOException
                            // while reading the body skips both the queuing and the purge.
                            clearCache("ProductCacheBean", mNeedCacheIdList);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }).creat().post();

        Map parameMap1 = new HashMap<String, Object>();
        parameMap1.put("network_status", ShowDoTools.getNetWorkType());
        parameMap1.put("operators", ShowDoTools.getSimOperatorName());
        parameMap1.put("request_time", System.currentTimeMillis());
        parameMap1.put("request_url", "index/get_normal_cache_list");
        parameMap1.put("version", "2.6.0");
        parameMap1.put("phone_type", "1");

        new RetrofitClient.Builder()
                .subUrl("Interfaces/index")
                .parames(parameMap1)
                .subscriber(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("kasjhdfkashfkjhasdkf", e.getMessage() + "错误");
                    }

                    @Override
                    public void onNext(ResponseBody string) {
                        List<String> mNeedCacheIdList = new ArrayList<>();

                        try {
                            String s = string.string();
                            NormalCacheBean normalCacheBean = GsonUtils.changeGsonToBean(s, NormalCacheBean.class);

                            DownLoadManager downloadManager = DownloadService.getDownloadManager(ShowDoApplication.getInstance());
                            for (NormalCacheBean.ListBean list : normalCacheBean.getList()) {
                                // Normal videos are keyed by recommend_id under type
                                // NormalCacheBean.
                                downloadManager.addTask(list.getRecommend_id(), list.getNormal_video_https(), list, "NormalCacheBean", "auto");
                                Set<String> picSet = new HashSet<>();
                                for (int x = 0; x < list.getForward_user_list().size(); x++) {
                                    picSet.add(list.getForward_user_list().get(x).getAvatar());
                                }
                                for (int y = 0; y < list.getComment_list().size(); y++) {
                                    picSet.add(list.getComment_list().get(y).getUser_info().getAvatar());
                                    // The comment author's avatar is always added, but the target
                                    // user's avatar only when target_user_info is present.
                                    if (list.getComment_list().get(y).getTarget_user_info()!= null)
                                    picSet.add(list.getComment_list().get(y).getTarget_user_info().getAvatar());
                                }
                                // The internal_products value is converted to its string form and
                                // parsed with fastjson into InternalProducts so that their head
                                // images can be collected.
                                List<NormalCacheBean.InternalProducts> internalProductses = JSON.parseArray(list.getInternal_products().toString(),NormalCacheBean.InternalProducts.class);
                                for (int z = 0; z < internalProductses.size(); z++) {
                                    picSet.add(internalProductses.get(z).getProduct_head_image());
                                }
                                picSet.add(list.getUser().getAvatar());
                                picSet.add(list.getNormal_video_head_image());
                                mNeedCacheIdList.add(list.getRecommend_id());
                                downloadManager.addPicTask(list.getRecommend_id(), processUrlList(list.getRecommend_id(), picSet));

                            }
                            clearCache("NormalCacheBean", mNeedCacheIdList);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                }).creat().post();

    }

    /**
     * Every cached id of this type that is missing from needCacheIdList is purged: its download
     * task, its saved URL set and the folder imageCache/<id> under the external files directory.
     * For example, with cached ids a, b and c and a new list of b and d, a and c are purged, and d
     * is left to the queued tasks.
     */
    private void clearCache(String cacheType, List<String> needCacheIdList) {
        Log.i("lsakjfljsf","需要缓存的" + needCacheIdList.toString());
        List<String> cacheIdByType = CacheModel.getInstance().getCacheIdByType(cacheType);
        for (String cacheId : cacheIdByType) {
            Log.i("lsakjfljsf", "缓存的" + cacheId);
            if (!needCacheIdList.contains(cacheId)) {
                Log.i("lsakjfljsf", "删除了缓存" + cacheId);
                //如果缓存的id中不在当前获取的id中则删除
                DownLoadManager.getInstance(this).removeTask(cacheId);
                new ShowDoSharedpreferences().removeSet(cacheId);
                FileUtils.deleteFolder(ShowDoApplication.getInstance().getExternalFilesDir(null)
                        + File.separator
                        + "imageCache" + File.separator + cacheId);

            }
        }
    }

    /**
     * Filters out URLs whose images are already recorded for this cache id. It is synchronized
     * because both cache replies may call it.
     */
    private synchronized Set<String> processUrlList(String cacheId, Set<String> urls) {

        Log.i("ljlkjlgjsgj",cacheId + "cacheid");
        Set<String> stringSet = new ShowDoSharedpreferences().getStringSet(cacheId);
        // With no saved set for this id, every URL is returned as given, empty ones included.
        if (stringSet == null) {
            Log.i("flasjdflasjf","set为空");
        } else {

            Set<String> picList = new HashSet<>();
            for (String url : urls) {
                if (!TextUtils.isEmpty(url)) {
                    // Saved entries have the form cacheId + FileUtils.getSingleUrl(url). For id
                    // p1, an entry p1 + getSingleUrl(u) means u is skipped. Empty URLs are dropped
                    // in this branch.
                    if (!stringSet.contains(cacheId + FileUtils.getSingleUrl(url)))
                        picList.add(url);
                }else {
                    Log.i("slajflsdkjfl","url为空");
                }
                }
            urls = picList;
        }
        return urls;
    }

    public String checkLink(String link) {
        String str = link.substring(link.length() - 14);
        if ("client=android".equals(str)) {

        } else {
            link += "?client=android";
        }
        return link;

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the centre button animation, which onResume restarts.
        if (operatingAnim != null) {
            rbmainZhongjian.clearAnimation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page started in onResume and releases the wake lock acquired there.
        MobclickAgent.onPageEnd("mainActivity");
        MobclickAgent.onPause(this);
        ShowDoApplication.getInstance().getWakeLoc().release();
    }

    /**
     * Connects the chat service with the user's token. On success it sets ifRongConnect, refreshes
     * the unread badge and watches the connection status. On error it clears ifRongConnect, which
     * the logged-in branch of onResume checks before refreshing the field from preferences.
     */
    private void connectRong(String chat_token) {
        if (chat_token != null)
            Log.i("MainActivity_Chat_token", "00");
        RongIM.connect(chat_token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {

            }

            @Override
            public void onSuccess(String s) {
                Log.i("app_log", "连接成功!!!!!!" + s);
                RongCloudEventNew.getInstance().setOtherListener();
                ifRongConnect = true;
                rongHandler.sendEmptyMessage(1);
                RongIM.getInstance().getRongIMClient();
                // Being kicked offline by another client posts what 0, which shows the re-login
                // dialog. Every other status change is only logged.
                RongIMClientWrapper.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
                    @Override
                    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
                        if (RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT == connectionStatus) {/**连接中断 被别人顶好了* */
                            rongHandler.sendEmptyMessage(0);
                        }
                        Log.e("MainActivity", "网络状态已经变化");
                    }
                });

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.i("app_log", "连接失败!!!!!!" + errorCode.getValue());
                ifRongConnect = false;
            }
        });
    }

    /**
     * count must be an integer string, since parseInt throws otherwise. For example, "0" hides the
     * badge, and "5" shows 5 only while a user is logged in. rongHandler passes counts already
     * capped at 99.
     */
    public void setXiaoXiMain(String count) {
        int count_int = Integer.parseInt(count);
        if (main_xiaoxi_button != null) {
            if (count_int == 0) {
                main_xiaoxi_button.setVisibility(View.GONE);
            } else if (Constants.loginMsg != null) {
                main_xiaoxi_button.setVisibility(View.VISIBLE);
                main_xiaoxi_button.setText(count);
            } else {
                main_xiaoxi_button.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only a logged-in user whose if_vip is not 1 triggers the status request. The trailing 1
     * matches the what value that handler's case 1 parses.
     */
    private void judg_need_auth() {
        if (Constants.loginMsg == null) {
            return;
        }
        if (Constants.loginMsg.getIf_vip() != 1) {
            //当用户没有实名认证时
            ShowHttpHelper2_5.getInstance().get_user_status(handler, Constants.loginMsg.getAuth_token(), 1);
        }
    }


    /**
     * Handler
     */
    private Handler handler = new Handler() {
        // Runs on the main thread and turns network replies and internal requests into UI changes.
        // Login replies in cases 0 and 20 store the user and post 200 after 500 ms to finish the
        // setup.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Parses the account and password login reply. Code 0 stores it as
                // Constants.loginMsg, and any other code shows the server message.
                case 0://登录
                    MyLoginMsg result = ShowParser.getInstance().parseLogin(msg.obj.toString());
                    switch (result.getCode()) {
                        case 0://成功
                            Constants.loginMsg = result;
                            handler.sendEmptyMessageDelayed(200, 500);
                            break;
                        default:
                            ShowDoTools.showTextToast(MainActivity.this, result.getMessage());
                            break;
                    }
                    break;
                case 31://秀铺
                    chooseFriend();
                    break;
                // Same flow as case 0 for the quick third-party login reply, parsed with
                // FastJsonUtil, plus a success toast.
                case 20: //快捷登录
                    MyLoginMsg third_result = FastJsonUtil.getBean(msg.obj.toString(), MyLoginMsg.class);
                    switch (third_result.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(context, "登录成功");
                            Constants.loginMsg = third_result;
                            handler.sendEmptyMessageDelayed(200, 500);
                            break;
                        default:
                            ShowDoTools.showTextToast(context, third_result.getMessage());
                            break;
                    }
                    break;
                // Only code 2 of the user status reply acts: it offers to open
                // MyAuthAgreeActivity. Every other code is ignored.
                case 1:
                    walletUserStatusModel = ShowParser2_5.getInstance().get_user_status(msg.obj.toString());
                    switch (walletUserStatusModel.getCode()) {
                        case -1:
                            break;
                        case 0:
                            break;
                        case 1:
                            break;
                        case 2:
                            new AlertDialog.Builder(context)
                                    .setTitle("提示")
                                    .setMessage(context.getString(R.string.first_get_money))
                                    .setPositiveButton(context.getString(R.string.next_time), null)
                                    .setNegativeButton(context.getString(R.string.go_auth), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            context.startActivity(new Intent(context, MyAuthAgreeActivity.class));
                                        }
                                    })
                                    .create().show();
                            break;
                        case -2:
                            break;
                        case -3:
                            break;
                        case -4:
                            break;
                        case 3:
                            break;
                        case 4:
                            break;
                        default:
                            break;
                    }
                    break;
                // Resumes push and connects chat when a chat token exists. For a logged-in user it
                // also sets the cart count, the push alias and the device info.
                case 200://连接融云
                    showDoApplication.resumePush();
                    if (Constants.loginMsg != null && Constants.loginMsg.getChat_token() != null && !"".equals(Constants.loginMsg.getChat_token())) {
                        connectRong(Constants.loginMsg.getChat_token());
                    }
                    if (Constants.loginMsg != null) {
                        Constants.CART_COUNT_NUM = Constants.loginMsg.getShopping_package_count();
                        ShowDoApplication.getInstance().setAlias(Constants.loginMsg.getUser_id());//设置别名
                        ShowHttpHelper.getInstance().putDeviceInfo(context, Constants.loginMsg.getAuth_token(), Constants.loginMsg.getUser_id());
                    }
                    break;
                // Shows the update dialog once with the download path, then clears
                // Constants.updateFlag.
                case 201:
                    Utils.showCustomMessageOK(context, versionName + "版本更新", versiondetails, appServerUpdatePath, DownloadUtil.appStoragePath);
                    Constants.updateFlag = false;
                    break;
                // Posted by the blur thread so that the blurred bitmap reaches squareImage on the
                // main thread.
                case 13:
                    squareImage.setVisibility(View.VISIBLE);
                    squareImage.setImageBitmap(bitmap);
                    break;
            }
        }
    };
    /**
     * Rong回调
     */
    private Handler rongHandler = new Handler() {
        // Chat-side handler. What 1 counts unread messages and re-posts the result as what 2,
        // which updates the fragment and the badge. What 0 offers to reconnect after this account
        // was signed in elsewhere.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://被顶
                    new AlertDialog.Builder(context)
                            .setTitle(getString(R.string.wenxintishi))
                            .setMessage(getString(R.string.rong_login))
                            .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Confirming disconnects and then reconnects with the current
                                    // token when one exists. Cancel leaves the connection as it
                                    // is.
                                    RongIM.getInstance().getRongIMClient().disconnect();
                                    if (Constants.loginMsg != null && Constants.loginMsg.getChat_token() != null && !"".equals(Constants.loginMsg.getChat_token())) {
                                        connectRong(Constants.loginMsg.getChat_token());
                                    }
                                }
                            })
                            .setNegativeButton(getString(R.string.cancel), null)
                            .create().show();
                    Log.e(TAG, "被顶号");
                    break;
                case 1://未读信息监听事件
                    Log.e(TAG, "未读信息监听事件");
                    // The count stays 0 when there is no client. Counts above 99 are capped, so
                    // 150 becomes 99 and is sent as the string "99". Any exception from the chat
                    // client only prints its stack trace and sends nothing.
                    int num = 0;
                    try {
                        if (RongIM.getInstance().getRongIMClient() != null) {
                            num = RongIM.getInstance().getRongIMClient().getTotalUnreadCount();//得到未读信息数
                        }
                        if (num > 0) {
                            if (num > 99)
                                num = 99;
                        }
                        Message msg1 = new Message();
                        msg1.what = 2;
                        msg1.obj = String.valueOf(num);
                        rongHandler.sendMessage(msg1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    // The badge is updated only when myGalsabexFragment exists, so setXiaoXiMain
                    // is skipped along with the fragment update.
                    if (myGalsabexFragment != null) {
                        myGalsabexFragment.setSquare_xiaoxi_count(msg.obj.toString());
                        setXiaoXiMain(msg.obj.toString());
                    }
                    break;
            }
        }
    };

    /**
     * RongCloud未读信息广播接收
     */

    private RongReceiveBroadCast rongReceiveBroadCast;//广播变量

    /**
     * Registered in onCreate for the chat message and unread-count actions and unregistered in
     * onDestroy. Each broadcast triggers an unread recount.
     */
    private class RongReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            rongHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Support FragmentManager captured in initFragment. All tab transactions begin from it.
     */
    private FragmentManager manager;
    /**
     * The fragment currently shown. Each choose method compares against it to skip re-selecting
     * the same tab, and hides it when switching.
     */
    private Fragment fromFragment;
    /**
     * Written by the choose methods: 0 square, 1 friendFragment (chooseGroup), 2 showShopFragment
     * (chooseFriend, chooseFriendLoss), 3 myGalsabexFragment (chooseCart). Saved in
     * onSaveInstanceState.
     */
    private int nowfragment = 0;//调换主页面的需要
    /**
     * True after a successful chat connection. It is also refreshed from the ifRongConnect
     * preference in onResume.
     */
    private boolean ifRongConnect = false;
    /**
     * Tab icon size in pixels, set from 21dp in onCreate.
     */
    private int drawablepx = 0;

    /**
     * Loaded in onCreate, so it is non-null for onResume and onStop.
     */
    private Animation operatingAnim;

    /**
     * Snapshots the window, crops off the top getOtherHeight pixels and blurs the rest on a worker
     * thread. For example, a 1920-pixel-high snapshot with 60 cut off gives a bitmap 1860 high
     * starting at y = 60.
     */
    private void initViewBitmap() {
        bitmap = Utils.initDecorViewBitmap(this);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 1;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        int height = Utils.getOtherHeight(this);
        bitmap = Bitmap.createBitmap(bitmap, 0, height, bitmap.getWidth(), bitmap.getHeight() - height);
        // The blur runs off the main thread and writes the shared bitmap field, then what 13
        // displays it. An exception leaves the overlay hidden.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    bitmap = blur(bitmap, squareImage);
                    handler.sendEmptyMessage(13);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }).start();
    }

    @TargetApi(17)
    private Bitmap blur(Bitmap bkg, ImageView view) {
        long startMs = System.currentTimeMillis();

        float scaleFactor = 8;
        float radius = 20;


        Bitmap overlay = Bitmap.createBitmap((int) (Constants.WIDTH / scaleFactor), (int) (Constants.HEIGHT / scaleFactor), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        canvas.translate(-view.getLeft() / scaleFactor, -view.getTop() / scaleFactor);
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bkg, 0, 0, paint);

        overlay = FastBlur.doBlur(overlay, (int) radius, true);

        return overlay;
    }
}
