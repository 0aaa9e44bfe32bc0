/*
 * Builds a mixed recommendation list for a RecyclerView. Position 0 is a banner header, position 1
 * is a horizontal strip of recommendation sections, and each later position is a user video card
 * or a product card, chosen by the model's type. onCreateViewHolderA inflates a layout for the
 * view type that getItemType returns, and onBindViewHolderA fills it. When binding a card that has
 * a cached download task, it attaches a MyDownloadListener so the holder refreshes when that
 * download finishes. The banner holder is kept in a field so startTurn and stopTurn can control
 * its auto-scroll, and setRefresh and setRecommendSectionModels only show up when the header
 * positions are next bound.
 */
package galsabex.showdo.square.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.cache.download.DownLoadManager;
import galsabex.showdo.cache.download.DownloadInfo;
import galsabex.showdo.cache.download.DownloadListener;
import galsabex.showdo.cache.entity.MyCacheBean;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.DataEngine;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.base.BaseRecycleViewAdapter;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.normal.NormalDetailActivity_2_8_0;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.square.Html5LinkActivity;
import galsabex.showdo.square.bean.RecommendSectionModel;
import galsabex.showdo.square.bean.SquareRecommendModel;
import galsabex.showdo.square.holder.SquareMyProductHolder;
import galsabex.showdo.square.holder.SquareRecommendHeader1Holder;
import galsabex.showdo.square.holder.SquareRecommendHeader2Holder;
import galsabex.showdo.square.holder.SquareRecommendHolder;

public class SquareRecommendAdapter extends BaseRecycleViewAdapter<SquareRecommendModel> {
    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * Last banner holder made in onCreateViewHolderA; startTurn and stopTurn act on it and do
     * nothing while it is null.
     */
    private SquareRecommendHeader1Holder holder1;
    private Handler handler;
    /**
     * Starts as an empty list so position 1 can bind before setRecommendSectionModels is called.
     */
    private List<RecommendSectionModel> recommendSectionModels;
    /**
     * Passed to DataEngine each time the banner at position 0 binds; changed only through
     * setRefresh.
     */
    private boolean refreshFlag = false;

    public SquareRecommendAdapter(Context context, List<SquareRecommendModel> datas, Handler handler) {
        this.context = context;
        this.datas = datas;
        this.handler = handler;
        mLayoutInflater = LayoutInflater.from(context);
        // The sections list is created here rather than left null, because the section strip
        // adapter built in onBindViewHolderA reads it directly.
        recommendSectionModels = new ArrayList<RecommendSectionModel>();
    }

    public void setRecommendSectionModels(List<RecommendSectionModel> recommendSectionModels) {
        // Keeps the caller's list reference; it is read only when position 1 binds, so the strip
        // shows the new list after that position is bound again.
        this.recommendSectionModels = recommendSectionModels;
    }

    @Override
    public void onBindViewHolderA(RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on this type matching the one onCreateViewHolderA used for this
        // holder.
        int viewType = getItemType(position);
        if (viewType == 0) {
            SquareRecommendHolder viewHolder = (SquareRecommendHolder) holder;
            // Looks up a cached download task by the item's recommend id; when it has info, the
            // holder shows that info and a new listener tagged with this holder is set on it, so
            // finish callbacks reach the holder now showing the item.
            MyCacheBean task = DownLoadManager.getInstance(ShowDoApplication.getInstance()).getTaskById(datas.get(position).getRecommend_id());
            if (task != null && task.getInfo() != null) {
                viewHolder.refresh(task.getInfo());
                DownloadListener downloadListener = new MyDownloadListener();
                downloadListener.setUserTag(holder);
                task.getInfo().setListener(downloadListener);
            } else {
                viewHolder.refresh(null);
            }
            final SquareRecommendModel item = datas.get(position);
            String head_image_str = item.getHeader_image();
            // A null or empty header URL skips the load and leaves the image view as it is.
            if (null != head_image_str && !"".equals(head_image_str)) {
                ImageLoader.getInstance().displayImage(head_image_str, viewHolder.header_image);
            }
            // Opens a screen by item type: 1 product detail with product_id, 2 video detail, 3 a
            // user's main page and 4 an HTML5 page, the last three under normal_video_id; other
            // types do nothing. getItemType routes only type 2 items to this branch, so video
            // detail is the path taken unless the type changes after binding.
            viewHolder.header_image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (item.getType() == 1) {
                        Intent intent = new Intent(context, ProductDetailNewActivity.class);
                        intent.putExtra("product_id", String.valueOf(item.getRecommend_id()));
                        context.startActivity(intent);
                    } else if (item.getType() == 2) {
                        Intent intent = new Intent(context, NormalDetailActivity_2_8_0.class);
                        intent.putExtra("normal_video_id", String.valueOf(item.getRecommend_id()));
                        context.startActivity(intent);
                    } else if (item.getType() == 3) {
                        Intent intent = new Intent(context, MyMainPageActivity.class);
                        intent.putExtra("normal_video_id", String.valueOf(item.getRecommend_id()));
                        context.startActivity(intent);
                    } else if (item.getType() == 4) {
                        Intent intent = new Intent(context, Html5LinkActivity.class);
                        intent.putExtra("normal_video_id", String.valueOf(item.getRecommend_id()));
                        context.startActivity(intent);
                    }
                }
            });


            String avatar = item.getAvatar();
            if (null != avatar && !"".equals(avatar)) {
                ImageLoader.getInstance().displayImage(avatar, viewHolder.avatar);
            }
            String title = item.getRecommend_title();
            viewHolder.title.setText(title);
            viewHolder.count.setText(item.getRecommend_play_count());
            // The checks run in a fixed order, so if_vip outranks official, which outranks
            // celebrity; one badge or none ends up visible.
            if (item.getIf_vip() == 1) {
                viewHolder.geren.setVisibility(View.VISIBLE);
                viewHolder.daren.setVisibility(View.GONE);
                viewHolder.guanfang.setVisibility(View.GONE);
            } else if (item.getIf_official_vip() == 1) {
                viewHolder.geren.setVisibility(View.GONE);
                viewHolder.daren.setVisibility(View.GONE);
                viewHolder.guanfang.setVisibility(View.VISIBLE);

            } else if (item.getIf_celebrity_vip() == 1) {
                viewHolder.geren.setVisibility(View.GONE);
                viewHolder.daren.setVisibility(View.VISIBLE);
                viewHolder.guanfang.setVisibility(View.GONE);

            } else {
                viewHolder.geren.setVisibility(View.GONE);
                viewHolder.daren.setVisibility(View.GONE);
                viewHolder.guanfang.setVisibility(View.GONE);

            }


        } else if (viewType == 3) {
            final SquareMyProductHolder viewHolder = (SquareMyProductHolder) holder;
            MyCacheBean task = DownLoadManager.getInstance(ShowDoApplication.getInstance()).getTaskById(datas.get(position).getRecommend_id());
            if (task != null && task.getInfo() != null) {
                viewHolder.refresh(task.getInfo());
                DownloadListener downloadListener = new MyDownloadListener();
                downloadListener.setUserTag(holder);
                task.getInfo().setListener(downloadListener);
            } else {
                viewHolder.refresh(null);
            }
            final SquareRecommendModel data = datas.get(position);
            String head_image_str = data.getHeader_image();
            // Without a URL, any pending load for this view is cancelled and the image cleared, so
            // a recycled view does not keep the previous product's image.
            if (null != head_image_str && !"".equals(head_image_str)) {
                ImageLoader.getInstance().displayImage(head_image_str, viewHolder.header_img);
            } else {
                ImageLoader.getInstance().cancelDisplayTask(viewHolder.header_img);
                viewHolder.header_img.setImageDrawable(null);
            }
            String product_name_str = data.getRecommend_title();
            // Titles over 34 characters are cut to 34 plus "...", e.g. a 40-character title shows
            // its first 34 characters then the dots; a null title throws inside the try and
            // reaches setText unchanged.
            try {
                if (product_name_str.length() > 34) {
                    product_name_str = product_name_str.substring(0, 34) + "...";
                }
            } catch (Exception e) {
            }
            viewHolder.product_name.setText(product_name_str);
            // Stock decides the price row: a positive total shows the ¥ price from Utils.jiequ_new
            // on the minimum price, zero or less shows the sold-out view, and a null or empty
            // total shows the price row without setting its text.
            if (null != data.getProduct_total() && !"".equals(data.getProduct_total())) {
                if (Integer.parseInt(data.getProduct_total()) > 0) {
                    String price = Utils.jiequ_new(data.getMin_price());
                    viewHolder.square_list_price_rel.setVisibility(View.VISIBLE);
                    viewHolder.yishouwan.setVisibility(View.GONE);
                    viewHolder.price.setText("¥ " + price);
                } else {
                    viewHolder.square_list_price_rel.setVisibility(View.GONE);
                    viewHolder.yishouwan.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.square_list_price_rel.setVisibility(View.VISIBLE);
                viewHolder.yishouwan.setVisibility(View.GONE);
            }
            viewHolder.header_img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProductDetailNewActivity.class);
                    // Extras are passed as the getters return them, whereas the video branch
                    // converts the id with String.valueOf.
                    intent.putExtra("total", data.getRecommend_play_count());
                    intent.putExtra("product_id", data.getRecommend_id());
                    context.startActivity(intent);
                }
            });
            viewHolder.play_count.setText("播放 " + data.getRecommend_play_count());

            viewHolder.user_image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    String user_id = data.getUser_id();    //获取视频用户ID
                    Intent intent;
                    // When a logged-in user owns the video, their own page opens with flag 0;
                    // otherwise flag 1 is sent with the owner's user_id.
                    if (null != Constants.loginMsg && user_id.equals(Constants.loginMsg.getUser_id())) {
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

            if (null != data.getAvatar() && !"".equals(data.getAvatar())) {
                ImageLoader.getInstance().displayImage(data.getAvatar(), viewHolder.my_avatar);
            }

            // Each inner check overwrites the previous one's visibility, so when several flags
            // equal "1" official wins over celebrity, which wins over vip.
            if ("1".equals(data.getIf_vip()) || "1".equals(data.getIf_celebrity_vip()) || "1".equals(data.getIf_official_vip())) {
                if ("1".equals(data.getIf_vip())) {
                    viewHolder.if_vip.setVisibility(View.VISIBLE);
                    viewHolder.if_celebrity_vip.setVisibility(View.GONE);
                    viewHolder.if_official_vip.setVisibility(View.GONE);

                }
                if ("1".equals(data.getIf_celebrity_vip())) {
                    viewHolder.if_vip.setVisibility(View.GONE);
                    viewHolder.if_celebrity_vip.setVisibility(View.VISIBLE);
                    viewHolder.if_official_vip.setVisibility(View.GONE);

                }
                if ("1".equals(data.getIf_official_vip())) {
                    viewHolder.if_vip.setVisibility(View.GONE);
                    viewHolder.if_celebrity_vip.setVisibility(View.GONE);
                    viewHolder.if_official_vip.setVisibility(View.VISIBLE);

                }
            } else {
                viewHolder.if_vip.setVisibility(View.GONE);
                viewHolder.if_celebrity_vip.setVisibility(View.GONE);
                viewHolder.if_official_vip.setVisibility(View.GONE);
            }
        } else if (viewType == 1) {
            SquareRecommendHeader1Holder viewHolder = (SquareRecommendHeader1Holder) holder;
            // The banner content is built by DataEngine on every bind of position 0, with the
            // current refreshFlag.
            DataEngine.getInstance().getShareCustomHeaderView(context, viewHolder.banner, refreshFlag);
        } else if (viewType == 2) {
            SquareRecommendHeader2Holder viewHolder = (SquareRecommendHeader2Holder) holder;
            // A new section adapter and horizontal layout manager are made on every bind of
            // position 1, reading recommendSectionModels as it is at that moment.
            RecommendSectionAdapter adapter = new RecommendSectionAdapter(recommendSectionModels, context, handler);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            viewHolder.imgList.setLayoutManager(layoutManager);
            viewHolder.imgList.setAdapter(adapter);
        }
        // Records the last bound position in a shared static, overwritten on every bind of any
        // type.
        Constants.RECOMMEND_POSITION = position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolderA(ViewGroup parent, int viewType) {
        // Any type other than 0, 3 and 1 falls to the section header layout, so type 2 and unknown
        // types both get SquareRecommendHeader2Holder.
        RecyclerView.ViewHolder holder = null;
        View mView;
        if (viewType == 0) {
            mView = mLayoutInflater.inflate(R.layout.item_recommend_around, parent, false);
            holder = new SquareRecommendHolder(mView);
        } else if (viewType == 3) {
            mView = mLayoutInflater.inflate(R.layout.item_square_list_content, parent, false);
            holder = new SquareMyProductHolder(mView);
        } else if (viewType == 1) {
            mView = mLayoutInflater.inflate(R.layout.fragment_recomment_header_1, parent, false);
            // The banner holder is remembered for startTurn and stopTurn; a later creation of type
            // 1 replaces the reference.
            holder1 = new SquareRecommendHeader1Holder(mView);
            holder = holder1;
        } else {
            mView = mLayoutInflater.inflate(R.layout.fragment_recomment_header, parent, false);
            holder = new SquareRecommendHeader2Holder(mView);
        }
        return holder;
    }


    //  ||  ||  ||  ||==========Item类型===========
    //  ||  ||  ||  ||  0  ||| 用户发布视频 ||||
    //  ||  ||  ||  ||  1  ||| BANNER ||||
    //  ||  ||  ||  ||  2  ||| 推荐栏目 ||||
    //  ||  ||  ||  ||  3  ||| 商品||||
    //  ||  ||  ||  ||======================||


    @Override
    public int getItemType(int position) {
        // Positions 0 and 1 are fixed headers and the data at those indices is not read; from
        // position 2, type 2 items give 0 and all others give 3. E.g. position 5 holding a type 1
        // item gives view type 3.
        if (position < 2) {
            if (position == 0) {
                return 1;
            } else {
                return 2;
            }
        } else {
            if (datas.get(position).getType() == 2) {
                return 0;
            } else {
                return 3;
            }
        }
    }


    public void startTurn() {
        if (holder1 != null) {
            // Turns the banner every 3000 ms; before the banner holder exists this does nothing.
            holder1.banner.startTurning(3000);
        }
    }

    public void stopTurn() {
        if (holder1 != null) {
            holder1.banner.stopTurning();
        }
    }

    public void setRefresh(boolean flag) {
        // Takes effect only the next time position 0 is bound.
        refreshFlag = flag;
    }


    /**
     * Holds the bound holder as its user tag; onProgress does nothing, onFinish refreshes
     * whichever of the two card holder types the tag is, and onError shows a non-null message as a
     * short toast on the application context.
     */
    private class MyDownloadListener extends DownloadListener {

        @Override
        public void onProgress(DownloadInfo downloadInfo) {

        }

        @Override
        public void onFinish(DownloadInfo downloadInfo) {
            if (getUserTag() != null) {
                if (getUserTag() instanceof SquareRecommendHolder) {
                    SquareRecommendHolder holder = (SquareRecommendHolder) getUserTag();
                    holder.refresh();
                } else if (getUserTag() instanceof SquareMyProductHolder) {
                    ((SquareMyProductHolder) getUserTag()).refresh();
                }
            }
        }

        @Override
        public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
            if (errorMsg != null) {
                Toast.makeText(ShowDoApplication.getInstance(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
