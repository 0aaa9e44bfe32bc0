/*
 * Binds a list of DiscoverHotestProductModel items into one of two row layouts, chosen by the
 * adapter-wide type field. Type 2 shows a short-video cover with the author's avatar, a badge, the
 * title and the play count; any other value shows a product card with name, play count and minimum
 * price. onCreateViewHolder and onBindViewHolder branch on the same field, and getItemViewType
 * returns it for every row, so all rows use one holder class at a time. Clicks are not handled
 * here: each listener posts a Message to the injected Handler, with a what code that tells which
 * element was tapped and an obj that carries the matching id.
 */
package galsabex.showdo.square.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.group.bean.Certification;
import galsabex.showdo.group.bean.User;
import galsabex.showdo.showshop.holder.SquareProductHolder;
import galsabex.showdo.square.bean.DiscoverHotestProductModel;
import galsabex.showdo.square.holder.SquareRecommendHolder;

public class SquareDiscoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private LayoutInflater mLayoutInflater;
    /**
     * The list is stored by reference, so it is the caller's own list that gets read here and
     * cleared when setDatas receives null.
     */
    public  List<DiscoverHotestProductModel> models;
    /**
     * Selects both the layout and the bind branch: 2 means the video-recommend layout, and any
     * other value means the product layout.
     */
    public int type;
    private Context context;
    /**
     * Receives every click as a Message with what 10 (user id), 11 (video id) or 12 (product id).
     */
    private Handler handler;

    public SquareDiscoverAdapter(Context context, Handler handler ,List<DiscoverHotestProductModel> models, int type)
    {
        this.context = context;
        this.handler = handler;
        this.models = models;
        this.type = type;
        mLayoutInflater = LayoutInflater.from(context);
    }
    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The item is final so that the click listeners created below capture this row's model;
        // when a holder is reused, the next bind installs fresh listeners.
        final DiscoverHotestProductModel item = models.get(i);
        if(type ==2){
            final SquareRecommendHolder holder = (SquareRecommendHolder) viewHolder;
            String normal_video_head_image = item.getNormal_video_head_image();
            // Null or empty URLs are skipped, so ImageLoader is only called with a non-empty
            // address.
            if(normal_video_head_image != null && !"".equals(normal_video_head_image))
            {
                ImageLoader.getInstance().displayImage(normal_video_head_image,holder.header_image);
            }
            // Tapping the cover posts what 11 with the normal video id.
            holder.header_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Message msg = new Message();
                    msg.what = 11;
                    msg.obj = item.getNormal_video_id();
                    handler.sendMessage(msg);
                }
            });
            //拿到user，和user下面的用户头像并加载
            User user = item.getUser();
            if(user != null)
            {
                String avatar = item.getUser().getAvatar();
                if(avatar != null && !"".equals(avatar))
                {
                    ImageLoader.getInstance().displayImage(avatar,holder.avatar);
                }
                // Tapping the avatar posts what 10 with the author's user id, read at tap time
                // from the captured item.
                holder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //普通短视频下面的用户头像的点击事件
                        Message msg = new Message();
                        msg.what = 10;
                        msg.obj = item.getUser().getUser_id();
                        handler.sendMessage(msg);
                    }
                });
                // 获取user的认证信息
                Certification certification = user.getCertification();
                // The flags arrive as strings. Each one stays 0 when null and is otherwise parsed
                // with Integer.parseInt, which throws NumberFormatException on non-numeric text.
                int if_vip = 0;
                int if_official_vip = 0;
                int if_celebrity_vip = 0;
                if(certification.getIf_vip() != null)
                {
                    if_vip = Integer.parseInt(certification.getIf_vip());
                }
                if(certification.getIf_celebrity_vip() != null)
                {
                    if_celebrity_vip = Integer.parseInt(certification.getIf_celebrity_vip());
                }
                if(certification.getIf_official_vip() != null)
                {
                    if_official_vip = Integer.parseInt(certification.getIf_official_vip());
                }
                // At most one badge view is made visible, checked in the order if_vip → geren,
                // if_official_vip → guanfang, if_celebrity_vip → daren. For example, if_vip 0,
                // official 1 and celebrity 1 shows guanfang alone. Every branch sets all three
                // views because holders are reused.
                if(if_vip == 1)
                {
                    holder.geren.setVisibility(View.VISIBLE);
                    holder.daren.setVisibility(View.GONE);
                    holder.guanfang.setVisibility(View.GONE);

                }else if(if_official_vip == 1)
                {
                    holder.geren.setVisibility(View.GONE);
                    holder.daren.setVisibility(View.GONE);
                    holder.guanfang.setVisibility(View.VISIBLE);

                }else if(if_celebrity_vip == 1)
                {
                    holder.geren.setVisibility(View.GONE);
                    holder.daren.setVisibility(View.VISIBLE);
                    holder.guanfang.setVisibility(View.GONE);

                }else{
                    holder.geren.setVisibility(View.GONE);
                    holder.daren.setVisibility(View.GONE);
                    holder.guanfang.setVisibility(View.GONE);
                }
            } else {
                // A recycled holder may still carry an in-flight avatar load, a drawable or a
                // listener from an earlier row that had a user. Cancelling the load, clearing the
                // drawable and removing the listener keeps that author off this row.
                ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
                holder.avatar.setImageDrawable(null);
                holder.avatar.setOnClickListener(null);
                holder.geren.setVisibility(View.GONE);
                holder.daren.setVisibility(View.GONE);
                holder.guanfang.setVisibility(View.GONE);
            }
            //拿到推荐视频的名字，去掉换行符显示
            String product_name = item.getNormal_video_title();
            // Removes every \n from the title; for example "Top\nPick" becomes "TopPick". Carriage
            // returns are not touched.
            Pattern p = Pattern.compile("\n");
            Matcher m = p.matcher(product_name);
            product_name = m.replaceAll("");
            holder.title.setText(product_name);

            // The play count is shown as a bare number, with no label.
            holder.count.setText(String.valueOf(item.getVideo_play_count()));
        }else{
            final SquareProductHolder holder = (SquareProductHolder) viewHolder;
            String head_image_str = item.getProduct_head_image();
            if(head_image_str != null && !"".equals(head_image_str))
            {
                // Any exception thrown by displayImage is printed, and binding of the row
                // continues.
                try
                {
                ImageLoader.getInstance().displayImage(head_image_str,holder.header_img);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            //推荐产品的图片的点击事件
            holder.header_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the product image posts what 12 with the product id.
                    Message msg = new Message();
                    msg.what = 12;
                    msg.obj = item.getProduct_id();
                    handler.sendMessage(msg);
                }
            });
            //获取将用户的信息拿到，并且加载头像
            if (item.getUser() != null) {          //若该视频有上传用户
                String avatar = item.getUser().getAvatar();
                if(avatar != null && !"".equals(avatar))
                {
                    ImageLoader.getInstance().displayImage(avatar,holder.my_avatar);
                }
                holder.my_avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //用户头像的点击事件
                        Message msg = new Message();
                        msg.what = 10;
                        msg.obj = item.getUser().getUser_id();
                        handler.sendMessage(msg);
                    }
                });
                // Compares each flag with the string "1" directly, so a null or non-numeric flag
                // simply counts as not set. The priority order is the same as in the video branch.
                if ("1".equals(item.getUser().getCertification().getIf_vip())) { //个人
                    holder.if_vip.setVisibility(View.VISIBLE);
                    holder.if_official_vip.setVisibility(View.GONE);
                    holder.if_celebrity_vip.setVisibility(View.GONE);
                } else if ("1".equals(item.getUser().getCertification().getIf_official_vip())) { //官方
                    holder.if_vip.setVisibility(View.GONE);
                    holder.if_official_vip.setVisibility(View.VISIBLE);
                    holder.if_celebrity_vip.setVisibility(View.GONE);
                } else if ("1".equals(item.getUser().getCertification().getIf_celebrity_vip())) { //达人
                    holder.if_vip.setVisibility(View.GONE);
                    holder.if_official_vip.setVisibility(View.GONE);
                    holder.if_celebrity_vip.setVisibility(View.VISIBLE);
                } else {//没有
                    holder.if_vip.setVisibility(View.GONE);
                    holder.if_official_vip.setVisibility(View.GONE);
                    holder.if_celebrity_vip.setVisibility(View.GONE);
                }
            } else {
                // Same reset as the video branch, applied to my_avatar and the three badge views.
                ImageLoader.getInstance().cancelDisplayTask(holder.my_avatar);
                holder.my_avatar.setImageDrawable(null);
                holder.my_avatar.setOnClickListener(null);
                holder.if_vip.setVisibility(View.GONE);
                holder.if_official_vip.setVisibility(View.GONE);
                holder.if_celebrity_vip.setVisibility(View.GONE);
            }

            // Same newline removal as the video title.
            String product_name = item.getProduct_name();
            Pattern p = Pattern.compile("\n");
            Matcher m = p.matcher(product_name);
            product_name = m.replaceAll("");
            holder.product_name.setText(product_name);

            // Unlike the video branch, the play count is prefixed with a label.
            holder.play_count.setText("播放 "+item.getVideo_play_count());     //播放次数
            holder.price.setText(item.getMin_price());       //商品价格
        }
        // Stores the position of the most recent bind in a shared static. Rows bind as they scroll
        // into view in either direction, so this is the last row bound, not necessarily the
        // furthest.
        Constants.FOUND_POSITION = i;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView;
        RecyclerView.ViewHolder mViewHolder;
        // Must match the branch in onBindViewHolder, because the bind casts the holder to the
        // class created here.
        if(type ==2){
            mView = mLayoutInflater.inflate(R.layout.item_recommend_around,viewGroup,false);
            mViewHolder = new SquareRecommendHolder(mView);
        }
        else{
            mView = mLayoutInflater.inflate(R.layout.item_square_list_content,viewGroup,false);
            mViewHolder = new SquareProductHolder(mView);
        }
        return mViewHolder;
    }

    /**
     * Changes only the field and does not notify; holders already created keep the class chosen
     * for the old type.
     */
    public void setType(int type){
        this.type = type;
    }
    @Override
    public int getItemViewType(int index) {
        // Returns the same value for every index, so RecyclerView keeps a single kind of holder in
        // its pool for the current type.
        return type;
    }
    // 写一个更新数据的方法
    public void setDatas(List<DiscoverHotestProductModel> datas) {
        // A non-null list replaces the reference without copying it; null clears the current list
        // in place, which also empties whichever list the caller handed in earlier.
        if (datas != null) {
            models = datas;
        } else {
            models.clear();
        }
        //刷新画面
        notifyDataSetChanged();
    }
}
