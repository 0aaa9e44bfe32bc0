/*
 * Feeds the shop list RecyclerView: position 0 always shows a header with a banner and two entry
 * rows, and every later position shows one product card from models. Header taps are not handled
 * here but posted as messages to the handler given by the caller, while product and avatar taps
 * start activities directly. The header holder created last is kept in holder1 so startTurn and
 * stopTurn can drive its banner, and setDatas and addDatas swap or extend models and redraw every
 * row.
 */
package galsabex.showdo.showshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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
import galsabex.showdo.common.DataEngine;
import galsabex.showdo.common.Utils;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.showshop.holder.SquareProductHeader1Holder;
import galsabex.showdo.showshop.holder.SquareProductHolder;
import galsabex.showdo.square.bean.SquareRecommendModel;

public class ShowShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    /**
     * Last header holder built by onCreateViewHolder; null until the header row is first created,
     * which is why startTurn and stopTurn check it.
     */
    private SquareProductHeader1Holder holder1;
    private Context context;
    /**
     * Holds the same list object the caller passed in, so addDatas appends into that list; its
     * first entry sits under the header slot and is never shown as a product.
     */
    public List<SquareRecommendModel> models;//封装产品

    /**
     * Receives the what codes 200 and 201 from the header rows; it must be non-null before those
     * rows are tapped.
     */
    private Handler handler;
    private View leftView;
    private View rightView;
    private FragmentManager manager;
    private ViewPager viewPager;

    public ShowShopAdapter(Context context, Handler handler, FragmentManager manager, List<SquareRecommendModel> models) {
        this.context = context;
        this.models = models;
        this.manager = manager;
        this.handler = handler;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Counts the header slot too: with 5 models the list shows the header at position 0 plus
        // product cards at positions 1 to 4, bound from models 1 to 4.
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the header, only at position 0; type 0 is a product card. onCreateViewHolder
        // and onBindViewHolder branch on these same two values.
        return position == 0 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            View view = mLayoutInflater.inflate(R.layout.fragment_showshop_header, parent, false);
            // Keeping this reference lets the banner be started or stopped later, outside the bind
            // cycle.
            holder1 = new SquareProductHeader1Holder(view);
            holder = holder1;
        } else {
            View view = mLayoutInflater.inflate(R.layout.item_square_list_content, parent, false);
            holder = new SquareProductHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 0) {
            SquareProductHolder mholder = (SquareProductHolder) holder;
            SquareRecommendModel model = models.get(position);
            String head_image_str = model.getHeader_image();
            // Image loading is skipped for a null or empty URL.
            if (head_image_str != null && !"".equals(head_image_str)) {
                try {
                    ImageLoader.getInstance().displayImage(head_image_str, mholder.header_img, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            // Failures are only logged with the cause and type from FailReason;
                            // the rest of the card still binds.
                            Log.i("DiscoverWaterFall", "onLoadingFailed" + failReason.getCause() + ":" + failReason.getType());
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
            String product_name_str = model.getRecommend_title();
            // Titles longer than 34 characters are cut to the first 34 plus "...", so a
            // 40-character title shows as 37 characters; a null title throws inside the try and is
            // passed on unchanged.
            try {
                if (product_name_str.length() > 34) {
                    product_name_str = product_name_str.substring(0, 34) + "...";
                }
            } catch (Exception e) {

            }
            mholder.product_name.setText(product_name_str);
            String price_st = model.getMin_price();
            // The raw minimum price is reformatted by Utils.jiequ_new before the yuan sign is
            // prefixed.
            price_st = Utils.jiequ_new(price_st);
            mholder.price.setText("¥ " + price_st);

            mholder.header_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail page gets the play count under "total" and the product id under
                    // "product_id".
                    Intent intent = new Intent(context, ProductDetailNewActivity.class);
                    intent.putExtra("total", model.getRecommend_play_count());
                    intent.putExtra("product_id", model.getRecommend_id());
                    context.startActivity(intent);
                }
            });

            mholder.play_count.setText("播放 " + model.getRecommend_play_count());
            mholder.user_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String user_id = model.getUser_id();
                    Intent intent;
                    // Both branches open MyMainPageActivity: flag 0 with no user id when the card
                    // belongs to the logged-in user, flag 1 plus user_id for anyone else or when
                    // nobody is logged in.
                    if (Constants.loginMsg != null && user_id.equals(Constants.loginMsg.getUser_id())) {
                        intent = new Intent(context, MyMainPageActivity.class);//进自己的主页
                        intent.putExtra("flag", 0);
                    } else {
                        intent = new Intent(context, MyMainPageActivity.class);
                        intent.putExtra("flag", 1);
                        intent.putExtra("user_id", user_id);
                    }
                    context.startActivity(intent);
                }
            });

            // No avatar request is made for a null or empty avatar URL.
            if (model.getAvatar() != null && !"".equals(model.getAvatar())) {
                ImageLoader.getInstance().displayImage(model.getAvatar(), mholder.my_avatar);
            }

            //加V
            if (model.getIf_vip() == 1 || model.getIf_celebrity_vip() == 1 || model.getIf_official_vip() == 1) {
                // Each flag check overwrites the one before, so when several flags are 1 the
                // official badge wins over celebrity, which wins over plain; exactly one badge
                // ends up visible.
                if (model.getIf_vip() == 1) {
                    mholder.if_vip.setVisibility(View.VISIBLE);
                    mholder.if_celebrity_vip.setVisibility(View.GONE);
                    mholder.if_official_vip.setVisibility(View.GONE);
                }
                if (model.getIf_celebrity_vip() == 1) {
                    mholder.if_vip.setVisibility(View.GONE);
                    mholder.if_celebrity_vip.setVisibility(View.VISIBLE);
                    mholder.if_official_vip.setVisibility(View.GONE);
                }
                if (model.getIf_official_vip() == 1) {
                    mholder.if_vip.setVisibility(View.GONE);
                    mholder.if_celebrity_vip.setVisibility(View.GONE);
                    mholder.if_official_vip.setVisibility(View.VISIBLE);
                }
            } else {
                // All three badges are hidden explicitly so a recycled card does not keep a badge
                // from an earlier model.
                mholder.if_vip.setVisibility(View.GONE);
                mholder.if_celebrity_vip.setVisibility(View.GONE);
                mholder.if_official_vip.setVisibility(View.GONE);
            }
        } else if (type == 1) {
            // The banner images are loaded again through DataEngine every time the header is
            // bound.
            SquareProductHeader1Holder mholder = (SquareProductHeader1Holder) holder;
            //轮播图添加图片
            DataEngine.getInstance().getProductHeaderView(context, mholder.banner);
            // The two header rows only post what codes 200 and 201 to the handler; what each code
            // opens is decided by whoever owns the handler.
            mholder.showshop_special_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Message message = new Message();
                    message.what = 200;
                    handler.sendMessage(message);
                }
            });
            mholder.showshop_seckill_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Message message = new Message();
                    message.what = 201;
                    handler.sendMessage(message);
                }
            });
        }
    }

    /**
     * 开始轮播
     */
    public void startTurn() {
        if (holder1 != null) {
            // Does nothing before the header holder exists; otherwise passes 3000 to the banner's
            // startTurning.
            holder1.banner.startTurning(3000);
        }
    }

    /**
     * 停止轮播
     */
    public void stopTurn() {
        if (holder1 != null) {
            holder1.banner.stopTurning();
        }
    }

    /**
     * A non-null list replaces models by reference; null empties the current list instead, so
     * getItemCount becomes 0 and even the header row disappears.
     */
    public void setDatas(List<SquareRecommendModel> datas) {
        if (datas != null)
            this.models = datas;
        else {
            this.models.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list, which may be the caller's own; notifyDataSetChanged then
     * rebinds every row, including the header and its banner.
     */
    public void addDatas(List<SquareRecommendModel> datas) {
        if (datas != null) {
            models.addAll(datas);
        }
        notifyDataSetChanged();
    }

}
