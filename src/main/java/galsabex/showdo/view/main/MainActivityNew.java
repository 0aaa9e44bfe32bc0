package galsabex.showdo.view.main;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imkit.RongIMClientWrapper;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import galsabex.showdo.R;
import galsabex.showdo.cache.datebase.CacheModel;
import galsabex.showdo.cache.download.DownLoadManager;
import galsabex.showdo.cache.download.DownloadService;
import galsabex.showdo.cache.download.FileUtils;
import galsabex.showdo.cache.entity.CacheBean;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.mvpimp.BaseShowdoView;
import galsabex.showdo.cache.mvpimp.BaseView;
import galsabex.showdo.cache.net.NetChangeBroadCast;
import galsabex.showdo.cache.net.RetrofitClient;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.DownloadUtils;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.ShowDoSharedpreferences;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ExistCommentModel;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.receiver.MyReceiver;
import galsabex.showdo.common.receiver.RxBus;
import galsabex.showdo.common.tool.DownloadUtil;
import galsabex.showdo.common.tool.FastBlur;
import galsabex.showdo.common.tool.FastJsonUtil;
import galsabex.showdo.common.tool.GsonUtils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelper2_5;
import galsabex.showdo.common.tool.ShowParser2_5;
import galsabex.showdo.common.view.CircularProgressBar.CustomWalletAlertDialog;
import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.data.service.data.service.module.ShowdoServiceModule;
import galsabex.showdo.follow.main.FollowFragment;
import galsabex.showdo.group.GroupContentListActivity;
import galsabex.showdo.haowu.HaoWuFragment;
import galsabex.showdo.im.utils.RongCloudEventNew;
import galsabex.showdo.internal.di.components.DaggerEredarFormComponent;
import galsabex.showdo.internal.di.components.EredarFormComponent;
import galsabex.showdo.internal.di.modules.ActivityModule;
import galsabex.showdo.internal.di.modules.EredarFormModule;
import galsabex.showdo.main.bean.LoginActionMsg;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.my.MyWalletActivity;
import galsabex.showdo.my.auth_agree.MyAuthAgreeActivity;
import galsabex.showdo.my.bean.MyLoginMsg;
import galsabex.showdo.my.bean.MyWalletReturnStatusModel;
import galsabex.showdo.my.fragments.MyGalsabexFragment;
import galsabex.showdo.my.person_info_center.MyPersonInfoAreaBindPhoneActivity;
import galsabex.showdo.normal.NormalDetailActivity_2_8_0;
import galsabex.showdo.normal.NormalPublishActivity;
import galsabex.showdo.presenter.MainPresenter;
import galsabex.showdo.product.AddProductActivity;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.shop.ProductManageActivity;
import galsabex.showdo.showshop2.ui.SHFragmentAdapter;
import galsabex.showdo.square.Html5LinkActivity;
import galsabex.showdo.view.GalsabexBaseAppCompatActivity;
import galsabex.showdo.view.main.discovery.bean.HomeRecommendNewMsg;
import galsabex.showdo.view.main.discovery.fragment.DiscoveryFragment;
import galsabex.showdo.view.main.discovery.fragment.RecommendFragmentNew;

public class MainActivityNew extends GalsabexBaseAppCompatActivity<MainView,MainPresenter> implements MainView
{

	private static final String TAG = "MainActivityNew";
	private MainActivityNew context;

	@Inject
	MainPresenter mainPresenter;
	EredarFormComponent component;
	@InjectView(R.id.tuijian)
	LinearLayout 				 tuijian;
	@InjectView(R.id.faxian)
	LinearLayout   				 faxian;
	@InjectView(R.id.guanzhu)
	LinearLayout   				 guanzhu;
	@InjectView(R.id.haowu)
	LinearLayout   				 haowu;
	@InjectView(R.id.wo)
	LinearLayout   				 wo;
	@InjectView(R.id.img1)
	ImageButton img1;
	@InjectView(R.id.img2)
	ImageButton img2;
	@InjectView(R.id.img3)
	ImageButton img3;
	@InjectView(R.id.img4)
	ImageButton img4;
	@InjectView(R.id.img5)
	ImageButton img5;
	@InjectView(R.id.tv1)
	TextView tv1;
	@InjectView(R.id.tv2)
	TextView tv2;
	@InjectView(R.id.tv3)
	TextView tv3;
	@InjectView(R.id.tv4)
	TextView tv4;
	@InjectView(R.id.tv5)
	TextView tv5;

	private HaoWuFragment         haoWuFragment;
	private DiscoveryFragment     discoveryFragment;
	private MyGalsabexFragment      myGalsabexFragment;
	private RecommendFragmentNew  recommendFragment;
	private FollowFragment        followFragment;
	private int           nowfragment = 0;            //当前显示的View
	private MyReceiver    receiver;
	private RongReceiveBroadCast rongReceiveBroadCast;
	private AlertDialog   alertDialog;
	private NetChangeBroadCast netReceiver;
	private SHFragmentAdapter mFragmentAdapter;
	private boolean		receiveVoucher;
	private Bitmap			bitmap;
	Dialog					dialog;
	private MediaPlayer     mMediaPlayer;
	private double 			count = 0;
	private           ShowdoService showdoService;
	private String    versionName;
	private String    versiondetails;
	private String    appServerUpdatePath;
	private String    apk_size;
	private int       is_force;
	private boolean   ifRongConnect      = false;
	private boolean   ifOnlick           = false;
	private boolean   isPopups           = false;

	private Handler rongHandler          = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 0:
				{
					new AlertDialog.Builder(context)
							.setTitle(getString(R.string.wenxintishi))
							.setMessage(getString(R.string.rong_login))
							.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialogInterface, int i)
								{
									RongIM.getInstance().getRongIMClient().disconnect();
									if(Constants.loginMsg != null)
									{
										if(Constants.loginMsg.getChat_token() != null && !"".equals(Constants.loginMsg.getChat_token()))
											connectRong(Constants.loginMsg.getChat_token());
									}
								}
							})
							.setNegativeButton(getString(R.string.cancel), null)
							.create().show();
					Log.e(TAG, "被顶号");
				}
				break;
				case 1:
				{
					Log.e(TAG, "未读信息监听事件");
					int unreadCount = 0;
					try
					{
						if (RongIM.getInstance().getRongIMClient() != null)
						{
							unreadCount = RongIM.getInstance().getRongIMClient().getTotalUnreadCount();
						}
						if (unreadCount > 0)
						{
							if (unreadCount > 99)
							{
								unreadCount = 99;
							}
						}

						Message msg1 = new Message();
						msg1.what = 2;
						msg1.obj = String.valueOf(unreadCount);
						rongHandler.sendMessage(msg1);
					} catch (Exception e1)
					{
						e1.printStackTrace();
					}

				}
				break;
				case 2:
				{
					String count = msg.obj.toString();
					if (count != null && !"".equals(count))
					{
						count_int = Integer.parseInt(count);
						if(myGalsabexFragment != null)
							myGalsabexFragment.setSquare_xiaoxi_count(count_int, mCommentModel);
						if(recommendFragment != null)
							recommendFragment.setSquare_xiaoxi_count(count_int,mCommentModel);
						if(followFragment != null)
							followFragment.setSquare_xiaoxi_count(count_int,mCommentModel);
						if(discoveryFragment != null)
							discoveryFragment.setSquare_xiaoxi_count(count_int,mCommentModel);
						if(haoWuFragment != null)
							haoWuFragment.setSquare_xiaoxi_count(count_int,mCommentModel);
					}
				}
				break;
			}
		}
	};

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		context = this;
		ButterKnife.inject(this);
		startReceiver();
		resume(savedInstanceState);
		prepareFragment();
		version();
		initInjector();
		showdoService = getRetrofit().create(ShowdoService.class);

		cache();
		receiveVoucher();
		RxBus.getInstance().toObservable(String.class).subscribe(new Action1<String>()
		{
			@Override
			public void call(String s)
			{
				setMessageLabel(true);
			}
		});

		/** 使Activity全屏*/
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
	}
	private void prepareFragment() {
		initSHFragmentAdapter();
		mFragmentAdapter.setCurrentItem(0);
		if (recommendFragment == null)
			recommendFragment = (RecommendFragmentNew) mFragmentAdapter.getCurrentItem();
		uncheck();
		img1.setSelected(true);
		tv1.setTextColor(Color.BLACK);
	}
	private void initSHFragmentAdapter()
	{
		mFragmentAdapter = new SHFragmentAdapter(this.getSupportFragmentManager(), R.id.rlMainContent,this);
		mFragmentAdapter.addTag("推荐", RecommendFragmentNew.class ,null);
		mFragmentAdapter.addTag("好物", HaoWuFragment.class,null);
		mFragmentAdapter.addTag("发现", DiscoveryFragment.class ,null);
		mFragmentAdapter.addTag("关注",FollowFragment.class,null);
		mFragmentAdapter.addTag("我",MyGalsabexFragment.class,null);
	}


	private void startReceiver()
	{
		//注册网络变化广播
		if (netReceiver == null)
		{
			netReceiver = new NetChangeBroadCast();
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(netReceiver, filter);
		//注册融云广播
		rongReceiveBroadCast = new RongReceiveBroadCast();
		IntentFilter intentFilter2 = new IntentFilter();
		intentFilter2.addAction("action_rong_receive_message");
		intentFilter2.addAction("action_rong_unread_count_change");
		registerReceiver(rongReceiveBroadCast, intentFilter2);

	}

	private void unregisterReceiver()
	{
		if (receiver != null)
		{
			unregisterReceiver(receiver);
		}
		if (rongReceiveBroadCast != null)
		{
			unregisterReceiver(rongReceiveBroadCast);
		}
		if(netReceiver != null){
			unregisterReceiver(netReceiver);
		}
	}

	private void resume(@Nullable Bundle savedInstanceState)
	{
		Constants.MAINACTIVITY_CONTEXT = MainActivityNew.this;
		if (savedInstanceState != null)
		{
			nowfragment = savedInstanceState.getInt("nowfragment");
			switch (nowfragment)
			{
				case 0:
					chooseFragment(0);
					break;
				case 1:
					chooseFragment(1);
					break;
				case 2:
					chooseFragment(2);
					break;
				case 3:
					chooseFragment(3);
					break;
				case 4:
					chooseFragment(4);
					break;
			}
		}

	}

	/**
	 * 版本更新
	 */
	private void version()
	{
		Intent intent = getIntent();
		versionName = intent.getStringExtra("versionName");
		versiondetails = intent.getStringExtra("versiondetails");
		appServerUpdatePath = intent.getStringExtra("appServerUpdatePath");
		apk_size = intent.getStringExtra("apk_size");
		is_force = intent.getIntExtra("is_force", 0);
		Utils.delFolder(DownloadUtil.appStoragePath);
		if (versionName != null && !"".equals(versionName) && Constants.updateFlag)
		{
			handler.sendEmptyMessageDelayed(201, 2000);
		}
	}


	public void receiveVoucher(){
		receiveVoucher = getIntent().getBooleanExtra("receiveVoucher",false);
		if(receiveVoucher){
			chooseFragment(1);
		}
	}

	private void cache()
	{
		boolean updateDone = ShowDoApplication.getPreferences().getBooleanValue("UpdateDone", true);
		if(!updateDone)
			updateDb();
		else
			Log.i("lskdjhfljasdlf","已经更新完毕");

		boolean cache_video_tag = new ShowDoSharedpreferences().getBooleanValue("cache_video_tag", true);
		if(cache_video_tag) {
			//开启线程，自动下载
			new Thread(new Runnable() {
				@Override
				public void run() {
					cacheMethod();
				}
			}).start();
		}

	}

	private int updateNum;
	private void updateDb()
	{
		new Thread(new Runnable() {
			@Override
			public void run() {

				List<String> allCachIdList = CacheModel.getInstance().getAllCacheId();
				updateNum = allCachIdList.size();

				for(final String cacheId : allCachIdList){
					Map parameMap = new HashMap();
					parameMap.put("network_status", ShowDoTools.getNetWorkType());
					parameMap.put("operators",ShowDoTools.getSimOperatorName());
					parameMap.put("request_time",System.currentTimeMillis());
					parameMap.put("request_url","index/get_home_cache_list");
					parameMap.put("version","2.8.0");
					parameMap.put("id",cacheId);
					parameMap.put("phone_type","1");
					String cacheType = CacheModel.getInstance().getCacheTypeById(cacheId);
					if("ProductCacheBean".equals(cacheType)){
						parameMap.put("type","1");
					}else if("NormalCacheBean".equals(cacheType)){
						parameMap.put("type","2");
					}

					new RetrofitClient.Builder().subUrl("Interfaces/index")
							.parames(parameMap)
							.subscriber(new Subscriber<ResponseBody>() {
								@Override
								public void onCompleted() {

								}

								@Override
								public void onError(Throwable e) {
									Log.i("ljfldskjfljkfd",e.getMessage()+"错误");
								}

								@Override
								public void onNext(ResponseBody responseBody) {
									try {
										String string = responseBody.string();
										final CacheBean cacheBean = GsonUtils.changeGsonToBean(string, CacheBean.class);
										if(cacheBean.getCode()==3){
											DownLoadManager.getInstance(MainActivityNew.this).removeTask(cacheId);
											new ShowDoSharedpreferences().removeSet(cacheId);
											FileUtils.deleteFolder(ShowDoApplication.getInstance().getExternalFilesDir(null) +
													File.separator + "imageCache" + File.separator + cacheId);
										}
										if(cacheBean!=null && cacheBean.getList()!=null) {
											for (CacheBean.ListBean temp : cacheBean.getList()) {
												CacheModel.getInstance().updateMyCach(temp.getProduct_id(), null, temp);
											}
										}

										updateNum -- ;
										if(updateNum==0){
											DownLoadManager downloadManager = DownloadService.getDownloadManager(ShowDoApplication.getInstance());
											downloadManager.updateCacheBeanList();
											ShowDoApplication.getPreferences().saveBoolean("UpdateDone",true);
										}

									} catch (IOException e) {
										e.printStackTrace();
									}
								}
							}).creat().post();

				}
			}
		}).start();
	}

	@OnClick({R.id.tuijian, R.id.haowu, R.id.faxian, R.id.guanzhu, R.id.wo})
	void click(View view)
	{
		switch (view.getId())
		{
			case R.id.tuijian:
				chooseFragment(0);
				break;
			case R.id.haowu:
				chooseFragment(1);
				break;
			case R.id.faxian:
				chooseFragment(2);
				break;
			case R.id.guanzhu:
				chooseFragment(3);
				break;
			case R.id.wo:
				chooseFragment(4);
				break;
		}
	}

	private void chooseFragment(int fragmentFlag)
	{
		if (mFragmentAdapter == null)
		{
			initSHFragmentAdapter();
			chooseFragment(fragmentFlag);
		}else
		{
			switch (fragmentFlag)
			{
				case 0:
					if(mFragmentAdapter.getCurrentPageIndex()==0&&recommendFragment!=null){
						recommendFragment.toTop();
					}else{
						mFragmentAdapter.setCurrentItem(0);
						if (recommendFragment == null)
							recommendFragment = (RecommendFragmentNew) mFragmentAdapter.getCurrentItem();
						uncheck();
						img1.setSelected(true);
						tv1.setTextColor(Color.BLACK);
					}
					break;
				case 1:
					if(mFragmentAdapter.getCurrentPageIndex()==1&&haoWuFragment!=null){
						haoWuFragment.toTop();
					}else{
						mFragmentAdapter.setCurrentItem(1);
						if (haoWuFragment == null)
							haoWuFragment = (HaoWuFragment) mFragmentAdapter.getCurrentItem();
						if(!receiveVoucher){
							if(recommendFragment!=null){
								recommendFragment.onPause();
							}
						}
						uncheck();
						img2.setSelected(true);
						tv2.setTextColor(Color.BLACK);
					}
					break;
				case 2:
					mFragmentAdapter.setCurrentItem(2);
					if (discoveryFragment == null)
						discoveryFragment = (DiscoveryFragment) mFragmentAdapter.getCurrentItem();
					if(recommendFragment!=null){
						recommendFragment.onPause();
					}
					uncheck();
					img3.setSelected(true);
					tv3.setTextColor(Color.BLACK);
					break;
				case 3:
					if(Constants.loginMsg == null){
						loginInfo();
					}else
					{
						mFragmentAdapter.setCurrentItem(3);
						if(followFragment == null)
							followFragment = (FollowFragment) mFragmentAdapter.getCurrentItem();
						if(recommendFragment!=null){
							recommendFragment.onPause();
						}
						uncheck();
						img4.setSelected(true);
						tv4.setTextColor(Color.BLACK);
					}

					break;
				case 4:
					mFragmentAdapter.setCurrentItem(4);
					if (myGalsabexFragment == null)
						myGalsabexFragment = (MyGalsabexFragment) mFragmentAdapter.getCurrentItem();
					if(recommendFragment!=null){
						recommendFragment.onPause();
					}
					uncheck();
					img5.setSelected(true);
					tv5.setTextColor(Color.BLACK);
					break;
			}
		}
	}
	public void fabu(){
		if (Constants.loginMsg == null)
		{
			loginInfo();
		} else
		{
			if (recommendFragment != null)
			{
				recommendFragment.onPause();
			}
			if (Constants.loginMsg.is_net_transaction_service()==1)
			{
				if(Constants.loginMsg.getPhone_number()!=null&&!"".equals(Constants.loginMsg.getPhone_number())){
					Intent intent = new Intent(context, AddProductActivity.class);
							startActivityForResult(intent, 20);
				}else {
					final CustomWalletAlertDialog dialog = new CustomWalletAlertDialog(MainActivityNew.this);
					dialog.builder();
					dialog.setRedType();
					dialog.setTitle(getString(R.string.wenxintishi));
					dialog.setMsg(getString(R.string.auth_tishi));
					dialog.setPositiveButton(getString(R.string.go_bind), new View.OnClickListener()
					{
						@Override
						public void onClick(View view) {
							Intent intent = new Intent(MainActivityNew.this.context, MyPersonInfoAreaBindPhoneActivity.class);//绑定手机
							intent.putExtra("flag", 0);
							Utils.startMyIntentForResult(context, intent, 40);
						}
					});
					dialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener()
					{
						@Override
						public void onClick(View view) {
							dialog.dismiss();
						}
					});
					dialog.show();
				}
			}else{
				//弹出用户协议
				protocolDialog();
			}
		}
	}
	public void protocolDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View v=LayoutInflater.from(context).inflate(R.layout.protocol_dialog, null);
		WebView webview=(WebView)v.findViewById(R.id.webview);
		v.findViewById(R.id.no_agree_text).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view) {
				alertDialog.dismiss();
			}
		});
		v.findViewById(R.id.agree_text).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view) {
				auth_first_publish();
			}
		});
		webview.setVerticalScrollBarEnabled(false);//不显示滚动条
		webview.loadUrl(Constants.NETDEALSERVERLAW_NEW);
		builder.setView(v);
		alertDialog = builder.create();
		alertDialog.show();
		WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
		int dialog_width=(int)(Constants.WIDTH*0.72);
		int dialog_height=(int)(dialog_width/0.87);
		params.width=dialog_width;
		params.height=dialog_height;
		alertDialog.getWindow().setAttributes(params);
	}
	//授权并获取资格
	private void auth_first_publish(){
		Map<String,Object> map=getParamMap();
		map.put("version","2.8.0");
		map.put("request_url","user/auth_first_publish");
		map.put("auth_token",Constants.loginMsg.getAuth_token());
		map.put("type",1);
		map = Utils.getSignFromMap(map);
		Call<ReturnMsgModel> call= showdoService.auth_first_publish(map);
		call.enqueue(new Callback<ReturnMsgModel>()
		{
			@Override
			public void onResponse(Call<ReturnMsgModel> call, Response<ReturnMsgModel> response) {
				ReturnMsgModel model=response.body();
				if (model == null) {
					alertDialog.dismiss();
					return;
				}
				switch (model.getCode()){
					case 0://成功
						Constants.loginMsg.setIs_net_transaction_service(1);
						alertDialog.dismiss();
						break;
					default:
						alertDialog.dismiss();
						break;
				}
			}

			@Override
			public void onFailure(Call<ReturnMsgModel> call, Throwable t) {
				alertDialog.dismiss();
			}
		});
	}
	private int getOtherHeight(){
		Rect frame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;
		int contentTop = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
		int titleBarHeight = contentTop - statusBarHeight;
		return statusBarHeight + titleBarHeight;
	}
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private Bitmap blur(Bitmap bkg, ImageView view)
	{
		System.currentTimeMillis();
		float scaleFactor = 8;
		float radius = 20;
		Bitmap overlay = Bitmap.createBitmap((int) (Constants.WIDTH / scaleFactor),
				(int) (Constants.HEIGHT / scaleFactor), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(overlay);
		canvas.translate(-view.getLeft() / scaleFactor, -view.getTop() / scaleFactor);
		canvas.scale(1 / scaleFactor, 1 / scaleFactor);
		Paint paint = new Paint();
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(bkg, 0, 0, paint);
		overlay = FastBlur.doBlur(overlay, (int) radius, true);
		return overlay;
	}

	private void initInjector()
	{
		component = DaggerEredarFormComponent.builder()
				.applicationComponent(getApplicationComponent())
				.activityModule(new ActivityModule(this))
				.eredarFormModule(new EredarFormModule())
				.showdoServiceModule(new ShowdoServiceModule(getRetrofit())).build();
		component.inject(this);

	}

	@Override
	public MainPresenter initPresenter()
	{
		return mainPresenter;
	}

	private long mWaitTime = 2000;
	private long mTouchTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode)
		{
			long currentTime = System.currentTimeMillis();
			if ((currentTime - mTouchTime) >= mWaitTime)
			{
				ShowDoTools.showTextToast(context, "再按一次  退出应用");
				mTouchTime = currentTime;
			} else
			{
				if (RongIM.getInstance() != null)
				{
					RongIM.getInstance().disconnect(true);
				}
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 获取登录信息跳转
	 */
	public void loginInfo()
	{
		Intent intent = new Intent(this, MyLoginRegActivity.class);
		startActivityForResult(intent, 0);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}
	private MyWalletReturnStatusModel walletUserStatusModel;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode)
		{
			case 0://登陆回调
			{
				switch (resultCode)
				{
					case 1://手动登陆成功
						Constants.CART_COUNT_NUM = Constants.loginMsg.getShopping_package_count();
						if (Constants.loginMsg != null)
						{
							if (Constants.loginMsg.getChat_token() != null && !"".equals(Constants.loginMsg.getChat_token()))
								connectRong(Constants.loginMsg.getChat_token());//链接融云
						}
						showDoApplication.resumePush();
						ShowDoApplication.getInstance().setAlias(Constants.loginMsg.getUser_id());
						ShowHttpHelper.getInstance().putDeviceInfo(context, Constants.loginMsg.getAuth_token(), Constants.loginMsg.getUser_id());
						//判断是否需要授权
						judg_need_auth();
						if(Constants.loginMsg!=null){
							initTimer(Constants.loginMsg,handler);
						}
						break;
				}
			}
			break;
			case 1://退出登陆回调
				switch (resultCode)
				{
					case 1:
						Constants.loginMsg = null;
						Constants.CART_COUNT_NUM = "";
						ShowDoApplication.getInstance().setAlias("");
						ShowDoApplication.getPreferences().saveInt("user_login_type", 0);
						ShowDoApplication.getPreferences().saveString("user_bind_id", "");
						ShowDoApplication.getPreferences().saveString("user_bind_name", "");
						ShowDoApplication.getPreferences().saveString("user_bind_avatar", "");
						ShowDoApplication.getPreferences().saveString("password","");
						ShowDoApplication.getInstance().stopPush();
						if(RongIM.getInstance()!=null) {
							if(RongIM.getInstance().getRongIMClient()!=null)
								RongIM.getInstance().getRongIMClient().disconnect();
						}

						//重启
						startActivity(new  Intent(this,MainActivityNew.class));
						finish();
						if (myGalsabexFragment != null)
						{
							myGalsabexFragment.setMoney();
							myGalsabexFragment.setMessage();
						}

						break;
				}
				break;
			case 2:
				switch (resultCode)
				{
					case 10:
						break;
				}
				break;
			case 3:
				switch (resultCode)
				{
					case 8:
						myGalsabexFragment.setCartCount();
						break;
					case 9:
						break;
				}
				break;
			case 10://普通发布
				switch (resultCode)
				{
					case 10:
						if (Constants.loginMsg != null)
						{
							Intent intent = new Intent(context, NormalPublishActivity.class);
							intent.putExtra("normalpublish", true);
							startActivity(intent);
						} else
						{
							loginInfo();
						}
						break;
					case 11:
						if (Constants.loginMsg != null)
						{
							if(Constants.loginMsg.getPhone_number()!=null&&!"".equals(Constants.loginMsg.getPhone_number())){
									Intent intent = new Intent(context, AddProductActivity.class);
									startActivityForResult(intent, 20);
							}else {
								final CustomWalletAlertDialog dialog = new CustomWalletAlertDialog(MainActivityNew.this);
								dialog.builder();
								dialog.setRedType();
								dialog.setTitle(getString(R.string.wenxintishi));
								dialog.setMsg(getString(R.string.auth_tishi));
								dialog.setPositiveButton(getString(R.string.go_bind), new View.OnClickListener()
								{
									@Override
									public void onClick(View view) {
										Intent intent = new Intent(context, MyPersonInfoAreaBindPhoneActivity.class);//绑定手机
										intent.putExtra("flag", 0);
										Utils.startMyIntentForResult(context, intent, 40);
									}
								});
								dialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener()
								{
									@Override
									public void onClick(View view) {
										dialog.dismiss();
									}
								});
								dialog.show();
							}
						} else
						{
							loginInfo();
						}
						break;
				}
				break;
			case 11:
				break;
			case 20:
				switch (resultCode){
					case 1://发布成功
						int from_add_product_flag=0;
						if (data!=null){
							from_add_product_flag=data.getIntExtra("from_add_product_flag",0);
						}
						if( from_add_product_flag== 1){//开店发布
							Intent intent = new Intent(this,ProductManageActivity.class);
							intent.putExtra("from_add_product_flag",from_add_product_flag);
							Utils.startMyIntent(this,intent);
						}
						break;
				}
				break;
			case 40:
				switch (resultCode){
					case 1://绑定成功
						handler.sendEmptyMessageDelayed(200,500);
						break;
					case 2://绑定失败
						Constants.loginMsg=null;
						ShowDoTools.showTextToast(this,"第三方登录绑定手机号码失败");
						break;
					case 3://退出绑定页面
						handler.sendEmptyMessageDelayed(200,500);
						break;
				}
				break;

			case 333:
			case 5:
			 if(resultCode==5)
				 chooseFragment(2);

				break;
			default:
				if (resultCode == 31)
				{
					handler.sendEmptyMessage(31);
				}
				break;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putInt("nowfragment", mFragmentAdapter.getCurrentPageIndex());
	}

	@Override
	public void updateDiscoveryView()
	{

	}
	@Override
	public void updateRecommend(HomeRecommendNewMsg homeRecommendMsg)
	{
		recommendFragment.updateView(homeRecommendMsg);
	}

	public void uncheck()
	{
		img1.setSelected(false);
		img2.setSelected(false);
		img3.setSelected(false);
		img4.setSelected(false);
		img5.setSelected(false);

		tv1.setTextColor(getResources().getColor(R.color.black_30));
		tv2.setTextColor(getResources().getColor(R.color.black_30));
		tv3.setTextColor(getResources().getColor(R.color.black_30));
		tv4.setTextColor(getResources().getColor(R.color.black_30));
		tv5.setTextColor(getResources().getColor(R.color.black_30));
	}

	private void connectRong(String chat_token)
	{
		RongIM.connect(chat_token, new RongIMClient.ConnectCallback()
		{
			@Override
			public void onTokenIncorrect()
			{

			}

			@Override
			public void onSuccess(String s)
			{
				Log.i("app_log", "连接成功!!!!!!" + s);
				RongCloudEventNew.getInstance().setOtherListener();
				ifRongConnect = true;
				rongHandler.sendEmptyMessage(1);
				RongIM.getInstance().getRongIMClient();

				// 设置连接状态变化的监听器.
				RongIMClientWrapper.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener()
				{
					@Override
					public void onChanged(ConnectionStatus connectionStatus)
					{
						if (ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT == connectionStatus)
						{
							rongHandler.sendEmptyMessage(0);
						}
						Log.e(TAG, "网络状态已经变化");
					}
				});
			}

			@Override
			public void onError(RongIMClient.ErrorCode errorCode)
			{
				Log.i("app_log", "连接失败!!!!!!" + errorCode.getValue());
				ifRongConnect = false;
			}
		});
	}
	public void apkUpdatedDialog(Context context, String pTitle, String pMsg, final String apkUrl, final int is_force) {
		final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  //设置无标题
		dialog.setContentView(R.layout.custom_version_updating_view);

		TextView title =  (TextView)dialog.findViewById(R.id.dialog_title);
		title.setText(pTitle);

		TextView message =  (TextView)dialog.findViewById(R.id.dialog_message);
		message.setText(pMsg);
		if (is_force == 1) {//强制更新
			dialog.findViewById(R.id.btn_neg).setVisibility(View.GONE);
			dialog.findViewById(R.id.vertical_line).setVisibility(View.GONE);
		}

		//下载并安装apk
		dialog.findViewById(R.id.immediately_update).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!Utils.isConnectionNetWork(context  )) {
					ShowDoTools.showTextToast(context,"未连接网络,请重新设置");

				} else if (Utils.isConnectWifi(context  )) {
					dialog.dismiss();
					downLoadApk(context, apkUrl,dialog);
				} else if (Utils.isMobile(context)) {
					android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
					builder.setTitle("提示");
					builder.setMessage("当前下载将消耗" +	apk_size + "流量，建议使用WiFi网络下载！");
					builder.setNegativeButton("取消", null);
					builder.setPositiveButton("确定下载",
							new android.content.DialogInterface.OnClickListener() {

								public void onClick(DialogInterface anInterface, int i) {
									downLoadApk(context, apkUrl,dialog);
								}
							});
					builder.show();
				}
			}
		});
		dialog.findViewById(R.id.btn_neg).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		if(Constants.loginMsg==null){
			int login_type = ShowDoApplication.getPreferences().getIntValue("user_login_type", 999);
			if (login_type != 999)
			{
				if(login_type==-1){
					String account = ShowDoApplication.getPreferences().getStringValue("user_name", "");
					String password = ShowDoApplication.getPreferences().getStringValue("password", "");
					if (!account.equals("") && !password.equals(""))
						ShowHttpHelper.getInstance().userSignIn(this, handler, account, password);
				}else{
					String bind_user_id = ShowDoApplication.getPreferences().getStringValue("user_bind_id", "");
					String third_name = ShowDoApplication.getPreferences().getStringValue("user_bind_name", "");
					String third_avatar = ShowDoApplication.getPreferences().getStringValue("user_bind_avatar", "");
					int bind_type=ShowDoApplication.getPreferences().getIntValue("user_login_type", 0);
					if (!bind_user_id.isEmpty()&&!third_name.isEmpty()&&!third_avatar.isEmpty()){
						ShowHttpHelper2_5.getInstance().third_login_2_5(handler,bind_user_id,bind_type,third_name,third_avatar,20);
					}
				}
			}
		}else {
			if(!ifRongConnect)
				handler.sendEmptyMessage(200);
		}
		MobclickAgent.onPageStart("mainActivity"); //统计页面
		MobclickAgent.onResume(this);          //统计时长
		ShowDoApplication.getInstance().getWakeLoc().acquire();
		rongHandler.sendEmptyMessage(1);
		ifRongConnect = ShowDoApplication.getPreferences().getBooleanValue("ifRongConnect", false);
 		if(Constants.IS_ALREADY_ACTION){
			Map<String,Object> map=getParamMap();
			map.put("version","2.5.7");
			map.put("request_url","index/open_action");
			map = Utils.getSignFromMap(map);
			Call<LoginActionMsg> call = showdoService.openAction(map);
			call.enqueue(new Callback<LoginActionMsg>()
				{
					@Override
					public void onResponse(Call<LoginActionMsg> call, Response<LoginActionMsg> response)
					{
						final LoginActionMsg loginActionMsg = response.body();
						if(loginActionMsg!=null && loginActionMsg.getCode()==0) {
							View view=LayoutInflater.from(context).inflate(R.layout.dialog_main_action,null);
							if(dialog==null){
								dialog = new Dialog(context, R.style.Dialog_Fullscreen);
								dialog.setContentView(view);
								final ImageView action_iv = (ImageView) view.findViewById(R.id.action_iv);
									ImageLoader.getInstance().displayImage(loginActionMsg.getAction_image(), action_iv);
								action_iv.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										ifOnlick = true;
										switch (loginActionMsg.getAction_type()){
											case 1:
												Intent intent=new Intent(context, ProductDetailNewActivity.class);
													intent.putExtra("product_id",loginActionMsg.getAction_id());
												context.startActivity(intent);
												break;
											case 2:
												Intent intent2 = new Intent(context, NormalDetailActivity_2_8_0.class);
													intent2.putExtra("normal_video_id",loginActionMsg.getAction_id());
												context.startActivity(intent2);
												break;
											case 3:
												Intent intent3=new Intent(context, Html5LinkActivity.class);
												intent3.putExtra("linkTag",true);
												String recommend_id=loginActionMsg.getAction_id();
												if(recommend_id.contains("?")){
													recommend_id += "&client=android";
												}else{
													recommend_id += "?client=android";
												}
												intent3.putExtra("normal_video_id",recommend_id);
												context.startActivity(intent3);
												break;
											case 4:
												Intent intent4=new Intent(context,GroupContentListActivity.class);
												intent4.putExtra("type_name",loginActionMsg.getAction_id());
												intent4.putExtra("flag",2);
												startActivity(intent4);
												break;
											case 5:
												Intent intent5=new Intent(context, ProductDetailNewActivity.class);
												intent5.putExtra("product_id",loginActionMsg.getAction_id());
												intent5.putExtra("isScekill",true);
												startActivity(intent5);
												break;
											case 8:
												Intent intent8=new Intent(context, Html5LinkActivity.class);
												intent8.putExtra("linkTag",false);
												intent8.putExtra("intent8",true);
												intent8.putExtra("normal_video_id",loginActionMsg.getAction_id());
												context.startActivity(intent8);
												break;
											case 9:
												Intent OutsideLink_intent = new Intent(context, Html5LinkActivity.class);
												OutsideLink_intent.putExtra("linkTag", true);
												OutsideLink_intent.putExtra("is_outside",false);
												OutsideLink_intent.putExtra("normal_product_type",1);
												OutsideLink_intent.putExtra("normal_video_id",loginActionMsg.getAction_id()+"?client=android");
												Utils.startMyIntentForResult(context,OutsideLink_intent,50);
												break;
										}
										dialog.dismiss();
									}
								});
							}
							TextView guanbi = (TextView)view.findViewById(R.id.guanbi);
							guanbi.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View view) {
											dialog.dismiss();
										}
									});
							CountDownTimer mDownTimer=new CountDownTimer(4000, 1000) {
								@Override
								public void onTick(long millisUntilFinished) {
									guanbi.setText("跳过 " + millisUntilFinished / 1000);
								}
								@Override
								public void onFinish() {
									dialog.dismiss();
								}
							};
							mDownTimer.start();
							if(dialog != null) {
								Constants.IS_ALREADY_ACTION=false;
								isPopups = true;
								dialog.show();
							}
							dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
								@Override
								public void onDismiss(DialogInterface anInterface) {
									if(result!=null && !ifOnlick)
										initTimer(result,handler);
								}
							});
						}
					}
					@Override
					public void onFailure(Call<LoginActionMsg> call, Throwable t)
					{
						t.printStackTrace();
					}
				});
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("mainActivity");
		MobclickAgent.onPause(this);
		ShowDoApplication.getInstance().getWakeLoc().release();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		unregisterReceiver();
		handler.removeCallbacksAndMessages(null);
	}
	private MyLoginMsg result;
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 0://非第三方登陆
					result = FastJsonUtil.getBean(msg.obj.toString(),MyLoginMsg.class);
					switch (result.getCode())
					{
						case 0:
							Constants.loginMsg = result;
							if(!isPopups)
								initTimer(result, handler);
							handler.sendEmptyMessageDelayed(200, 500);
							break;
						default:
							ShowDoTools.showTextToast(context, result.getMessage());
					}

					break;
				case 200:
					showDoApplication.resumePush();
					if(Constants.loginMsg != null){
						if(Constants.loginMsg.getChat_token() != null && !"".equals(Constants.loginMsg.getChat_token()))
						connectRong(Constants.loginMsg.getChat_token());//链接融云
					}
					if(Constants.loginMsg != null)
					{
						Constants.CART_COUNT_NUM = Constants.loginMsg.getShopping_package_count();
						ShowDoApplication.getInstance().setAlias(Constants.loginMsg.getUser_id());
						ShowHttpHelper.getInstance().putDeviceInfo(context, Constants.loginMsg.getAuth_token(), Constants.loginMsg.getUser_id());
					}
					break;
				case 201:
					apkUpdatedDialog(context, versionName + "版本更新", versiondetails, appServerUpdatePath, is_force);
					Constants.updateFlag = false;
					break;
				case 20://第三方登陆
					result = FastJsonUtil.getBean(msg.obj.toString(),MyLoginMsg.class);
					switch (result.getCode())
					{
						case 0:
							ShowDoTools.showTextToast(context, "登录成功");
							Constants.loginMsg = result;
							handler.sendEmptyMessageDelayed(200, 500);
							break;
						default:
							ShowDoTools.showTextToast(context, result.getMessage());
							break;
					}
					break;
				case 31:
					chooseFragment(1);
					break;
				case 1:
					walletUserStatusModel=ShowParser2_5.getInstance().get_user_status(msg.obj.toString());
					switch (walletUserStatusModel.getCode()){
						case 2:
							new AlertDialog.Builder(context)
									.setTitle("提示")
									.setMessage(context.getString(R.string.first_get_money))
									.setPositiveButton(context.getString(R.string.next_time),
											null)
									.setNegativeButton(context.getString(R.string.go_auth),
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													context.startActivity(new Intent(context, MyAuthAgreeActivity.class));
												}
											}).create().show();
							break;
					}
					break;
			}
		}
	};

	/*转发奖励动画弹窗*/
	public void initTimer(MyLoginMsg result, final Handler handler){
			double forward_rewards_preferences = Double.parseDouble(ShowDoApplication.preferences.getStringValue("forward_rewards", "0"));
			if ("".equals(result.getForward_rewards()) || result.getForward_rewards() == null)
				result.setForward_rewards("0");
			final double forward_rewards = Double.parseDouble(result.getForward_rewards());

			if(forward_rewards > forward_rewards_preferences)
			{
				ShowDoApplication.preferences.saveString("forward_rewards", result.getForward_rewards());
				final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
				View view = LayoutInflater.from(context).inflate(R.layout.dialog_forward_reward, null);
				ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(Constants.WIDTH, Constants.HEIGHT);
				dialog.setContentView(view, layoutParams);
				final TextView forward_title = (TextView)view.findViewById(R.id.forward_title);
				final TextView forward_money = (TextView)view.findViewById(R.id.forward_money);
				final RelativeLayout forward_layout = (RelativeLayout)view.findViewById(R.id.forward_layout);
				final RelativeLayout forward_reward_layout = (RelativeLayout)view.findViewById(R.id.forward_reward_layout);
				View bg_view = view.findViewById(R.id.bg_view);
				final TextView add_symbol = (TextView)view.findViewById(R.id.add_symbol);
				final TextView unit = (TextView)view.findViewById(R.id.unit);
				final TextView click_to_view = (TextView)view.findViewById(R.id.click_to_view);
				ImageView close = (ImageView)view.findViewById(R.id.close);

				LinearGradient lg_title=new LinearGradient(0, 0, 0, forward_title.getPaint().getTextSize(),Color.parseColor("#ffce00"), Color.parseColor("#ffa900"), Shader.TileMode.CLAMP);
				LinearGradient lg_money=new LinearGradient(0, 0, 0, forward_money.getPaint().getTextSize(),Color.parseColor("#ffff87"), Color.parseColor("#ffa900"), Shader.TileMode.CLAMP);
				LinearGradient lg_add=new LinearGradient(0, 0, 0, add_symbol.getPaint().getTextSize(),Color.parseColor("#ffff87"), Color.parseColor("#ffa900"), Shader.TileMode.CLAMP);
				LinearGradient lg_unit=new LinearGradient(0, 0, 0, unit.getPaint().getTextSize(),Color.parseColor("#ffff87"), Color.parseColor("#ffa900"), Shader.TileMode.CLAMP);
				forward_title.getPaint().setShader(lg_title);
				forward_money.getPaint().setShader(lg_money);
				add_symbol.getPaint().setShader(lg_add);
				unit.getPaint().setShader(lg_unit);

				final RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) bg_view.getLayoutParams();
				ViewTreeObserver observer = forward_reward_layout.getViewTreeObserver();
				observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
				{
					@Override
					public void onGlobalLayout() {
						forward_reward_layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						layoutParams1.height = forward_reward_layout.getMeasuredHeight();
						bg_view.setLayoutParams(layoutParams1);
					}
				});

				click_to_view.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view) {
						dialog.dismiss();
						Intent intent=new Intent(context,MyWalletActivity.class);
						Utils.startMyIntent(context, intent);
					}
				});
				close.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view) {
						dialog.dismiss();
					}
				});

				mMediaPlayer =  MediaPlayer.create(context, R.raw.jinbi);
				mMediaPlayer.start();
				Runnable runnable = new Runnable() {
					@Override
					public void run() {
						handler.postDelayed(this, 100);
						forward_money.setText(Utils.keep_double(count));
						count = count + forward_rewards / 20;
						if (add_symbol.getVisibility() == View.GONE)
							add_symbol.setVisibility(View.VISIBLE);
						if (unit.getVisibility() == View.GONE)
							unit.setVisibility(View.VISIBLE);
						if (count >= forward_rewards) {
							forward_money.setText(Utils.jiequ_new(String.valueOf(forward_rewards)));
							handler.removeCallbacks(this);
							if (mMediaPlayer != null) {
								mMediaPlayer.release();
								mMediaPlayer = null;
							}
							AnimationSet animationSet = new AnimationSet(true);
							ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f,
									Animation.RELATIVE_TO_SELF, 0.5f,
									Animation.RELATIVE_TO_SELF, 0.5f);
							scaleAnimation.setDuration(800);
							animationSet.addAnimation(scaleAnimation);
							forward_layout.startAnimation(animationSet);
						}
					}
				};
				handler.postDelayed(runnable, 100);
				dialog.show();
			}
	}

	/**
	 * 融云消息广播
	 */
	private class RongReceiveBroadCast extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{


			rongHandler.sendEmptyMessage(1);

		}
	}
	//更新apk
	public void downLoadApk(Context context, String url , Dialog dialog) {
		dialog.dismiss();
		ShowDoTools.showTextToast(context, "最新版本正在后台下载中...");
		new DownloadUtils(context, url, "showdo", new DownloadUtils.DownloadCallBack() {

			@Override
			public void onStart() {

			}

			@Override
			public void onLoading(long count, long current) {

			}

			@Override
			public void onComplete(String path) {
				if (!isSignedLikeInstalledApp(context, path)) {
					new File(path).delete();
					return;
				}
				DownloadUtils.installAPK(context, path,context.getPackageName() + ".fileProvider", new DownloadUtils.InstallCallBack() {

					@Override
					public void onSuccess() {

					}

					@Override
					public void onFail(Exception e) {

					}
				});
			}

			@Override
			public void onFail(Exception e) {
			}
		}).downloadAPK();
	}

	private boolean isSignedLikeInstalledApp(Context context, String path) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
			if (archive == null || !context.getPackageName().equals(archive.packageName))
				return false;
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			if (archive.signatures == null || installed.signatures == null
					|| archive.signatures.length == 0 || installed.signatures.length == 0)
				return false;
			return new HashSet<>(Arrays.asList(archive.signatures)).equals(new HashSet<>(Arrays.asList(installed.signatures)));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	private void cacheMethod(){
		Map parameMap = new HashMap();
		parameMap.put("network_status", ShowDoTools.getNetWorkType());
		parameMap.put("operators",ShowDoTools.getSimOperatorName());
		parameMap.put("request_time",System.currentTimeMillis());
		parameMap.put("request_url","index/get_home_cache_list");
		parameMap.put("version","2.8.0");
		parameMap.put("phone_type","1");
		BaseShowdoView showdoView = new BaseShowdoView();
		showdoView.mPresenter.startRequest(parameMap, ERetrofitType.POST,"GET_HOME_CACHE_LIST");
		showdoView.setSuccessDataListener(new BaseView.SuccessDataListener<String, EBean>() {
			@Override
			public void success(String s) {

			}

			@Override
			public void success(String s, Object tag) {
				List<String> mNeedCacheIdList = new ArrayList<>();
				try {
					CacheBean cacheBean = GsonUtils.changeGsonToBean(s, CacheBean.class);
					DownLoadManager downloadManager = DownloadService.getDownloadManager(ShowDoApplication.getInstance());
					for(int i=0;i<cacheBean.getList().size();i++){
						CacheBean.ListBean temp = cacheBean.getList().get(i);
						if(!CacheModel.getInstance().isCacheIdExite(temp.getProduct_id()) || !CacheModel.getInstance().isTaskFinish(temp.getProduct_id())){
							if("1".equals(temp.getType())){
								String video_https_url = null;
								Set<String> picSet = new HashSet<String>();
								for(CacheBean.ListBean.VideoImageBean image:temp.getVideo_image_list()){
									if("1".equals(image.getType())){
										video_https_url = image.getVideo_https_url();

									}
									picSet.add(image.getImage_url());
								}
								downloadManager.addTask(temp.getProduct_id(), video_https_url, temp, "ProductCacheBean", "auto");
								picSet.add(temp.getProduct_header_image());
								picSet.add(temp.getUser().getAvatar());
								downloadManager.addPicTask(temp.getProduct_id(),processUrlList(temp.getProduct_id(),picSet));
							}else if("2".equals(temp.getType())){
								downloadManager.addTask(temp.getProduct_id(), temp.getNormal_video_https(), temp, "NormalCacheBean", "auto");
								Set<String> picSet = new HashSet<String>();
								picSet.add(temp.getUser().getAvatar());
								picSet.add(temp.getNormal_video_head_image());
								downloadManager.addPicTask(temp.getProduct_id(),processUrlList(temp.getProduct_id(),picSet));
							}
						}
						mNeedCacheIdList.add(temp.getProduct_id());
					}

					clearCache(mNeedCacheIdList);
				} catch (Exception e) {
					e.printStackTrace();

				}

			}

			@Override
			public void errorData(EBean eBean) {

			}
		});
	}
	private void clearCache(List<String> needCacheIdList){
		Log.i("lsakjfljsf","需要缓存的"+needCacheIdList.toString());
		List<String> allCacheId = CacheModel.getInstance().getAllAutoCacheId();
		for(String cacheId: allCacheId){
			Log.i("lsakjfljsf","缓存的"+cacheId);
			if(!needCacheIdList.contains(cacheId)){
				Log.i("lsakjfljsf","删除了缓存"+cacheId);
				DownLoadManager.getInstance(MainActivityNew.this).removeTask(cacheId);
				new ShowDoSharedpreferences().removeSet(cacheId);
				FileUtils.deleteFolder(ShowDoApplication.getInstance().getExternalFilesDir(null) +
						File.separator + "imageCache" + File.separator + cacheId);
			}
		}
	}
	private synchronized Set<String> processUrlList(String cacheId,Set<String> urls){
		Log.i("ljlkjlgjsgj",cacheId+"cacheid");
		ShowDoSharedpreferences preferences = new ShowDoSharedpreferences();
		Set<String> set = preferences.getStringSet(cacheId);
		if(set == null) Log.i("flasjdflasjf","set为空");
		else{
			Set<String> picList = new HashSet<>();
			for(String str: urls){
				if(!TextUtils.isEmpty(str)){
					if(!set.contains(cacheId + FileUtils.getSingleUrl(str))){
						picList.add(str);
					}
				}else{
					Log.i("slajflsdkjfl","url为空");
				}
			}
			urls = picList;
		}
		return urls;
	}
	/*
	判断是否需要授权协议
	*/
	private void judg_need_auth(){
		if(Constants.loginMsg!=null){
			if(Constants.loginMsg.getIf_vip()!=1){
				ShowHttpHelper2_5.getInstance().get_user_status(handler,Constants.loginMsg.getAuth_token(),1);
			}
		}
	}

	private ExistCommentModel mCommentModel=new ExistCommentModel();
	private int count_int = 0;

	public ExistCommentModel getmCommentModel() {
		return mCommentModel;
	}

	public void setMessageLabel(boolean isReadMessage) {
		if (Constants.loginMsg!=null){
			if (isReadMessage){
				showRedDot();
			}else {
				hideRedDot();
			}
		}else {
			hideRedDot();
		}

	}
	private void showRedDot(){
		if (myGalsabexFragment!=null)
			myGalsabexFragment.showRedDot();
		if (recommendFragment!=null)
			recommendFragment.showRedDot();
		if (followFragment!=null)
			followFragment.showRedDot();
		if (discoveryFragment!=null)
			discoveryFragment.showRedDot();
		if (haoWuFragment!=null)
			haoWuFragment.showRedDot();
	}
	private void  hideRedDot(){
		if (myGalsabexFragment!=null)
			myGalsabexFragment.hideRedDot();
		if (recommendFragment!=null)
			recommendFragment.hideRedDot();
		if (followFragment!=null)
			followFragment.hideRedDot();
		if (discoveryFragment!=null)
			discoveryFragment.hideRedDot();
		if (haoWuFragment!=null)
			haoWuFragment.hideRedDot();
	}

	public void getNewMessage() {
		Map<String,Object> map = new HashMap<>();
		map.put("auth_token",Constants.loginMsg.getAuth_token());
		map = ShowDoApplication.getInstance().getParamMap("2.6.2","user/exist_new_message",map);
		Observable observable = showdoService.exist_new_message(map);
		observable.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Subscriber<ExistCommentModel>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
					}

					@Override
					public void onNext(ExistCommentModel existCommentModel) {
						if (existCommentModel!=null){
							mCommentModel=existCommentModel;
							if (count_int>0||Constants.push_sys_count==1||existCommentModel.getNew_comment_type()>0
									||existCommentModel.getNew_attention_type()>0||existCommentModel.getNew_praise_type()>0
									||existCommentModel.getNew_system_type()>0){
								setMessageLabel(true);
							}else {
								setMessageLabel(false);
							}
						}
					}
				});
	}
}
