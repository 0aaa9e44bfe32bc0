// Stand-in for io.rong.imlib.RongIMClient (RongCloud IM SDK, not served by any Maven registry): the
// callback and status types the app uses, and the one local IM connection of this process. There is
// no IM server here: a connection is kept locally; its chats hold what was sent from here and what a
// test hands to receiveMessage as the server would.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    private String token;
    private String connectedUserId = "";
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private ConnectionStatusListener statusListener;
    private int unreadCount;
    private OnReceiveMessageListener receiveListener;
    private OnUnreadCountChangedListener unreadListener;
    private final Map<String, List<Message>> chats = new LinkedHashMap<>();
    private final Map<String, Integer> unreadByTarget = new HashMap<>();
    private final Map<String, UserInfo> userInfos = new HashMap<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Result of connect. */
    public abstract static class ConnectCallback {

        /** The token is empty or not accepted. */
        public abstract void onTokenIncorrect();

        /** Connected as the given user id. */
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Told about each change of the connection status. */
    public interface ConnectionStatusListener {

        void onChanged(ConnectionStatus connectionStatus);

        enum ConnectionStatus {
            CONNECTED,
            CONNECTING,
            DISCONNECTED,
            NETWORK_UNAVAILABLE,
            KICKED_OFFLINE_BY_OTHER_CLIENT
        }
    }

    /** Told about each message that arrives; left is how many more arrive in the same batch. */
    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    /** Told about the new total of unread messages each time it grows or a chat is read. */
    public interface OnUnreadCountChangedListener {
        void onCountChanged(int count);
    }

    public enum ErrorCode {
        UNKNOWN(-1),
        RC_NET_UNAVAILABLE(30002),
        RC_CONN_USER_OR_PASSWD_ERROR(31004);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    /**
     * Connects with the token. An empty token answers onTokenIncorrect; any other token is kept
     * and answers onSuccess on the main thread.
     */
    public void connect(final String token, final ConnectCallback callback) {
        final boolean incorrect = token == null || token.length() == 0;
        if (!incorrect) {
            this.token = token;
            setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        }
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (incorrect) {
                    callback.onTokenIncorrect();
                } else {
                    callback.onSuccess(connectedUserId);
                }
            }
        });
    }

    public void disconnect() {
        token = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    /** Unread messages held; this connection receives none unless a test sets a count. */
    public int getTotalUnreadCount() {
        return unreadCount;
    }

    /**
     * Changes the connection status and tells the listener, as the server would (for tests, e.g.
     * KICKED_OFFLINE_BY_OTHER_CLIENT).
     */
    public void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        if (status == newStatus) {
            return;
        }
        status = newStatus;
        if (statusListener != null) {
            statusListener.onChanged(newStatus);
        }
    }

    public void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public void setOnUnreadCountChangedListener(OnUnreadCountChangedListener listener) {
        unreadListener = listener;
    }

    /**
     * Sends a text to targetId while connected and keeps it in that chat; answers null when the
     * connection is down (nothing is sent then).
     */
    public Message sendMessage(String targetId, String text) {
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            return null;
        }
        Message message = new Message(targetId, connectedUserId, text);
        chatOf(targetId).add(message);
        return message;
    }

    /**
     * A message arriving from the server (for tests): kept in the chat of its target, counted as
     * unread, and told to the listeners.
     */
    public void receiveMessage(Message message) {
        chatOf(message.getTargetId()).add(message);
        Integer count = unreadByTarget.get(message.getTargetId());
        unreadByTarget.put(message.getTargetId(), count == null ? 1 : count + 1);
        unreadCount++;
        if (receiveListener != null) {
            receiveListener.onReceived(message, 0);
        }
        if (unreadListener != null) {
            unreadListener.onCountChanged(unreadCount);
        }
    }

    /** The messages of one chat, oldest first. */
    public List<Message> getMessages(String targetId) {
        return new ArrayList<>(chatOf(targetId));
    }

    /** The last message of each chat, the newest chat first. */
    public List<Message> getConversationList() {
        List<Message> list = new ArrayList<>();
        for (List<Message> chat : chats.values()) {
            if (!chat.isEmpty()) {
                list.add(0, chat.get(chat.size() - 1));
            }
        }
        return list;
    }

    public int getUnreadCount(String targetId) {
        Integer count = unreadByTarget.get(targetId);
        return count == null ? 0 : count;
    }

    /** Marks one chat read; the total drops by its unread messages. */
    public void clearMessagesUnreadStatus(String targetId) {
        Integer count = unreadByTarget.remove(targetId);
        if (count != null && count > 0) {
            unreadCount = Math.max(0, unreadCount - count);
            if (unreadListener != null) {
                unreadListener.onCountChanged(unreadCount);
            }
        }
    }

    /** Keeps the name and portrait shown for a chat user. */
    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null) {
            userInfos.put(userInfo.getUserId(), userInfo);
        }
    }

    /** The kept user info of userId, or null. */
    public UserInfo getUserInfo(String userId) {
        return userInfos.get(userId);
    }

    private List<Message> chatOf(String targetId) {
        List<Message> chat = chats.get(targetId);
        if (chat == null) {
            chat = new ArrayList<>();
            chats.put(targetId, chat);
        }
        return chat;
    }

    /** For tests: the user id that onSuccess reports for the next connections. */
    public static void setConnectedUserId(String userId) {
        INSTANCE.connectedUserId = userId == null ? "" : userId;
    }

    /** For tests: the unread count that the IM server would hold. */
    public static void setTotalUnreadCount(int count) {
        INSTANCE.unreadCount = count;
    }
}
