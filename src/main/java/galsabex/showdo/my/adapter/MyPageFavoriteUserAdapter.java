/*
 * Renders a list of users as ListView rows showing avatar, shortened nickname, gender icon, a
 * follow/unfollow button, at most one VIP badge, and fan and follow counts. getView reuses rows
 * through a ViewHolder kept in the view's tag, so each bind must reset every view an earlier user
 * may have changed. Taps are not handled here: they become Message objects sent to the Handler
 * passed to the constructor, carrying the user id and, for follow taps, the row position.
 * updateData replaces the backing list and addData appends to it, and both refresh the view.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.my.bean.MyPageFavoriteUserModel;

public class MyPageFavoriteUserAdapter extends BaseAdapter {
    private Context context;
    /**
     * Backing list read by getCount, getItem and getView; addData appends into this same object,
     * so the list the caller supplied grows as well.
     */
    private List<MyPageFavoriteUserModel> list;
    /**
     * Receives what 30 when is_faved is 0 and 40 otherwise, with arg1 = position and obj = user
     * id, and what 50 with obj = user id only.
     */
    private Handler mHandle;
    public MyPageFavoriteUserAdapter(Context context, List<MyPageFavoriteUserModel> list, Handler mHandle) {
        this.context = context;
        this.list = list;
        this.mHandle = mHandle;
    }

    public List<MyPageFavoriteUserModel> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow a user once updateData swaps in a new
        // list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout and caches its child views in a holder stored as the tag;
        // a recycled row takes the holder back from the tag and skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_page_favorite_user_new, null);
            holder.avatar = (RoundImageViewByXfermode) convertView.findViewById(R.id.fav_avatar);
            holder.if_vip = (ImageView) convertView.findViewById(R.id.fav_avatar_border);
            holder.nick_name = (TextView) convertView.findViewById(R.id.fav_name);
            holder.gender = (ImageView) convertView.findViewById(R.id.gender);
            holder.signature = (TextView) convertView.findViewById(R.id.signature);
            holder.is_faved = (ImageView) convertView.findViewById(R.id.is_faved);
            holder.other_page_layout = (RelativeLayout) convertView.findViewById(R.id.other_page_layout);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // If reading the avatar or name throws, both stay null; the image is cleared and the row
        // keeps its previous name.
        final MyPageFavoriteUserModel userModel = list.get(position);
        String avatar = null;
        String nickname = null;
        try {
            avatar = userModel.getAvatar();
            nickname = userModel.getNick_name();
        } catch (Exception e) {
        }
        // The avatar view's tag holds the URL last requested for it, so rebinding the same user
        // skips a reload, while a different URL starts a new one.
        if (avatar != null && !"".equals(avatar) && !avatar.equals(holder.avatar.getTag())) {
            ImageLoader.getInstance().displayImage(avatar, holder.avatar);
            holder.avatar.setTag(avatar);
        } else if (avatar == null || "".equals(avatar)) {
            ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
            holder.avatar.setImageDrawable(null);
            holder.avatar.setTag(null);
        }
        if (nickname != null) {
            // Names longer than 15 characters become their first 12 plus "...", so a 20-character
            // name shows as 15 characters.
            if (nickname.length() > 15) {
                nickname = nickname.substring(0, 12) + "...";
            }
            holder.nick_name.setText(nickname);
        }

        // Only the string "1" selects the first icon; any other value, null included, selects the
        // second.
        if ("1".equals(userModel.getGender())) {
            holder.gender.setImageResource(R.drawable.xiangqingye_nan2x);
        } else {
            holder.gender.setImageResource(R.drawable.xiangqingye_nv2x);
        }

        int is_faved = userModel.getIs_faved();
        // The button is hidden only when a logged-in user sees their own row; otherwise it is
        // shown, with its icon chosen by whether is_faved is 0.
        if (Constants.loginMsg != null) {  //用户已登录
            if (!userModel.getUser_id().equals(Constants.loginMsg.getUser_id())) {//不是当前用户显示关注按钮
                holder.is_faved.setVisibility(View.VISIBLE);
                if (is_faved == 0) {//未关注
                    holder.is_faved.setImageResource(R.drawable.tuijian_jiaguanzhu2x);
                } else {//关注
                    holder.is_faved.setImageResource(R.drawable.tuijian_quxiaoguanzhu2x);
                }
            } else {
                holder.is_faved.setVisibility(View.GONE);
            }
        } else {//用户未登陆
            holder.is_faved.setVisibility(View.VISIBLE);
            if (is_faved == 0) {
                holder.is_faved.setImageResource(R.drawable.tuijian_jiaguanzhu2x);
            } else {
                holder.is_faved.setImageResource(R.drawable.tuijian_quxiaoguanzhu2x);
            }
        }

        // Visibility is reset first because a recycled row may be GONE; if_vip, if_official_vip
        // and if_celebrity_vip are checked in that order and only the first equal to 1 sets the
        // badge.
        holder.if_vip.setVisibility(View.VISIBLE);
        if (userModel.getIf_vip()==1){
            holder.if_vip.setImageResource(R.drawable.geren3x);
        }else if (userModel.getIf_official_vip()==1){
            holder.if_vip.setImageResource(R.drawable.guanfang3x);
        }else if (userModel.getIf_celebrity_vip()==1){
            holder.if_vip.setImageResource(R.drawable.daren3x);
        }else {
            holder.if_vip.setVisibility(View.GONE);
        }

        holder.signature.setText("粉丝" + userModel.getFans_count() + "   |   关注" + userModel.getFriend_shop_count());

        // Listeners are replaced on every bind because they capture this bind's position and
        // userModel; a recycled row would otherwise report the earlier user.
        holder.is_faved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Message msg = new Message();
                // Nothing is sent for a tap rejected by Utils.isOnNoDoubleClick or a row without a
                // user id; is_faved is read at tap time, so a changed model switches between 30
                // and 40 without rebinding.
                if (Utils.isOnNoDoubleClick()) {
                    if (userModel.getUser_id() != null && !"".equals(userModel.getUser_id())) {
                        if (userModel.getIs_faved()==0){//未关注
                            msg.what = 30;
                            msg.arg1 = position;
                            msg.obj = userModel.getUser_id();
                            mHandle.sendMessage(msg);
                        }else {//关注
                            msg.what = 40;
                            msg.arg1 = position;
                            msg.obj = userModel.getUser_id();
                            mHandle.sendMessage(msg);
                        }
                    }
                }
            }
        });

        holder.other_page_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This message has no double-tap check and no arg1, and is sent even when the user
                // id is null or empty.
                Message message = new Message();
                message.what = 50;
                message.obj = userModel.getUser_id();
                mHandle.sendMessage(message);
            }
        });

        return convertView;
    }

    public void updateData(List<MyPageFavoriteUserModel> list) {
        // Null or empty input is ignored, so the adapter cannot be cleared this way; otherwise the
        // reference is replaced, not copied.
        if (list != null && list.size() > 0) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    public void addData(List<MyPageFavoriteUserModel> list) {
        // Null or empty input is ignored; new items go after the existing rows, so earlier
        // positions do not change.
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    private class ViewHolder {
        RoundImageViewByXfermode avatar;
        ImageView gender;
        ImageView is_faved;
        TextView nick_name;
        TextView signature;
        ImageView if_vip;
        RelativeLayout other_page_layout;
    }
}
