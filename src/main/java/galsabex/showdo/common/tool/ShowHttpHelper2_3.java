/*
 * Sends version 2.3.0 requests for topic lists, topic videos, forwarding rankings, forwarding
 * details and placing an order, and passes each reply back to the caller through an Android
 * Handler. Each public method puts its own arguments in a map and hands it to getMap, which adds
 * the shared fields and the signature. The map then goes to a new BaseShowdoView's presenter as a
 * POST with a string tag. A successful reply reaches the Handler as the raw response string under
 * the caller's returnStatus. An error reply goes through returnErrorContent, which sends the
 * network hint text under code 100.
 */
package galsabex.showdo.common.tool;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import java.util.HashMap;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.mvpimp.BaseShowdoView;
import galsabex.showdo.cache.mvpimp.BaseView;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;

public class ShowHttpHelper2_3 {
    /**
     * Read once from the application resources when the singleton is built, so
     * ShowDoApplication.getInstance() must already work by then; every failure message carries
     * this same text whatever the error code.
     */
    private String hintNetDontWork = ShowDoApplication.getInstance().getString(R.string.hint_net_dont_work);
    private AsyncHttpClient client = new AsyncHttpClient();
    private SyncHttpClient syncHttpClient;

    /**
     * Timeouts are in milliseconds: the async client waits 10 s to connect and 30 s for a
     * response, and the sync client gets a single 30 s timeout.
     */
    public ShowHttpHelper2_3() {
        client.setConnectTimeout(10000);
        client.setResponseTimeout(30000);
        syncHttpClient = new SyncHttpClient();
        syncHttpClient.setTimeout(30000);
    }

    /**
     * Lazy holder idiom: the JVM first loads ShowHttpHelper2_3Holder on this call and builds
     * exactly one instance without explicit locking.
     */
    public static ShowHttpHelper2_3 getInstance(){
        return ShowHttpHelper2_3Holder.instance;
    }
    private static class ShowHttpHelper2_3Holder{
        private static final ShowHttpHelper2_3 instance = new ShowHttpHelper2_3();
    }

    /**
     * The error code is only logged and never reaches the Handler; a returnStatus of 0 becomes
     * 100, so a call with (handler, 404, 0) posts what=100 and obj=hintNetDontWork.
     */
    private void returnErrorContent(Handler handler,int errorCode,int returnStatus) {
        if (returnStatus == 0)
            returnStatus = 100;
        Log.i("app_log", "error code=" + errorCode);
        Message msg = new Message();
        msg.what = returnStatus;
        msg.obj = hintNetDontWork;
        handler.sendMessage(msg);
    }
    /**
     * Adds the shared fields straight onto RequestParams, with request_time as a raw long, then
     * signs them; xsign is added only when Utils.getSign returns non-null.
     */
    private void prepareParams(RequestParams params,String version,String request_url) {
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
    /**
     * Fills in and returns the same map the caller passed, so the caller's map gains these keys
     * too; source and device_identifier are added here along with the rest. The signing call comes
     * last so it sees every field, and its return value is not used.
     */
    private Map getMap(Map map, String version, String request_url){
        map.put("network_status", ShowDoTools.getNetWorkType());
        map.put("operators", ShowDoTools.getSimOperatorName());
        map.put("version", version);
        map.put("request_time", String.valueOf(System.currentTimeMillis()));
        map.put("request_url", request_url);
        map.put("source", "ANDROID");
        map.put("device_identifier", Utils.getUUID(ShowDoApplication.getInstance()));
        Utils.getSignFromMap(map);
        return map;
    }
    /**
     * Adds the same fields as getMap except device_identifier, then wraps the map in RequestParams
     * after signing.
     */
    private RequestParams getParams(Map map, String version, String request_url) {
        map.put("network_status", ShowDoTools.getNetWorkType());
        map.put("operators", ShowDoTools.getSimOperatorName());
        map.put("version", version);
        map.put("request_time", String.valueOf(System.currentTimeMillis()));
        map.put("request_url", request_url);
        map.put("source", "ANDROID");
        Utils.getSignFromMap(map);
        RequestParams params = new RequestParams(map);
        return params;
    }
    /**
     * 16.1-2.3  获取话题列表
     */
    public void get_topic_list(final Context context, final Handler handler, String auth_token, String topic_name, final int returnStatus) {
        ShowDoTools.showProgressDialogCanCancel(context,"加载中...");
        Map<String,String> params = new HashMap<>();
        if (auth_token != null && !auth_token.isEmpty())
            params.put("auth_token", auth_token);
        if (topic_name != null && !topic_name.isEmpty())
            params.put("topic_name", topic_name);
        // The request path goes in as the request_url field under version 2.3.0; every method in
        // this class follows this pattern.
        Map requestParams = getMap(params, "2.3.0", "topic/get_topic_list");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST,"GET_TOPIC_LIST");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            // Only this two-argument overload forwards the reply; the one-argument success above
            // does nothing.
            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log","=16.1-2.3 获取话题列表==\n" + s);
                    // A new Message is built per reply, and what is the caller's returnStatus, so
                    // one Handler can tell several pending requests apart.
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                // A fixed 100 is passed instead of returnStatus, so for every method here a caller
                // sees failures as what==100 with the hint text, and bean.code only reaches the
                // log.
                returnErrorContent(handler, bean.code, 100);
            }
        });
    }
    /**
     * 16.2 - 2.3 查看日常话题
     */
    public void get_topic_normal_video_list(final Handler handler,int current_page, int item_count,
                                       String auth_token,String topic_name,int type,final int returnStatus) {
        Map<String,String> params = new HashMap<>();
        if (auth_token != null && !"".equals(auth_token))
            params.put("auth_token", auth_token);
        params.put("topic_name", topic_name);
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        params.put("type", String.valueOf(type));
        Map requestParams = getMap(params, "2.3.0", "topic/get_topic_normal_video_list");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams,ERetrofitType.POST,"GET_TOPIC_NORMAL_VIDEO_LSIT");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log","16.2 - 2.3 查看日常话题==\n" + s);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                returnErrorContent(handler, bean.code, 100);
            }
        });
    }
    /* *
     * 6.3-2.3  分佣排行榜
     */
    public void forward_ranking_list(final Handler handler, int current_page, int item_count,final int returnStatus) {
        Map<String,String> params = new HashMap<>();
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        Map requestParams = getMap(params, "2.3.0", "forward/forward_ranking_list");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams,ERetrofitType.POST, "FORWARD_RANKING_LIST");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log","6.3-2.3 分佣排行榜==\n" + s);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                returnErrorContent(handler, bean.code, 100);
            }
        });
    }
    /* *
     * 6.2-2.3  分佣明细（我的）
     */
    public void get_forward_list_2_3(final Handler handler, String auth_token, int type, int current_page, int item_count,final int returnStatus) {
        Map<String,String> params = new HashMap<>();
        params.put("current_page", String.valueOf(current_page));
        params.put("item_count", String.valueOf(item_count));
        params.put("auth_token", auth_token);
        params.put("type", String.valueOf(type));
        Map requestParams = getMap(params, "2.3.0", "pay/get_forward_list");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams,ERetrofitType.POST, "GET_FORWARD_LIST_2_3");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log","6.2-2.3 分佣明细（我的）==\n" + s);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                returnErrorContent(handler, bean.code, 100);
            }
        });
    }
    /**
     * 5.0-2.3     下单
     */
    public void order_2_3(Context context,final Handler handler, String auth_token, int address_id, String list,
                                        String total_delivery_charge, String total_price, String voucher_sn, int order_entrance,  final int returnStatus){
        Map<String,Object> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("address_id", address_id);
        params.put("order_source", 1);//订单来源
        params.put("order_entrance",order_entrance);//订单入口
        params.put("list", list);//订单商品
        params.put("h5", false);//是否是H5提交
        params.put("total_delivery_charge", total_delivery_charge);//总运费
        params.put("can_pay", 1);//是否可以使用秀豆支付
        if (voucher_sn != null && !"".equals(voucher_sn))
            params.put("voucher_sn", voucher_sn);//优惠券编号
        // Posts to user/order under version 2.3.0 with the same Handler reply path as the other
        // methods.
        Map requestParams = getMap(params, "2.3.0","user/order");
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams,ERetrofitType.POST,"ORDER_2_3");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log","5.0-2.3 下单 ==\n" + s);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                returnErrorContent(handler, bean.code, 100);
            }
        });
    }
}
