/*
 * Binds a mixed feed of product and video entries into one card layout, choosing per row from the
 * bean's type which fields fill the title, image and view count. Product rows also show a price
 * and, when the charge is nonzero, a forward reward. Image taps are not handled here but posted as
 * messages to the Handler given by the owner. Each bind also looks up the entry's id in the
 * application-wide download manager and gives the task a listener that holds the row's holder. The
 * row's cached marker then shows once that download reports full progress.
 */
package galsabex.showdo.square.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.cache.download.DownLoadManager;
import galsabex.showdo.cache.download.DownloadInfo;
import galsabex.showdo.cache.download.DownloadListener;
import galsabex.showdo.cache.entity.MyCacheBean;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.base.BaseRecycleViewAdapter;
import galsabex.showdo.showshop2.ui.BaseRecyclerAdapter;
import galsabex.showdo.square.bean.NewDiscoveryBean;

public class NewDiscoveryAdapter extends BaseRecycleViewAdapter<NewDiscoveryBean.ListBean> {
    private Context mContext;
    /**
     * Receives the detail-open messages posted from image clicks, so it must be non-null before
     * any row is tapped.
     */
    private Handler handler;
    private LayoutInflater inflater;

    public NewDiscoveryAdapter(Context context, Handler handler, List<NewDiscoveryBean.ListBean> listBean) {
        this.mContext = context;
        this.handler = handler;
        // The caller's list reference is kept, not copied, so later changes the caller makes to it
        // appear after a notify.
        this.datas = listBean;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolderA(RecyclerView.ViewHolder holder, int position) {
        String id = null;
        MyHolder viewHolder = (MyHolder) holder;
        final NewDiscoveryBean.ListBean bean = datas.get(position);
        // Visibility is set again on every bind because holders are recycled between product and
        // video rows; each branch below does the same for forward_lin.
        viewHolder.recommend_title.setVisibility(View.VISIBLE);
        // Item type 3 is a video row: the count, id, image and title all come from the
        // normal_video fields, and the price area is hidden.
        if (getItemType(position) == 3) {
            viewHolder.play_count.setText(String.format(mContext.getResources().getString(R.string.scan_number), Utils.jiequ_wan(String.valueOf(bean.getNormal_views_count()))));
            id = bean.getNormal_video_id();
            ImageLoader.getInstance().displayImage(bean.getNormal_video_head_image(), viewHolder.recommend_iv);
            viewHolder.recommend_title.setText(bean.getNormal_video_title());
            viewHolder.forward_lin.setVisibility(View.GONE);
        } else if (getItemType(position) == 0) {
            viewHolder.play_count.setText(String.format(mContext.getResources().getString(R.string.scan_number), Utils.jiequ_wan(String.valueOf(bean.getProduct_views_count()))));
            id = bean.getProduct_id();
            ImageLoader.getInstance().displayImage(bean.getProduct_head_image(), viewHolder.recommend_iv);
            viewHolder.recommend_title.setText(bean.getProduct_name());
            viewHolder.forward_lin.setVisibility(View.VISIBLE);
            // A forward charge that is null, empty or the literal text "null" becomes "0";
            // otherwise it goes through Utils.jiequ_new. The next line uses the same guard to give
            // the price a default of "0.00".
            String forward = (bean.getForward_charge() != null && !"".equals(bean.getForward_charge()) && !"null".equals(bean.getForward_charge())) ? Utils.jiequ_new(bean.getForward_charge()) : "0";
            String price = (bean.getMin_price() != null && !"".equals(bean.getMin_price()) && !"null".equals(bean.getMin_price())) ? bean.getMin_price() : "0.00";
            // A forward value of exactly "0" hides the reward label, so an entry with no charge
            // shows only its price.
            if (forward.equals("0")) {
                viewHolder.forward_price.setVisibility(View.GONE);
            } else {
                viewHolder.forward_price.setVisibility(View.VISIBLE);
                viewHolder.forward_price.setText("转发奖励 " + Utils.jiequ_new(forward) + mContext.getString(R.string.yuan));
            }
            viewHolder.product_price.setText(mContext.getString(R.string.renminbi) + " " + Utils.jiequ_new(price));
        }
        // The listener captures this row's bean, so a tap reports the entry that was bound last; a
        // rebind installs a new listener.
        viewHolder.recommend_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // what 1: product detail, what 2: video detail
                Message msg = new Message();
                // Only bean type 1 is sent with the product id; any other type, including 2, is
                // sent with the video id.
                if (bean.getType() == 1) {
                    msg.what = 1;
                    msg.obj = bean.getProduct_id();
                } else {
                    msg.what = 2;
                    msg.obj = bean.getNormal_video_id();
                }
                handler.sendMessage(msg);
            }
        });
        // An empty id skips the download lookup, and in that case the holder's stored info is left
        // unchanged.
        if (!TextUtils.isEmpty(id)) {
            // A task that has info drives the cached marker, both now and again when the download
            // finishes.
            MyCacheBean cache = DownLoadManager.getInstance(ShowDoApplication.getInstance()).getTaskById(id);
            if (cache != null && cache.getInfo() != null) {
                viewHolder.refresh(cache.getInfo());
                MyDownloadListener myDownloadListener = new MyDownloadListener();
                myDownloadListener.setUserTag(viewHolder);
                // The listener is tagged with this holder, so the task's finish callback updates
                // this row.
                cache.getInfo().setListener(myDownloadListener);
            } else {
                // With no task, the holder's info is cleared so a recycled row does not keep
                // another entry's cached marker.
                viewHolder.refresh(null);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderA(ViewGroup parent, int viewType) {
        View layout;
        if (viewType == 3) {
            layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend, parent, false);
        } else {
            layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend, parent, false);
        }
        return new MyHolder(layout);
    }

    @Override
    public int getItemType(int position) {
        NewDiscoveryBean.ListBean bean = datas.get(position);
        if (bean.getType() == 2) {
            return 3;
        }
        return 0;
    }

    /**
     * Tagged with a MyHolder, this listener reacts only to the end of a download or to an error
     * and ignores progress steps.
     */
    private class MyDownloadListener extends DownloadListener {

        public MyDownloadListener() {
            super();
        }

        @Override
        public void onProgress(DownloadInfo downloadInfo) {
        }

        @Override
        public void onFinish(DownloadInfo downloadInfo) {
            // The tag is the holder set in onBind; refresh re-reads its stored DownloadInfo and
            // shows the cached marker if progress is 1f.
            if (getUserTag() != null) {
                MyHolder holder = (MyHolder) getUserTag();
                holder.refresh();
            }
        }

        @Override
        public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
            // An error that has a message is shown as a short toast through the application
            // context, so no activity has to be supplied.
            if (errorMsg != null) {
                Toast.makeText(ShowDoApplication.getInstance(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    protected static class MyHolder extends BaseRecyclerAdapter.Holder {
        ImageView recommend_iv;
        TextView recommend_title, play_count, product_price, forward_price;
        TextView cache_tv, line3;
        LinearLayout forward_lin;
        /**
         * The info last bound to this row is kept so the download listener can rerun the
         * no-argument refresh.
         */
        DownloadInfo downloadInfo;

        protected MyHolder(View itemView) {
            super(itemView);
            recommend_iv = findView(R.id.recommend_iv);
            recommend_title = findView(R.id.recommend_title);
            play_count = findView(R.id.play_count);
            cache_tv = findView(R.id.cache_tv);
            forward_lin = findView(R.id.forward_lin);
            product_price = findView(R.id.product_price);
            forward_price = findView(R.id.forward_price);
            line3 = findView(R.id.line3);
        }

        public void refresh(DownloadInfo downloadInfo) {
            this.downloadInfo = downloadInfo;
            refresh();
        }

        private void refresh() {
            //更新下载状态;
            if (downloadInfo != null && downloadInfo.getProgress() == 1f) {
                cache_tv.setVisibility(View.VISIBLE);
                line3.setVisibility(View.VISIBLE);
            } else {
                cache_tv.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
            }
        }
    }
}
