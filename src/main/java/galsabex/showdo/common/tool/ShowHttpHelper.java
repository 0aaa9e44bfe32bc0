/*
 * Wraps the app's server API in one shared helper. Most public methods copy their arguments into a
 * map and pass it through getMap, which adds the common network, carrier, version, time, route,
 * source and device fields and then the signing step. The map then goes to a fresh BaseShowdoView
 * presenter as a tagged POST. Each reply comes back through a SuccessDataListener and is forwarded
 * to the caller's Handler as a Message: what names the call and obj holds the raw reply text, with
 * what 100 and a fixed network hint on most failures. Two methods upload files straight to Qiniu,
 * downFiles fetches bytes through the async loopj client, and userMsgInfo posts synchronously with
 * Apache HttpClient and parses the result into a UserInfo.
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
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import io.rong.imlib.model.UserInfo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.mvpimp.BaseShowdoView;
import galsabex.showdo.cache.mvpimp.BaseView;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.HostAddress;
import galsabex.showdo.common.InterfaceConstants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;

/**
 * Only one instance is ever made, by the holder class below, so the two HTTP clients, the hint
 * text and the upload configuration are shared by every caller.
 */
public class ShowHttpHelper {
    /**
     * Read from the string resources once, when the single instance is built, and reused as
     * msg.obj in most failure messages. A later change of app language does not reach this field
     * because it is never reloaded.
     */
    private String hintNetDontWork = ShowDoApplication.getInstance().getString(R.string.hint_net_dont_work);

    /**
     * Shared by both Qiniu uploads: Qiniu's upload hosts with no fixed IPs, looked up through the
     * system's name resolution (dns null) rather than the SDK's own DNS client.
     */
    private final Configuration qiniuConfig = new Configuration.Builder()
            .zone(new Zone(new ServiceAddress("http://upload.qiniu.com"), new ServiceAddress("http://up.qiniu.com")))
            .dns(null).build();

    /**
     * Private, so the holder below is the only place an instance is made. The async client waits
     * up to 10000 ms to connect and 30000 ms for a response. The sync client gets a single 30000
     * ms timeout.
     */
    private ShowHttpHelper() {
        client = new AsyncHttpClient();
        client.setConnectTimeout(10000);
        client.setResponseTimeout(30000);

        syncHttpClient = new SyncHttpClient();
        syncHttpClient.setTimeout(30000);
    }

    /**
     * Returns the holder's instance. The JVM initialises the holder class on this first call, so
     * construction waits until then and runs once, even if several threads call at the same
     * moment.
     */
    public static ShowHttpHelper getInstance() {
        return ShowHttpHelperHolder.instance;
    }

    /**
     * Used by downFiles for its GET. It is assigned in the constructor, so it is set as soon as
     * getInstance has returned.
     */
    private AsyncHttpClient client;
    /**
     * Built with a 30000 ms timeout in the constructor, next to the async client.
     */
    private SyncHttpClient syncHttpClient;


    private static class ShowHttpHelperHolder {
        private static final ShowHttpHelper instance = new ShowHttpHelper();
    }

    /**
     * 准备授权参数
     *
     * @param params
     * @param version
     * @param request_url
     */
    private void prepareParams(RequestParams params, String version, String request_url) {
        // Adds the common fields to loopj RequestParams. Unlike getMap, request_time goes in as a
        // long and no device_identifier is added. Utils.getSign is called only after all six
        // fields are in, so its input already holds them. xsign is put only when that call returns
        // non-null; otherwise the params go out without it.
        params.put("network_status", ShowDoTools.getNetWorkType());
        params.put("operators", ShowDoTools.getSimOperatorName());
        params.put("version", version);
        params.put("request_time", System.currentTimeMillis());
        params.put("request_url", request_url);
        params.put("source", "ANDROID");
        String md5 = Utils.getSign(params);
        if (md5 != null) {
            params.put("xsign", md5);
        }
    }

    /**
     * Changes the map passed in and returns that same object, which is why callers can hand it raw
     * maps or String-valued maps alike. request_time is System.currentTimeMillis written as
     * decimal text. Utils.getSignFromMap runs last, after the caller's fields and the common
     * fields are all present, so anything put into the map after this method returns is not seen
     * by that call.
     */
    private Map getMap(Map map, String version, String request_url) {
        map.put("network_status", ShowDoTools.getNetWorkType());
        map.put("operators", ShowDoTools.getSimOperatorName());
        map.put("version", version);
        map.put("request_time", String.valueOf(System.currentTimeMillis()));
        map.put("request_url", request_url);
        map.put("source", "ANDROID");
        // device_identifier is added only on this path. The synchronous userMsgInfo builds its map
        // by hand and leaves it out.
        map.put("device_identifier", Utils.getUUID(ShowDoApplication.getInstance()));
        Utils.getSignFromMap(map);
        Log.i("-------------------", request_url);
        return map;
    }

    /**
     * 1.2 用户登录
     *
     * @param context
     * @param username
     * @param password
     */
    public void userSignIn(final Context context, final Handler handler, String username, String password) {
        // Sends the username and password to route user/sign_in, version 1.0.0, with tag SIGN_IN.
        // The raw reply reaches the handler as what 0.
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        Map requestParams = getMap(params, "1.0.0", "user/sign_in");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        // A new BaseShowdoView is made for each call. The request is started on its presenter
        // first and the listener is attached right after; the reply comes back through that
        // listener.
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "SIGN_IN");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            // The untagged success overload is left empty here and in every method below. Replies
            // are forwarded only from the tagged overload.
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                // The reply string is forwarded unparsed, so decoding it is up to the Handler. The
                // catch only prints a stack trace, so an exception here leaves the caller with no
                // message at all.
                try {
                    Log.i("app_log", "1.2登录result===\n" + s);

                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                // errorData does not read the EBean. Whatever went wrong, the caller gets what 100
                // with the network hint text as obj.
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 获取商品id
     *
     * @param context
     */
    public void createProductId(final Context context, final Handler handler, String auth_token) {
        // ShowDoTools.showProgressDialog is called with its own text before the request is built.
        // Nothing in this method or its callbacks calls anything to close it, so that is left to
        // the code handling the reply.
        ShowDoTools.showProgressDialog(context, "获取商品id中");
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", auth_token);
        // Only auth_token plus the common fields go to product/create_product_id. A successful
        // reply is sent as what 1.
        Map requestParams = getMap(params, "1.0.0", "product/create_product_id");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "CREATE_PRODUCT_ID");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "获取商品IDSuccessResult:\n" + s);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 发布商品
     *
     * @param context
     */
    public void publishProduct(final Context context, final Handler handler, String auth_token, String product_id, String
            product_name, int system_type, String product_type, String product_video_qn, double delivery_price, String
            description, double forward_charge, String images, String publish_product_location, String topic_name) {

        // Builds the publish request. Every number becomes text through String.valueOf, so a
        // delivery_price of 10 is sent as "10.0" and 12.5 as "12.5"; forward_charge and
        // system_type follow the same rule. publish_source is always "1". images is sent unchanged
        // as the product_image_info_array value.
        Map<String, String> params = new HashMap<>();
        params.put("publish_source", "1");
        params.put("auth_token", auth_token);
        params.put("product_id", product_id);
        params.put("product_name", product_name);
        params.put("system_type", String.valueOf(system_type));
        params.put("product_type", product_type);
        params.put("delivery_price", String.valueOf(delivery_price));
        params.put("description", description);
        params.put("forward_charge", String.valueOf(forward_charge));
        params.put("product_video_qn", product_video_qn);
        params.put("product_image_info_array", images);
        // The location key is left out entirely for a null or empty string instead of being sent
        // blank.
        if (publish_product_location != null && !"".equals(publish_product_location)) {
            params.put("publish_product_location", publish_product_location);
        }
        params.put("topic_name", topic_name);
        // Route product/publish_product, tag PUBLISH_PRODUCT. A successful reply is sent as what
        // 0.
        Map requestParams = getMap(params, "1.0.0", "product/publish_product");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "PUBLISH_PRODUCT");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "发布商品SuccessResult:\n" + s);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * 4.6 获取结算信息
     *
     * @param context
     */
    public void GetPaymentInfo(final Context context, final Handler handler, String auth_token, String product) {
        // ShowDoTools.showProgressDialog is called first. auth_token and the product string are
        // then sent to product/get_payment_info.
        ShowDoTools.showProgressDialog(context, "获取结算信息");
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("product", product);
        Map requestParams = getMap(params, "1.0.0", "product/get_payment_info");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "GET_PAYMENT_INFO");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "4.6获取结算信息SuccessResult:\n" + s);
                    Message msg = new Message();
                    // A payment-info reply is sent as what 20, so the receiving handler must
                    // switch on that code.
                    msg.what = 20;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 加入购物车
     *
     * @param context
     */
    public void AddShoppingCart(final Context context, final Handler handler, String auth_token, String product_id, int
            product_count, int product_type_id, int spike_or_normal, String activity_id) {
        // product_count, product_type_id and spike_or_normal are sent as decimal text. For
        // example, count 2, type 15 and flag 0 become "2", "15" and "0".
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("product_id", product_id);
        params.put("product_count", String.valueOf(product_count));
        params.put("product_type_id", String.valueOf(product_type_id));
        params.put("spike_or_normal", String.valueOf(spike_or_normal));
        // activity_id is sent only when non-null and non-empty. Otherwise the key is absent from
        // the signed map.
        if (activity_id != null && !"".equals(activity_id)) {
            params.put("activity_id", activity_id);
        }
        Log.i("app_log", "product_id:" + product_id + ";;product_count:" + product_count + ";;product_type_id:" + product_type_id);
        Map requestParams = getMap(params, "1.0.0", "product/add_shopping_cart");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "ADD_SHOPPING_CART");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "加入购物车SuccessResult:\n" + s);
                    Message msg = new Message();
                    // An add-to-cart success is reported as what 10. Failures still use the shared
                    // what 100.
                    msg.what = 10;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * 1.13购物车
     *
     * @param context
     */
    public void ShoppingCart(final Context context, final Handler handler, String auth_token, int need_down) {
        // need_down is an int sent as text, for example 1 becomes "1". The route is
        // index/shopping_cart, not under product/ like the other cart calls.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("need_down", String.valueOf(need_down));
        Map requestParams = getMap(params, "1.0.0", "index/shopping_cart");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "SHOPPING_CART");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "9.2(原1.13)购物车SuccessResult:\n" + s);
                    Message msg = new Message();
                    // A cart reply is sent as what 2.
                    msg.what = 2;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 七牛上传文件
     */
    public void QNUpload(final Context context, final Handler handler, File file, String fileUrl, String token,
                         final int returnCode, final int position) {
        // Uploads file under key fileUrl with the given upload token, through a new UploadManager
        // built on the shared qiniuConfig. The completion callback and the progress callback both
        // post to the same handler.
        UploadManager uploadManager = new UploadManager(qiniuConfig);
        uploadManager.put(file, fileUrl, token, new UpCompletionHandler() {
            @Override
            public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                Log.i("app_log", "文件上传完成,地址=" + s);
                Message msg = new Message();
                // On success the message carries returnCode, the stored key s, and the caller's
                // position in arg1, so replies from several uploads can be matched. On failure it
                // is what 100 with a fixed failure text and arg1 left at 0, so the failed position
                // cannot be read from it.
                if (responseInfo.isOK()) {
                    msg.what = returnCode;
                    msg.obj = s;
                    msg.arg1 = position;
                } else {
                    msg.what = 100;
                    msg.obj = "文件上传失败";
                }
                handler.sendMessage(msg);
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // percent runs from 0 to 1 and is scaled and rounded up. For example, 0.423 gives
                // 42.3, then 43.0 after Math.ceil, and cutting at the last dot leaves "43". For
                // values in this range String.valueOf always yields a dot, so the cut always
                // applies.
                double progress = Math.ceil(percent * 100);
                String progress_str = String.valueOf(progress);
                if (progress_str.contains(".")) {
                    progress_str = progress_str.substring(0, progress_str.lastIndexOf("."));
                }
                // Only returnCode 3 reports progress. ShowDoTools.textProgressDialog gets the
                // percentage text, and the handler gets what 5 with the same text. Any other
                // returnCode gives no progress updates and only the completion message.
                if (returnCode == 3) {
                    ShowDoTools.textProgressDialog("文件上传中..." + "\n  " + progress_str + "%");
                    Message msg = new Message();
                    msg.what = 5;
                    msg.obj = progress_str;
                    handler.sendMessage(msg);
                }
            }
        }, null));
    }

    /**
     * 七牛上传文件
     */
    public void QNUpload_Add_Product(final Context context, final Handler handler, File file, String fileUrl, String token,
                                     final int returnCode, final int position) {
        // Upload and completion handling are the same as in QNUpload: returnCode, key and position
        // on success, what 100 with the fixed text on failure. Only the progress routing differs.
        UploadManager uploadManager = new UploadManager(qiniuConfig);
        uploadManager.put(file, fileUrl, token, new UpCompletionHandler() {
            @Override
            public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                Log.i("app_log", "文件上传完成,地址=" + s);

                Message msg = new Message();

                if (responseInfo.isOK()) {
                    msg.what = returnCode;
                    msg.obj = s;
                    msg.arg1 = position;
                } else {
                    msg.what = 100;
                    msg.obj = "文件上传失败";
                }

                handler.sendMessage(msg);
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                double progress = Math.ceil(percent * 100);
                String progress_str = String.valueOf(progress);
                if (progress_str.contains(".")) {
                    progress_str = progress_str.substring(0, progress_str.lastIndexOf("."));
                }
                // Here returnCode 3 sends what 4 with the percentage and does not touch the
                // dialog, the reverse of QNUpload. Every other returnCode updates
                // ShowDoTools.textProgressDialog and logs the value instead of posting a message.
                if (returnCode == 3) {
                    Message msg = new Message();
                    msg.obj = progress_str;
                    msg.what = 4;
                    handler.sendMessage(msg);
                } else {
                    ShowDoTools.textProgressDialog("文件上传中..." + "\n  " + progress_str + "%");
                    Log.i("dfadfafsf", "进度" + progress_str);
                }
            }
        }, null));
    }

    /**
     * 1.6我的主页
     *
     * @param context
     * @param auth_token
     */
    public void profile(final Context context, final Handler handler, String auth_token) {
        // Requests user/profile with only the token. The reply is sent as what 0, the same code
        // used by sign-in, info and several other calls, so each screen needs its own handler.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        Map requestParams = getMap(params, "1.0.0", "user/profile");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "PROFILE");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "1.6我的主页SuccessResult:\n" + s);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 收藏列表
     *
     * @param context
     * @param auth_token
     * @param current_page
     * @param status
     */
    public void favoriteUsers(final Context context, final Handler handler, String auth_token, int current_page, int
            item_count, final int status) {
        // Asks for one page of favourited users: current_page and item_count are sent as text. On
        // success, status is echoed back as the what code, so one handler can tell apart requests
        // started with different status values.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        Map requestParams = getMap(params, "1.0.0", "user/favorite_users");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "FAVORITE_USERS");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "收藏店铺列表(关注)SuccessResult:\n" + s);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                // Errors are mapped by status: 5 becomes what 7 and 6 becomes what 8, both with
                // the network hint. For any other status no message is sent, so such a caller gets
                // no error callback.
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
     * 1.6.3粉丝列表
     *
     * @param context
     * @param auth_token
     * @param current_page
     */
    public void fansUsers(final Context context, final Handler handler, String auth_token, int current_page, int item_count, final int status) {
        // Same paging fields as favoriteUsers. The route comes from InterfaceConstants.FANS_USERS
        // instead of a literal, and a success echoes status as the what code.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        Map requestParams = getMap(params, "1.0.0", InterfaceConstants.FANS_USERS);

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "FANS_USERS");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "1.6.3.1粉丝列表SuccessResult:\n" + s);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                // The error code does not follow status here: every failure is reported as what 2.
                Message msg = new Message();
                msg.what = 2;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    //下载文件
    public void downFiles(final Context context, final Handler handler, String url, final File saveFile, final
    int status, final int position) {

        // Fetches url with the shared async client. The whole body arrives in memory as bytes and
        // is written to saveFile. FileOutputStream opens in overwrite mode, so any earlier content
        // of that file is replaced.
        client.get(context, url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    BufferedOutputStream buffer = new BufferedOutputStream(new FileOutputStream(saveFile));
                    buffer.write(bytes);
                    buffer.flush();
                    buffer.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The success message is sent after the write attempt whatever its outcome, since
                // the write's exceptions are caught above. It carries status, the caller's
                // position in arg1 and the file path in obj.
                Message msg = new Message();
                msg.what = status;
                msg.arg1 = position;
                msg.obj = saveFile.getPath();
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Log.i("app_log", "failed code===" + i);
                Log.i("app_log", "failed mistake===" + throwable.toString());
                // Failure reuses the same what code as success but as an empty message, so obj is
                // null and arg1 is 0. A receiver has to test obj to tell the two cases apart.
                handler.sendEmptyMessage(status);
            }

            @Override
            public void onStart() {
                super.onStart();
                Log.i("app_log", "start");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Log.i("app_log", "finish");
            }
        });
    }

    /**
     * 关注卖家
     *
     * @param context
     * @param auth_token
     * @param user_id
     */
    public void fellowSeller(final Context context, final Handler handler, String auth_token, String user_id) {
        // Sends the target user_id to user/fellow_seller with tag FELLOW_SELLER. A success is
        // reported as what 10 without a position.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("user_id", user_id);
        Map requestParams = getMap(params, "1.0.0", "user/fellow_seller");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "FELLOW_SELLER");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "关注卖家SuccessResult:\n" + s);
                    Message msg = new Message();
                    msg.what = 10;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 关注卖家
     *
     * @param context
     * @param auth_token
     * @param user_id
     */
    public void fellowSeller(final Context context, final Handler handler, String auth_token, String user_id, final int position) {
        // Same request as the overload above. The only difference is that position comes back in
        // arg1 of the what 10 reply, so the caller can match it to the item that started it.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("user_id", user_id);
        Map requestParams = getMap(params, "1.0.0", "user/fellow_seller");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "FELLOW_SELLER");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "关注卖家SuccessResult:\n" + s);
                    Message msg = new Message();
                    msg.what = 10;
                    msg.obj = s;
                    msg.arg1 = position;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 取消关注卖家
     *
     * @param context
     * @param auth_token
     * @param user_id
     */
    public void delFellowSeller(final Context context, final Handler handler, String auth_token, String user_id) {
        System.out.println("user_id" + user_id);
        // Sends user_id to user/del_fellow_seller. Success is what 11, kept apart from the follow
        // reply's 10 so one handler can serve both actions.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("user_id", user_id);
        Map requestParams = getMap(params, "1.0.0", "user/del_fellow_seller");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "DEL_FELLOW_SELLER");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "取消关注卖家restul===\n" + s);
                    Message msg = new Message();
                    msg.what = 11;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 取消关注卖家
     *
     * @param context
     * @param auth_token
     * @param user_id
     */
    public void delFellowSeller(final Context context, final Handler handler, String auth_token, String user_id, final int position) {
        // This overload also calls ShowDoTools.showProgressDialog with empty text before the
        // request, and returns position in arg1 of the what 11 reply.
        ShowDoTools.showProgressDialog(context, "");
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("user_id", user_id);
        Map requestParams = getMap(params, "1.0.0", "user/del_fellow_seller");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "DEL_FELLOW_SELLER");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "取消关注卖家restul===\n" + s);
                    Message msg = new Message();
                    msg.what = 11;
                    msg.obj = s;
                    msg.arg1 = position;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 个人资料获取
     *
     * @param context
     * @param auth_token
     */
    public void info(final Context context, final Handler handler, String auth_token) {
        // Requests user/info with only the token, tag INFO. Success is sent as what 0.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        Map requestParams = getMap(params, "1.0.0", "user/info");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "INFO");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "个人资料获取SuccessResult:\n" + s);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 收货信息列表
     */
    public void Addresslist(final Context context, final Handler handler, String auth_token) {
        // Calls ShowDoTools.showProgressDialog with its own text, then requests user/address_list.
        // The list reply is sent as what 10.
        ShowDoTools.showProgressDialog(context, "获取收货信息列表中");

        Map<String, String> params = new HashMap<String, String>();
        params.put("auth_token", auth_token);
        Map requestParams = getMap(params, "1.0.0", "user/address_list");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "ADDRESS_LIST");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "获取收货信息列表SuccessResult:\n" + s);
                    Message msg = new Message();
                    msg.obj = s;
                    msg.what = 10;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 获取其他人的资料
     */
    public void otherPage(final Context context, final Handler handler, String user_id, String auth_token, final int
            status) {

        // user_id is always sent. auth_token is added only when non-empty, so a caller that is not
        // logged in passes "". A null token throws NullPointerException at isEmpty before any
        // request is made.
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", user_id);
        if (!auth_token.isEmpty()) {
            params.put("auth_token", auth_token);
        }
        // Route product/other_profile. A success echoes status as the what code, while errors
        // always use what 100.
        Map requestParams = getMap(params, "1.0.0", "product/other_profile");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "OTHER_PROFILE");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "查看其他人主页===\n" + s);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 1.16-2.6.0编辑收货信息
     *
     * @param context
     * @param auth_token
     * @param id
     * @param name
     * @param address_array
     * @param address_detail
     * @param post_code
     * @param phone_number
     * @param default_address
     */
    public void EditAddress(final Context context, final Handler handler, String auth_token, int id, String
            name, String address_array, String address_detail, String post_code,
                            String phone_number, int default_address) {
        // Sent as version 2.6.0, while most routes here use 1.0.0. id and default_address are ints
        // written as text, for example default_address 1 becomes "1".
        Map<String, String> params = new HashMap<String, String>();
        params.put("auth_token", auth_token);
        params.put("id", String.valueOf(id));
        params.put("name", name);
        params.put("address_array", address_array);
        params.put("post_code", post_code);
        params.put("address_detail", address_detail);
        params.put("phone_number", phone_number);
        params.put("default_address", String.valueOf(default_address));
        Map requestParams = getMap(params, "2.6.0", "user/edit_address");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "EDIT_ADDRESS");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "1.16-2.6.0编辑收货信息SuccessResult:\n" + s);
                    Message msg = new Message();

                    // An edit success is reported as what 0.
                    msg.what = 0;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();

                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 1.15-2.6.0添加收货信息
     *
     * @param context
     */
    public void AddAddress(final Context context, final Handler handler, String auth_token, String name, String
            address_array, String address_detail, String post_code, String
                                   phone_number,
                           int default_address) {
        // Same fields as EditAddress except id, also under version 2.6.0, to user/add_address.
        // Success is reported as what 0, the same code EditAddress uses.
        Map<String, String> params = new HashMap<String, String>();
        params.put("auth_token", auth_token);
        params.put("name", name);
        params.put("address_array", address_array);
        params.put("address_detail", address_detail);
        params.put("post_code", post_code);
        params.put("phone_number", phone_number);
        params.put("default_address", String.valueOf(default_address));
        Map requestParams = getMap(params, "2.6.0", "user/add_address");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "ADD_ADDRESS");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "1.15-2.6.0添加收货信息:\n" + s);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }

        });
    }

    /**
     * 删除收货信息
     *
     * @param context
     * @param handler
     * @param auth_token
     * @param id
     */
    public void Del_Address(final Context context, final Handler handler, String auth_token, int id) {
        // Deletes by numeric id sent as text, under version 1.0.0, unlike the add and edit calls.
        // Success is reported as what 30.
        Map<String, String> params = new HashMap<String, String>();
        params.put("auth_token", auth_token);
        params.put("id", String.valueOf(id));
        Map requestParams = getMap(params, "1.0.0", "user/del_address");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "DEL_ADDRESS");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "删除收货信息:\n" + s);
                    Message msg = new Message();
                    msg.what = 30;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }

        });

    }

    /**
     * 开店
     *
     * @param auth_token
     * @param true_name   真实姓名
     * @param id_serial   身份证编号
     * @param front       身份证正面
     * @param behind      身份证反面
     * @param returncode
     */
    public void openShop(final Context context, final Handler handler, String auth_token, String true_name, String id_serial,
                         String front, String behind, final int returncode) {
        // Calls ShowDoTools.showProgressDialog with empty text. The name, id number and the two
        // image values then go to user/open_shop; front and behind are plain strings, and no file
        // is attached by this method.
        ShowDoTools.showProgressDialog(context, "");

        Map<String, String> params = new HashMap<String, String>();
        params.put("auth_token", auth_token);
        params.put("true_name", true_name);
        params.put("id_serial", id_serial);
        params.put("id_front_image", front);
        params.put("id_back_image", behind);
        Map requestParams = getMap(params, "1.0.0", "user/open_shop");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "OPEN_SHOP");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "用户身份认证=====\n" + s);
                    Message msg = new Message();
                    // The caller picks the success code through returncode. Errors still arrive as
                    // what 100.
                    msg.what = returncode;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();

                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 0.3 即时通讯消息备份
     *
     * @param targetID
     * @param content
     */
    public void IM_backup(final Context context, final Handler handler, String auth_token, String targetID, String
            content) {
        // Sends targetID and content to vendor/IM_backup with tag IM_BACKUP.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("targetID", targetID);
        params.put("content", content);
        Map requestParams = getMap(params, "1.0.0", "vendor/IM_backup");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "IM_BACKUP");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "0.3 即时通讯消息备份 /vendor/IM_backup.json===" + s);
                    // handler may be null: success checks it before sending, and errorData does
                    // nothing at all, so a caller can pass null and get no message.
                    if (handler != null) {
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = s;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {

            }
        });
    }

    /**
     * 获取七牛上传的token
     */
    public void upToken(Context context, final Handler handler, String auth_token, String product_video_url) {
        // Asks qiniu/get_up_token for a token tied to product_video_url. getUpToken below uses the
        // same route with bucket_type and key fields instead.
        Log.i("app_log", "url===" + product_video_url);
        Map<String, String> params = new HashMap<>();
        params.put("product_video_url", product_video_url);
        params.put("auth_token", auth_token);

        Map requestParams = getMap(params, "1.0.0", "qiniu/get_up_token");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "GET_UP_TOKEN");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "七牛，获取token=====" + s);
                    Message msg = new Message();
                    // The token reply is sent raw as what 2. Extracting the token from it is left
                    // to the handler.
                    msg.what = 2;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 购物车-选择店铺
     *
     * @param auth_token
     * @param user_id
     */
    public void Select_User_Shopping_Cart(final Context context, final Handler handler, String auth_token, String
            user_id, Boolean is_select) {
        // is_select is a Boolean passed to String.valueOf(Object), so it is sent as "true" or
        // "false", and as "null" if the caller passes null.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("user_id", user_id);
        params.put("is_select", String.valueOf(is_select));
        Map requestParams = getMap(params, "1.0.0", "product/select_user_shopping_cart");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "SELECT_USER_SHOPPING_CART");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "店铺:\n" + s);
                    Message msg = new Message();
                    // A store-selection reply is sent as what 20.
                    msg.what = 20;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 购物车-选择商品
     *
     * @param auth_token
     * @param product_id
     */
    public void Select_Product_Shopping_Cart(final Context context, final Handler handler, String auth_token, String
            product_id, int product_type_id, Boolean is_select, boolean isScekill) {
        // The product type is sent under the key type_id, not product_type_id as in
        // AddShoppingCart. is_select becomes "true", "false" or "null" as above.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("product_id", product_id);
        params.put("type_id", String.valueOf(product_type_id));
        params.put("is_select", String.valueOf(is_select));
        // The boolean is turned into the same spike_or_normal values that AddShoppingCart takes as
        // an int: true sends "1", false sends "0".
        if (isScekill) {
            params.put("spike_or_normal", "1");
        } else {
            params.put("spike_or_normal", "0");
        }
        Map requestParams = getMap(params, "1.0.0", "product/select_product_shopping_cart");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "SELECT_PRODUCT_SHOPPING_CART");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "商品:\n" + s);
                    Message msg = new Message();
                    // A product-selection reply is sent as what 30.
                    msg.what = 30;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 购物车-全选
     *
     * @param auth_token
     * @param is_select
     */
    public void Select_All_Product_Shopping_Cart(final Context context, final Handler handler, String auth_token,
                                                 int is_select) {
        // is_select is an int here, for example 1 becomes "1", unlike the Boolean in the two
        // selection methods above, which become "true" or "false".
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("is_select", String.valueOf(is_select));
        Map requestParams = getMap(params, "1.0.0", "product/select_all_product_shopping_cart");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "SELECT_ALL_PRODUCT_SHOPPING_CART");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "全选:\n" + s);
                    Message msg = new Message();
                    // A select-all reply is sent as what 40.
                    msg.what = 40;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 购物车-结算界面
     *
     * @param auth_token
     */
    public void Get_Payment_Info_Shopping_Cart(final Context context, final Handler handler, String auth_token) {
        // Calls ShowDoTools.showProgressDialog with empty text, then sends only the token to
        // product/get_payment_info_shopping_cart.
        ShowDoTools.showProgressDialog(context, "");

        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        Map requestParams = getMap(params, "1.0.0", "product/get_payment_info_shopping_cart");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "GET_PAYMENT_INFO_SHOPPING_CART");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "购物车结算\n" + s);
                    Message msg = new Message();
                    // Success is what 30, the same code Select_Product_Shopping_Cart uses, so a
                    // handler receiving both must track which request it issued.
                    msg.what = 30;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 注册资料补录1
     *
     * @param user_id    用户id
     * @param auth_token token
     * @param avatar     头像
     * @param nick_name  昵称
     */
    public void SignUpInfo1(final Context context, final Handler handler, String auth_token,
                            String avatar, String nick_name, String user_id) {
        ShowDoTools.showProgressDialog(context, "数据请求中");

        // Raw map, because it mixes String values with a File value for the avatar.
        Map params = new HashMap();

        Log.i("app_log", user_id);

        params.put("nick_name", nick_name);
        params.put("auth_token", auth_token);

        try {
            String s1 = avatar.replace("file://", "");
            Log.i("app_log", "图片地址为＝＝" + s1);
            File file = new File(s1);
            // The key embeds the user id, so user_id "42" gives the key "avatar42". new File does
            // not check that the path exists, so a missing file still produces an entry.
            params.put("avatar" + user_id, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getMap returns the same map, so this reassignment keeps the same object with its File
        // entry plus the common fields.
        params = getMap(params, "1.0.0", "user/sign_up_info1");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(params, ERetrofitType.POST, "SIGN_UP_INFO1");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "注册资料补录1:\n" + s);
                    Message msg = new Message();
                    // A success of this sign-up step is sent as what 10.
                    msg.what = 10;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 5.1.1银联支付信息
     *
     * @param auth_token
     * @param trade_id
     * @param total_price
     */
    public void unionpay(final Context context, final Handler handler, String auth_token, String
            trade_id, String total_price) {
        // Calls ShowDoTools.showProgressDialog with empty text. trade_id and total_price are sent
        // as the given strings to yinlian/app_pay, with no number formatting applied.
        ShowDoTools.showProgressDialog(context, "");

        Map<String, String> params = new HashMap<>();
        Log.i("app_log", "trade_id=" + trade_id);
        Log.i("app_log", "total_price=" + total_price);

        params.put("auth_token", auth_token);
        params.put("trade_id", trade_id);
        params.put("total_price", total_price);
        Map requestParams = getMap(params, "1.0.0", "yinlian/app_pay");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "UNIONPAY");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "5.1.1银联支付信息=====\n" + s);
                    Message msg = new Message();
                    // A payment-info reply for this route is sent as what 40.
                    msg.what = 40;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 转发列表
     *
     * @param auth_token
     * @param product_id
     */
    public void ForwardUserList(final Context context, final Handler handler,
                                String auth_token, String product_id) {
        // Sends product_id to user/forward_user_list. The reply is forwarded as what 0.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("product_id", product_id);

        Map requestParams = getMap(params, "1.0.0", "user/forward_user_list");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "FORWARD_USER_LIST");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "转发列表=====\n" + s);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 2.2订单详情（买家）
     *
     * @param context
     * @param handler
     * @param auth_token
     * @param order_id
     */
    public void getCustomerOrderDetail(final Context context, final Handler handler, String auth_token, String order_id) {
        ShowDoTools.showProgressDialog(context, "");

        ShowDoTools.showProgressDialog(context, "");
        // Requests the buyer-side detail of order_id from order/get_customer_order_detail. Success
        // is what 0, and ShowDoTools.showProgressDialog is called before the request.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("order_id", order_id);
        Log.e("2.2订单详情（买家）order_id", order_id);
        Map requestParams = getMap(params, "1.0.0", "order/get_customer_order_detail");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "GET_CUSTOMER_ORDER_DETAIL");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "2.2订单详情（买家）=====\n" + s);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 订单详情（卖家）
     *
     * @param auth_token auth_token
     * @param order_id   订单ID
     */
    public void getOrderDetail(final Context context, final Handler handler, String auth_token, String order_id) {
        // Seller-side detail: same two fields as the buyer version but route
        // order/get_order_detail and no showProgressDialog call. Success is also what 0.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("order_id", order_id);
        Map requestParams = getMap(params, "1.0.0", "order/get_order_detail");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "GET_ORDER_DETAIL");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "订单详情（卖家）=====\n" + s);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 商品删除
     *
     * @param context
     * @param handler
     * @param auth_token
     * @param product_id
     */
    public void DelProduct(final Context context, final Handler handler, String auth_token, int
            product_id) {
        // product_id is an int here and is sent as text, for example 305 becomes "305", to
        // product/del_product.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("product_id", String.valueOf(product_id));
        Map requestParams = getMap(params, "1.0.0", "product/del_product");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "DEL_PRODUCT");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "商品下架=====\n" + s);
                    Message msg = new Message();
                    // A deletion success is sent as what 10.
                    msg.what = 10;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 我的订单（卖家）
     *
     * @param context
     * @param handler
     * @param auth_token
     */
    public void SellerOrder(final Context context, final Handler handler, String auth_token) {
        // Requests order/seller_order with only the token. The list reply is sent as what 20.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        Map requestParams = getMap(params, "1.0.0", "order/seller_order");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "SELLER_ORDER");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "我的订单（卖家）=====\n" + s);
                    Message msg = new Message();
                    msg.what = 20;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 获取物流信息
     *
     * @param context
     * @param handler
     * @param auth_token
     */
    public void GetLogisticsList(final Context context, final Handler handler, String auth_token) {
        // Requests order/get_logistics_list with only the token. The reply is sent as what 0.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        Map requestParams = getMap(params, "1.0.0", "order/get_logistics_list");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "GET_LOGISTICS_LIST");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "获取物流信息0=====\n" + s);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 物流提交
     */
    public void PostLogisticsInfo(final Context context, final Handler handler, String auth_token, int order_id, int
            logistics_id, int delivery_methods_id, String logistics_number) {
        // Calls ShowDoTools.showProgressDialog with its own text. The three ids are ints sent as
        // decimal text, and logistics_number is sent as given.
        ShowDoTools.showProgressDialog(context, "发货中...");
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("order_id", String.valueOf(order_id));
        params.put("logistics_id", String.valueOf(logistics_id));
        params.put("delivery_methods_id", String.valueOf(delivery_methods_id));
        params.put("logistics_number", logistics_number);
        Log.i("app_log", "order_id==" + order_id);
        Log.i("app_log", "logistics_id==" + logistics_id);
        Log.i("app_log", "delivery_methods_id==" + delivery_methods_id);
        Log.i("app_log", "logistics_number==" + logistics_number);

        Map requestParams = getMap(params, "1.0.0", "order/post_logistics_info");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "POST_LOGISTICS_INFO");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "提交物流信息10=====\n" + s);
                    Message msg = new Message();
                    // A shipping submission success is sent as what 10.
                    msg.what = 10;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * 提交卖家留言
     */
    public void PostRemark(final Context context, final Handler handler, String auth_token, int order_id, String remark) {
        // order_id is an int sent as text, and remark is sent unchanged to order/post_remark.
        // Success is what 10.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("order_id", String.valueOf(order_id));
        params.put("remark", remark);

        Map requestParams = getMap(params, "1.0.0", "order/post_remark");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "POST_REMARK");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "提交卖家留言10=====\n" + s);
                    Message msg = new Message();
                    msg.what = 10;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 确认结束订单
     */
    public void ConfirmFinishOrder(final Context context, final Handler handler, String order_id, String auth_token) {
        // Takes order_id before auth_token, the reverse of most methods here, so callers must keep
        // the argument order straight. Success is reported as what 15.
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("auth_token", auth_token);
        Map requestParams = getMap(params, "1.0.0", "order/confirm_finish_order");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "CONFIRM_FINISH_ORDER");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", " 确认订单完成10=====\n" + s);
                    Message msg = new Message();
                    msg.what = 15;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 从服务器获取用户资料
     */
    public UserInfo userMsgInfo(String auth_token, String user_id) {
        // Stays null unless a 200 reply is parsed, and null is what the caller receives on every
        // other path.
        UserInfo userInfo = null;
        // Posts to HostAddress.getNewUrl. The route itself goes in the request_url field below,
        // not in the URL.
        HttpPost httpPost = new HttpPost(HostAddress.getNewUrl());
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("user_id", user_id);
        // The common fields are written out by hand instead of through getMap, so this request
        // carries no device_identifier. Keep the two lists in step when either changes.
        params.put("network_status", ShowDoTools.getNetWorkType());
        params.put("operators", ShowDoTools.getSimOperatorName());
        params.put("version", "1.0.0");
        params.put("request_time", String.valueOf(System.currentTimeMillis()));
        params.put("request_url", "vendor/userMsgInfo");
        params.put("source", "ANDROID");

        // Signing runs before the form list is built, so any entry it adds to params is copied
        // into the body below.
        Utils.getSignFromMap(params);
        List<NameValuePair> list = new ArrayList<>();
        Set<String> set = params.keySet();
        // Each value is turned into text with String.valueOf, so a null value would be sent as the
        // text "null".
        for (Iterator iterator = set.iterator(); iterator.hasNext(); ) {
            String key = (String) iterator.next();
            list.add(new BasicNameValuePair(key, String.valueOf(params.get(key))));
        }
        try {
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(list, "UTF-8");
            httpPost.setEntity(entity);
            // A new DefaultHttpClient is made for each call, and execute blocks the calling
            // thread. On Android, network I/O on the main thread is refused with
            // NetworkOnMainThreadException, so this method must run on a worker thread.
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpResponse response = httpClient.execute(httpPost);
            // Only status 200 is read and parsed with ShowParser. Any other status, like any
            // caught exception below, leaves the method returning null.
            if (response.getStatusLine().getStatusCode() == 200) {
                String userMesageJson = EntityUtils.toString(response.getEntity());
                Log.i("app_log", "result===" + userMesageJson);
                userInfo = ShowParser.getInstance().parseUserInfo(user_id, userMesageJson);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return userInfo;
    }

    /**
     * 从服务器中获取用户的融云信息
     *
     * @param auth_token auth_token
     * @param user_id    user_id
     */
    public void getRongUserInfo(final Context context, String auth_token, String user_id, final Handler handler) {
        // Asynchronous counterpart of userMsgInfo: same route vendor/userMsgInfo, but the raw
        // reply goes to the handler as what 0 instead of being parsed into a UserInfo. The handler
        // is the last parameter here.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("user_id", user_id);
        Map requestParams = getMap(params, "1.0.0", "vendor/userMsgInfo");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "USER_MSG_INFO");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", " 获取融云用户=====\n" + s);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 开通七天退货
     */
    public void SevenDayRefund(final Context context, final Handler handler, String auth_token) {

        // Sends only the token to user/seven_day_refund. Success is what 0.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        Map requestParams = getMap(params, "1.0.0", "user/seven_day_refund");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "SEVEN_DAY_REFUND");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", " 开通七日=====\n" + s);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 开通担保交易
     */
    public void SecuriedTransaction(final Context context, final Handler handler, String auth_token) {
        // Sends only the token to user/securied_transaction. Success is what 0.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);

        Map requestParams = getMap(params, "1.0.0", "user/securied_transaction");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "SECURIED_TRANSACTION");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "开通担保交易=====\n" + s);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 修改密码
     *
     * @param auth_token auth_token
     * @param password   密码
     */
    public void changePassword(final Context context, final Handler handler, String auth_token, String password) {
        // Calls ShowDoTools.showProgressDialog with empty text. The new password is sent as given,
        // with the token, to user/change_password.
        ShowDoTools.showProgressDialog(context, "");

        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("password", password);
        Map requestParams = getMap(params, "1.0.0", "user/change_password");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "CHANGE_PASSWORD");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "修改密码=====\n" + s);
                    Message msg = new Message();
                    // A password-change success is sent as what 0.
                    msg.what = 0;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 5.2买单
     *
     * @param auth_token     auth_token
     * @param order_id       订单id
     * @param order_entrance
     */
    public void SettleAccounts(final Context context, final Handler handler, String auth_token, String order_id,
                               int order_entrance) {
        // Calls ShowDoTools.showProgressDialog with empty text. order_entrance is an int sent as
        // text, and can_pay is always sent as "1".
        ShowDoTools.showProgressDialog(context, "");

        Map<String, String> params = new HashMap<>();
        Log.i("app_log", "order_id=" + order_id);
        params.put("auth_token", auth_token);
        params.put("order_id", order_id);
        params.put("order_entrance", String.valueOf(order_entrance));
        params.put("can_pay", "1");
        Map requestParams = getMap(params, "1.0.0", "user/settle_accounts");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "SETTLE_ACCOUNTS");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "5.2买单=====\n" + s);
                    Message msg = new Message();
                    // The settlement reply is sent as what 50.
                    msg.what = 50;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 1.40 绑定页
     *
     * @param auth_token auth_token
     */
    public void Bind(final Context context, final Handler handler, String auth_token) {
        // Calls ShowDoTools.showProgressDialog with empty text, then requests user/bind with only
        // the token. Success is what 0.
        ShowDoTools.showProgressDialog(context, "");

        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        Map requestParams = getMap(params, "1.0.0", "user/bind");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "BIND");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "1.40 绑定页=====\n" + s);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 1.41绑定账号
     *
     * @param auth_token
     * @param bind_type
     * @param bind_user_id
     */
    public void BindThirdAccount(final Context context, final Handler handler, String auth_token, int bind_type, String
            bind_user_id) {
        // bind_type is an int sent as text, and bind_user_id is sent as given, to
        // user/bind_third_account. Success is what 10.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("bind_type", String.valueOf(bind_type));
        params.put("bind_user_id", bind_user_id);
        Map requestParams = getMap(params, "1.0.0", "user/bind_third_account");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "BIND_THIRD_ACCOUNT");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "1.41 绑定账号=====\n" + s);
                    Message msg = new Message();
                    msg.what = 10;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 商品列表(从商品分类进入)
     */
    public void typeProductList(final Context context, final Handler handler, String type_id, int current_page,
                                int item_count, String type, final int status) {
        // Sends no auth_token. type_id, type and the paging values go to
        // product/type_product_list, and a success echoes status as the what code.
        Map<String, String> params = new HashMap<>();
        params.put("type_id", type_id);
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        params.put("type", type);
        Map requestParams = getMap(params, "1.0.0", "product/type_product_list");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "TYPE_PRODUCT_LIST");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "商品列表(从商品分类进入)=====\n" + s);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 用户反馈
     */
    public void feedback(final Context context, final Handler handler, String auth_token, String feedback) {
        // Calls ShowDoTools.showProgressDialog with empty text, then sends the feedback text as
        // given to user/feedback. Success is what 10.
        ShowDoTools.showProgressDialog(context, "");

        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("feedback", feedback);
        Map requestParams = getMap(params, "1.0.0", "user/feedback");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "FEEDBACK");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "用户反馈=====\n" + s);
                    Message msg = new Message();
                    msg.what = 10;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 获取当前绑定的银行卡
     */
    public void CurrentCard(final Context context, final Handler handler, String auth_token) {
        // Calls ShowDoTools.showProgressDialog with its own text. The route is pay/current_card,
        // while the tag string is CURRENT_CART.
        ShowDoTools.showProgressDialog(context, "加载中...");

        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        Map requestParams = getMap(params, "1.0.0", "pay/current_card");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "CURRENT_CART");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "5.3 获取当前绑定的银行卡=====\n" + s);
                    Message msg = new Message();
                    // The card reply is sent as what 10.
                    msg.what = 10;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 返回支持银行列表
     */
    public void BankList(final Context context, final Handler handler) {
        // The map starts empty and getMap fills in only the common fields, so this request carries
        // no token at all.
        Map<String, String> params = new HashMap<>();
        Map requestParams = getMap(params, "1.0.0", "pay/bank_list");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "BANK_LIST");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "5.4 返回支持银行列表=====\n" + s);
                    Message msg = new Message();
                    // The bank-list reply is sent as what 0.
                    msg.what = 0;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 绑定银行卡
     *
     * @param auth_token
     * @param bank_id
     * @param card_number
     */
    public void BindCard(final Context context, final Handler handler, String auth_token, int bank_id, String
            card_number) {
        // bank_id is an int sent as text, and card_number is sent unchanged to pay/bind_card.
        // Success is what 10.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("bank_id", String.valueOf(bank_id));
        params.put("card_number", card_number);
        Map requestParams = getMap(params, "1.0.0", "pay/bind_card");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "BIND_CARD");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "5.5 绑定银行卡=====\n" + s);
                    Message msg = new Message();
                    msg.what = 10;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 提现
     *
     * @param auth_token
     * @param money
     */
    public void WithdrawCash(final Context context, final Handler handler, String auth_token, Float money) {
        // money is a Float passed to String.valueOf(Object), so 50f is sent as "50.0" and a null
        // Float as "null".
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("money", String.valueOf(money));
        Map requestParams = getMap(params, "1.0.0", "pay/withdraw_cash");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "WITHDRAW_CASH");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "5.6 提现=====\n" + s);
                    Message msg = new Message();
                    // A withdrawal reply is sent as what 0.
                    msg.what = 0;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 找回密码
     */
    public void getPwd(final Context context, final Handler handler, String phone_number, String password) {
        // Calls ShowDoTools.showProgressDialog with empty text. It sends phone_number and the new
        // password with no token, since the user is not logged in on this path.
        ShowDoTools.showProgressDialog(context, "");

        Map<String, String> params = new HashMap<>();
        params.put("phone_number", phone_number);
        params.put("password", password);
        Map requestParams = getMap(params, "1.0.0", "user/get_pwd");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "GET_PWD");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "找回密码=====\n" + s);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 更新设备号
     *
     * @param auth_token
     * @param device_sn
     */

    public void putDeviceInfo(Context context, String auth_token, String device_sn) {
        // device_type is always "2". There is no Handler parameter, so the outcome of this call is
        // only written to the log, including bean.code on error.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("device_sn", device_sn);
        params.put("device_type", "2");
        Map requestParams = getMap(params, "1.0.0", "user/put_device_info");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "PUT_DEVICE_INFO");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "putDeviceInfo success===" + s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Log.i("app_log", "putDeviceInfo error===" + bean.code);
            }
        });
    }

    /**
     * 商品视频播放量加1
     *
     * @param product_id
     */
    public void productVideoPlayIncr(Context context, String product_id) {
        // Sends only product_id with no token to product/product_video_play_incr. Both outcomes
        // are only logged, under the putDeviceInfo label text, so search the log for that text
        // when tracing this call.
        Map<String, String> params = new HashMap<String, String>();
        params.put("product_id", product_id);
        Map requestParams = getMap(params, "1.0.0", "product/product_video_play_incr");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "PRODUCT_VIDEO_PLAY_INCR");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "putDeviceInfo success===" + s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Log.i("app_log", "putDeviceInfo error===" + bean.code);
            }
        });
    }

    /**
     * 1.49 分享统计列表
     *
     * @param current_page
     */
    public void ShareList(final Context context, final Handler handler, String auth_token, int current_page, int
            item_count, final int status) {
        // Paging request to user/share_list with current_page and item_count sent as text.
        Map<String, String> params = new HashMap<String, String>();
        params.put("auth_token", auth_token);
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        Map requestParams = getMap(params, "1.0.0", "user/share_list");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "SHARE_LIST");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    // Only status 0 or 1 produce a message, with what equal to status. Any other
                    // status leaves the reply without a message.
                    switch (status) {
                        case 0:
                            Log.i("app_log", "1.49 分享统计列表:\n" + s);
                            Message msg0 = new Message();
                            msg0.what = 0;
                            msg0.obj = s;
                            handler.sendMessage(msg0);
                            break;
                        case 1:
                            Log.i("app_log", "1.49 分享统计列表:\n" + s);
                            Message msg1 = new Message();
                            msg1.what = 1;
                            msg1.obj = s;
                            handler.sendMessage(msg1);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                // Errors follow the same split: status 0 becomes what 100 and status 1 becomes
                // what 101, both with the network hint; other statuses get nothing.
                switch (status) {
                    case 0:
                        Message msg1 = new Message();
                        msg1.what = 100;
                        msg1.obj = hintNetDontWork;
                        handler.sendMessage(msg1);
                        break;
                    case 1:
                        Message msg2 = new Message();
                        msg2.what = 101;
                        msg2.obj = hintNetDontWork;
                        handler.sendMessage(msg2);
                        break;
                }
            }
        });
    }

    /**
     * 1.50 转发者商品列表
     */
    public void ShareUserProductList(Context context, final Handler handler, String auth_token, String user_id) {
        // Requests user/share_user_product_list for user_id. Both outcomes are written to the log
        // only.
        Map<String, String> params = new HashMap<String, String>();
        params.put("auth_token", auth_token);
        params.put("user_id", user_id);
        Map requestParams = getMap(params, "1.0.0", "user/share_user_product_list");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "SHARE_USER_PRODUCT_LISTv");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "1.50 转发者商品列表 success===" + s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Log.i("app_log", "putDeviceInfo error===" + bean.code);
            }
        });
    }

    /**
     * 微信支付
     *
     * @param trade_id
     */
    public void unifiedorder(final Context context, final Handler handler, String trade_id) {
        // Calls ShowDoTools.showProgressDialog with empty text. Only trade_id is sent, with no
        // token, to weixinapp/index.
        ShowDoTools.showProgressDialog(context, "");

        Map<String, String> params = new HashMap<>();
        Log.i("app_log", "trade_id===" + trade_id);
        params.put("trade_id", trade_id);
        Map requestParams = getMap(params, "1.0.0", "weixinapp/index");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "UNIFIEDORDER");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "微信支付===" + s);
                    Message msg = new Message();
                    // The payment reply is sent as what 70.
                    msg.what = 70;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 1.4 上传头像
     *
     * @param file 头像文件路径
     */
    public void UploadAvatar(Context context, final Handler handler, String file, String auth_token) {
        ShowDoTools.showProgressDialog(context, "");

        // Raw map, because the avatar goes in as a File under the key "file".
        Map params = new HashMap();
        params.put("auth_token", auth_token);
        try {
            String s1 = file.replace("file://", "");
            File avatar1 = new File(s1);
            Log.i("app_log", "图片地址为＝＝" + file);
            params.put("file", avatar1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        params = getMap(params, "1.0.0", "user/upload_avatar");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(params, ERetrofitType.POST, "UPLOAD_AVATAR");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "1.4 上传头像===" + s);
                    Message msg = new Message();
                    // The upload reply is sent as what 1.
                    msg.what = 1;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 获取获得的佣金
     */
    public void getMyForwardMoney(Context context, final Handler handler,
                                  String auth_token) {
        // Sends only the token to pay/get_my_forward_money. Success is what 1.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        Map requestParams = getMap(params, "1.0.0", "pay/get_my_forward_money");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "GET_MY_FORWARD_MONEY");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", " 获取获得的佣金===" + s);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 提取佣金
     */
    public void takeForwardMoney(Context context, final Handler handler,
                                 String auth_token, double money) {
        // Calls ShowDoTools.showProgressDialog with empty text. money is a double sent as text, so
        // 12.5 becomes "12.5" and 100 becomes "100.0".
        ShowDoTools.showProgressDialog(context, "");

        Map<String, String> params = new HashMap<String, String>();
        params.put("auth_token", auth_token);
        params.put("money", String.valueOf(money));
        Map requestParams = getMap(params, "1.0.0", "pay/take_forward_money");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "TAKE_FORWARD_MONEY");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", " 提取佣金===" + s);
                    Message msg = new Message();
                    // Success is what 1, the same code getMyForwardMoney uses.
                    msg.what = 1;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 生成商品或日常分享的转发url
     */
    public void getForwardUrl(Context context, final Handler handler, String id,
                              String auth_token, String type, String spike, int
                                      status) {
        // Calls ShowDoTools.showProgressDialog with empty text. status is used inside the callback
        // without final, which Java allows because it is never reassigned.
        ShowDoTools.showProgressDialog(context, "");

        Map<String, String> params = new HashMap<>();
        // auth_token and spike are each sent only when non-null and non-empty, so a caller who is
        // not logged in can still request a URL. id and type are always sent.
        if (auth_token != null && !"".equals(auth_token)) {
            params.put("auth_token", auth_token);
        }
        params.put("id", id);
        params.put("type", type);
        if (spike != null && !"".equals(spike)) {
            params.put("spike", spike);
        }
        // This route is requested as version 1.5.0.
        Map requestParams = getMap(params, "1.5.0", "product/get_forward_url");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "GET_FORWARD_URL");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log111", " 获取分享商品或日常的url===" + s);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                // Every failure is what 103, whatever status was passed, while success uses
                // status.
                msg.what = 103;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 获取佣金列表
     *
     * @param auth_token
     * @param current_page
     */
    public void getForwardList(Context context, final Handler handler, String auth_token, int current_page, int item_count, final int
            status) {
        // Calls ShowDoTools.showProgressDialog with its own text, then requests one page of
        // pay/get_forward_list.
        ShowDoTools.showProgressDialog(context, "加载中");

        Map<String, String> params = new HashMap<String, String>();
        params.put("auth_token", auth_token);
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        Map requestParams = getMap(params, "1.0.0", "pay/get_forward_list");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "GET_FORWARD_LIST");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", " 获取佣金列表===" + s);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                // Error codes follow status: 0 becomes what 100 and 1 becomes what 101. Any other
                // status sends no message.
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
     * 获取七牛上传token
     *
     * @param context
     * @param handler
     * @param pic_name 上传到七牛的图片名
     */
    public void getUpToken(Context context, final Handler handler, String pic_name, final int returnCode, final int position) {
        // The token is read from Constants.loginMsg rather than passed in, so a login must already
        // be stored there before this call. bucket_type is always "pics", and key is the file name
        // the token is issued for.
        Map<String, String> params = new HashMap<String, String>();
        params.put("auth_token", Constants.loginMsg.getAuth_token());
        params.put("bucket_type", "pics");
        params.put("key", pic_name);
        Map requestParams = getMap(params, "1.0.0", "qiniu/get_up_token");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "GET_UP_TOKEN");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "七牛获取上传图片获取token===\n" + s);
                    Message msg = new Message();
                    // returnCode and position come back unchanged, with position in arg1, in the
                    // same way the upload methods report their replies.
                    msg.what = returnCode;
                    msg.obj = s;
                    msg.arg1 = position;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = hintNetDontWork;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 1.57 开通消费者保障服务协议
     *
     * @param auth_token
     * @param status
     */
    public void customerGuarantee(Context context, final Handler handler, String auth_token, int
            status) {
        // Only the token is sent to user/customer_guarantee. status is not sent; it is used only
        // as the what code of a successful reply.
        Map<String, String> params = new HashMap<String, String>();
        params.put("auth_token", auth_token);
        Map requestParams = getMap(params, "1.0.0", "user/customer_guarantee");

        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "CUSTOMER_GUARANTEE");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "1.57 开通消费者保障服务协议\n" + s);
                    Message msg = new Message();
                    msg.what = status;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                // Errors arrive as an empty what 1 message with obj null. With status 1 the
                // success and failure codes match, so the receiver must check obj to tell them
                // apart.
                handler.sendEmptyMessage(1);
            }
        });
    }
}
