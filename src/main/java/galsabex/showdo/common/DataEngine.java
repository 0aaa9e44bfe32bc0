/*
 * Builds and wires the app's header views: two recommendation banners, a user main-page header,
 * and a row of hot users in search results. Banner lists come from a Retrofit service with signed
 * parameter maps. They are cached as JSON in SharedPreferences and replayed from that cache when
 * the request fails. A flag given to the banner builder decides whether a tap navigates or only
 * shows a network hint. The main-page header keeps its holder, page data, user id, flag, handler
 * and context in fields of one shared instance, so later listeners and myHandler act on the header
 * bound last.
 */
package galsabex.showdo.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import galsabex.showdo.R;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.ui.NetworkImageHolderView;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.im.fragment.MyRongFragmentActivity;
import galsabex.showdo.my.FansListActivity;
import galsabex.showdo.my.FavouriteListActivity;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.my.bean.MyPageMsg;
import galsabex.showdo.my.bean.OtherPageMsg;
import galsabex.showdo.my.holder.mainpage.MainPagerHeaderTitleHolder;
import galsabex.showdo.my.person_info_center.MyPersonInfoActivity;
import galsabex.showdo.my.voucher.MyReceiveVoucherActivity;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.normal.NormalDetailActivity_2_8_0;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.search.SearchMoreUserActivity;
import galsabex.showdo.search.bean.SearchUserMsg;
import galsabex.showdo.share.ForwardCallbackRequestMsg;
import galsabex.showdo.share.ForwardOtherMsg;
import galsabex.showdo.share.ShareActivity;
import galsabex.showdo.share.ShareMsg;
import galsabex.showdo.square.Html5LinkActivity;
import galsabex.showdo.square.Html5SpecialActivity;
import galsabex.showdo.square.bean.BannerImgs;
import galsabex.showdo.square.bean.BannerImgsMsg;

/**
 * getInstance shares one instance among callers, and its fields carry state from call to call. A
 * bind for one screen can therefore change what listeners installed for an earlier screen read
 * when tapped.
 */
public class DataEngine {
	private static DataEngine instance = null;
	/**
	 * Shared by every instance; the constructor sets its timeout each time an instance is built.
	 */
	private static AsyncHttpClient client = new AsyncHttpClient();
	/**
	 * Network-failure hint text, read from the application's resources once when the instance is
	 * built and sent by returnErrorContent.
	 */
	private String hintNetDontWork = ShowDoApplication.getInstance().getString(R.string.hint_net_dont_work);
	/**
	 * Set to 1 once a main-page header has been filled from own-page or other-page data.
	 */
	private int mainPageStatus = 0;
	private MyPageMsg result;
	private OtherPageMsg otherPageResult;
	/**
	 * Follower count that myHandler moves up or down by one when a follow or unfollow reply has
	 * code 0; each header bind reseeds it.
	 */
	private int fans_count = 0;
	/**
	 * Holder of the header bound last; myHandler, the blur result and the follow toggle all write
	 * into it.
	 */
	private MainPagerHeaderTitleHolder mainPagerHeaderTitleHolder;
	/**
	 * Id of the user whose page is shown. The fans, follow-list, follow-toggle and voucher
	 * listeners read this field when tapped, so it reflects the latest bind or setUser_id call.
	 */
	private String user_id = "";
	/**
	 * 0 for the signed-in user's own page, any other value for someone else's page, as set by the
	 * last header bind.
	 */
	private int flag;
	private Handler handler;
	/**
	 * Follow state of the shown user; the follow button flips it before its request is sent.
	 */
	private boolean is_favourite_staus;
	/**
	 * Product banner entries. Tap listeners index into this field at tap time, so it must stay in
	 * the same order as the image list given to the banner.
	 */
	private List<BannerImgs> bannerImgses_product = new ArrayList<>();
	/**
	 * SharedPreferences file and key under which the last good product banner reply is stored as
	 * JSON.
	 */
	private String PRODUCT_VIDEO_RECOMMEND_LIST_SP = "product_video_recommend_list_sp";
	private String PRODUCT_VIDEO_RECOMMEND_LIST_KEY = "product_video_recommend_list_key";
	/**
	 * Share banner entries, indexed by the share banner's tap listener at tap time in the same
	 * way.
	 */
	private List<BannerImgs> bannerImgses = new ArrayList<>();
	private String NORMAL_VIDEO_RECOMMEND_LIST_SP = "normal_video_recommend_list_sp";
	private String NORMAL_VIDEO_RECOMMEND_LIST_KEY = "normal_video_recommend_list_key";
	/**
	 * Whether getShareCustomHeaderView also asks the server. Only the three-argument overload
	 * changes it, so the two-argument form reuses the last setting and starts out false.
	 */
	private boolean isBannerNeedRefresh = false;
	/**
	 * Time of the last accepted share tap in milliseconds, used to drop taps that follow too
	 * closely.
	 */
	private long lastClick = 0;
	private Context context;
	/**
	 * Built with the no-argument Handler constructor, so messages run on the thread whose Looper
	 * was current when this instance was created. That thread must be one allowed to touch views.
	 */
	private android.os.Handler myHandler = new android.os.Handler() {
		@Override
		public void handleMessage(Message msg) {
			// For what 10 and 11, obj holds the server reply as a string. What 13 means the bitmap
			// field now holds a blurred avatar.
			switch (msg.what) {
				case 10:
					// Reply to the follow request sent by the header's follow button. Code 0 keeps
					// the followed label and adds one follower; any other code only shows the
					// server message.
					ReturnMsgModel returnMsgModel = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
					switch (returnMsgModel.getCode()) {
						case 0:
							mainPagerHeaderTitleHolder.is_faved.setText(R.string.item_attention_already_attention);
							fans_count++;
							mainPagerHeaderTitleHolder.main_page_my_fans.setText("粉丝" + fans_count);
							ShowDoTools.showTextToast(context, returnMsgModel.getMessage());
							break;

						default:
							ShowDoTools.showTextToast(context, returnMsgModel.getMessage());
							break;
					}
					break;
				case 11:
					// Reply to an unfollow request. Code 0 resets the label and subtracts one
					// follower; any other code only shows the server message.
					ReturnMsgModel returnMsgModel1 = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
					switch (returnMsgModel1.getCode()) {
						case 0:
							mainPagerHeaderTitleHolder.is_faved.setText("关注");
							fans_count--;
							mainPagerHeaderTitleHolder.main_page_my_fans.setText("粉丝" + fans_count);
							ShowDoTools.showTextToast(context, returnMsgModel1.getMessage());
							break;
						default:
							ShowDoTools.showTextToast(context, returnMsgModel1.getMessage());
							break;
					}
					break;
				case 13:
					// Built from the bitmap field, which the worker thread sets just before
					// sending 13. It is applied to whichever header is bound when the message
					// runs.
					Drawable drawable = new BitmapDrawable(bitmap);
					mainPagerHeaderTitleHolder.my_galsabex_content_layout.setBackgroundDrawable(drawable);
			}
		}
	};
	/**
	 * Blurred avatar handed from the worker thread to myHandler through message 13.
	 */
	private Bitmap bitmap;
	private SyncHttpClient syncHttpClient;
	private ShowdoService showdoService;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static DataEngine getInstance() {
		if (instance == null) {
			instance = new DataEngine();
		}
		return instance;
	}

	/**
	 * Gives the shared async client and a new sync client a 30000 ms (30-second) timeout. It then
	 * builds the service from the application's Retrofit instance, so the application object must
	 * exist before the first getInstance call.
	 */
	public DataEngine() {
		client.setTimeout(30000);
		syncHttpClient = new SyncHttpClient();
		syncHttpClient.setTimeout(30000);
		showdoService = ShowDoApplication.getInstance().getRetrofit().create(ShowdoService.class);
	}

	/**
	 * Sends the network hint to handler with what equal to returnStatus, using 100 when
	 * returnStatus is 0. For example, status 0 gives what 100 and status 7 gives what 7; errorCode
	 * is only logged.
	 */
	private void returnErrorContent(Handler handler, int errorCode, int returnStatus) {
		if (returnStatus == 0) {
			returnStatus = 100;
		}
		Log.i("app_log", "error code=" + errorCode);
		Message message = new Message();
		message.what = returnStatus;
		message.obj = hintNetDontWork;
		handler.sendMessage(message);
	}

	/**
	 * Changes the id that the fans, follow-list, follow-toggle and voucher listeners read at tap
	 * time.
	 */
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	/**
	 * Adds network type, carrier name, version, current time in milliseconds and request path to a
	 * loopj parameter set.
	 */
	private static void prepareParams(RequestParams requestParams, String version, String request_url) {
		requestParams.put("network_status", ShowDoTools.getNetWorkType());
		requestParams.put("operators", ShowDoTools.getSimOperatorName());
		requestParams.put("version", version);
		requestParams.put("request_time", System.currentTimeMillis());
		requestParams.put("request_url", request_url);
	}

	/**
	 * Replays the cached product banner reply with no network call. Entries render with flag 1, so
	 * a tap shows the network hint instead of opening anything. An empty cache or a reply without
	 * a list leaves the banner untouched.
	 */
	public void getProductHeaderViewFormSP(Context context, ConvenientBanner convenientBanner) {
		SharedPreferences product_video_recommend_list_sp = context.getSharedPreferences(PRODUCT_VIDEO_RECOMMEND_LIST_SP, Context.MODE_PRIVATE);
		String jsonMsg = product_video_recommend_list_sp.getString(PRODUCT_VIDEO_RECOMMEND_LIST_KEY, "");
		if (jsonMsg != null && !"".equals(jsonMsg)) {
			BannerImgsMsg bannerImgsMsg = JSON.parseObject(jsonMsg, BannerImgsMsg.class);
			if (bannerImgsMsg != null && bannerImgsMsg.getList() != null)
				jiexi_product(context, convenientBanner, bannerImgsMsg, 1);
		}
	}

	public void getProductHeaderView(final Context context, final ConvenientBanner convenientBanner) {
		// Builds the parameter map with version 2.5.0, the request path and type 1 for the product
		// banner. It is then passed through Utils.getSignFromMap, whose result replaces the map
		// before the call is made.
		Map<String, Object> map = ShowDoApplication.getInstance().getParamMap();
		map.put("version", "2.5.0");
		map.put("request_url", "index/normal_video_recommend_list");
		map.put("type", 1);
		map = Utils.getSignFromMap(map);
		Call<BannerImgsMsg> call = showdoService.normal_video_recommend_list(map);
		// The reply arrives asynchronously. Retrofit on Android delivers these callbacks on the
		// main thread, so the banner is updated directly inside them.
		call.enqueue(new Callback<BannerImgsMsg>() {
			@Override
			public void onResponse(Call<BannerImgsMsg> call, Response<BannerImgsMsg> response) {
				BannerImgsMsg bannerImgsMsg = response.body();
				if (bannerImgsMsg != null) {
					// Only code 0 with a list is cached and shown with taps enabled. A null body,
					// another code or a missing list leaves the banner as it was.
					switch (bannerImgsMsg.getCode()) {
						case 0:
							if (bannerImgsMsg.getList() != null) {
								String jsonMsg = JSON.toJSONString(bannerImgsMsg);
								SharedPreferences product_video_recommend_list_sp = context.getSharedPreferences(PRODUCT_VIDEO_RECOMMEND_LIST_SP, Context.MODE_PRIVATE);
								SharedPreferences.Editor editor = product_video_recommend_list_sp.edit();
								editor.putString(PRODUCT_VIDEO_RECOMMEND_LIST_KEY, jsonMsg);
								// commit writes synchronously, so the cache holds this reply
								// before the banner is rebuilt from it.
								editor.commit();
								jiexi_product(context, convenientBanner, bannerImgsMsg, 0);
							}
							break;
					}
				}
			}

			@Override
			public void onFailure(Call<BannerImgsMsg> call, Throwable t) {
				t.printStackTrace();
				SharedPreferences product_video_recommend_list_sp = context.getSharedPreferences(PRODUCT_VIDEO_RECOMMEND_LIST_SP, Context.MODE_PRIVATE);
				String jsonMsg = product_video_recommend_list_sp.getString(PRODUCT_VIDEO_RECOMMEND_LIST_KEY, "");
				if (jsonMsg != null && !"".equals(jsonMsg)) {
					BannerImgsMsg bannerImgsMsg = JSON.parseObject(jsonMsg, BannerImgsMsg.class);
					if (bannerImgsMsg != null && bannerImgsMsg.getList() != null)
						jiexi_product(context, convenientBanner, bannerImgsMsg, 1);
				}
			}
		});
	}

	/**
	 * Banner builder for the product banner. It copies each entry's recommend image into a string
	 * list for ConvenientBanner, sets the two page-indicator drawables and installs a tap
	 * listener. With flag 0, the tapped entry's recommend type picks the screen to open; with any
	 * other flag, a tap only shows the network hint.
	 */
	private void jiexi_product(final Context context, ConvenientBanner convenientBanner, BannerImgsMsg bannerImgsMsg, final int flag) {
		// Replaces the field that every tap listener installed by this method reads, including
		// listeners on banners built earlier.
		bannerImgses_product = bannerImgsMsg.getList();
		String[] imgs;
		int size = 0;
		// A null list leaves size at 0, giving a banner with no pages.
		if (bannerImgsMsg.getList() != null)
			size = bannerImgses_product.size();
		imgs = new String[size];
		for (int i = 0; i < size; i++) {
			BannerImgs bannerImgs = bannerImgses_product.get(i);
			imgs[i] = bannerImgs.getRecommend_image();
		}
		List<String> networkImages = Arrays.asList(imgs);
		convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
			@Override
			public NetworkImageHolderView createHolder() {
				return new NetworkImageHolderView();
			}
		}, networkImages).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(int position) {
						// position matches the index in bannerImgses_product because the image
						// list was built in the same order. A recommend type outside 1 to 7 falls
						// through the switch and does nothing.
						if (flag == 0) {
							BannerImgs bannerImgs = bannerImgses_product.get(position);
							Intent intent;
							switch (bannerImgs.getRecommend_type()) {
									//商品
								case 1:
									intent = new Intent(context, ProductDetailNewActivity.class);
									intent.putExtra("product_id", bannerImgs.getRecommend_id());
									context.startActivity(intent);
									break;
									//普通
								case 2:
									intent = new Intent(context, NormalDetailActivity_2_8_0.class);
									intent.putExtra("normal_video_id", bannerImgs.getRecommend_id());
									context.startActivity(intent);
									break;
								//商品Html5
								case 3:
									intent = new Intent(context, Html5LinkActivity.class);
									intent.putExtra("linkTag", true);
									intent.putExtra("is_outside", false);
									// Type 3 opens an in-app page whose URL gets the client query
									// parameter from checkLink.
									intent.putExtra("normal_video_id", checkLink(bannerImgs.getRecommend_id()));
									context.startActivity(intent);
									break;
								//个人主页
								case 4:
									String user_id = bannerImgs.getRecommend_id();
									// Opens the own main page with flag 0 when the id equals the
									// signed-in user's id. Otherwise it opens the other-user page
									// with flag 1 and the id.
									if (Constants.loginMsg != null && user_id.equals(Constants.loginMsg.getUser_id())) {
										intent = new Intent(context, MyMainPageActivity.class);
										intent.putExtra("flag", 0);
									} else {
										intent = new Intent(context, MyMainPageActivity.class);
										intent.putExtra("flag", 1);
										intent.putExtra("user_id", user_id);
									}
									context.startActivity(intent);
									break;
								//外链Html5
								case 5:
									// Type 5 passes the id unchanged as an outside link, with
									// linkTag false.
									intent = new Intent(context, Html5LinkActivity.class);
									intent.putExtra("linkTag", false);
									intent.putExtra("is_outside", true);
									intent.putExtra("normal_video_id", bannerImgs.getRecommend_id());
									context.startActivity(intent);
									break;
								//专题
								case 6:
									// Types 6 and 7 send the same topic extras and differ only in
									// share_type, 5 or 6.
									intent = new Intent(context, Html5SpecialActivity.class);
									intent.putExtra("specialTopic_url", bannerImgs.getRecommend_id());
									intent.putExtra("special_name", bannerImgs.getRecommend_title());
									intent.putExtra("head_img", bannerImgs.getRecommend_image());
									intent.putExtra("head_img_32", bannerImgs.getRecommend_image_32());
									intent.putExtra("special_content", bannerImgs.getRecommend_content());
									intent.putExtra("share_type", 5);
									context.startActivity(intent);
									break;
								//专题
								case 7:
									intent = new Intent(context, Html5SpecialActivity.class);
									intent.putExtra("specialTopic_url", bannerImgs.getRecommend_id());
									intent.putExtra("special_name", bannerImgs.getRecommend_title());
									intent.putExtra("head_img", bannerImgs.getRecommend_image());
									intent.putExtra("head_img_32", bannerImgs.getRecommend_image_32());
									intent.putExtra("special_content", bannerImgs.getRecommend_content());
									intent.putExtra("share_type", 6);
									context.startActivity(intent);
									break;
							}
						} else {
							ShowDoTools.showTextToast(context, context.getString(R.string.hint_net_dont_work));
						}
					}
				});
	}

	/**
	 * Shows the cached share banner at once with taps disabled. Then, only if isBannerNeedRefresh
	 * is true, it requests a fresh type 2 list and redraws the banner with taps enabled.
	 */
	public void getShareCustomHeaderView(final Context context, final ConvenientBanner convenientBanner) {
		SharedPreferences normal_video_recommend_list_sp = context.getSharedPreferences(NORMAL_VIDEO_RECOMMEND_LIST_SP, Context.MODE_PRIVATE);
		String jsonMsg = normal_video_recommend_list_sp.getString(NORMAL_VIDEO_RECOMMEND_LIST_KEY, "");
		if (jsonMsg != null && !"".equals(jsonMsg)) {
			BannerImgsMsg bannerImgsMsg = JSON.parseObject(jsonMsg, BannerImgsMsg.class);
			if (bannerImgsMsg != null && bannerImgsMsg.getList() != null)
				jiexi(context, convenientBanner, bannerImgsMsg, 1);
		}
		if (isBannerNeedRefresh) {
			Map<String, Object> map = ShowDoApplication.getInstance().getParamMap();
			map.put("version", "2.5.0");
			map.put("request_url", "index/normal_video_recommend_list");
			map.put("type", 2);
			map = Utils.getSignFromMap(map);
			Call<BannerImgsMsg> call = showdoService.normal_video_recommend_list(map);
			call.enqueue(new Callback<BannerImgsMsg>() {
				@Override
				public void onResponse(Call<BannerImgsMsg> call, Response<BannerImgsMsg> response) {
					BannerImgsMsg bannerImgsMsg = response.body();
					// Only a code 0 reply with a list is cached. Below, any reply with a list is
					// drawn with flag 0, whatever its code.
					if (bannerImgsMsg != null && bannerImgsMsg.getCode() == 0 && bannerImgsMsg.getList() != null) {
						String jsonMsg = JSON.toJSONString(bannerImgsMsg);
						SharedPreferences normal_video_recommend_list_sp = context.getSharedPreferences(NORMAL_VIDEO_RECOMMEND_LIST_SP, Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = normal_video_recommend_list_sp.edit();
						editor.putString(NORMAL_VIDEO_RECOMMEND_LIST_KEY, jsonMsg);
						editor.commit();
					}
					if (bannerImgsMsg != null && bannerImgsMsg.getList() != null)
						jiexi(context, convenientBanner, bannerImgsMsg, 0);
				}

				@Override
				public void onFailure(Call<BannerImgsMsg> call, Throwable t) {
					t.printStackTrace();
					SharedPreferences normal_video_recommend_list_sp = context.getSharedPreferences(NORMAL_VIDEO_RECOMMEND_LIST_SP, Context.MODE_PRIVATE);
					String jsonMsg = normal_video_recommend_list_sp.getString(NORMAL_VIDEO_RECOMMEND_LIST_KEY, "");
					// On a transport failure, falls back to the stored reply and draws any list it
					// holds with taps disabled.
					if (jsonMsg != null) {
						BannerImgsMsg bannerImgsMsg = JSON.parseObject(jsonMsg, BannerImgsMsg.class);
						if (bannerImgsMsg != null && bannerImgsMsg.getList() != null)
							jiexi(context, convenientBanner, bannerImgsMsg, 1);
					}
				}
			});
		}
	}

	/**
	 * Stores the refresh choice in the field before delegating, so it also applies to later
	 * two-argument calls.
	 */
	public void getShareCustomHeaderView(final Context context, final ConvenientBanner convenientBanner, boolean boolean_isBannerNeedRefresh) {
		isBannerNeedRefresh = boolean_isBannerNeedRefresh;
		getShareCustomHeaderView(context, convenientBanner);
	}

	/**
	 * Share banner builder with the same shape as jiexi_product, but it reads bannerImgses and
	 * does not guard a null list. Both callers check getList() before calling it.
	 */
	private void jiexi(final Context context, ConvenientBanner convenientBanner, BannerImgsMsg bannerImgsMsg, final int flag) {
		bannerImgses = bannerImgsMsg.getList();
		String[] imgs;
		int size = bannerImgses.size();
		imgs = new String[size];
		for (int i = 0; i < size; i++) {
			BannerImgs bannerImgs = bannerImgses.get(i);
			imgs[i] = bannerImgs.getRecommend_image();
		}
		List<String> networkImages = Arrays.asList(imgs);
		convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
			@Override
			public NetworkImageHolderView createHolder() {
				return new NetworkImageHolderView();
			}
		}, networkImages).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(int position) {
						if (flag == 0) {
							BannerImgs bannerImgs = bannerImgses.get(position);
							Intent intent;
							switch (bannerImgs.getRecommend_type()) {
									//商品
								case 1:
									intent = new Intent(context, ProductDetailNewActivity.class);
									intent.putExtra("product_id", bannerImgs.getRecommend_id());
									context.startActivity(intent);
									break;
								//普通
								case 2:
									intent = new Intent(context, NormalDetailActivity_2_8_0.class);
									intent.putExtra("normal_video_id", bannerImgs.getRecommend_id());
									context.startActivity(intent);
									break;
								//商品Html5
								case 3:
									// Here type 3 also sends normal_product_type 1 and starts
									// through Utils.startMyIntentForResult with request code 50,
									// instead of a plain startActivity.
									intent = new Intent(context, Html5LinkActivity.class);
									intent.putExtra("linkTag", true);
									intent.putExtra("is_outside", false);
									intent.putExtra("normal_product_type", 1);
									intent.putExtra("normal_video_id", checkLink(bannerImgs.getRecommend_id()));
									Utils.startMyIntentForResult(context, intent, 50);
									break;
								//个人主页
								case 4:
									String user_id = bannerImgs.getRecommend_id();
									if (Constants.loginMsg != null && user_id.equals(Constants.loginMsg.getUser_id())) {
										intent = new Intent(context, MyMainPageActivity.class);
										intent.putExtra("flag", 0);
									} else {
										intent = new Intent(context, MyMainPageActivity.class);
										intent.putExtra("flag", 1);
										intent.putExtra("user_id", user_id);
									}
									context.startActivity(intent);
									break;
								//外链Html5
								case 5:
									intent = new Intent(context, Html5LinkActivity.class);
									// Type 5 here sets linkTag true, unlike the product banner,
									// where it is false.
									intent.putExtra("linkTag", true);
									intent.putExtra("is_outside", true);
									intent.putExtra("normal_video_id", bannerImgs.getRecommend_id());
									context.startActivity(intent);
									break;
								//专题
								case 6:
									intent = new Intent(context, Html5SpecialActivity.class);
									intent.putExtra("specialTopic_url", bannerImgs.getRecommend_id());
									intent.putExtra("special_name", bannerImgs.getRecommend_title());
									intent.putExtra("head_img", bannerImgs.getRecommend_image());
									intent.putExtra("head_img_32", bannerImgs.getRecommend_image_32());
									intent.putExtra("special_content", bannerImgs.getRecommend_content());
									intent.putExtra("share_type", 5);
									context.startActivity(intent);
									break;
								//专题
								case 7:
									intent = new Intent(context, Html5SpecialActivity.class);
									intent.putExtra("specialTopic_url", bannerImgs.getRecommend_id());
									intent.putExtra("special_name", bannerImgs.getRecommend_title());
									intent.putExtra("head_img", bannerImgs.getRecommend_image());
									intent.putExtra("head_img_32", bannerImgs.getRecommend_image_32());
									intent.putExtra("special_content", bannerImgs.getRecommend_content());
									intent.putExtra("share_type", 6);
									context.startActivity(intent);
									break;
							}
						} else {
							ShowDoTools.showTextToast(context, context.getString(R.string.hint_net_dont_work));
						}
					}
				});
	}

	/**
	 * Binds a main-page header. It stores the holder, page data, user id, flag, caller handler and
	 * context in fields, then fills counts, badges and labels. It uses result when flag is 0 and
	 * result is present, otherwise otherPageResult, and installs the click listeners. Position 0
	 * also starts the blurred background; setNum picks which count tab is highlighted; visible
	 * enables the voucher row.
	 */
	public void getMainPageCustomHeaderView(final Context context, RecyclerView.ViewHolder viewHolder, MyPageMsg result, final OtherPageMsg otherPageResult, final Handler handler, final int flag, final String user_id, int position, boolean visible, int setNum) {
		this.mainPagerHeaderTitleHolder = (MainPagerHeaderTitleHolder) viewHolder;
		this.result = result;
		this.otherPageResult = otherPageResult;
		this.user_id = user_id;
		this.flag = flag;
		this.handler = handler;
		this.context = context;
		// Only the own page shows and wires the edit-profile entry.
		if (flag == 0) {//跳转到自己
			mainPagerHeaderTitleHolder.edit_personal_information.setVisibility(View.VISIBLE);
			mainPagerHeaderTitleHolder.edit_personal_information.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, MyPersonInfoActivity.class);
					Utils.startMyIntent(context, intent);
				}
			});
		}
		mainPagerHeaderTitleHolder.main_page_my_share_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A tap closer than Constants.button_jiange milliseconds to the last accepted
				// share is ignored. lastClick is shared by every header this instance binds.
				long currentTime = System.currentTimeMillis();
				if (flag == 1) {
					if (otherPageResult != null) {
						if (currentTime - lastClick >= Constants.button_jiange) {
							// These shared forward objects are set before ShareActivity starts,
							// describing a main-page forward of user_id with item type 3.
							Constants.forwardOtherMsg = new ForwardOtherMsg();
							Constants.forwardOtherMsg.setType(ForwardOtherMsg.FORWARD_MAINPAGE);
							Constants.forwardOtherMsg.setId(user_id);
							Constants.forwardCallbackRequestMsg = new ForwardCallbackRequestMsg();
							Constants.forwardCallbackRequestMsg.setItem_id(user_id);
							Constants.forwardCallbackRequestMsg.setItem_type("3");
							ShareMsg shareMsg = new ShareMsg();
							shareMsg.setShare_detail("");
							// Another user's page shares that user's avatar and nickname.
							shareMsg.setShare_img(otherPageResult.getAvatar());
							shareMsg.setShare_title(otherPageResult.getNick_name());
							Intent intent = new Intent(context, ShareActivity.class);
							Bundle bundle = new Bundle();
							bundle.putParcelable("shareMsg", shareMsg);
							intent.putExtras(bundle);
							context.startActivity(intent);
							lastClick = System.currentTimeMillis();
						}
					} else {
						// With no page data loaded there is nothing to share, so a toast is shown
						// instead.
						ShowDoTools.showTextToast(context, "无转发数据，可能您已断网");
					}
				} else {
					if (result != null) {
						if (currentTime - lastClick >= Constants.button_jiange) {
							Constants.forwardOtherMsg = new ForwardOtherMsg();
							Constants.forwardOtherMsg.setType(ForwardOtherMsg.FORWARD_MAINPAGE);
							Constants.forwardOtherMsg.setId(user_id);
							Constants.forwardCallbackRequestMsg = new ForwardCallbackRequestMsg();
							Constants.forwardCallbackRequestMsg.setItem_id(user_id);
							Constants.forwardCallbackRequestMsg.setItem_type("3");
							ShareMsg shareMsg = new ShareMsg();
							shareMsg.setShare_detail("");
							// The own page shares the signed-in user's avatar, left empty if
							// nobody is signed in, and the nickname from result.
							String avatar = "";
							if (Constants.loginMsg != null) {
								avatar = Constants.loginMsg.getAvatar();
							}
							shareMsg.setShare_img(avatar);
							shareMsg.setShare_title(result.getNick_name());
							Intent intent = new Intent(context, ShareActivity.class);
							Bundle bundle = new Bundle();
							bundle.putParcelable("shareMsg", shareMsg);
							intent.putExtras(bundle);
							context.startActivity(intent);
							lastClick = System.currentTimeMillis();
						}
					} else {
						ShowDoTools.showTextToast(context, "无转发数据，可能您已断网");
					}
				}
			}
		});
		mainPagerHeaderTitleHolder.call_him_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//登录
				if (Constants.loginMsg != null) {
					// A null otherPageResult is treated as the own page, so chatting is refused
					// with a toast.
					if (otherPageResult != null) {
						String nick_name = otherPageResult.getNick_name();
						String avatar = otherPageResult.getAvatar();
						Intent intent = new Intent(context, MyRongFragmentActivity.class);
						intent.putExtra("target_id", user_id);
						intent.putExtra("nickname", nick_name);
						intent.putExtra("avatar", avatar);
						intent.putExtra("flag", 1);
						context.startActivity(intent);
					} else {
						ShowDoTools.showTextToast(context, "不能和自己聊天");
					}
				} else {// 未登录，跳转到登陆界面
					// Signed-out users go to login. The slide transition casts context to
					// Activity, so the header must be bound with an Activity context.
					Intent intent = new Intent(context, MyLoginRegActivity.class);
					context.startActivity(intent);
					((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
				}
			}
		});
		// Own-page data is used when flag is 0 and result is present. Otherwise other-user data is
		// used if present; with neither, the holder keeps whatever it showed before.
		if (flag == 0 && result != null) {
			//检查是否优惠店铺
			if (result.getShop_coupon() == 1) {
				mainPagerHeaderTitleHolder.main_page_my_store_quan.setVisibility(View.VISIBLE);
			} else {
				mainPagerHeaderTitleHolder.main_page_my_store_quan.setVisibility(View.GONE);
			}
			//头像
			ImageLoader.getInstance().displayImage(result.getAvatar(), mainPagerHeaderTitleHolder.main_page_my_avatar);
			// Only the header at position 0 starts the blur job. The avatar is fetched scaled
			// within 1000 by 1000, blurred, stored in bitmap and signalled with message 13. Any
			// exception is printed and the background stays as it was.
			if (position == 0) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							// Reads the result field when the thread runs, not the argument, so a
							// later bind can change which avatar gets blurred.
							bitmap = Utils.blurBitmap(ShowDoTools.getSmallBitmapFromUrl(DataEngine.this.result.getAvatar(), 1000, 1000), context);
							myHandler.sendEmptyMessage(13);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).start();
			}
			mainPagerHeaderTitleHolder.call_him_layout.setVisibility(View.GONE);
			fans_count = result.getFavorite_product_count();
			//大图个人认证
			if (result.getIf_vip() == 1) {
				// Badges take the first match in the order vip, official, celebrity. With none of
				// them, the badge view is hidden and the avatar border is left unchanged.
				mainPagerHeaderTitleHolder.main_page_my_image_authentication.setImageResource(R.drawable.geren3x);
				mainPagerHeaderTitleHolder.main_page_my_avatar_border.setImageResource(R.drawable.xiangqingyegeren3x);
			} else if (result.getIf_official_vip() == 1) {
				mainPagerHeaderTitleHolder.main_page_my_image_authentication.setImageResource(R.drawable.guanfang3x);
				mainPagerHeaderTitleHolder.main_page_my_avatar_border.setImageResource(R.drawable.xiangqingyeguanfang3x);
			} else if (result.getIf_celebrity_vip() == 1) {
				mainPagerHeaderTitleHolder.main_page_my_image_authentication.setImageResource(R.drawable.daren3x);
				mainPagerHeaderTitleHolder.main_page_my_avatar_border.setImageResource(R.drawable.xiangqingyedaren3x);
			} else {
				mainPagerHeaderTitleHolder.main_page_my_image_authentication.setVisibility(View.GONE);
			}
			//昵称
			mainPagerHeaderTitleHolder.main_page_my_nickname.setText(Utils.jiequStr(result.getNick_name(), 10));
			// Gender "1" and "0" each choose one of two icons. Any other non-empty value shows the
			// view with its current image; null or empty leaves its visibility unchanged.
			if (result.getGender() != null && !"".equals(result.getGender())) {
				mainPagerHeaderTitleHolder.main_page_my_gender.setVisibility(View.VISIBLE);
				if ("1".equals(result.getGender())) {
					mainPagerHeaderTitleHolder.main_page_my_gender.setImageResource(R.drawable.xiangqingye_nan2x);
				} else if ("0".equals(result.getGender())) {
					mainPagerHeaderTitleHolder.main_page_my_gender.setImageResource(R.drawable.xiangqingye_nv2x);
				}
			}
			//七天认证
			for (int i = 0; i < result.getShop_agreement().size(); i++) {
				// The first entry equal to "1" sets the badge image and ends the loop; entries are
				// read as strings by index.
				String string = result.getShop_agreement().getString(i);
				if ("1".equals(string)) {
					mainPagerHeaderTitleHolder.main_page_my_image_qitian.setImageResource(R.drawable.gerenzhuye_qitian2x);
					break;
				}
			}
			//签名
			if (result.getSignature() != null && !result.getSignature().equals("")) {
				// A null or empty signature leaves the text view as it was.
				mainPagerHeaderTitleHolder.main_page_my_signature.setText(result.getSignature());
			}
			//发布个数
			mainPagerHeaderTitleHolder.main_page_my_store_count.setText(result.getVideo_count() + "");
			mainPagerHeaderTitleHolder.main_page_my_day_count.setText(result.getNormal_count() + "");
			//粉丝
			mainPagerHeaderTitleHolder.main_page_my_fans.setText("粉丝 " + result.getFans_count() + "");
			mainPagerHeaderTitleHolder.main_page_my_follow.setText("关注 " + result.getFriend_shop_count() + "");
			// The own page hides the follow button; mainPageStatus records that a header was
			// filled.
			mainPagerHeaderTitleHolder.main_pager_is_faved_layout.setVisibility(View.GONE);
			mainPageStatus = 1;
		} else if (otherPageResult != null) {
			if (otherPageResult.getShop_coupon() == 1) {
				mainPagerHeaderTitleHolder.main_page_my_store_quan.setVisibility(View.VISIBLE);
			} else {
				mainPagerHeaderTitleHolder.main_page_my_store_quan.setVisibility(View.GONE);
			}
			//头像
			ImageLoader.getInstance().displayImage(otherPageResult.getAvatar(), mainPagerHeaderTitleHolder.main_page_my_avatar);
			if (position == 0) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							bitmap = Utils.blurBitmap(ShowDoTools.getSmallBitmapFromUrl(DataEngine.this.otherPageResult.getAvatar(), 1000, 1000), context);
							myHandler.sendEmptyMessage(13);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).start();
			}
			// Other pages show the chat entry, and their nickname is passed to Utils.jiequStr with
			// limit 13 instead of 10.
			mainPagerHeaderTitleHolder.call_him_layout.setVisibility(View.VISIBLE);
			fans_count = otherPageResult.getFans_count();
			mainPagerHeaderTitleHolder.main_page_my_nickname.setText(Utils.jiequStr(otherPageResult.getNick_name(), 13));
			//大图个人认证
			if (otherPageResult.getIf_vip() == 1) {
				mainPagerHeaderTitleHolder.main_page_my_image_authentication.setImageResource(R.drawable.geren3x);
				mainPagerHeaderTitleHolder.main_page_my_avatar_border.setImageResource(R.drawable.xiangqingyegeren3x);
			} else if (otherPageResult.getIf_official_vip() == 1) {
				mainPagerHeaderTitleHolder.main_page_my_image_authentication.setImageResource(R.drawable.guanfang3x);
				mainPagerHeaderTitleHolder.main_page_my_avatar_border.setImageResource(R.drawable.xiangqingyeguanfang3x);
			} else if (otherPageResult.getIf_celebrity_vip() == 1) {
				mainPagerHeaderTitleHolder.main_page_my_image_authentication.setImageResource(R.drawable.daren3x);
				mainPagerHeaderTitleHolder.main_page_my_avatar_border.setImageResource(R.drawable.xiangqingyedaren3x);
			} else {
				mainPagerHeaderTitleHolder.main_page_my_image_authentication.setVisibility(View.GONE);
			}
			//签名
			if (otherPageResult.getSignature() != null && !otherPageResult.getSignature().equals("")) {
				mainPagerHeaderTitleHolder.main_page_my_signature.setText(otherPageResult.getSignature());
			}
			// Seeds the follow toggle state from the server's flag for this page.
			if (otherPageResult.isIs_faved()) {
				is_favourite_staus = true;
				mainPagerHeaderTitleHolder.is_faved.setText(R.string.item_attention_already_attention);
			} else {
				is_favourite_staus = false;
				mainPagerHeaderTitleHolder.is_faved.setText("关注");
			}
			mainPagerHeaderTitleHolder.main_page_my_store_count.setText(otherPageResult.getVideo_count() + "");
			mainPagerHeaderTitleHolder.main_page_my_day_count.setText(otherPageResult.getNormal_count() + "");
			//粉丝
			mainPagerHeaderTitleHolder.main_page_my_fans.setText("粉丝 " + otherPageResult.getFans_count() + "");
			mainPagerHeaderTitleHolder.main_page_my_follow.setText("关注 " + otherPageResult.getFav_count() + "");
			mainPagerHeaderTitleHolder.main_pager_is_faved_layout.setVisibility(View.VISIBLE);
			mainPageStatus = 1;
		}
		// setNum 0 and 2 show the day count in black and the store count in grey; 1 does the
		// reverse. Other values leave the colours alone, and all three cases hide the active bar.
		if (setNum == 0) {
			mainPagerHeaderTitleHolder.main_page_active_bar.setVisibility(View.GONE);
			mainPagerHeaderTitleHolder.main_page_my_day_text.setTextColor(context.getResources().getColor(R.color.black));
			mainPagerHeaderTitleHolder.main_page_my_day_count.setTextColor(context.getResources().getColor(R.color.black));
			mainPagerHeaderTitleHolder.main_page_my_store_text.setTextColor(context.getResources().getColor(R.color.grey_30));
			mainPagerHeaderTitleHolder.main_page_my_store_count.setTextColor(context.getResources().getColor(R.color.grey_30));
		} else if (setNum == 1) {
			mainPagerHeaderTitleHolder.main_page_active_bar.setVisibility(View.GONE);
			mainPagerHeaderTitleHolder.main_page_my_day_text.setTextColor(context.getResources().getColor(R.color.grey_30));
			mainPagerHeaderTitleHolder.main_page_my_day_count.setTextColor(context.getResources().getColor(R.color.grey_30));
			mainPagerHeaderTitleHolder.main_page_my_store_text.setTextColor(context.getResources().getColor(R.color.black));
			mainPagerHeaderTitleHolder.main_page_my_store_count.setTextColor(context.getResources().getColor(R.color.black));
		} else if (setNum == 2) {
			mainPagerHeaderTitleHolder.main_page_active_bar.setVisibility(View.GONE);
			mainPagerHeaderTitleHolder.main_page_my_day_text.setTextColor(context.getResources().getColor(R.color.black));
			mainPagerHeaderTitleHolder.main_page_my_day_count.setTextColor(context.getResources().getColor(R.color.black));
			mainPagerHeaderTitleHolder.main_page_my_store_text.setTextColor(context.getResources().getColor(R.color.grey_30));
			mainPagerHeaderTitleHolder.main_page_my_store_count.setTextColor(context.getResources().getColor(R.color.grey_30));
		}
		// Signed-out users go to login. Otherwise the state and label flip at once, and the
		// request goes out with myHandler, whose message 10 or 11 shows the server message and
		// adjusts fans_count on code 0.
		mainPagerHeaderTitleHolder.main_pager_is_faved_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (Constants.loginMsg == null) {// 未登录
					Intent intent = new Intent(context, MyLoginRegActivity.class);
					context.startActivity(intent);
					((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
				} else {
					//点击关注
					if (is_favourite_staus) {
						is_favourite_staus = false;
						mainPagerHeaderTitleHolder.is_faved.setText("关注");
						ShowHttpHelper.getInstance().delFellowSeller(context, myHandler, Constants.loginMsg.getAuth_token(), DataEngine.this.user_id);
					} else {
						is_favourite_staus = true;
						mainPagerHeaderTitleHolder.is_faved.setText(R.string.item_attention_already_attention);
						ShowHttpHelper.getInstance().fellowSeller(context, myHandler, Constants.loginMsg.getAuth_token(), DataEngine.this.user_id);
					}
				}
			}
		});
		// The two count areas only notify the caller's handler, with 21 for the day area and 22
		// for the store area. The handler field from the latest bind is the one used.
		mainPagerHeaderTitleHolder.main_page_my_day_content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DataEngine.this.handler.sendEmptyMessage(21);
			}
		});
		mainPagerHeaderTitleHolder.main_page_my_store_content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DataEngine.this.handler.sendEmptyMessage(22);
			}
		});
		mainPagerHeaderTitleHolder.main_page_my_follow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The own page needs a signed-in user and opens the follow list with flag 103;
				// other pages open it with 104 and no sign-in check. A non-empty user_id must be
				// numeric, since it goes through Integer.parseInt.
				if (DataEngine.this.flag == 0) {
					//登录
					if (Constants.loginMsg != null) {
						Intent intent = new Intent(context, FavouriteListActivity.class);
						if (DataEngine.this.user_id != null && !"".equals(DataEngine.this.user_id))
							intent.putExtra("user_id", Integer.parseInt(DataEngine.this.user_id));
						intent.putExtra("favourite_flag", 103);
						Utils.startMyIntent(context, intent);
					} else {// 未登录，跳转到登陆界面
						Intent intent = new Intent(context, MyLoginRegActivity.class);
						context.startActivity(intent);
						((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
					}
				} else {
					Intent intent = new Intent(context, FavouriteListActivity.class);
					if (DataEngine.this.user_id != null && !"".equals(DataEngine.this.user_id))
						intent.putExtra("user_id", Integer.parseInt(DataEngine.this.user_id));
					intent.putExtra("favourite_flag", 104);
					Utils.startMyIntent(context, intent);
				}
			}
		});
		mainPagerHeaderTitleHolder.main_page_my_fans.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Same pattern for the fans list: 101 for the own page with a sign-in check, 102
				// for other pages, and the same numeric user_id rule.
				if (DataEngine.this.flag == 0) {
					//登录
					if (Constants.loginMsg != null) {// 已登录
						Intent intent = new Intent(context, FansListActivity.class);
						if (DataEngine.this.user_id != null && !"".equals(DataEngine.this.user_id))
							intent.putExtra("user_id", Integer.parseInt(DataEngine.this.user_id));
						intent.putExtra("fans_flag", 101);
						Utils.startMyIntent(context, intent);
					} else {// 未登录，跳转到登陆界面
						Intent intent = new Intent(context, MyLoginRegActivity.class);
						context.startActivity(intent);
						((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
					}
				} else {
					Intent intent = new Intent(context, FansListActivity.class);
					if (DataEngine.this.user_id != null && !"".equals(DataEngine.this.user_id))
						intent.putExtra("user_id", Integer.parseInt(DataEngine.this.user_id));
					intent.putExtra("fans_flag", 102);
					Utils.startMyIntent(context, intent);
				}
			}
		});
		// When visible is true, the coupon marker is hidden and shop_coupon instead decides
		// whether the voucher row shows.
		if (visible) {
			mainPagerHeaderTitleHolder.main_page_my_store_quan.setVisibility(View.GONE);
		}
		// Own-page data decides when flag is 0 and result is present; otherwise otherPageResult
		// decides if present.
		if (visible && result != null && flag == 0) {
			//检查是否优惠店铺
			if (result.getShop_coupon() == 1) {
				mainPagerHeaderTitleHolder.main_page_product_lin.setVisibility(View.VISIBLE);
			} else {
				mainPagerHeaderTitleHolder.main_page_product_lin.setVisibility(View.GONE);
			}
		} else
			if (visible && otherPageResult != null) {
			//检查是否优惠店铺
				if (otherPageResult.getShop_coupon() == 1) {
				mainPagerHeaderTitleHolder.main_page_product_lin.setVisibility(View.VISIBLE);
			} else {
				mainPagerHeaderTitleHolder.main_page_product_lin.setVisibility(View.GONE);
			}
		}
		// The voucher screen gets the page flag, and other pages also get the user id from the
		// field at tap time.
		if (visible) {
			mainPagerHeaderTitleHolder.main_page_product_lin.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (flag == 0) {
						Intent intent = new Intent(context, MyReceiveVoucherActivity.class);
						intent.putExtra("flag", flag);
						((Activity) context).startActivity(intent);
					} else {
						Intent intent = new Intent(context, MyReceiveVoucherActivity.class);
						intent.putExtra("flag", flag);
						intent.putExtra("user_id", DataEngine.this.user_id);
						((Activity) context).startActivity(intent);
					}
				}
			});
		}
	}


	/**
	 * Appends the client marker as a new query or as an extra parameter. For example, "p" becomes
	 * "p?client=android" and "p?a=1" becomes "p?a=1&client=android"; url must not be null.
	 */
	public String checkLink(String url) {
		if (url.contains("?")) {
			url += "&client=android";
		} else {
			url += "?client=android";
		}
		return url;
	}

	/**
	 * Fills a row of four cells with users found for keyWord. More than three users shows the
	 * first four; fewer are padded with empty cells, so two users give two filled and two empty
	 * cells. A null or empty list leaves the row empty, and tapping the row opens the full user
	 * search for the keyword.
	 */
	public void getSearcherView(LinearLayout searcher_hotUseres, List<SearchUserMsg.ListBean> list, Context context, String keyWord, LayoutInflater inflater) {
		searcher_hotUseres.removeAllViews();
		if (list != null && list.size() > 0) {
			if (list.size()> 3) {
				//大于3个
				for (int i = 0; i < 4; i++) {
					// Indices 0 to 3 are in range because the list holds at least four entries
					// here.
					addPersonView(searcher_hotUseres,list.get(i), context, inflater);
				}
			} else {
				for (int i = 0; i < list.size(); i++) {
					addPersonView(searcher_hotUseres,list.get(i), context, inflater);
				}
				int nullInt = 4 - list.size();
				for (int i = 0; i < nullInt; i++) {
					addPersonView(searcher_hotUseres,null, context, inflater);
				}
			}
		}
		searcher_hotUseres.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, SearchMoreUserActivity.class);
				intent.putExtra("keyWord", keyWord);
				context.startActivity(intent);
			}
		});
	}

	/**
	 * Adds one equal-weight cell to the row; a null model adds an empty cell that only keeps the
	 * spacing.
	 */
	private void addPersonView(LinearLayout searcher_hotUseres, SearchUserMsg.ListBean model, Context context, LayoutInflater inflater) {
		RelativeLayout relativeLayout = new RelativeLayout(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		relativeLayout.setLayoutParams(layoutParams);
		// The weight is set on the same params object already attached, so it still takes effect
		// when the cell is added.
		layoutParams.weight = 1;
		if (model != null) {
			View son = inflater.inflate(R.layout.fragment_sort_item_search, null);
			RoundImageViewByXfermode fragment_sort_item_avatar = (RoundImageViewByXfermode) son.findViewById(R.id.fragment_sort_item_avatar);
			TextView fragment_sort_item_name = (TextView) son.findViewById(R.id.fragment_sort_item_name);
			//头像
			String image = model.getAvatar();
			// Without an avatar URL, the image view is hidden rather than left blank.
			if (image != null && !"".equals(image)) {
				ImageLoader.getInstance().displayImage(image, fragment_sort_item_avatar);
			} else {
				fragment_sort_item_avatar.setVisibility(View.GONE);
			}
			//昵称
			String name_str = model.getNick_name();
			fragment_sort_item_name.setText(name_str);
			relativeLayout.addView(son);
			// Must come after addView. The item was inflated without a parent and so had no
			// params; adding it to the RelativeLayout gives it the RelativeLayout params that this
			// cast expects.
			RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) son.getLayoutParams();
			layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		}
		searcher_hotUseres.addView(relativeLayout);
	}
}
