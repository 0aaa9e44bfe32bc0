/*
 * Binds a list of TopicPlateModel items to recycled SquareRecommendHolder rows, each showing a
 * cover image, the author's avatar, at most one of three badge views, a title and a play count.
 * Tapping the cover opens NormalDetailActivity_2_8_0 for that item. Tapping the avatar opens
 * MyMainPageActivity, either as the signed-in user's own page or as another user's page. The
 * adapter keeps the caller's list by reference: setDatas swaps or clears it, addDatas appends to
 * it, and both then call notifyDataSetChanged for a full refresh. Because holders are reused, the
 * avatar and badge views are reset on every path through a bind.
 */
package galsabex.showdo.normal.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.group.bean.Certification;
import galsabex.showdo.group.bean.User;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.normal.NormalDetailActivity_2_8_0;
import galsabex.showdo.normal.bean.TopicPlateModel;
import galsabex.showdo.square.holder.SquareRecommendHolder;

public class TopicPlateAdapter extends RecyclerView.Adapter<SquareRecommendHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by reference, not copied. It must be non-null, because getItemCount and
     * onBindViewHolder use it directly. It must also allow add and clear, because addDatas and
     * setDatas(null) change it in place.
     */
    private List<TopicPlateModel> topicPlateModelList;

    /**
     * Both click handlers start activities through this context. The inflater is built once here,
     * so every row creation reuses it.
     */
    public TopicPlateAdapter(Context context, Handler handler, List<TopicPlateModel> topicPlateModelList) {
        this.context = context;
        this.topicPlateModelList = topicPlateModelList;
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
    }

    private Handler handler;

    @Override
    public SquareRecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // but leaves attaching the view to the RecyclerView.
        SquareRecommendHolder holder = new SquareRecommendHolder(inflater.inflate(R.layout.item_recommend_around, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(SquareRecommendHolder holder, int position) {
        final TopicPlateModel item = topicPlateModelList.get(position);
        String image = item.getNormal_video_head_image();
        // The cover is requested only when the URL is neither null nor empty.
        if(image != null && !"".equals(image)){
            ImageLoader.getInstance().displayImage(image,holder.header_image);
        }
        holder.header_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id goes through String.valueOf before it is stored under normal_video_id, so
                // the detail screen receives it as a String extra.
                Intent intent = new Intent(context, NormalDetailActivity_2_8_0.class);
                intent.putExtra("normal_video_id", String.valueOf(item.getNormal_video_id()));
                context.startActivity(intent);
            }
        });
        final User user = item.getUser();
        if (user != null) {
            String avatar = user.getAvatar();
            if(avatar != null && !"".equals(avatar)){
                ImageLoader.getInstance().displayImage(avatar,holder.avatar);
                holder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String user_id = user.getUser_id();
                        Intent intent;
                        // The own-page check needs a logged-in user whose id matches this author.
                        // On a match, flag 0 is sent with no user_id; otherwise flag 1 carries the
                        // author's id. With nobody logged in, every avatar opens as another user's
                        // page.
                        if (Constants.loginMsg != null && user_id.equals(Constants.loginMsg.getUser_id())) {
                            intent = new Intent(context, MyMainPageActivity.class);
                            intent.putExtra("flag", 0);
                        } else {
                            intent = new Intent(context, MyMainPageActivity.class);
                            intent.putExtra("flag", 1);
                            intent.putExtra("user_id", user_id);
                        }
                        context.startActivity(intent);
                    }
                });
            } else {
                // A recycled holder may still have a load running and a click listener left from
                // an earlier row. Cancelling the load, clearing the drawable and dropping the
                // listener keep that row's avatar from appearing here or reacting to taps.
                ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
                holder.avatar.setImageDrawable(null);
                holder.avatar.setOnClickListener(null);
            }
            Certification certification = user.getCertification();
            // Each flag stays 0 when its string is null. Otherwise it is parsed with
            // Integer.parseInt, which throws NumberFormatException for text that is not an
            // integer.
            int if_vip = 0;
            int if_official_vip = 0;
            int if_celebrity_vip = 0;
            if (certification.getIf_vip() != null) {
                if_vip = Integer.parseInt(certification.getIf_vip());
            }
            if (certification.getIf_celebrity_vip() != null) {
                if_celebrity_vip = Integer.parseInt(certification.getIf_celebrity_vip());
            }
            if (certification.getIf_official_vip() != null) {
                if_official_vip = Integer.parseInt(certification.getIf_official_vip());
            }
            // Badges follow a fixed priority of if_vip, then if_official_vip, then
            // if_celebrity_vip, and at most one is shown. For example, vip 0, official 1,
            // celebrity 1 shows only guanfang. Every branch sets all three visibilities, so a
            // reused holder drops the previous row's badge.
            if (if_vip == 1) {
                holder.geren.setVisibility(View.VISIBLE);
                holder.daren.setVisibility(View.GONE);
                holder.guanfang.setVisibility(View.GONE);
            }else {
                if (if_official_vip == 1) {
                    holder.geren.setVisibility(View.GONE);
                    holder.daren.setVisibility(View.GONE);
                    holder.guanfang.setVisibility(View.VISIBLE);
                } else {
                    if(if_celebrity_vip == 1){
                        holder.geren.setVisibility(View.GONE);
                        holder.daren.setVisibility(View.VISIBLE);
                        holder.guanfang.setVisibility(View.GONE);
                    }else {
                        holder.geren.setVisibility(View.GONE);
                        holder.daren.setVisibility(View.GONE);
                        holder.guanfang.setVisibility(View.GONE);
                    }

                }
            }
        } else {
            // With no user, the row gets the same avatar reset as an empty avatar URL, and all
            // three badges are hidden.
            ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
            holder.avatar.setImageDrawable(null);
            holder.avatar.setOnClickListener(null);
            holder.geren.setVisibility(View.GONE);
            holder.daren.setVisibility(View.GONE);
            holder.guanfang.setVisibility(View.GONE);
        }
        String title = Utils.jiequStr(item.getNormal_video_title(), 16);
        holder.title.setText(title);
        // String.valueOf is required here, because TextView.setText(int) would treat the number as
        // a string resource id.
        holder.count.setText(String.valueOf(item.getVideo_play_count()));
    }

    @Override
    public int getItemCount() {
        return topicPlateModelList.size();
    }

    /**
     * Non-null input replaces the list reference. The List is raw, so a wrong element type only
     * fails later, with a ClassCastException when onBindViewHolder reads it as TopicPlateModel.
     * Null input empties the current list in place, which also empties it for anyone else holding
     * that list.
     */
    public void setDatas(List datas) {
        if (datas != null) {
            topicPlateModelList = datas;
        } else {
            topicPlateModelList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to whatever list is currently held, which is the caller's own list. Null input
     * leaves the data unchanged but still refreshes every row.
     */
    public void addDatas(List datas) {
        if (datas != null) {
            topicPlateModelList.addAll(datas);
        }
        notifyDataSetChanged();
    }
}
