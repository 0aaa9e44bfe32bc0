/*
 * Builds and sends the 1.9.0 API requests. Each public method fills a HashMap with its own fields;
 * getMap adds the shared fields and signs it; request sends it through a new BaseShowdoView. The
 * server's raw reply reaches the caller's Handler as a Message whose what, arg1, arg2 and data
 * come from the caller or the method. Any error arrives as what = 100 with the network hint text.
 * No state is kept between calls except that hint string.
 */
package galsabex.showdo.common.tool;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.mvpimp.BaseShowdoView;
import galsabex.showdo.cache.mvpimp.BaseView;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.InterfaceConstants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;

/**
 * 1.9.0 版本接口。每个方法填好参数，经 getMap 加上公共字段并签名，通过 BaseShowdoView 发出，
 * 服务器返回的原文以调用方给的 what 发给 Handler；失败时 what = 100，obj 为网络提示。
 */
public class ShowHttpHelper1_9 {
    /**
     * Read from resources when the singleton is created, so ShowDoApplication's instance must
     * exist by then.
     */
    private String hintNetDontWork = ShowDoApplication.getInstance().getString(R.string.hint_net_dont_work);

    public static ShowHttpHelper1_9 getInstance() {
        // The holder class is loaded on the first call, which gives a lazily created single
        // instance without locking.
        return ShowHttpHelper1_9Holder.instance;
    }

    private static class ShowHttpHelper1_9Holder {
        private static final ShowHttpHelper1_9 instance = new ShowHttpHelper1_9();
    }

    private void returnErrorContent(Handler handler, int errorCode, int returnStatus) {
        // 0 is mapped to 100. Every shown caller passes 100, so errors always arrive as what =
        // 100.
        if (returnStatus == 0)
            returnStatus = 100;
        Log.i("app_log", "error code=" + errorCode);
        Message msg = new Message();
        msg.what = returnStatus;
        // obj is always the hint text, never the server's error; errorCode only goes to the log.
        msg.obj = hintNetDontWork;
        handler.sendMessage(msg);
    }

    private Map getMap(Map map, String version, String request_url) {
        // Shared fields overwrite any caller field with the same name. request_time is epoch time
        // in milliseconds, not seconds.
        map.put("network_status", ShowDoTools.getNetWorkType());
        map.put("operators", ShowDoTools.getSimOperatorName());
        map.put("version", version);
        map.put("request_time", String.valueOf(System.currentTimeMillis()));
        map.put("request_url", request_url);
        map.put("source", "ANDROID");
        map.put("device_identifier", Utils.getUUID(ShowDoApplication.getInstance()));
        // Signing runs last, after every field is in place. Its return value is ignored, and the
        // same map is returned.
        Utils.getSignFromMap(map);
        return map;
    }

    /**
     * 发出请求，成功时把原文连同 arg1/arg2/data 发给 handler
     */
    private void request(final Handler handler, Map requestParams, String tag, final String title,
                         final int returnStatus, final int arg1, final int arg2, final Bundle data) {
        // A fresh view per request keeps each listener bound to its own handler and arguments.
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, tag);
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object o) {
                try {
                    // title only prefixes the logged reply.
                    Log.i("app_log", title + "==\n" + s);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    msg.arg1 = arg1;
                    msg.arg2 = arg2;
                    // data, when given, is attached as it is.
                    if (data != null) {
                        msg.setData(data);
                    }
                    // The caller's Handler decides which thread handles the reply. An exception
                    // while posting is only printed, and the caller gets no message.
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                // Errors close any progress dialog shown through ShowDoTools before what = 100 is
                // posted.
                ShowDoTools.dismissprogressDialog();
                returnErrorContent(handler, bean.code, 100);
            }
        });
    }

    /**
     * 9.2-1.9 购物车，成功 what = 2
     */
    public void ShoppingCart(final Handler handler, String auth_token, int need_down) {
        // The result arrives with what = 2 and arg1 = arg2 = 0; need_down is sent as decimal text.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("need_down", String.valueOf(need_down));
        Map requestParams = getMap(params, "1.9.0", InterfaceConstants.SHOPPING_CART_1_9);
        request(handler, requestParams, "SHOPPING_CART_1_9", "9.2-1.9 购物车", 2, 0, 0, null);
    }

    /**
     * 8.3-1.9 提交视频评论，arg1 为调用方给的位置
     */
    public void add_normal_video_comment(final Handler handler, String auth_token, String normal_video_id,
                                         String content, String target_cid, String root_id, String target_uid,
                                         String zan_id, int position, final int returnStatus,
                                         String province, String city, String topic_name) {
        // Passes a null type, so this request carries no type field.
        add_normal_video_comment(handler, auth_token, normal_video_id, content, target_cid, root_id, target_uid,
                zan_id, position, returnStatus, province, city, topic_name, null);
    }

    /**
     * 8.3-1.9 提交视频评论（带评论类型 type）
     */
    public void add_normal_video_comment(final Handler handler, String auth_token, String normal_video_id,
                                         String content, String target_cid, String root_id, String target_uid,
                                         String zan_id, int position, final int returnStatus,
                                         String province, String city, String topic_name, Integer type) {
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("normal_video_id", normal_video_id);
        params.put("content", content);
        params.put("target_cid", target_cid);
        params.put("root_id", root_id);
        params.put("target_uid", target_uid);
        params.put("zan_id", zan_id);
        params.put("province", province);
        params.put("city", city);
        params.put("topic_name", topic_name);
        // type is sent only when given. Other null arguments are still put in the map as null
        // values.
        if (type != null) {
            params.put("type", String.valueOf(type));
        }
        Map requestParams = getMap(params, "1.9.0", InterfaceConstants.ADD_NORMAL_VIDEO_COMMENT_1_9);
        // position comes back as arg1, so the caller can find the row the comment belongs to.
        request(handler, requestParams, "ADD_NORMAL_VIDEO_COMMENT", "8.3-1.9 提交视频评论", returnStatus, position, 0, null);
    }

    /**
     * 8.2-1.9 评论列表
     */
    public void get_comment_list(final Handler handler, String id, int current_page, int item_count,
                                 final int returnStatus, Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        // auth_token is sent only while someone is logged in; without it, the list is requested
        // with no token.
        if (Constants.loginMsg != null) {
            params.put("auth_token", Constants.loginMsg.getAuth_token());
        }
        Map requestParams = getMap(params, "1.9.0", InterfaceConstants.GET_COMMENT_LIST);
        request(handler, requestParams, "GET_COMMENT_LIST", "8.2-1.9 评论列表", returnStatus, 0, 0, null);
    }

    /**
     * 8.4-1.9 剩余评论（某条评论下 last_id 之后的回复），arg1 为该评论在列表中的位置
     */
    public void get_remaining_comments(final Handler handler, String id, String root_id, String last_id,
                                       final int returnStatus, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("root_id", root_id);
        // last_id marks where the replies already loaded end; position comes back as arg1.
        params.put("last_id", last_id);
        if (Constants.loginMsg != null) {
            params.put("auth_token", Constants.loginMsg.getAuth_token());
        }
        Map requestParams = getMap(params, "1.9.0", InterfaceConstants.GET_REMAINING_COMMENTS);
        request(handler, requestParams, "GET_REMAINING_COMMENTS", "8.4-1.9 剩余评论", returnStatus, position, 0, null);
    }

    /**
     * 10.1-1.9 评论点赞，arg1 为位置，arg2 为请求前的赞数
     */
    public void done(final Handler handler, String id, String pid, String auth_token, String user_id,
                     int position, int zan_count, Object deep, final int returnStatus) {
        // Delegates with a null bundle, so the Message carries no data.
        done(handler, id, pid, auth_token, user_id, position, zan_count, deep, null, returnStatus);
    }

    /**
     * 10.1-1.9 评论点赞，bundle 原样放进 Message 的 data
     */
    public void done(final Handler handler, String id, String pid, String auth_token, String user_id,
                     int position, int zan_count, Object deep, Bundle bundle, final int returnStatus) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("pid", pid);
        params.put("auth_token", auth_token);
        params.put("user_id", user_id);
        // String.valueOf turns deep into text, so a null deep is sent as "null".
        params.put("deep", String.valueOf(deep));
        Map requestParams = getMap(params, "1.9.0", InterfaceConstants.DONE);
        // position and zan_count come back as arg1 and arg2, so the caller can update the row
        // against the count it had before.
        request(handler, requestParams, "DONE", "10.1-1.9 点赞", returnStatus, position, zan_count, bundle);
    }

    /**
     * 10.1-1.9 商品评论点赞
     */
    public void done_product(final Handler handler, String id, String product_id, String auth_token, String user_id,
                             int position, int zan_count, Object deep, Bundle bundle, final int returnStatus) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("product_id", product_id);
        params.put("auth_token", auth_token);
        params.put("user_id", user_id);
        params.put("deep", String.valueOf(deep));
        // Uses the same DONE address as done, but sends product_id in place of pid and logs under
        // DONE_PRODUCT.
        Map requestParams = getMap(params, "1.9.0", InterfaceConstants.DONE);
        request(handler, requestParams, "DONE_PRODUCT", "10.1-1.9 商品评论点赞", returnStatus, position, zan_count, bundle);
    }

    /**
     * 3.x-1.9 最热商品/日常（type 1 商品，2 日常）
     */
    public void hotest_product(Context context, final Handler handler, int current_page, int type, final int returnStatus) {
        Map<String, String> params = new HashMap<>();
        params.put("current_page", String.valueOf(current_page));
        params.put("type", String.valueOf(type));
        // auth_token is optional here, as in get_comment_list.
        if (Constants.loginMsg != null) {
            params.put("auth_token", Constants.loginMsg.getAuth_token());
        }
        Map requestParams = getMap(params, "1.9.0", InterfaceConstants.HOTEST_PRODUCT);
        request(handler, requestParams, "HOTEST_PRODUCT", "1.9 最热", returnStatus, 0, 0, null);
    }

    /**
     * 1.9 注册发送短信校验码
     */
    public void registSend(Context context, final Handler handler, String mobile, String area, final int returnStatus) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("area", area);
        // Sends no auth_token, only mobile and area.
        Map requestParams = getMap(params, "1.9.0", InterfaceConstants.REGIST_SEND);
        request(handler, requestParams, "REGIST_SEND", "1.9 注册发送短信校验码", returnStatus, 0, 0, null);
    }

    /**
     * 1.9 举报：id 为被举报对象，type 为举报原因，item_id 为所在详情，detail_type 1 商品 2 日常 3 商品评论 4 日常评论。
     * 结果 what = 555
     */
    public void report_add(Context context, final Handler handler, String auth_token, String id, int type,
                           int item_id, int detail_type, String description) {
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("id", id);
        params.put("type", String.valueOf(type));
        params.put("item_id", String.valueOf(item_id));
        params.put("detail_type", String.valueOf(detail_type));
        params.put("description", description);
        Map requestParams = getMap(params, "1.9.0", InterfaceConstants.REPORT_ADD);
        // returnStatus is fixed at 555 here, not taken from the caller; a failure still arrives as
        // 100.
        request(handler, requestParams, "REPORT_ADD", "1.9 举报", 555, 0, 0, null);
    }
}
