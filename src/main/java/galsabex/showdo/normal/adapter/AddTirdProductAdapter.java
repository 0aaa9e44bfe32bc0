/*
 * Shows third-party product search results in a RecyclerView and reports a tapped row to the
 * owning screen through a Handler. onCreateViewHolderA inflates one row layout, whose holder
 * caches its views. onBindViewHolderA fills that row from the SearchListMsg.ListBean at the same
 * position in the base class's datas list. A tap copies the bean's fields into a
 * NormalMsg.InternalProductsBean and posts it as a message with what 2, so the Handler given to
 * the constructor must be non-null and must handle that code.
 */
package galsabex.showdo.normal.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.base.BaseRecycleViewAdapter;
import galsabex.showdo.normal.bean.NormalMsg;
import galsabex.showdo.normal.bean.SearchListMsg;

public class AddTirdProductAdapter extends BaseRecycleViewAdapter<SearchListMsg.ListBean> {

	public Context mContext;
	public LayoutInflater mInflater;
	public Handler mHandler;

	/**
	 * The inflater is built once from the given context and reused for every row; the handler is
	 * the only way a tap leaves this adapter.
	 */
	public AddTirdProductAdapter(Context context, Handler handler) {
		mContext = context;
		mHandler = handler;
		this.mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getItemType(int position) {
		return 0;
	}

	@Override
	public void onBindViewHolderA(RecyclerView.ViewHolder holder, int position) {
		AddTirdProductHolder viewHolder = (AddTirdProductHolder) holder;
		final SearchListMsg.ListBean item = datas.get(position);
		ImageLoader.getInstance().displayImage(item.getProduct_head_image(), viewHolder.product_head_image);
		viewHolder.product_name.setText(item.getProduct_name());
		viewHolder.product_price.setText("￥ " + Utils.jiequ_str_2(item.getProduct_price()));
		// The forward charge arrives as text that must parse as a number. "0" or "0.00" hides the
		// label with GONE so it takes no space, while "1.5" shows it formatted by
		// Utils.jiequ_str_2.
		if (Double.parseDouble(item.getForward_charge()) > 0) {
			viewHolder.forward_price.setVisibility(View.VISIBLE);
			viewHolder.forward_price.setText("转发奖励" + Utils.jiequ_str_2(item.getForward_charge()) + " 元");
		} else {
			viewHolder.forward_price.setVisibility(View.GONE);
		}
		// Source 0 hides the badge, and 1, 2 and 3 each pick their own drawable. Any other value
		// shows the badge without assigning an image here, so a recycled row keeps the image it
		// already had.
		int product_source = item.getProduct_source();
		if (product_source == 0) {
			viewHolder.product_source.setVisibility(View.GONE);
		} else {
			viewHolder.product_source.setVisibility(View.VISIBLE);
			if (product_source == 1) {
				viewHolder.product_source.setImageResource(R.drawable.disanfang_tb2x);
			} else if (product_source == 2) {
				viewHolder.product_source.setImageResource(R.drawable.disanfang_jd2x);
			} else if (product_source == 3) {
				viewHolder.product_source.setImageResource(R.drawable.disanfnag_amazon2x);
			}
		}
		// A new listener is set on every bind, replacing the one left by the row's earlier item,
		// and it captures the final item so a tap always refers to the bean bound last.
		viewHolder.internal_products_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NormalMsg.InternalProductsBean data = new NormalMsg.InternalProductsBean();
				data.setProduct_name(item.getProduct_name());
				data.setProduct_head_image(item.getProduct_head_image());
				// Id and price are passed as strings through String.valueOf.
				data.setProduct_id(String.valueOf(item.getProduct_id()));
				data.setProduct_price(String.valueOf(item.getProduct_price()));
				data.setProduct_source(item.getProduct_source());
				data.setNick_name("");
				// The receiving Handler tells this message apart by what 2, and handles it on its
				// own thread.
				Message msg = new Message();
				msg.what = 2;
				msg.obj = data;
				mHandler.sendMessage(msg);
			}
		});
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolderA(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.item_tird_product, parent, false);
		AddTirdProductHolder holder = new AddTirdProductHolder(view);
		return holder;
	}

	/**
	 * Looks up the six row views once for each inflated row, so binding does not repeat
	 * findViewById.
	 */
	class AddTirdProductHolder extends RecyclerView.ViewHolder {

		public LinearLayout internal_products_layout;
		public ImageView product_head_image;
		public ImageView product_source;
		public TextView product_name;
		public TextView product_price;
		public TextView forward_price;

		public AddTirdProductHolder(View itemView) {
			super(itemView);
			internal_products_layout = (LinearLayout) itemView.findViewById(R.id.internal_products_layout);
			product_head_image = (ImageView) itemView.findViewById(R.id.product_head_image);
			product_source = (ImageView) itemView.findViewById(R.id.product_source);
			product_name = (TextView) itemView.findViewById(R.id.product_name);
			product_price = (TextView) itemView.findViewById(R.id.product_price);
			forward_price = (TextView) itemView.findViewById(R.id.forward_price);
		}
	}
}
