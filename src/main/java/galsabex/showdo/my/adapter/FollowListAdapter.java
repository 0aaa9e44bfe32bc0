/*
 * Shows a RecyclerView of Fans records with avatar, shortened name, follow date and a follow
 * button, sending taps to a Handler. onBindViewHolder fills each FollowListHolder and sets up
 * click listeners. A follow-button tap sends what 0 or 1 with the user id in obj and the position
 * in arg1. An avatar tap sends what 2 with only the user id. setDatas and addDatas change the
 * shared models list and then redraw everything.
 */
package galsabex.showdo.my.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.my.bean.Fans;

public class FollowListAdapter extends RecyclerView.Adapter<FollowListAdapter.FollowListHolder> {

    private List<Fans> models;
    private Context context;
    /**
     * Receives every click message. The adapter never changes is_faved itself.
     */
    private Handler mHandler;
    private LayoutInflater mInflater;

    public FollowListAdapter(List<Fans> models, Context context, Handler mHandler) {
        this.models = models;
        this.context = context;
        this.mHandler = mHandler;
        this.mInflater = LayoutInflater.from(context);
    }

    public List<Fans> getModels() {
        return models;
    }

    @Override
    public FollowListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent but does not attach, so the item's layout params come from the
        // RecyclerView.
        View view = mInflater.inflate(R.layout.item_follow_list, viewGroup, false);
        FollowListHolder holder = new FollowListHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final FollowListHolder holder, final int position) {
        final Fans model = models.get(position);
        ImageLoader.getInstance().displayImage(model.getAvatar(), holder.avatar);
        // The name goes through Utils.jiequStr with a limit of 5 before it is shown.
        String nick_name = Utils.jiequStr(model.getNick_name(), 5);
        holder.nick_name.setText(nick_name);
        // favorite_time must be a numeric string, or parseLong throws while binding. Multiplying
        // by 1000 turns seconds into milliseconds, so a value of 86400 becomes 86,400,000 ms
        // before it is formatted as month-day.
        long favorite_time = Long.parseLong(model.getFavorite_time());
        // favorite_time is in seconds
        holder.favorite_time.setText(new SimpleDateFormat("MM-dd").format(favorite_time*1000));
        if(model.getIs_faved()==0) {
            holder.is_faved.setImageResource(R.drawable.tuijian_jiaguanzhu2x);
        }else {
            holder.is_faved.setImageResource(R.drawable.tuijian_quxiaoguanzhu2x);
        }
        holder.is_faved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                // Only passes when Utils.isOnNoDoubleClick returns true and the user id parses to
                // a nonzero number. is_faved is read at click time, so it sends 0 when not
                // followed and 1 when followed.
                if(Utils.isOnNoDoubleClick() && Float.parseFloat(model.getUser_id())!=0) {
                    if(model.getIs_faved()==0){
                        msg.what = 0;
                        msg.arg1 = position;
                        msg.obj = model.getUser_id();
                        mHandler.sendMessage(msg);
                    }else {
                        msg.what = 1;
                        msg.arg1 = position;
                        msg.obj = model.getUser_id();
                        mHandler.sendMessage(msg);
                    }
                }
            }
        });

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                // The avatar tap sends only the user id and no position.
                msg.what = 2;
                msg.obj = model.getUser_id();
                mHandler.sendMessage(msg);
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public void setDatas(List<Fans> datas) {

        if (datas != null) {
            models = datas;
        } else {
            // With null, the current list is emptied in place. That list is the same object the
            // caller passed in, so it is emptied for the caller too.
            models.clear();
        }
        notifyDataSetChanged();
    }

    public void addDatas(List<Fans> datas) {

        if (datas != null) {
            // Appends to the current models list, which may be a list the caller still holds, so
            // the caller sees the added items as well.
            models.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public class FollowListHolder extends RecyclerView.ViewHolder {
        public RoundImageViewByXfermode avatar;
        public TextView nick_name;
        public TextView favorite_time;
        public ImageView is_faved;

        public FollowListHolder(View itemView) {
            super(itemView);
            avatar = (RoundImageViewByXfermode) itemView.findViewById(R.id.avatar);
            nick_name = (TextView) itemView.findViewById(R.id.nick_name);
            favorite_time = (TextView) itemView.findViewById(R.id.favorite_time);
            is_faved = (ImageView) itemView.findViewById(R.id.is_faved);
        }
    }
}
