/*
 * Restores a cached login when the app starts and acts on the result. login() reads the saved
 * login type and sends either an account-password sign-in or a third-party sign-in, and both
 * replies come back to loginHandler. A password sign-in that succeeds is stored in
 * Constants.loginMsg and may open an animated reward dialog through initTimer. The 200 branch
 * starts push, connects RongIM, uploads device info and asks the server whether to prompt for
 * authorisation, and that reply arrives in successData. connectRong reports through rongHandler,
 * which either offers a reconnect after the user is kicked offline or broadcasts the unread count.
 */
package galsabex.showdo.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.RongIMClientWrapper;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.mvpimp.BaseShowdoView;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.FastJsonUtil;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelper2_5;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.im.utils.RongCloudEventNew;
import galsabex.showdo.my.MyWalletActivity;
import galsabex.showdo.my.auth_agree.MyAuthAgreeActivity;
import galsabex.showdo.my.bean.MyLoginMsg;

/**
 * 登陆相关操作
 *
 */
public class LoginUtil extends BaseShowdoView {
    //全局的应用对象
    public ShowDoApplication showDoApplication = ShowDoApplication.getInstance();
    /**
     * Plays the coin sound while the reward counts up. It is created in initTimer and released,
     * then set to null, once counting ends.
     */
    private MediaPlayer mMediaPlayer;
    private Context context;
    /**
     * Running amount shown in the reward dialog. Each 100 ms tick adds one twentieth of the reward
     * to it.
     */
    private double count = 0;
    /**
     * Starts from the "ifRongConnect" preference (default false), becomes true in connectRong on
     * success and false on error.
     */
    private boolean ifRongConnect = false;

    public LoginUtil(Context contextInside) {
        // The context comes from Constants.MAINACTIVITY_CONTEXT, not from the argument, so every
        // dialog, toast, intent and broadcast here uses that context.
        context = Constants.MAINACTIVITY_CONTEXT;
        ifRongConnect = ShowDoApplication.getPreferences().getBooleanValue("ifRongConnect", false);
    }

    /**
     * 登录用户信息
     */
    public void login() {
        // Runs only while no user is held in memory, so calling login() after a sign-in has been
        // stored does nothing.
        if (Constants.loginMsg == null) {
            //判断是否有误登录缓存
            int login_type = ShowDoApplication.getPreferences().getIntValue("user_login_type", 999);
            // 999 is the default when no login type was ever saved, which means there is no cached
            // login to restore.
            if (login_type == 999) {
                return;
            }
            // -1 marks account-password login, and any other saved value is passed on as the
            // third-party login type.
            if (login_type == -1) {
                String account = ShowDoApplication.getPreferences().getStringValue("user_name", "");
                String password = ShowDoApplication.getPreferences().getStringValue("password", "");
                // If either value is missing, no request is sent and loginHandler never fires.
                if (!account.equals("") && !password.equals("")) {
                    ShowHttpHelper.getInstance().userSignIn(context, loginHandler, account, password);
                }
            } else {//第三方注册
                String user_id = ShowDoApplication.getPreferences().getStringValue("user_bind_id", "");
                String user_name = ShowDoApplication.getPreferences().getStringValue("user_bind_name", "");
                String user_avatar = ShowDoApplication.getPreferences().getStringValue("user_bind_avatar", "");
                if (!user_id.isEmpty() && !user_name.isEmpty() && !user_avatar.isEmpty()) {
                    // All three bind values must be non-empty. loginHandler parses third-party
                    // replies in its case 20 branch.
                    ShowHttpHelper2_5.getInstance().third_login_2_5(loginHandler, user_id, login_type, user_name, user_avatar, 20);
                }
            }
        }
    }

    /**
     * 根据登录是否成功 判断是否加载定时器 用于显示赠送的转发红包弹窗
     */
    public void initTimer(final MyLoginMsg result, final Handler handler) {
        // The amount saved the last time the dialog was shown. It defaults to "0", so the first
        // positive reward always shows the dialog, and a non-numeric value makes parseDouble throw
        // NumberFormatException.
        double forward_rewards_preferences = Double.parseDouble(ShowDoApplication.preferences.getStringValue("forward_rewards", "0"));
        // A null or empty reward becomes "0" and is then never greater than the cached amount.
        // "".equals(null) is false, so the null case reaches the second test.
        if ("".equals(result.getForward_rewards()) || result.getForward_rewards() == null) {
            result.setForward_rewards("0");
        }
        final double forward_rewards = Double.parseDouble(result.getForward_rewards());//获取当前的钱
        //如果登录返回的钱比存在缓存的多，弹出抽奖效果，并且将钱存入缓存，关闭弹出把弹出不在显示
        if (forward_rewards > forward_rewards_preferences) {
            // The amount is saved before the dialog is built, so closing the dialog early still
            // counts as shown.
            ShowDoApplication.preferences.saveString("forward_rewards", result.getForward_rewards());
            final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_forward_reward, null);
            // The dialog content is sized to Constants.WIDTH by Constants.HEIGHT.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(Constants.WIDTH, Constants.HEIGHT);
            dialog.setContentView(view, layoutParams);
            final TextView forward_title = (TextView) view.findViewById(R.id.forward_title);
            final TextView forward_money = (TextView) view.findViewById(R.id.forward_money);
            final RelativeLayout forward_layout = (RelativeLayout) view.findViewById(R.id.forward_layout);
            final RelativeLayout forward_reward_layout = (RelativeLayout) view.findViewById(R.id.forward_reward_layout);
            final View bg_view = view.findViewById(R.id.bg_view);
            final TextView add_symbol = (TextView) view.findViewById(R.id.add_symbol);
            final TextView unit = (TextView) view.findViewById(R.id.unit);
            TextView click_to_view = (TextView) view.findViewById(R.id.click_to_view);
            ImageView close = (ImageView) view.findViewById(R.id.close);
            // Each gradient runs vertically over one text size, so every glyph line shades from
            // the first colour to the second. CLAMP repeats the end colours beyond that range.
            LinearGradient lg_title = new LinearGradient(0, 0, 0, forward_title.getPaint().getTextSize(), Color.parseColor("#ffce00"), Color.parseColor("#ffa900"), Shader.TileMode.CLAMP);
            LinearGradient lg_money = new LinearGradient(0, 0, 0, forward_money.getPaint().getTextSize(), Color.parseColor("#ffff87"), Color.parseColor("#ffa900"), Shader.TileMode.CLAMP);
            LinearGradient lg_add = new LinearGradient(0, 0, 0, add_symbol.getPaint().getTextSize(), Color.parseColor("#ffff87"), Color.parseColor("#ffa900"), Shader.TileMode.CLAMP);
            LinearGradient lg_unit = new LinearGradient(0, 0, 0, unit.getPaint().getTextSize(), Color.parseColor("#ffff87"), Color.parseColor("#ffa900"), Shader.TileMode.CLAMP);
            forward_title.getPaint().setShader(lg_title);
            forward_money.getPaint().setShader(lg_money);
            add_symbol.getPaint().setShader(lg_add);
            unit.getPaint().setShader(lg_unit);
            final RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) bg_view.getLayoutParams();
            ViewTreeObserver observer = forward_reward_layout.getViewTreeObserver();
            // The reward layout's height is known only after layout, so this listener copies its
            // measured height onto bg_view.
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed first so it runs once. Calling setLayoutParams
                    // requests a new layout that would otherwise fire it again.
                    forward_reward_layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    layoutParams1.height = forward_reward_layout.getMeasuredHeight();
                    bg_view.setLayoutParams(layoutParams1);
                }
            });
            click_to_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(context, MyWalletActivity.class);
                    Utils.startMyIntent(context, intent);
                }
            });
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            mMediaPlayer = MediaPlayer.create(context, R.raw.jinbi);
            mMediaPlayer.start();
            //定时器 每100毫秒左右递进
            final Runnable runnable = new Runnable() {
                // Each tick shows the current count and then adds reward/20. Example: a reward of
                // 2.0 shows 0, 0.1 … 1.9, then 2.0, which takes about 20 ticks or two seconds. A
                // floating-point sum just below 2.0 adds one more tick.
                public void run() {
                    // The next tick is posted first, and the removeCallbacks below cancels it once
                    // the target is reached.
                    handler.postDelayed(this, 100);
                    forward_money.setText(Utils.keep_double(count));
                    count = count + (forward_rewards / 20);
                    if (add_symbol.getVisibility() == View.GONE) {
                        add_symbol.setVisibility(View.VISIBLE);
                    }
                    if (unit.getVisibility() == View.GONE) {
                        unit.setVisibility(View.VISIBLE);
                    }
                    if (count >= forward_rewards) {
                        // Replaces the last partial value with the exact reward, formatted by
                        // Utils.jiequ_new.
                        forward_money.setText(Utils.jiequ_new(String.valueOf(forward_rewards)));
                        //停止计时
                        handler.removeCallbacks(this);
                        if (mMediaPlayer != null) {
                            mMediaPlayer.release();
                            mMediaPlayer = null;
                        }
                        AnimationSet animationSet = new AnimationSet(true);
                        // Scales from 1x to 2x around the view's centre over 800 ms. With no
                        // fill-after set, the layout returns to its normal size when the animation
                        // ends.
                        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        scaleAnimation.setDuration(800);
                        animationSet.addAnimation(scaleAnimation);
                        forward_layout.startAnimation(animationSet);
                    }
                }
            };
            // The first tick runs 100 ms after the dialog is shown, on whichever thread owns the
            // handler that was passed in.
            handler.postDelayed(runnable, 100);
            dialog.show();
        }
    }

    /**
     * 连接融云
     */
    private void connectRong(final String chat_token) {
        Log.i("MainActivity_Chat_token", chat_token);
        // On success the connection-status listener is registered and what=1 is sent to
        // rongHandler, so the unread badge is refreshed after each connect.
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
                RongIMClientWrapper.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
                    @Override
                    public void onChanged(ConnectionStatus connectionStatus) {
                        // Only being kicked offline by another client is acted on, through what=0
                        // on rongHandler. Every other status is just logged.
                        if (RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT == connectionStatus) {
                            rongHandler.sendEmptyMessage(0);
                        }
                        Log.e("NormalPublishActivity", "网络状态已经变化");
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
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that created this LoginUtil.
     */
    private Handler loginHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 200:
                    // Expects Constants.loginMsg to be set already and reads the cart count, chat
                    // token, user id and auth token from it.
                    MyLoginMsg msgNew = Constants.loginMsg;
                    Constants.CART_COUNT_NUM = msgNew.getShopping_package_count();
                    showDoApplication.resumePush();//开启推送
                    connectRong(Constants.loginMsg.getChat_token());//连接融云
                    ShowDoApplication.getInstance().setAlias(Constants.loginMsg.getUser_id());//设置推送别名
                    ShowHttpHelper.getInstance().putDeviceInfo(context, Constants.loginMsg.getAuth_token(), Constants.loginMsg.getUser_id());//将登录用户信息推送给后台
                    //判断是否是需要购买流程的用户，然后弹窗
                    judg_need_auth();
                    break;
                case 0:
                    // msg.obj holds the raw response text. Code 0 means success, and any other
                    // code shows the server's message as a toast.
                    MyLoginMsg result = ShowParser.getInstance().parseLogin(msg.obj.toString());
                    switch (result.getCode()) {
                        case 0:
                            // Storing the result makes later login() calls return at once. This
                            // branch does not itself run the push, RongIM or device steps of case
                            // 200.
                            Constants.loginMsg = result;
                            if (result != null) {
                                //登录成功，加载定时器红包
                                initTimer(result, loginHandler);
                            }
                            break;
                        default:
                            ShowDoTools.showTextToast(context, result.getMessage());
                            break;
                    }
                    break;
                case 20://第三方登录界面
                    // Codes 0 and 1 both store the user. Unlike case 0, no reward dialog is shown
                    // here.
                    MyLoginMsg third_result = FastJsonUtil.getBean(msg.obj.toString(), MyLoginMsg.class);
                    switch (third_result.getCode()) {
                        case 0:
                            Constants.loginMsg = third_result;
                            break;
                        case 1:
                            Constants.loginMsg = third_result;
                            break;
                        default:
                            ShowDoTools.showTextToast(context, third_result.getMessage());
                            break;
                    }
                    break;
            }
        }
    };


    /**
     * Skips the request when nobody is logged in or when if_vip is 1. The "NEED_TO_GET_AUTH" tag
     * routes the reply to successData through mPresenter from BaseShowdoView.
     */
    public void judg_need_auth() {
        //是否是需要购买流程的用户，VIP用户不用识别
        if (Constants.loginMsg != null && Constants.loginMsg.getIf_vip() != 1) {
            Map<String, Object> params = new HashMap<>();
            params.put("auth_token", Constants.loginMsg.getAuth_token());
            Map<String, Object> map = getParamMap("2.0.0", "user/need_to_get_auth", params);
            mPresenter.startRequest(map, ERetrofitType.POST, "NEED_TO_GET_AUTH");
        }
    }

    @Override
    public void successData(String result, Object tag) {
        super.successData(result, tag);
        String map_tag = (String) tag;
        // Replies are matched by the tag string given to startRequest. Tags not listed here get
        // only the base handling.
        switch (map_tag) {
            case "NEED_TO_GET_AUTH":
                ReturnMsgModel judg_result = ShowParser.getInstance().getReturnMsg(result);
                // Only code 0 opens the prompt, and other codes do nothing. The positive "next
                // time" button has no listener and just closes the dialog, while the negative
                // button opens MyAuthAgreeActivity.
                switch (judg_result.getCode()) {
                    case 0:
                        new AlertDialog.Builder(context).setTitle("提示").setMessage(context.getString(R.string.first_get_money))
                                .setPositiveButton(context.getString(R.string.next_time), null)
                                .setNegativeButton(context.getString(R.string.go_auth), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        context.startActivity(new Intent(context, MyAuthAgreeActivity.class));
                                    }
                                }).create().show();
                        break;
                }
                break;
        }
    }


    /**
     * what=0 asks the user to reconnect after a kick, what=1 reads the unread count, and what=2
     * broadcasts that it changed.
     */
    private Handler rongHandler = new Handler() {
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 0:
                    new AlertDialog.Builder(context)
                            .setTitle(context.getString(R.string.wenxintishi))
                            .setMessage(context.getString(R.string.rong_login))
                            .setPositiveButton(context.getString(R.string.sure), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The client is disconnected first, then connectRong runs
                                    // again with the same chat token, which registers the status
                                    // listener again.
                                    RongIM.getInstance().getRongIMClient().disconnect();
                                    connectRong(Constants.loginMsg.getChat_token());
                                }
                            })
                            .create().show();
                    Log.e("NormalPublishActivity", "被顶号");
                    break;
                case 1:
                    Log.e("NormalPublishActivity", "未读信息监听事件");
                    // Stays 0 when there is no client, and in that case no broadcast is sent.
                    int i = 0;
                    try {
                        if (RongIM.getInstance().getRongIMClient() != null) {
                            i = RongIM.getInstance().getRongIMClient().getTotalUnreadCount();
                        }
                        if (i > 0) {
                            // Capped at 99, so 150 unread messages are reported as "99".
                            if (i > 99) {
                                i = 99;
                            }
                            Message msgnew = new Message();
                            // The capped count goes into obj, but case 2 does not read it.
                            msgnew.what = 2;
                            msgnew.obj = String.valueOf(i);
                            rongHandler.sendMessage(msgnew);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    // The home screens keep the badge: the broadcast makes them read the count.
                    context.sendBroadcast(new Intent(RongCloudEventNew.ACTION_UNREAD_COUNT_CHANGE));
                    break;
            }
        }
    };
}
