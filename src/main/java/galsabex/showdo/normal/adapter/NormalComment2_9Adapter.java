/*
 * Backs a ListView of comments under one video, binding each ListBean to a recycled row and
 * sending user actions out through Android Handler messages. getView shows a section header above
 * the first row and above the row at fresh_comment_index, so callers set fresh_comment_index and
 * fresh_comment_count before the list redraws. The reply, content and zan views share this
 * adapter's onClick, which finds the row through the position stored in each view's tag. Reply and
 * zan requests go to the Handler passed in by the caller. Reports go first to the private
 * adapterhandler, which shows the option dialogs and then calls ShowHttpHelper1_9 with the
 * caller's Handler.
 */
package galsabex.showdo.normal.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.sensorsData.value.ViewSourceEnum;
import galsabex.showdo.common.tool.ShowHttpHelper1_9;
import galsabex.showdo.common.ui.OptionAlertDialogFactory;
import galsabex.showdo.common.view.CircularProgressBar.ActionSheetDialog;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.normal.bean.NormalCommentMsg2_5_9.ListBean;

public class NormalComment2_9Adapter extends BaseAdapter implements
		View.OnClickListener {
	private LayoutInflater inflater;
	/**
	 * Used to start activities, inflate layouts and build dialogs; the zan click casts it to
	 * Activity, so it must be an Activity when a logged-out user taps zan.
	 */
	private Context context;
	/**
	 * addData appends to this same list object, so a list handed in through the constructor,
	 * setModels or updateData is changed in place.
	 */
	private List<ListBean> models;
	/**
	 * Caller-owned Handler that receives reply requests (what 25) and is passed to
	 * ShowHttpHelper1_9 for zan and report calls.
	 */
	private Handler handler;
	/**
	 * Parsed with Integer.parseInt when a report is sent, so reporting needs a numeric id here.
	 */
	private String normal_video_id;
	/**
	 * Appended after the fresh comment label in the section header, for example "<label> 12".
	 */
	private int fresh_comment_count;
	/**
	 * Position of the first fresh comment; 0 means the list has no hot comment section before it.
	 */
	public int fresh_comment_index;

	public NormalComment2_9Adapter(List<ListBean> models,
								   Context context, Handler handler, String normal_video_id) {
		this.models = models;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.handler = handler;
		this.normal_video_id = normal_video_id;
	}

	public void setFresh_comment_count(int fresh_comment_count) {
		this.fresh_comment_count = fresh_comment_count;
	}

	public int getFresh_comment_count() {
		return fresh_comment_count;
	}

	public void setFresh_comment_index(int fresh_comment_index) {
		this.fresh_comment_index = fresh_comment_index;
	}


	public List<ListBean> getModels() {
		return models;
	}

	public void setModels(List<ListBean> models) {
		this.models = models;
	}

	@Override
	public int getCount() {
		return models.size();
	}

	@Override
	public Object getItem(int i) {
		return models.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id, so ids follow list order rather than the comment's own
		// id.
		return i;
	}

	// view holder for one comment row
	private class Temp {
		RoundImageViewByXfermode avatar;
		TextView nickname;
		TextView content;
		TextView item_comment_zan;
		TextView city;
		ImageView reply_comment;
		ImageView gender;
		TextView title;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		Temp temp = null;
		if (convertView == null) {
			temp = new Temp();
			convertView = inflater.inflate(R.layout.item_normal_comment, null);
			temp.avatar = (RoundImageViewByXfermode) convertView.findViewById(R.id.item_comment_avatar);
			temp.title = (TextView) convertView.findViewById(R.id.title);
			temp.nickname = (TextView) convertView.findViewById(R.id.item_comment_nickname);
			temp.content = (TextView) convertView.findViewById(R.id.item_comment_content);
			temp.item_comment_zan = (TextView) convertView.findViewById(R.id.item_comment_zan);
			// The shared listeners are set only when the row is inflated, because they depend on
			// the position tag rather than on the bound item.
			temp.item_comment_zan.setOnClickListener(this);
			temp.city = (TextView) convertView.findViewById(R.id.city);
			temp.reply_comment = (ImageView) convertView.findViewById(R.id.reply_comment);
			temp.reply_comment.setOnClickListener(this);
			temp.content.setOnClickListener(this);
			temp.gender = (ImageView) convertView.findViewById(R.id.gender);
			convertView.setTag(temp);
		} else {
			temp = (Temp) convertView.getTag();
		}
		// Rows are recycled, so the tags must be reset on every bind or a click would act on the
		// row's previous position.
		final int position1 = position;
		temp.reply_comment.setTag(position1);
		temp.content.setTag(position1);
		temp.item_comment_zan.setTag(position1);

		final ListBean item = models.get(position);
		// Header rule, traced: with fresh_comment_index 0, row 0 shows the fresh label and count
		// and no other row has a header. With index 3, row 0 shows the hot label, row 3 shows the
		// fresh label and count, and every other row hides the title.
		if (position == 0) {
			if (fresh_comment_index == 0) {
				temp.title.setVisibility(View.VISIBLE);
				temp.title.setText(context.getString(R.string.fresh_comment) + " " + fresh_comment_count);
			} else {
				temp.title.setVisibility(View.VISIBLE);
				temp.title.setText(R.string.hot_comment);
			}
		} else if (position == fresh_comment_index) {
			if (fresh_comment_index == 0) {
				temp.title.setVisibility(View.GONE);
			} else {
				temp.title.setVisibility(View.VISIBLE);
				temp.title.setText(context.getString(R.string.fresh_comment) + " " + fresh_comment_count);
			}
		} else {
			temp.title.setVisibility(View.GONE);
		}
		// Only the string "1" selects the first gender icon; any other value, including null,
		// selects the second.
		if ("1".equals(item.getUser_info().getGender())) {
			temp.gender.setImageResource(R.drawable.xiangqingye_nan2x);
		} else {
			temp.gender.setImageResource(R.drawable.xiangqingye_nv2x);
		}
		ImageLoader.getInstance().displayImage(item.getUser_info().getAvatar(), temp.avatar);

		// These two listeners capture this row's item, so unlike the shared ones they are
		// recreated on every bind.
		temp.nickname.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, MyMainPageActivity.class);
				// A logged-in user who taps their own name opens the profile with flag 0 and no
				// user_id. Anyone else, or any tap while logged out, sends flag 1 with the comment
				// author's user_id.
				if (Constants.loginMsg != null) {
					if (Constants.loginMsg.getUser_id().equals(item.getUser_info().getUser_id())) {
						intent.putExtra("flag", 0);
						context.startActivity(intent);
					} else {
						intent.putExtra("flag", 1);
						intent.putExtra("user_id", item.getUser_info().getUser_id());
						context.startActivity(intent);
					}
				} else {
					intent.putExtra("flag", 1);
					intent.putExtra("user_id", item.getUser_info().getUser_id());
					context.startActivity(intent);
				}
			}
		});
		temp.avatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, MyMainPageActivity.class);
				if (Constants.loginMsg != null) {
					if (Constants.loginMsg.getUser_id().equals(item.getUser_info().getUser_id())) {
						intent.putExtra("flag", 0);
						context.startActivity(intent);
					} else {
						intent.putExtra("flag", 1);
						intent.putExtra("user_id", item.getUser_info().getUser_id());
						context.startActivity(intent);
					}
				} else {
					intent.putExtra("flag", 1);
					intent.putExtra("user_id", item.getUser_info().getUser_id());
					context.startActivity(intent);
				}
			}
		});
		if (item.getIsCommented() == 1) {
			Drawable drawable = context.getResources().getDrawable(R.drawable.zan);
			// setCompoundDrawables uses the bounds as given, so they are set to 15 dp square first
			// or the icon would not be drawn at a usable size.
			drawable.setBounds(0, 0, Utils.dip2px(context, 15), Utils.dip2px(context, 15));
			temp.item_comment_zan.setCompoundDrawables(null, null, drawable, null);
		} else {
			Drawable drawable = context.getResources().getDrawable(R.drawable.unzan);
			drawable.setBounds(0, 0, Utils.dip2px(context, 15), Utils.dip2px(context, 15));
			temp.item_comment_zan.setCompoundDrawables(null, null, drawable, null);
		}
		// The count is a string, so null, the literal "null" and an empty string all show as blank
		// text.
		if (item.getZan_count() != null && !"null".equals(item.getZan_count()) && !"".equals(item.getZan_count())) {
			temp.item_comment_zan.setText(String.valueOf(item.getZan_count()));
		} else {
			temp.item_comment_zan.setText("");
		}
		temp.nickname.setText(item.getUser_info().getNick_name());
		// Depth 0 is a top-level comment shown as plain content. Deeper replies get the "回复"
		// prefix, the target's nickname cut by Utils.jiequStr to 15, a colon and the content.
		if (item.getDeep() == 0) {
			Utils.initSpannableString(ViewSourceEnum.TUWENXIANGQINGYE_PINGLUN.getStr(), temp.content, item.getContent(), context, new ArrayList<String>());
		} else {
			String other_son_nickname = item.getTarget_user_info().getNick_name();
			String contentson = "回复" + Utils.jiequStr(other_son_nickname, 15) + ":" + item.getContent();
			SpannableString style = new SpannableString(contentson);
			// The span starts at 2 to skip the two-character prefix. For example, a shortened
			// nickname of length 5 colours characters 2 to 6 (end index 7, exclusive).
			style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red_1_9)), 2, 2 + Utils.jiequStr(other_son_nickname, 15).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			Utils.initSpannableString(ViewSourceEnum.TUWENXIANGQINGYE_PINGLUN.getStr(), temp.content, contentson, style, context);
		}
		// A null or empty city falls back to a fixed label, so the city field never stays blank.
		if (item.getCity() != null && !"".equals(item.getCity())) {
			temp.city.setText(item.getCity());
		} else {
			temp.city.setText("秀兜网友");
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.reply_comment:
			case R.id.item_comment_content:
				// The same sheet opens for a tap on the reply icon or on the comment text, using
				// the position tag set in getView.
				final int position = (int) v.getTag();
				final ListBean item = models.get(position);
				new ActionSheetDialog(context).builder()
						.setCancelable(false)
						.setCanceledOnTouchOutside(false)
						.addSheetItem("回复", ActionSheetDialog.SheetItemColor.Blue,
								new ActionSheetDialog.OnSheetItemClickListener() {
									@Override
									public void onClick(int which) {
										comment(item, position);
									}
								})
						.addSheetItem("举报", ActionSheetDialog.SheetItemColor.Blue,
								new ActionSheetDialog.OnSheetItemClickListener() {
									@Override
									public void onClick(int which) {
										jubao(item);
									}
								}).setCanceledOnTouchOutside(true).show();
				break;
			case R.id.item_comment_zan:
				// Taps that Utils.isOnNoDoubleClick rejects are ignored. Items whose
				// getIsCommented() is already 1 also do nothing.
				if (Utils.isOnNoDoubleClick()) {
					int position1 = (int) v.getTag();
					ListBean item1 = models.get(position1);
					if (Constants.loginMsg != null) {
						if (item1.getIsCommented() == 0) {
							TextView textView = (TextView) v;
							Drawable drawable = context.getResources().getDrawable(R.drawable.zan);
							drawable.setBounds(0, 0, Utils.dip2px(context, 15), Utils.dip2px(context, 15));
							// The icon and a 300 ms scale from 1.0 to 1.5 around the view's centre
							// change at once, before any server reply. The item's own count and
							// flag are not updated here.
							textView.setCompoundDrawables(null, null, drawable, null);
							AnimationSet animationSet = new AnimationSet(true);
							ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f,
									Animation.RELATIVE_TO_SELF, 0.5f);
							scaleAnimation.setDuration(300);
							animationSet.addAnimation(scaleAnimation);
							v.startAnimation(animationSet);

							String id = item1.getId();
							String zan_count_str = item1.getZan_count();
							// An empty or "null" count is sent as 0. A stored count of "7" is
							// parsed to 7 and sent both as an argument and inside the bundle with
							// the position.
							int zan_count = 0;
							if (!TextUtils.isEmpty(zan_count_str) && !"null".equals(zan_count_str)) {
								zan_count = Integer.parseInt(zan_count_str);
							}
							Bundle bundle = new Bundle();
							bundle.putInt("position", position1);
							bundle.putInt("zan_count", zan_count);
							ShowHttpHelper1_9.getInstance().done(handler, id, normal_video_id, Constants.loginMsg.getAuth_token(), item1.getUser_info().getUser_id(), position1, zan_count, item1.getDeep(), bundle, 24);
						}
					} else {
						// Logged-out users go to the login screen with request code 40, so the
						// hosting Activity's onActivityResult receives the result.
						Intent intent = new Intent(context, MyLoginRegActivity.class);
						Activity activity = (Activity) context;
						activity.startActivityForResult(intent, 40);
						activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
					}
				}
				break;
		}
	}

	public void updateData(List<ListBean> models) {
		this.models = models;
		notifyDataSetChanged();
	}

	public void addData(List<ListBean> models) {
		if (models != null) {
			this.models.addAll(models);
			notifyDataSetChanged();
		}
	}

	/**
	 * Sends what 25 to the caller's Handler with the row position in arg1, the comment id as
	 * root_id, the author's user_id and the whole item as a Parcelable, so the receiver can open a
	 * reply to that comment.
	 */
	private void comment(ListBean item, int position) {
		Message msg = new Message();
		Bundle data = new Bundle();
		data.putString("root_id", item.getId());
		data.putString("user_id", item.getUser_info().getUser_id());
		data.putParcelable("NormalCommentModel2_5_9", item);
		msg.arg1 = position;
		msg.setData(data);
		msg.what = 25;
		this.handler.sendMessage(msg);
	}

	/**
	 * Posts what 0 with the comment id to adapterhandler rather than showing the dialog here, so
	 * the report flow runs as a later message on the Handler's thread.
	 */
	private void jubao(ListBean item) {
		Message handmsg = new Message();
		handmsg.what = 0;
		handmsg.obj = item.getId();
		adapterhandler.sendMessage(handmsg);
	}

	private Handler adapterhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0://举报
					if (Constants.loginMsg != null) {
						List<Message> msgList = new ArrayList<Message>();
						// The factory is a shared singleton: builder, handler and options on the
						// instance and the static msgList are all set just before
						// getAlertDailog(), so each report overwrites what the previous one
						// stored.
						OptionAlertDialogFactory.getInstance().builder = new AlertDialog.Builder(context);
						OptionAlertDialogFactory.getInstance().handler = adapterhandler;
						OptionAlertDialogFactory.getInstance().options = new String[]{"广告", "恶意灌水", "人身攻击", "欺诈", "色情", "违法犯罪", "其他", "取消"};
						String id = msg.obj.toString();
						// Builds one Message per option, in option order. Indices 0 to 5 become
						// what 4 with report types 1 to 6 in arg1. Index 6, "其他", becomes what 6
						// carrying the id. Index 7, "取消", becomes what 5 with no id.
						for (int i = 0; i < 8; i++) {
							Message handmsg = new Message();
							if (i == 7) {
								handmsg.what = 5;
							} else if (i == 6) {
								handmsg.what = 6;
								handmsg.obj = id;
							} else {
								handmsg.what = 4;
								handmsg.arg1 = i + 1;
								handmsg.obj = id;
							}
							msgList.add(handmsg);
						}
						OptionAlertDialogFactory.msgList = msgList;
						AlertDialog alertDailog = OptionAlertDialogFactory.getInstance().getAlertDailog();
						alertDailog.show();
					} else {
						context.startActivity(new Intent(context, MyLoginRegActivity.class));
					}
					break;
				case 4://举报
					String id = msg.obj.toString();
					int type = msg.arg1;
					// The report is sent to the caller's Handler, not to adapterhandler, with the
					// video id parsed as an int, 4 as a fixed argument and empty extra text.
					ShowHttpHelper1_9.getInstance().report_add(context, handler, Constants.loginMsg.getAuth_token(), id, type, Integer.parseInt(normal_video_id), 4, "");
					break;
				case 6://其他
					// The id is copied to a final local so the dialog's button listener can use it
					// after this message is handled.
					final String itemId = msg.obj.toString();
					View layout = LayoutInflater.from(context).inflate(R.layout.dialog_report_other, null);
					final EditText other_content = (EditText) layout.findViewById(R.id.report_other_content);
					new AlertDialog.Builder(context)
							.setView(layout)
							.setTitle("其他")
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {
									String otherContent = other_content.getText().toString().trim();
									// The "其他" option always reports with type 7 and sends the
									// trimmed text, which may be empty, as the extra content.
									ShowHttpHelper1_9.getInstance().report_add(context, handler, Constants.loginMsg.getAuth_token(), itemId, 7, Integer.parseInt(normal_video_id), 4, otherContent);
								}
							})
							.setNegativeButton("取消", null)
							.show();

					break;
			}
		}
	};
}
