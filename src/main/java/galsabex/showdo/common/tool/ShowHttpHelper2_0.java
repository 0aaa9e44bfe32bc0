/*
 * Sends the 2.0.0 bind request the same way as ShowHttpHelper1_9, with the listener written out
 * inline. getMap adds the shared fields and signs the map, the raw reply goes to the caller's
 * Handler under its returnStatus, and any error arrives as what = 100 with the hint text.
 */
package galsabex.showdo.common.tool;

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
import galsabex.showdo.common.InterfaceConstants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;

/**
 * 2.0.0 版本接口，形式同 ShowHttpHelper2_3：原文以调用方给的 what 发给 Handler，失败 what = 100。
 */
public class ShowHttpHelper2_0 {
    /**
     * Loaded when the holder first creates the singleton.
     */
    private String hintNetDontWork = ShowDoApplication.getInstance().getString(R.string.hint_net_dont_work);

    public static ShowHttpHelper2_0 getInstance() {
        return ShowHttpHelper2_0Holder.instance;
    }

    private static class ShowHttpHelper2_0Holder {
        private static final ShowHttpHelper2_0 instance = new ShowHttpHelper2_0();
    }

    private void returnErrorContent(Handler handler, int errorCode, int returnStatus) {
        // The only caller passes 100.
        if (returnStatus == 0)
            returnStatus = 100;
        Log.i("app_log", "error code=" + errorCode);
        Message msg = new Message();
        msg.what = returnStatus;
        msg.obj = hintNetDontWork;
        handler.sendMessage(msg);
    }

    /**
     * Identical to the 1.9 getMap, except for the version passed in.
     */
    private Map getMap(Map map, String version, String request_url) {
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
     * 1.40-2.0 绑定页：各账号的绑定状态
     */
    public void bind(final Handler handler, String auth_token, final int returnStatus) {
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        // The version goes into the signed map as "2.0.0", and the tag BIND_2_0 goes to
        // startRequest.
        Map requestParams = getMap(params, "2.0.0", InterfaceConstants.USER_BIND);
        BaseShowdoView baseShowdoView = new BaseShowdoView();
        baseShowdoView.mPresenter.startRequest(requestParams, ERetrofitType.POST, "BIND_2_0");
        baseShowdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void success(String s, Object tag) {
                try {
                    Log.i("app_log", "1.40-2.0 绑定页==\n" + s);
                    // Only what and obj are set; arg1, arg2 and data stay empty.
                    Message msg = new Message();
                    msg.what = returnStatus;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    // An exception while posting is only printed, so the caller gets no message in
                    // that case.
                    e.printStackTrace();
                }
            }

            @Override
            public void errorData(EBean bean) {
                // Unlike ShowHttpHelper1_9, an error here leaves any progress dialog on screen, so
                // the caller has to dismiss it on what = 100.
                returnErrorContent(handler, bean.code, 100);
            }
        });
    }
}
