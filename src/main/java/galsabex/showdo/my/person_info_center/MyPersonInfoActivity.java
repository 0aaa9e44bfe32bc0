/*
 * Shows and edits the signed-in user's profile (nickname, gender, area, signature, avatar) and the
 * binding state of the phone, WeChat, Weibo and QQ accounts. Most asynchronous results arrive on
 * handler as numbered messages: each helper call receives the handler plus the what code to reply
 * with. A chain such as album pick → copy → crop (request 60) → compress (202) → upload →
 * handleNext → 12 → blur (13) therefore runs back and forth between onActivityResult and handler.
 * Editing screens report back through onActivityResult by request code, and long nicknames and
 * signatures are kept in nickName and sign next to their shortened labels. Leaving goes through
 * clickBack or onBackPressed, which either finish at once or call save, whose reply on
 * modifyHandler closes the screen.
 */
package galsabex.showdo.my.person_info_center;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import galsabex.showdo.R;
import galsabex.showdo.address.AddressDBForPersonInfoModifyActivity;
import galsabex.showdo.address.AddressListActivity;
import galsabex.showdo.cart.CartActivity;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.InterfaceConstants;
import galsabex.showdo.common.LoginUtil;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.bean.UploadImageModel;
import galsabex.showdo.common.tool.AsyncCompressImg;
import galsabex.showdo.common.tool.FastJsonUtil;
import galsabex.showdo.common.tool.ImageAsyncTask;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelper2_0;
import galsabex.showdo.common.tool.ShowHttpHelper2_5;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParser2_0;
import galsabex.showdo.common.tool.ToastUtils;
import galsabex.showdo.internal.di.observable.UploadObserver;
import galsabex.showdo.media.MediaPhotoActivity;
import galsabex.showdo.media.SelectPhotoDialogActivity;
import galsabex.showdo.media.bean.PhotoSerializable;
import galsabex.showdo.my.bean.BindMsg;
import galsabex.showdo.my.bean.ModifyMsg;
import galsabex.showdo.my.bean.MyGalsabexMsg;
import galsabex.showdo.w_qq.QQBindListener;
import galsabex.showdo.weibo.AccessTokenKeeper;
import galsabex.showdo.weibo.AuthListener;
import galsabex.showdo.weibo.WeiBoUserModel;
import galsabex.showdo.wxapi.WxModel;
import galsabex.showdo.wxapi.WxUserInfo;

/**
 * Subscribes to its own upload observable (message 202), so the UploadObserver callbacks
 * handleNext and hideLoading receive the avatar upload result.
 */
public class MyPersonInfoActivity extends UploadObserver<UploadImageModel> {

    /**
     * Used only to log in again when a restored instance finds Constants.loginMsg null.
     */
    private LoginUtil loginUtil;

    /**
     * Binding status from message 2. It is null until that reply arrives, and while it is null all
     * four bind buttons ignore taps.
     */
    private BindMsg bind_result;

    @InjectView(R.id.my_galsabex_personinfo_nickname)
    TextView my_galsabex_personinfo_nickname;

    @InjectView(R.id.my_page_avatar)
    ImageView my_page_avatar;

    @InjectView(R.id.my_galsabex_personinfo_qrcode)
    TextView my_galsabex_personinfo_qrcode;

    @InjectView(R.id.my_galsabex_personinfo_address)
    TextView my_galsabex_personinfo_address;

    @InjectView(R.id.my_galsabex_personinfo_gender)
    TextView my_galsabex_personinfo_gender;

    @InjectView(R.id.my_galsabex_personinfo_area)
    TextView my_galsabex_personinfo_area;

    @InjectView(R.id.my_galsabex_personinfo_sign)
    TextView my_galsabex_personinfo_sign;

    @InjectView(R.id.my_galsabex_personinfo_avatar_bg)
    ImageView my_galsabex_personinfo_avatar_bg;

    @InjectView(R.id.my_gouwudai_count)
    TextView my_gouwudai_count;

    @InjectView(R.id.my_galsabex_bind_phone_content)
    TextView my_galsabex_bind_phone_content;

    @InjectView(R.id.my_galsabex_bind_wechat_content)
    TextView my_galsabex_bind_wechat_content;

    @InjectView(R.id.my_galsabex_bind_weibo_content)
    TextView my_galsabex_bind_weibo_content;

    @InjectView(R.id.my_galsabex_bind_QQ_content)
    TextView my_galsabex_bind_QQ_content;

    /**
     * The image being cropped. It is set by chooseCamera or by an album pick (the copy target or
     * the picked URI), and read by request codes 11, 50 and 60 and by message 111.
     */
    private Uri imageUri;

    private Activity activity;


    private PhotoSerializable photoSerializable;


    private Context context;

    /**
     * Area id returned by the area picker (request 3) and sent by save; it stays 0 if no area was
     * picked on this screen.
     */
    private int loid1;

    private String name1;

    private int bind_type = -1;         //微信登陆为0  微博登陆为1 qq登陆为2

    private String third_party_openid = "";     //第三方平台返回的openid

    private String third_party_nickname = "";   //存储微信或微博登陆的nicename

    private String third_party_avatar = "";     //存储微信或微博的头像url

    private int third_party_gender = 0;         //存储微信或微博的性别  女为2，男为1

    /**
     * Written by worker threads that blur the avatar and read by message 13 on the main thread, so
     * whichever blur finishes last is shown.
     */
    private Bitmap bitmap = null;

    /**
     * Chooses the in-app gallery (true) over the system content picker, and with it which result
     * code and extras request 0 expects.
     */
    private boolean ifImgSource = true;

    public QQBindListener uiListener;

    public Tencent mTencent;

    /**
     * Full signature when the label shows a shortened one; getSignature prefers it over the label.
     */
    private String sign = "";

    /**
     * Full nickname when set; getNickName prefers it over the label.
     */
    private String nickName = "";

    /**
     * Fixed when the activity is created, so the token request (1000) and the upload (10) build
     * the same "avatar/<user id>_<time>.jpg" key.
     */
    private long currentTime = System.currentTimeMillis();

    /**
     * The avatar address that the back handlers compare with the server's. fillContent sets it to
     * the server value and handleNext sets it to the uploaded file's address.
     */
    private String avatar_Url = "";

    /**
     * Server profile. It is null until message 0 arrives or state is restored, and the back
     * handlers treat null as nothing to save.
     */
    private MyGalsabexMsg myGalsabexMsg;

    //第三方登陆
    private Oauth2AccessToken mAccessToken;
    private SsoHandler mSsoHandler;
    private AuthInfo mAuthInfo;
    private IWXAPI api;

    //当前页的数据的缓存
    private String nick_name = "";
    private String gender = "";
    private String area = "";
    private String signature = "";
    private String phone_content = "";
    private String wechat_content = "";
    private String weibo_content = "";
    private String qq_content = "";

    /**
     * Makes message 1000 request an upload token at most once per instance.
     */
    private boolean is_get_info = false;

    /**
     * Receives the reply to save. Both what 0 (parsed reply) and 100 (error text) show a toast and
     * close the screen, so the activity ends whatever the outcome.
     */
    private Handler modifyHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    ModifyMsg modifyMsg = ShowParser.getInstance().parseModifyInfo(msg.obj.toString());
                    ShowDoTools.showTextToast(MyPersonInfoActivity.this, modifyMsg.getMessage());
                    finish();
                    break;
                case 100:
                    ShowDoTools.showTextToast(MyPersonInfoActivity.this, msg.obj.toString());
                    finish();
                    break;
            }
        }
    };
    private static final int MSG_AUTH_CANCEL = 3;

    /**
     * Main-thread dispatcher for network replies, SDK callbacks and worker-thread results. Each
     * what value is one step, and several steps start the next request with a new what code.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                //获取个人信息后返回的数据
                case 0:
                    // Profile reply; fillContent also requests binding status, which comes back as
                    // message 2.
                    myGalsabexMsg = ShowParser.getInstance().paseInfo2(msg.obj.toString());
                    fillContent();
                    break;
                // Failure text carried in obj; it also closes any progress dialog still open from
                // an upload.
                case 100:
                    ShowDoTools.showTextToast(MyPersonInfoActivity.this, msg.obj.toString());
                    ShowDoTools.dismissprogressDialog();
                    break;
                //第三方数据返回
                case 2:
                    // Code 0 fills the four binding labels; any other code only shows the server
                    // message, and bind_result keeps that reply.
                    bind_result = ShowParser2_0.getInstance().bind(msg.obj.toString());
                    switch (bind_result.getCode()) {
                        case 0:
                            my_galsabex_bind_phone_content.setText(bind_result.getPhone_number());
                            my_galsabex_bind_wechat_content.setText(bind_result.getWechat_name());
                            my_galsabex_bind_weibo_content.setText(bind_result.getWeibo_name());
                            my_galsabex_bind_QQ_content.setText(bind_result.getQq_name());
                            break;
                        default:
                            ShowDoTools.showTextToast(context, bind_result.getMessage());
                            break;
                    }
                    break;


                //绑定第三方账号后返回的数据
                case 3:
                    // After a successful bind, binding status is requested again (message 2) so
                    // the labels and button flags update.
                    ReturnMsgModel bind_third_result = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (bind_third_result.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(context, bind_third_result.getMessage());
                            ShowHttpHelper2_0.getInstance().bind(handler, Constants.loginMsg.getAuth_token(), 2);
                            break;
                        default:
                            ShowDoTools.showTextToast(context, bind_third_result.getMessage());
                            break;
                    }
                    break;
                //返回个人信息后刷新头像
                case 4:
                    // The avatar is shown at once while a worker thread decodes and blurs a copy
                    // sized to the background view. The worker then posts 13, because views may
                    // only be changed on the main thread.
                    myGalsabexMsg = ShowParser.getInstance().paseInfo2(msg.obj.toString());
                    ImageLoader.getInstance().displayImage(myGalsabexMsg.getAvatar(), my_page_avatar);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                bitmap = Utils.blurBitmap(ShowDoTools
                                                .getSmallBitmapFromUrl(myGalsabexMsg.getAvatar(),
                                                        my_galsabex_personinfo_avatar_bg.getMeasuredWidth(),
                                                        my_galsabex_personinfo_avatar_bg.getMeasuredHeight())
                                        , context);
                                handler.sendEmptyMessage(13);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    // Updates the shared login record so other screens see the new avatar.
                    Constants.loginMsg.setAvatar(myGalsabexMsg.getAvatar());
                    break;
                //qq登陆请求回调，返回QQ用户信息
                case 5:
                    Bundle bundle = msg.getData();
                    // Any gender other than "男" (male), including a missing one, is stored as 2.
                    third_party_openid = mTencent.getOpenId();
                    third_party_nickname = bundle.getString("nick_name");
                    third_party_avatar = bundle.getString("avatar");
                    if (bundle.getString("gender", "").equals("男"))
                        third_party_gender = 1;
                    else
                        third_party_gender = 2;
                    // Each third-party path sets bind_type and the account fields, then sends the
                    // bind request, whose reply arrives as message 3.
                    bind_type = 2;
                    ShowHttpHelper2_5.getInstance().bind_third_account(handler, Constants.loginMsg.getAuth_token(), bind_type, third_party_openid, third_party_nickname, 3);
                    break;
                //微信登陆返回code后，请求openid和access_token用于获取用户的信息
                case 6:
                    // Reply to the token request made in onResume; its access_token and openid are
                    // used for the user-info request, answered as 7.
                    WxModel wxModel = FastJsonUtil.getBean(msg.obj.toString(), WxModel.class);
                    ShowHttpHelper2_5.getInstance().get_wechat_userinfo(context, handler, wxModel.getAccess_token(), wxModel.getOpenid(), 7);
                    break;
                //微信登陆返回access_token和openid后，请求到的用户信息
                case 7:
                    WxUserInfo userInfo = FastJsonUtil.getBean(msg.obj.toString(), WxUserInfo.class);
                    third_party_avatar = userInfo.getHeadimgurl();
                    third_party_nickname = userInfo.getNickname();
                    // The WeChat unionid, not the openid, is sent as the account id.
                    third_party_openid = userInfo.getUnionid();
                    if (userInfo.getSex() == 1)
                        third_party_gender = 1;
                    else
                        third_party_gender = 2;
                    bind_type = 0;
                    ShowHttpHelper2_5.getInstance().bind_third_account(handler, Constants.loginMsg.getAuth_token(), bind_type, third_party_openid, third_party_nickname, 3);
                    break;
                //微博登陆成功后，返回的用户信息
                case 8:
                    WeiBoUserModel model = FastJsonUtil.getBean(msg.obj.toString(), WeiBoUserModel.class);
                    // Weibo gender "m" maps to 1 and any other value maps to 2.
                    if (model.getGender().equals("m"))
                        third_party_gender = 1;
                    else
                        third_party_gender = 2;
                    third_party_openid = model.getId();
                    third_party_nickname = model.getName();
                    third_party_avatar = model.getProfile_image_url();
                    bind_type = 1;
                    ShowHttpHelper2_5.getInstance().bind_third_account(handler, Constants.loginMsg.getAuth_token(), bind_type, third_party_openid, third_party_nickname, 3);
                    break;
                case 10:
                    // An empty token only shows a toast. A non-empty one uploads Constants.UP_FILE
                    // under the same key used for the token request, with the reply arriving as
                    // 12.
                    InterfaceConstants.QN_TOKEN = ShowParser.getInstance().parseUpToken(msg.obj.toString());
                    if (InterfaceConstants.QN_TOKEN.isEmpty())
                        ShowDoTools.showTextToast(context, "上传");
                    else {
                        ShowDoTools.showProgressDialog(context, "头像上传中");
                        ShowHttpHelper.getInstance().QNUpload(context, handler, Constants.UP_FILE, "avatar/" + Constants.loginMsg.getUser_id() + "_" + currentTime + ".jpg", InterfaceConstants.QN_TOKEN, 12, 0);
                    }
                    break;
                case 11:
                    // A null or "0" count leaves the label empty, so an empty cart shows no
                    // number; a count of "3" is shown as "3".
                    String cart_count = "";
                    if (msg.obj != null && !msg.obj.toString().equals("0"))
                        cart_count = msg.obj.toString();
                    my_gouwudai_count.setTextColor(Color.parseColor("#666666"));
                    my_gouwudai_count.setText(cart_count);
                    break;
                case 12:
                    // Qiniu's upload hands its key back as obj; handleNext has set avatar_Url already.
                    if (msg.obj != null) avatar_Url = msg.obj.toString();
                    ShowDoTools.dismissprogressDialog();
                    ShowDoTools.showTextToast(context, "头像上传完成");
                    // Shows the local file immediately instead of waiting for the remote copy.
                    ImageLoader.getInstance().displayImage("file://" + Constants.UP_FILE.getPath(), my_page_avatar);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                bitmap = Utils.blurBitmap(ShowDoTools.getSmallBitmapFromFileUrl(
                                                Constants.UP_FILE.getPath(),
                                                my_galsabex_personinfo_avatar_bg.getMeasuredWidth(),
                                                my_galsabex_personinfo_avatar_bg.getMeasuredHeight())
                                        , context);
                                handler.sendEmptyMessage(13);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    break;
                case 13:
                    // Runs on the main thread with whichever bitmap the last worker stored.
                    my_galsabex_personinfo_avatar_bg.setImageBitmap(bitmap);
                    break;
                case 111:
                    // The album copy started in onActivityResult is given this handler; here the
                    // copied image is cropped to 150×150, and the crop result returns under
                    // request 60.
                    Utils.cropImageUri(activity, imageUri, 150, 150, 60);
                    break;
                case 202:
                    // upload comes from UploadObserver. The network call runs on an io thread and
                    // the result is delivered on the main thread to this activity's handleNext.
                    Observable<UploadImageModel> observable =
                            upload(4, Constants.UP_FILE);
                    observable
                            .subscribeOn(Schedulers.io())//请求网络
                            .observeOn(AndroidSchedulers.mainThread())//主线程显示
                            .subscribe(MyPersonInfoActivity.this);
                    break;
                case 1000:
                    // Polls every 200 ms until Constants.loginMsg exists, because the key needs
                    // the user id. It then asks for the upload token (reply 10) and stops polling.
                    if (!is_get_info) {
                        if (Constants.loginMsg != null) {
                            ShowHttpHelper.getInstance().getUpToken(context, handler, "avatar/" + Constants.loginMsg.getUser_id() + "_" + currentTime + ".jpg", 10, 0);
                            is_get_info = true;
                            // Drops any 1000 still queued so that no second token request is made.
                            handler.removeMessages(1000);
                        } else {
                            handler.sendEmptyMessageDelayed(1000, 200);
                        }
                    }
                    break;
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, because inject looks up required views
        // and fails when they are absent.
        setContentView(R.layout.activity_my_personinfo);
        ButterKnife.inject(this);
        loginUtil = new LoginUtil(this);
        // context and activity are assigned before initThird, which passes context to the SDK
        // constructors.
        context = this;
        activity = this;
        photoSerializable = new PhotoSerializable();

        avatar_Url = "";
        initThird();
        new ImageAsyncTask(ifImgSource, context).execute();
        //恢复保存的页面状态
        if (savedInstanceState != null) {
            avatar_Url = "";
            // If the login record was lost with the process, this logs in again; the restored
            // fields below do not wait for it.
            if (Constants.loginMsg == null) {
                loginUtil.login();
            }
            nick_name = savedInstanceState.getString("nick_name");
            gender = savedInstanceState.getString("gender");
            area = savedInstanceState.getString("area");
            signature = savedInstanceState.getString("signature");
            phone_content = savedInstanceState.getString("phone_content");
            wechat_content = savedInstanceState.getString("wechat_content");
            weibo_content = savedInstanceState.getString("weibo_content");
            qq_content = savedInstanceState.getString("qq_content");
            avatar_Url = savedInstanceState.getString("avatar_Url");
            myGalsabexMsg = (MyGalsabexMsg) savedInstanceState.getSerializable("myGalsabexMsg");
            // The picked avatar file is kept in a static field, which is lost when the process
            // dies, so it is restored from the bundle.
            Constants.UP_FILE = (File) savedInstanceState.getSerializable("up_file");
            bind_result = (BindMsg) savedInstanceState.getParcelable("bind_result");

            // A pending avatar file is shown again and re-blurred in the same way as after an
            // upload.
            if (Constants.UP_FILE != null) {
                ImageLoader.getInstance().displayImage("file://" + Constants.UP_FILE.getPath(), my_page_avatar);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            bitmap = Utils.blurBitmap(ShowDoTools.getSmallBitmapFromUrl(
                                            "file://" + Constants.UP_FILE.getPath(),
                                            my_galsabex_personinfo_avatar_bg.getMeasuredWidth(),
                                            my_galsabex_personinfo_avatar_bg.getMeasuredHeight())
                                    , context);
                            handler.sendEmptyMessage(13);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            // onSaveInstanceState stores an empty avatar_Url, so state it saved always takes this
            // branch and restarts the token-and-upload sequence through message 1000.
            if (avatar_Url == null || "".equals(avatar_Url)) {
                handler.sendEmptyMessage(1000);
            }
            // Labels are filled from the saved texts instead of fetching the profile again.
            my_galsabex_personinfo_gender.setText(gender);
            my_galsabex_personinfo_area.setText(area);
            // Values longer than 15 characters are shown as their first 13 characters plus "...".
            // A 20-character signature becomes a 16-character label. The full text is kept in sign
            // or nickName so that save() sends the untruncated value. This path reads myGalsabexMsg,
            // which must have been restored.
            String sign = signature;
            if (sign.length() > 15) {
                sign = sign.substring(0, 13) + "...";
                this.sign = myGalsabexMsg.getSignature();
            }
            String nick_name = this.nick_name;
            // A saved label that was already truncated is 16 characters long, so it is truncated
            // again to the same text, and the full name is re-read from myGalsabexMsg.
            if (nick_name.length() > 15) {
                nick_name = nick_name.substring(0, 13) + "...";
                nickName = myGalsabexMsg.getNick_name();
            }
            my_galsabex_personinfo_nickname.setText(nick_name);
            my_galsabex_personinfo_sign.setText(sign);
            my_galsabex_bind_phone_content.setText(phone_content);
            my_galsabex_bind_wechat_content.setText(wechat_content);
            my_galsabex_bind_weibo_content.setText(weibo_content);
            my_galsabex_bind_QQ_content.setText(qq_content);
        } else {
            // When not logged in, nothing loads and myGalsabexMsg stays null, so the back handlers
            // close the screen without saving.
            if (Constants.loginMsg != null) {
                // On a fresh start the profile request replies as message 0, which fills the
                // screen.
                ShowHttpHelperNew.getInstance().info2(this, handler, Constants.loginMsg.getAuth_token(), 0);
            }
        }
    }

    /**
     * Creates the Weibo SSO handler, the QQ Tencent instance and the WeChat API that the bind
     * buttons use. It also reads any stored Weibo token and only prints its uid and phone.
     */
    private void initThird() {
        //第三方登陆分享
        mAuthInfo = new AuthInfo(context, "YOUR_WEIBO_APP_KEY", "http://www.sharesdk.cn", "all");
        mSsoHandler = new SsoHandler(this, mAuthInfo);

        //QQ第三方登陆
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());

        //微信第三方登陆
        regToWx();

        // 读取上次保存的 AccessToken 等信息
        mAccessToken = AccessTokenKeeper.readAccessToken(this);
        if (mAccessToken.isSessionValid()) {

            System.out.print("mAccessToken.getUid()：" + mAccessToken.getUid());
            System.out.print("mAccessToken.getPhoneNum()" + mAccessToken.getPhoneNum());
        }
    }

    /**
     * 微信注册
     */
    private void regToWx() {
        // The WeChat API is created and registered with the same app id; sendAuthRequest sends
        // through it.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 微信登陆授权码获取
     */
    public void sendAuthRequest() {
        // The auth code does not come back here. onResume picks up Constants.wx_code when
        // Constants.wx_flag is set and exchanges it for a token.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_showdo";
        api.sendReq(req);
    }

    /**
     * qq登陆
     */
    public void qqlogin_login() {
        // A new listener is made on every call and kept in uiListener, where the default branch of
        // onActivityResult passes QQ results. The listener is given the handler; message 5 expects
        // the QQ profile.
        uiListener = new QQBindListener(context, handler);
        // With a QQ session that is already valid, no login is started and this call does nothing
        // further.
        if (!mTencent.isSessionValid()) {
            mTencent.login(MyPersonInfoActivity.this, "all", uiListener);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Labels are saved as shown, so a long nickname is saved in its shortened form. signature
        // is saved from the field, which only getSignature sets.
        outState.putString("nick_name", my_galsabex_personinfo_nickname.getText().toString());
        outState.putString("gender", my_galsabex_personinfo_gender.getText().toString());
        outState.putString("area", my_galsabex_personinfo_area.getText().toString());
        outState.putString("signature", signature);
        outState.putSerializable("up_file", Constants.UP_FILE);
        outState.putString("phone_content", my_galsabex_bind_phone_content.getText().toString());
        outState.putString("wechat_content", my_galsabex_bind_wechat_content.getText().toString());
        outState.putString("weibo_content", my_galsabex_bind_weibo_content.getText().toString());
        outState.putString("qq_content", my_galsabex_bind_QQ_content.getText().toString());
        outState.putParcelable("bind_result", bind_result);
        outState.putString("avatar_Url", "");
        outState.putSerializable("myGalsabexMsg", myGalsabexMsg);
        super.onSaveInstanceState(outState);
    }

    /**
     * 进入地址界面
     */
    @OnClick(R.id.my_galsabex_personinfo_address_rel)
    void clickAddress() {
        // Opens the address list; nothing is returned to this screen.
        Intent intent = new Intent(this, AddressListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.my_personinfo_back)
    void clickBack() {
        // With no profile (offline or never loaded) it shows a save-failed toast and closes
        // without saving.
        if (myGalsabexMsg == null) {
            ToastUtils.show("无网络，保存失败");
            finish();
        } else {
            signature = getSignature();
            nick_name = getNickName();
            // Only the area label and avatar_Url are compared with the server values. Picking a
            // new area, for example, makes them differ, so save runs and modifyHandler closes the
            // screen afterwards.
            if (my_galsabex_personinfo_area.getText().toString()
                    .equals(myGalsabexMsg.getProvince()) && avatar_Url.equals(myGalsabexMsg.getAvatar())) {
                finish();
            } else {
                save();
            }
        }
    }


    /**
     * 进入购物车页面
     */
    @OnClick(R.id.my_gouwudai_iv_rel)
    void intoCart() {
        Intent intent = new Intent(context, CartActivity.class);
        // Request code 20 lets onActivityResult refresh the cart count when the cart returns
        // result 8.
        Utils.startMyIntentForResult(context, intent, 20);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then the same save-or-finish decision as in clickBack.
        super.onBackPressed();
        if (myGalsabexMsg == null) {
            ToastUtils.show("无网络，保存失败");
            finish();
        } else {
            signature = getSignature();
            nick_name = getNickName();
            if (my_galsabex_personinfo_area.getText().toString()
                    .equals(myGalsabexMsg.getProvince()) && avatar_Url.equals(myGalsabexMsg.getAvatar())) {
                finish();
            } else {
                save();
            }
        }
    }

    @OnClick(R.id.my_galsabex_personinfo_qrcode_rel)
    void clickQR() {
        // Uses the loaded profile when there is one, otherwise the login record with an empty
        // area.
        if (myGalsabexMsg != null) {
            Intent intent = new Intent(this, QRActivity.class);
            intent.putExtra("avatar", myGalsabexMsg.getAvatar());
            intent.putExtra("name", myGalsabexMsg.getNick_name());
            intent.putExtra("area", myGalsabexMsg.getProvince());
            intent.putExtra("user_id", myGalsabexMsg.getUser_id());
            Utils.startMyIntent(this, intent);
        } else {
            Intent intent = new Intent(this, QRActivity.class);
            intent.putExtra("avatar", Constants.loginMsg.getAvatar());
            intent.putExtra("name", Constants.loginMsg.getNick_name());
            intent.putExtra("area", "");
            intent.putExtra("user_id", Constants.loginMsg.getUser_id());
            Utils.startMyIntent(this, intent);
        }
    }

    /**
     * 头像修改
     */
    @OnClick(R.id.my_page_avatar)
    void clickAvtar() {
        Intent intent = new Intent(activity, SelectPhotoDialogActivity.class);
        // The chooser returns 1 for camera or 2 for album under request code 10.
        startActivityForResult(intent, 10);
    }

    public void setCartCount() {
        // Posts message 11 instead of setting the text here, so the label is updated on the
        // handler's thread.
        Message msg = new Message();
        msg.obj = Constants.CART_COUNT_NUM;
        msg.what = 11;
        handler.sendMessage(msg);
    }

    /**
     * 昵称修改
     */
    @OnClick(R.id.my_galsabex_personinfo_nickname_rel)
    void clickNickname() {
        // Accounts with if_official_vip equal to 1 cannot edit the nickname and only get a toast.
        if (Constants.loginMsg.getIf_official_vip() != 1) {
            Intent intent = new Intent(this, MyPersonInfoModifyActivity.class);
            intent.putExtra("flag", "nickname");
            // Passes the full name rather than the possibly shortened label.
            intent.putExtra("nickname", myGalsabexMsg == null ? Constants.loginMsg.getNick_name() : myGalsabexMsg.getNick_name());
            startActivityForResult(intent, 1);
        } else {
            ShowDoTools.showTextToast(this, getString(R.string.cannot_edit));
        }
    }

    /**
     * 性别修改
     */
    @OnClick(R.id.my_galsabex_personinfo_gender_rel)
    void clickGender() {
        Intent intent = new Intent(this, MyPersonInfoModifyActivity.class);
        intent.putExtra("flag", "gender");
        // Result 10 for request 2 sets the gender label to the returned text.
        intent.putExtra("gender", myGalsabexMsg == null ? "" : myGalsabexMsg.getGender());
        startActivityForResult(intent, 2);
    }

    /**
     * 地理位置填写
     */
    @OnClick(R.id.my_galsabex_personinfo_area_rel)
    void clickArea() {
        // The picker returns result 20 with loid1 and name1, handled under request 3.
        Intent intent = new Intent(this, AddressDBForPersonInfoModifyActivity.class);
        intent.putExtra("location_flag", 0);
        startActivityForResult(intent, 3);
    }

    /**
     * 修录个性签名
     */
    @OnClick(R.id.my_galsabex_personinfo_sign_rel)
    void clickSign() {
        Intent intent = new Intent(this, MyPersonInfoModifyActivity.class);
        intent.putExtra("flag", "sign");
        // Result 10 for request 4 updates the signature label and, for long text, sign.
        intent.putExtra("sign", myGalsabexMsg == null ? "" : myGalsabexMsg.getSignature());
        startActivityForResult(intent, 4);
    }

    /**
     * 保存编辑后的个人信息
     */
    private void save() {

        // Called only from the back handlers after they have checked that myGalsabexMsg is
        // non-null, and the avatar comparison below reads it.
        String auth_token = Constants.loginMsg.getAuth_token();
        String gender = "";
        // Label "男" (male) is sent as "1"; any other text, including an empty label, is sent as
        // "0".
        if (my_galsabex_personinfo_gender.getText() != null) {
            if (my_galsabex_personinfo_gender.getText().equals("男"))
                gender = "1";
            else
                gender = "0";
        }
        // The full nickname and signature come from nickName and sign when they are set, not from
        // the possibly shortened labels.
        signature = getSignature();
        nick_name = getNickName();


        Log.i("MyPersonInfoActivity", nick_name + ":" + gender + ":" + loid1 + ":" + signature + ":" + avatar_Url);
        // The first branch sends avatar_Url, the second sends an empty avatar; either reply goes
        // to modifyHandler, which closes the screen.
        if (avatar_Url != myGalsabexMsg.getAvatar())
            ShowHttpHelperNew.getInstance().modifyInfo(this, modifyHandler, auth_token, nick_name, loid1, gender, signature, avatar_Url, "all");
        else
            ShowHttpHelperNew.getInstance().modifyInfo(this, modifyHandler, auth_token, nick_name, loid1, gender, signature, "", "all");
    }

    /**
     * Returns "" when the label is empty, otherwise sign if it holds text, otherwise the label.
     * For example, a label showing 13 characters plus "..." with sign holding the 20-character
     * original returns the 20 characters.
     */
    private String getSignature() {
        String signature = "";
        if (!my_galsabex_personinfo_sign.getText().toString().equals("")) {
            if (sign.equals("")) {
                signature = my_galsabex_personinfo_sign.getText().toString();
            } else {
                signature = sign;
            }
        }
        return signature;
    }

    /**
     * Returns "" when the label is empty, otherwise nickName if it holds text, otherwise the label
     * text.
     */
    private String getNickName() {
        String nick_name = "";
        if (
                !my_galsabex_personinfo_nickname.getText().toString().equals("")) {
            if (nickName.equals("")) {
                nick_name = my_galsabex_personinfo_nickname.getText().toString();
            } else {
                nick_name = nickName;
            }
        }
        return nick_name;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 0 album, 1 nickname, 2 gender, 3 area, 4 signature, 10 photo chooser, 11
        // camera, 20 cart, 23 phone binding, 50 and 60 crop results. 32973 goes to Weibo SSO and
        // any other code goes to the QQ SDK.
        String result_value;
        switch (requestCode) {
            case 0:
                if (data != null) {
                    if (ifImgSource) {
                        if (resultCode == 1) {
                            final String uriStr = data.getStringExtra("resultSelect").replace("file://", "");
                            final String uriStr_temp = uriStr.substring(0, uriStr.lastIndexOf(".")) + "temp" + uriStr.substring(uriStr.lastIndexOf("."));

                            // imageUri points to the copy before it exists. The copy runs on a
                            // worker thread that is given the handler, and the crop happens in
                            // message 111.
                            imageUri = Uri.fromFile(new File(uriStr_temp));
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.copyfile(new File(uriStr), new File(uriStr_temp)
                                            , true, handler);
                                }
                            }).start();
                        }
                    } else {
                        if (resultCode == RESULT_OK) {
                            imageUri = data.getData();
                            // The system picker's URI is cropped directly, with the result
                            // returning under request 60.
                            Utils.cropImageUri(activity, imageUri, 150, 150, 60);
                        }
                    }
                }
                break;
            case 1:
                switch (resultCode) {
                    case 10:
                        // The returned name is trimmed before use. One longer than 15 characters
                        // is shown shortened; for example, 18 characters become the first 13 plus
                        // "...".
                        result_value = data.getStringExtra("result").trim();
                        if (myGalsabexMsg != null) {
                            myGalsabexMsg.setNick_name(result_value);
                        }
                        // nickName holds the full name even when it is short, so getNickName
                        // returns it in preference to the label.
                        nickName = data.getStringExtra("result").trim();
                        if (result_value.length() > 15) {
                            result_value = result_value.substring(0, 13) + "...";
                        }
                        my_galsabex_personinfo_nickname.setText(result_value);
                        break;
                }
                break;
            case 2:
                switch (resultCode) {
                    case 10:
                        result_value = data.getStringExtra("result");
                        my_galsabex_personinfo_gender.setText(result_value);
                        break;
                }
                break;

            case 3:
                if (20 == resultCode) {
                    // loid1 and name1 come from the picker's extras; only name1 is shown.
                    loid1 = data.getExtras().getInt("loid1");
                    name1 = data.getExtras().getString("name1");
                    my_galsabex_personinfo_area.setText(name1);
                }
                break;
            case 4:
                switch (resultCode) {
                    case 10:
                        result_value = data.getStringExtra("result");
                        if (myGalsabexMsg != null) {
                            myGalsabexMsg.setSignature(result_value);
                        }
                        // Only values longer than 15 characters are copied into sign; shorter ones
                        // live in the label alone.
                        if (result_value.length() > 15) {
                            sign = data.getStringExtra("result");
                            result_value = result_value.substring(0, 13) + "...";
                        }

                        my_galsabex_personinfo_sign.setText(result_value);
                        break;
                }
                break;
            case 10:
                switch (resultCode) {
                    case 1:
                        // A camera photo returns under 11 and an album pick under 0.
                        chooseCamera(11);
                        break;
                    case 2:
                        chooseAlbum(0);
                        break;
                }
                break;
            case 11:
                try {
                    if (resultCode == RESULT_OK) {
                        if (imageUri != null) {
                            // The camera image's crop result returns under 50.
                            Utils.cropImageUri(activity, imageUri, 150, 150, 50);
                        }
                    }
                } catch (Exception e) {
                    ShowDoTools.showTextToast(activity, "系统出错，请返回主界面，重试");
                    e.printStackTrace();
                }
                break;
            //购物车返回后的回调
            case 20:
                switch (resultCode) {
                    case 8:
                        setCartCount();
                        break;
                }
                break;
            case 23:
                switch (resultCode) {
                    case 1:
                        if (data != null) {
                            String phone = data.getStringExtra("phone");
                            my_galsabex_bind_phone_content.setText(phone);
                            // A non-zero phone flag makes my_galsabex_bind_phone_go ignore later
                            // taps.
                            bind_result.setIf_phone(10);
                        }
                        break;
                }
                break;
            case 50:
                // Sets the upload file from the crop and compresses it, with the reply arriving as
                // 202; this request code does not look at resultCode.
                if (imageUri != null) {
                    // On Meitu devices the cropped image is read from Constants.MEITU_JIETU_PATH
                    // instead of imageUri.
                    if (Build.BRAND.equalsIgnoreCase("Meitu")) {
                        Constants.AVATAR_IMG = Uri.fromFile(new File(Constants.MEITU_JIETU_PATH)).toString();
                        Constants.UP_FILE = new File(Constants.MEITU_JIETU_PATH);
                    } else {
                        Constants.AVATAR_IMG = imageUri.toString();
                        Constants.UP_FILE = new File(imageUri.getPath().replace("file://", ""));
                    }
                    new AsyncCompressImg(context, handler, Constants.UP_FILE, 202, 0, Constants.UP_FILE.getPath()).execute();
                }
                break;
            case 60:
                // Same steps as request 50, but only after RESULT_OK.
                if (resultCode == RESULT_OK && imageUri != null) {
                    if (Build.BRAND.equalsIgnoreCase("Meitu")) {
                        Constants.AVATAR_IMG = Uri.fromFile(new File(Constants.MEITU_JIETU_PATH)).toString();
                        Constants.UP_FILE = new File(Constants.MEITU_JIETU_PATH);
                    } else {
                        Constants.AVATAR_IMG = imageUri.toString();
                        Constants.UP_FILE = new File(imageUri.getPath().replace("file://", ""));
                    }
                    new AsyncCompressImg(context, handler, Constants.UP_FILE, 202, 0, Constants.UP_FILE.getPath()).execute();
                }
                break;

            case 32973:
                if (mSsoHandler != null) {
                    // Weibo SSO results come back under this request code and must be forwarded
                    // for the SSO listener to be called.
                    mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
                }
                break;
            default:
                // Other codes are treated as QQ login results and passed to the current
                // uiListener.
                Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
                break;
        }
        // super runs after the handling above for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart count is refreshed each time the screen returns to the foreground.
        setCartCount();
        if (Constants.wx_flag) {
            ShowHttpHelper2_5.getInstance().get_wechat_access_token(
                    context, handler, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET",
                    Constants.wx_code, "authorization_code", 6);
            // The flag is cleared so each WeChat code is exchanged once; the token reply arrives
            // as message 6.
            Constants.wx_flag = false;
        }
    }

    /**
     * Fills the labels from myGalsabexMsg and refreshes the blurred background. It requires both
     * myGalsabexMsg and Constants.loginMsg to be non-null. It ends by requesting binding status,
     * which arrives as message 2.
     */
    public void fillContent() {

        ImageLoader.getInstance().displayImage(myGalsabexMsg.getAvatar(), my_page_avatar);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    bitmap = Utils.blurBitmap(ShowDoTools
                                    .getSmallBitmapFromUrl(myGalsabexMsg.getAvatar(),
                                            my_galsabex_personinfo_avatar_bg.getMeasuredWidth(),
                                            my_galsabex_personinfo_avatar_bg.getMeasuredHeight())
                            , context);
                    handler.sendEmptyMessage(13);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // Setting avatar_Url to the server value makes the back handlers see an unchanged avatar
        // until handleNext replaces it.
        avatar_Url = myGalsabexMsg.getAvatar();
        Constants.loginMsg.setAvatar(myGalsabexMsg.getAvatar());
        String nick_name = myGalsabexMsg.getNick_name();
        // An 18-character name, for example, is shown as its first 13 characters plus "..." (16
        // characters), and nickName keeps all 18.
        if (nick_name.length() > 15) {
            nick_name = nick_name.substring(0, 13) + "...";
            nickName = myGalsabexMsg.getNick_name();
        }
        my_galsabex_personinfo_nickname.setText(nick_name);
        my_galsabex_personinfo_gender.setText(myGalsabexMsg.getGender());
        my_galsabex_personinfo_area.setText(myGalsabexMsg.getProvince());
        String sign = myGalsabexMsg.getSignature();
        if (sign.length() > 15) {
            sign = sign.substring(0, 13) + "...";
            this.sign = myGalsabexMsg.getSignature();
        }
        my_galsabex_personinfo_sign.setText(sign);
        // The binding status reply arrives as message 2.
        ShowHttpHelper2_0.getInstance().bind(handler, Constants.loginMsg.getAuth_token(), 2);
    }

    /**
     * 选择相机拍照
     */
    private void chooseCamera(int location) {
        // Makes sure the cache path is a directory, deleting a plain file there first.
        Constants.UP_FILE = ShowDoApplication.getInstance().getCacheDir("/camera");
        if (!Constants.UP_FILE.exists()) {
            Constants.UP_FILE.mkdirs();
        } else {
            if (Constants.UP_FILE.isFile()) {
                Constants.UP_FILE.delete();
                Constants.UP_FILE.mkdirs();
            }
        }
        // Names the photo file by the current milliseconds; if createNewFile returns false, no
        // camera is started.
        Constants.UP_FILE = new File(Constants.UP_FILE.getPath(), System.currentTimeMillis() + ".jpg");
        try {
            if (Constants.UP_FILE.createNewFile()) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                imageUri = Uri.fromFile(Constants.UP_FILE);
                // The camera writes into UP_FILE, and imageUri is what request 11 later crops.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, location);
            }
        } catch (ActivityNotFoundException e) {
            // Devices without a camera app get a toast instead.
            ShowDoTools.showTextToast(context, getString(R.string.no_carema));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * location：选择相册后返回的请求码
     */
    private void chooseAlbum(int location) {
        // The in-app gallery gets the shared selection list and flags; it answers with result 1
        // and "resultSelect", which request 0 expects.
        if (ifImgSource) {
            photoSerializable.setList(Constants.SELECT_IMG_LIST);
            Intent intent = new Intent(this, MediaPhotoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("imgSelect", photoSerializable);
            intent.putExtras(bundle);
            intent.putExtra("intentCode", 1);
            intent.putExtra("idcard", -1);
            intent.putExtra("imgFlag", 1);
            startActivityForResult(intent, location);
        } else {
            Intent picture = new Intent(Intent.ACTION_GET_CONTENT);
            picture.setType("image/*");
            startActivityForResult(picture, location);
        }
    }

    /**
     * 绑定手机
     */
    @OnClick(R.id.my_galsabex_bind_phone_go)
    void my_galsabex_bind_phone_go() {
        // Opens phone binding only when status is loaded and the phone flag is 0; the result
        // arrives as request 23.
        if (bind_result != null && bind_result.getIf_phone() == 0) {
            Intent intent = new Intent(this, MyPersonInfoAreaBindPhoneActivity.class);
            intent.putExtra("flag", 2);
            startActivityForResult(intent, 23);
        }
    }

    /**
     * 绑定微信
     */
    @OnClick(R.id.my_galsabex_bind_wechat_go)
    void my_galsabex_bind_wechat_go() {
        // Records an analytics event, sets bind_type and starts WeChat authorization; the code is
        // picked up in onResume.
        if (bind_result != null && bind_result.getIf_wechat() == 0) {
            MobclickAgent.onEvent(context, "sign_in_event");    //友盟自定义事件
            bind_type = 0;
            sendAuthRequest();
        }
    }


    /**
     * 微博登陆
     */

    @OnClick(R.id.my_galsabex_bind_weibo_go)
    void my_galsabex_bind_weibo_go() {
        // AuthListener is given the handler; the SSO result comes back through onActivityResult
        // under 32973.
        if (bind_result != null && bind_result.getIf_weibo() == 0) {
            MobclickAgent.onEvent(context, "sign_in_event");    //友盟自定义事件
            bind_type = 1;
            mSsoHandler.authorize(new AuthListener(context, handler));
        }
    }

    /**
     * QQ登陆
     */

    @OnClick(R.id.my_galsabex_bind_QQ_go)
    void my_galsabex_bind_QQ_go() {
        // Starts QQ login only when status is loaded and QQ is unbound; qqlogin_login skips it if
        // a session is already valid.
        if (bind_result != null && bind_result.getIf_qq() == 0) {
            MobclickAgent.onEvent(context, "sign_in_event");    //友盟自定义事件
            bind_type = 2;
            qqlogin_login();
        }
    }

    @Override
    public void handleNext(UploadImageModel uploadImageModel) {
        // Called on the main thread with the upload reply. Its upfile becomes the avatar address
        // that save sends, and message 12 updates the view.
        avatar_Url = uploadImageModel.getUpfile();
        handler.sendEmptyMessage(12);
    }

    @Override
    public void showLoading1() {
    }

    @Override
    public void hideLoading1() {

    }

    @Override
    public void hideLoading() {
        // Closes the progress dialog used during the avatar upload.
        ShowDoTools.dismissprogressDialog();
    }
}
