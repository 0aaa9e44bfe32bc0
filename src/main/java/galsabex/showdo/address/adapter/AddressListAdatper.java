/*
 * Binds a list of address entries into rows of the item_address_list layout, showing the name, the
 * phone, and the location and address joined with the post code. A default marker shows on default
 * entries, and a check mark shows on the entry whose id equals address_id. The add button appears
 * only on the last row and opens AddAddressActivity for a result. The edit icon sends that row's
 * fields to the Handler with what 1. When order_flag is set, tapping a row makes it the single
 * selected entry, redraws the list, and sends what 3 with that row's fields.
 */
package galsabex.showdo.address.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.address.AddAddressActivity;
import galsabex.showdo.address.bean.AddressListMsg;

public class AddressListAdatper extends BaseAdapter {
	/**
	 * Bundle keys used by both messages OnItemChildClickListener sends, so receivers read each row
	 * field under the same names.
	 */
	public static final String ADDRESS_ID = "address_id";
	public static final String ADDRESS_NAME = "address_name";
	public static final String POST_CODE = "post_code";
	public static final String ADDRESS_TEL = "address_tel";
	public static final String ADDRESS_DETAIL = "address_detail";
	public static final String ADDRESS_LOCATION = "address_location";
	private List<AddressListMsg> list;
	private Context context;
	private Handler handler;
	/**
	 * Id of the checked entry; getView derives every entry's is_select flag from it, so this field
	 * alone decides where the check mark is drawn.
	 */
	private int address_id=0;
	/**
	 * When true, whole rows become tappable for choosing an address; when false, only the edit
	 * icon and the add button react.
	 */
	private boolean order_flag=false;
	/**
	 * adress_d preselects an entry: passing 5 puts the check mark on the entry whose getId()
	 * returns 5.
	 */
	public AddressListAdatper(Context c, List<AddressListMsg> l, Handler h,boolean order_flag_b,int adress_d) {
		list = l;
		context = c;
		handler = h;
		order_flag=order_flag_b;
		address_id=adress_d;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflates only when no recycled view is passed in; the holder stored in the view's tag
		// spares recycled rows the findViewById lookups.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_address_list, null);
			holder = new ViewHolder();
			holder.detail_address = (TextView) convertView.findViewById(R.id.detail_address);
			holder.address_name = (TextView) convertView.findViewById(R.id.address_name);
			holder.address_tel = (TextView) convertView.findViewById(R.id.address_tel);
			holder.address_edit = (ImageView) convertView.findViewById(R.id.address_edit);
			holder.default_icon = (TextView) convertView.findViewById(R.id.default_icon);
			holder.check_iv = (ImageView) convertView.findViewById(R.id.check_iv);
			holder.add_address = (TextView) convertView.findViewById(R.id.add_address);
			holder.item_address_list_lin=(LinearLayout) convertView.findViewById(R.id.item_address_list_lin);
			holder.dizhi_gou=(ImageView) convertView.findViewById(R.id.dizhi_gou);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AddressListMsg msg = list.get(position);
		holder.detail_address.setText(msg.getLocation() + msg.getAddress()
				+ "\t\t\t" + msg.getPost_code());
		holder.address_tel.setText(msg.getPhone_number());
		holder.address_name.setText(msg.getName());
		// A fresh listener is attached on every bind so the captured position matches the entry
		// that a recycled view now shows; the clicked view's id sends it into the edit branch.
		holder.address_edit
				.setOnClickListener(new OnItemChildClickListener(1, position));
		//显示与隐藏添加地址按钮
		if (position == list.size() - 1) {
			// Only the last position shows the button, so it sits once at the end of the list.
			holder.add_address.setVisibility(View.VISIBLE);
		} else {
			holder.add_address.setVisibility(View.GONE);
		}
		if (msg.getIs_default()) {
			holder.default_icon.setVisibility(View.VISIBLE);
		} else {
			holder.default_icon.setVisibility(View.GONE);
		}
		holder.add_address.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The context is cast to Activity, so the adapter must be built with an Activity;
				// the result comes back to that Activity with request code 10.
				Intent intent = new Intent(context, AddAddressActivity.class);
				((Activity) context).startActivityForResult(intent, 10);
			}
		});
		// Overwrites whatever is_select the entry held, so an entry matching address_id is checked
		// on every redraw.
		if(msg.getId()==address_id){
			msg.setIs_select(true);
		}else{
			msg.setIs_select(false);
		}
		//选择哪个地址
		if(msg.is_select()){
			holder.dizhi_gou.setVisibility(View.VISIBLE);
		}else{
			holder.dizhi_gou.setVisibility(View.GONE);
		}
		if(order_flag){
			// Final copy so the anonymous listener can reach this row's views.
			final ViewHolder itemHolder = holder; 
			holder.item_address_list_lin.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					for(int i=0;i<list.size();i++){
						list.get(i).setIs_select(false);
					}
					//保证全部是没有选中为了单选功能  可以把其他false下了
					address_id=list.get(position).getId();
					list.get(position).setIs_select(true);
					notifyDataSetChanged();
					// Reuses the child listener with what 3; passing the row layout makes its id
					// select the row branch of the switch.
					new OnItemChildClickListener(3, position).onClick(itemHolder.item_address_list_lin);
				}
			});
		}
		return convertView;
	}

	private class ViewHolder {
		TextView address_name, address_tel, detail_address, default_icon,
				add_address;
		ImageView address_edit,check_iv,dizhi_gou;
		LinearLayout item_address_list_lin;
	}

	/**
	 * 将点击项的数据通过handler发送出去
	 */
	private class OnItemChildClickListener implements View.OnClickListener {
		/**
		 * click becomes Message.what, and position becomes arg1 and picks the entry whose fields
		 * are packed.
		 */
		private int click, position;
		public OnItemChildClickListener(int click, int position) {
			super();
			this.click = click;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			Message m = new Message();
			m.what = click;
			m.arg1 = position;
			// The branch is chosen by the clicked view's id, not by click; any other view id sends
			// nothing.
			switch (v.getId()) {
			case R.id.item_address_list_lin:
				Bundle bundle = new Bundle();
				bundle.putInt(ADDRESS_ID,list.get(position).getId());
				bundle.putString(ADDRESS_NAME,
						list.get(position).getName());
				bundle.putString(ADDRESS_TEL,
						list.get(position).getPhone_number());
				bundle.putString(ADDRESS_LOCATION, list.get(position).getLocation());
				bundle.putString(ADDRESS_DETAIL,
						list.get(position).getAddress());
				bundle.putString("pay_result","");
				m.setData(bundle);
				handler.sendMessage(m);
				break;
			case R.id.address_edit:
				Bundle b = new Bundle();
				// The edit bundle adds the post code, address_array and is_default to the row
				// fields.
				b.putSerializable(ADDRESS_ID, list.get(position).getId());
				b.putSerializable(ADDRESS_NAME,
						list.get(position).getName());
				b.putSerializable(POST_CODE,
						list.get(position).getPost_code());
				b.putSerializable(ADDRESS_TEL,
						list.get(position).getPhone_number());
				b.putSerializable(ADDRESS_DETAIL,
						list.get(position).getAddress());
				b.putSerializable(ADDRESS_LOCATION, list.get(position).getLocation());
				b.putString("address_array", list.get(position).getAddress_array());
				b.putBoolean("is_default", list.get(position).getIs_default());
				m.setData(b);
				handler.sendMessage(m);
				break;
			
			default:
				break;
			}
			
		}
	}
/**
 * address_id is kept, so after a swap the entry with the same id stays checked if it is in the new
 * list.
 */
public void updateData(List<AddressListMsg> list){
	this.list=list;
	notifyDataSetChanged();
}
}
