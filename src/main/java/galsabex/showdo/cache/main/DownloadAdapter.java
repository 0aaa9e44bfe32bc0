/*
 * Binds cached download entries to list rows. Each row shows either a plain video or a product
 * with its prices, a thumbnail path looked up in shared preferences, and a cover that shrinks as
 * the download progresses. onBind gives each row's DownloadInfo a fresh MyDownloadListener tagged
 * with that row's holder, so progress callbacks redraw the same holder through MyHolder.refresh. A
 * tap opens the matching detail screen. A long press opens a confirm dialog whose delete button
 * clears the preferences entry, the cached image folder, the download task and the row. Every
 * click handler builds a join point from the static parts made at class load and passes it to the
 * analytics aspect in a finally block.
 */
package galsabex.showdo.cache.main;

import android.app.AlertDialog;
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

import java.io.File;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import galsabex.showdo.R;
import galsabex.showdo.cache.download.DownLoadManager;
import galsabex.showdo.cache.download.DownloadInfo;
import galsabex.showdo.cache.download.DownloadListener;
import galsabex.showdo.cache.download.FileUtils;
import galsabex.showdo.cache.entity.CacheBean;
import galsabex.showdo.cache.entity.MyCacheBean;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.ShowDoSharedpreferences;
import galsabex.showdo.common.Utils;
import galsabex.showdo.normal.NormalDetailActivity_2_8_0;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.showshop2.ui.BaseRecyclerAdapter;

public class DownloadAdapter extends BaseRecyclerAdapter<MyCacheBean, DownloadAdapter.MyHolder> {
    //匿名类中不能有静态初始化块，所以点击埋点的连接点在外部类中创建
    private static final JoinPoint.StaticPart clickPart;
    private static final JoinPoint.StaticPart longClickPart;
    private static final JoinPoint.StaticPart deleteClickPart;
    private static final JoinPoint.StaticPart cancelClickPart;

    static {
        // The class names in these signatures follow javac's numbering of the anonymous listeners
        // in onBind: $1 is the click listener, $2 the long-click listener, and $2$1 and $2$2 the
        // dialog's delete and cancel listeners. Reordering those classes would leave the recorded
        // names pointing at the wrong listener.
        Factory factory = new Factory("DownloadAdapter.java", DownloadAdapter.class);
        clickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "galsabex.showdo.cache.main.DownloadAdapter$1",
                        "android.view.View", "v", "", "void"), 143);
        longClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onLongClick", "galsabex.showdo.cache.main.DownloadAdapter$2",
                        "android.view.View", "v", "", "boolean"), 159);
        deleteClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "galsabex.showdo.cache.main.DownloadAdapter$2$1",
                        "android.view.View", "view", "", "void"), 166);
        cancelClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "galsabex.showdo.cache.main.DownloadAdapter$2$2",
                        "android.view.View", "view", "", "void"), 179);
    }

    /**
     * Only used when a row is deleted, to drop that entry's download task.
     */
    private DownLoadManager mDownLoadManager;

    @Override
    protected void initialAdapter() {
        mDownLoadManager = DownLoadManager.getInstance(mContext);
    }

    @Override
    protected int getItemType(int position) {
        // Every row uses one view type, so onCreate ignores viewType.
        return 0;
    }

    @Override
    public MyHolder onCreate(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false applies the parent's layout params and leaves
        // attaching the row to the RecyclerView.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cache, parent, false);
        return new MyHolder(layout);
    }

    //得到视频或图片地址，去掉返回地址后面的参数，返回单一的地址
    private String getSingleUrl(String url) {
        String filename = null;
        int index = url.lastIndexOf('?');
        if (index > 1) {
            filename = url.substring(0, index);
        } else {
            filename = url;
        }
        return filename;
    }

    @Override
    public void onBind(MyHolder viewHolder, int realPosition, final MyCacheBean bean) {
        // Stores the bean's DownloadInfo in the holder first, because the no-argument refresh that
        // the listener calls later reads that field.
        viewHolder.refresh(bean);
        // A recycled holder replaces the listener on the new bean's DownloadInfo. Progress for
        // this item therefore redraws only the holder showing it, which onProgress reads back
        // through the user tag.
        DownloadListener downloadListener = new MyDownloadListener();
        downloadListener.setUserTag(viewHolder);
        bean.getInfo().setListener(downloadListener);
        // Type "2" marks a plain video; every other type is handled as a product. Both branches
        // cast the cache object to CacheBean.ListBean.
        if ("2".equals(((CacheBean.ListBean) (bean.getCacheObject())).getType())) {//普通视频缓存
            // A recycled holder may still show a product's prices, so they are hidden here. The
            // product branch sets them visible again.
            viewHolder.mProductPriceTv.setVisibility(View.GONE);
            viewHolder.mForwardPriceTv.setVisibility(View.GONE);
            CacheBean.ListBean normalCacheBean = ((CacheBean.ListBean) (bean.getCacheObject()));
            String head_image_str = getSingleUrl(normalCacheBean.getNormal_video_head_image());
            // The key is the cache id joined to the query-free URL, so id 12 with "a/b.jpg" looks
            // up "12a/b.jpg". A missing key returns the empty default and falls to the else
            // branch.
            String cacheHead = new ShowDoSharedpreferences().getStringValue(bean.getCacheId() + head_image_str, "");
            if (!TextUtils.isEmpty(cacheHead)) {
                ImageLoader.getInstance().displayImage(cacheHead, viewHolder.mHeadImgIv);
            } else {
                // Cancelling the pending load before clearing the drawable stops an earlier
                // request for this recycled view from filling it with another row's image.
                ImageLoader.getInstance().cancelDisplayTask(viewHolder.mHeadImgIv);
                viewHolder.mHeadImgIv.setImageDrawable(null);
            }
            String title = normalCacheBean.getNormal_video_title();
            viewHolder.mNameTv.setText(title);
        } else {
            CacheBean.ListBean listBean = ((CacheBean.ListBean) (bean.getCacheObject()));
            viewHolder.mPlayCountTv.setText("浏览 " + Utils.jiequ_wan(listBean.getProduct_views_count()));
            // parseInt throws on null or non-numeric stock text. A stock of zero replaces the
            // price with the sold-out label on a black background.
            if (Integer.parseInt(listBean.getProduct_total()) == 0) {
                viewHolder.mProductPriceTv.setText("已售完");
                viewHolder.mProductPriceTv.setVisibility(View.VISIBLE);
                viewHolder.mProductPriceTv.setBackgroundColor(Color.BLACK);
            } else {
                viewHolder.mProductPriceTv.setVisibility(View.VISIBLE);
                // There are four cases. With no bounds the price is hidden. Equal bounds show one
                // price. Different bounds show "currency min~currency max", with both values
                // passed through jiequ_new. If only one bound is set, that value is shown as is,
                // without jiequ_new.
                if (TextUtils.isEmpty(listBean.getMin_price()) && TextUtils.isEmpty(listBean.getMax_price())) {//最低价和最高价都为空，不显示价格
                    viewHolder.mProductPriceTv.setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(listBean.getMin_price()) && !TextUtils.isEmpty(listBean.getMax_price())) {
                    if (listBean.getMin_price().equals(listBean.getMax_price())) {
                        //不为空情况下，价格相同，就显示一个
                        viewHolder.mProductPriceTv.setText(mContext.getString(R.string.renminbi) + " " + Utils.jiequ_new(listBean.getMin_price()));
                    } else {
                        //两个价格都有值就显示并且价格不相等，就显示范围
                        viewHolder.mProductPriceTv.setText(mContext.getString(R.string.renminbi)
                                + " " + Utils.jiequ_new(listBean.getMin_price()) + "~" + mContext.getString(R.string.renminbi) + " " + Utils.jiequ_new(listBean.getMax_price()));
                    }
                } else {
                    //其中一个有值 一个为空 显示其中有值的部分
                    viewHolder.mProductPriceTv.setText(TextUtils.isEmpty(listBean.getMin_price()) ? mContext.getString(R.string.renminbi) + " " + listBean.getMax_price() :
                            mContext.getString(R.string.renminbi) + " " + listBean.getMin_price());
                }
            }

            String min_forward_price = listBean.getProduct_forward_price();
            String mix_forward_price = listBean.getMax_forward_price();
            // Hidden when the min is empty or parses to zero or less, such as "0" or "-1". isEmpty
            // already covers null, so parseFloat only sees non-empty text and throws only if that
            // text is not a number.
            if (TextUtils.isEmpty(min_forward_price) || Float.parseFloat(min_forward_price) <= 0) {
                viewHolder.mForwardPriceTv.setVisibility(View.GONE);
            } else {
                // By this point min_forward_price is non-empty and positive, so the result depends
                // on mix_forward_price. Equal values show one amount, different values show
                // "min~max", and an empty max shows the min alone.
                if (TextUtils.isEmpty(min_forward_price) && TextUtils.isEmpty(mix_forward_price)) {//最低价和最高价都为空，不显示价格
                } else if (!TextUtils.isEmpty(min_forward_price) && !TextUtils.isEmpty(mix_forward_price)) {
                    if (min_forward_price.equals(mix_forward_price)) {
                        //不为空情况下，价格相同，就显示一个
                        viewHolder.mForwardPriceTv.setText(String.format(mContext.getString(R.string.forward_price), " " + Utils.jiequ_new(min_forward_price)));
                    } else {
                        //两个价格都有值就显示并且价格不相等，就显示范围
                        viewHolder.mForwardPriceTv.setText(String.format(mContext.getString(R.string.forward_price), " " + Utils.jiequ_new(min_forward_price) + "~" + Utils.jiequ_new(mix_forward_price)));
                    }
                } else {
                    //其中一个有值 一个为空 显示其中有值的部分
                    viewHolder.mForwardPriceTv.setText(String.format(mContext.getString(R.string.forward_price), TextUtils.isEmpty(min_forward_price) ? " " + mix_forward_price : " " + min_forward_price));
                }
                // Made visible after the text is set, whichever branch above ran.
                viewHolder.mForwardPriceTv.setVisibility(View.VISIBLE);
            }
            // Same preferences-based thumbnail lookup as the video branch, keyed by the product
            // header image.
            String head_image_str = getSingleUrl(listBean.getProduct_header_image());
            String cacheHead = new ShowDoSharedpreferences().getStringValue(bean.getCacheId() + head_image_str, "");
            if (!TextUtils.isEmpty(cacheHead)) {
                ImageLoader.getInstance().displayImage(cacheHead, viewHolder.mHeadImgIv);
            } else {
                ImageLoader.getInstance().cancelDisplayTask(viewHolder.mHeadImgIv);
                viewHolder.mHeadImgIv.setImageDrawable(null);
            }
            String product_name_str = listBean.getProduct_name();
            try {
                // Names longer than 34 characters keep their first 34 plus "...", so a
                // 40-character name shows 37. The empty catch also absorbs a null name, which then
                // reaches setText unchanged.
                if (product_name_str.length() > 34) {
                    product_name_str = product_name_str.substring(0, 34) + "...";
                }
            } catch (Exception e) {
            }
            viewHolder.mNameTv.setText(product_name_str);
        }

        // The listener captures the bean bound here, so a tap opens the entry this holder showed
        // when it was bound.
        viewHolder.mInnerRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The join point is made before the handler body and reported in finally, so
                    // the click is logged even if startActivity throws.
                    JoinPoint point = Factory.makeJP(clickPart, this, this, v);
                    try {
                        if ("2".equals(((CacheBean.ListBean) (bean.getCacheObject())).getType())) {//普通视频
                            Intent intent = new Intent(mContext, NormalDetailActivity_2_8_0.class);
                            // The video id is sent as a String, while product_id below keeps the
                            // type returned by getCacheId. The receiving screens must use the
                            // getter matching each extra's type.
                            intent.putExtra("normal_video_id", String.valueOf(bean.getCacheId()));
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, ProductDetailNewActivity.class);
                            intent.putExtra("total",((CacheBean.ListBean)(bean.getCacheObject())).getVideo_play_count());
                            intent.putExtra("product_id", bean.getCacheId());
                            Log.i("jflasjdfljkf",""+bean.getCacheId());
                            mContext.startActivity(intent);
                        }
                    } finally {
                        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // The unchecked cast to a type parameter lets any Throwable, including a checked one
            // from the aspect call, leave a method that declares none. The method always throws,
            // so the RuntimeException it "returns" exists only to satisfy the throw at the call
            // site.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        viewHolder.mInnerRl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    JoinPoint point = Factory.makeJP(longClickPart, this, this, v);
                    try {
                        // show() must come before setContentView: AlertDialog installs its own
                        // content on first show, which would replace a layout set earlier. The
                        // findViewById calls below work only after the custom layout is in place.
                        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
                        dialog.show();
                        dialog.getWindow().setContentView(R.layout.cart_delete_dialog_view);
                        dialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_bg);
                        dialog.findViewById(R.id.delete_text).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // Deletion runs in a fixed order: the preferences entry, the
                                    // folder <external files>/imageCache/<id>, the download task,
                                    // and only then the row. Each earlier step reads the id
                                    // through datas.get(realPosition), so removing the row first
                                    // would shift the list under them.
                                    JoinPoint deletePoint = Factory.makeJP(deleteClickPart, this, this, view);
                                    try {
                                        dialog.dismiss();
                                        List<MyCacheBean> datas = getDatas();
                                        new ShowDoSharedpreferences().removeSet(datas.get(realPosition).getCacheId());
                                        // For id 12 this deletes the folder "imageCache/12" under
                                        // the app's external files directory.
                                        FileUtils.deleteFolder(ShowDoApplication.getInstance().getExternalFilesDir(null) + File.separator + "imageCache" + File.separator + datas.get(realPosition).getCacheId());//删除缓存文件夹
                                        mDownLoadManager.removeTask(datas.get(realPosition).getCacheId());
                                        removeItem(realPosition);
                                    } finally {
                                        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(deletePoint);
                                    }
                                } catch (Throwable thrown) {
                                    throw rethrow(thrown);
                                }
                            }

                            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                                throw (T) thrown;
                            }
                        });
                        dialog.findViewById(R.id.cancel_text).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    JoinPoint cancelPoint = Factory.makeJP(cancelClickPart, this, this, view);
                                    try {
                                        // Cancel only closes the dialog; nothing is deleted.
                                        dialog.dismiss();
                                    } finally {
                                        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(cancelPoint);
                                    }
                                } catch (Throwable thrown) {
                                    throw rethrow(thrown);
                                }
                            }

                            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                                throw (T) thrown;
                            }
                        });
                    } finally {
                        // The long press is reported in finally, whether or not building the
                        // dialog threw.
                        ViewOnClickListenerAspectj.aspectOf().onViewLongClickAOP(point);
                    }
                    // Returning true consumes the long press.
                    return true;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * onProgress redraws the holder stored as the user tag, and the null check skips the redraw
     * when no holder was tagged. onFinish and onError only show a toast through the application
     * context, so they do not depend on the row still being on screen.
     */
    private class MyDownloadListener extends DownloadListener {
        @Override
        public void onProgress(DownloadInfo downloadInfo) {
            if (getUserTag() != null) {
                MyHolder holder = (MyHolder) getUserTag();
                holder.refresh();
            }
        }

        @Override
        public void onFinish(DownloadInfo downloadInfo) {
            Toast.makeText(ShowDoApplication.getInstance(), "下载完成:" + downloadInfo.getTargetPath(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
            if (errorMsg != null) {
                Toast.makeText(ShowDoApplication.getInstance(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The views are looked up once in the constructor. downloadInfo is set by refresh(bean) and
     * read by refresh().
     */
    protected static class MyHolder extends BaseRecyclerAdapter.Holder {
        ImageView mHeadImgIv;  //视频图片
        TextView mProductPriceTv;//视频价格
        TextView mForwardPriceTv;//秀客
        TextView mNameTv;//视频名称
        TextView mPlayCountTv;//播放次数
        RelativeLayout mInnerRl;//inner布局
        TextView mLineTv3;
        View mDividerLine;
        public View mCoverView;//背景蒙版
        public TextView mCacheTv;//显示下载进度
        public TextView mCacheDone;//步骤三完成字样
        public DownloadInfo downloadInfo;

        protected MyHolder(View itemView) {
            super(itemView);
            mHeadImgIv = (ImageView) findView(R.id.header_img_iv);
            mProductPriceTv = (TextView) findView(R.id.product_price_tv);
            mForwardPriceTv = (TextView) findView(R.id.forward_price_tv);
            mNameTv = (TextView) findView(R.id.name_tv);
            mPlayCountTv = (TextView) findView(R.id.play_count_tv);
            mInnerRl = (RelativeLayout) findView(R.id.inner_rl);
            mLineTv3 = (TextView) findView(R.id.product_line3);
            mDividerLine = findView(R.id.divider_line);
            mCoverView = findView(R.id.cover_view);
            mCacheTv = (TextView) findView(R.id.cache_tv);
            mCacheDone = (TextView) findView(R.id.cache_status_tv);
        }

        public void refresh(MyCacheBean bean) {
            this.downloadInfo = bean.getInfo();
            refresh();
        }

        private void refresh() {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCoverView.getLayoutParams();
            // Progress is a fraction where 1 means done, and the cover's width is WIDTH times (1 -
            // progress). With WIDTH 1000, progress 0.25 gives 750 and progress 1 gives 0.
            layoutParams.width = (int) (Constants.WIDTH - Constants.WIDTH * downloadInfo.getProgress());
            mCoverView.setLayoutParams(layoutParams);
            // Rounds to two decimals: progress 0.12345 becomes round(1234.5) = 1235, divided by
            // 100 gives 12.35%.
            mCacheTv.setText("正在緩存" + (Math.round(downloadInfo.getProgress() * 10000) * 1.0f / 100) + "%");
            // The completed state is shown only when progress equals exactly 1; any lower value,
            // such as 0.9999, keeps the percentage text.
            if (downloadInfo.getProgress() == 1) {//缓存完成
                mCacheTv.setVisibility(View.GONE);
                mLineTv3.setVisibility(View.VISIBLE);
                mCacheDone.setVisibility(View.VISIBLE);
            } else {
                mCacheTv.setVisibility(View.VISIBLE);
                mLineTv3.setVisibility(View.GONE);
                mCacheDone.setVisibility(View.GONE);
            }
        }
    }
}
