// Stand-in for com.tencent.mm.sdk.openapi.WXAPIFactory (WeChat SDK, not served by any Maven registry).
// The WeChat app is not on this device: getWXAppSupportAPI answers 0 and sendReq answers false, so
// no share, sign-in or payment (PayReq) goes anywhere and nothing is paid. Only a test may say that
// WeChat is installed (setWXAppSupportAPI); sendReq then answers true and keeps the request, but no
// answer comes back by itself: a test hands one to the app's wxapi.WXEntryActivity (handleIntent).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {

    private static int supportApi;
    private static final List<BaseReq> SENT = new ArrayList<>();

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    /**
     * checkSignature and context are ignored in this stub; in the WeChat SDK, checkSignature makes
     * the API verify the installed WeChat app's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new LocalWXAPI(appId);
    }

    /** For tests only: the API level of an installed WeChat app (0 = not installed, the default). */
    public static void setWXAppSupportAPI(int api) {
        supportApi = api;
    }

    /** For tests: the requests that sendReq handed on, oldest first. */
    public static List<BaseReq> getSentRequests() {
        return SENT;
    }

    private static final class LocalWXAPI implements IWXAPI {

        private String appId;

        LocalWXAPI(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return supportApi > 0;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (supportApi <= 0 || req == null) {
                Log.i("app_log", "WeChat stand-in: WeChat not installed, request not sent");
                return false;
            }
            SENT.add(req);
            return true;
        }

        /**
         * The stand-in's answer intent (as a test builds it): extra "wx_err_code" (int) and, for a
         * sign-in, "wx_auth_code" and "wx_state". Anything else carries no answer.
         */
        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra("wx_err_code")) {
                return false;
            }
            // Every answer comes back here as a SendAuth.Resp, even for a share or a payment. The
            // WeChat SDK instead builds the response type that matches the request.
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = intent.getIntExtra("wx_err_code", 0);
            resp.code = intent.getStringExtra("wx_auth_code");
            resp.state = intent.getStringExtra("wx_state");
            handler.onResp(resp);
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            return supportApi;
        }
    }
}
