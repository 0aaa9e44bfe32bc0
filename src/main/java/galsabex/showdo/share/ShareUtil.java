/*
 * Runs one share of the current item to WeChat chat, WeChat Moments, Weibo, QQ, Qzone or the
 * clipboard, then reports the outcome to the backend. startShare stores the SDK handles, context
 * and target in the singleton and publishes the message and target through the global Constants.
 * It then chains asynchronous Retrofit calls: optionally getforwardUrl (and get_short_url for
 * topics), then get_share_title, then share(), which dispatches on sns. When an SDK later reports
 * a result, shareSuccess, shareCancel or shareError tag the outcome and call forward_product or
 * forward_callback, which read the same Constants state.
 */
package galsabex.showdo.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ForwardTitleMsg;
import galsabex.showdo.common.bean.ForwardUrlMsg;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.product.bean.ForwardProductBean;
import galsabex.showdo.shop.bean.CommonMsg;
import galsabex.showdo.topic.bean.Long2ShortUrlBean;
import galsabex.showdo.w_qq.QQShareListener;

public class ShareUtil {

    /**
     * Built once per instance from the application's Retrofit client; every backend call in this
     * class goes through it.
     */
    ShowdoService showdoService = ShowDoApplication.getInstance().getRetrofit().create(ShowdoService.class);

    /**
     * SDK handles, context and sns are only assigned in startShare, so any share_* or result
     * method called before it works on nulls.
     */
    private IWXAPI wxApi;
    private Tencent mTencent;
    private IWeiboShareAPI mWeiboShareAPI;

    /**
     * The context of the most recent startShare; toasts, resources and the QQ and Weibo senders
     * all use it, and several paths cast it to Activity.
     */
    private Context context;
    private static ShareUtil instance;

    /**
     * Lazily creates one shared instance; the result methods also go back through getInstance, so
     * they act on the state left by the last startShare.
     */
    public static ShareUtil getInstance() {
        if (instance == null) {
            instance = new ShareUtil();
        }
        return instance;
    }

    /**
     * Share target code from startShare, read by share() to pick a channel; codes other than 1 to
     * 5 and 10 make share() do nothing.
     */
    private int sns;

    /**
     * 微信分享
     */
    public void share_wechat() {
        // Builds a web-page message from the global shareMsg: url, title and detail map to
        // webpageUrl, title and description.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = Constants.shareMsg.getShare_url();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = Constants.shareMsg.getShare_title();
        msg.description = Constants.shareMsg.getShare_detail();
        Bitmap bitmap;
        String share_img = Constants.shareMsg.getShare_img();
        // With no image URL (null or "") the bundled ShareMsg.share_icon resource is decoded;
        // otherwise Utils.returnBitMap builds the thumbnail from share_img.
        if (share_img == null || share_img.equals("")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), ShareMsg.share_icon);
        } else {
            bitmap = Utils.returnBitMap(share_img);
        }
        msg.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is used as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneSession sends to a chat; share_pengyouquan differs only in using WXSceneTimeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
        Activity shareActivity = (Activity) context;
    }

    /**
     * 朋友圈
     */
    public void share_pengyouquan() {
        // Same message building as share_wechat, aimed at the timeline scene below.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = Constants.shareMsg.getShare_url();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = Constants.shareMsg.getShare_title();
        msg.description = Constants.shareMsg.getShare_detail();
        Bitmap bitmap;
        String share_img = Constants.shareMsg.getShare_img();
        if (share_img == null || share_img.equals("")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), ShareMsg.share_icon);
        } else {
            bitmap = Utils.returnBitMap(share_img);
        }
        msg.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneTimeline posts to Moments instead of a single chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
        Activity shareActivity = (Activity) context;
    }

    /**
     * QQ分享
     */
    public void share_qq() {
        // Sends a QQ share as a Bundle of string keys, with req_type set to 1.
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        String text = Constants.shareMsg.getShare_title();
        // An empty title is replaced by a fixed app name so the card is never untitled.
        if (text.equals(""))
            text = "秀兜";
        params.putString("title", text);
        params.putString("summary", Constants.shareMsg.getShare_detail());
        params.putString("targetUrl", Constants.shareMsg.getShare_url());
        params.putString("imageUrl", Constants.shareMsg.getShare_img());
        params.putString("appName", "极斗");
        Activity shareActivity = (Activity) context;
        // QQShareListener receives the SDK's result for this share.
        mTencent.shareToQQ(shareActivity, params, new QQShareListener(context));
    }

    /**
     * Same Bundle as share_qq, but Qzone takes its image as a list under "imageUrl", so the one
     * URL is wrapped in an ArrayList.
     */
    public void share_qzone() {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        String text = Constants.shareMsg.getShare_title();
        if (text.equals(""))
            text = "秀兜";
        params.putString("title", text);
        params.putString("summary", Constants.shareMsg.getShare_detail());
        params.putString("targetUrl", Constants.shareMsg.getShare_url());
        ArrayList<String> urls = new ArrayList<>();
        urls.add(Constants.shareMsg.getShare_img());
        params.putStringArrayList("imageUrl", urls);

        Activity shareActivity = (Activity) context;
        mTencent.shareToQzone(shareActivity, params, new QQShareListener(context));
    }

    /**
     * 微博分享
     */
    public void share_weibo() {
        // Builds a Weibo message that carries an image and a text body together.
        WeiboMultiMessage multiMessage = new WeiboMultiMessage();
        Bitmap bitmap;
        String share_img = Constants.shareMsg.getShare_img();
        if (share_img == null || share_img.equals("")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), ShareMsg.share_icon);
        } else {
            bitmap = Utils.returnBitMap(share_img);
        }
        ImageObject imageObject = new ImageObject();
        // The image object is only filled when a bitmap was produced; otherwise it is attached
        // empty.
        if (bitmap != null) {
            imageObject.setImageObject(bitmap);
        }
        TextObject textobj = new TextObject();
        textobj.text = Constants.shareMsg.getShare_title() + Constants.shareMsg.getShare_detail() + Constants.shareMsg.getShare_url();
        multiMessage.imageObject = imageObject;
        multiMessage.textObject = textobj;
        SendMultiMessageToWeiboRequest multiMessageToWeiboRequest = new SendMultiMessageToWeiboRequest();
        multiMessageToWeiboRequest.transaction = String.valueOf(System.currentTimeMillis());
        multiMessageToWeiboRequest.multiMessage = multiMessage;
        // The request is only sent when the context is a ShareActivity; any other context returns
        // without sending.
        if (context instanceof ShareActivity) {
            ShareActivity shareActivity = (ShareActivity) context;
            mWeiboShareAPI.sendRequest(shareActivity, multiMessageToWeiboRequest);
        }

    }

    /**
     * 开始分享
     *
     * @param wxApi
     * @param mTencent
     * @param mWeiboShareAPI
     * @param context
     * @param shareMsg
     * @param sns            1 微信、2 朋友圈、3 新浪微博、4 QQ空间、5 qq、10 复制链接
     */
    public void startShare(IWXAPI wxApi, Tencent mTencent, IWeiboShareAPI mWeiboShareAPI, Context context, ShareMsg shareMsg, int sns) {
        // Stores the SDK handles, context and target for the later async steps, which have no
        // parameters of their own.
        this.wxApi = wxApi;
        this.mTencent = mTencent;
        this.mWeiboShareAPI = mWeiboShareAPI;
        this.context = context;
        this.sns = sns;
        // Clears the global success flag; only shareSuccess sets it back to true.
        Constants.share_status = false;
        Constants.shareMsg = shareMsg;
        // Records the target as a string in the callback request so forward_product and
        // forward_callback can send it as sns_id.
        Constants.forwardCallbackRequestMsg.setSns_id(String.valueOf(sns));

        // Topic, product, normal and main-page items first fetch a server share URL; any other
        // type keeps the URL in shareMsg and goes straight to the title lookup.
        if (Constants.forwardOtherMsg.getType() == ForwardOtherMsg.FORWARD_TOPIC ||
                Constants.forwardOtherMsg.getType() == ForwardOtherMsg.FORWARD_PRODUCT ||
                Constants.forwardOtherMsg.getType() == ForwardOtherMsg.FORWARD_NORMAL ||
                Constants.forwardOtherMsg.getType() == ForwardOtherMsg.FORWARD_MAINPAGE) {
            getforwardUrl();
        } else {
            get_share_title();
        }
    }

    /**
     * 分享
     */
    private void share() {
        // Every successful chain ends here, so the progress dialog is closed before any channel
        // work starts.
        ShowDoTools.dismissprogressDialog();
        switch (sns) {

            case 1://微信
                // WeChat and Weibo shares run on a new thread, where the thumbnail is built and
                // the SDK request sent off the calling thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        share_wechat();
                    }
                }).start();
                break;
            case 2://朋友圈
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        share_pengyouquan();
                    }
                }).start();
                break;
            case 3://微博
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        share_weibo();
                    }
                }).start();
                break;
            case 4://qq空间
                // Qzone and QQ run on the calling thread because shareToQQ and shareToQzone take
                // the Activity.
                share_qzone();
                break;
            case 5://qq
                share_qq();
                break;
            case 10://复制链接
                // Code 10 copies the share URL, possibly already replaced by the server or short
                // URL, to the clipboard and shows a toast instead of opening an SDK.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(Constants.shareMsg.getShare_url());
                ShowDoTools.showTextToast(context, "已复制到剪贴板");
                break;
        }
    }

    /**
     * 获取分享链接
     */
    private void getforwardUrl() {
        // The auth token is sent only when a user is logged in.
        Map<String, Object> params = new HashMap<>();
        if (Constants.loginMsg != null)
            params.put("auth_token", Constants.loginMsg.getAuth_token());
        params.put("id", Constants.forwardOtherMsg.getId());

        // Topics are sent with the literal type "4"; all other types pass the forward type value
        // unchanged.
        if (Constants.forwardOtherMsg.getType() == ForwardOtherMsg.FORWARD_TOPIC) {
            params.put("type", "4");
        } else {
            params.put("type", Constants.forwardOtherMsg.getType());
        }
//        秒杀
        params.put("spike", Constants.forwardOtherMsg.getSpike());
        // The spike flag has been added; getParamMap wraps the params with an API version and
        // endpoint path for the request.
        Map<String, Object> map = ShowDoApplication.getInstance().getParamMap(
                "1.5.0",
                "product/get_forward_url",
                params);
        Call<ForwardUrlMsg> call = showdoService.get_forward_url(map);
        call.enqueue(new Callback<ForwardUrlMsg>() {
            @Override
            public void onResponse(Call<ForwardUrlMsg> call, Response<ForwardUrlMsg> response) {
                ForwardUrlMsg forwardUrlMsg = response.body();
                // A missing body, a non-zero code, an empty url and a network failure all end the
                // same way: dialog closed, empty-link toast, and no share.
                if (forwardUrlMsg == null) {
                    ShowDoTools.dismissprogressDialog();
                    ShowDoTools.showTextToast(context, "分享链接为空");
                    return;
                }
                switch (forwardUrlMsg.getCode()) {

                    case 0:
                        String url = forwardUrlMsg.getUrl();

                        if (url == null || "".equals(url)) {
                            ShowDoTools.dismissprogressDialog();
                            ShowDoTools.showTextToast(context, "分享链接为空");
                        } else {
                            // The server URL overwrites share_url before continuing, so later
                            // steps and the clipboard use it.
                            Constants.shareMsg.setShare_url(url);
                            // Only topics get a short URL; other types go directly to the title
                            // lookup.
                            if (Constants.forwardOtherMsg.getType() == ForwardOtherMsg.FORWARD_TOPIC) {
                                get_short_url(url);
                            } else {

                                get_share_title();
                            }
                        }
                        break;
                    default:
                        ShowDoTools.dismissprogressDialog();
                        ShowDoTools.showTextToast(context, "分享链接为空");
                }
            }

            @Override
            public void onFailure(Call<ForwardUrlMsg> call, Throwable t) {
                t.printStackTrace();
                ShowDoTools.dismissprogressDialog();
                ShowDoTools.showTextToast(context, "分享链接为空");
            }
        });

    }

    /**
     * 4.15 分佣转发
     */
    public void forward_product() {
        // Commission forwarding needs a login token; without one only forward_callback is sent.
        if (Constants.loginMsg != null) {

            final Map<String, Object> params = new HashMap<>();
            params.put("product_id", Constants.forwardOtherMsg.getId());
            params.put("auth_token", Constants.loginMsg.getAuth_token());
            params.put("sns_id", Constants.forwardCallbackRequestMsg.getSns_id());
            // type is fixed at 1; item_type maps topic to 4, normal to 2 and every other type,
            // product included, to 1.
            params.put("type", 1);

            if (Constants.forwardOtherMsg.getType() == ForwardOtherMsg.FORWARD_TOPIC) {
                params.put("item_type", 4);
            } else if (Constants.forwardOtherMsg.getType() == ForwardOtherMsg.FORWARD_NORMAL)
                params.put("item_type", 2);
            else
                params.put("item_type", 1);
            Map<String, Object> map = ShowDoApplication.getInstance().getParamMap(
                    "1.0.0",
                    "product/forward_product",
                    params);
            Call<ForwardProductBean> call = showdoService.forward_product(map);
            call.enqueue(new Callback<ForwardProductBean>() {
                @Override
                public void onResponse(Call<ForwardProductBean> call, Response<ForwardProductBean> response) {

                    ForwardProductBean forwardProductBean = response.body();
                    if (forwardProductBean == null) {
                        forward_callback();
                        return;
                    }

                    // Every outcome here, including a null body and a failure, ends in
                    // forward_callback, so the callback is always reported.
                    switch (forwardProductBean.getCode()) {
                        case 0:
                            // 正常
                            Log.i("4.15 分佣转发", "4.15 分佣转发");

                            // On code 0 the returned ids are stored as strings before
                            // forward_callback runs, so the callback carries them; otherwise any
                            // earlier values are sent.
                            int forward_id = forwardProductBean.getForward_id();
                            int forward_item_id = forwardProductBean.getForward_item_id();
                            Constants.forwardCallbackRequestMsg.setForward_id(String.valueOf(forward_id));
                            Constants.forwardCallbackRequestMsg.setForward_item_id(String.valueOf(forward_item_id));
                            forward_callback();

                            break;
                        default:
                            // 其他
                            forward_callback();
                            break;
                    }
                }

                @Override
                public void onFailure(Call<ForwardProductBean> call, Throwable t) {
                    t.printStackTrace();
                    forward_callback();
                }
            });
        } else {
            forward_callback();
        }

    }

    /***
     * 转发完成后的回调
     */
    public void forward_callback() {
        // Sends whatever the global callback request holds at this moment; fields never set go in
        // as their current values.
        Map<String, Object> params = new HashMap<>();
        if (Constants.loginMsg != null) {
            params.put("auth_token", Constants.loginMsg.getAuth_token());
        }
        // The null check lets the call still go out with only the token when the callback request
        // is absent.
        if (Constants.forwardCallbackRequestMsg != null) {
            params.put("item_id", Constants.forwardCallbackRequestMsg.getItem_id());
            params.put("item_type", Constants.forwardCallbackRequestMsg.getItem_type());
            params.put("forward_id", Constants.forwardCallbackRequestMsg.getForward_id());
            params.put("sns_id", Constants.forwardCallbackRequestMsg.getSns_id());
            params.put("forward_item_id", Constants.forwardCallbackRequestMsg.getForward_item_id());
            params.put("type", Constants.forwardCallbackRequestMsg.getType());
        }
        Map<String, Object> requestParams = ShowDoApplication.getInstance().getParamMap(
                "1.7.0",
                "user/forward_callback",
                params);
        Call<CommonMsg> call = showdoService.forward_callback(requestParams);
        call.enqueue(new Callback<CommonMsg>() {
            @Override
            public void onResponse(Call<CommonMsg> call, Response<CommonMsg> response) {
                CommonMsg commonMsg = response.body();
                if (commonMsg == null) {
                    return;
                }
                // The response only produces a log line on code 0; no code or failure changes any
                // state or retries.
                switch (commonMsg.getCode()) {
                    case 0:
                        // 正常
                        Log.i("1.65-1.7分享回调接口", "1.65-1.7分享回调接口");
                        break;
                }
            }

            @Override
            public void onFailure(Call<CommonMsg> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Asks the server for a type-specific title, then rewrites shareMsg and always continues to
     * share(), even on a null body or failure.
     */
    public void get_share_title() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", Constants.forwardOtherMsg.getType());
        Map<String, Object> map1 = ShowDoApplication.getInstance().getParamMap(
                "2.5.0",
                "user/get_share_title",
                map);
        Call<ForwardTitleMsg> call = showdoService.getForwardTitle(map1);
        call.enqueue(new Callback<ForwardTitleMsg>() {
            @Override
            public void onResponse(Call<ForwardTitleMsg> call, Response<ForwardTitleMsg> response) {
                ForwardTitleMsg forwardTitleMsg = response.body();
                // A missing body skips the rewrite and shares with the current title and detail.
                if (forwardTitleMsg == null) {
                    share();
                    return;
                }
                int showtitle = forwardTitleMsg.getShow_title();
                String title = forwardTitleMsg.getTitle();

                // Only product and topic types are rewritten; every other type keeps its title and
                // detail.
                switch (Constants.forwardOtherMsg.getType()) {

                    case ForwardOtherMsg.FORWARD_PRODUCT:

//                        分享详情前17个字符
                        if (showtitle == 1) {
                            // The detail is taken from the old title before the title is replaced,
                            // so this order must stay. For example, showtitle 1 makes the old
                            // title, passed through Utils.jiequStr with 17, the detail, and the
                            // server title the new title.
                            Constants.shareMsg.setShare_detail(Utils.jiequStr(Constants.shareMsg.getShare_title(), 17));
                            Constants.shareMsg.setShare_title(title);
                        }
                        break;
                    case ForwardOtherMsg.FORWARD_TOPIC:
                        if (showtitle == 1) {
                            // With showtitle 1 the wrapped old title becomes the detail and the
                            // server title the heading; otherwise the wrapped old title replaces
                            // the title and the detail is left as it was.
                            Constants.shareMsg.setShare_detail("我在参加#" + Utils.jiequStr(Constants.shareMsg.getShare_title(), 17) + "#活动，快来看看吧~");
                            Constants.shareMsg.setShare_title(title);
                        } else {
                            Constants.shareMsg.setShare_title("我在参加#" + Utils.jiequStr(Constants.shareMsg.getShare_title(), 17) + "#活动，快来看看吧~");
                        }
                        break;
                }
                share();

            }

            @Override
            public void onFailure(Call<ForwardTitleMsg> call, Throwable t) {
                t.printStackTrace();
                share();
            }
        });
    }

    /**
     * Sends the long topic URL to the server and, on success, shares with the returned short URL.
     */
    public void get_short_url(String long_url) {
        Map<String, Object> map = new HashMap<>();
        map.put("url_long", long_url);
        Map<String, Object> map1 = ShowDoApplication.getInstance().getParamMap("2.7.31", "topic/get_short_url", map);
        Call<Long2ShortUrlBean> call = showdoService.get_short_url(map1);
        call.enqueue(new Callback<Long2ShortUrlBean>() {
            @Override
            public void onResponse(Call<Long2ShortUrlBean> call, Response<Long2ShortUrlBean> response) {
                Long2ShortUrlBean item = response.body();
                // Only a non-null body with a non-empty short_url continues to get_share_title; an
                // empty short_url or a failure closes the dialog and shows the empty-link toast.
                if (item != null) {
                    String short_url = item.getShort_url();
                    if (short_url == null || "".equals(short_url)) {
                        ShowDoTools.dismissprogressDialog();
                        ShowDoTools.showTextToast(context, "分享链接为空");
                    } else {
                        Constants.shareMsg.setShare_url(short_url);
                        get_share_title();
                    }
                }
            }

            @Override
            public void onFailure(Call<Long2ShortUrlBean> call, Throwable t) {
                t.printStackTrace();
                ShowDoTools.dismissprogressDialog();
                ShowDoTools.showTextToast(context, "分享链接为空");
            }
        });
    }

    /**
     * Called when an SDK reports success: sets the global flag, tags the callback with type "2"
     * and reports it.
     */
    public void shareSuccess() {
        ShowDoTools.showTextToast(context, "成功");
        Constants.share_status = true;
        Constants.forwardCallbackRequestMsg.setType("2");
        // Product, topic and normal items report through forward_product, which itself ends in
        // forward_callback; main-page and other types only send forward_callback.
        if (Constants.forwardOtherMsg.getType() == ForwardOtherMsg.FORWARD_PRODUCT
                || Constants.forwardOtherMsg.getType() == ForwardOtherMsg.FORWARD_TOPIC
                || Constants.forwardOtherMsg.getType() == ForwardOtherMsg.FORWARD_NORMAL
                ) {
            ShareUtil.getInstance().forward_product();
        } else {
            ShareUtil.getInstance().forward_callback();
        }
        // Only a ShareActivity is finished; any other context is left open.
        Activity shareActivity = (Activity) context;
        if (shareActivity instanceof ShareActivity)
            shareActivity.finish();
    }

    /**
     * Same reporting path as shareSuccess, but the callback type is "3" and share_status stays
     * false.
     */
    public void shareCancel() {
        ShowDoTools.showTextToast(context, "取消");

        Constants.forwardCallbackRequestMsg.setType("3");
        if (Constants.forwardOtherMsg.getType() == ForwardOtherMsg.FORWARD_PRODUCT
                || Constants.forwardOtherMsg.getType() == ForwardOtherMsg.FORWARD_TOPIC
                || Constants.forwardOtherMsg.getType() == ForwardOtherMsg.FORWARD_NORMAL
                ) {
            ShareUtil.getInstance().forward_product();
        } else {
            ShareUtil.getInstance().forward_callback();
        }
        Activity shareActivity = (Activity) context;
        if (shareActivity instanceof ShareActivity)
            shareActivity.finish();
    }

    /**
     * Failures are tagged "3" like cancels, so the backend receives the same type for both.
     */
    public void shareError() {
        ShowDoTools.showTextToast(context, "失败");
        Constants.forwardCallbackRequestMsg.setType("3");
        if (Constants.forwardOtherMsg.getType() == ForwardOtherMsg.FORWARD_PRODUCT
                || Constants.forwardOtherMsg.getType() == ForwardOtherMsg.FORWARD_TOPIC
                || Constants.forwardOtherMsg.getType() == ForwardOtherMsg.FORWARD_NORMAL
                ) {
            ShareUtil.getInstance().forward_product();
        } else {
            ShareUtil.getInstance().forward_callback();
        }
        Activity shareActivity = (Activity) context;
        if (shareActivity instanceof ShareActivity)
            shareActivity.finish();
    }
}
