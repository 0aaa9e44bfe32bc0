/*
 * Lists AddressDBMsg entries as rows of item_db_address that show each entry's name. Tapping a
 * name sends a Message to the current handler with what CLICK_NAME, arg1 the position, and a
 * bundle holding that entry's loid, upid and name. setHandler redirects later clicks, and
 * updateData swaps the list and redraws.
 */
package galsabex.showdo.address.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.address.bean.AddressDBMsg;

public class AdressDBAdatper extends BaseAdapter {

	/**
	 * Used as what on every message this adapter sends.
	 */
	protected static final int CLICK_NAME = 0;
	private List<AddressDBMsg> list;
	private Context context;
	private Handler mHandle;
	/**
	 * Keys under which the tapped entry's fields are put into the message bundle.
	 */
	public static final String BUNDLE_KEY_LOID = "loid";
	public static final String BUNDLE_KEY_UPID = "upid";
	public static final String BUNDLE_KEY_NAME = "name";
	public AdressDBAdatper(Context c, List<AddressDBMsg> l, Handler handle) {
		list = l;
		context = c;
		mHandle=handle;
	}
	
	/**
	 * Listeners read mHandle when clicked, so a replacement also covers rows already on screen.
	 */
	public void setHandler(Handler handle) {
		mHandle = handle;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflates only when no recycled view is given; the holder in the tag avoids repeated
		// lookups.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					R.layout.item_db_address, null);
			holder = new ViewHolder();
			holder.db_name = (TextView) convertView
					.findViewById(R.id.db_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		//对点击事件进行设置
		holder.db_name.setText(list.get(position).getName());
		// A new listener per bind keeps the captured position in step with the entry a recycled
		// view shows.
		holder.db_name.setOnClickListener(new OnItemChildClickListener(CLICK_NAME, position));
		return convertView;
	}

	private class ViewHolder {
		TextView db_name;
	}

	/**
	 * 将点击项的数据通过handler发送出去
	 */
	private class OnItemChildClickListener implements View.OnClickListener {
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
			Bundle b = new Bundle();
			// Fields are read from list at click time, not at bind time.
			b.putSerializable(BUNDLE_KEY_LOID, list.get(position).getLoid());
			b.putSerializable(BUNDLE_KEY_UPID, list.get(position).getUpid());
			b.putSerializable(BUNDLE_KEY_NAME, list.get(position).getName());
			m.setData(b);
			mHandle.sendMessage(m);
		}
	}
	/**
	 * Replaces the backing list and asks the view to rebind every row.
	 */
	public void updateData(List<AddressDBMsg> list){
		this.list=list;
		notifyDataSetChanged();
	}
}
