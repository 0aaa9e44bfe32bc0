/*
 * Client-side request layer for the app's backend. Each request method gathers its arguments into
 * a map, and getMap adds the shared device, version, time and route fields and runs the signing
 * helper. Most requests are then started through a new BaseShowdoView presenter under an
 * upper-case tag; uploadNormalVideo instead posts through the shared loopj AsyncHttpClient.
 * Replies reach the caller's Android Handler as a Message: obj holds the raw response string, and
 * what holds either a fixed code or the status the caller passed in. Failures mostly arrive as
 * what 100, or 101 for several paged calls, with a localized network hint as obj. One shared
 * instance is created lazily by a nested holder class and keeps the two HTTP clients and the
 * cached hint text.
 */
package galsabex.showdo.common.tool;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.mvpimp.BaseShowdoView;
import galsabex.showdo.cache.mvpimp.BaseView;
import galsabex.showdo.common.HostAddress;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;

/**
 * Every request method is an instance method, so callers normally reach it through getInstance.
 * The constructor is also public, though, and each instance built that way creates its own pair of
 * HTTP clients and reads its own copy of the hint text.
 */
public class ShowHttpHelperNew {
    /**
     * Only uploadNormalVideo sends through this client. Every other request in the class goes
     * through a fresh BaseShowdoView presenter, so the timeouts set in the constructor apply to
     * that one upload path alone.
     */
    private AsyncHttpClient client;
    /**
     * Read once from the application's string resources when the instance is constructed, so
     * ShowDoApplication.getInstance() must already return the running application by the first
     * getInstance call. A language change after that point is not reflected, because the text is
     * held in this field and never read again.
     */
    private String hintNetDontWork = ShowDoApplication.getInstance()
            .getString(R.string.hint_net_dont_work);

    private SyncHttpClient syncHttpClient;

    /**
     * The holder class is initialized by the JVM only when this method first reads its field.
     * Class initialization runs once even if several threads call at the same moment, so the
     * shared instance is created lazily without explicit locking.
     */
    public static ShowHttpHelperNew getInstance() {
        return ShowHttpHelperNewHolder.instance;
    }

    public ShowHttpHelperNew() {
        // A connection attempt gives up after 10000 ms (10 s), and once connected a response may
        // take up to 30000 ms (30 s). Both limits only affect uploadNormalVideo, the single user
        // of client.
        client = new AsyncHttpClient();
        client.setConnectTimeout(10000);
        client.setResponseTimeout(30000);
        // SyncHttpClient runs a request on the calling thread instead of a background pool.
        // setTimeout gives it the same 30000 ms limit that the async client uses for responses.
        syncHttpClient = new SyncHttpClient();
        syncHttpClient.setTimeout(30000);
    }

    private void returnErrorContent(Handler handler, int errorCode) {
        // errorCode is written only to the log. The Handler always gets what 100 with the hint
        // text, so it cannot tell an HTTP failure code from a server-side EBean code. A null
        // handler makes sendMessage throw a NullPointerException.
        Log.i("app_log", "error code=" + errorCode);
        Message msg = new Message();
        msg.what = 100;
        msg.obj = hintNetDontWork;
        handler.sendMessage(msg);
    }

    // returnStatus 不影响结果，总是以 100 返回
    private void returnErrorContent(Handler handler, int errorCode, int returnStatus) {
        // Callers in this class pass 1, 100 or 300 as returnStatus. Each of these values produces
        // the same message as the two-argument overload, and the server's code appears only in the
        // log line below.
        int what = 100;
        if (returnStatus == 0)
            what = 100;
        else
            what = 100;
        Log.i("app_log", "error code=" + errorCode);
        Message msg = new Message();
        msg.what = what;
        msg.obj = hintNetDontWork;
        handler.sendMessage(msg);
    }

    private void prepareParams(RequestParams params, String version, String request_url) {
        // The five common fields are added first, and Utils.getSign then derives a signature from
        // the whole parameter set. The signature is computed after those fields so that it covers
        // them, and xsign is added afterwards so it is not part of its own input. When getSign
        // returns null no xsign field is sent. Unlike getMap, request_time goes in here as a long
        // rather than a String.
        params.put("network_status", ShowDoTools.getNetWorkType());
        params.put("operators", ShowDoTools.getSimOperatorName());
        params.put("version", version);
        params.put("request_time", System.currentTimeMillis());
        params.put("request_url", request_url);
        String md5 = Utils.getSign(params);
        if (md5 != null) {
            params.put("xsign", md5);
        }
    }

    private Map getMap(Map map, String version, String request_url) {
        // Changes the caller's map in place and returns that same instance. Because every common
        // field is written with put, a caller key with the same name is replaced; for example, a
        // caller-supplied version entry is replaced by the version argument. The parameter is a
        // raw Map, so values of any type pass through, which favorite_products_2_7 uses for
        // Integer page values.
        map.put("network_status", ShowDoTools.getNetWorkType());
        map.put("operators", ShowDoTools.getSimOperatorName());
        map.put("version", version);
        // Current time in milliseconds since the epoch, as a decimal string; for example, 1500 ms
        // after the epoch would give "1500". It is taken per call, so two requests built in the
        // same millisecond carry the same value.
        map.put("request_time", String.valueOf(System.currentTimeMillis()));
        map.put("request_url", request_url);
        map.put("source", "ANDROID");
        // The identifier comes from the application object rather than a passed Context, which
        // lets methods that receive no Context, such as sign_out or normal_video_play_incr, still
        // call getMap.
        map.put("device_identifier", Utils.getUUID(ShowDoApplication.getInstance()));
        // The signing helper runs after all seven common fields and the caller's fields are in the
        // map, so they are all present when it is called. Its return value is not kept here: the
        // method returns the original map instance.
        Utils.getSignFromMap(map);
        return map;
    }


    private RequestParams getParams(Map map, String version, String request_url) {
        // Adds the same seven fields as getMap. The difference is in what is kept: the map
        // returned by Utils.getSignFromMap, not the input map, is wrapped in loopj RequestParams.
        // Whatever that helper returns is therefore exactly what uploadNormalVideo posts.
        map.put("network_status", ShowDoTools.getNetWorkType());
        map.put("operators", ShowDoTools.getSimOperatorName());
        map.put("version", version);
        map.put("request_time", String.valueOf(System.currentTimeMillis()));
        map.put("request_url", request_url);
        map.put("source", "ANDROID");
        map.put("device_identifier", Utils.getUUID(ShowDoApplication.getInstance()));
        Map signFromMap = Utils.getSignFromMap(map);
        RequestParams params = new RequestParams(signFromMap);

        return params;
    }


    /**
     * 个人资料获取
     *
     * @param context
     * @param handler
     * @param auth_token
     * @param returnstatus
     */
    public void info2(Context context, final Handler handler,
                      String auth_token, final int returnstatus) {
        // The response string reaches the Handler with what set to the caller's returnstatus, so
        // one Handler can route several info2 calls by the code it chose. On error the server's
        // EBean code is only logged, and the Handler gets what 100.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        Map requestParams = getMap(params, "1.5.0", "user/info");
        // A new BaseShowdoView is created for every call. Its presenter starts a POST with the
        // signed map and the tag "INFO", and the listener registered on the next statement
        // receives the result.
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "INFO");
        // Only the two-argument success overload forwards data; the one-argument overload is left
        // empty. EBean failures arrive in errorData, whose code field is passed on for logging.
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                // An exception while building or sending the Message is printed and swallowed, so
                // in that case the Handler receives nothing for this call.
                try {
                    Log.i("app_log", "个人资料获取SuccessResult:\n" + successResult);
                    Message msg = new Message();
                    msg.what = returnstatus;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                returnErrorContent(handler, failureData.code, 100);
            }
        });
    }

    /**
     * 1.8-1.5个人资料修改
     *
     * @param context
     * @param handler
     * @param auth_token
     * @param nick_name
     * @param province
     * @param gender
     * @param signature
     * @param avatar
     * @param modify_flag nick_name=修改昵称 == avatar=修改头像，==province=修改省份==gender=修改性别==
     *                    signature=修改签名===
     */
    public void modifyInfo(Context context, Handler handler, String auth_token,
                           String nick_name, int province, String gender, String signature,
                           String avatar, String modify_flag) {
        // Each editable field follows one rule. The field named by modify_flag is always sent,
        // even when null or empty. Every other field is sent only if it is non-empty, and province
        // only if it is non-zero. For example, modify_flag "gender" with gender "" and nick_name
        // "abc" sends gender "" and nick_name "abc", and omits signature and avatar when they are
        // null.
        Map<String, String> params = new HashMap<>();

        params.put("auth_token", auth_token);
        // modify_flag must not be null, because equals is called on it and a null flag throws a
        // NullPointerException before any request is built. A value matching none of the five
        // names means only non-empty fields are sent.
        if (modify_flag.equals("nick_name")) {
            params.put("nick_name", nick_name);
        } else {
            if (nick_name != null && !"".equals(nick_name))
                params.put("nick_name", nick_name);
        }
        if (modify_flag.equals("province")) {
            params.put("province", String.valueOf(province));
        } else {
            // A province of 0 counts as "no province" unless modify_flag is "province". So code 0
            // can only reach the server through an explicit province edit, which sends the string
            // "0".
            if (province != 0)
                params.put("province", String.valueOf(province));
        }
        if (modify_flag.equals("gender")) {
            params.put("gender", gender);
        } else {
            if (gender != null && !"".equals(gender))
                params.put("gender", gender);
        }
        if (modify_flag.equals("signature")) {
            params.put("signature", signature);
        } else {
            if (signature != null && !"".equals(signature))
                params.put("signature", signature);
        }
        if (modify_flag.equals("avatar")) {
            params.put("avatar", avatar);
        } else {
            if (avatar != null && !"".equals(avatar))
                params.put("avatar", avatar);
        }
        // Signed with version 1.5.0 and route user/info_edit, which go into the version and
        // request_url fields added by getMap.
        Map requestParams = getMap(params, "1.5.0", "user/info_edit");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "INFO_EDIT");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log", "1.8-1.5个人资料修改SuccessResult:\n" + successResult);
                    Message msg = new Message();
                    // The success code is fixed at 0 whichever field was edited, so the Handler
                    // must read the response string to learn the outcome.
                    msg.what = 0;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                returnErrorContent(handler, failureData.code, 100);
            }
        });
    }

    /**
     * 1.18-1.5 发布日常视频
     *
     * @param context
     * @param handler
     * @param auth_token
     * @param normal_video_qn
     * @param normal_cover_header
     * @param normal_video_title
     * @param normal_video_content
     * @param internal_product_links
     */
    public void uploadNormalVideo(final Context context, final Handler handler,
                                  String auth_token, String normal_video_qn, String normal_cover_header,
                                  String normal_video_title, String normal_video_content,
                                  String normal_labels,
                                  String internal_product_links, String topic_name,
                                  String publish_normal_location) {
        // Unlike most requests here, this one goes through the shared AsyncHttpClient. getParams
        // turns the signed map into RequestParams, and the body is posted to
        // HostAddress.getNewUrl(), with the route carried only in the request_url field.
        Map<String, String> params = new HashMap<>();

        params.put("auth_token", auth_token);
        params.put("normal_video_qn", normal_video_qn);
        // 视频标题
        params.put("normal_video_title", normal_video_title);
        // 视频封面地址
        params.put("normal_cover_header", normal_cover_header);
        // 视频描述
        params.put("normal_video_content", normal_video_content);
        // 发布来源
        params.put("publish_source", "2");
        // 内部商品链接
        params.put("internal_product_links", internal_product_links);


        // Labels and location are left out when null or empty. Title, cover, content, product
        // links and topic_name are always put, so a null among them enters the HashMap as a null
        // value.
        if (normal_labels != null && !"".equals(normal_labels)) {
            params.put("normal_labels", normal_labels);
        }
        params.put("topic_name", topic_name);
        Log.i("topic_name", topic_name);
        if (publish_normal_location != null && !"".equals(publish_normal_location))
            params.put("publish_normal_location", publish_normal_location);
        // getParams is used rather than getMap because the loopj client needs RequestParams
        // instead of a Map.
        RequestParams requestParams = getParams(params, "1.5.0", "user/upload_normal_video");
        // loopj calls onStart before sending and onFinish after onSuccess or onFailure. The
        // progress dialog opened in onStart is therefore closed on both paths without extra code
        // in either result callback.
        client.post(HostAddress.getNewUrl(), requestParams,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        ShowDoTools.showProgressDialog(context, "发布日常");
                    }

                    @Override
                    public void onFinish() {
                        ShowDoTools.dismissprogressDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          byte[] responseBody) {

                        try {
                            // The body is decoded as UTF-8. Every Java platform must support that
                            // charset, so the UnsupportedEncodingException branch is not expected
                            // to run.
                            String s = new String(responseBody, "utf-8");
                            Log.i("app_log", "1.18-1.5 发布日常视频===\n" + s);
                            Message msg = new Message();
                            // Success is reported with the fixed code 0 and the decoded body as
                            // obj, whatever the server put in the body.
                            msg.what = 0;
                            msg.obj = s;
                            handler.sendMessage(msg);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          byte[] responseBody, Throwable error) {
                        // The HTTP status code is only logged by returnErrorContent; the Handler
                        // always gets what 100 and the hint text.
                        returnErrorContent(handler, statusCode);
                    }
                });
    }

    /**
     * 4.33-1.5 删除购物车商品
     *
     * @param handler
     * @param auth_token
     * @param sid
     */
    public void del_product_shopping_cart(Handler handler, String auth_token, String sid) {
        // A completed delete reaches the Handler as what 10, and a failure as what 100 through
        // returnErrorContent. The shopping-cart screen can tell them apart from its other messages
        // by code.
        Map<String, String> params = new HashMap<>();

        params.put("auth_token", auth_token);
        params.put("sid", sid);

        Map requestParams = getMap(params, "1.5.0", "product/del_product_shopping_cart");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        // The tag names this request for the presenter; each method here uses its own tag, apart
        // from the two favorite_products calls, which share one.
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "DEL_PRODUCT_SHOPPING_CART");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log", "4.33-1.5 删除购物车商品===\n" + successResult);
                    Message msg = new Message();
                    msg.what = 10;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                returnErrorContent(handler, failureData.code, 100);
            }
        });
    }

    /**
     * 4.43-1.5 修改购物车中商品的数量
     *
     * @param auth_token
     * @param sid
     * @param count
     */
    public void shopping_package_count(String auth_token, String sid, int count) {
        // There is no Handler parameter. On success the response is only logged, and errorData is
        // empty, so the caller gets no reply either way and must not wait for one.
        Map<String, String> params = new HashMap<>();

        params.put("auth_token", auth_token);
        params.put("sid", sid);
        params.put("count", String.valueOf(count));
        Map requestParams = getMap(params, "1.5.0", "product/shopping_package_count");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "SHOPPING_PACKAGE_COUNT");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                // This log line is the only trace of the server's answer to a count change.
                Log.i("app_log", "4.43-1.5 修改购物车中商品的数量===\n" + successResult);
            }

            @Override
            public void errorData(EBean failureData) {

            }
        });
    }

    /**
     * 8.1.1 添加商品评价
     *
     * @param context
     * @param handler
     * @param auth_token
     * @param content
     * @param product_id
     * @param order_id
     * @param show_head_img
     * @param show_video_url
     * @param province
     * @param city
     * @param topicName
     * @param imageStringArray
     */
    public void commentAddProduct(final Context context, final Handler handler, String auth_token,
                                  String content, String product_id, String order_id, String type_id,
                                  String show_head_img, String show_video_url,
                                  String province, String city, String topicName, String imageStringArray) {
        // The progress dialog opens before the request is built. In this method only errorData
        // dismisses it, so after a success the code receiving what 1 is left to close it.
        ShowDoTools.showProgressDialog(context, "");
        Map<String, String> params = new HashMap<>();

        // Every field is put unconditionally, including image and video fields that may be empty.
        // topicName and imageStringArray keep camelCase keys, unlike the snake_case keys used
        // elsewhere in the request.
        params.put("auth_token", auth_token);
        params.put("content", content);
        params.put("product_id", product_id);
        params.put("order_id", order_id);
        params.put("type_id", type_id);
        params.put("show_head_img", show_head_img);
        params.put("show_video_url", show_video_url);
        params.put("province", province);
        params.put("city", city);
        params.put("topicName", topicName);
        params.put("imageStringArray", imageStringArray);
        Map requestParams = getMap(params, "1.5.0", "comment/add_product_comment");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "ADD_PRODUCT_COMMENT");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log", "8.1.1 添加商品评价===\n" + successResult);
                    Message msg = new Message();
                    // Success is reported as what 1. errorData sends no message at all and only
                    // closes the dialog, so a failed comment is silent to the Handler.
                    msg.what = 1;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                ShowDoTools.dismissprogressDialog();
            }
        });
    }

    /**
     * 8.2 获取评论分页列表
     *
     * @param handler
     * @param auth_token
     * @param id
     * @param type
     * @param page       当前页码
     * @param page_num   每页显示条数
     * @param status     返回码
     */
    public void commentGet(Handler handler, String auth_token, String id, int type, int page,
                           int page_num, final int status) {
        Map<String, String> params = new HashMap<>();
        // auth_token is skipped only when it is exactly the empty string. A null token passes the
        // check and is put as a null value.
        if (!"".equals(auth_token)) {
            params.put("auth_token", auth_token);
        }
        params.put("id", id);
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        params.put("page_num", String.valueOf(page_num));
        // This route is signed with version 1.0.0, while most calls in this class send 1.5.0.
        Map requestParams = getMap(params, "1.0.0", "comment/get");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "GET");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log", "8.2 获取评论分页列表===\n" + successResult);
                    Message msg = new Message();
                    // Success echoes the caller's status as what, so the same codes the caller
                    // chose for refresh and paging come back with the data.
                    msg.what = status;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                // status 10 maps to what 100 and status 20 to what 101. Any other status leaves
                // what at the Message default of 0, and the hint text is still sent as obj.
                switch (status) {
                    case 10:
                        msg.what = 100;
                        break;
                    case 20:
                        msg.what = 101;
                        break;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 粉丝列表
     *
     * @param handler
     * @param auth_token
     * @param user_id
     * @param current_page
     * @param item_count
     * @param status
     */
    public void otherFanUsers(Handler handler, String auth_token, String user_id,
                              int current_page, int item_count, final int status) {
        Map<String, String> params = new HashMap<>();

        // The token is optional: a null or empty value leaves auth_token out of the request
        // entirely instead of sending it blank.
        if (auth_token != null && !"".equals(auth_token)) {
            params.put("auth_token", auth_token);
        }
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        params.put("user_id", user_id);
        Map requestParams = getMap(params, "1.5.0", "product/other_fan_users");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "OTHER_FAN_USERS");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log", "4.41 - 1.5粉丝列表SuccessResult:\n"
                            + successResult);
                    Message msg = new Message();
                    // Success echoes status as what, so refresh and paging calls can share one
                    // Handler.
                    msg.what = status;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                Message msg = new Message();
                // Failure uses the fixed code 4 whatever the status was, unlike the success path,
                // which echoes status.
                msg.what = 4;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * 获取他人关注的商店列表
     *
     * @param handler
     * @param user_id
     * @param auth_token
     * @param current_page
     * @param item_count
     * @param status
     */
    public void otherFavoriteUsers(Handler handler, String user_id, String auth_token,
                                   int current_page, int item_count, final int status) {
        // The arguments come in the order user_id, then auth_token, the reverse of otherFanUsers.
        // Both are Strings, so swapping them compiles without complaint.
        Map<String, String> params = new HashMap<>();

        if (auth_token != null && !"".equals(auth_token)) {
            params.put("auth_token", auth_token);
        }
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        params.put("user_id", user_id);
        Map requestParams = getMap(params, "1.5.0", "product/other_favorite_users");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "OHTER_FAVORITE_USERS");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {

                    Log.i("app_log", "他人收藏店铺列表(关注)SuccessResult:\n"
                            + successResult);

                    Message msg = new Message();
                    // Success echoes the caller's status as what.
                    msg.what = status;
                    msg.obj = successResult;
                    handler.sendMessage(msg);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                Message msg = new Message();
                // Only status 5 and 6 get a failure reply, as what 7 and 8. For any other status
                // the Message is built but never sent, so the caller gets no callback on failure.
                switch (status) {
                    case 5:
                        msg.what = 7;
                        msg.obj = hintNetDontWork;
                        handler.sendMessage(msg);
                        break;
                    case 6:
                        msg.what = 8;
                        msg.obj = hintNetDontWork;
                        handler.sendMessage(msg);
                        break;
                }

            }
        });

    }

    /**
     * 添加收藏
     *
     * @param context
     * @param handler
     * @param auth_token
     * @param id
     * @param type
     */
    public void add_favorite(Context context, final Handler handler, String auth_token, String id,
                             int type) {
        Map<String, String> params = new HashMap<>();

        // type is sent as a decimal string together with id, so the same route serves whatever
        // kinds of item the server distinguishes by type.
        params.put("auth_token", auth_token);
        params.put("id", id);
        params.put("type", String.valueOf(type));
        Map requestParams = getMap(params, "1.5.0", "user/add_favorite");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "ADD_FAVORITE");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log", "1.10-1.5 收藏商品===\n" + successResult);

                    Message msg = new Message();
                    // Success is what 30, and del_favorite uses 40, so one Handler can serve both
                    // directions of the toggle. Failure for either is what 100.
                    msg.what = 30;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                returnErrorContent(handler, failureData.code, 100);
            }
        });

    }

    /**
     * 取消收藏
     *
     * @param context
     * @param handler
     * @param auth_token
     * @param id
     * @param type
     */
    public void del_favorite(Context context, final Handler handler, String auth_token, String id,
                             int type) {
        // Same fields and version as add_favorite; only the route, the tag and the success code 40
        // differ.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("id", id);
        params.put("type", String.valueOf(type));
        Map requestParams = getMap(params, "1.5.0", "user/del_favorite");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "DEL_FAVORITE");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log", "1.11-1.5 取消收藏商品===\n" + successResult);

                    Message msg = new Message();
                    msg.what = 40;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                returnErrorContent(handler, failureData.code, 100);
            }
        });
    }

    /**
     * 4.40-1.5 编辑日常标题
     */
    public void edit_normal_video_title(Context context, final Handler handler, String auth_token, String normal_video_id,
                                        String normal_video_title, String normal_cover_header, String normal_video_content,
                                        String normal_labels, String internal_product_links, String edit_normal_location,
                                        String topic_name, final int returnstatus) {
        // A progress dialog opens before the request. Neither callback in this method dismisses
        // it, so the code handling returnstatus or 100 is responsible for closing it.
        ShowDoTools.showProgressDialog(context, "");
        Map<String, String> params = new HashMap<>();

        params.put("auth_token", auth_token);
        params.put("normal_video_id", normal_video_id);

        // normal_video_title and topic_name are always sent. The other optional fields are sent
        // only when non-empty, so an empty string cannot clear any of them through this call.
        params.put("normal_video_title", normal_video_title);
        if (normal_cover_header != null && !"".equals(normal_cover_header))
            params.put("normal_cover_header", normal_cover_header);
        if (normal_video_content != null && !"".equals(normal_video_content))
            params.put("normal_video_content", normal_video_content);
        if (normal_labels != null && !"".equals(normal_labels))
            params.put("normal_labels", normal_labels);
        if (internal_product_links != null && !"".equals(internal_product_links))
            params.put("internal_product_links", internal_product_links);
        if (edit_normal_location != null && !"".equals(edit_normal_location))
            params.put("edit_normal_location", edit_normal_location);
        if (edit_normal_location != null && !"".equals(edit_normal_location))
            params.put("edit_normal_location", edit_normal_location);
        params.put("topic_name", topic_name);


        Map requestParams = getMap(params, "1.5.0", "product/edit_normal_video_title");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "EDIT_NORMAL_VIDEO_TITLE");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log", "4.40-1.5 编辑日常标题===\n" + successResult);
                    Message msg = new Message();
                    // Success echoes the caller's returnstatus as what; failure goes through
                    // returnErrorContent as what 100.
                    msg.what = returnstatus;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                returnErrorContent(handler, failureData.code, 100);
            }
        });
    }

    /**
     * 我的视频(分页)
     *
     * @param handler
     * @param auth_token
     * @param current_page
     * @param item_count
     * @param status
     */
    public void userVideo(Handler handler, String auth_token, int current_page, int item_count,
                          final int status) {
        Map<String, String> params = new HashMap<>();

        // auth_token is always put here, even when null or empty, unlike the optional-token list
        // calls.
        params.put("auth_token", auth_token);
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        Map requestParams = getMap(params, "1.5.0", "user/user_video");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "USER_VIDEO");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {

                    Log.i("app_log", "我的商品SuccessResult:\n"
                            + successResult);

                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = successResult;
                    handler.sendMessage(msg);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                // On failure, status 2 maps to 101 and every other value, including 0, maps to
                // 100, so a refresh failure and an unknown status look the same to the Handler.
                switch (status) {
                    case 0:
                        msg.what = 100;
                        handler.sendMessage(msg);
                        break;
                    case 2:
                        msg.what = 101;
                        handler.sendMessage(msg);
                        break;
                    default:
                        msg.what = 100;
                        handler.sendMessage(msg);
                        break;
                }
            }
        });

    }

    /**
     * 1.6.3.2-1.5日常列表（我的）
     *
     * @param handler
     * @param auth_token
     * @param current_page
     * @param item_count
     * @param status       0: 刷新 1：分页
     */
    public void normal_list(Handler handler, String auth_token,
                            int current_page, int item_count, final int status) {
        Map<String, String> params = new HashMap<>();

        // The caller's Javadoc gives status 0 as refresh and 1 as paging. status only selects the
        // Handler code and is not sent to the server.
        params.put("auth_token", auth_token);
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        Map requestParams = getMap(params, "1.5.0", "user/normal_list");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "NORMAL_LIST");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {

                    Log.i("app_log", "1.6.3.2-1.5 日常列表（我的）===\n"
                            + successResult);

                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = successResult;
                    handler.sendMessage(msg);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                msg.what = 100;
                // On failure, status 1 gives 101 and every other value gives 100. The assignment
                // before the switch is overwritten in every branch.
                switch (status) {
                    case 0:
                        msg.what = 100;
                        handler.sendMessage(msg);
                        break;
                    case 1:
                        msg.what = 101;
                        handler.sendMessage(msg);
                        break;
                    default:
                        msg.what = 100;
                        handler.sendMessage(msg);
                        break;
                }
            }
        });

    }

    /**
     * 我的分享
     *
     * @param handler
     * @param auth_token
     * @param current_page
     * @param item_count
     * @param status       0: 刷新 1：分页
     */
    public void share_list(Handler handler, String auth_token, int current_page,
                           int item_count, final int status) {
        // Same request shape as normal_list, but it is sent to route user/share_list with its own
        // tag.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        Map requestParams = getMap(params, "1.5.0", "user/share_list");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "SHARE_LIST");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {

                    Log.i("app_log", "1.6.4-1.5 我的分享列表===\n" + successResult);

                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = successResult;
                    handler.sendMessage(msg);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                // Only status 0 (what 100) and 1 (what 101) get a failure reply. Any other status
                // gets no message on failure.
                switch (status) {
                    case 0:
                        msg.what = 100;
                        msg.obj = hintNetDontWork;
                        handler.sendMessage(msg);
                        break;
                    case 1:
                        msg.what = 101;
                        msg.obj = hintNetDontWork;
                        handler.sendMessage(msg);
                        break;
                }
            }
        });

    }

    /**
     * 4.27-1.5商品管理
     *
     * @param context
     * @param handler
     * @param auth_token
     * @param class_type
     * @param current_page
     * @param item_count
     * @param status       0: 刷新 1：分页
     */
    public void ProductManage(Context context, final Handler handler, String auth_token,
                              int class_type, int sort_type, int current_page, int item_count,
                              final int status) {
        // The loading dialog is shown from the caller's Context, so context must be non-null even
        // though the result goes to the Handler. The dialog is not closed by either callback in
        // this method.
        ShowDoTools.showProgressDialog(context, context.getString(R.string.loading_ing));
        Map<String, String> params = new HashMap<>();

        params.put("auth_token", auth_token);
        // class_type and sort_type are sent as decimal strings; for example, class_type 2 and
        // sort_type 1 become "2" and "1".
        params.put("class_type", String.valueOf(class_type));
        params.put("sort_type", String.valueOf(sort_type));
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        Map requestParams = getMap(params, "1.5.0", "product/product_manage");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "PRODUCT_MANAGE");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {

                    // Success is forwarded only for status 0 or 1, each with what equal to the
                    // status. Any other status produces no message on success, and none on failure
                    // either.
                    switch (status) {
                        case 0:
                            Log.i("app_log", "4.27-1.5商品管理:\n" + successResult);

                            Message msg0 = new Message();
                            msg0.what = 0;
                            msg0.obj = successResult;
                            handler.sendMessage(msg0);
                            break;
                        case 1:
                            Log.i("app_log", "4.27-1.5商品管理:\n" + successResult);

                            Message msg1 = new Message();
                            msg1.what = 1;
                            msg1.obj = successResult;
                            handler.sendMessage(msg1);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                // Failure mirrors the success switch: status 0 gives what 100, 1 gives what 101,
                // and other values send nothing.
                switch (status) {
                    case 0:
                        msg.what = 100;
                        msg.obj = hintNetDontWork;
                        handler.sendMessage(msg);
                        break;
                    case 1:
                        msg.what = 101;
                        msg.obj = hintNetDontWork;
                        handler.sendMessage(msg);
                        break;
                }
            }
        });

    }

    /**
     * 4.42.1-1.5他人日常列表
     *
     * @param handler
     * @param user_id
     * @param current_page
     * @param item_count
     * @param status       0: 刷新 1：分页
     */
    public void other_normal_list(Handler handler, String user_id, int current_page,
                                  int item_count, final int status) {

        // No auth_token is sent; the list is selected by user_id alone.
        Map<String, String> params = new HashMap<>();

        params.put("user_id", user_id);
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        Map requestParams = getMap(params, "1.5.0", "product/other_normal_list");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "OTHER_NORMAL_LIST");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {

                    Log.i("app_log", "4.42.1-1.5 他人日常列表===\n"
                            + successResult);

                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = successResult;
                    handler.sendMessage(msg);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                msg.what = 100;
                // Failure codes follow normal_list: status 1 gives what 101, and everything else,
                // including 0, gives what 100.
                switch (status) {
                    case 0:
                        msg.what = 100;
                        handler.sendMessage(msg);
                        break;
                    case 1:
                        msg.what = 101;
                        handler.sendMessage(msg);
                        break;
                    default:
                        msg.what = 100;
                        handler.sendMessage(msg);
                        break;
                }
            }
        });

    }

    /**
     * 退出登录
     *
     * @param handler
     * @param auth_token
     */
    public void sign_out(Handler handler, String auth_token) {
        Map<String, String> params = new HashMap<>();
        // Only the token and the common fields are sent.
        params.put("auth_token", auth_token);
        Map requestParams = getMap(params, "1.5.0", "user/sign_out");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "SIGN_OUT");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log", "1.56-1.5 退出登录===\n" + successResult);
                    Message msg = new Message();
                    // Success is the fixed what 0. The 1 passed on failure does not change the
                    // code, so the Handler still gets what 100.
                    msg.what = 0;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                returnErrorContent(handler, failureData.code, 1);
            }
        });
    }

    /**
     * 订单列表（买家）
     *
     * @param handler
     * @param auth_token
     * @param current_page
     * @param item_count
     * @param order_status
     * @param status
     */
    public void my_order_list(Handler handler, String auth_token, int current_page, int item_count,
                              int order_status, final int status) {
        Map<String, String> params = new HashMap<>();

        // order_status is sent to the server as a filter value, while status only chooses the
        // Handler code.
        params.put("auth_token", auth_token);
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        params.put("order_status", String.valueOf(order_status));
        Map requestParams = getMap(params, "1.5.0", "order/my_order_list");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "MY_ORDER_LIST");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {

                    Log.i("app_log",
                            "2.4-1.5订单列表（买家）=====\n" + successResult);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = successResult;
                    handler.sendMessage(msg);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                // On failure, 0 gives what 100 and 1 gives what 101. Any other status is sent with
                // what left at 0 and the hint as obj.
                switch (status) {
                    case 0:
                        msg.what = 100;
                        break;
                    case 1:
                        msg.what = 101;
                        break;
                }
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * 我的订单
     *
     * @param handler
     * @param auth_token
     */
    public void my_order(Handler handler, String auth_token) {
        Map<String, String> params = new HashMap<>();
        // A single-page call with fixed codes: 0 on success and 100 on failure.
        params.put("auth_token", auth_token);

        Map requestParams = getMap(params, "1.5.0", "order/my_order");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "MY_ORDER");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log", "2.5-1.5我的订单====\n" + successResult);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                returnErrorContent(handler, failureData.code, 100);
            }
        });
    }

    /**
     * 1.44-1.5获取用户认证信息
     *
     * @param handler
     * @param auth_token
     */
    public void AuthenticationInfoOnePointFive(Handler handler, String auth_token) {
        Map<String, String> params = new HashMap<>();
        // Returns fixed codes: 0 with the response string on success, 100 with the hint on
        // failure.
        params.put("auth_token", auth_token);

        Map requestParams = getMap(params, "1.5.0", "user/authentication_info");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "AUTHENTICATION_INFO");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log", "1.44-1.5获取用户认证信息=====\n" + successResult);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                // Failure builds the what-100 message directly rather than calling
                // returnErrorContent, so the EBean code from the server is not logged here.
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 5.12-1.5余额与总收入
     *
     * @param handler
     * @param auth_token
     */
    public void MoneyInfo(Handler handler, String auth_token) {
        Map<String, String> params = new HashMap<>();
        // Route pay/money_info. The codes match AuthenticationInfoOnePointFive: 0 for the response
        // and 100 with the hint on failure.
        params.put("auth_token", auth_token);

        Map requestParams = getMap(params, "1.5.0", "pay/money_info");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "MONEY_INFO");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log", "5.12-1.5 余额与总收入=====\n" + successResult);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 获取获得的佣金
     *
     * @param context
     * @param handler
     * @param auth_token
     */

    public void getMyForwardMoney(Context context, final Handler handler, String auth_token) {
        Map<String, String> params = new HashMap<>();

        // Only the token and the common fields are sent.
        params.put("auth_token", auth_token);
        Map requestParams = getMap(params, "1.5.0", "pay/get_my_forward_money");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "GET_MY_FORWARD_MONEY");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log", " 获取获得的佣金===" + successResult);
                    Message msg = new Message();
                    // Success uses what 1 rather than 0, so a Handler that also receives MoneyInfo
                    // replies (what 0) can tell the two responses apart by code.
                    msg.what = 1;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * 8.4 我的商品评论
     *
     * @param context
     * @param handler
     * @param auth_token
     * @param product_id
     */
    public void my_product_comment(Context context, final Handler handler, String auth_token,
                                   String order_id, String product_id, String type_id) {
        // A progress dialog opens before the request. Neither callback here dismisses it, and
        // results arrive as what 0 on success or 100 on failure.
        ShowDoTools.showProgressDialog(context, "");
        Map<String, String> params = new HashMap<>();
        // The order, product and type identifiers are all put as given, so null values enter the
        // map unchanged.
        params.put("auth_token", auth_token);
        params.put("order_id", order_id);
        params.put("product_id", product_id);
        params.put("type_id", type_id);
        Map requestParams = getMap(params, "1.5.0", "comment/my_product_comment");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "MY_PRODUCT_COMMENT");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log", "8.4 我的商品评论===" + successResult);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                returnErrorContent(handler, failureData.code, 100);
            }
        });
    }

    /**
     * 用户播放日常视频
     *
     * @param id
     */
    public void normal_video_play_incr(String id) {
        // A fire-and-forget counter call. Only normal_video_id and the common fields are sent,
        // with no token, and all three listener methods are empty, so both results go unreported.
        Map<String, String> params = new HashMap<>();
        params.put("normal_video_id", id);

        Map requestParams = getMap(params, "1.5.0", "product/normal_video_play_incr");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "NORMAL_VIDEO_PLAY_INCR");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {

            }

            @Override
            public void success(String successResult, Object toas_tag) {
            }

            @Override
            public void errorData(EBean failureData) {

            }
        });
    }

    /**
     * 4.12-1.5用户商品列表
     *
     * @param handler
     * @param user_id
     * @param current_page
     * @param item_count
     * @param status        0: 刷新 1：分页
     */
    public void other_product_list(Handler handler, String user_id, int current_page,
                                   int item_count, final int status) {
        // No token is sent; user_id alone selects whose products are listed.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        Map requestParams = getMap(params, "1.5.0", "product/other_product_list");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "OTHER_PRODUCT_LIST");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {

            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log", "4.12-1.5 用户商品列表===\n" + successResult);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                Message msg = new Message();
                // On failure, status 0 gives what 100 and 1 gives what 101, both with the hint.
                // Any other status also sends what 100 but never sets obj, so obj arrives as null.
                switch (status) {
                    case 0:
                        msg.what = 100;
                        msg.obj = hintNetDontWork;
                        handler.sendMessage(msg);
                        break;
                    case 1:
                        msg.what = 101;
                        msg.obj = hintNetDontWork;
                        handler.sendMessage(msg);
                        break;
                    default:
                        msg.what = 100;
                        handler.sendMessage(msg);
                        break;
                }

            }
        });

    }

    /**
     * 3.2-1.6 搜索
     *
     * @param context
     * @param handler
     * @param key_word
     * @param auth_token
     * @param type
     * @param current_page
     * @param item_count
     * @param status       0: 刷新 1：分页
     */
    public void search_1_6(Context context, final Handler handler, String key_word,
                           String auth_token, int type, int current_page, int item_count,
                           final int status) {
        // A cancellable dialog is shown only for status 1 (paging), not for a refresh. The
        // callbacks in this method do not dismiss it.
        if (status == 1)
            ShowDoTools.showProgressDialogCanCancel(context, "加载中...");
        Map<String, String> params = new HashMap<>();
        Log.i("app_log", "key_word===" + key_word);
        // Unlike commentGet, both null and empty tokens are skipped here; isEmpty is only called
        // after the null check has passed.
        if (auth_token != null && !auth_token.isEmpty())
            params.put("auth_token", auth_token);
        Log.i("app_log", "搜索key_word===" + key_word);
        params.put("key_word", key_word);
        params.put("type", String.valueOf(type));
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));

        // Signed with version 1.6.0; type, current_page and item_count go in as decimal strings.
        Map requestParams = getMap(params, "1.6.0", "index/search");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "INDEX_SEARCH");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log", "3.2-1.6 搜索===\n" + successResult);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                // On failure, 0 gives what 100 and 1 gives what 101. Any other status is sent with
                // what 0 and the hint text.
                switch (status) {
                    case 0:
                        msg.what = 100;
                        break;
                    case 1:
                        msg.what = 101;
                        break;
                }
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * 获取分佣商品链接
     *
     * @param context
     * @param handler
     * @param id
     * @param auth_token
     * @param type
     * @param status
     */
    public void get_forward_url(final Context context, final Handler handler, String id,
                                String auth_token, int type, final int status) {
        // A progress dialog opens before the request. Success echoes status as what, and the 300
        // passed on failure still produces what 100, like every returnErrorContent call.
        ShowDoTools.showProgressDialog(context, "");
        Map<String, String> params = new HashMap<>();
        // The token is always put here, even when null.
        params.put("auth_token", auth_token);
        params.put("id", id);
        params.put("type", String.valueOf(type));

        Map requestParams = getMap(params, "1.5.0", "product/get_forward_url");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "GET_FORWARD_URL");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log", " 获取分佣商品url===" + successResult);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                returnErrorContent(handler, failureData.code, 300);
            }
        });

    }

    /**
     * 9.1-1.5 获取购物车数量
     *
     * @param handler
     * @param context
     * @param auth_token
     * @param status
     */
    public void shopping_cart_number(final Handler handler, final Context context,
                                     String auth_token, final int status) {
        Map<String, String> params = new HashMap<>();
        // Only the token is sent. Success echoes status as what, and failure becomes what 100
        // through returnErrorContent.
        params.put("auth_token", auth_token);

        Map requestParams = getMap(params, "1.5.0", "cart/shopping_cart_number");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "SHOPPING_CART_NUMBER");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log", "9.1-1.5 获取购物车数量==\n" + successResult);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                returnErrorContent(handler, failureData.code, 300);
            }
        });
    }

    /**
     * 4.65-2.6.4 获取我要分佣一周最热列表
     *
     * @param handler
     * @param context
     * @param current_page
     * @param item_count
     * @param key_page
     * @param status
     */
    public void share_weekhot_list(final Handler handler, Context context, int current_page,
                                   int item_count, String key_page, final int status) {
        // Sent without auth_token. key_page is put even when null, unlike share_hot_list, which
        // skips a null key_page.
        Map<String, String> params = new HashMap<>();
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        params.put("key_page", key_page);
        // Signed with version 2.6.4.
        Map requestParams = getMap(params, "2.6.4", "product/one_week_share_hot_list");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "SHARE_WEEK_HOT_LIST");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log",
                            "4.65-2.6.4 " +
                                    "获取我要分佣>>>一周最热列表===\n"
                                    + successResult);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {

                Message msg = new Message();
                msg.obj = hintNetDontWork;
                // On failure, 0 gives what 100 and 1 gives what 101. Other values send what 0 with
                // the hint.
                switch (status) {
                    case 0:
                        msg.what = 100;
                        break;
                    case 1:
                        msg.what = 101;
                        break;
                }
                handler.sendMessage(msg);
            }
        });

    }


    /**
     * 4.53-2.3 获取我要分佣最热列表、最新列表
     *
     * @param handler
     * @param context
     * @param current_page
     * @param item_count
     * @param key_page
     * @param type
     * @param status       0: 刷新 1：分页
     */
    public void share_hot_list(final Handler handler,
                               Context context,
                               int current_page,
                               int item_count,
                               String key_page,
                               int type,
                               final int status) {
        Map<String, String> params = new HashMap<>();
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        params.put("type", String.valueOf(type));
        // key_page is left out only when null, so an empty string is still sent as an empty field.
        if (key_page != null)
            params.put("key_page", key_page);
        // Signed with version 2.3.0.
        Map requestParams = getMap(params, "2.3.0", "product/share_hot_list");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "SHARE_HOT_LIST");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log", "4.53-2.3 " +
                            "获取我要分佣-" +
                            "最热列表，最新列表===\n"
                            + successResult);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {

                Message msg = new Message();
                msg.obj = hintNetDontWork;
                // Failure uses the same mapping as share_weekhot_list: 0 gives 100, 1 gives 101,
                // and anything else gives 0.
                switch (status) {
                    case 0:
                        msg.what = 100;
                        break;
                    case 1:
                        msg.what = 101;
                        break;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 4.44-1.6 获取秀客榜秀客列表（周榜、月榜）
     *
     * @param handler
     * @param context
     * @param current_page
     * @param item_count
     * @param type
     * @param status
     */
    public void share_people_list(final Handler handler, Context context, int current_page,
                                  int item_count, int type, final int status) {
        // getString is called on context before any request is built, so a null Context throws
        // before anything is sent. The callbacks do not close the dialog.
        ShowDoTools.showProgressDialog(context, context.getString(R.string.loading_ing));
        Map<String, String> params = new HashMap<>();

        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        params.put("type", String.valueOf(type));
        Map requestParams = getMap(params, "1.6.0", "product/product/share_people_list");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "SHARE_PEOPLE_LIST");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log",
                            "4.44-1.6 " +
                                    "获取秀客榜-" +
                                    "秀客列表（周榜、月榜）===\n"
                                    + successResult);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                // On failure, 0 gives what 100 and 1 gives what 101. Other status values send what
                // 0 with the hint.
                switch (status) {
                    case 0:
                        msg.what = 100;
                        break;
                    case 1:
                        msg.what = 101;
                        break;
                }
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * 1.61-1.6.0 开启/关闭消息通知
     *
     * @param handler
     * @param context
     * @param auth_token
     * @param type
     * @param status
     * @param returnStatus
     */
    public void change_push_notification(final Handler handler, Context context,
                                         String auth_token,
                                         int type,
                                         final int status,
                                         final int returnStatus) {
        // The loading dialog needs a non-null Context, and neither callback here dismisses it.
        ShowDoTools.showProgressDialog(context, context.getString(R.string.loading_ing));
        Map<String, String> params = new HashMap<>();

        params.put("auth_token", auth_token);
        params.put("type", String.valueOf(type));
        // status is both a request field and, on success, msg.arg1. For example, type 2, status 1
        // and returnStatus 5 reach the Handler as what 5 and arg1 1.
        params.put("status", String.valueOf(status));
        Map requestParams = getMap(params, "1.6.0", "user/change_push_notification");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "CHANGE_PUSH_NOTIFICATION");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log",
                            "1.61-1.6.0 " +
                                    "开启/关闭消息通知===\n"
                                    + successResult);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    // arg1 tells the Handler which state was requested, so it can update a switch
                    // without parsing the response string.
                    msg.arg1 = status;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                returnErrorContent(handler, failureData.code, 100);
            }
        });

    }

    /**
     * 1.62-1.6.0 显示/不显示消息详情
     *
     * @param handler
     * @param context
     * @param auth_token
     * @param status
     * @param returnStatus
     */
    public void change_notification_detail(final Handler handler, Context context,
                                           String auth_token,
                                           final int status,
                                           final int returnStatus) {
        // Follows the same pattern as change_push_notification but without a type field: status is
        // sent and echoed in arg1, and returnStatus becomes what.
        ShowDoTools.showProgressDialog(context, context.getString(R.string.loading_ing));
        Map<String, String> params = new HashMap<>();

        params.put("auth_token", auth_token);
        params.put("status", String.valueOf(status));
        Map requestParams = getMap(params, "1.6.0", "user/change_notification_detail");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "CHANGE_NOTIFICATION_DETAIL");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log",
                            "1.62-1.6.0 " +
                                    "显示/不显示消息详情===\n"
                                    + successResult);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.arg1 = status;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                returnErrorContent(handler, failureData.code, 100);
            }
        });

    }

    /**
     * 2.1-1.7订单列表（卖家）
     *
     * @param handler
     * @param auth_token
     * @param current_page
     * @param item_count
     * @param order_status
     * @param status
     */
    public void order_list(Handler handler, String
            auth_token, int current_page, int item_count, int
                                   order_status, final int status) {
        Map<String, String> params = new HashMap<>();

        params.put("auth_token", auth_token);
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        params.put("order_status", String.valueOf(order_status));
        // status is sent to the server as a field and is also the success code. A failure always
        // gives what 100 whatever the status, unlike my_order_list.
        params.put("status", String.valueOf(status));
        Map requestParams = getMap(params, "1.7.0", "order/order_list");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "ORDER_ORDER_LIST");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log",
                            "2.1-1.7" +
                                    "订单列表（卖家）===\n"
                                    + successResult);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                returnErrorContent(handler, failureData.code, 100);
            }
        });

    }

    /**
     * 1.63-1.7 删除日常视频
     */
    public void delete_normal_video(final Context context,
                                    final Handler handler,
                                    String auth_token,
                                    String normal_video_id) {
        // A progress dialog opens before the request. Success is the fixed what 3, and neither
        // callback here closes the dialog.
        ShowDoTools.showProgressDialog(context, "");
        Map<String, String> params = new HashMap<>();

        params.put("auth_token", auth_token);
        params.put("normal_video_id", normal_video_id);

        Map requestParams = getMap(params, "1.7.0", "user/delete_normal_video");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "USER_DELETE_NORMAL_VIDEO");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log",
                            "1.63-1.7 " +
                                    "删除日常视频===\n"
                                    + successResult);
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                returnErrorContent(handler, failureData.code, 100);
            }
        });
    }

    /**
     * 4.45-1.7 商品重新上架
     *
     * @param handler
     * @param context
     * @param auth_token
     * @param product_id
     * @param returnStatus
     */
    public void republish(final Handler handler, Context context, String auth_token,
                          int product_id, final int returnStatus) {
        ShowDoTools.showProgressDialog(context, context.getString(R.string.loading_ing));
        Map<String, String> params = new HashMap<>();

        params.put("auth_token", auth_token);
        // product_id is an int and is sent as its decimal string; for example, 42 becomes "42".
        params.put("product_id", String.valueOf(product_id));
        Map requestParams = getMap(params, "1.7.0", "product/republish");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "REPUBLISH");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log",
                            "4.45-1.7 " +
                                    "商品重新上架===\n"
                                    + successResult);
                    Message msg = new Message();
                    // Success echoes returnStatus as what; failure gives what 100.
                    msg.what = returnStatus;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                returnErrorContent(handler, failureData.code, 100);
            }
        });
    }

    /**
     * 1.55-1.6 消息通知列表
     *
     * @param handler
     * @param auth_token
     * @param current_page
     * @param item_count
     * @param status       0: 刷新 1：分页
     */
    public void sys_message(Handler handler, String auth_token,
                            int current_page, int item_count, final int status) {
        Map<String, String> params = new HashMap<>();
        // The token is always put, and the caller's Javadoc gives status 0 as refresh and 1 as
        // paging.
        params.put("auth_token", auth_token);
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        Map requestParams = getMap(params, "1.6.0", "user/sys_message");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "USER_SYS_MESSAGE");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log", "1.55-1.6 消息通知列表===\n" + successResult);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = successResult;
                    handler.sendMessage(msg);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                // On failure, 0 gives what 100 and 1 gives what 101. Any other status is sent with
                // what 0.
                switch (status) {
                    case 0:
                        msg.what = 100;
                        break;
                    case 1:
                        msg.what = 101;
                        break;
                }
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * 4.17 - 1.7编辑商品
     *
     * @param context
     * @param handler
     * @param auth_token
     * @param product_id
     * @param product_name
     * @param product_type
     * @param product_image_array
     * @param delivery_price
     * @param description
     * @param forward_charge
     * @param system_type
     * @param edit_product_location
     * @param topic_name
     */
    public void edit_product(final Context context, final Handler
            handler, String auth_token, String product_id, String
                                     product_name, String product_type, String product_image_array,
                             String delivery_price, String description,
                             String forward_charge,
                             String system_type, String edit_product_location,
                             String topic_name) {
        // Every field except edit_product_location is put even when null or empty.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("product_id", product_id);
        params.put("product_name", product_name);
        params.put("product_type", product_type);
        // The image data arrives as product_image_array but is sent under the key
        // product_image_info_array.
        params.put("product_image_info_array", product_image_array);
        params.put("delivery_price", delivery_price);
        params.put("description", description);
        params.put("forward_charge", forward_charge);
        params.put("system_type", system_type);
        if (edit_product_location != null && !"".equals(edit_product_location)) {
            params.put("edit_product_location", edit_product_location);
        }
        params.put("topic_name", topic_name);
        Map requestParams = getMap(params, "1.7.0", "product/edit_product");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "EDIT_PRODUCT");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log", "4.17 - 1.7编辑商品===\n" + successResult);
                    Message msg = new Message();
                    // The fixed success code 998 differs from every other success code in this
                    // class.
                    msg.what = 998;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                returnErrorContent(handler, failureData.code, 100);
            }
        });
    }

    /**
     * 1.65分享回调接口
     *
     * @param context      没用到
     * @param handler
     * @param auth_token
     * @param item_id
     * @param item_type
     * @param forward_id
     * @param sns_id
     * @param forward_item_id
     * @param type
     * @param status
     */
    public void forward_callback(Context context, final Handler handler, String
            auth_token, String item_id, int item_type, int forward_id, int sns_id, int
                                         forward_item_id, int type, final int status) {
        Map<String, String> params = new HashMap<>();
        // The token is optional and is omitted when null or empty. The numeric identifiers below
        // are sent as decimal strings.
        if (auth_token != null && !"".equals(auth_token)) {
            params.put("auth_token", auth_token);
        }
        params.put("item_id", item_id);
        params.put("item_type", String.valueOf(item_type));
        params.put("forward_id", String.valueOf(forward_id));
        params.put("sns_id", String.valueOf(sns_id));
        params.put("forward_item_id", String.valueOf(forward_item_id));
        params.put("type", String.valueOf(type));

        Map requestParams = getMap(params, "1.7.0", "user/forward_callback");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "FORWARD_CALLBACK");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {

                try {
                    Log.i("app_log", "1.65分享回调接口===\n"
                            + successResult);
                    Message msg = new Message();
                    // Success echoes status as what; failure gives what 100 through
                    // returnErrorContent.
                    msg.what = status;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                returnErrorContent(handler, failureData.code, 100);
            }
        });
    }

    /**
     * 4.47 - 1.8 商品彻底删除
     *
     * @param handler
     * @param auth_token
     * @param product_id
     */
    public void remove_product(final Handler
                                       handler, String auth_token, int product_id) {
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        // Success is what 8, and failure is what 100.
        params.put("product_id", String.valueOf(product_id));
        Map requestParams = getMap(params, "1.8.0", "product/remove_product");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "REMOVE_PRODUCT");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log", "4.47 - 1.8 商品彻底删除===\n" + successResult);
                    Message msg = new Message();
                    msg.what = 8;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                returnErrorContent(handler, failureData.code, 100);
            }
        });
    }

    /**
     * 12.1-1.9 收藏列表
     * collect_type:1=商品收藏 其他=日常收藏
     *
     * @param handler
     * @param auth_token
     * @param current_page
     * @param item_count
     * @param collect_type
     * @param type
     * @param status
     */
    public void favorite_products_1_9(final Handler
                                              handler, String auth_token, int
                                              current_page, int item_count, String
                                              collect_type, int type, final int status) {
        // collect_type is passed through as a String.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        params.put("collect_type", collect_type);
        params.put("type", String.valueOf(type));
        Map requestParams = getMap(params, "1.9.0", "favorite/favorite_products");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "FAVORITE_FAVORITE_PRODUCTS");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    // collect_type is compared with "1" only to choose the log text. A null
                    // collect_type throws here inside the try, so the exception is printed and the
                    // Handler gets no success message.
                    if (collect_type.equals("1"))
                        Log.i("app_log", "12.1-1.9收藏商品列表===\n"
                                + successResult);
                    else
                        Log.i("app_log", "12.1-1.9收藏日常列表===\n"
                                + successResult);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                // On failure, 0 gives what 100 and 2 gives what 101. Any other status is sent with
                // what 0.
                switch (status) {
                    case 0:
                        msg.what = 100;
                        break;
                    case 2:
                        msg.what = 101;
                        break;
                }
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * 0.13-2.3客服信息
     *
     * @param handler
     * @param returnStatus
     */
    public void getCustomService(final Handler
                                         handler, final int returnStatus) {
        // Only the common fields from getMap are sent, with no token and no caller fields.
        Map<String, String> params = new HashMap<>();
        Map requestParams = getMap(params, "2.3.0", "vendor/get_customer_service_info");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "CUSTOM_SERVICE");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log", "0.13-2.3 获取客服信息\n" + successResult);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                // On failure what is 100 only when returnStatus is 100. For any other returnStatus
                // the hint still goes out, with what 0.
                switch (returnStatus) {
                    case 100:
                        msg.what = 100;
                        break;
                }
                handler.sendMessage(msg);
            }
        });

    }


    /**
     * 12.2-2.7我喜欢的-收藏列表
     *
     * @param handler
     * @param auth_token
     * @param current_page
     * @param item_count
     * @param status
     */
    public void favorite_products_2_7(final Handler handler, String auth_token, int current_page, int item_count, final int status) {
        // Map<String, Object> lets current_page and item_count go in as Integer objects rather
        // than Strings. They reach getSignFromMap and the presenter in that form, since the raw
        // Map in getMap accepts them unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("current_page", current_page);
        params.put("item_count", item_count);
        // Same route and tag as favorite_products_1_9 but signed with version 2.7.0, and without
        // the collect_type and type fields.
        Map requestParams = getMap(params, "2.7.0", "favorite/favorite_products");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "FAVORITE_FAVORITE_PRODUCTS");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String successResult) {
            }

            @Override
            public void success(String successResult, Object toas_tag) {
                try {
                    Log.i("app_log", "12.2 - 2.7我喜欢收藏列表===\n" + successResult);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = successResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean failureData) {
                Message msg = new Message();
                msg.obj = hintNetDontWork;
                // On failure, 0 gives what 100 and 2 gives what 101. Any other status is sent with
                // what 0 and the hint.
                switch (status) {
                    case 0:
                        msg.what = 100;
                        break;
                    case 2:
                        msg.what = 101;
                        break;
                }
                handler.sendMessage(msg);
            }
        });
    }

    private static class ShowHttpHelperNewHolder {
        /**
         * Built when the holder class is first initialized, which happens on the first call to
         * getInstance. The final static field means every later call returns this same object.
         */
        private static final ShowHttpHelperNew instance = new ShowHttpHelperNew();
    }
}
