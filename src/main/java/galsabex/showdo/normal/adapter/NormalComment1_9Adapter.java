/*
 * Binds top-level comments and their nested replies into list rows, and turns taps into Messages
 * for the host's Handler or into network requests. getView inflates or reuses a row through the
 * Temp holder, stores the row position as the tag on the like, reply, action and row views, and
 * rebuilds the reply container on every bind. The shared onClick reads that tag back to find the
 * model: like taps send the like request, reply taps post what 25 with the comment id, and the
 * action sheet leads either to a reply or, through adapterhandler, to a report dialog whose
 * choices are pre-built Messages. The backing list is replaced only through updateData.
 */
package galsabex.showdo.normal.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper1_9;
import galsabex.showdo.common.ui.OptionAlertDialogFactory;
import galsabex.showdo.common.view.CircularProgressBar.ActionSheetDialog;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.normal.bean.NormalCommentModel1_9;
import galsabex.showdo.normal.bean.NormalSonCommentModel1_9;
import galsabex.showdo.normal.bean.OptionEnum;
import galsabex.showdo.normal.listener.NormalContentClickListenter;
import galsabex.showdo.normal.listener.SpanClickListener;

/**
 * 评论
 */
public class NormalComment1_9Adapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Backing rows; every position stored in a view tag indexes into this list, so it must not
     * shrink between a bind and the matching tap.
     */
    private List<NormalCommentModel1_9> models;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Receives what 25 and SON_COMMENT messages and is passed to the network helper calls, so the
     * host decides how their results are applied to the list.
     */
    private Handler handler;
    /**
     * Sent with the remaining-comments request and parsed with Integer.parseInt for report
     * requests, so it must be a decimal integer string or reporting throws NumberFormatException.
     */
    private String normal_video_id;
    public static List<Message> msgList = new ArrayList<>();

    public NormalComment1_9Adapter(List<NormalCommentModel1_9> models, Context context, Handler handler,String normal_video_id) {
        this.models = models;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.handler = handler;
        this.normal_video_id = normal_video_id;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids carry no identity across updateData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Temp temp;
        // Listeners are attached only when the row is first created, because they all go to this
        // adapter's shared onClick, which reads the current position from each view's tag;
        // recycled rows therefore stay correct as long as the tags are reset on every bind.
        if (convertView == null) {
            temp = new Temp();
            convertView = inflater.inflate(R.layout.item_normal_comment, null);
            /**头像*/
            temp.avatar = (RoundImageViewByXfermode) convertView.findViewById(R.id.item_comment_avatar);
            /**昵称*/
            temp.nickname = (TextView) convertView.findViewById(R.id.item_comment_nickname);
            /**时间*/
            temp.time = (TextView) convertView.findViewById(R.id.item_comment_time);
            /**内容*/
            temp.content = (TextView) convertView.findViewById(R.id.item_comment_content);
            /**评论按钮*/
            temp.item_comment_edit = (TextView) convertView.findViewById(R.id.item_comment_edit);
            /**回复评论区域*/
            temp.root_comment_linearlayout_main = (LinearLayout)convertView.findViewById(R.id.root_comment_linearlayout_main);

            temp.item_comment_edit.setOnClickListener(this);
            /**赞按钮*/
            temp.item_comment_zan = (TextView) convertView.findViewById(R.id.item_comment_zan);
            temp.item_comment_zan.setOnClickListener(this);

            temp.item_comment_action = (TextView)convertView.findViewById(R.id.item_comment_action);
            temp.item_comment_action.setOnClickListener(this);
            /**子评论容器*/
            temp.son_comment = (LinearLayout) convertView.findViewById(R.id.son_comment);
            /**子评论主容器*/
            temp.son_comment_lin = (LinearLayout) convertView.findViewById(R.id.son_comment_lin);
            /**根评论大容器*/
            temp.root_comment_lin = (LinearLayout)convertView.findViewById(R.id.root_comment_lin);
            temp.root_comment_lin.setOnClickListener(this);

            convertView.setTag(temp);
        } else {
            temp = (Temp) convertView.getTag();
        }
        /**最外层评论内容*/
        final NormalCommentModel1_9 item = models.get(position);
        /**显示头像*/
        ImageLoader.getInstance().displayImage(item.getUser_info().getAvatar(), temp.avatar);
        // Recreated on every bind so it captures this row's item: flag 0 opens the viewer's own
        // page when the ids match, otherwise flag 1 with user_id opens the commenter's page,
        // logged in or not.
        temp.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyMainPageActivity.class);
                if (Constants.loginMsg != null) {
                    if (Constants.loginMsg.getUser_id().equals(item.getUser_info().getUser_id())) {
                        /**点进个人中心*/
                        intent.putExtra("flag", 0);
                        context.startActivity(intent);
                    } else {
                        /**点进他人的个人中心*/
                        intent.putExtra("flag", 1);
                        intent.putExtra("user_id", item.getUser_info().getUser_id());
                        context.startActivity(intent);
                    }
                } else {
                    /**没登陆点进评论者的个人中心*/
                    intent.putExtra("flag", 1);
                    intent.putExtra("user_id", item.getUser_info().getUser_id());
                    context.startActivity(intent);
                }
            }
        });
        /***设置昵称*/
        String nickname = Utils.jiequStr(item.getUser_info().getNick_name(), 15);
        temp.nickname.setText(nickname);
        /**设置内容*/
        temp.content.setText(item.getContent());
        /**设置时间*/
        String preTime = ShowDoTools.getTimeStamp(item.getAdd_time());
        temp.time.setText(preTime);
        /**设置评论数量*/
        temp.item_comment_edit.setText(String.valueOf(item.getComment_count()));
        /**设置是否赞*/
        if (item.getIsCommented() == 1) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.zan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            temp.item_comment_zan.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.unzan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            temp.item_comment_zan.setCompoundDrawables(drawable, null, null, null);
        }
        /**赞的数量*/
        temp.item_comment_zan.setText(String.valueOf(item.getZan_count()));
        /**获取子评论*/
        final List<NormalSonCommentModel1_9> sonModels = item.getSonCommentModel1_9s();
        /**清除容器*/
        temp.son_comment.removeAllViews();

        // Tags must be reset on every bind, because a recycled row still carries the previous
        // position; the reply container was emptied just above for the same reason, otherwise old
        // replies would remain.
        final int position1 = position;
        temp.item_comment_action.setTag(position1);
        temp.root_comment_lin.setTag(position1);
        temp.item_comment_zan.setTag(position1);
        temp.item_comment_edit.setTag(position1);
        /**有子评论*/
        if (sonModels != null && sonModels.size() > 0) {
            /**设置可见*/
            temp.son_comment_lin.setVisibility(View.VISIBLE);
            /**子布局数量，未展开时最多5条*/
            int size = sonModels.size();
            // Unless checkMoreFlag is nonzero, at most five replies are shown: 8 replies with flag
            // 0 gives size 5, while with any other flag all 8 are shown.
            if (item.getCheckMoreFlag() == 0 && sonModels.size() > 5) {
                size = 5;
            }
            for (int i = 0; i < size; i++) {
                /**获取某个子评论*/
                final NormalSonCommentModel1_9 sonModel = sonModels.get(i);
                // Each reply row is inflated fresh on every bind and is not recycled.
                final LinearLayout sonLin = (LinearLayout) inflater.inflate(R.layout.item_normal_son_comment, null);
                // Tapping a reply posts SON_COMMENT with that reply's id, root id, author id,
                // author nickname, flag "1", and the parent row position in arg1, so the host can
                // address a reply to that reply instead of to the root comment.
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String target_cid = sonModel.getId();
                        String root_id = sonModel.getRoot_id();
                        String target_uid = sonModel.getUser_info().getUser_id();
                        String nick_name = sonModel.getUser_info().getNick_name();
                        Message msg = new Message();
                        msg.what = OptionEnum.SON_COMMENT.getNum();
                        Bundle bundle = new Bundle();
                        bundle.putString("target_cid", target_cid);
                        bundle.putString("root_id", root_id);
                        bundle.putString("target_uid", target_uid);
                        bundle.putString("nick_name", nick_name);
                        bundle.putString("flag", "1");
                        msg.arg1 = position1;
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                };
                sonLin.setOnClickListener(clickListener);
                /**评论者昵称*/
                String son_nickname_tx = sonModel.getUser_info().getNick_name();
                /**评论者昵称显示*/
                TextView son_content = (TextView) sonLin.findViewById(R.id.item_son_comment_content);
                /**评论展示信息*/
                TextView son_content_info = (TextView) sonLin.findViewById(R.id.item_son_comment_content_info);
                /**判断是否评论别人*/
                if (sonModel.getTarget_user_info() != null) {
                    /**被评论者昵称*/
                    String other_son_nickname = sonModel.getTarget_user_info().getNick_name();
                    /**评论数据*/
                    String contentTx = son_nickname_tx + " 回复 " + other_son_nickname + ":" + sonModel.getContent();
                    // With a target user, the first view shows only the author name and the second
                    // shows "回复" plus the truncated target name, a colon and the content.
                    son_content.setText(son_nickname_tx);
                    /**设置评论信息*/
                    String contentson = "回复" + Utils.jiequStr(other_son_nickname, 15) + ":" + sonModel.getContent();
                    /**改变颜色*/
                    SpannableStringBuilder style = new SpannableStringBuilder(contentson);
                    // The span starts at 2 because "回复" is two characters long, and it covers
                    // exactly the truncated name: a four-character name colours indices 2 to 6,
                    // leaving the colon and the content uncoloured. The end must come from the
                    // same jiequStr result used to build the text, or it could run past the
                    // string.
                    style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red_1_9)), 2, Utils.jiequStr(other_son_nickname, 15).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    son_content_info.setText(style);
                    son_content.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    String contentTx = son_nickname_tx + ":" + sonModel.getContent();
                    son_content.setText(son_nickname_tx);
                    son_content.setMovementMethod(LinkMovementMethod.getInstance());
                    // Without a target user, the reply is shown as answering the top-level
                    // comment's author, with the same offset-2 span arithmetic.
                    String contentson = "回复" + Utils.jiequStr(item.getUser_info().getNick_name(), 15) + ":" + sonModel.getContent();
                    SpannableStringBuilder style = new SpannableStringBuilder(contentson);
                    style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red_1_9)), 2, Utils.jiequStr(item.getUser_info().getNick_name(), 15).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    son_content_info.setText(style);
                }
                temp.son_comment.addView(sonLin);
            }
            /**查看更多*/
            if (size == 5) {
                TextView tv = new TextView(context);
                android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tv.setLayoutParams(params);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.parseColor("#e6000000"));
                tv.setText("加载更多评论");
                temp.son_comment.addView(tv);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the video id, this comment's id, the id of the fifth shown reply
                        // (index 4), 12 and the row position; the result goes to the host handler,
                        // and the adapter does not change the list itself.
                        ShowHttpHelper1_9.getInstance().get_remaining_comments(
                                handler,
                                normal_video_id,
                                item.getId(),
                                sonModels.get(4).getId(),
                                12,
                                position1

                        );
                    }
                });
            }
        } else {
            // Rows with a null or empty reply list hide the whole reply section, so a recycled row
            // does not show stale space.
            temp.son_comment_lin.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 获取clickablespan
     *
     * @param content
     * @param son_nickname_tx
     * @param other_son_nickname
     * @param user_id
     * @param other_user_id
     * @param realContent
     * @param listener
     * @return
     */
    private SpannableString getClickableSpan(String content, String son_nickname_tx, String other_son_nickname, String user_id
            , String other_user_id, String realContent, View.OnClickListener listener) {
        // Builds one string with click and colour spans, assuming the layout author + " 回复 " +
        // target + ":" + content. The target starts at author length + 4 (space, two characters,
        // space) and the content one past the target's end, after the colon; for author "ab" and
        // target "cd" that gives target 6–8 and content from 9. Without a target, the content
        // starts at author length + 1. The author name is used for offsets in both branches, so it
        // must not be null.
        SpannableString spanableInfo = new SpannableString(content);
        if (son_nickname_tx != null && !"".equals(son_nickname_tx)) {
            int start = 0;
            int end = son_nickname_tx.length();
            spanableInfo.setSpan(new SpanClickListener(context, user_id), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#1a1a1a")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (other_son_nickname != null && !"".equals(other_son_nickname)) {
            /**回复的length*/
            int start = son_nickname_tx.length() + 4;
            int end = start + other_son_nickname.length();
            spanableInfo.setSpan(new SpanClickListener(context, other_user_id), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#1a1a1a")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            /**评论内容length*/
            start = end + 1;
            end = start + realContent.length();
            spanableInfo.setSpan(new NormalContentClickListenter(listener), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#1a1a1a")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            /**评论内容length*/
            int start = son_nickname_tx.length() + 1;
            int end = start + realContent.length();
            spanableInfo.setSpan(new NormalContentClickListenter(listener), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#1a1a1a")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanableInfo;
    }

    /**
     * 更新数据
     *
     * @param models
     */
    public void updateData(List<NormalCommentModel1_9> models) {
        // The given list is stored as is, not copied, so later changes to it appear after the next
        // notify.
        this.models = models;
        notifyDataSetChanged();
    }

    /**
     * Per-row cache of the child views so that recycled rows skip findViewById.
     */
    private class Temp {
        private RoundImageViewByXfermode avatar;
        private TextView nickname;
        private TextView time;
        private TextView content;
        private TextView item_comment_edit;
        private TextView item_comment_zan;
        private LinearLayout son_comment;
        private LinearLayout son_comment_lin;
        private LinearLayout root_comment_lin;
        private TextView item_comment_action;
        private LinearLayout root_comment_linearlayout_main;
    }

    @Override
    public void onClick(View v) {
        /**获取id*/
        switch (v.getId()) {
            case R.id.item_comment_zan:
                // The position comes from the tag set in getView. The like request is sent only
                // when logged in and isCommented is 0, so tapping an already-liked comment does
                // nothing; it carries the current count, position, deep and 24 along with the host
                // handler. When logged out, the login screen opens and the context is cast to
                // Activity for the transition.
                final int position = (Integer) v.getTag();
                System.out.println("onClick:" + position);
                NormalCommentModel1_9 item = models.get(position);
                if (Constants.loginMsg != null) {
                    String id = item.getId();
                    String pid = item.getPid();
                    int zan_count = item.getZan_count();
                    /**判断是否已经赞*/
                    if (item.getIsCommented() == 0) {
                        ShowHttpHelper1_9.getInstance().done(handler, id, pid, Constants.loginMsg.getAuth_token(), item.getUser_info().getUser_id(), position, zan_count, item.getDeep(), 24);
                    }
                } else {
                    Intent intent = new Intent(context, MyLoginRegActivity.class);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                }
                break;
            // Both ids post the same what 25 message as comment(), with the root comment id and
            // flag "0", so the host opens a reply to the top-level comment.
            case R.id.item_comment_edit:
            case R.id.root_comment_linearlayout_main:
                final int position1 = (Integer) v.getTag();
                System.out.println("onClick1:" + position1);
                final NormalCommentModel1_9 item1 = models.get(position1);
                Message msg = new Message();
                Bundle data = new Bundle();
                data.putString("root_id", item1.getId());
                data.putString("flag", "0");
                msg.arg1 = position1;
                msg.setData(data);
                msg.what = 25;
                handler.sendMessage(msg);
                break;
            case R.id.item_comment_action:
            case R.id.root_comment_lin:
                final int position2 = (Integer) v.getTag();
                System.out.println("onClick1:" + position2);
                final NormalCommentModel1_9 item2 = models.get(position2);
                // The sheet cannot be dismissed by touching outside or by cancelling; "举报" goes
                // through jubao and "回复" through comment with the same row.
                new ActionSheetDialog(context).builder().setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("举报", ActionSheetDialog.SheetItemColor.Blue
                                , new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        jubao(item2);
                                    }
                                }).addSheetItem("回复", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                comment(item2, position2);
                            }
                        }).show();
                break;
        }

    }

    /**
     * Posts what 25 with the root comment id, flag "0" and the row position, matching the
     * reply-button path in onClick.
     */
    private void comment(NormalCommentModel1_9 item2, int position2) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("root_id", item2.getId());
        data.putString("flag", "0");
        msg.arg1 = position2;
        msg.setData(data);
        msg.what = 25;
        handler.sendMessage(msg);
    }

    /**
     * Does not open the report dialog itself; it posts what 0 with the comment id to
     * adapterhandler, where the login check and dialog setup take place.
     */
    private void jubao(NormalCommentModel1_9 item2) {
        Message handmsg = new Message();
        handmsg.what = 0;
        handmsg.obj = item2.getId();
        adapterhandler.sendMessage(handmsg);
    }

    /**
     * Created with the no-argument Handler constructor while the adapter is being constructed, so
     * it runs on that thread's Looper. What 0 builds the report dialog, 4 sends a preset report
     * and 6 asks for free text; any other what is ignored.
     */
    private Handler adapterhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (Constants.loginMsg != null) {
                        // Builds eight messages paired by index with the eight options: indices
                        // 0–5 become what 4 with arg1 1–6 as the report type, index 6 ("其他")
                        // becomes what 6, and index 7 ("取消") becomes what 5, for which this
                        // handler has no case. The factory's builder, handler, options and msgList
                        // are all assigned before getAlertDailog is called.
                        ArrayList<Message> msgList = new ArrayList<>();
                        OptionAlertDialogFactory.getInstance().builder = new AlertDialog.Builder(context);
                        OptionAlertDialogFactory.getInstance().handler = adapterhandler;
                        OptionAlertDialogFactory.getInstance().options = new String[]{"广告", "恶意灌水", "人身攻击", "欺诈", "色情", "违法犯罪", "其他"
                                , "取消"};
                        String id = msg.obj.toString();
                        for (int i = 0; i < 8; i++) {
                            Message handmsg = new Message();
                            if (i == 7) {
                                handmsg.what = 5;
                            } else if (i == 6) {
                                handmsg.what = 6;
                                handmsg.obj = id;
                            } else {
                                handmsg.what = 4;
                                handmsg.arg1 = (i + 1);
                                handmsg.obj = id;
                            }
                            msgList.add(handmsg);
                        }
                        OptionAlertDialogFactory.getInstance().msgList = msgList;
                        AlertDialog alertDialog = OptionAlertDialogFactory.getInstance().getAlertDailog();
                        alertDialog.show();
                    } else {
                        /**请先登录*/
                        context.startActivity(new Intent(context, MyLoginRegActivity.class));
                    }
                    break;
                case 4:
                    final String id = msg.obj.toString();
                    final int type = msg.arg1;
                    // Reads the login token without a null check, relying on the login check in
                    // case 0 before the dialog was shown; it passes the type from arg1, the video
                    // id as an int, 4 and empty text.
                    ShowHttpHelper1_9.getInstance().report_add(context, handler, Constants.loginMsg.getAuth_token(), id, type, Integer.parseInt(normal_video_id), 4, "");
                    break;
                case 6:
                    final String itemId = msg.obj.toString();
                    // Asks for free text in a dialog; only the positive button sends a report,
                    // with type 7 and the trimmed text, while the negative button just closes.
                    View layout = LayoutInflater.from(context).inflate(R.layout.dialog_report_other, null);
                    final EditText other_content = (EditText) layout.findViewById(R.id.report_other_content);
                    new AlertDialog.Builder(context).setView(layout).setTitle("其他")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String otherContent = other_content.getText().toString().trim();
                            ShowHttpHelper1_9.getInstance().report_add(context, handler, Constants.loginMsg.getAuth_token(), itemId, 7, Integer.parseInt(normal_video_id), 4, otherContent);
                        }
                    }).setNegativeButton("取消", null).show();
                    break;
            }
        }
    };
}
