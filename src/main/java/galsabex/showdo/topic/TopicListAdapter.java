/*
 * Binds topic list entries to recycled rows, each shown either as a normal video or as a product
 * depending on its type string. getItemType maps the data index, after subtracting header views,
 * to view type 3 for type "2" and 0 otherwise, and onBind reuses that mapping to choose which
 * fields to fill. Tapping the image opens the product or normal video detail screen. When the
 * entry's id matches a download task, the row shows a cached marker once that task completes, and
 * a listener tagged with the holder redraws it on finish.
 */
package galsabex.showdo.topic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import galsabex.showdo.normal.NormalDetailNewActivity;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.showshop2.ui.BaseRecyclerAdapter;

public class TopicListAdapter extends
		BaseRecyclerAdapter<TopicListBean.ListBean, TopicListAdapter.MyHolder> {

	@Override
	protected void initialAdapter() {

	}

	@Override
	protected int getItemType(int position) {
		// Adapter positions include header rows, so the header count is subtracted to index the
		// data list; with 2 headers, position 5 reads data item 3. Only type "2" yields 3; any
		// other value, null included, yields 0.
		if ("2".equals(getDatas().get(position - getHeaderViews().size())
				.getType())) {
			return 3;
		} else {
			return 0;
		}
	}

	@Override
	public MyHolder onCreate(ViewGroup parent, int viewType) {

		View layout;
		// Both view types inflate the same item_recommend layout, so rows differ only in what
		// onBind fills in and hides.
		if (viewType == 3) {
			layout = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_recommend, parent, false);
		} else {
			layout = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_recommend, parent, false);
		}
		MyHolder holder = new MyHolder(layout);

		return holder;
	}

	@Override
	public void onBind(MyHolder viewHolder, int RealPosition,
			final TopicListBean.ListBean bean) {
		String uuid = null;
		// Holders are recycled, so these views are made visible again on every bind rather than
		// keeping an earlier row's state.
		viewHolder.recommend_des.setVisibility(View.VISIBLE);
		viewHolder.recommend_title.setVisibility(View.VISIBLE);
		viewHolder.line2.setVisibility(View.VISIBLE);
		viewHolder.play_count.setText("播放 " + bean.getVideo_play_count());

		// RealPosition is a data index, so the header count is added back before calling
		// getItemType, which subtracts it again.
		if (getItemType(RealPosition + getHeaderViews().size()) == 3) {
			uuid = bean.getNormal_video_id();
			ImageLoader.getInstance().displayImage(
					bean.getNormal_video_head_image(), viewHolder.recommend_iv);
			viewHolder.recommend_title.setText(bean.getNormal_video_title());
			viewHolder.forward_lin.setVisibility(View.GONE);
			viewHolder.recommend_des.setText(bean.getNormal_video_duriation());
		} else if (getItemType(RealPosition + getHeaderViews().size()) == 0) {
			uuid = bean.getProduct_id();
			ImageLoader.getInstance().displayImage(
					bean.getProduct_head_image(), viewHolder.recommend_iv);
			viewHolder.recommend_title.setText(bean.getProduct_name());

			viewHolder.forward_lin.setVisibility(View.VISIBLE);
			viewHolder.recommend_des
					.setText(bean.getProduct_video_duriation());
			String forward_charge = "";
			String product_delivery_price = "";

			// A missing, empty or literal "null" charge becomes "0"; only that exact string hides
			// the reward label below, so any other result, even "0.00", is shown.
			if (bean.getProduct_forward_charge() != null
					&& !"".equals(bean.getProduct_forward_charge())
					&& !"null".equals(bean.getProduct_forward_charge())) {
				forward_charge = Utils.jiequ_new(bean
						.getProduct_forward_charge());
			} else {
				forward_charge = "0";
			}

			if (bean.getMin_price() != null && !"".equals(bean.getMin_price())
					&& !"null".equals(bean.getMin_price())) {
				product_delivery_price = bean.getMin_price();
			} else {
				product_delivery_price = "0.00";
			}

			if (forward_charge.equals("0")) {
				viewHolder.forward_price.setVisibility(View.GONE);
			} else {
				viewHolder.forward_price.setVisibility(View.VISIBLE);
				viewHolder.forward_price
						.setText("转发奖励 " + forward_charge + mContext.getString(R.string.yuan));
			}
			viewHolder.product_price.setText(mContext.getString(R.string.renminbi) + " "
					+ product_delivery_price);
		}

		viewHolder.recommend_iv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Navigation keys on type "1" for products while the layout keys on type "2"; any
				// type other than "1" opens the normal video screen.
				if (bean.getType().equals("1")) {
					// 启动商品详情界面
					Intent it2 = new Intent(mContext,
							ProductDetailNewActivity.class);
					it2.putExtra("product_id", bean.getProduct_id());
					mContext.startActivity(it2);
				} else {
					// 启动普通视频详情界面
					Intent it3 = new Intent(mContext,
							NormalDetailNewActivity.class);
					it3.putExtra("normal_video_id", bean.getNormal_video_id());
					mContext.startActivity(it3);
				}
			}
		});

		// The task found for this id decides whether the cached marker shows, and its info gets a
		// fresh listener bound to this holder so a later finish redraws this row.
		if (!TextUtils.isEmpty(uuid)) {
			MyCacheBean task = DownLoadManager
					.getInstance(ShowDoApplication.getInstance()).getTaskById(
							uuid);
			if (task != null && task.getInfo() != null) {
				viewHolder.refresh(task.getInfo());
				MyDownloadListener listener = new MyDownloadListener();
				listener.setUserTag(viewHolder);
				task.getInfo().setListener(listener);
			} else {
				viewHolder.refresh(null);
			}
		}
	}

	protected static class MyHolder extends BaseRecyclerAdapter.Holder {

		DownloadInfo downloadInfo;

		ImageView recommend_iv;

		TextView recommend_title, recommend_des, play_count, cache_tv;

		LinearLayout forward_lin;

		TextView product_price, forward_price;
		TextView line2, line3;

		protected MyHolder(View rootView) {
			super(rootView);

			recommend_iv = (ImageView) findView(R.id.recommend_iv);
			recommend_title = (TextView) findView(R.id.recommend_title);
			recommend_des = (TextView) findView(R.id.recommend_des);
			play_count = (TextView) findView(R.id.play_count);
			cache_tv = (TextView) findView(R.id.cache_tv);
			forward_lin = (LinearLayout) findView(R.id.forward_lin);
			product_price = (TextView) findView(R.id.product_price);
			forward_price = (TextView) findView(R.id.forward_price);
			line2 = (TextView) findView(R.id.line2);
			line3 = (TextView) findView(R.id.line3);
		}

		/**
		 * Stores the info so the no-argument refresh, which the listener also calls, can redraw
		 * from it later.
		 */
		public void refresh(DownloadInfo downloadInfo) {
			this.downloadInfo = downloadInfo;
			refresh();
		}

		// Shows the cached marker only once the download has completed
		private void refresh() {
			if (downloadInfo != null && downloadInfo.getProgress() == 1) {
				cache_tv.setVisibility(View.VISIBLE);
				line3.setVisibility(View.VISIBLE);

			} else {
				cache_tv.setVisibility(View.GONE);
				line3.setVisibility(View.GONE);
			}
		}

	}

	private class MyDownloadListener extends DownloadListener {

		@Override
		public void onProgress(DownloadInfo downloadInfo) {

		}

		@Override
		public void onFinish(DownloadInfo downloadInfo) {
			// Redraws from the DownloadInfo stored on the holder at bind time, not from the one
			// passed in.
			if (getUserTag() != null) {
				MyHolder holder = (MyHolder) getUserTag();
				holder.refresh();

			}
		}

		@Override
		public void onError(DownloadInfo downloadInfo, String errorMsg,
				Exception e) {
			// A null message shows nothing; the toast uses the application context, so it does not
			// need a live screen.
			if (errorMsg != null) {
				Toast.makeText(ShowDoApplication.getInstance(), errorMsg,
						Toast.LENGTH_SHORT).show();
			}
		}

	}

}
