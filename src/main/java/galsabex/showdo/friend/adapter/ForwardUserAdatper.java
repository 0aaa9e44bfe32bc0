/*
 * Binds a list of ForwardUserMsg entries to rows that show an avatar, a nick name and a
 * follow-state label, and handles taps on two areas of each row. getView stores each row's list
 * position as the tag of both tappable layouts, and the single onClick reads that tag back to find
 * the entry. A tap on the profile area opens MyMainPageActivity for that user. A tap on the follow
 * area asks for confirmation and then calls ShowHttpHelper to follow or unfollow, passing the
 * supplied Handler along, or opens MyLoginRegActivity when no one is logged in. Login state comes
 * from the shared Constants.loginMsg, both when rows are bound and when they are tapped.
 */
package galsabex.showdo.friend.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.IntervalDialogClick;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.friend.bean.ForwardUserMsg;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;

/**
 * The adapter is its own click listener for every row, so one onClick serves all rows and tells
 * them apart by view id and position tag.
 */
public class ForwardUserAdatper extends BaseAdapter implements View.OnClickListener {
	private List<ForwardUserMsg> list;
	private Context context;
	/**
	 * Only handed to ShowHttpHelper together with follow and unfollow requests.
	 */
	private Handler mHandle;
	private String normal_user_id;
	/**
	 * Set by onClick just before a dialog is shown; the dialog callbacks read this field, not a
	 * local copy, when confirm is pressed.
	 */
	private int user_id;


	/**
	 * The list is kept by reference, so the caller's later changes show after
	 * notifyDataSetChanged; context must be an Activity for the login transition in onClick.
	 */
	public ForwardUserAdatper(Context context, List<ForwardUserMsg> list,
			Handler mHandle, String normal_user_id) {
		this.list = list;
		this.context = context;
		this.mHandle = mHandle;
		this.normal_user_id = normal_user_id;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Views are inflated and looked up only for new rows; a recycled row reuses the ViewHolder
		// stored as its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_forward_user_list, null);
			holder.forward_user_avatar = (ImageView) convertView
					.findViewById(R.id.forward_user_avatar);
			holder.like_text = (TextView) convertView
					.findViewById(R.id.like_text);
			holder.forward_user_name = (TextView) convertView
					.findViewById(R.id.forward_user_name);
			holder.forward_like = (LinearLayout) convertView
					.findViewById(R.id.forward_like);
			// Listeners are attached once per inflated row, while the position tags below are
			// refreshed on every bind.
			holder.forward_like.setOnClickListener(this);
			holder.other_page_layout = (LinearLayout) convertView
					.findViewById(R.id.other_page_layout);
			holder.other_page_layout.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Recycled rows must point at the current position
		holder.forward_like.setTag(position);
		holder.other_page_layout.setTag(position);
		
		final ForwardUserMsg item = list.get(position);
		ImageLoader.getInstance().displayImage(item.getAvatar(),
				holder.forward_user_avatar);
		String name = item.getNick_name();
		// Names longer than 12 characters go through Utils.jiequStr with a limit of 12; a name of
		// exactly 12 characters is shown as is.
		if (name.length() > 12) {
			name = Utils.jiequStr(name, 12);
		}
		holder.forward_user_name.setText(name);
		String id = String.valueOf(item.getUser_id());
		// When logged in, the label is hidden on the user's own row, found by comparing this row's
		// user id as a string with the logged-in id; when logged out, every row shows it.
		if (Constants.loginMsg != null) {
			if (!id.equals(Constants.loginMsg.getUser_id())) {
				holder.like_text.setVisibility(View.VISIBLE);
				int is_faved = item.getIs_faved();

				// An is_faved of 1 shows the already-followed text, 0 shows the add text, and any
				// other value, such as 2, falls through to the mutual text.
				if (is_faved == 1) {
					holder.like_text.setText("√\t" + context.getString(R.string.item_attention_already_attention));
				} else if (is_faved == 0) {
					holder.like_text.setText("+\t" + context.getString(R.string.item_attention_add_attention));
				}else{
					holder.like_text.setText("√\t" + context.getString(R.string.item_attention_each_attention));
				}
				
			} else {
				holder.like_text.setVisibility(View.GONE);
			}
		} else {
			holder.like_text.setVisibility(View.VISIBLE);
			int is_faved = item.getIs_faved();

			if (is_faved == 1) {
				holder.like_text.setText("√\t" + context.getString(R.string.item_attention_already_attention));
			} else if (is_faved == 0) {
				holder.like_text.setText("+\t" + context.getString(R.string.item_attention_add_attention));
			}else{
				holder.like_text.setText("√\t" + context.getString(R.string.item_attention_each_attention));
			}
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		int flag = 0;
		switch (v.getId()) {
		// The profile screen receives flag 1 and the user id converted to a string as extras.
		case R.id.other_page_layout:
			flag = 1;
			// The tag is the Integer position set in getView, so it indexes the entry currently
			// bound to this row.
			int position = (Integer) v.getTag();
			final ForwardUserMsg user = list.get(position);
			user_id = user.getUser_id();
			Intent intent_mymain = new Intent(context, MyMainPageActivity.class);
			intent_mymain.putExtra("flag", flag);
			intent_mymain.putExtra("user_id", Integer.toString(user_id));
			context.startActivity(intent_mymain);
			break;
		case R.id.forward_like:
			int is_faved_message = (Integer) v.getTag();
			final ForwardUserMsg item_msg = list.get(is_faved_message);
			if (Constants.loginMsg != null) {
				int is_faved = item_msg.getIs_faved();
				String nick_name = item_msg.getNick_name();
				user_id = item_msg.getUser_id();

				// Only an is_faved of 0 offers to follow; 1, 2 or any other value offers to
				// unfollow, matching the checkmarked labels from getView.
				if (is_faved == 0) {
					new AlertDialog.Builder(context)
							.setTitle("温馨提示")
							.setMessage("关注" + "\"" + nick_name + "\"" + "?")
							.setPositiveButton("确定",
									new IntervalDialogClick(
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													// The auth token is read from Constants.loginMsg
													// when confirm is pressed, not when the dialog was
													// opened.
													ShowHttpHelper.getInstance().fellowSeller(
																			context,
																			mHandle,
																			Constants.loginMsg
																					.getAuth_token(),
																			String.valueOf(user_id));
												}
											}))
							.setNegativeButton("取消",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// The dialog dismisses itself
										}
									}).create().show();
				} else {
						new AlertDialog.Builder(context)
						.setTitle("温馨提示")
						.setMessage("取消关注" + "\"" + nick_name + "\"" + "?")
						.setPositiveButton("确定",
								new IntervalDialogClick(
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												// Same request shape as the follow call, with the
												// target id taken from the user_id field.
												ShowHttpHelper.getInstance().delFellowSeller(
																context,
																mHandle,
																Constants.loginMsg
																		.getAuth_token(),
																String.valueOf(user_id));
											}
										}))
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										// The dialog dismisses itself
									}
								}).create().show();
						}
		}else {
				// Logged-out taps go to the login screen; the cast below throws ClassCastException
				// if context is not an Activity.
				Intent loginIntent = new Intent(context,
						MyLoginRegActivity.class);
				context.startActivity(loginIntent);
				((Activity) context).overridePendingTransition(
								R.anim.in_from_right, R.anim.out_to_left);
			}
			break;
		}
	}

	/**
	 * Holds one row's views so that recycled rows skip findViewById.
	 */
	private class ViewHolder {
		LinearLayout other_page_layout;
		LinearLayout forward_like;
		ImageView forward_user_avatar;
		TextView like_text, forward_user_name;
	}
}
