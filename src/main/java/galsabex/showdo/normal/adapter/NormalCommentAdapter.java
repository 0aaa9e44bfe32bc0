/*
 * Binds plain comments into list rows, reusing inflated rows through ViewHolder, and shows each
 * comment's avatar, nickname, content and a relative time from ShowDoTools.getTimeStamp. Avatar
 * taps open a profile page, and updateData swaps the backing list and redraws.
 */
package galsabex.showdo.normal.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.normal.bean.NormalCommentModel;

public class NormalCommentAdapter extends BaseAdapter {

    private Context context;
    private List<NormalCommentModel> list;
    private Handler handler;

    public NormalCommentAdapter(Context context, List<NormalCommentModel> list, Handler handler) {
        this.context = context;
        this.list = list;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Views are looked up only when a row is first inflated; recycled rows reuse the cached
        // holder from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_comment_content, null);
            holder.avatar = (RoundImageViewByXfermode) view.findViewById(R.id.item_comment_avatar);
            holder.nickname = (TextView) view.findViewById(R.id.item_comment_nickname);
            holder.time = (TextView) view.findViewById(R.id.item_comment_time);
            holder.content = (TextView) view.findViewById(R.id.item_comment_content);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final NormalCommentModel item = list.get(i);
        ImageLoader.getInstance().displayImage(item.getAvatar(), holder.avatar);
        // Set on every bind so it captures this row's item: flag 0 opens the viewer's own page
        // when the ids match, otherwise flag 1 with user_id, whether logged in or not.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyMainPageActivity.class);
                if (Constants.loginMsg != null) {
                    if (Constants.loginMsg.getUser_id().equals(item.getUser_id())) {
                        /**点进个人中心*/
                        intent.putExtra("flag", 0);
                        context.startActivity(intent);
                    } else {
                        /**点进他人的个人中心*/
                        intent.putExtra("flag", 1);
                        intent.putExtra("user_id", item.getUser_id());
                        context.startActivity(intent);
                    }
                } else {
                    /**没登陆点进评论者的个人中心*/
                    intent.putExtra("flag", 1);
                    intent.putExtra("user_id", item.getUser_id());
                    context.startActivity(intent);
                }
            }
        });
        holder.nickname.setText(item.getNick_name());
        holder.content.setText(item.getContent());
        String preTime = ShowDoTools.getTimeStamp(item.getAdd_time());
        holder.time.setText(preTime);
        // Keeps the check box text as a counter: checking "3" shows "4" and unchecking it goes
        // back to "3". The text must parse as an integer or parseInt throws, and the listener is
        // attached only when the holder has a check box.
        if (holder.action != null) holder.action.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int text = Integer.parseInt(buttonView.getText().toString());
                if (isChecked) {
                    buttonView.setText(String.valueOf(text + 1));
                } else {
                    buttonView.setText(String.valueOf(text - 1));
                }
            }
        });
        return view;
    }

    /**
     * Stores the given list without copying it and redraws the rows.
     */
    public void updateData(List<NormalCommentModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Per-row cache of the child views, stored in the row's tag.
     */
    private class ViewHolder {
        private RoundImageViewByXfermode avatar;
        private TextView nickname;
        private TextView time;
        private TextView content;
        private CheckBox action;
    }
}
