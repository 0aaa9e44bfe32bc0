/*
 * Shows a dimmed sharing panel for the ShareMsg passed in the intent extras, or, when no ShareMsg
 * is given, goes straight to saving the videos listed under video_url_list. onCreate binds the
 * views, decides whether and how to show the forward price, and then creates the WeChat, QQ and
 * Weibo SDK handles. click passes those handles to ShareUtil.startShare along with a platform
 * code. Saving a video queues a download task with a fresh UUID and starts DownloadService; with
 * several URLs the panel is replaced by a list to pick from.
 */
package galsabex.showdo.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.cache.download.DownloadService;
import galsabex.showdo.cache.mvpimp.BaseActivity;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ToastUtils;
import galsabex.showdo.normal.SaveVideoAdapter;
import galsabex.showdo.showshop2.ui.BaseRecyclerAdapter;
import galsabex.showdo.w_qq.QQShareListener;

public class ShareActivity extends BaseActivity {

	@InjectView(R.id.share_forward_price) TextView share_forward_price;
	@InjectView(R.id.share_forward_price_nextline) TextView share_forward_price_nextline;
	@InjectView(R.id.share_forward_layout) LinearLayout share_forward_layout;
	@InjectView(R.id.celiang_ll) LinearLayout mCeliangLL;
	@InjectView(R.id.rv) RecyclerView rv;
	@InjectView(R.id.share_dialog_images) LinearLayout share_dialog_images;
	@InjectView(R.id.save_video) LinearLayout save_video;
	private SaveVideoAdapter mSaveVideoAdapter;
	private Context context;
	private ShareMsg shareMsg;
	private List<String> videoUrlList;
	private IWXAPI wxApi;
	private IWeiboShareAPI mWeiboShareAPI = null;
	private Tencent mTencent;
	QQShareListener shareListener = new QQShareListener(context);

	@OnClick({ R.id.hide_share_dialog }) void finishActivity() {
		finish();
	}

	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_dialog_new);
		android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.dimAmount = 0.85f; // 黑暗度
		getWindow().setAttributes(lp);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		ButterKnife.inject(this);
		setFinishOnTouchOutside(true);
		Constants.JUST_SHARE = false;
		Bundle bundle = getIntent().getExtras();
		// getExtras is used without a null check, so the launching intent must carry extras.
		shareMsg = bundle.getParcelable("shareMsg");
		videoUrlList = bundle.getStringArrayList("video_url_list");
		// The list goes through removeNullValue before the emptiness check; the save button is
		// hidden when no list was passed or nothing remains.
		ShowDoTools.removeNullValue(videoUrlList);
		if (videoUrlList == null || videoUrlList.size() == 0) {
			save_video.setVisibility(View.GONE);
		}
		context = this;
		// Without a ShareMsg the activity works in save-only mode: saveVideo runs at once and the
		// SDK handles below are never created.
		if (shareMsg == null) {
			saveVideo();
		} else {
			// The price row appears when either forward_price or max_forward_price is non-empty
			// and not "0". With both set, equal values show once, e.g. "5" and "5" give " ￥" plus
			// jiequ_new("5"), and unequal ones show a range such as jiequ_new("5")~jiequ_new("8").
			// With only one set, that value is shown as is without jiequ_new, e.g. forward "" and
			// max "8" give " ￥8".
			if (((!TextUtils.isEmpty(shareMsg.getForward_price()) && !shareMsg.getForward_price().equals("0")) || (!TextUtils.isEmpty(shareMsg.getMax_forward_price()) && !shareMsg.getMax_forward_price().equals("0")))) {
				if (((!TextUtils.isEmpty(shareMsg.getForward_price())) && (!TextUtils.isEmpty(shareMsg.getMax_forward_price())))) {
					share_forward_layout.setVisibility(View.VISIBLE);
					if ((shareMsg.getForward_price()).equals((shareMsg.getMax_forward_price()))) {
						share_forward_price.setText(" ￥" + Utils.jiequ_new(shareMsg.getForward_price()));
						share_forward_price_nextline.setText(" ￥" + Utils.jiequ_new(shareMsg.getForward_price()));
					} else {

						share_forward_price.setText(" ￥" + Utils.jiequ_new(shareMsg.getForward_price()) + "~" + Utils.jiequ_new(shareMsg.getMax_forward_price()));
						share_forward_price_nextline.setText(" ￥" + Utils.jiequ_new(shareMsg.getForward_price()) + "~" + Utils.jiequ_new(shareMsg.getMax_forward_price()));
					}
				} else {
					share_forward_layout.setVisibility(View.VISIBLE);
					share_forward_price.setText(TextUtils.isEmpty(shareMsg.getForward_price()) ? " ￥" + shareMsg.getMax_forward_price() : " ￥" + shareMsg.getForward_price());
					share_forward_price_nextline.setText(TextUtils.isEmpty(shareMsg.getForward_price()) ? " ￥" + shareMsg.getMax_forward_price() : " ￥" + shareMsg.getForward_price());
				}
			} else {
				share_forward_layout.setVisibility(View.GONE);
			}
			if (share_forward_layout.getVisibility() == View.VISIBLE) {
				// Runs once after layout, since the listener removes itself first. It compares
				// mCeliangLL's measured width with Constants.WIDTH minus 40dp of side padding. For
				// example, with a width of 1080 px and 40dp converting to 120 px, a row measuring
				// 960 px or more moves the price to the next line.
				mCeliangLL.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override public void onGlobalLayout() {
						mCeliangLL.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						int celiangWidth = mCeliangLL.getMeasuredWidth();
						int padding = 20;
						int parentWidth = Constants.WIDTH - ShowDoTools.dip2px(context, padding * 2);
						// show the price on its own line when it does not fit beside the label
						if (celiangWidth >= parentWidth) {
							share_forward_price_nextline.setVisibility(View.VISIBLE);
							share_forward_price.setVisibility(View.GONE);
						} else {
							share_forward_price_nextline.setVisibility(View.GONE);
							share_forward_price.setVisibility(View.VISIBLE);
						}
					}
				});

			}

			// The share handles are only created and registered in share mode.
			wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
			wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
			mTencent = Tencent.createInstance("QQ_APP_ID_PLACEHOLDER", this.getApplicationContext());
			mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "WEIBO_APP_KEY_PLACEHOLDER");
			mWeiboShareAPI.registerApp();
		}
	}

	/**
	 * Plays a slide out to the bottom on exit, with no enter animation for the activity beneath.
	 */
	@Override public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.push_bottom_out);
	}

	/**
	 * Maps the tapped view to a platform code (weixin 1, pengyouquan 2, weibo 3, qzone 4, qq 5,
	 * copy 10); ids not listed keep 0. A progress dialog is shown first, and startShare is reached
	 * after every case, close and save_video included.
	 */
	public void click(View view) {
		int sns = 0;
		ShowDoTools.showProgressDialog(context, "");
		switch (view.getId()) {

		case R.id.hide_share_dialog:
			finish();
			break;
		case R.id.weibo_lin:
			sns = 3;
			break;
		case R.id.pengyouquan_lin:
			sns = 2;
			break;
		case R.id.weixin_lin:
			sns = 1;
			break;
		case R.id.qq_lin:
			sns = 5;
			break;
		case R.id.qzone_lin:
			sns = 4;
			break;
		case R.id.copy_lin:
			sns = 10;
			break;
		case R.id.save_video:
			ShowDoTools.dismissprogressDialog();
			saveVideo();
			break;
		}
		ShareUtil.getInstance().startShare(wxApi, mTencent, mWeiboShareAPI, context, shareMsg, sns);
	}

	/**
	 * Cleans the list again, since it is reached from both onCreate and click. One URL: queue it
	 * and close. Several: hide the share grid and save button and list every URL in rv. None: show
	 * a toast and stay open.
	 */
	private void saveVideo() {
		ShowDoTools.removeNullValue(videoUrlList);
		if (videoUrlList != null && videoUrlList.size() != 0) {
			if (videoUrlList.size() == 1) {
				DownloadService.getDownloadManager(ShowDoApplication.getInstance()).addSingleVideoDownloadTask(ShowDoTools.getUUID(), videoUrlList.get(0));
				Intent i = new Intent(context, DownloadService.class);
				context.startService(i);
				finish();
			} else {
				share_dialog_images.setVisibility(View.GONE);
				save_video.setVisibility(View.GONE);
				rv.setVisibility(View.VISIBLE);
				mSaveVideoAdapter = new SaveVideoAdapter();
				rv.setAdapter(mSaveVideoAdapter);
				mSaveVideoAdapter.initDatas(context, videoUrlList);
				rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
				// Tapping a row whose URL is empty only closes the panel; otherwise that single
				// URL is queued and the service started, as in the one-video case.
				mSaveVideoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
					@Override public void onItemClick(View view, int position, Object data) {
						String url = (String) data;
						if (TextUtils.isEmpty(url)) {
							finish();
						} else {
							DownloadService.getDownloadManager(ShowDoApplication.getInstance()).addSingleVideoDownloadTask(ShowDoTools.getUUID(), url);
							Intent i = new Intent(context, DownloadService.class);
							context.startService(i);
							finish();
						}
					}
				});
			}
		} else {
			ToastUtils.show("没有可以保存的视频");
		}
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is first offered to the QQ SDK with shareListener, whatever its request
		// code.
		Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
		// QQ / Qzone share request codes
		if (requestCode == 10103 || requestCode == 10104) {
			if (resultCode == RESULT_OK) {
				Tencent.handleResultData(data, shareListener);
			}
		}
	}
}
