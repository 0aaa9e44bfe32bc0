/*
 * Sends version 2.4.0 requests that take a daily video off the shelves, put it back on, or ask to
 * lift a ban on it. Each is keyed by auth_token and normal_id. Each method builds a map, lets
 * getParams add the shared fields and the signature, and posts the result through the shared
 * AsyncHttpClient to HostAddress.getNewUrl(). A success is decoded as UTF-8 and sent to the
 * Handler under the caller's returnStatus, and a failure goes through returnErrorContent under
 * code 100. A single instance is handed out through a holder class.
 */
package galsabex.showdo.common.tool;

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
import galsabex.showdo.common.HostAddress;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;

public class ShowHttpHelper2_4 {
    private String hintNetDontWork = ShowDoApplication.getInstance().getString(R.string.hint_net_dont_work);
    /**
     * Shared by all three requests, so the timeouts set in the constructor (10 s connect, 30 s
     * response) apply to each post.
     */
    private AsyncHttpClient client = new AsyncHttpClient();
    private SyncHttpClient syncHttpClient;

    public ShowHttpHelper2_4() {
        client.setConnectTimeout(10000);
        client.setResponseTimeout(30000);
        syncHttpClient = new SyncHttpClient();
        syncHttpClient.setTimeout(30000);
    }

    /**
     * Lazy holder idiom: the one instance is built when ShowHttpHelper2_4Holder is first loaded,
     * which happens on this call.
     */
    public static ShowHttpHelper2_4 getInstance(){
        return ShowHttpHelper2_4Holder.instance;
    }
    private static class ShowHttpHelper2_4Holder{
        private static final ShowHttpHelper2_4 instance = new ShowHttpHelper2_4();
    }

    /**
     * The HTTP status code is only logged; a returnStatus of 0 is turned into 100, and the Handler
     * gets the fixed hint text.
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
     * Unlike the getParams in ShowHttpHelper2_3, this one also adds device_identifier. Signing
     * runs after all shared fields are in the map, and only then is the map wrapped in
     * RequestParams.
     */
    private RequestParams getParams(Map map, String version, String request_url) {
        map.put("network_status", ShowDoTools.getNetWorkType());
        map.put("operators", ShowDoTools.getSimOperatorName());
        map.put("version", version);
        map.put("request_time", String.valueOf(System.currentTimeMillis()));
        map.put("request_url", request_url);
        map.put("source", "ANDROID");
        map.put("device_identifier", Utils.getUUID(ShowDoApplication.getInstance()));
        Utils.getSignFromMap(map);
        RequestParams params = new RequestParams(map);
        return params;
    }
    /**
     * 4.54 - 2.4     日常下架
     */
    public void off_shelves_normal_video(final Handler handler, String auth_token, String normal_id, final int returnStatus) {
        Map<String,String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("normal_id", normal_id);
        RequestParams requestParams = getParams(params, "2.4.0","normal/off_shelves_normal_video");
        // Every request goes to the same host URL; the endpoint is chosen by the request_url
        // parameter, not by the URL path.
        client.post(HostAddress.getNewUrl(), requestParams, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int status, Header[] headers, byte[] responseBody) {
                try {
                    // Decoding with the name "utf-8" needs the checked
                    // UnsupportedEncodingException to be caught; if that catch ever runs, no
                    // message is sent to the Handler.
                    String result = new String(responseBody, "utf-8");
                    Log.i("app_log","4.54 - 2.4 日常下架==\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A fixed 100 is passed, so failures for all three methods arrive as what==100
                // rather than under the caller's returnStatus.
                returnErrorContent(handler, statusCode, 100);
            }

        });
    }
    /**
     * 4.55 - 2.4     日常上架
     */
    public void re_on_shelves_normal_video(final Handler handler, String auth_token, String normal_id, final int returnStatus) {
        Map<String,String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("normal_id", normal_id);
        RequestParams requestParams = getParams(params, "2.4.0","normal/re_on_shelves_normal_video");
        client.post(HostAddress.getNewUrl(), requestParams, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int status, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody, "utf-8");
                    Log.i("app_log","4.55 - 2.4 日常上架==\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                returnErrorContent(handler, statusCode, 100);
            }

        });
    }
    /**
     * 4.56 - 2.4     申请解除日常禁用
     */
    public void cancel_normal_ban(final Handler handler, String auth_token, String normal_id, final int returnStatus){
        Map<String,String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        params.put("normal_id", normal_id);
        // This request's path is under product/, while the other two in this class are under
        // normal/.
        RequestParams requestParams = getParams(params, "2.4.0","product/cancel_normal_ban");
        client.post(HostAddress.getNewUrl(), requestParams, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int status, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody, "utf-8");
                    Log.i("app_log","4.56 - 2.4 申请解除日常禁用==\n" + result);
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                returnErrorContent(handler, statusCode, 100);
            }

        });
    }
}
