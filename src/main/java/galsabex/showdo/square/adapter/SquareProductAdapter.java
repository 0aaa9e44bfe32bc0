/*
 * Feeds a StaggeredGridLayoutManager from DiscoverHotestDouModel entries, where each model's
 * getType() chooses the layout: 0 is a product card and 1 is a row of three users. getItemViewType
 * reads that type, onCreateViewHolder inflates the matching holder, and onBindViewHolder casts
 * back to it, so the type codes must agree in all three places. A product image click opens
 * ProductDetailNewActivity, and user clicks go through startMainPage to MyMainPageActivity. Each
 * bind also writes its position to the static Constants.SHOWSHOP_POSITION.
 */
package galsabex.showdo.square.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.square.bean.DiscoverHotestDouModel;
import galsabex.showdo.square.bean.DiscoverHotestDouUser;
import galsabex.showdo.showshop.holder.SquareProductHolder;
import galsabex.showdo.square.holder.SquareProductUserHolder;

public class SquareProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; setDatas replaces it and addDatas appends to it.
     */
    private List<DiscoverHotestDouModel> models;
    private Context context;
    private LayoutInflater inflater;

    public SquareProductAdapter(List<DiscoverHotestDouModel> models, Context context) {
        this.models = models;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Only view types 0 and 1 produce a holder here.
        RecyclerView.ViewHolder holder = null;
        View mView;
        switch (viewType) {

            case 0:
                mView = inflater.inflate(R.layout.item_square_list_content, viewGroup, false);
                holder = new SquareProductHolder(mView);
                break;
            case 1:
                mView = inflater.inflate(R.layout.item_discover_dou_today_hot_user, viewGroup, false);
                holder = new SquareProductUserHolder(mView);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final DiscoverHotestDouModel item = models.get(position);
        // Margins come from position parity. Even positions get 1dp on the right and bottom; odd
        // positions get 1dp on the bottom only. The LayoutParams object is changed in place, so
        // both branches set all four sides, or a recycled view would keep its old margins.
        if (position % 2 == 0) {
            StaggeredGridLayoutManager.LayoutParams para = (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
            para.setMargins(0, 0, Utils.dip2px(context, 1), Utils.dip2px(context, 1));
        } else {
            StaggeredGridLayoutManager.LayoutParams para = (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
            para.setMargins(0, 0, 0, Utils.dip2px(context, 1));
        }
        // The type is read again from the model so that the cast below matches the holder created
        // for it.
        int type = getItemViewType(position);
        switch (type) {

            case 0:
                String head_image_str;
                SquareProductHolder productHolder = (SquareProductHolder) viewHolder;
                head_image_str = item.getProduct_head_image();
                // A null or empty URL skips loading. Of the listener callbacks, only failure does
                // anything, logging the cause and type of the failure.
                if (head_image_str != null && !"".equals(head_image_str)) {
                    try {
                        ImageLoader.getInstance().displayImage(head_image_str, productHolder.header_img, new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                Log.i("SquareProductAdapter", "onLoadingFailed" + failReason.getCause() + ":" + failReason.getType());
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String product_name_str = item.getProduct_name();
                // A name longer than 10 characters is cut to its first 9 characters plus "...".
                // For example, an 11-character name becomes 9 characters and "...", 12 in all,
                // while a 10-character name is kept whole.
                if (product_name_str.length() > 10)
                    product_name_str = product_name_str.substring(0, 9) + "...";
                productHolder.product_name.setText(product_name_str);
                productHolder.price.setText(context.getString(R.string.renminbi) + " " + item.getMin_price());//金额设置
                // Passes product_total as the "total" extra and product_id as the "product_id"
                // extra.
                productHolder.header_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProductDetailNewActivity.class);
                        intent.putExtra("total",item.getProduct_total());
                        intent.putExtra("product_id", item.getProduct_id());
                        context.startActivity(intent);
                    }
                });
                // The product_total view is shown only when the total is zero or below.
                if (item.getProduct_total() <= 0) {
                    productHolder.product_total.setVisibility(View.VISIBLE);
                } else {
                    productHolder.product_total.setVisibility(View.GONE);
                }
                break;
            case 1:
                SquareProductUserHolder productUserHolder = (SquareProductUserHolder) viewHolder;
                // A non-null user list must hold at least three entries, because indexes 0, 1 and
                // 2 are read, and only the first three are shown. A null list hides all three
                // slots, so the non-null branch sets them visible again for recycled holders.
                if (item.getUsers() != null) {
                    final DiscoverHotestDouUser user1 = item.getUsers().get(0);
                    final DiscoverHotestDouUser user2 = item.getUsers().get(1);
                    final DiscoverHotestDouUser user3 = item.getUsers().get(2);
                    final String user_id1 = user1.getUser_id();
                    final String user_id2 = user2.getUser_id();
                    final String user_id3 = user3.getUser_id();
                    productUserHolder.lin1.setVisibility(View.VISIBLE);
                    productUserHolder.lin2.setVisibility(View.VISIBLE);
                    productUserHolder.lin3.setVisibility(View.VISIBLE);

                    // This is the same element as user1.
                    DiscoverHotestDouUser user = item.getUsers().get(0);
                    ImageLoader.getInstance().displayImage(user.getAvatar(), productUserHolder.avatar1);
                    productUserHolder.user_name1.setText(Utils.jiequStr(user.getNick_name(), 5));
                    productUserHolder.play_count1.setText(context.getString(R.string.play_count_1_9) + String.valueOf(user.getPlay_count()));

                    ImageLoader.getInstance().displayImage(user2.getAvatar(), productUserHolder.avatar2);
                    productUserHolder.user_name2.setText(Utils.jiequStr(user2.getNick_name(), 5));
                    productUserHolder.play_count2.setText(context.getString(R.string.play_count_1_9) + String.valueOf(user2.getPlay_count()));

                    ImageLoader.getInstance().displayImage(user3.getAvatar(), productUserHolder.avatar3);
                    productUserHolder.user_name3.setText(Utils.jiequStr(user3.getNick_name(), 5));
                    productUserHolder.play_count3.setText(context.getString(R.string.play_count_1_9) + String.valueOf(user3.getPlay_count()));

                    // The ids are captured in final locals so each listener opens the page of the
                    // user bound at this moment.
                    productUserHolder.lin1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                startMainPage(user_id1);
                        }
                    });
                    productUserHolder.lin2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                startMainPage(user_id2);
                        }
                    });
                    productUserHolder.lin3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                startMainPage(user_id3);
                        }
                    });
                } else {
                    productUserHolder.lin1.setVisibility(View.GONE);
                    productUserHolder.lin2.setVisibility(View.GONE);
                    productUserHolder.lin3.setVisibility(View.GONE);
                }
                break;
        }
        // Overwritten on every bind, so it holds the most recently bound position, which need not
        // be the one the user is looking at.
        Constants.SHOWSHOP_POSITION = position;
    }


    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the model and must be 0 or 1 to match onCreateViewHolder.
        return models.get(position).getType();
    }

    /**
     * The logged-in user's own id opens the page with flag 0 and no user_id extra. Any other id,
     * or no login, gives flag 1 with user_id. user_id must be non-null when someone is logged in,
     * since equals is called on it.
     */
    private void startMainPage(String user_id) {
        Intent intent;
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


    /**
     * A non-null list replaces the reference, and null empties the current list in place.
     */
    public void setDatas(List<DiscoverHotestDouModel> datas) {
        if (datas != null)
            this.models = datas;
        else this.models.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends in place; a null argument only refreshes.
     */
    public void addDatas(List<DiscoverHotestDouModel> datas) {
        if (datas != null)
            this.models.addAll(datas);
        notifyDataSetChanged();
    }
}
