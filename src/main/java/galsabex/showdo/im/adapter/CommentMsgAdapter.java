/*
 * Binds each comment notification to a RecyclerView row: avatar, time, video cover and two text
 * lines built from the item and the logged-in user's nickname. onBindViewHolder picks one of four
 * text layouts from is_zan, other_user_info and root_content. It passes the strings through
 * initCommentContent or initRootContent into initSpannableString, which colours the nicknames and
 * every #topic# segment, makes them clickable and swaps emoji tokens. Row actions are not handled
 * here: taps on the avatar, cover and reply button and a long press on the row each go to the
 * shared Handler as a Message whose what is 0, 1, 2 or 3. mList is the backing list that
 * removeItem, setDatas and addDatas change before notifying the RecyclerView.
 */
package galsabex.showdo.im.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.sensorsData.value.ViewSourceEnum;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.im.bean.CommentMsg;
import galsabex.showdo.topic.TopicListActivity;

public class CommentMsgAdapter extends RecyclerView.Adapter<CommentMsgAdapter.CommentMsgHodler>{
    /**
     * Backing list; setDatas can replace it with the caller's list object, so later removeItem and
     * addDatas calls change that same object.
     */
    public List<CommentMsg.ListBean> mList;
    public Context mContext;
    /**
     * Receives every row action as a Message; the owner decides what each what code does.
     */
    public Handler mHandler;
    public LayoutInflater mInflater;

    /**
     * Returns the live list object, so positions sent in the what 3 message index straight into
     * it.
     */
    public List<CommentMsg.ListBean> getList() {
        return mList;
    }

    public CommentMsgAdapter(List<CommentMsg.ListBean> list, Context context, Handler mHandler) {
        this.mList = list;
        this.mContext = context;
        this.mHandler = mHandler;
        // Built once from the construction context and reused by every onCreateViewHolder call.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public CommentMsgHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the row's layout params resolve.
        View view = mInflater.inflate(R.layout.item_comment_msg, parent, false);
        CommentMsgHodler hodler = new CommentMsgHodler(view);
        return hodler;
    }

    @Override
    public void onBindViewHolder(CommentMsgHodler holder, final int position) {
        // The item is captured final so the listeners below act on the item this row was bound to;
        // each bind replaces the listeners a recycled row carried.
        final CommentMsg.ListBean item = mList.get(position);
        String root_content = item.getRoot_content();
        // is_zan and comment_time arrive as strings and must be numeric, or parsing throws
        // NumberFormatException; the time is shown as month-day hour:minute.
        int is_zan = Integer.parseInt(item.getIs_zan());
        long comment_time = Long.parseLong(item.getComment_time());
        ImageLoader.getInstance().displayImage(item.getUser_info().getAvatar(), holder.avatar);
        ImageLoader.getInstance().displayImage(item.getVideo_header_image(), holder.video_header_image);
        holder.nick_name.setText(item.getUser_info().getNick_name());
        holder.comment_time.setText(Utils.timeConvertFormatStr(comment_time, "MM-dd HH:mm"));
        // The reply button shows only for type 1 and is hidden otherwise, which also resets
        // whatever a recycled row showed.
        if(item.getType() == 1){//评论可回复
            holder.reply_comment.setVisibility(View.VISIBLE);
        }else{
            holder.reply_comment.setVisibility(View.GONE);
        }
        // Except in the last case, comment_content reads 回复 + own nickname + ： + comment text.
        // With a like and a known other user, the root line reads own nickname 赞了 other nickname
        // 的评论：root text. Without a like, it reads own nickname 回复 other nickname：root text, or
        // only own nickname：root text.
        if(is_zan > 0){//点赞了某人的评论
            holder.root_content.setVisibility(View.VISIBLE);
            initCommentContent("回复", Constants.loginMsg.getNick_name(), item.getComment_content(), holder.comment_content);
            if (item.getOther_user_info() != null) {
                String other_nick_name = item.getOther_user_info().getNick_name();
                // A null other nickname becomes empty so the text never reads null and
                // zan_nick_name.length() in initSpannableString has a string to measure.
                if (other_nick_name == null) {
                    other_nick_name = "";
                }
                initRootContent(Constants.loginMsg.getNick_name(), "赞了", "的评论", other_nick_name, item.getRoot_content(), holder.root_content);
            }
        }else{
            if(item.getOther_user_info() != null){
                holder.root_content.setVisibility(View.VISIBLE);
                initCommentContent("回复", Constants.loginMsg.getNick_name(), item.getComment_content(), holder.comment_content);
                String other_nick_name = item.getOther_user_info().getNick_name();
                if (other_nick_name == null) {
                    other_nick_name = "";
                }
                initRootContent(Constants.loginMsg.getNick_name(), "回复", "", other_nick_name, item.getRoot_content(), holder.root_content);
            }else if(root_content != null && !"".equals(root_content)){//有回复/文字评论
                holder.root_content.setVisibility(View.VISIBLE);
                initCommentContent("回复", Constants.loginMsg.getNick_name(), item.getComment_content(), holder.comment_content);
                initRootContent(Constants.loginMsg.getNick_name(), "", "", "", item.getRoot_content(), holder.root_content);
            }else{//只有一条评论
                // Plain comment with no root: the root line is hidden and space_view shown, and
                // the comment plus a trailing space is styled by Utils.initSpannableString, so no
                // nickname ranges are added here.
                holder.space_view.setVisibility(View.VISIBLE);
                holder.root_content.setVisibility(View.GONE);
                Utils.initSpannableString(ViewSourceEnum.XIAOXI_PINGLUN.getStr(), holder.comment_content, item.getComment_content() + " ", mContext, new ArrayList());
            }
        }
        holder.video_name.setText(item.getVideo_name());
        // what 0 carries the commenting user's id in obj.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = item.getUser_info().getUser_id();
                mHandler.sendMessage(msg);
            }
        });
        holder.video_header_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cover taps are ignored unless video_is_down is 0; what 1 then carries the video
                // id in obj and the item type in arg1.
                if(item.getVideo_is_down() == 0 ) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = item.getVideo_id();
                    msg.arg1 = item.getType();
                    mHandler.sendMessage(msg);
                }
            }
        });
        holder.reply_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // what 2 carries, in its Bundle, the video id, target comment id, root id and
                // target user id keyed for a reply.
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("normal_video_id", item.getVideo_id());
                bundle.putString("target_cid", item.getComment_id());
                bundle.putString("root_id", item.getRoot_id());
                bundle.putString("target_uid", item.getUser_info().getUser_id().toString());
                msg.setData(bundle);
                msg.what = 2;
                mHandler.sendMessage(msg);
            }
        });
        // what 3 carries the bind-time position plus the comment id, video id and raw comment
        // time.
        holder.comment_msg_layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Message msg = new Message();
                msg.what = 3;
                Bundle bundle = new Bundle();
                // This is the position at bind time; removeItem rebinds the rows after a deletion
                // so this value follows the shift.
                bundle.putInt("position", position);
                bundle.putString("id", item.getComment_id());
                bundle.putString("video_id", item.getVideo_id());
                bundle.putString("comment_time", item.getComment_time());
                msg.setData(bundle);
                mHandler.sendMessage(msg);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    /**
     * 回复的评论
     */
    public void initCommentContent(String head_str, String nick_name, String comment_content, TextView textView) {
        // Example: head 回复 (2 chars) and nick Ann give 回复Ann：text; with an empty action,
        // initSpannableString highlights indices 2 to 4, which is Ann.
        String before_comment = head_str + nick_name + "：";
        String reply_content = before_comment + comment_content;
        textView.setText(reply_content);
        // The text just set is read back as the content to style, then replaced by the spanned
        // version.
        initSpannableString(head_str, nick_name, "", "", textView, textView.getText().toString(), mContext);
    }

    /**
     * 根回复
     */
    public void initRootContent(String nick_name, String action, String rules, String zan_nick_name, String root_comment, TextView textView){
        // An empty action means no second user, and head_str is empty, so only the own nickname
        // starting at index 0 is highlighted.
        if("".equals(action)){//一条
            String root = nick_name + "：" + root_comment;
            initSpannableString("", nick_name, "", "", textView, root, mContext);
        }else{//一条或多条
            // Example: nick Ann, action 赞了, other Bo and rules 的评论 give Ann赞了Bo的评论：root; the name
            // ranges are 0 to 2 (Ann) and 5 to 6 (Bo).
            String root_comment_str = nick_name + action + zan_nick_name + rules + "：" + root_comment;
            initSpannableString("", nick_name, zan_nick_name, action, textView, root_comment_str, mContext);
        }

    }

    /**
     * Works in three passes: find #topic# pairs in content, put the name ranges in front, then
     * apply click and colour spans per range and replace emoji tokens. Ranges hold inclusive start
     * and end indices, so each end is used as end + 1 when cut or spanned. Name positions come
     * from string lengths alone, so content must begin with head_str + nick_name, followed by
     * action + zan_nick_name when action is set.
     */
    public void initSpannableString(final String head_str, final String nick_name, final String zan_nick_name, String action, final TextView textView, String content, final Context context){
        final List<Integer> firstList = new ArrayList<>();
        final List<Integer> endList = new ArrayList<>();
        // The scan stops once i reaches the index just before the last '#', since no pair can open
        // after that.
        int location = content.lastIndexOf('#');
        StringBuilder sBuilder = new StringBuilder();
        StringBuilder sBuilderNo = new StringBuilder();
        for(int i = 0; i < content.length(); i++){
            // An opening '#' needs a non-'#' next character; for i at or past length - 2 the check
            // reads charAt(i) itself, which is '#', so a '#' in the final two positions never
            // opens a topic.
            if('#' == content.charAt(i) &&
                    '#' != (content.charAt(i+1 < content.length()-1 ? i+1 : i))){
                // Walks to the next '#', records its index as a topic end and moves i onto it so
                // the closing '#' is not read as a new opening; with no closing '#' nothing is
                // recorded.
                for(int j = i; j < content.length()-1; j++) {
                    sBuilder.append(content.charAt(j));
                    if ('#' == content.charAt(j+1)) {
                        i = j + 1;
                        endList.add(i);
                        sBuilderNo.append('#');
                        break;
                    }
                }
            }else{
                sBuilderNo.append(content.charAt(i));
            }
            if(i == location -1){
                break;
            }
        }
        for(int k = 0; k< endList.size(); k++){
            // Each start is the last '#' before its end. Example: in Ann：hi #fun# ok the end is 11
            // and the start 7, giving #fun#.
            firstList.add(content.substring(0, endList.get(k)).lastIndexOf("#"));
        }
        // Name ranges go in front, at index 0 and also index 1 when action is set; an empty name
        // yields end = start - 1, an empty range.
        if("".equals(action)){
            firstList.add(0, head_str.length());
            endList.add(0, head_str.length() + nick_name.length() -1);
        }else{
            firstList.add(0, 0);
            endList.add(0, nick_name.length() -1);
            firstList.add(1, nick_name.length() + action.length());
            endList.add(1, nick_name.length() + action.length() + zan_nick_name.length() -1);
        }
        final SpannableString span = new SpannableString(content);
        for(int j = 0; j < firstList.size(); j++) {
            final String str = content.substring(firstList.get(j), endList.get(j)+1);
            ClickableSpan click = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Taps on either nickname do nothing; any other range is a topic and opens
                    // TopicListActivity with request code 20 and its '#' marks stripped, so #fun#
                    // sends fun.
                    if(!str.equals(nick_name) && !str.equals(zan_nick_name)){
                        Intent intent = new Intent(context, TopicListActivity.class);
                        intent.putExtra("PageSource", ViewSourceEnum.XIAOXI_PINGLUN.getStr());
                        intent.putExtra("type_name", str.substring(1, str.length()-1));
                        intent.putExtra("flag", 2);
                        Utils.startMyIntentForResult(context, intent, 20);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);//去下划线
                }
            };
            span.setSpan(click, firstList.get(j), endList.get(j)+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The colour span covers the same range as the click span.
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#F83269")), firstList.get(j), endList.get(j) + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        String cool = "[cool]", guzhang = "[guzhang]", huaixiao = "[huaixiao]", kuxiaobude = "[kuxiaobude]",
                se = "[se]", shuaidao = "[shuaidao]", yun = "[yun]";
        // Each bracketed token goes to Utils.initEmoji with the same span and the original
        // content, after the topic spans are set.
        Utils.initEmoji(context, span, content, cool);
        Utils.initEmoji(context, span, content, guzhang);
        Utils.initEmoji(context, span, content, huaixiao);
        Utils.initEmoji(context, span, content, kuxiaobude);
        Utils.initEmoji(context, span, content, se);
        Utils.initEmoji(context, span, content, shuaidao);
        Utils.initEmoji(context, span, content, yun);
        // LinkMovementMethod delivers taps to the ClickableSpans; the transparent highlight hides
        // the tint on press.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(span);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the row's views once per inflation so binding does not repeat findViewById.
     */
    public class CommentMsgHodler extends RecyclerView.ViewHolder{
        public LinearLayout comment_msg_layout;
        public RoundImageViewByXfermode avatar;
        public ImageView video_header_image;
        public TextView nick_name, comment_time, comment_content, root_content, video_name, reply_comment;
        public View space_view;
        public CommentMsgHodler(View itemView){
            super(itemView);
            comment_msg_layout = (LinearLayout) itemView.findViewById(R.id.comment_msg_layout);
            nick_name = (TextView) itemView.findViewById(R.id.nick_name);
            comment_time = (TextView) itemView.findViewById(R.id.comment_time);
            comment_content = (TextView) itemView.findViewById(R.id.comment_content);
            root_content = (TextView) itemView.findViewById(R.id.root_content);
            video_name = (TextView) itemView.findViewById(R.id.video_name);
            reply_comment = (TextView) itemView.findViewById(R.id.reply_comment);
            video_header_image = (ImageView) itemView.findViewById(R.id.video_header_image);
            avatar = (RoundImageViewByXfermode) itemView.findViewById(R.id.avatar);
            space_view = itemView.findViewById(R.id.space_view);
        }
    }

    /**
     * Removes the row, then marks the following rows changed so they rebind and their long-press
     * listeners capture the shifted positions.
     */
    public void removeItem(int position){
        mList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mList.size());
    }

    public void setDatas(List<CommentMsg.ListBean> datas){
        // A non-null list replaces the reference; null empties the current list instead of keeping
        // stale rows.
        if(datas != null){
            mList = datas;
        }else{
            mList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends at the end; a null argument only triggers a full refresh.
     */
    public void addDatas(List<CommentMsg.ListBean> datas){
        if(datas != null){
            mList.addAll(datas);
        }
        notifyDataSetChanged();
    }
}
