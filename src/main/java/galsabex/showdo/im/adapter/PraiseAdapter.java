/*
 * Binds like notifications, each a PraiseMsg.ListBean, to rows built from item_comment_msg in a
 * RecyclerView. Each row shows the liker's avatar, nickname and formatted time, a quote of the
 * liked comment with highlighted names, and the video thumbnail and title. User actions are not
 * handled here: each tap or long press is posted as a Message to the Handler given to the
 * constructor, and its what value (0 to 3) tells the receiver which action it was. The list field
 * is shared state that setDatas, addDatas and removeItem change before notifying the adapter.
 */
package galsabex.showdo.im.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.im.bean.PraiseMsg;

/**
 * 点赞适配器,评论的点赞
 */
public class PraiseAdapter extends RecyclerView.Adapter<PraiseAdapter.PraiseHolder> {

    public LayoutInflater mInflater;
    public List<PraiseMsg.ListBean>list;
    public Context mContext;
    /**
     * Receives every row action; it must be non-null before any row is tapped.
     */
    public Handler mHandler;
    public PraiseAdapter(List<PraiseMsg.ListBean> list, Context context, Handler handler) {
        this.list = list;
        this.mContext=context;
        this.mHandler=handler;
        // Cached so each onCreateViewHolder can inflate without looking up the inflater again.
        mInflater=LayoutInflater.from(context);
    }
    @Override
    public PraiseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_comment_msg, parent,false);
        PraiseHolder holder = new PraiseHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PraiseHolder holder, int position) {
        PraiseMsg.ListBean listBean = list.get(position);
        // zan_time must be a numeric string, or Long.parseLong throws while binding.
        long time = Long.parseLong(listBean.getZan_time());
        ImageLoader.getInstance().displayImage(listBean.getUser_info().getAvatar(),holder.avatar);
        ImageLoader.getInstance().displayImage(listBean.getNormal_images(),holder.video_header_image);
        holder.nick_name.setText(listBean.getUser_info().getNick_name());
        holder.comment_time.setText(Utils.timeConvertFormatStr(time,"MM-dd HH:mm"));
        // Fixed label, the same for every row, because each item in this list is a like.
        holder.comment_content.setText("赞了这条评论");
        //初始化评论消息面板
        if (listBean.getOther_user_info()==null){
            initRootContent(Constants.loginMsg.getNick_name(),"","",listBean.getRoot_content(),holder.root_content);
        }else {
            String other_nick_name = listBean.getOther_user_info().getNick_name();
            if (other_nick_name == null) {
                other_nick_name = "";
            }
            initRootContent(Constants.loginMsg.getNick_name(),"回复",other_nick_name,listBean.getRoot_content(),holder.root_content);
        }
        holder.video_name.setText(listBean.getNormal_title());
        //头像监听事件
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = new Message();
                msg.what=0;
                msg.obj=listBean.getUser_info().getUser_id();
                mHandler.sendMessage(msg);
            }
        });
        //微视频监听事件
        holder.video_header_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The thumbnail only reacts when getVideo_is_down() is 0, so other values make the
                // tap do nothing.
                if (listBean.getVideo_is_down()==0){
                    Message msg = new Message();
                    msg.what=1;
                    msg.obj=listBean.getVideo_id();
                    // arg1 carries the item's type so the receiver can tell video kinds apart
                    // without another lookup.
                    msg.arg1=listBean.getType();
                    mHandler.sendMessage(msg);
                }
            }
        });
        //回复消息监听事件
        holder.reply_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("normal_video_id",listBean.getVideo_id());
                bundle.putString("target_cid", listBean.getComment_id());
                bundle.putString("root_id",listBean.getRoot_id());
                // Calls toString() on the user id, so a null id throws here on tap.
                bundle.putString("target_uid",listBean.getUser_info().getUser_id().toString());
                bundle.putString("zan_id",listBean.getZan_id());
                msg.setData(bundle);
                msg.what=2;
                mHandler.sendMessage(msg);
            }
        });
        //面板长按点击监听事件
        holder.comment_msg_layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Message msg = new Message();
                msg.what=3;
                Bundle bundle = new Bundle();
                // Sends the position captured at bind time. removeItem rebinds the rows after a
                // removal, which refreshes this captured value.
                bundle.putInt("position",position);
                bundle.putString("id",listBean.getZan_id());
                msg.setData(bundle);
                mHandler.sendMessage(msg);
                // Returning false leaves the long press unconsumed, so the view's normal handling
                // still runs after the message is sent.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public void removeItem(int pos){
        list.remove(pos);
        notifyItemRemoved(pos);
        // Rebinds rows from pos onward so their listeners capture their new, shifted positions.
        notifyItemRangeChanged(pos, list.size());
    }
    public void initRootContent(String nick_name1,String reply,String nick_name2, String root_content,TextView textView){
        String zan_content;
        // An empty nick_name2 means no reply target, giving "nick1：root". Otherwise the text is
        // nick1 + reply + nick2 + "：" + root.
        if ("".equals(nick_name2)){
            zan_content = nick_name1+"："+root_content;
            // Both branches pass the logged-in nickname, not nick_name1, for coloring. The span
            // lengths therefore match only when the caller passed that same nickname, as
            // onBindViewHolder does.
            initSpannableString(Constants.loginMsg.getNick_name(),nick_name2, reply,textView,zan_content,mContext);
        }else {
            zan_content =nick_name1+reply+nick_name2+"："+root_content;
            initSpannableString(Constants.loginMsg.getNick_name(),nick_name2, reply,textView,zan_content,mContext);
        }
    }
    public void initSpannableString(String nick_name1,String nick_name2,String reply,TextView textView,String zan_content,Context mContext){
        String cool="[cool]";
        String guzhang="[guzhang]";
        String huaixiao="[huaixiao]";
        String kuxiaobude="[kuxiaobude]";
        String se="[se]";
        String shuaidao="[shuaidao]";
        String yun="[yun]";
        SpannableString zan_ss = new SpannableString(zan_content);
        // The first span colors the leading nickname, characters 0 up to its length.
        zan_ss.setSpan(new ForegroundColorSpan(Color.parseColor("#F83269")), 0, nick_name1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!"".equals(nick_name2)){
            // The +2 skips a two-character reply word. For example, "Ann回复Bo：hi" colors 0–3
            // ("Ann") and 3+2=5 to 3+2+2=7 ("Bo"). A reply word of any other length would misplace
            // this span.
            zan_ss.setSpan(new ForegroundColorSpan(Color.parseColor("#F83269")), nick_name1.length()+2,nick_name1.length()+nick_name2.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Each bracketed token is passed to Utils.initEmoji together with the span target and the
        // plain text, one call per token.
        Utils.initEmoji(mContext,zan_ss,zan_content,cool);
        Utils.initEmoji(mContext,zan_ss,zan_content,guzhang);
        Utils.initEmoji(mContext,zan_ss,zan_content,huaixiao);
        Utils.initEmoji(mContext,zan_ss,zan_content,kuxiaobude);
        Utils.initEmoji(mContext,zan_ss,zan_content,se);
        Utils.initEmoji(mContext,zan_ss,zan_content,shuaidao);
        Utils.initEmoji(mContext,zan_ss,zan_content,yun);
        // LinkMovementMethod lets any clickable spans on the text respond to touch. A transparent
        // highlight hides the press highlight.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(zan_ss);
    }
    /**
     * 更新数据
     * @param list
     */
    public void setDatas(List<PraiseMsg.ListBean> list){
        // A non-null list replaces the reference, so the adapter then shares and later mutates the
        // caller's list. Null empties the current list instead.
        if (list!=null){
            this.list=list;
        }else {
            this.list.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 追加数据源
     * @param list
     */
    public void addDatas(List<PraiseMsg.ListBean> list){
        // Appends to whatever list the adapter holds, which may be a caller's list handed in
        // through setDatas. A null list only triggers a refresh.
        if (list!=null){
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }
    public class PraiseHolder extends RecyclerView.ViewHolder {
        /**
         * The layout's R.id.avatar must be this custom view type, or the cast in the constructor
         * throws.
         */
        public RoundImageViewByXfermode avatar;
        public TextView nick_name;
        public TextView comment_time;
        public TextView comment_content;
        public TextView root_content;
        public ImageView video_header_image;
        public TextView video_name;
        public TextView reply_comment;
        public LinearLayout comment_msg_layout;
        public View space_view;
        public PraiseHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, so binding only sets values and listeners.
            comment_msg_layout=(LinearLayout)itemView.findViewById(R.id.comment_msg_layout);
            nick_name=(TextView)itemView.findViewById(R.id.nick_name);
            comment_time=(TextView)itemView.findViewById(R.id.comment_time);
            comment_content=(TextView)itemView.findViewById(R.id.comment_content);
            root_content=(TextView)itemView.findViewById(R.id.root_content);
            video_name=(TextView)itemView.findViewById(R.id.video_name);
            reply_comment=(TextView)itemView.findViewById(R.id.reply_comment);
            video_header_image=(ImageView)itemView.findViewById(R.id.video_header_image);
            avatar = (RoundImageViewByXfermode)itemView.findViewById(R.id.avatar);
            space_view=itemView.findViewById(R.id.space_view);
        }
    }
}
