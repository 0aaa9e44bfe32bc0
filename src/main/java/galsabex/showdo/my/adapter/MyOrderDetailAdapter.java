/*
 * Shows the products of one order as list rows: each row shows the product image, a shortened
 * name, the type (or a default text when empty), the price with a currency prefix, and the count.
 * Views are recycled through a tagged ViewHolder, and each field is set again on every getView
 * call.
 */
package galsabex.showdo.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.my.bean.MyOrderDetailModel;

public class MyOrderDetailAdapter extends BaseAdapter {
	private Context context;
	private List<MyOrderDetailModel> list;

	public MyOrderDetailAdapter(Context context, List<MyOrderDetailModel> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_my_order_detail, null);
			holder.product_head_image = (ImageView) convertView.findViewById(R.id.product_head_image);
			holder.product_name = (TextView) convertView.findViewById(R.id.product_name);
			holder.product_type_name = (TextView) convertView.findViewById(R.id.product_type_name);
			holder.product_price = (TextView) convertView.findViewById(R.id.product_price);
			holder.product_count = (TextView) convertView.findViewById(R.id.product_count);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		String product_name = list.get(position).getProduct_name();
		// Names longer than 15 characters are passed through Utils.jiequStr with 15. A null name
		// skips this and goes to setText unchanged.
		if(product_name!=null&&product_name.length()>15)
		{
			product_name = Utils.jiequStr(product_name, 15);
		}
		holder.product_name.setText(product_name);
		holder.product_type_name.setText(list.get(position).getProduct_type().isEmpty() ? "默认" : list.get(position).getProduct_type());
		holder.product_price.setText(context.getString(R.string.renminbi) + list.get(position).getProduct_price());
		// The count is converted to a String first, because an int passed to setText would be read
		// as a resource id.
		holder.product_count.setText(Integer.toString(list.get(position).getTotal_count()));
		ImageLoader.getInstance().displayImage(list.get(position).getProduct_head_image(), holder.product_head_image);
		return convertView;
	}
	private class ViewHolder{
		ImageView product_head_image;
		TextView product_name;
		TextView product_type_name;
		TextView product_price;
		TextView product_count;
		
	}
}
