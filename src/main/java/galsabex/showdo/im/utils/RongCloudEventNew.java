/*
 * Bridges RongIMClient callbacks to in-app broadcasts. A single lazily created instance, bound to
 * the application context, is registered by setOtherListener as both the receive-message and the
 * unread-count listener. Each callback logs and sends a broadcast with no extras. Screens such as
 * the chat page listen for ACTION_RECEIVE_MESSAGE and re-read data from the client themselves.
 */
package galsabex.showdo.im.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import galsabex.showdo.common.ShowDoApplication;

/**
 * 融云事件监听：连接成功后由 setOtherListener 挂上，收到消息或未读数变化时发广播，
 * 首页（MainActivityNew 的 RongReceiveBroadCast）据此刷新消息角标。
 */
public class RongCloudEventNew implements RongIMClient.OnReceiveMessageListener, RongIMClient.OnUnreadCountChangedListener {

    public static final String ACTION_RECEIVE_MESSAGE = "action_rong_receive_message";
    public static final String ACTION_UNREAD_COUNT_CHANGE = "action_rong_unread_count_change";

    /**
     * Created on first getInstance call and kept for the process lifetime. It holds the
     * application context, not an activity.
     */
    private static RongCloudEventNew mRongCloudInstance;
    private Context mContext;

    private RongCloudEventNew(Context context) {
        mContext = context;
    }

    public static RongCloudEventNew getInstance() {
        // Double-checked creation: the outer check skips locking once the instance exists, and the
        // inner check stops two racing threads from both constructing one.
        if (mRongCloudInstance == null) {
            synchronized (RongCloudEventNew.class) {
                if (mRongCloudInstance == null) {
                    mRongCloudInstance = new RongCloudEventNew(ShowDoApplication.getInstance());
                }
            }
        }
        return mRongCloudInstance;
    }

    /**
     * 连接成功后设置的监听：接收消息、未读数变化
     */
    public void setOtherListener() {
        // Must be called before messages arrive; until then neither callback below fires.
        RongIMClient.getInstance().setOnReceiveMessageListener(this);
        RongIMClient.getInstance().setOnUnreadCountChangedListener(this);
    }

    @Override
    public boolean onReceived(Message message, int left) {
        Log.i("app_log", "收到融云消息: " + message.getTargetId());
        // Only the action is sent. The message and the left count are not passed on, so receivers
        // must query the client for the new content.
        mContext.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE));
        return false;
    }

    @Override
    public void onCountChanged(int count) {
        Log.i("app_log", "融云未读消息数: " + count);
        // The new count is only logged. Receivers of this action must read the unread count from
        // the client themselves.
        mContext.sendBroadcast(new Intent(ACTION_UNREAD_COUNT_CHANGE));
    }
}
