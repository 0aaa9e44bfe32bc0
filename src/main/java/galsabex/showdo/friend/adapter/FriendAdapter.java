/*
 * Binds FollowModel items into a RecyclerView with a single row type. A row is a product when the
 * model has a non-empty product id and a short video otherwise. That choice decides the title, the
 * image, whether the price is shown and which detail screen a tap opens. A long press passes the
 * publisher's user id to the CancelGuanZhu listener set through setCancel.
 */
package galsabex.showdo.friend.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.base.BaseRecycleViewAdapter;
import galsabex.showdo.friend.bean.FollowModel;
import galsabex.showdo.normal.NormalDetailNewActivity;
import galsabex.showdo.product.ProductDetailNewActivity;

/**
 * 朋友圈（关注）列表：每行是关注的人发布的商品或短视频，点击进入详情，长按取消关注。
 */
public class FriendAdapter extends BaseRecycleViewAdapter<FollowModel> {

    /**
     * 取消关注回调，参数为被关注者的用户ID
     */
    public interface CancelGuanZhu {
        void clickCancel(String sellerId);
    }

    /**
     * Used both to inflate rows and to start the detail screens.
     */
    private Context context;
    /**
     * May be null; long presses are then consumed but do nothing.
     */
    private CancelGuanZhu cancel;

    public FriendAdapter(List<FollowModel> list, Context context) {
        this.context = context;
        // A null list is ignored, leaving datas as the base class set it.
        if (list != null) {
            this.datas = list;
        }
    }

    public void setCancel(CancelGuanZhu cancel) {
        this.cancel = cancel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderA(ViewGroup parent, int viewType) {
        return new FriendHolder(LayoutInflater.from(context).inflate(R.layout.item_friend, parent, false));
    }

    @Override
    public void onBindViewHolderA(RecyclerView.ViewHolder viewHolder, int position) {
        final FollowModel model = datas.get(position);
        FriendHolder holder = (FriendHolder) viewHolder;
        // For example, a product_id of "" or null gives a video row showing normal_video_title,
        // while any non-empty id gives a product row with its price shown.
        final boolean isProduct = !TextUtils.isEmpty(model.getProduct_id());
        holder.friend_title.setText(isProduct ? model.getProduct_name() : model.getNormal_video_title());
        holder.friend_date.setText(model.getPublish_date());
        if (isProduct) {
            // Visibility is set in both branches because a recycled holder may still carry the
            // GONE or VISIBLE state of an earlier row.
            holder.friend_price.setVisibility(View.VISIBLE);
            // The text is the renminbi string resource, a space, then min_price exactly as given.
            holder.friend_price.setText(context.getString(R.string.renminbi) + " " + model.getMin_price());
        } else {
            holder.friend_price.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().displayImage(isProduct ? model.getProduct_head_image() : model.getNormal_video_head_image(), holder.friend_image);
        // model and isProduct are captured as finals, so each listener acts on the row it was
        // bound with; rebinding the holder replaces the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (isProduct) {
                    intent = new Intent(context, ProductDetailNewActivity.class);
                    intent.putExtra("product_id", model.getProduct_id());
                } else {
                    intent = new Intent(context, NormalDetailNewActivity.class);
                    intent.putExtra("normal_video_id", model.getNormal_video_id());
                }
                Utils.startMyIntent(context, intent);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Models without a user are skipped, since there is no id to pass on.
                if (cancel != null && model.getUser() != null) {
                    cancel.clickCancel(model.getUser().getUser_id());
                }
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });
    }

    @Override
    public int getItemType(int position) {
        // Every row uses the same type, so one holder class serves all positions.
        return 0;
    }

    /**
     * Caches the four child views, looked up once per inflated row.
     */
    static class FriendHolder extends RecyclerView.ViewHolder {
        ImageView friend_image;
        TextView friend_title, friend_price, friend_date;

        FriendHolder(View itemView) {
            super(itemView);
            friend_image = (ImageView) itemView.findViewById(R.id.friend_image);
            friend_title = (TextView) itemView.findViewById(R.id.friend_title);
            friend_price = (TextView) itemView.findViewById(R.id.friend_price);
            friend_date = (TextView) itemView.findViewById(R.id.friend_date);
        }
    }
}
