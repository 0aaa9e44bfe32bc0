/*
 * One-to-one chat screen over RongIMClient, showing the conversation as plain text lines. onCreate
 * reads the peer's id, nickname and avatar from the intent, seeds the client's user-info cache,
 * and wires the back and send buttons. While the screen is resumed, a receiver for
 * RongCloudEventNew.ACTION_RECEIVE_MESSAGE is registered. Every broadcast, every resume and every
 * successful send calls refreshChat, which clears the unread state and rebuilds chatLines from the
 * client's stored messages. The flag and kefu extras are only logged.
 */
package galsabex.showdo.im.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.im.utils.RongCloudEventNew;

/**
 * 融云单聊页面：intent 带 target_id（对方融云id）、nickname、avatar、flag（1 单聊），
 * 客服会话另带 kefu=1。打开即清除该会话未读数，收到新消息（融云广播）时刷新列表。
 */
public class MyRongFragmentActivity extends ShowBaseActivity {

    private String target_id, nickname;
    private ListView rong_chat_list;
    private EditText rong_chat_input;
    private ArrayAdapter<String> mAdapter;
    /**
     * Backing list of the ArrayAdapter. It is cleared and refilled in place by refreshChat, so the
     * adapter keeps seeing the same list object.
     */
    private final List<String> chatLines = new ArrayList<>();

    /**
     * The broadcast carries no extras; any arrival simply triggers a full reload of the
     * conversation.
     */
    private BroadcastReceiver receiveBroadCast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshChat();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rong);
        target_id = getIntent().getStringExtra("target_id");
        nickname = getIntent().getStringExtra("nickname");
        String avatar = getIntent().getStringExtra("avatar");
        Log.i("app_log", "融云会话 target_id=" + target_id + " flag=" + getIntent().getIntExtra("flag", 0)
                + " kefu=" + getIntent().getIntExtra("kefu", 0));
        // An empty or missing avatar becomes a null Uri instead of being parsed.
        RongIMClient.getInstance().refreshUserInfoCache(new UserInfo(target_id, nickname,
                TextUtils.isEmpty(avatar) ? null : Uri.parse(avatar)));
        ((TextView) findViewById(R.id.head_name)).setText(nickname);
        findViewById(R.id.head_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rong_chat_list = (ListView) findViewById(R.id.rong_chat_list);
        rong_chat_input = (EditText) findViewById(R.id.rong_chat_input);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, chatLines);
        rong_chat_list.setAdapter(mAdapter);
        findViewById(R.id.rong_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(RongCloudEventNew.ACTION_RECEIVE_MESSAGE);
        // From API level 33 the receiver is registered with RECEIVER_NOT_EXPORTED, which limits
        // delivery to broadcasts from this app; earlier levels use the plain overload.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiveBroadCast, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiveBroadCast, filter);
        }
        // Reloads on every resume, so messages that arrived while the receiver was unregistered
        // during the pause are still shown.
        refreshChat();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume. Each pause unregisters exactly what the
        // matching resume registered.
        unregisterReceiver(receiveBroadCast);
    }

    private void send() {
        // Input is trimmed first, so text made only of spaces counts as empty and nothing is sent.
        String text = rong_chat_input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Message message = RongIMClient.getInstance().sendMessage(target_id, text);
        // A null result is treated as a failed send: a toast is shown and the input text is kept
        // so it can be resent.
        if (message == null) {
            ShowDoTools.showTextToast(this, "消息发送失败，请检查网络");
            return;
        }
        rong_chat_input.setText("");
        refreshChat();
    }

    /**
     * 读出会话消息并清除未读数
     */
    private void refreshChat() {
        // Unread status is cleared on every refresh, including ones triggered by incoming
        // broadcasts while the screen is visible.
        RongIMClient.getInstance().clearMessagesUnreadStatus(target_id);
        chatLines.clear();
        for (Message message : RongIMClient.getInstance().getMessages(target_id)) {
            // Lines from the peer get the nickname and every other line gets "我". When target_id
            // is null, every line is labelled "我". For example, a message whose sender id equals
            // target_id, with nickname "Amy", becomes "Amy：" followed by the content's string
            // form.
            String who = target_id != null && target_id.equals(message.getSenderUserId()) ? nickname : "我";
            chatLines.add(who + "：" + message.getContent());
        }
        mAdapter.notifyDataSetChanged();
    }
}
