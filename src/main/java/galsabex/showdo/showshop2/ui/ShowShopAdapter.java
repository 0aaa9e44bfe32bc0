/*
 * Binds recommended-goods entries into one list row type showing the cover image, a title trimmed
 * to 34 characters, a price or sold-out badge, the play count, an avatar and one VIP badge. Each
 * bind looks up a download task by the entry's recommend id. When that task has info, the cached
 * marker shows once progress equals 1, and a listener holding the holder refreshes the marker when
 * the download finishes. Tapping the cover opens the product detail screen with the play count and
 * id, which needs mContext set through initDatas first.
 */
package galsabex.showdo.showshop2.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import galsabex.showdo.R;
import galsabex.showdo.cache.download.DownLoadManager;
import galsabex.showdo.cache.download.DownloadInfo;
import galsabex.showdo.cache.download.DownloadListener;
import galsabex.showdo.cache.entity.MyCacheBean;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.showshop2.bean.RecommendGoodsBean;

public class ShowShopAdapter extends BaseRecyclerAdapter<RecommendGoodsBean.ListBean, ShowShopAdapter.MyHolder> {

    @Override
    protected void initialAdapter() {

    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    public MyHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_square_list_content, parent, false);
        return new MyHolder(layout);
    }

    @Override
    public void onBind(final MyHolder viewHolder, int realPosition, final RecommendGoodsBean.ListBean data) {
        // The holder is passed as the listener's tag so onFinish can refresh this row's marker.
        // With no task, the holder's info is set to null, which hides any marker left from an
        // earlier entry on a recycled row.
        MyCacheBean taskById = DownLoadManager.getInstance(ShowDoApplication.getInstance()).getTaskById(data.getRecommend_id());
        if(taskById != null && taskById.getInfo() != null){
            viewHolder.refresh(taskById.getInfo());
            //设置数据状态信息监听
            DownloadListener downloadListener = new MyDownloadListener();
            downloadListener.setUserTag(viewHolder);
            taskById.getInfo().setListener(downloadListener);
        }else {
            viewHolder.refresh(null);
        }

        /**
         * 图片地址
         */
        String head_image_str = data.getHeader_image();
        // With no image URL, the view is cleared.
        if (head_image_str != null && !"".equals(head_image_str)) {
            ImageLoader.getInstance().displayImage(head_image_str, viewHolder.header_img);
        } else {
            // Cancelling any pending load before clearing keeps a recycled row from later
            // receiving the previous entry's image.
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.header_img);
            viewHolder.header_img.setImageDrawable(null);
        }
        /**
         * 商品名称
         */
        String product_name_str = data.getRecommend_title();
        // A title over 34 characters becomes its first 34 characters plus "...", so a 40-character
        // title shows 37 characters. A null title makes length() throw, which is caught, and
        // setText then gets null.
        try {
            if (product_name_str.length() > 34) {
                product_name_str = product_name_str.substring(0, 34) + "...";
            }
        } catch (Exception e) {
        }
        viewHolder.product_name.setText(product_name_str);
        /**
         * 是否售罄
         */
        if (data.getProduct_total() != null) {
            // product_total must be an integer string or parseInt throws. When it is null, the
            // price and sold-out views are both hidden.
            int product_total = Integer.parseInt(data.getProduct_total());
            // A positive total shows the price row and hides the sold-out image; zero or a
            // negative total does the reverse.
            if (product_total > 0) {
                String price = data.getMin_price();
                price = Utils.jiequ_new(price);
                viewHolder.square_list_price_rel.setVisibility(View.VISIBLE);
                viewHolder.yishouwan.setVisibility(View.GONE);
                viewHolder.price.setText("¥ " + price);
            } else {
                viewHolder.square_list_price_rel.setVisibility(View.GONE);
                viewHolder.yishouwan.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.square_list_price_rel.setVisibility(View.GONE);
            viewHolder.yishouwan.setVisibility(View.GONE);
        }

        //跳转推荐详情
        viewHolder.header_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new listener is set on every bind, so a tap always opens the entry currently
                // bound to this row.
                Intent intent = new Intent(mContext, ProductDetailNewActivity.class);
                intent.putExtra("total", data.getRecommend_play_count());
                intent.putExtra("product_id", data.getRecommend_id());
                mContext.startActivity(intent);
            }
        });


        /**
         * 播放次数
         */
        viewHolder.play_count.setText("播放 " + data.getRecommend_play_count());

        /**
         * 头像
         */

        if (data.getAvatar() != null && !"".equals(data.getAvatar())) {
            // The avatar view is only loaded for a non-empty URL; otherwise it is not touched.
            ImageLoader.getInstance().displayImage(data.getAvatar(), viewHolder.my_avatar);
        }


        /**
         * vip标签
         */
        if ("1".equals(data.getCertification().getIf_vip()) || "1".equals(data.getCertification().getIf_celebrity_vip()) || "1".equals(data.getCertification().getIf_official_vip())) {
            // The checks run in the order vip, celebrity, official, and each one hides the other
            // two, so when several flags are "1" the last match wins: with vip and official both
            // set, only the official badge shows. getCertification must not return null here.
            if ("1".equals(data.getCertification().getIf_vip())) {
                viewHolder.if_vip.setVisibility(View.VISIBLE);
                viewHolder.if_celebrity_vip.setVisibility(View.GONE);
                viewHolder.if_official_vip.setVisibility(View.GONE);
            }
            if ("1".equals(data.getCertification().getIf_celebrity_vip())) {
                viewHolder.if_vip.setVisibility(View.GONE);
                viewHolder.if_celebrity_vip.setVisibility(View.VISIBLE);
                viewHolder.if_official_vip.setVisibility(View.GONE);
            }
            if ("1".equals(data.getCertification().getIf_official_vip())) {
                viewHolder.if_vip.setVisibility(View.GONE);
                viewHolder.if_celebrity_vip.setVisibility(View.GONE);
                viewHolder.if_official_vip.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.if_vip.setVisibility(View.GONE);
            viewHolder.if_celebrity_vip.setVisibility(View.GONE);
            viewHolder.if_official_vip.setVisibility(View.GONE);
        }
    }

    //刷新缓存进度
    private class MyDownloadListener extends DownloadListener {
        /**
         * Progress updates are ignored; only completion refreshes the marker.
         */
        @Override
        public void onProgress(DownloadInfo downloadInfo) {

        }

        @Override
        public void onFinish(DownloadInfo downloadInfo) {
            // The user tag is the MyHolder set in onBind. refresh() rereads that holder's current
            // downloadInfo, so the marker shows only if that info's progress is 1.
            if (getUserTag() != null) {
                MyHolder holder = (MyHolder) getUserTag();
                holder.refresh();
            }
        }

        @Override
        public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
            // Errors that carry a message are shown as a short toast on the application context,
            // so no activity is needed.
            if (errorMsg != null) {
                Toast.makeText(ShowDoApplication.getInstance(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Looks up every row view once, at creation, so binds reuse them. downloadInfo keeps the last
     * info passed to refresh(DownloadInfo) for use by the no-argument refresh.
     */
    protected static class MyHolder extends BaseRecyclerAdapter.Holder{
        public ImageView header_img;
        public TextView product_name;
        public TextView price;
        public ImageView product_total;
        public RelativeLayout sortLayout;
        public TextView play_count;
        public ImageView my_avatar;
        public ImageView if_vip;
        public ImageView if_official_vip;
        public ImageView if_celebrity_vip;
        public RelativeLayout user_image;
        public RelativeLayout square_list_price_rel;
        public ImageView yishouwan;
        public TextView mCacheDone;
        public DownloadInfo downloadInfo;

        protected MyHolder(View itemView) {
            super(itemView);
            header_img = findView(R.id.square_list_header_img);
            product_name = findView(R.id.square_list_product_name);
            price = findView(R.id.square_list_price);
            product_total = findView(R.id.product_total);
            sortLayout = findView(R.id.sort_search_layout);
            play_count = findView(R.id.discover_around_time);
            my_avatar = findView(R.id.main_page_my_avatar);
            if_vip = findView(R.id.main_page_my_avatar_geren);
            if_official_vip = findView(R.id.main_page_my_image_guanfang);
            if_celebrity_vip = findView(R.id.main_page_my_image_daren);
            user_image = findView(R.id.discover_my_avatar_layout);
            square_list_price_rel = findView(R.id.square_list_price_rel);
            yishouwan = findView(R.id.yishouwan);
            mCacheDone = findView(R.id.cache_done);
        }


        public void refresh(DownloadInfo info) {
            this.downloadInfo = info;
            refresh();
        }

        private void refresh() {
            // Progress is compared exactly to 1, so the cached marker shows only on completion,
            // not on partial progress, and null info hides it.
            if(downloadInfo != null && downloadInfo.getProgress() == 1){
                mCacheDone.setVisibility(View.VISIBLE);
            }else {
                mCacheDone.setVisibility(View.GONE);
            }
        }
    }

}
