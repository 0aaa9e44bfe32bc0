/*
 * Binds the hot short-video list into item_recommend_around rows, each showing a cover, the
 * author's avatar with at most one certification badge, the title and the play count. Clicks are
 * handled directly here by starting activities through the stored Context. The cover opens
 * NormalDetailActivity_2_8_0, and the avatar opens MyMainPageActivity in either own-page or
 * other-user mode. setDatas and addDatas replace, clear or extend the held list before a full
 * redraw.
 */
package galsabex.showdo.square.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.group.bean.Certification;
import galsabex.showdo.group.bean.User;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.normal.NormalDetailActivity_2_8_0;
import galsabex.showdo.square.bean.DiscoverHotestNormalVideoModel;
import galsabex.showdo.square.holder.SquareRecommendHolder;

//热门普通短视频
public class SquareNormalAdapter extends RecyclerView.Adapter<SquareRecommendHolder>{

    private LayoutInflater mLayoutInflater;
    public  List<DiscoverHotestNormalVideoModel> models;
    private Context context;

    public SquareNormalAdapter(List<DiscoverHotestNormalVideoModel> models, Context context)
    {
        this.models = models;
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }
    @Override
    public int getItemViewType(int position) {
        // Delegates to the default, which returns 0 for every position, so there is a single view
        // type.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(SquareRecommendHolder holder, int i) {
        final DiscoverHotestNormalVideoModel item = models.get(i);
        String head_image_str = item.getNormal_video_head_image();
        if(head_image_str != null && !"".equals(head_image_str))
        {
            try {
                // The listener only logs failures, with their cause and type, under the tag
                // SquareNormalAdapter; the other callbacks do nothing.
                ImageLoader.getInstance().displayImage(head_image_str, holder.header_image, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        Log.i("SquareNormalAdapter", "onLoadingFailed" + failReason.getCause() + ":" + failReason.getType());
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
            }catch (Exception e)
            {
                // An exception thrown while starting the load is printed, and binding continues.
                e.printStackTrace();
            }
        }
        //拿到user，和user下面的用户头像并加载
        User user = item.getUser();
        if(user != null)
        {
            String avatar = item.getUser().getAvatar();
            if(avatar != null && !"".equals(avatar))
            {
                ImageLoader.getInstance().displayImage(avatar,holder.avatar);
            }
            holder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //普通短视频下面的用户头像的点击事件
                    if(Constants.loginMsg != null && item.getUser().getUser_id() != null && item.getUser().getUser_id().equals(Constants.loginMsg.getUser_id())){
                        Intent intent = new Intent(context,MyMainPageActivity.class);
                        intent.putExtra("flag",0);
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context,MyMainPageActivity.class);
                        intent.putExtra("flag",1);
                        intent.putExtra("user_id",item.getUser().getUser_id());
                        context.startActivity(intent);
                    }
                }
            });
            // 获取user的认证信息
            Certification certification = user.getCertification();
            // Null flags stay 0; any non-null flag goes through Integer.parseInt, which throws
            // NumberFormatException on non-numeric text.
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
            // Shows at most one badge, checked in the order if_vip → geren, if_official_vip →
            // guanfang, if_celebrity_vip → daren, and sets all three views because holders are
            // reused.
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
        }else{
            // Cancels any pending avatar load and clears the drawable, listener and badges left by
            // an earlier row that had a user.
            ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
            holder.avatar.setImageDrawable(null);
            holder.avatar.setOnClickListener(null);
            holder.geren.setVisibility(View.GONE);
            holder.daren.setVisibility(View.GONE);
            holder.guanfang.setVisibility(View.GONE);
        }
        //推荐视频图片的点击事件，进入视频详情
        holder.header_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,NormalDetailActivity_2_8_0.class);
                // The id is sent as a string extra; for example, a numeric id 42 arrives as "42".
                intent.putExtra("normal_video_id",String.valueOf(item.getNormal_video_id()));
                context.startActivity(intent);
            }
        });
        //拿到推荐视频的名字，去掉换行符显示
        String product_name = item.getNormal_video_title();
        // Strips every \n from the title, so "Top\nPick" shows as "TopPick".
        Pattern p = Pattern.compile("\n");
        Matcher m = p.matcher(product_name);
        product_name = m.replaceAll("");
        holder.title.setText(product_name);

        holder.count.setText(String.valueOf(item.getVideo_play_count()));
        // Records the position of the most recent bind in a shared static, which is not
        // necessarily the furthest row.
        Constants.DAILY_POSITION = i;

    }

    @Override
    public SquareRecommendHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // There is only one layout, consistent with the single view type.
        View mView = mLayoutInflater.inflate(R.layout.item_recommend_around,viewGroup,false);
        SquareRecommendHolder mViewHolder = new SquareRecommendHolder(mView);
        return mViewHolder;
    }

    // 写一个更新数据的方法
    public void setDatas(List<DiscoverHotestNormalVideoModel> datas) {
        // Replaces the reference without copying, or clears the held list in place when given
        // null.
        if (datas != null) {
            models = datas;
        } else {
            models.clear();
        }
        //刷新画面
        notifyDataSetChanged();
    }

    // 写加载更多的方法
    public void addDatas(List<DiscoverHotestNormalVideoModel> datas)
    {
        if(datas != null)
        {
            // Appends to the held list itself; a null argument only triggers the redraw.
            models.addAll(datas);
        }
        //刷新画面
        notifyDataSetChanged();
    }

}
