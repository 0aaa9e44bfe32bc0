/*
 * Binds a list of comment models to the rows of a RecyclerView and routes taps on those rows.
 * onBindViewHolder fills each row's avatar, nickname, content, time, reply count and like count,
 * and stores the row position as a tag on its clickable views; the shared onClick reads that tag
 * back to find the model. Reply taps go to the owner's handler as what=25 messages, and like taps
 * go to ShowHttpHelper1_9.done with code 24. Report taps pass through the internal adapterhandler:
 * what=0 opens a reason dialog, and the chosen reason returns as what=4 or what=6, which calls
 * report_add with the video id given at construction.
 */
package galsabex.showdo.normal.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * The adapter is its own click listener for the row views, so one onClick serves every row; it
 * tells actions apart by view id and rows by the Integer tag set in onBindViewHolder.
 */
public class NormalCommentFragmentAdapter extends RecyclerView.Adapter<NormalCommentFragmentAdapter.TempHolder> implements View.OnClickListener{
    /**
     * Backing list, read by position both when binding and when handling clicks; updateData
     * replaces it as a whole.
     */
    private List<NormalCommentModel1_9> models;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Owner's handler; it receives reply requests (what=25) and is passed to the HTTP helper for
     * like and report calls.
     */
    private Handler handler;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the adapter; it handles only the report flow started by jubao.
     */
    private Handler adapterhandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    // Reporting needs a login; without one the user is sent to the login screen
                    // instead.
                    if(Constants.loginMsg!=null){

                        ArrayList<Message> msgList=new ArrayList<>();
                        OptionAlertDialogFactory.getInstance();
                        // Eight labels; index 6 is the free-text choice and index 7 cancels.
                        OptionAlertDialogFactory.options=new String[]{"广告","恶意灌水","人身攻击","欺诈","色情","违法犯罪","其他","取消"};
                        String id=msg.obj.toString();
                        // Builds one message per label in the same order, so the message at index
                        // i answers label i.
                        for(int i=0;i<8;i++){
                            Message handmsg=new Message();
                            // The cancel entry carries what=5 and no comment id.
                            if(i==7) {
                                handmsg.what=5;
                            }else if(i==6) {
                                // The free-text entry comes back to this handler at case 6,
                                // carrying the comment id.
                                handmsg.what=6;
                                handmsg.obj=id;
                            }else{
                                // The six fixed reasons become report types 1 to 6; for example,
                                // the third label (i=2) gives arg1=3.
                                handmsg.what=4;
                                handmsg.arg1=i+1;
                                handmsg.obj=id;
                            }
                            msgList.add(handmsg);
                        }
                        // Both static fields are assigned before getAlertDailog, so the dialog is
                        // built from this call's labels and messages.
                        OptionAlertDialogFactory.msgList=msgList;
                        OptionAlertDialogFactory.getInstance();
                        AlertDialog alertDialog=OptionAlertDialogFactory.getAlertDailog();
                        alertDialog.show();



                    }else{
                        context.startActivity(new Intent(context, MyLoginRegActivity.class));
                    }
                    break;
                //其他
                case 6:
                    // Declared final so the dialog's button listener can still use it after
                    // handleMessage returns.
                    final String itemId= msg.obj.toString();
                    View layout= LayoutInflater.from(context).inflate(R.layout.dialog_report_other, null);
                    final EditText other_content= (EditText) layout.findViewById(R.id.report_other_content);
                    // Dialog with a text field; its confirm button submits the report and its
                    // cancel button just closes it.
                    new AlertDialog.Builder(context)
                            .setView(layout)
                            .setTitle("其他")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    //点击发送
                                    String otherContent = other_content.getText().toString().trim();
                                    // Free-text reports always use type 7, with the trimmed input
                                    // as content, continuing the numbering after the six fixed
                                    // reasons.
                                    ShowHttpHelper1_9.getInstance().report_add(context, handler, Constants.loginMsg.getAuth_token(),itemId ,7, Integer.parseInt(normal_video_id),4,otherContent);

                                }
                            }).setNegativeButton("取消",null).show();

                    break;
                case 4:
                    // Fixed-reason report: sends the comment id from obj and the 1-based reason
                    // from arg1 with empty content, parsing the video id to an int as case 6 does.
                    String id=msg.obj.toString();
                    int type=msg.arg1;
                    //提交举报
                    ShowHttpHelper1_9.getInstance().report_add(context, handler, Constants.loginMsg.getAuth_token(),id ,type, Integer.parseInt(normal_video_id),4,"");
                    break;

            }
        }
    };
    /**
     * Video id from construction, parsed to an int each time a report is sent.
     */
    private String normal_video_id;

    /**
     * Keeps the list reference as given; the inflater is built once from the context and used for
     * every row.
     */
    public NormalCommentFragmentAdapter(List<NormalCommentModel1_9> models,Context context,Handler handler,String normal_video_id) {
        this.models = models;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.handler=handler;
        this.normal_video_id = normal_video_id;
    }

    @Override
    public TempHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_normal_comment, parent, false);
        TempHolder holder = new TempHolder(view);
        return holder;
    }
    // 设置值
    @Override
    public void onBindViewHolder(TempHolder holder, int position) {
        // Declared final so the avatar listener below can read this row's model.
        final NormalCommentModel1_9 item = models.get(position);
        //设置头像
        ImageLoader.getInstance().displayImage(item.getUser_info().getAvatar(),holder.avatar);
        //点击头像进入个人主页
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyMainPageActivity.class);
                // Tapping your own avatar opens the profile with flag 0; another user's avatar, or
                // any avatar when logged out, opens it with flag 1 plus that user's id.
                if (Constants.loginMsg != null) {
                    if (Constants.loginMsg.getUser_id().equals(item.getUser_info().getUser_id())) {
                        intent.putExtra("flag",0);
                        context.startActivity(intent);
                    }else{
                        intent.putExtra("flag",1);
                        intent.putExtra("user_id",item.getUser_info().getUser_id());
                        context.startActivity(intent);
                    }
                }else{
                    intent.putExtra("flag",1);
                    intent.putExtra("user_id",item.getUser_info().getUser_id());
                    context.startActivity(intent);
                }
            }
        });

        // 设置昵称尺寸
        String nickname = Utils.jiequStr(item.getUser_info().getNick_name(), 15);
        holder.nickname.setText(nickname);

        //设置内容，

        holder.content.setText(item.getContent());
        //设置时间
        String preTime = ShowDoTools.getTimeStamp(item.getAdd_time());
        holder.time.setText(preTime);
        holder.item_comment_edit.setText(String.valueOf(item.getComment_count()));
        // The like icon follows isCommented: 1 shows the zan drawable and any other value shows
        // unzan.
        if (item.getIsCommented() == 1) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.zan);
            // setCompoundDrawables draws the drawable within its current bounds, so the bounds are
            // set to its minimum size first; without them the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.item_comment_zan.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.unzan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.item_comment_zan.setCompoundDrawables(drawable, null, null, null);
        }
        holder.item_comment_zan.setText(String.valueOf(item.getZan_count()));

        final List<NormalSonCommentModel1_9> sonModels = item.getSonCommentModel1_9s();
        // Holders are recycled, so child views left over from a previous row are cleared first.
        holder.son_comment.removeAllViews();

        final int position1 = position;
        // Positions are stored as tags rather than captured, so the single onClick can look up the
        // model; the tags are reset on every bind, so recycled views point at the right row.
        holder.item_comment_action.setTag(position1);
        holder.root_comment_lin.setTag(position1);
        holder.item_comment_zan.setTag(position1);
        holder.item_comment_edit.setTag(position1);

        //设置点击子评论，变成子类的评论
        holder.item_comment_edit.setOnClickListener(this);
        holder.root_comment_linearlayout_main.setOnClickListener(this);
        holder.root_comment_linearlayout_main.setTag(position1);
        holder.item_comment_zan.setOnClickListener(this);
        holder.item_comment_action.setOnClickListener(this);
        holder.root_comment_lin.setOnClickListener(this);

        //检测子评论
        if (sonModels != null && sonModels.size() > 0) {
            // The sub-comment area is shown only when the list is non-null and non-empty;
            // otherwise it is set to GONE so it takes no space.
            holder.son_comment_lin.setVisibility(View.VISIBLE);

            int lenght = sonModels.size();

            //判断是否大于5条的子评论
            if (item.getCheckMoreFlag() == 0 && sonModels.size() > 5) {
            }

        } else {
            holder.son_comment_lin.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Looks up every row view once per inflated layout, so binding needs no further findViewById
     * calls.
     */
    class  TempHolder extends RecyclerView.ViewHolder{
        RoundImageViewByXfermode avatar;
        TextView nickname;
        TextView time;
        TextView content;
        TextView item_comment_edit;
        TextView item_comment_zan;
        TextView item_comment_action;
        LinearLayout son_comment;
        LinearLayout root_comment_lin;
        LinearLayout son_comment_lin;
        LinearLayout root_comment_linearlayout_main;
        public TempHolder(View itemView) {
            super(itemView);
            avatar = (RoundImageViewByXfermode) itemView.findViewById(R.id.item_comment_avatar);
            nickname = (TextView) itemView.findViewById(R.id.item_comment_nickname);
            time = (TextView) itemView.findViewById(R.id.item_comment_time);
            content = (TextView) itemView.findViewById(R.id.item_comment_content);
            item_comment_edit = (TextView) itemView.findViewById(R.id.item_comment_edit);
            item_comment_zan = (TextView) itemView.findViewById(R.id.item_comment_zan);
            item_comment_action = (TextView) itemView.findViewById(R.id.item_comment_action);
            son_comment = (LinearLayout) itemView.findViewById(R.id.son_comment);
            root_comment_lin = (LinearLayout) itemView.findViewById(R.id.root_comment_lin);
            son_comment_lin = (LinearLayout) itemView.findViewById(R.id.son_comment_lin);
            root_comment_linearlayout_main = (LinearLayout) itemView.findViewById(R.id.root_comment_linearlayout_main);
        }
    }


    /**
     * Swaps the list reference and redraws every row; rebinding refreshes the positions stored in
     * the tags.
     */
    public void updateData(List<NormalCommentModel1_9> models){
        this.models=models;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Each case reads the Integer tag set in onBindViewHolder and uses it as an index into
        // models.
        switch (v.getId()){
            case R.id.item_comment_action:
            case R.id.root_comment_lin:
                // Both the action text and the row body open a two-item sheet: the report item
                // goes to jubao and the reply item goes to comment.
                final int position2 = (int) v.getTag();
                System.out.println("onClick1:" + position2);
                final NormalCommentModel1_9 item2 = models.get(position2);
                //弹出举报框
                new ActionSheetDialog(context).builder().setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("举报", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                jubao(item2);
                            }
                        }).addSheetItem("回复", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                //通知弹出评论窗
                                comment(item2, position2);
                            }
                        }).show();
                break;
            //弹出子类的评论
            case R.id.root_comment_linearlayout_main:
            // Taps on the reply count or the main body send the same what=25 message as comment(),
            // with root_id, flag "0" and the position in arg1.
            case R.id.item_comment_edit:
                int position1 = (int) v.getTag();
                System.out.println("onClick1:" + position1);
                NormalCommentModel1_9 item1 = models.get(position1);
                Message msg = new Message();
                Bundle data = new Bundle();
                data.putString("root_id", item1.getId());
                data.putString("flag", "0");
                msg.arg1 = position1;
                msg.setData(data);
                msg.what = 25;
                handler.sendMessage(msg);
                break;
            //设置赞
            case R.id.item_comment_zan:
                int position = (int) v.getTag();
                System.out.println("onClick:" + position);
                NormalCommentModel1_9 item = models.get(position);
                // A like needs a login, and it is sent only when isCommented is 0, so a tap on an
                // already-liked row does nothing.
                if (Constants.loginMsg != null) {
                    String id = item.getId();
                    String pid = item.getPid();
                    // The current count, the depth and the row position are passed to done
                    // together with the owner's handler and code 24.
                    int zan_count = item.getZan_count();
                    if (item.getIsCommented() == 0) {
                        ShowHttpHelper1_9.getInstance().done(handler, id, pid, Constants.loginMsg.getAuth_token(), item.getUser_info().getUser_id(), position, zan_count, item.getDeep(), 24);
                    }
                } else {
                    // Logged-out taps open the login screen; the transition call after it casts
                    // context to Activity, so the adapter must be given an Activity.
                    Intent intent = new Intent(context, MyLoginRegActivity.class);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                }
                break;
        }
    }

    /**
     * Builds the same message as a tap on the reply count, so choosing reply in the sheet opens
     * the reply window for this row.
     */
    private void comment(final NormalCommentModel1_9 item2, int position) {
        //通知弹出评论窗
        Message msg=new Message();
        Bundle data=new Bundle();
        data.putString("root_id",item2.getId());
        data.putString("flag","0");
        msg.arg1=position;
        msg.setData(data);
        msg.what=25;
        handler.sendMessage(msg);
    }

    /**
     * Hands the report request to adapterhandler as what=0 with the comment id in obj, so the
     * login check and the reason dialog run there.
     */
    private void jubao(final NormalCommentModel1_9 item2) {
        Message handmsg=new Message();
        handmsg.what=0;
        handmsg.obj= item2.getId();
        adapterhandler.sendMessage(handmsg);
    }
}
