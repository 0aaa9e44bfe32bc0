/*
 * Binds a list of Fans records into ListView rows and turns taps into Handler messages, leaving
 * the following work to whoever owns the Handler. getView reuses row views through ViewHolder,
 * fills in the avatar, VIP badge, name, gender icon and counts, and hides the follow button on the
 * logged-in user's own row. Taps on the follow button send what 30 or 40, carrying the user id and
 * row position. Taps on the row area send what 50, carrying the user id. The list is shared with
 * the caller: getList hands it out and updateData swaps it, then redraws.
 */
package galsabex.showdo.my.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.my.bean.Fans;

public class FansListAdapter extends BaseAdapter {
    private Context context;
    private List<Fans> list;
    /**
     * Gets every click message. The receiver decides what follow, unfollow or open-page means.
     */
    private Handler handle;

    public FansListAdapter(Context context, List<Fans> list, Handler handle) {
        this.list = list;
        this.context = context;
        this.handle = handle;
    }

    /**
     * Returns the live list, not a copy. A caller can change an item's state, such as is_faved,
     * and then call notifyDataSetChanged to redraw.
     */
    public List<Fans> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its views are looked up once, then stored as the tag. Recycled
        // rows reuse that holder instead of calling findViewById again.
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fans_list, null);
            holder.fans_avatar = (RoundImageViewByXfermode) convertView.findViewById(R.id.fans_avatar);
            holder.if_vip = (ImageView) convertView.findViewById(R.id.if_vip);
            holder.nick_name = (TextView) convertView.findViewById(R.id.nick_name);
            holder.gender = (ImageView) convertView.findViewById(R.id.gender);
            holder.signature = (TextView) convertView.findViewById(R.id.signature);
            holder.is_faved = (ImageView) convertView.findViewById(R.id.is_faved);
            holder.other_page_layout = (LinearLayout) convertView.findViewById(R.id.other_page_layout);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Fans item = list.get(position);

        String avator = item.getAvatar();
        if (avator != null && !"".equals(avator)) {
            // The avatar URL is kept in the image view's tag, so a recycled row that already shows
            // the same URL skips a second load.
            if(!avator.equals(holder.fans_avatar.getTag())) {
                holder.fans_avatar.setTag(avator);
                ImageLoader.getInstance().displayImage(avator, holder.fans_avatar);
            }
        } else {
            // With no avatar URL, any pending load is cancelled and the image cleared. Otherwise a
            // recycled row could still get the previous user's picture.
            ImageLoader.getInstance().cancelDisplayTask(holder.fans_avatar);
            holder.fans_avatar.setTag(null);
            holder.fans_avatar.setImageDrawable(null);
        }
        // The badge is made visible first because a recycled row may have set it to GONE. The
        // checks then run in order, so a personal VIP flag wins over the official one, and the
        // official one wins over the celebrity one.
        holder.if_vip.setVisibility(View.VISIBLE);
        if (item.getIf_vip() == 1) {
            holder.if_vip.setImageResource(R.drawable.geren3x);
        } else if (item.getIf_official_vip() == 1) {
            holder.if_vip.setImageResource(R.drawable.guanfang3x);
        } else if (item.getIf_celebrity_vip() == 1) {
            holder.if_vip.setImageResource(R.drawable.daren3x);
        }else {
            holder.if_vip.setVisibility(View.GONE);
        }

        String nick_name = item.getNick_name();
        if (nick_name != null) {
            // Names longer than 15 characters are cut to their first 12 plus "...". A 20-character
            // name becomes 15 characters shown.
            if (nick_name.length() > 15) {
                nick_name = nick_name.substring(0, 12) + "...";
            }
            holder.nick_name.setText(nick_name);
        }

        if ("1".equals(item.getGender())) {
            holder.gender.setImageResource(R.drawable.xiangqingye_nan2x);
        } else if ("0".equals(item.getGender())) {
            holder.gender.setImageResource(R.drawable.xiangqingye_nv2x);
        }
        // The signature view shows the fan count and the following count, not a signature text.
        holder.signature.setText("粉丝" + item.getFans_count() + "   |   关注" + item.getFriend_shop_count());
        int is_faved = item.getIs_faved();
            if(Constants.loginMsg != null) {//说明用户已经登录
                // On the logged-in user's own row the follow button is hidden. On other rows, and
                // when nobody is logged in, it shows one icon for is_faved 0 and another for any
                // other value.
                if(!item.getUser_id().equals(Constants.loginMsg.getUser_id())) {
                    holder.is_faved.setVisibility(View.VISIBLE);
                    if (is_faved == 0) {
                        holder.is_faved.setImageResource(R.drawable.tuijian_jiaguanzhu2x);
                    } else {
                        holder.is_faved.setImageResource(R.drawable.tuijian_quxiaoguanzhu2x);
                    }
                }else {
                    holder.is_faved.setVisibility(View.GONE);
                }
            }else {
                holder.is_faved.setVisibility(View.VISIBLE);
                if (is_faved == 0) {
                    holder.is_faved.setImageResource(R.drawable.tuijian_jiaguanzhu2x);
                } else {
                    holder.is_faved.setImageResource(R.drawable.tuijian_quxiaoguanzhu2x);
                }
            }

        holder.is_faved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                // Sends only when Utils.isOnNoDoubleClick returns true and the user id parses to a
                // nonzero integer. It reads is_faved at click time, so an updated item sends the
                // opposite code.
                if(Utils.isOnNoDoubleClick() && Integer.parseInt(item.getUser_id())!=0) {
                    if(item.getIs_faved()==0){
                        msg.what = 30;
                        msg.obj = item.getUser_id();
                        // position is the row's index at bind time. The handler can use it with
                        // getList to update that item.
                        msg.arg1 = position;
                        handle.sendMessage(msg);
                    }else {
                        msg.what = 40;
                        msg.obj = item.getUser_id();
                        msg.arg1 = position;
                        handle.sendMessage(msg);
                    }
                }
            }
        });

        holder.other_page_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                // This message carries only the user id and no position.
                msg.what = 50;
                msg.obj = item.getUser_id();
                handle.sendMessage(msg);

            }
        });
        return convertView;
    }

    /**
     * Replaces the list reference rather than copying items in, and redraws all rows.
     */
    public void updateData(List<Fans> list) {
        this.list= list;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        RoundImageViewByXfermode fans_avatar;
        ImageView if_vip;
        TextView nick_name;
        ImageView gender;
        TextView signature;
        ImageView is_faved;
        LinearLayout other_page_layout;
    }
}
