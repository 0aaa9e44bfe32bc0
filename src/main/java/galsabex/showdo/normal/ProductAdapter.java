/*
 * Binds product beans into the rows of a RecyclerView list built on BaseRecyclerAdapter.
 * getItemType always returns 0, so onCreate inflates the same row layout for every position.
 * onBind fills the holder's image, shortened name, price, optional forward reward, source badge
 * and bottom line. It also sets a click handler that opens ProductDetailNewActivity or
 * HtmlThirdActivity, depending on product_type.
 */
package galsabex.showdo.normal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.normal.bean.NormalDetailMsg;
import galsabex.showdo.pay.common.PayConstants;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.showshop2.ui.BaseRecyclerAdapter;
import galsabex.showdo.view.common.HtmlThirdActivity;

/**
 * 商品展示
 */

public class ProductAdapter extends BaseRecyclerAdapter<NormalDetailMsg.InternalProductsBean, ProductAdapter.MyHolder> {
	@Override
	protected void initialAdapter() {

	}

	@Override
	protected int getItemType(int position) {
		return 0;
	}

	@Override
	public MyHolder onCreate(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_internal_products_2_8_0, parent, false);
        return new MyHolder(view);
    }

	@Override
	public void onBind(MyHolder viewHolder, int realPosition, final NormalDetailMsg.InternalProductsBean bean) {

		// A null or empty URL skips the ImageLoader call entirely.
		String product_head_image_url = bean.getProduct_head_image();
		if (!TextUtils.isEmpty(product_head_image_url)){
			ImageLoader.getInstance().displayImage(product_head_image_url,viewHolder.product_head_image);
		}

		final String product_id = bean.getProduct_id();
        viewHolder.internal_products_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 opens the in-app detail page with the product id and the from_disanfang
                // flag. Constants.forward_charge_uid is copied from PayConstants.user_id before
                // that activity starts. Any other type goes to HtmlThirdActivity, passing the
                // numeric source parsed from its string together with the product's URLs and id.
                if (bean.getProduct_type() == 1) {
					Intent intent = new Intent(mContext, ProductDetailNewActivity.class);
					Constants.forward_charge_uid = PayConstants.user_id;
					intent.putExtra("product_id", product_id);
					intent.putExtra("from_disanfang", true);
					mContext.startActivity(intent);
				}else{//第三方
					HtmlThirdActivity.open(Integer.parseInt(bean.getProduct_source()), mContext, bean.getProduct_url(), bean.getProduct_scheme_url(), bean.getProduct_id());
				}
            }
        });

		String product_name_str = bean.getProduct_name();
		// Names longer than 26 characters keep their first 26 characters plus "...", so a
		// 30-character name is shown as 29 characters.
		if (product_name_str.length() > 26) {
			product_name_str = product_name_str.substring(0, 26) + "...";
		}
		viewHolder.product_name.setText(product_name_str);
		String product_price_str = bean.getProduct_price();
		if (product_price_str != null) {
			product_price_str = Utils.jiequ_new(product_price_str);
		}
		viewHolder.product_price.setText("¥ " + product_price_str);

		// Both branches set the visibility because holders are recycled. Without the GONE branch,
		// a row that once showed a reward would keep showing it for a product whose reward is zero
		// or negative.
		double forward_price_num = bean.getForward_price();//转发奖励
		if (forward_price_num > 0) {
			String forward_price_num1 = Utils.jiequ(forward_price_num);
			viewHolder.forward_price.setVisibility(View.VISIBLE);
			viewHolder.forward_price.setText("转发奖励 " + forward_price_num1 + "元");
		} else {
			viewHolder.forward_price.setVisibility(View.GONE);
		}

		// For the same reason, source 0 hides the badge explicitly, and sources 1, 2 and 3 each
		// make it visible and set their own drawable.
		int  product_source = Integer.parseInt(bean.getProduct_source());//0本平台，1淘宝,2京东,3亚马逊
		if(product_source == 0){
			viewHolder.product_source.setVisibility(View.GONE);
		}else{
			viewHolder.product_source.setVisibility(View.VISIBLE);
			if(product_source == 1){
				viewHolder.product_source.setImageResource(R.drawable.disanfang_tb2x);
			}else if(product_source == 2){
				viewHolder.product_source.setImageResource(R.drawable.disanfang_jd2x);
			}else if(product_source == 3){
				viewHolder.product_source.setImageResource(R.drawable.disanfnag_amazon2x);
			}
		}

		// Only the final row shows view_line. With five items, realPosition 4 equals size() - 1,
		// so that row gets VISIBLE and rows 0 to 3 get GONE.
		if (realPosition == getDatas().size() - 1) {
			viewHolder.view_line.setVisibility(View.VISIBLE);
		} else {
			viewHolder.view_line.setVisibility(View.GONE);
		}
    }

	/**
	 * Holds the row's views, found once in the constructor so that onBind can reuse them for each
	 * new bean.
	 */
	protected static class MyHolder extends BaseRecyclerAdapter.Holder {
		View view_line;
		LinearLayout internal_products_layout;
		ImageView product_head_image;
		TextView product_name;
		TextView product_price;
		TextView forward_price;
		ImageView product_source;

		public MyHolder(View itemView) {
			super(itemView);
			view_line = itemView.findViewById(R.id.view_line);
			internal_products_layout = (LinearLayout) itemView.findViewById(R.id.internal_products_layout);
			product_head_image = (ImageView) itemView.findViewById(R.id.product_head_image);
			product_name = (TextView) itemView.findViewById(R.id.product_name);
			product_price = (TextView) itemView.findViewById(R.id.product_price);
			forward_price = (TextView) itemView.findViewById(R.id.forward_price);
			product_source = (ImageView) itemView.findViewById(R.id.product_source);
		}
	}
}
