/*
 * Binds a list of EredarFormModel rows into RecyclerView items that show an avatar, a badge, a
 * nickname, a gender icon, follower and follow counts, up to three video thumbnails and a follow
 * button. Thumbnail and follow-button clicks are not handled here: they become Message objects
 * sent to the Handler passed in, with what codes 101–103, 100, 4 or 6. A tap on the row itself
 * starts MyMainPageActivity directly. The list is shared by reference with the caller through the
 * constructor, getModelList, setDatas and addDatas, and each change is followed by
 * notifyDataSetChanged. Login state is read from the static Constants.loginMsg on every bind and
 * every click.
 */
package galsabex.showdo.square.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.square.bean.EredarFormModel;
import galsabex.showdo.square.bean.EredarNormal;
import galsabex.showdo.square.holder.SquareEredarFormHolder;

/**
 *  达人
 */
public class SquareEredarFormAdapter extends RecyclerView.Adapter<SquareEredarFormHolder> {

    private Context context;
    /**
     * This is the same list object the caller passed in or set through setDatas, not a copy, so
     * the caller's changes show after the next refresh.
     */
    private List<EredarFormModel> modelList;
    private LayoutInflater inflater;
    /**
     * Receives every Message built in the click listeners of onBindViewHolder; the owner decides
     * what each what code does.
     */
    private Handler handler;
    // 最短点击延迟时间
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    // 最后一次点击的时间
    private long lastClickTime = 0;

    /**
     * The context is kept both to inflate rows and to call startActivity from row clicks.
     */
    public SquareEredarFormAdapter(Context context, List<EredarFormModel> modelList, Handler handler){
        this.context = context;
        this.modelList = modelList;
        this.handler = handler;
        inflater= LayoutInflater.from(context);
    }

    @Override
    public SquareEredarFormHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_eredar_form, because this adapter has a single view type.
        return new SquareEredarFormHolder(inflater.inflate(R.layout.item_eredar_form, parent, false));
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Returns the live list, not a copy, so the caller's edits change what getItemCount reports.
     */
    public List<EredarFormModel> getModelList(){
        return modelList;
    }

    @Override
    public void onBindViewHolder(final SquareEredarFormHolder holder, final int position) {
        // Holders are recycled, so every view below is set again on each bind rather than only
        // when it differs from a default.
        final EredarFormModel item = modelList.get(position);
        String avatar = item.getAvatar();
        // An avatar equal to the holder's tag is not reloaded. A null or empty avatar clears the
        // image the view already had.
        if (avatar !=null && !"".equals(avatar) && !avatar.equals(holder.avatar.getTag())){
            ImageLoader.getInstance().displayImage(avatar,holder.avatar);
        } else if (avatar == null || "".equals(avatar)) {
            ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
            holder.avatar.setImageDrawable(null);
        }

        // 1为个人>官方设置
        holder.if_vip.setVisibility(View.VISIBLE);
        if ("1".equals(item.getIf_vip()))
            holder.if_vip.setImageResource(R.drawable.geren2x);
        else if("1".equals(item.getIf_official_vip())){
            holder.if_vip.setImageResource(R.drawable.guanfang2x);
        }
        else if ("1".equals(item.getIf_celebrity_vip()))
            holder.if_vip.setImageResource(R.drawable.daren2x);
        else holder.if_vip.setVisibility(View.GONE);

        holder.nick_name.setText(Utils.jiequStr(item.getNick_name(),13));
        // Only gender "1" gets the male icon; any other value, null included, gets the other icon.
        if ("1".equals(item.getGender()))
            holder.gender.setImageResource(R.drawable.xiangqingye_nan2x);
        else holder.gender.setImageResource(R.drawable.xiangqingye_nv2x);
        // The follow button is hidden on the logged-in user's own row. With nobody logged in, its
        // visibility is not touched here.
        if (Constants.loginMsg != null){
            if (item.getUser_id().equals(Constants.loginMsg.getUser_id()))
                holder.is_faved.setVisibility(View.GONE);
            else holder.is_faved.setVisibility(View.VISIBLE);
        }
        // Only is_faved "0" gets the red "+关注" style; any other value, null included, gets the
        // already-following style.
        if ("0".equals(item.getIs_faved())){
            holder.is_faved.setBackgroundResource(R.drawable.text_follow_red_bg);
            holder.is_faved.setText("+关注");
            holder.is_faved.setTextColor(Color.WHITE);
        }
        else{
            holder.is_faved.setBackgroundResource(R.drawable.text_follow_bg);
            holder.is_faved.setText(R.string.item_attention_already_attention);
            holder.is_faved.setTextColor(Color.WHITE);
        }

        holder.fans_count.setText("粉丝"+item.getFans_count());
        holder.friend_shop_count.setText("关注"+item.getFriend_shop_count());

        // A list of 0 entries hides the thumbnail strip, and 1 to 3 entries fill that many slots
        // from left to right. Unused slots get the white drawable and a null listener, so a
        // recycled holder keeps no earlier row's image or click target.
        if (item.getNormal_list().size()<=0)
            holder.normal_detail_layout.setVisibility(View.GONE);
        else if (item.getNormal_list().size()==1){
            holder.normal_detail_layout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(item.getNormal_list().get(0).getNormal_video_head_image(), holder.normal_video_head_image01);
            holder.normal_video_head_image02.setImageResource(R.drawable.white);
            holder.normal_video_head_image03.setImageResource(R.drawable.white);
            holder.normal_video_head_image02.setOnClickListener(null);
            holder.normal_video_head_image03.setOnClickListener(null);
            holder.normal_video_head_image01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = new Message();
                    // Each slot sends its own code, 101, 102 or 103 by slot position, with that
                    // entry's video id as obj.
                    msg.what = 101;
                    msg.obj = item.getNormal_list().get(0).getNormal_video_id();
                    handler.sendMessage(msg);
                }
            });
        }
        else if (item.getNormal_list().size()==2){
            holder.normal_detail_layout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(item.getNormal_list().get(0).getNormal_video_head_image(),holder.normal_video_head_image01);
            ImageLoader.getInstance().displayImage(item.getNormal_list().get(1).getNormal_video_head_image(),holder.normal_video_head_image02);
            holder.normal_video_head_image03.setImageResource(R.drawable.white);
            holder.normal_video_head_image03.setOnClickListener(null);
            holder.normal_video_head_image01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = new Message();
                    msg.what = 101;
                    msg.obj = item.getNormal_list().get(0).getNormal_video_id();
                    handler.sendMessage(msg);
                }
            });
            holder.normal_video_head_image02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = new Message();
                    msg.what = 102;
                    msg.obj = item.getNormal_list().get(1).getNormal_video_id();
                    handler.sendMessage(msg);
                }
            });
        }
        else if (item.getNormal_list().size()==3) {
            holder.normal_detail_layout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(item.getNormal_list().get(0).getNormal_video_head_image(),holder.normal_video_head_image01);
            ImageLoader.getInstance().displayImage(item.getNormal_list().get(1).getNormal_video_head_image(),holder.normal_video_head_image02);
            ImageLoader.getInstance().displayImage(item.getNormal_list().get(2).getNormal_video_head_image(),holder.normal_video_head_image03);

            holder.normal_video_head_image01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = new Message();
                    msg.what = 101;
                    msg.obj = item.getNormal_list().get(0).getNormal_video_id();
                    handler.sendMessage(msg);
                }
            });
            holder.normal_video_head_image02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = new Message();
                    msg.what = 102;
                    msg.obj = item.getNormal_list().get(1).getNormal_video_id();
                    handler.sendMessage(msg);
                }
            });
            holder.normal_video_head_image03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = new Message();
                    msg.what = 103;
                    msg.obj = item.getNormal_list().get(2).getNormal_video_id();
                    handler.sendMessage(msg);
                }
            });
        }

        // Clicks first pass Utils.isOnNoDoubleClick. When not logged in, what 100 is sent with no
        // data. Otherwise the code is 4 when is_faved is "0" and 6 when it is not, with arg1 set
        // to the position captured at bind time and obj set to the row's user id.
        holder.is_faved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isOnNoDoubleClick()){
                    Message msg = new Message();
                    if (Constants.loginMsg == null){
                        msg.what = 100;
                        handler.sendMessage(msg);
                    }
                    else {
                        // is_faved is read from the model when the click happens, not when the row
                        // was bound, so changes made to the same model object in the meantime are
                        // seen.
                        if ("0".equals(item.getIs_faved())) {
                            msg.what = 4;
                            msg.arg1 = position;
                            msg.obj = item.getUser_id();
                            handler.sendMessage(msg);
                        } else {
                            msg.what = 6;
                            msg.arg1 = position;
                            msg.obj = item.getUser_id();
                            handler.sendMessage(msg);
                        }
                    }
                }

            }
        });

        // Always opens MyMainPageActivity with the row's user_id. flag is 0 when the row is the
        // logged-in user, and 1 for anyone else or when nobody is logged in.
        holder.eredar_detail_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(context,MyMainPageActivity.class);
                    if (Constants.loginMsg !=null){
                        if (item.getUser_id().equals(Constants.loginMsg.getUser_id())){
                            intent.putExtra("user_id",item.getUser_id() );
                            intent.putExtra("flag",0);
                            context.startActivity(intent);
                        }
                        else {
                            intent.putExtra("user_id",item.getUser_id() );
                            intent.putExtra("flag",1);
                            context.startActivity(intent);
                        }
                    }
                    else {
                        intent.putExtra("user_id",item.getUser_id() );
                        intent.putExtra("flag",1);
                        context.startActivity(intent);
                    }
            }
        });

    }

    /**
     * A non-null list replaces the reference. A null argument empties the current list in place,
     * which also empties the caller's list if that list was the one passed in.
     */
    public void setDatas(List<EredarFormModel> datas){
        if (datas != null)
            this.modelList = datas;
        else this.modelList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the current list; a null argument only triggers a refresh.
     */
    public void addDatas(List<EredarFormModel> datas){
        if (datas != null)
            this.modelList.addAll(datas);
        notifyDataSetChanged();
    }
}
