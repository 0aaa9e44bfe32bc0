/*
 * Builds share requests from one ShareMsg and sends them to WeChat chat, WeChat Moments, QQ, Qzone
 * or Weibo, using SDK handles the caller passes in. Each share method reads the same ShareMsg
 * getters. The WeChat and Weibo paths load a thumbnail bitmap and fall back to the packaged
 * ShareMsg.share_icon when no image URL is set, while the QQ paths hand the image URL to the SDK.
 * Every method casts the given Context to Activity, so callers must pass an Activity. getInstance
 * returns one lazily created object, though the public constructor still allows others.
 */
package galsabex.showdo.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

import galsabex.showdo.common.Utils;
import galsabex.showdo.w_qq.QQJustShareListener;

public class ShareUtilJustForShare {
    /**
     * Stays null until the first getInstance call creates the instance.
     */
    private static ShareUtilJustForShare instance = null;


    public ShareUtilJustForShare() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ShareUtilJustForShare getInstance() {
        ShareUtilJustForShare temp = null;
        if (instance == null) {
            temp = new ShareUtilJustForShare();
            instance = temp;
        } else {
            temp = instance;
        }
        return temp;
    }

    /**
     * 分享给微信好友
     *
     * @param shareMsg
     * @param mContext
     */
    public void share_wechat(ShareMsg shareMsg, Context mContext, IWXAPI wxapi) {
        // The share URL becomes the card's link, and the title and detail become the text of the
        // chat card.
        WXWebpageObject webpage = new WXWebpageObject();
        //设置分享的链接地址
        webpage.webpageUrl = shareMsg.getShare_url();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        //设置分享标题
        msg.title = shareMsg.getShare_title();
        //设置标题描述
        msg.description = shareMsg.getShare_detail();
        // A null or empty image URL selects the packaged icon; otherwise the bitmap from
        // Utils.returnBitMap goes to setThumbImage unchanged.
        Bitmap thumb = null;
        String file_url = shareMsg.getShare_img();
        if (null != file_url && !file_url.equals("")) {
            //设置分享时图片缩略图
            thumb = Utils.returnBitMap(file_url);
        } else {
            thumb = BitmapFactory.decodeResource(mContext.getResources(), ShareMsg.share_icon);
        }
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds, as a decimal string, serves as the id for this
        // request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        //分享场景，0-好友，1-朋友圈
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxapi.sendReq(req);
        Activity activity= (Activity) mContext;
    }

    /**
     * 发送到朋友圈
     *
     * @param shareMsg
     * @param mContext
     */
    public void share_pengyouquan(ShareMsg shareMsg, Context mContext, IWXAPI wxapi) {
        // Builds the same message as share_wechat, with the same icon fallback; only the scene set
        // below differs.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareMsg.getShare_url();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        //分享标题
        msg.title = shareMsg.getShare_title();
        //设置分享的标题描述
        msg.description = shareMsg.getShare_detail();
        Bitmap thumb = null;
        String file_url = shareMsg.getShare_img();
        if (null != file_url && !file_url.equals("")) {
            //设置分享时图片缩略图
            thumb = Utils.returnBitMap(file_url);
        } else {
            thumb = BitmapFactory.decodeResource(mContext.getResources(), ShareMsg.share_icon);
        }
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // The timeline scene posts the card to Moments instead of a chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        wxapi.sendReq(req);
        Activity activity= (Activity) mContext;
    }


    /**
     * 分享到qq
     *
     * @param shareMsg
     * @param mContext
     */

    public void share_qq(ShareMsg shareMsg, Context mContext, Tencent mTencent) {
        // The default QQ share type is a link card, and the SDK reads the title, summary, target
        // URL, image URL and app name from this Bundle.
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        String title = shareMsg.getShare_title();
        // Only an empty title is replaced with the app name string; the summary, URL and image are
        // passed through even when they are empty.
        if (title.equals("")) {
            title = "秀兜";
        }
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareMsg.getShare_detail());
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareMsg.getShare_url());
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareMsg.getShare_img());
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "秀兜");
        Activity activity= (Activity) mContext;
        // Success, error and cancel results go to a QQJustShareListener built on the same Context.
        mTencent.shareToQQ(activity, params, new QQJustShareListener(mContext));
    }

    /**
     * 分享到qq空间
     *
     * @param shareMsg
     * @param mContext
     */
    public void share_qzone(ShareMsg shareMsg, Context mContext, Tencent mTencent) {
        // The Qzone image-and-text type takes its images as a list of URLs rather than as a single
        // string.
        Bundle params = new Bundle();
        params.putInt(QzoneShare.SHARE_TO_QQ_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        String title = shareMsg.getShare_title();
        if (title.equals("")) {
            title = "秀兜";
        }
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, shareMsg.getShare_detail());
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, shareMsg.getShare_url());
        // The one share image is wrapped in a one-element list, and a null or empty URL is still
        // added as that element.
        ArrayList<String> imgs = new ArrayList<String>();
        imgs.add(shareMsg.getShare_img());
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, imgs);
        Activity activity= (Activity) mContext;
        mTencent.shareToQzone(activity, params, new QQJustShareListener(mContext));
    }


    /**
     * 分享到微博
     */
    public void share_weibo(ShareMsg shareMsg, Context mContext, IWeiboShareAPI mWeiboShareAPI) {
        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        // Picks the image the same way as the WeChat paths: the remote image if the URL is
        // non-empty, otherwise the packaged icon.
        String imageUrl = shareMsg.getShare_img();
        Bitmap thumb = null;
        if (null != imageUrl && !imageUrl.equals("")) {
            thumb = Utils.returnBitMap(imageUrl);
        } else {
            thumb = BitmapFactory.decodeResource(mContext.getResources(), ShareMsg.share_icon);
        }
        //初始化图片资源
        ImageObject imageObject = new ImageObject();
        // A null bitmap leaves the ImageObject unset, but the object is still attached to the
        // message below.
        if (thumb != null)
            imageObject.setImageObject(thumb);
        //初始化文本
        TextObject textObject = new TextObject();
        // Weibo takes one text field, so the title, detail and URL are joined with no separator;
        // for example "t", "d" and "u" become "tdu".
        textObject.text = shareMsg.getShare_title() + shareMsg.getShare_detail() + shareMsg.getShare_url();
        //设置图片
        weiboMessage.imageObject = imageObject;
        //设置文本
        weiboMessage.textObject = textObject;
        //发送请求消息到微博,唤起微博分享界面
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        Activity activity= (Activity) mContext;
        mWeiboShareAPI.sendRequest(activity, request);
    }
}
