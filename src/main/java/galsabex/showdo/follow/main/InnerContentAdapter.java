/*
 * RecyclerView adapter that draws a followed user's published entries as item_inner rows. Each
 * bind asks DownLoadManager for a cached task with the entry's id; if one exists, the holder is
 * tagged onto a fresh download listener so a finished download turns on the row's cached marker.
 * The bind then fills the name and view count, and for entries whose type is not 1 also the price
 * or sold-out label and the forward reward. A tap opens the normal detail screen for type 1 or the
 * product detail screen otherwise, with the same click analytics wrapping as the fragment
 * listeners.
 */
package galsabex.showdo.follow.main;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import galsabex.showdo.R;
import galsabex.showdo.cache.download.DownLoadManager;
import galsabex.showdo.cache.download.DownloadInfo;
import galsabex.showdo.cache.download.DownloadListener;
import galsabex.showdo.cache.entity.MyCacheBean;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.sensorsData.value.ViewSourceEnum;
import galsabex.showdo.follow.entity.FollowBean;
import galsabex.showdo.normal.NormalDetailActivity_2_8_0;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.showshop2.ui.BaseRecyclerAdapter;

public class InnerContentAdapter extends BaseRecyclerAdapter<FollowBean.ListBean.PublishListBean,InnerContentAdapter.MyHolder>{
    @Override
    protected void initialAdapter() {

    }

    @Override
    protected int getItemType(int position) {
        // Only one view type exists, so onCreate never branches on viewType.
        return 0;
    }

    @Override
    public MyHolder onCreate(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inner,parent,false);
        final MyHolder holder = new MyHolder(layout);

        return holder;
    }



    @Override
    public void onBind(MyHolder viewHolder, int realPosition, final FollowBean.ListBean.PublishListBean bean) {
        //设置数据
            DownLoadManager downLoadManager = DownLoadManager.getInstance(ShowDoApplication.getInstance());
            // A null result means no cache task exists for this id.
            MyCacheBean imageInfo = downLoadManager.getTaskById(bean.getId());
            if (imageInfo!=null&& imageInfo.getInfo()!=null){
                viewHolder.refresh(imageInfo.getInfo());
                MyDownloadListener myDownloadListener = new MyDownloadListener();
                myDownloadListener.setUserTag(viewHolder);
                // A new listener is set on each bind, carrying this holder, so onFinish refreshes
                // the row now showing the entry.
                imageInfo.getInfo().setListener(myDownloadListener);
            }else {
                // Clears downloadInfo left by a recycled holder, so the cached marker hides.
                viewHolder.refresh(null);
            }

        // Only the last row hides its divider: with 3 items, position 2 hides it and positions 0
        // and 1 show it. Both branches are needed because recycled holders keep their old
        // visibility.
        if(realPosition == (getDatas().size()-1)){
            viewHolder.mDividerLine.setVisibility(View.GONE);
        }else {
            viewHolder.mDividerLine.setVisibility(View.VISIBLE);
        }

        if(!TextUtils.isEmpty(bean.getHeader_image())) {
            ImageLoader.getInstance().displayImage(bean.getHeader_image(), viewHolder.mHeadImgIv);
        }

            viewHolder.mNameTv.setText(bean.getVideo_name());
            viewHolder.mPlayCountTv.setText(String.format(mContext.getString(R.string.scan_number),Utils.jiequ_wan(bean.getViews_count())));
            // Type 1 entries show neither price nor reward.
            if(bean.getType() == 1){
                viewHolder.mProductPriceTv.setVisibility(View.GONE);
                viewHolder.mForwardPriceTv.setVisibility(View.GONE);
            }else {
                // parseInt throws on a non-numeric product_total; a count of 0 shows the sold-out
                // text on gray instead of the price.
                if(Integer.parseInt(bean.getProduct_total())==0){
                    viewHolder.mProductPriceTv.setVisibility(View.VISIBLE);
                    viewHolder.mProductPriceTv.setText("已售完");
                    viewHolder.mProductPriceTv.setBackgroundColor(Color.GRAY);
                }else {
                    viewHolder.mProductPriceTv.setVisibility(View.VISIBLE);
                    viewHolder.mProductPriceTv.setText(mContext.getString(R.string.renminbi)+Utils.jiequ_new(bean.getProduct_price()));
                }
                // Float.valueOf throws on an unparsable string; a reward of exactly 0 hides the
                // reward label.
                float forward_price = Float.valueOf(Utils.jiequ_str_2(bean.getForward_price()));
                if(forward_price ==0) {
                    viewHolder.mForwardPriceTv.setVisibility(View.GONE);
                }else{
                    viewHolder.mForwardPriceTv.setVisibility(View.VISIBLE);
                    viewHolder.mForwardPriceTv.setText(mContext.getString(R.string.forward_reward)+ " " +Utils.jiequ_new(bean.getForward_price()));
                }
            }

        // A new listener is made on each bind and captures this row's final bean, so a tap uses
        // the entry last bound here.
        viewHolder.mInnerRl.setOnClickListener(new View.OnClickListener() {
            // Join point for onClick, reported to the click analytics aspect
            private final JoinPoint.StaticPart ajc$tjp_0 = createStaticPart();

            private JoinPoint.StaticPart createStaticPart() {
                Factory factory = new Factory("InnerContentAdapter.java", getClass());
                return factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "galsabex.showdo.follow.main.InnerContentAdapter$1",
                        "android.view.View", "v", "", "void"), 97);
            }

            @Override
            public void onClick(View v) {
                try {
                    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
                    try {
                        Intent intent;

                        // Both targets get PageSource GUANZHU. Type 1 gets the id as a String
                        // under normal_video_id; other types get the id under product_id and the
                        // play count under total.
                        if(bean.getType() == 1){
                            intent = new Intent(mContext, NormalDetailActivity_2_8_0.class);
                            intent.putExtra("PageSource", ViewSourceEnum.GUANZHU.getStr());
                            intent.putExtra("normal_video_id", String.valueOf(bean.getId()));
                            mContext.startActivity(intent);
                        }else {
                            intent =  new Intent(mContext, ProductDetailNewActivity.class);
                            intent.putExtra("PageSource", ViewSourceEnum.GUANZHU.getStr());
                            intent.putExtra("total",bean.getVideo_play_count());
                            intent.putExtra("product_id", bean.getId());
                            Log.i("jflasjdfljkf",""+bean.getId());
                            mContext.startActivity(intent);
                        }
                    } finally {
                        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    protected static class MyHolder extends Holder{
        ImageView mHeadImgIv;
        TextView mProductPriceTv;
        TextView mForwardPriceTv;
        TextView mNameTv;
        TextView mPlayCountTv;
        TextView mCacheTv;
        RelativeLayout mInnerRl;
        TextView mLineTv3;
        View mDividerLine;
        DownloadInfo downloadInfo;
        /**
         * Looks up each child view once, when the holder is made, so binds avoid repeated findView
         * calls.
         */
        protected MyHolder(View itemView) {
            super(itemView);
            mHeadImgIv = (ImageView) findView(R.id.header_img_iv);
            mProductPriceTv = (TextView) findView(R.id.product_price_tv);
            mForwardPriceTv = (TextView) findView(R.id.forward_price_tv);
            mNameTv = (TextView) findView(R.id.name_tv);
            mPlayCountTv = (TextView) findView(R.id.play_count_tv);
            mCacheTv = (TextView) findView(R.id.cache_status_tv);
            mInnerRl = (RelativeLayout) findView(R.id.inner_rl);
            mLineTv3 = (TextView) findView(R.id.product_line3);
            mDividerLine = findView(R.id.divider_line);
        }



        /**
         * Stores the info for the private refresh, which onFinish calls again later without new
         * info.
         */
        public void refresh(DownloadInfo info) {
            this.downloadInfo=info;
            refresh();
        }

        private void refresh() {
            // Shows the marker only at exactly 1.0f progress; a progress of 0.99f keeps it hidden.
            if (downloadInfo!=null && downloadInfo.getProgress() == 1.0f) {
                mLineTv3.setVisibility(View.VISIBLE);
                mCacheTv.setVisibility(View.VISIBLE);
            }else {
                mLineTv3.setVisibility(View.GONE);
                mCacheTv.setVisibility(View.GONE);
            }
        }
    }

    private class MyDownloadListener extends DownloadListener {
        @Override
        public void onProgress(DownloadInfo downloadInfo) {
        }

        @Override
        public void onFinish(DownloadInfo downloadInfo) {
            // The user tag is the holder set in onBind; with none, the finish event is dropped.
            if (getUserTag() != null) {
                MyHolder holder = (MyHolder) getUserTag();
                holder.refresh();
            }
        }

        @Override
        public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
            // Uses the application context, so the toast does not depend on the adapter's context;
            // null messages show nothing.
            if(errorMsg!=null) {
                Toast.makeText(ShowDoApplication.getInstance(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
