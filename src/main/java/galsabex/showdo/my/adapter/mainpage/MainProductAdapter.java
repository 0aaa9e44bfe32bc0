/*
 * Shows a header row followed by one row per MyPageVideoModel product. Position 0 is view type 0
 * and is drawn by DataEngine from the page data that setDatas stores. Every other position binds
 * models[position - 1] into the inner SquareProductHolder. Each product row marks cached
 * downloads, loads the cover, shows the price, sold-out state and forward reward, and on click
 * opens the product detail screen for a result. setDatas replaces or clears the list and addDatas
 * appends to it, each followed by a full redraw.
 */
package galsabex.showdo.my.adapter.mainpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.cache.download.DownLoadManager;
import galsabex.showdo.cache.entity.MyCacheBean;
import galsabex.showdo.common.DataEngine;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.my.bean.MyPageMsg;
import galsabex.showdo.my.bean.MyPageVideoModel;
import galsabex.showdo.my.bean.OtherPageMsg;
import galsabex.showdo.my.holder.mainpage.MainPagerHeaderTitleHolder;
import galsabex.showdo.product.ProductDetailNewActivity;

@Deprecated
public class MainProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;

	/**
	 * Public and held by reference: setDatas keeps the caller's list, and getItemCount needs it to
	 * be non-null.
	 */
	public List<MyPageVideoModel> models;
	private LayoutInflater inflater;
	private MyPageMsg result;
	private OtherPageMsg otherPageResult;
	private int flag = 0;
	private String user_id = "";
	private Handler handler;

	public MainProductAdapter(List<MyPageVideoModel> models, Context context, Handler handler) {
		this.models = models;
		this.context = context;
		this.handler = handler;

		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getItemViewType(int position) {


		// Only position 0 maps to the header type. Every other position, negative ones included,
		// is a product row.
		if (position < 1) {
			if (position == 0) {
				return 0;
			}
		}
		return 1;

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View mView = null;
		RecyclerView.ViewHolder mViewHodler = null;
		if (viewType == 0) {
			mView = inflater.inflate(R.layout.activity_main_page_head, parent, false);

			mViewHodler = new MainPagerHeaderTitleHolder(mView);

		} else {
			// Builds the inner SquareProductHolder declared at the end of this class.
			mView = inflater.inflate(R.layout.item_square_product_content, parent, false);

			mViewHodler = new SquareProductHolder(mView);
		}

		return mViewHodler;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
		int type = getItemViewType(position);
		if (type == 0) {

			// The header is bound from the page data, flag and user id stored by setDatas, with
			// true and 1 as the final arguments.
			DataEngine.getInstance().getMainPageCustomHeaderView(context, holder1, result, otherPageResult, handler, flag, user_id, position, true, 1);
		} else {
			// Offset by the header row: position 3 binds models.get(2).
			final MyPageVideoModel item = models.get(position - 1);
			SquareProductHolder holder = (SquareProductHolder) holder1;
			MyCacheBean bean = null;
			// 获取数据库中的数据
			bean = DownLoadManager.getInstance(ShowDoApplication.getInstance()).getTaskById(item.getProduct_id());
			if (bean != null && bean.getInfo() != null) {
				holder.product_line3.setVisibility(View.VISIBLE);
				holder.product_cache_status.setVisibility(View.VISIBLE);
			} else {
				holder.product_line3.setVisibility(View.GONE);
				holder.product_cache_status.setVisibility(View.GONE);
			}

			String head_image_str = "";
			head_image_str = item.getProduct_head_image();
			// A null or empty URL skips loading and leaves the recycled image in place.
			if (head_image_str != null && !"".equals(head_image_str)) {

				ImageLoader.getInstance().displayImage(head_image_str, holder.square_list_header_img);

			}

			// The cast requires the adapter's context to be an Activity. That Activity receives
			// the result under request code 10.
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(context, ProductDetailNewActivity.class);
					intent.putExtra("product_id", String.valueOf(item.getProduct_id()));
					((Activity) context).startActivityForResult(intent, 10);
				}
			});

			// Hidden on every bind, so product rows in this list never show the content type or
			// the division line.
			holder.content_type.setVisibility(View.GONE);
			holder.division_line.setVisibility(View.GONE);
			// Stock above zero hides the sold-out label and shows the forward reward only when it
			// is positive, e.g. a forward price of 5 shows 转发奖励 5元. Zero or negative stock shows
			// the sold-out label instead.
			if (item.getProduct_total() > 0) {
				holder.already_sold_out.setVisibility(View.GONE);
				if (item.getForward_price() > 0) {
					holder.forward_price.setVisibility(View.VISIBLE);
					holder.forward_price.setText("转发奖励" + " " + item.getForward_price() + "元");

				} else {
					holder.forward_price.setVisibility(View.GONE);
				}

				holder.square_list_price.setText("￥ " + item.getProduct_price());
			} else {
				holder.already_sold_out.setVisibility(View.VISIBLE);
			}
			// The price is written for every row, sold out or not, e.g. 99 shows as ￥ 99.
			holder.square_list_price.setText("￥ " + item.getProduct_price());

			holder.play_time.setText(item.getPlay_time());
			holder.square_list_product_name.setText(item.getProduct_name());

			// Concatenating with an empty string turns the view count into a String before
			// setText.
			holder.discover_around_time.setText("" + item.getProduct_views_count());

			// The avatar is hidden on every bind, so it never appears in this list.
			holder.main_page_my_avatar.setVisibility(View.GONE);
		}

	}

	@Override
	public int getItemCount() {
		// One slot for the header plus one per model, so an empty list still shows the header.
		return models.size() + 1;
	}

	/**
	 * A null datas clears the current list instead of replacing it. The header data is stored
	 * before notifyDataSetChanged, so the header rebind reads the new values.
	 */
	public void setDatas(List<MyPageVideoModel> datas, MyPageMsg result, OtherPageMsg otherPageMsg, String user_id, int flag) {
		if (datas != null) {
			models = datas;
		} else {
			models.clear();
			;
		}
		this.flag = flag;
		this.user_id = user_id;
		this.result = result;
		this.otherPageResult = otherPageMsg;
		notifyDataSetChanged();
	}

	/**
	 * Appends into the list last stored by setDatas. A null argument still triggers a full redraw.
	 */
	public void addDatas(List<MyPageVideoModel> datas) {
		if (datas != null) {
			models.addAll(datas);
		}
		notifyDataSetChanged();
	}

	/**
	 * A non-static inner holder. It finds each product row view once at creation, so
	 * onBindViewHolder only sets text, images and visibility.
	 */
	public class SquareProductHolder extends RecyclerView.ViewHolder {
		public ImageView square_list_header_img;
		public RoundImageViewByXfermode main_page_my_avatar;
		public TextView square_list_price, square_list_product_name, discover_around_time, play_time, forward_price, content_type, division_line, already_sold_out, product_cache_status, product_line3;

		public SquareProductHolder(View itemView) {
			super(itemView);
			square_list_header_img = (ImageView) itemView.findViewById(R.id.square_list_header_img);
			main_page_my_avatar = (RoundImageViewByXfermode) itemView.findViewById(R.id.main_page_my_avatar);
			square_list_price = (TextView) itemView.findViewById(R.id.square_list_price);
			square_list_product_name = (TextView) itemView.findViewById(R.id.square_list_product_name);
			discover_around_time = (TextView) itemView.findViewById(R.id.discover_around_time);
			play_time = (TextView) itemView.findViewById(R.id.play_time);
			forward_price = (TextView) itemView.findViewById(R.id.forward_price);
			content_type = (TextView) itemView.findViewById(R.id.content_type);
			division_line = (TextView) itemView.findViewById(R.id.division_line);
			already_sold_out = (TextView) itemView.findViewById(R.id.already_sold_out);
			product_cache_status = (TextView) itemView.findViewById(R.id.product_cache_status);
			product_line3 = (TextView) itemView.findViewById(R.id.product_line3);
		}
	}
}
