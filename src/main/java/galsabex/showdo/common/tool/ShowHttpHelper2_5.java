/*
 * Builds the app's API requests and hands each response body back to the caller as an Android
 * Handler Message. One lazily created instance holds a preconfigured async HTTP client. Most
 * methods put their arguments in a map and run it through getMap, which adds shared device,
 * version and timing fields and then the sign step. The map is then started through a fresh
 * BaseShowdoView presenter. A few methods post through the async client instead, three of them to
 * external OAuth endpoints rather than the app's own URL. A success arrives with what set to the
 * caller's returnStatus and obj set to the body text; a reported failure goes through
 * returnErrorContent, which sets a fixed failure code instead.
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
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.HostAddress;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;

public class ShowHttpHelper2_5 {

    /**
     * Read once, when the instance is built, from the application's string resources. So the
     * application instance must already exist when getInstance is first called. This text becomes
     * obj in every failure Message, so the UI gets a readable hint rather than the server's error
     * body.
     */
    private String hintNetDontWork = ShowDoApplication.getInstance().getString(R.string.hint_net_dont_work);

    /**
     * Shared by talent_list, talent_topic_list and the three external OAuth calls. Because the
     * helper is a single instance, these requests all run with the same timeouts.
     */
    private AsyncHttpClient client;
    private SyncHttpClient syncHttpClient;

    public ShowHttpHelper2_5(){
        client = new AsyncHttpClient();
        // The loopj client takes these in milliseconds: 10 seconds to connect, then up to 30
        // seconds waiting for the response.
        client.setConnectTimeout(10000);
        client.setResponseTimeout(30000);
        syncHttpClient = new SyncHttpClient();
        syncHttpClient.setTimeout(30000);
    }

    /**
     * The instance is created the first time the holder class is touched, which is on the first
     * call here. JVM class initialization makes sure this happens only once, so every caller
     * shares the same clients and hint text.
     */
    public static ShowHttpHelper2_5 getInstance(){
        return ShowHttpHelper2_5Holder.instance;
    }

    /**
     * Nested holder for the initialization-on-demand idiom. Loading ShowHttpHelper2_5 alone does
     * not build the instance; only getInstance does.
     */
    private static class ShowHttpHelper2_5Holder{
        private static final ShowHttpHelper2_5 instance = new ShowHttpHelper2_5();
    }

    //返回中的错误信息公共部分
    private void returnErrorContent( Handler handler,int code, int returnStatus){
        // Picks the Message what for a failure. A returnStatus of 0 falls back to 100; any other
        // value is used as given. For example, errorData with 300 yields what 300, and a call with
        // 0 yields what 100. The server or HTTP code only reaches the log, not the Message.
        int whatStatus;
        if (returnStatus == 0) {
            whatStatus = 100;
        } else {
            whatStatus = returnStatus;
        }
        // The numeric code is logged here and nowhere else. The handler only learns from what that
        // the call failed, not why.
        Log.i("app_log", "error code=" + code);
        Message msg = new Message();
        msg.what = whatStatus;
        // obj carries the localized hint string, not the response body. Handlers that parse obj as
        // JSON on every message must check what before parsing.
        msg.obj = hintNetDontWork;
        // sendMessage queues the Message on the handler's Looper thread. The caller's
        // handleMessage therefore runs on that thread, even though network callbacks may fire
        // elsewhere.
        handler.sendMessage(msg);
    }

    //添加公共参数并签名----RequestParams
    private void prepareParams( RequestParams params, String versions, String functions) {
        params.put("network_status", ShowDoTools.getNetWorkType());
        params.put("operators", ShowDoTools.getSimOperatorName());
        params.put("version", versions);
        params.put("request_time", System.currentTimeMillis());
        params.put("request_url", functions);
        String md5 = Utils.getSign(params);
        if (md5 != null) {
            params.put("xsign", md5);
        }
    }

    //添加公共参数并签名---Map
    private Map getMap( Map map, String versions, String functions) {
        // Writes into the caller's map and returns that same object. A caller key with any of
        // these seven names, such as "version", is overwritten by the common value.
        map.put("network_status", ShowDoTools.getNetWorkType());
        map.put("operators", ShowDoTools.getSimOperatorName());
        map.put("version", versions);
        // The current time in milliseconds, as a decimal string. The value differs on every call,
        // so two otherwise identical requests never carry the same field set.
        map.put("request_time", String.valueOf(System.currentTimeMillis()));
        map.put("request_url", functions);
        // Unlike prepareParams, this path also sends a fixed platform tag and a device identifier
        // taken from the application context.
        map.put("source", "ANDROID");
        map.put("device_identifier", Utils.getUUID(ShowDoApplication.getInstance()));

        // Runs only after all seven common fields and the caller's own fields are in the map, so
        // the sign step sees the complete request. Any field added after this call would be left
        // out of it.
        Utils.getSignFromMap(map);
        return map;
    }

    //添加公共参数并签名---RequestParams
    private RequestParams getParams( Map map, String versions, String functions) {
        // Same common fields, in the same order, as getMap. It serves callers that post through
        // the async client instead of the presenter.
        map.put("network_status", ShowDoTools.getNetWorkType());
        map.put("operators", ShowDoTools.getSimOperatorName());
        map.put("version", versions);
        map.put("request_time", String.valueOf(System.currentTimeMillis()));
        map.put("request_url", functions);
        map.put("source", "ANDROID");
        map.put("device_identifier", Utils.getUUID(ShowDoApplication.getInstance()));

        // The sign step comes before the map is wrapped below, so the RequestParams built next
        // reflects the map as it stands after signing.
        Utils.getSignFromMap(map);
        // Built from the finished map, so the async client sends exactly the entries the map holds
        // at this point.
        RequestParams params=new RequestParams(map);
        return params;
    }

    /**
     * 4.57-2.5 达人榜
     */
    public void talent_list(final Handler handler, String auth_token, int current_page, int item_count,
                            final int returnStatus){
        // Posts through the async client rather than the presenter. current_page and item_count go
        // as decimal strings; for example 1 and 20 become "1" and "20".
        Map<String,String> params=new HashMap<>();
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        // The token is left out only when it equals the empty string, so anonymous callers pass
        // "". A null token is not caught by this check and is put into the map as a null value.
        if(!"".equals(auth_token)){
            params.put("auth_token", auth_token);
        }
        // The route name travels as the request_url field, while every call posts to the one URL
        // from HostAddress.getNewUrl(). The server therefore tells endpoints apart by that field,
        // not by the path.
        RequestParams requestParams=getParams(params, "2.5.0", "product/talent_list");
        client.post(HostAddress.getNewUrl(), requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    // The body is decoded as UTF-8, a charset every Java runtime must support, so
                    // the catch below is only there because the String constructor declares the
                    // exception.
                    String content = new String(bytes, "utf-8");
                    Log.i("app_log", "4.57-2.5 达人榜==\n" + content);
                    Message msg = new Message();
                    // what echoes the caller's returnStatus, so one Handler can serve several
                    // requests and tell their replies apart by this value.
                    msg.what = returnStatus;
                    msg.obj = content;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }

    /**
     * 16.3 - 2.5 达人话题列表
     */
    public void talent_topic_list(final Handler handler,int current_page, int item_count,
                                  final int returnStatus){
        // Same pattern as talent_list but with no token. On failure the handler receives what 100
        // and the no-network hint.
        Map<String,String>params=new HashMap<>();
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        RequestParams requestParams=getParams(params, "2.5.0", "topic/talent_topic_list");
        client.post(HostAddress.getNewUrl(), requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    String content = new String(bytes, "utf-8");
                    Log.i("app_log", "16.3 - 2.5 达人话题列表==\n" + content);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = content;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Passes 100 explicitly, so what is 100 whatever returnStatus the caller gave. A
                // caller that also uses 100 for success could not tell the two cases apart.
                returnErrorContent(handler, i, 100);
            }
        });
    }

    /**
     * 18.1 -1.1获取专题列表
     */
    public void get_SpecialTopic_list(final Handler handler,final int current_page, final int item_count,
                                      int type,final int returnStatus){
        // type is sent as a decimal string next to the paging fields. Its meaning is decided by
        // the server.
        Map<String,String>params=new HashMap<>();
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        params.put("type", String.valueOf(type));
        // The raw Map goes to the presenter unwrapped. The presenter path takes the map itself,
        // while the async client path needs RequestParams.
        Map requestParams=getMap(params, "2.5.0", "SpecialTopic/get_SpecialTopic_list");
        BaseShowdoView baseShowdoView=new BaseShowdoView();
        // Each call creates its own view and presenter, so concurrent requests do not share
        // listener state. The uppercase string passed here tags this request inside the presenter.
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "GET_SPECIALTOPIC_LIST");
        // The listener is registered on this call's own view, so only this request's outcome
        // reaches this handler. Only the two-argument success overload forwards data.
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object o) {
                // s is forwarded untouched as obj; parsing it is left to the caller's Handler.
                try {
                    Log.i("app_log", "18.1 -1.1 获取专题列表\n" + s);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean eBean) {
                // The server's code from eBean is logged, and the handler gets what 100 plus the
                // generic hint.
                returnErrorContent(handler, eBean.code, 100);
            }
        });
    }

    /**
     * 1.42-2.5第三方登陆接口
     */
    public void third_login_2_5(final Handler handler,String bind_user_id,int bind_type,
                                String nick_name,String avatar,final int returnStatus){
        // bind_user_id and bind_type identify the external account; bind_type is sent as its
        // decimal string. Nick name and avatar travel as given, including null.
        Map<String,String>params=new HashMap<>();
        params.put("bind_user_id", bind_user_id);
        params.put("bind_type", String.valueOf(bind_type));
        params.put("nick_name", nick_name);
        params.put("avatar", avatar);
        // Unlike most methods, the success log here omits the body, so login responses are not
        // written to the log.
        Map requestParams=getMap(params, "2.5.0", "user/third_login");
        BaseShowdoView baseShowdoView=new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "THIRD_LOGIN_2_5");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object o) {
                try {
                    Log.i("app_log", "1.42-2.5 第三方登陆");
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean eBean) {
                returnErrorContent(handler, eBean.code, 100);
            }
        });
    }

    /**
     * 获取微信的access_token
     */
    public void get_wechat_access_token(final Context context, final Handler handler,
                                        String appid,String secret,
                                        String code,String grant_type,
                                        final int returnStatus ){
        // Sent straight to the OAuth endpoint with none of the app's common fields or signing,
        // because that server does not expect them.
        RequestParams params=new RequestParams();
        params.put("appid", appid);
        params.put("secret", secret);
        params.put("code", code);
        params.put("grant_type", grant_type);
        // The only requests in this class that use an absolute external URL. They still share the
        // client's 10 s connect and 30 s response timeouts.
        client.post("https://api.weixin.qq.com/sns/oauth2/access_token", params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // The library calls onStart before the request goes out and onFinish after either
                // success or failure. That pairing keeps the dialog from staying on screen after
                // an error.
                ShowDoTools.showProgressDialogCanCancel(context, "获取微信的access_token...");
            }

            @Override
            public void onFinish() {
                ShowDoTools.dismissprogressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    String content=new String(bytes,"utf-8");
                    Log.i("app_log", "获取微信的access_token");
                    Message msg=new Message();
                    msg.what=returnStatus;
                    msg.obj=content;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Network failures are reported in the same shape as app API failures: what 100
                // and the hint text.
                returnErrorContent(handler, i, 100);
            }
        });
    }

    /**
     * 获取微信用户的信息
     */
    public void get_wechat_userinfo(final Context context, final Handler handler,
                                    String access_token,String openid, final int returnStatus ){
        // Takes the access token and openid returned by the token request above, so that request
        // must have succeeded first.
        RequestParams params=new RequestParams();
        params.put("access_token", access_token);
        params.put("openid", openid);
        client.post("https://api.weixin.qq.com/sns/userinfo", params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                ShowDoTools.showProgressDialogCanCancel(context, "获取微信用户信息...");
            }

            @Override
            public void onFinish() {
                ShowDoTools.dismissprogressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    String content=new String(bytes,"utf-8");
                    Log.i("app_log", "获取微信用户的信息===\n"+content);
                    Message msg=new Message();
                    msg.what=returnStatus;
                    msg.obj=content;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                returnErrorContent(handler, i, 100);
            }
        });
    }

    /**
     * 获取微博用户的信息
     */
    public void getWeiBoUser(final Context context, final Handler handler,
                             String access_token,String uid,final int returnStatus){
        RequestParams params=new RequestParams();
        params.put("access_token", access_token);
        params.put("uid", uid);
        // This call alone uses GET, so the library adds access_token and uid to the query string
        // instead of a form body.
        client.get("https://api.weibo.com/2/users/show.json", params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                ShowDoTools.showProgressDialogCanCancel(context, "获取微博用户信息...");
            }

            @Override
            public void onFinish() {
                ShowDoTools.dismissprogressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    String content=new String(bytes,"utf-8");
                    Log.i("app_log", "获取微博用户信息===\n"+content);
                    Message msg=new Message();
                    msg.what=returnStatus;
                    msg.obj=content;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                returnErrorContent(handler, i, 100);
            }
        });
    }

    /**
     * 14.5-2.5 发送验证码
     */
    public void sms_binding(final Handler handler,String mobile, final int returnStatus){
        // Sends only the mobile number plus the common fields. The reply carries no code value to
        // the caller, only the server's text.
        Map<String,String>params=new HashMap<>();
        params.put("mobile", mobile);
        Map requestParams=getMap(params, "2.5.0", "sms/binding");
        BaseShowdoView baseShowdoView=new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "BINDING");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object o) {
                try {
                    Log.i("app_log", "14.5-2.5 发送验证码(第三方登陆第一次绑定手机号)==\n" + s);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean eBean) {
                returnErrorContent(handler, eBean.code, 100);
            }
        });
    }

    /**
     * 1.74-2.5 第三方注册
     */
    public void third_registration(final Handler handler, String bind_user_id, int bind_type, String nick_name,
                                   String avatar,String phone_number,String password,String code,String activity_id,
                                   final int returnStatus){
        // Fields that are always sent go in first. Optional ones are added only when they are
        // neither null nor empty.
        Map<String,String>params=new HashMap<>();
        params.put("bind_user_id", bind_user_id);
        params.put("bind_type", String.valueOf(bind_type));
        params.put("nick_name", nick_name);
        params.put("avatar", avatar);
        params.put("phone_number", phone_number);
        // An absent or empty password leaves the key out entirely, rather than sending an empty
        // value.
        if(password != null && !"".equals(password)){
            params.put("password", password);
        }
        if(activity_id != null && !"".equals(activity_id)){
            params.put("activity_id", activity_id);
        }
        // code is put in whatever its value, so a null code is still placed in the map.
        params.put("code", code);
        Map requestParams=getMap(params, "2.5.0", "user/third_registration");
        BaseShowdoView baseShowdoView=new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "THIRD_REGISTRATION");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object o) {
                try {
                    Log.i("app_log", "1.74-2.5 第三方注册");
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean eBean) {
                returnErrorContent(handler, eBean.code, 100);
            }
        });
    }

    /**
     * 1.41 - 2.5 绑定账号
     */
    public void bind_third_account(final Handler handler, String auth_token, int bind_type, String bind_user_id,
                                   String bind_user_name,final int returnStatus){
        // All four fields are put in unconditionally; bind_type is sent as its decimal string.
        Map<String,String>params=new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("bind_type", String.valueOf(bind_type));
        params.put("bind_user_id", bind_user_id);
        params.put("bind_user_name", bind_user_name);
        Map requestParams=getMap(params, "2.5.0", "user/bind_third_account");
        BaseShowdoView baseShowdoView=new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "USER_BIND_THIRD_ACCOUNT");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object o) {
                try {
                    Log.i("app_log", "1.41 - 2.5 绑定账号===\n" + s);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean eBean) {
                returnErrorContent(handler, eBean.code, 100);
            }
        });
    }

    /**
     * 3.11-2.5 首页-推荐
     */
    public void recommend_product_list(final Handler handler,final int current_page, final int item_count,final int phone_type,final int type,
                                       final int returnStatus){
        // Four integer inputs become decimal strings, for example phone_type 2 becomes "2". The
        // request declares version "2.5.0".
        Map<String,String>params=new HashMap<>();
        params.put("current_page",String.valueOf(current_page));
        params.put("item_count",String.valueOf(item_count));
        params.put("phone_type", String.valueOf(phone_type));
        params.put("type", String.valueOf(type));
        Map requestParams=getMap(params, "2.5.0", "index/index_recommend");
        BaseShowdoView baseShowdoView=new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "RECOMMEND_LIST");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object o) {
                try {
                    Log.i("app_log", "=3.11-2.5 首页-推荐==\n" + s);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean eBean) {
                returnErrorContent(handler, eBean.code, 100);
            }
        });
    }

    /**
     * 3.11-2.6 首页-推荐
     */
    public void index_recommend_new(final Handler handler,final int current_page, final int item_count,final int phone_type,
                                       final int returnStatus){
        Map<String,String>params=new HashMap<>();
        params.put("current_page",String.valueOf(current_page));
        params.put("item_count",String.valueOf(item_count));
        params.put("phone_type", String.valueOf(phone_type));
        // Differs from recommend_product_list in three ways: it declares version "2.6.0", targets
        // a different route, and sends no type field.
        Map requestParams=getMap(params, "2.6.0", "index/index_recommend_new");
        BaseShowdoView baseShowdoView=new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "RECOMMEND_LIST_NEW");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object o) {
                try {
                    Log.i("app_log", "=3.11-2.6 首页-推荐==\n" + s);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean eBean) {
                returnErrorContent(handler, eBean.code, 100);
            }
        });
    }

    /**
     * 19.1 - 2.5.1 获取钱包中的余额等收入信息 wallet/wallet_info
     */
    public void wallet_info(final Handler handler,String auth_token, final int returnStatus){
        // The token is the only field of its own. The rest of the body is the common set added by
        // getMap.
        Map<String,String>params=new HashMap<>();
        params.put("auth_token",auth_token);
        Map requestParams=getMap(params, "2.5.0", "wallet/wallet_info");
        BaseShowdoView baseShowdoView=new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "WALLET_INFO");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object o) {
                try {
                    Log.i("app_log", "19.1 - 2.5.1 获取钱包中的余额等收入信息 wallet/wallet_info");
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean eBean) {
                returnErrorContent(handler, eBean.code, 100);
            }
        });
    }

    /**
     * 19.2 - 2.5.1 获取用户的状态 wallet/get_user_status
     */
    public void get_user_status(final Handler handler,String auth_token, final int returnStatus){
        Map<String,String>params=new HashMap<>();
        // Same shape as wallet_info, with only the route name and presenter tag changed.
        params.put("auth_token",auth_token);
        Map requestParams=getMap(params, "2.5.0", "wallet/get_user_status");
        BaseShowdoView baseShowdoView=new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "GET_USER_STATUS");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object o) {
                try {
                    Log.i("app_log", "19.2 - 2.5.1 获取用户的状态 wallet/get_user_status\n" + s);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean eBean) {
                returnErrorContent(handler, eBean.code, 100);
            }
        });
    }

    /**
     * 19.3 - 2.5.1 获取已绑定的银行卡的列表 wallet/bank_card_list
     */
    public void bank_card_list(final Handler handler,String auth_token, final int returnStatus){
        Map<String,String>params=new HashMap<>();
        // The success log omits the body, so card details never reach the log here.
        params.put("auth_token",auth_token);
        Map requestParams=getMap(params, "2.5.0", "wallet/bank_card_list");
        BaseShowdoView baseShowdoView=new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "BANK_CARD_LIST");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object o) {
                try {
                    Log.i("app_log", "19.3 - 2.5.1 获取已绑定的银行卡的列表 wallet/bank_card_list");
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean eBean) {
                returnErrorContent(handler, eBean.code, 100);
            }
        });
    }

    /**
     * 19.4 - 2.5.1 提现 wallet/withdraw_money
     */
    public void withdraw_money(final Handler handler,String auth_token,String money,String bank_id
            , final int returnStatus){
        Map<String,String>params=new HashMap<>();
        params.put("auth_token",auth_token);
        params.put("money", money);
        // The caller's bank_id is sent under the server key bank_card_id; the money string goes as
        // given.
        params.put("bank_card_id", bank_id);
        Map requestParams=getMap(params, "2.5.0", "wallet/withdraw_money");
        BaseShowdoView baseShowdoView=new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "WITHDRAW_MONEY");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object o) {
                try {
                    Log.i("app_log", "19.4 - 2.5.1 提现 wallet/withdraw_money");
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean eBean) {
                returnErrorContent(handler, eBean.code, 100);
            }
        });
    }

    /**
     * 19.5 - 2.5.1 支出收入明细 wallet/withdraw_detail
     */
    public void withdraw_detail(final Handler handler,String auth_token,int current_page,
                                int item_count, final int returnStatus){
        // Paging inputs become decimal strings, for example page 3 with 10 items gives "3" and
        // "10".
        Map<String,String>params=new HashMap<>();
        params.put("auth_token",auth_token);
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        Map requestParams=getMap(params, "2.5.0", "wallet/withdraw_detail");
        BaseShowdoView baseShowdoView=new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "WITHDRAW_DETAIL");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object o) {
                try {
                    Log.i("app_log", "19.5 - 2.5.1 支出收入明细 wallet/withdraw_detail");
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean eBean) {
                returnErrorContent(handler, eBean.code, 100);
            }
        });
    }

    /**
     * 19.6 - 2.5.1 获取银行卡信息 wallet/bank_detail
     */
    public void bank_detail(final Handler handler,String auth_token,String bank_id,
                                final int returnStatus){
        // bank_id is sent under bank_card_id, the same key that withdraw_money and
        // unbind_bank_card use.
        Map<String,String>params=new HashMap<>();
        params.put("auth_token",auth_token);
        params.put("bank_card_id", bank_id);
        Map requestParams=getMap(params, "2.5.0", "wallet/bank_detail");
        BaseShowdoView baseShowdoView=new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "BANK_DETAIL");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object o) {
                try {
                    Log.i("app_log", "19.6 - 2.5.1 获取银行卡信息 wallet/bank_detail");
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean eBean) {
                returnErrorContent(handler, eBean.code, 100);
            }
        });
    }

    /**
     * 19.7 - 2.5.1 绑定银行卡 wallet/bind_bank_card
     */
    public void bind_bank_card(final Handler handler,String auth_token,String real_name,String phone_number,
                               String bank_type,String bank_card_number,String bank_open_area,String bank_name,
                               String bank_branch, final int returnStatus){
        // Every argument is put in unconditionally, so null values go into the map as they are.
        // Note that bank_name is sent under the key bank_id.
        Map<String,String>params=new HashMap<>();
        params.put("auth_token",auth_token);
        params.put("real_name", real_name);
        params.put("phone_number", phone_number);
        params.put("bank_type", bank_type);
        params.put("bank_card_number", bank_card_number);
        params.put("bank_open_area", bank_open_area);
        params.put("bank_id", bank_name);
        params.put("bank_branch", bank_branch);
        Map requestParams=getMap(params, "2.5.0", "wallet/bind_bank_card");
        BaseShowdoView baseShowdoView=new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "BIND_BANK_CARD");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object o) {
                try {
                    Log.i("app_log", "19.7 - 2.5.1 绑定银行卡 wallet/bind_bank_card");
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean eBean) {
                returnErrorContent(handler, eBean.code, 100);
            }
        });

    }

    /**
     * 19.8 - 2.5.1 解除绑定银行卡 wallet/unbind_bank_card
     */
    public void unbind_bank_card(final Handler handler,String auth_token,String bank_id,
                                final int returnStatus){
        // Unlike the other wallet calls, this one logs the server reply in full.
        Map<String,String>params=new HashMap<>();
        params.put("auth_token",auth_token);
        params.put("bank_card_id", bank_id);
        Map requestParams=getMap(params, "2.5.0", "wallet/unbind_bank_card");
        BaseShowdoView baseShowdoView=new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "UNBIND_BANK_CARD");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object o) {
                try {
                    Log.i("app_log", "19.8 - 2.5.1 解除绑定银行卡 wallet/unbind_bank_card===\n" + s);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean eBean) {
                returnErrorContent(handler, eBean.code, 100);
            }
        });

    }

    /**
     * 20.1 - 2.5.1 获取服务端的app版本信息 version/version_info
     */
    public void version_info(final Handler handler, int type, final int returnStatus){
        // type is the only field of its own. version_info declares the request version "2.5.0"
        // like most calls here.
        Map<String,String>params=new HashMap<>();
        params.put("type", String.valueOf(type));
        Map requestParams=getMap(params, "2.5.0", "version/version_info");
        BaseShowdoView baseShowdoView=new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "VERSION_INFO");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object o) {
                try {
                    Log.i("app_log", "20.1 - 2.5.1 获取服务端的app版本信息 version/version_info===\n" + s);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean eBean) {
                returnErrorContent(handler, eBean.code, 100);
            }
        });
    }

    /**
     * 2.22-2.5 删除订单
     */
    public void delete_order(final Context context, final Handler handler, String auth_token, String order_id,
                             int type, final int returnStatus ){
        // The dialog is shown before the request map is built. Nothing in this method dismisses
        // it.
        ShowDoTools.showProgressDialogCanCancel(context, "加载中...");
        Map<String,String>params=new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("order_id", order_id);
        params.put("type", String.valueOf(type));
        Map requestParams=getMap(params, "2.5.0", "order/delete_order");
        BaseShowdoView baseShowdoView=new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "DELETE_ORDER");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object o) {
                try {
                    Log.i("app_log", "2.22-2.5 删除订单===\n" + s);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean eBean) {
                returnErrorContent(handler, eBean.code, 100);
            }
        });
    }

    /**
     * 15.5-2.5.5 user/shop_voucher店铺优惠券列表
     */
    public void shop_voucher(final Handler handler, String auth_token, String user_id, final int returnStatus){
        // Both fields are put in as given; user_id appears to pick which shop's vouchers to list.
        Map<String,String>params=new HashMap<>();
        params.put("user_id", user_id);
        params.put("auth_token", auth_token);
        Map requestParams=getMap(params, "2.5.0", "user/shop_voucher");
        BaseShowdoView baseShowdoView=new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "SHOP_VOUCHER");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object o) {
                try {
                    Log.i("app_log", "15.5-2.5.5 user/shop_voucher店铺优惠券列表\n" + s);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean eBean) {
                returnErrorContent(handler, eBean.code, 100);
            }
        });
    }

    /**
     * 15.6-2.5.5 user/receive_shop_voucher领取店铺优惠券
     */
    public void receive_shop_voucher(final Handler handler, String auth_token, String voucher_type_id,
                                     final int returnStatus){
        // Sends the voucher type id with the token. The outcome arrives at the handler in the
        // usual what and obj form.
        Map<String,String>params=new HashMap<>();
        params.put("voucher_type_id", voucher_type_id);
        params.put("auth_token", auth_token);
        Map requestParams=getMap(params, "2.5.0", "user/receive_shop_voucher");
        BaseShowdoView baseShowdoView=new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "RECEIVE_SHOP_VOUCHER");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object o) {
                try {
                    Log.i("app_log", "15.6-2.5.5 user/receive_shop_voucher领取店铺优惠券\n" + s);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean eBean) {
                returnErrorContent(handler, eBean.code, 100);
            }
        });
    }

    /**
     * 3.12-2.5 首页推荐五个板块图片获取接口
     */
    public void index_recommend_section_imglist(final Handler handler, final int returnStatus){
        // The map starts empty, so the body holds only getMap's common fields and whatever the
        // sign step adds.
        Map<String,String>params=new HashMap<>();
        Map requestParams=getMap(params, "2.5.0", "index/index_recommend_section_imglist");
        BaseShowdoView baseShowdoView=new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "INDEX_RECOMMEND_SECTION_IMGLIST");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object o) {
                try {
                    Log.i("app_log", "3.12 - 2.5 首页推荐五个板块图片获取接口\n" + s);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean eBean) {
                returnErrorContent(handler, eBean.code, 100);
            }
        });
    }

    /**
     * 8.2.1-2.5.9 地址:get_comment_list_new
     */
    public void get_comment_list_new(final Handler handler, String id, int current_page,
                                     int item_count, final int returnStatus, Context context){
        // The context parameter is not read in this method.
        Map<String,String>params=new HashMap<>();
        params.put("id", id);
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        // The token comes from the global login state rather than a parameter. It is sent only
        // when a user is logged in, so anonymous calls still work.
        if(Constants.loginMsg != null){
            params.put("auth_token", Constants.loginMsg.getAuth_token());
        }
        // This request and buyers_show_list are the only ones that declare version "2.5.9".
        Map requestParams=getMap(params, "2.5.9", "comment/get_comment_list_new");
        BaseShowdoView baseShowdoView=new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "GET_COMMENT_LIST_NEW");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object o) {
                try {
                    Log.i("app_log", "8.2.1-2.5.9 地址:get_comment_list_new===\n" + s);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean eBean) {
                // Passes 300, so failures here reach the handler as what 300 rather than 100.
                // Callers must avoid 300 as their own returnStatus.
                returnErrorContent(handler, eBean.code, 300);
                ShowDoTools.dismissprogressDialog();
            }
        });
    }

    /**
     * 3.16-2.5.9 首页推荐买家秀列表 /index/buyers_show_list
     */
    public void buyers_show_list(final Handler handler, String sort_id,String product_id, int current_page,
                                 int item_count, final int returnStatus, Context context){
        // sort_id and product_id are optional filters. Each is left out when null or empty.
        Map<String,String>params=new HashMap<>();
        if(sort_id != null && !"".equals(sort_id)){
            params.put("sort_id", sort_id);
        }
        if(product_id != null && !"".equals(product_id)){
            params.put("product_id", product_id);
        }
        // The server keys here are page and page_num, not the current_page and item_count used by
        // the other list calls.
        params.put("page", String.valueOf(current_page));
        params.put("page_num", String.valueOf(item_count));
        // As in get_comment_list_new, the token is read from the global login state and added only
        // when a user is logged in.
        if(Constants.loginMsg != null){
            params.put("auth_token", Constants.loginMsg.getAuth_token());
        }
        Map requestParams=getMap(params, "2.5.9", "index/buyers_show_list");
        BaseShowdoView baseShowdoView=new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "BUYER_SHOW_LIST");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object o) {
                try {
                    Log.i("app_log", "3.16-2.5.9 首页推荐买家秀列表/index/buyers_show_list===\n" + s);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean eBean) {
                // Failures reach the handler as what 300, matching get_comment_list_new, but
                // unlike it no progress dialog is dismissed here.
                returnErrorContent(handler, eBean.code, 300);
            }
        });
    }
}
