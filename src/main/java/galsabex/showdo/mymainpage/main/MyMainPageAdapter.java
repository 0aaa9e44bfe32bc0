/*
 * Binds each profile-page list entry, either a plain video (type 1) or a product, into a card
 * showing the cover, name, view count and, for products, a price or sold-out tag plus an optional
 * forward reward. On every bind the adapter looks up a cached download task by the entry's id.
 * When one exists, the holder stores its DownloadInfo and a new MyDownloadListener tagged with
 * that holder is attached, so a finished download re-runs the holder's refresh and shows the cache
 * badge. Tapping the cover opens the matching detail screen, for a result when flag is 0.
 */
package galsabex.showdo.mymainpage.main;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import galsabex.showdo.R;
import galsabex.showdo.cache.download.DownLoadManager;
import galsabex.showdo.cache.download.DownloadInfo;
import galsabex.showdo.cache.download.DownloadListener;
import galsabex.showdo.cache.entity.MyCacheBean;
import galsabex.showdo.common.CommonDialog;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.sensorsData.value.ViewSourceEnum;
import galsabex.showdo.my.MyMainPageBean;
import galsabex.showdo.normal.NormalDetailActivity_2_8_0;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.showshop2.ui.BaseRecyclerAdapter;

public class MyMainPageAdapter extends BaseRecyclerAdapter<MyMainPageBean.ListBean, MyMainPageAdapter.MyHolder> {

    /**
     * Chooses how detail screens open. 0, the default until setFlag is called, casts mContext to
     * MyMainPageActivity and starts for a result with request code 10, so the adapter must then
     * live in that activity. Any other value uses a plain startActivity.
     */
    private int flag;

    @Override
    protected void initialAdapter() {

    }

    @Override
    protected int getItemType(int position) {
        // Every row uses the same layout, so onCreate ignores viewType.
        return 0;
    }

    @Override
    public MyHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_main_page, parent, false);
        return new MyHolder(layout);
    }

    @Override
    public void onBind(MyHolder viewHolder, int realPosition, final MyMainPageBean.ListBean bean) {

        // Looked up on every bind because holders are recycled and the cache state belongs to the
        // entry, not to the holder.
        MyCacheBean taskById = DownLoadManager.getInstance(ShowDoApplication.getInstance()).getTaskById(bean.getId());
        if (taskById != null && taskById.getInfo() != null) {
            viewHolder.refresh(taskById.getInfo());
            DownloadListener downloadListener = new MyDownloadListener();
            downloadListener.setUserTag(viewHolder);
            taskById.getInfo().setListener(downloadListener);
        }else {
            // Passing null clears the badge that a recycled holder may still show for its previous
            // entry.
            viewHolder.refresh(null);
        }

        // With an empty URL no image is loaded, so the cover keeps whatever the recycled view last
        // displayed.
        if (!TextUtils.isEmpty(bean.getHeader_image())) {
            ImageLoader.getInstance().displayImage(bean.getHeader_image(), viewHolder.mHeadImgIv);
        }
        viewHolder.mNameTv.setText(bean.getVideo_name());


        if (bean.getType() == 1) {
            viewHolder.mPlayCountTv.setText(String.format(mContext.getString(R.string.scan_number), Utils.jiequ_wan(bean.getNormal_views_count())));
            viewHolder.mProductPriceTv.setVisibility(View.GONE);
            viewHolder.mForwardPriceTv.setVisibility(View.GONE);
        } else {
            viewHolder.mPlayCountTv.setText(String.format(mContext.getString(R.string.scan_number), Utils.jiequ_wan(bean.getProduct_views_count())));
            // product_total must be an integer string, or parseInt throws NumberFormatException; a
            // total of 0 shows the sold-out tag on black.
            if (Integer.parseInt(bean.getProduct_total()) == 0) {
                viewHolder.mProductPriceTv.setVisibility(View.VISIBLE);
                viewHolder.mProductPriceTv.setText("已售完");
                viewHolder.mProductPriceTv.setBackgroundColor(Color.BLACK);
            } else {
                // The background is reset on every bind because a recycled holder may still carry
                // the black sold-out colour. The price passes through Utils.jiequ_new and is
                // prefixed with the renminbi string and a space.
                viewHolder.mProductPriceTv.setBackgroundColor(Color.parseColor("#F83269"));
                viewHolder.mProductPriceTv.setVisibility(View.VISIBLE);
                viewHolder.mProductPriceTv.setText(mContext.getString(R.string.renminbi)+" "+Utils.jiequ_new(bean.getProduct_price()));
            }
            // The forward price is run through Utils.jiequ_str_2 and parsed as a float. Exactly 0
            // hides the reward, and a non-numeric result makes Float.valueOf throw.
            if (Float.valueOf(Utils.jiequ_str_2(bean.getForward_price())) == 0f) {
                viewHolder.mForwardPriceTv.setVisibility(View.GONE);
            } else {
                viewHolder.mForwardPriceTv.setVisibility(View.VISIBLE);
                viewHolder.mForwardPriceTv.setText(mContext.getString(R.string.forward_reward) + Utils.jiequ_new(bean.getForward_price()));
                viewHolder.mForwardPriceTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonDialog.getInstance().resId(mContext, R.layout.dialog_forward_price).show();
                    }
                });
            }

        }
        viewHolder.mHeadImgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getType() == 1) {
                    Intent intent = new Intent(mContext, NormalDetailActivity_2_8_0.class);
                    // The video screen receives the id as a String, while the product screen gets
                    // bean.getId() unconverted, so each receiver must read its key with the
                    // matching type.
                    intent.putExtra("normal_video_id", String.valueOf(bean.getId()));
                    intent.putExtra("PageSource", ViewSourceEnum.GERENZHUYE.getStr());
                    if (flag == 0) {
                        ((MyMainPageActivity) mContext).startActivityForResult(intent, 10);
                    } else {
                        mContext.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(mContext, ProductDetailNewActivity.class);
                    intent.putExtra("total", bean.getVideo_play_count());
                    intent.putExtra("product_id", bean.getId());
                    intent.putExtra("PageSource", ViewSourceEnum.GERENZHUYE.getStr());
                    if (flag == 0) {
                        ((MyMainPageActivity) mContext).startActivityForResult(intent, 10);
                    } else {
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Progress updates are ignored and the badge only changes on finish. Errors surface as a toast
     * through the application context, so no activity is needed.
     */
    private class MyDownloadListener extends DownloadListener {
        @Override
        public void onProgress(DownloadInfo downloadInfo) {
        }

        @Override
        public void onFinish(DownloadInfo downloadInfo) {
            if (getUserTag() != null){
                MyHolder holder = (MyHolder) getUserTag();
                // The no-argument refresh re-reads the holder's stored DownloadInfo and shows the
                // badge only if its progress is 1.0f.
                holder.refresh();
            }
        }

        @Override
        public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
            if (errorMsg != null) {
                Toast.makeText(ShowDoApplication.getInstance(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static class MyHolder extends Holder {

        ImageView mHeadImgIv;
        TextView mProductPriceTv, mForwardPriceTv, mNameTv, mPlayCountTv, mCacheTv, mLineTv3;
        /**
         * Kept so the listener's no-argument refresh can re-check progress later.
         */
        DownloadInfo downloadInfo;

        protected MyHolder(View itemView) {
            super(itemView);
            mHeadImgIv = findView(R.id.header_img_iv);
            mProductPriceTv = findView(R.id.product_price_tv);
            mForwardPriceTv = findView(R.id.forward_price_tv);
            mNameTv = findView(R.id.name_tv);
            mPlayCountTv = findView(R.id.play_count_tv);
            mCacheTv = findView(R.id.cache_status_tv);
            mLineTv3 = findView(R.id.product_line3);
        }

        public void refresh(DownloadInfo info){
            downloadInfo = info;
         refresh();
        }

       private void refresh(){
           // Only a progress of exactly 1.0f counts as cached; null info or any partial value
           // hides both the badge and its divider line.
           if (downloadInfo != null && downloadInfo.getProgress() == 1.0f) {
               //缓存完成
               mLineTv3.setVisibility(View.VISIBLE);
               mCacheTv.setVisibility(View.VISIBLE);
           } else {
               //未缓存完成
               mLineTv3.setVisibility(View.GONE);
               mCacheTv.setVisibility(View.GONE);
           }
       }
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
