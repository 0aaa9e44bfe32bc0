/*
 * Runs a message-centre screen built from three sources. The first is unread dots for comments,
 * praise and new fans, read once from the launching intent and cleared as the user opens each
 * section. The second is a chat list rebuilt from the chat client whenever the screen resumes or a
 * matching broadcast arrives. The third is a paged system-message list. Refresh, load-more and
 * delete requests all report back through one Handler, which switches on what to update the
 * adapter and the shared page counter. The receiver is registered in onResume and unregistered in
 * onPause, so those two must stay paired.
 */
package galsabex.showdo.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.im.adapter.SystemMsgAdapter;
import galsabex.showdo.im.bean.SystemMsg;
import galsabex.showdo.im.bean.SystemMsgModel;
import galsabex.showdo.im.fragment.MyRongFragmentActivity;
import galsabex.showdo.im.utils.RongCloudEventNew;
import galsabex.showdo.my.FansListActivity;

/**
 * 消息中心：评论、赞、新粉丝入口（红点来自 intent 的 new_comment_type / new_praise_type /
 * new_attention_type），融云会话列表，以及系统消息列表（下拉刷新、上拉加载、长按删除）。
 */
public class IMListActivity extends ShowBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * The request codes let onActivityResult tell which child screen returned, so it can clear the
     * matching dot.
     */
    private static final int REQUEST_COMMENT = 1;
    private static final int REQUEST_PRAISE = 2;

    private View im_comment_dot, im_praise_dot, im_attention_dot;
    private LinearLayout im_chat_container;
    private BGARefreshLayout im_system_refresh;
    private SystemMsgAdapter mAdapter;
    /**
     * Replaced wholesale on each successful or failed refresh parse; load-more results are kept in
     * a local variable and never stored here.
     */
    private SystemMsg result = new SystemMsg();
    /**
     * A 1-based page index shared by refresh, load-more and the failure branches. It is raised
     * before a load-more request and lowered again if that request fails.
     */
    private int current_page = 1;
    /**
     * Page size sent with every system-message request.
     */
    private final int item_count = 10;
    private ShowdoService showdoService;

    /**
     * what 0 刷新结果，1 加载更多结果，100/101 网络失败，2 长按系统消息（obj 为 msg_id，arg1 为位置）
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The spinner is stopped before parsing, so it ends even when the server reports
                // an error code.
                case 0:
                    im_system_refresh.endRefreshing();
                    result = ShowParserNew.getInstance().sys_message(msg.obj.toString());
                    // Code 0 counts as success. Any other code leaves the existing adapter data in
                    // place and only shows the server message.
                    if (result.getCode() == 0) {
                        mAdapter.setDatas(result.getList());
                    } else {
                        ShowDoTools.showTextToast(IMListActivity.this, result.getMessage());
                    }
                    break;
                case 1:
                    im_system_refresh.endLoadingMore();
                    SystemMsg more = ShowParserNew.getInstance().sys_message(msg.obj.toString());
                    if (more.getCode() == 0) {
                        mAdapter.addDatas(more.getList());
                    } else {
                        // Rolls the page back so the next load-more asks for the same page again.
                        // For example, page 2 fails, current_page returns to 1, and the next pull
                        // requests 2 once more.
                        current_page -= 1;
                        ShowDoTools.showTextToast(IMListActivity.this, more.getMessage());
                    }
                    break;
                // Both spinners are ended because this path does not know which request failed.
                // Only what 101, a failed load-more, undoes the page increment.
                case 100:
                case 101:
                    im_system_refresh.endRefreshing();
                    im_system_refresh.endLoadingMore();
                    if (msg.what == 101) {
                        current_page -= 1;
                    }
                    ShowDoTools.showTextToast(IMListActivity.this, msg.obj.toString());
                    break;
                case 2:
                    // Here obj is the message id and arg1 its adapter position. Both are captured
                    // now and used later when the server confirms the delete.
                    deleteSystemMsg(msg.obj.toString(), msg.arg1);
                    break;
            }
        }
    };

    /**
     * Any received or unread-count broadcast redraws the whole chat list. The intent contents are
     * not inspected.
     */
    private BroadcastReceiver rongReceiveBroadCast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showChats();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_list);
        // Used only by the delete request. Paged system messages go through ShowHttpHelperNew
        // instead.
        showdoService = getRetrofit().create(ShowdoService.class);
        ((TextView) findViewById(R.id.head_name)).setText("消息");
        im_comment_dot = findViewById(R.id.im_comment_dot);
        im_praise_dot = findViewById(R.id.im_praise_dot);
        im_attention_dot = findViewById(R.id.im_attention_dot);
        im_chat_container = (LinearLayout) findViewById(R.id.im_chat_container);
        Intent intent = getIntent();
        // The comment dot also shows when the push count is exactly 1. Larger push counts do not
        // trigger it unless the intent flag is set.
        im_comment_dot.setVisibility(intent.getIntExtra("new_comment_type", 0) > 0
                || Constants.push_comment_count == 1 ? View.VISIBLE : View.GONE);
        im_praise_dot.setVisibility(intent.getIntExtra("new_praise_type", 0) > 0 ? View.VISIBLE : View.GONE);
        im_attention_dot.setVisibility(intent.getIntExtra("new_attention_type", 0) > 0 ? View.VISIBLE : View.GONE);
        // 系统消息在本页列出，打开即清除系统推送标记
        Constants.push_sys_count = 0;

        // One listener serves all four views, and click dispatches on the view id.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(v);
            }
        };
        findViewById(R.id.head_common_back).setOnClickListener(clickListener);
        findViewById(R.id.im_comment_layout).setOnClickListener(clickListener);
        findViewById(R.id.im_praise_layout).setOnClickListener(clickListener);
        findViewById(R.id.im_attention_layout).setOnClickListener(clickListener);

        im_system_refresh = (BGARefreshLayout) findViewById(R.id.im_system_refresh);
        im_system_refresh.setDelegate(this);
        im_system_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
        RecyclerView im_system_data = (RecyclerView) findViewById(R.id.im_system_data);
        im_system_data.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the handler so that a long press can post what 2 back to this
        // activity.
        mAdapter = new SystemMsgAdapter(this, new ArrayList<SystemMsgModel>(), handler);
        im_system_data.setAdapter(mAdapter);
        // Starts the first page load through the delegate callback,
        // onBGARefreshLayoutBeginRefreshing, so the list fills without a user gesture.
        im_system_refresh.beginRefreshing();
    }

    private void click(View v) {
        switch (v.getId()) {
            case R.id.head_common_back:
                finish();
                break;
            case R.id.im_comment_layout:
                startActivityForResult(new Intent(this, CommentMsgActivity.class), REQUEST_COMMENT);
                break;
            case R.id.im_praise_layout:
                startActivityForResult(new Intent(this, PraiseActivity.class), REQUEST_PRAISE);
                break;
            case R.id.im_attention_layout:
                // Unlike comments and praise, the fans dot is cleared at the moment of the click
                // rather than when the child screen returns.
                im_attention_dot.setVisibility(View.GONE);
                Intent intent = new Intent(this, FansListActivity.class);
                // The logged-in user id is sent as an int. A non-numeric id makes parseInt throw
                // NumberFormatException here.
                intent.putExtra("user_id", Integer.parseInt(Constants.loginMsg.getUser_id()));
                intent.putExtra("fans_flag", 101);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 看过评论或赞之后去掉对应红点
        if (requestCode == REQUEST_COMMENT) {
            im_comment_dot.setVisibility(View.GONE);
        } else if (requestCode == REQUEST_PRAISE) {
            im_praise_dot.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listens for both received messages and unread-count changes, so either one refreshes the
        // chat rows.
        IntentFilter filter = new IntentFilter(RongCloudEventNew.ACTION_RECEIVE_MESSAGE);
        filter.addAction(RongCloudEventNew.ACTION_UNREAD_COUNT_CHANGE);
        // From API 33, a receiver registered at runtime must declare whether it is exported.
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(rongReceiveBroadCast, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(rongReceiveBroadCast, filter);
        }
        // Redraws immediately so changes made while the screen was paused appear without waiting
        // for a broadcast.
        showChats();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must match the register call in onResume. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(rongReceiveBroadCast);
    }

    /**
     * 融云会话列表：每个会话一行（对方昵称、最后一条消息、未读数），点击进入单聊
     */
    private void showChats() {
        // Clearing first lets this method run any number of times without duplicating rows.
        im_chat_container.removeAllViews();
        for (io.rong.imlib.model.Message last : RongIMClient.getInstance().getConversationList()) {
            final String target_id = last.getTargetId();
            UserInfo userInfo = RongIMClient.getInstance().getUserInfo(target_id);
            // Falls back to the raw target id when the client has no user info for it.
            final String nickname = userInfo == null ? target_id : userInfo.getName();
            int unread = RongIMClient.getInstance().getUnreadCount(target_id);
            TextView row = new TextView(this);
            // Padding values are raw pixels, not dp.
            row.setPadding(36, 24, 36, 24);
            // The row text is the nickname, plus the unread count in full-width brackets when it
            // is above zero, then a newline and the last message content as text. For example,
            // nickname N with 3 unread gives "N（3）" on the first line.
            row.setText(nickname + (unread > 0 ? "（" + unread + "）" : "") + "\n" + last.getContent());
            // The click handler captures the final target_id and nickname, so each row opens the
            // chat it was built for.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(IMListActivity.this, MyRongFragmentActivity.class);
                    intent.putExtra("target_id", target_id);
                    intent.putExtra("nickname", nickname);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }
            });
            im_chat_container.addView(row);
        }
    }

    /**
     * 长按系统消息确认删除
     */
    private void deleteSystemMsg(final String msg_id, final int position) {
        // show() has to run before getWindow().setContentView, and the custom layout must be set
        // before findViewById can locate delete_text and cancel_text.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.cart_delete_dialog_view);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_bg);
        dialog.findViewById(R.id.delete_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("auth_token", Constants.loginMsg.getAuth_token());
                map.put("msg_id", msg_id);
                // getParamMap takes the API version and path and returns the map that is actually
                // sent, replacing the local one.
                map = getParamMap("1.6.0", "user/del_sys_message", map);
                showdoService.returnMessage(map).enqueue(new retrofit2.Callback<ReturnMsgModel>() {
                    @Override
                    public void onResponse(Call<ReturnMsgModel> call, Response<ReturnMsgModel> response) {
                        // Retrofit returns a null body for an unsuccessful HTTP status, and both
                        // checks below guard against that.
                        ReturnMsgModel model = response.body();
                        if (model != null && model.getCode() == 0) {
                            // Removes the row by the position captured at long-press time. If the
                            // list changes in the meantime, that index may point at a different
                            // row.
                            mAdapter.removeItem(position);
                        }
                        if (model != null) {
                            // The server message is shown both on success and on a non-zero code.
                            // No toast appears when the body is null.
                            ShowDoTools.showTextToast(IMListActivity.this, model.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ReturnMsgModel> call, Throwable t) {
                        // A network failure is only logged. The row stays and the user sees no
                        // message.
                        Log.i("app_log", "删除系统消息失败: " + t);
                    }
                });
            }
        });
        dialog.findViewById(R.id.cancel_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always restarts at page 1. The trailing 0 matches the handler's refresh
        // branch, which replaces the adapter data.
        current_page = 1;
        ShowHttpHelperNew.getInstance().sys_message(handler, Constants.loginMsg.getAuth_token(), current_page, item_count, 0);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is raised before the request, and the handler lowers it on failure. The
        // trailing 1 selects the append branch.
        current_page += 1;
        ShowHttpHelperNew.getInstance().sys_message(handler, Constants.loginMsg.getAuth_token(), current_page, item_count, 1);
        // Returning true keeps the layout in its loading-more state until the handler calls
        // endLoadingMore.
        return true;
    }
}
