/*
 * Feeds a RecyclerView with one header row followed by one row per MainPageAllModel. Position 0 is
 * the header and gets view type 10. Every later position p reads models[p - 1] and uses that
 * model's own type, so getItemCount is the list size plus one. onCreateViewHolder turns the type
 * into a product, header or recommendation holder, and onBindViewHolder fills it, handing the
 * header to DataEngine together with the page data stored by setDatas. setDatas and addDatas
 * replace or extend the list and then redraw every row.
 */
package galsabex.showdo.my.adapter.mainpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import galsabex.showdo.R;
import galsabex.showdo.common.DataEngine;
import galsabex.showdo.my.bean.MainPageAllModel;
import galsabex.showdo.my.bean.MyPageMsg;
import galsabex.showdo.my.bean.OtherPageMsg;
import galsabex.showdo.my.holder.mainpage.MainPagerHeaderTitleHolder;
import galsabex.showdo.normal.NormalDetailActivity_2_8_0;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.showshop.holder.SquareProductHolder;
import galsabex.showdo.square.holder.SquareRecommendHolder;

@Deprecated
public class MainPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context context;

	private Bitmap bitmap;
	private MainPagerHeaderTitleHolder holder;
	private int flag = 0;
	private int fans_count = 0;
	/**
	 * Kept by reference: setDatas stores the caller's list itself, so addDatas and outside code
	 * change the same list object.
	 */
	public List<MainPageAllModel> models;
	private MyPageMsg result;
	private OtherPageMsg otherPageResult;
	private LayoutInflater inflater;
	private String user_id = "";
	private int setNum = 0;
	private boolean is_favourite_staus;
	private Handler handler;

	/**
	 * The list is stored as given, not copied. It must not be null, since getItemCount reads its
	 * size.
	 */
	public MainPageAdapter(List models, Context context, Handler handler) {

		this.models = models;
		this.context = context;
		this.handler = handler;

		inflater = LayoutInflater.from(context);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Type 10 comes only from position 0, so header binding goes to DataEngine with the page
		// data, flag and user id last stored by setDatas.
		if (getItemViewType(position) == 10) {
			DataEngine.getInstance().getMainPageCustomHeaderView(context, holder, result, otherPageResult, handler, flag, user_id, position, false, 0);
		} else {
			// Rows after the header are shifted by one: with three models, position 2 binds
			// models.get(1).
			final MainPageAllModel item = models.get(position - 1);
			// This cast must agree with onCreateViewHolder, which builds a SquareProductHolder for
			// type 1 and a SquareRecommendHolder for any other non-header type.
			if (item.getType() == 1) {
				SquareProductHolder product_holder = (SquareProductHolder) holder;
				//产品
				String head_image_str = "";
				// Hidden on every bind, so a recycled holder never keeps the avatar visible.
				product_holder.user_image.setVisibility(View.GONE);
				head_image_str = item.getHead_img();
				// A null or empty URL skips loading, so the view keeps whatever image the recycled
				// row already had.
				if (head_image_str != null && !"".equals(head_image_str)) {
					ImageLoader.getInstance().displayImage(head_image_str, product_holder.header_img);
				}
				final String product_name_str = item.getName();
				product_holder.product_name.setText(product_name_str);
				product_holder.price.setText(item.getMin_price());
				product_holder.header_img.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// 进入产品页面
						Intent intent = new Intent(context, ProductDetailNewActivity.class);
						// The id is sent as a string extra keyed product_id.
						intent.putExtra("product_id", String.valueOf(item.getId()));
						context.startActivity(intent);
					}

				});
				;

				// The label is prefixed to the count, e.g. a count of 12 shows as 播放 12.
				product_holder.play_count.setText("播放 " + item.getVideo_play_count());
			} else {
				SquareRecommendHolder recommend_holder = (SquareRecommendHolder) holder;
				recommend_holder.around_avatar_rel.setVisibility(View.GONE);
				//推荐
				String head_image_str = "";
				head_image_str = item.getHead_img();
				if (head_image_str != null && !"".equals(head_image_str)) {
					// In this branch, exceptions from the image loader are caught and printed so
					// binding goes on.
					try {
						ImageLoader.getInstance().displayImage(head_image_str, recommend_holder.header_image);
					} catch (Exception e) {
						e.printStackTrace();
					}
					;

				}
				recommend_holder.header_image.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, NormalDetailActivity_2_8_0.class);
						intent.putExtra("normal_video_id", String.valueOf(item.getId()));
						context.startActivity(intent);
					}

				});
				String product_name = item.getName();
				// Every line feed is removed from the name, so a name of A, line feed, B is shown
				// as AB.
				Pattern p = Pattern.compile("\n");
				Matcher m = p.matcher(product_name);
				product_name = m.replaceAll("");
				recommend_holder.title.setText(product_name);

				recommend_holder.count.setText(String.valueOf(item.getVideo_play_count()));
			}
		}
	}

	@Override
	public int getItemCount() {
		// One extra slot for the header, so an empty list still shows the header row.
		return models.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? 10 : models.get(position - 1).getType();

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View mView = null;
		RecyclerView.ViewHolder mViewHodler = null;
		// Type 10 is the header. Any type other than 1 and 10 falls back to the recommendation
		// layout.
		if (viewType == 1) {
			mView = inflater.inflate(R.layout.item_square_list_content, parent, false);
			mViewHodler = new SquareProductHolder(mView);
		} else if (viewType == 10) {
			mView = inflater.inflate(R.layout.activity_main_page_head, parent, false);
			mViewHodler = new MainPagerHeaderTitleHolder(mView);
		} else {
			mView = inflater.inflate(R.layout.item_recommend_around, parent, false);
			mViewHodler = new SquareRecommendHolder(mView);
		}

		return mViewHodler;
	}

	/**
	 * A null datas clears the current list instead of replacing it. The header fields are set
	 * before notifyDataSetChanged, so the rebind of position 0 sees them.
	 */
	public void setDatas(List<MainPageAllModel> datas, MyPageMsg result, OtherPageMsg otherPageMsg, String user_id, int flag) {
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
		setNum = 1;
		notifyDataSetChanged();
	}

	/**
	 * Appends to whatever list setDatas last stored. A null argument still triggers a full redraw.
	 */
	public void addDatas(List<MainPageAllModel> datas) {
		if (datas != null) {
			models.addAll(datas);
		}
		notifyDataSetChanged();
	}
}
