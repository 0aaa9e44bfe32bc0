/*
 * Shows the logged-in user's received comments as a paged pull-to-refresh list and acts on taps
 * that come back through a Handler. The refresh and load-more callbacks set current_page and
 * updateOrLoadMoreFlag, build a request map and hand it to the presenter. updateView then sends
 * the reply to refreshView or loadMoreView according to that flag. Handler messages open a
 * profile, the commented item or the reply screen, or confirm and send a comment deletion.
 */
package galsabex.showdo.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.data.service.data.service.module.ShowdoServiceModule;
import galsabex.showdo.im.adapter.CommentMsgAdapter;
import galsabex.showdo.im.bean.CommentMsg;
import galsabex.showdo.internal.di.components.DaggerEredarFormComponent;
import galsabex.showdo.internal.di.components.EredarFormComponent;
import galsabex.showdo.internal.di.modules.EredarFormModule;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.normal.NormalCommentAddActivity;
import galsabex.showdo.normal.NormalDetailActivity_2_8_0;
import galsabex.showdo.presenter.CommentMsgPresenter;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.view.CommentMsgView;

public class CommentMsgActivity extends ShowBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, CommentMsgView {
	@Inject
	CommentMsgPresenter mCommentMsgPresenter;
	@InjectView(R.id.head_name)
	TextView head_name;
	@InjectView(R.id.comment_msg_refresh)
	BGARefreshLayout comment_msg_refresh;
	@InjectView(R.id.comment_msg_data)
	RecyclerView comment_msg_data;

	/**
	 * Set to this in onCreate; the handler and dialogs use it, so it is null before that.
	 */
	public CommentMsgActivity context;
	/**
	 * Given to the adapter in prepareContent; msg.what selects the action: 0 opens a user page, 1
	 * opens the commented item, 2 opens the reply screen and 3 asks to confirm a deletion.
	 */
	public Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what){
				/**
				 * 回复评论进而进行跳转
				 */
				case 2:{
					Bundle bundle=msg.getData();
					Intent intent=new Intent(context, NormalCommentAddActivity.class);
					intent.putExtra("flag",2);
					intent.putExtra("normal_video_id",bundle.getString("normal_video_id"));
					intent.putExtra("target_cid",bundle.getString("target_cid"));
					intent.putExtra("root_id",bundle.getString("root_id"));
					intent.putExtra("target_uid",bundle.getString("target_uid"));
					Utils.startMyIntent(context,intent);
					break;
				}
				// 删除评论确认对话框
				case 3:{
					Bundle bundle = msg.getData();
					// Copied into finals so the delete listener and the network callback, which
					// run later, still see this message's row index and ids.
					final int position=bundle.getInt("position");
					final String id=bundle.getString("id");
					final String video_id=bundle.getString("video_id");
					final String comment_time=bundle.getString("comment_time");
					final AlertDialog dialog = new AlertDialog.Builder(context).create();
					// The custom layout is set after show(), because an AlertDialog installs its
					// own content when first shown and would replace one set earlier.
					dialog.show();
					dialog.getWindow().setContentView(R.layout.cart_delete_dialog_view);
					dialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_bg);

					dialog.findViewById(R.id.delete_text).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							Map<String,Object> map=new HashMap<>();
							map.put("auth_token",Constants.loginMsg.getAuth_token());
							map.put("video_id",video_id);
							map.put("id",id);
							map.put("comment_time",comment_time);
							map=getParamMap("2.6.2","user/delete_received_comments",map);
							Call<ReturnMsgModel> call=showdoService.returnMessage(map);
							call.enqueue(new retrofit2.Callback<ReturnMsgModel>() {
								@Override
								public void onResponse(Call<ReturnMsgModel> call, Response<ReturnMsgModel> response) {
									final ReturnMsgModel model=response.body();
									// An HTTP error or an empty body leaves the row in place and
									// shows nothing; only a parsed reply removes the row at the
									// captured position and toasts its message.
									if(!response.isSuccessful()||model==null){
										return;
									}
									mAdapter.removeItem(position);
									ShowDoTools.showTextToast(context,model.getMessage());
								}

								@Override
								public void onFailure(Call<ReturnMsgModel> call, Throwable t) {
									t.printStackTrace();
								}
							});
						}
					});
					dialog.findViewById(R.id.cancel_text).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					break;

				}
				// 点击评论跳转
				case 1:{
					Intent intent;
					// arg1 picks the target: 1 sends msg.obj as normal_video_id to the video
					// detail screen, and any other value sends it as product_id to the product
					// detail screen.
					switch (msg.arg1){
						case 1:{
							intent=new Intent(context,NormalDetailActivity_2_8_0.class);
							intent.putExtra("normal_video_id",msg.obj.toString());
							Utils.startMyIntent(context,intent);
							break;
						}
						default:{
							intent=new Intent(context,ProductDetailNewActivity.class);
							intent.putExtra("product_id",msg.obj.toString());
							Utils.startMyIntent(context,intent);
							break;
						}
					}
					break;
				}

				case 0:{
					Intent intent=new Intent(CommentMsgActivity.this.context,MyMainPageActivity.class);
					intent.putExtra("user_id",msg.obj.toString());
					// flag is 0 when msg.obj equals the logged-in user's id, e.g. tapping your own
					// name, and 1 for anyone else.
					if(Constants.loginMsg.getUser_id().equals(msg.obj.toString())){
						intent.putExtra("flag",0);
					}else{
						intent.putExtra("flag",1);
					}
					context.startActivity(intent);
					break;
				}
			}
		}
	};
	/**
	 * 是否是更新数据
	 */
	private int updateOrLoadMoreFlag;
	/**
	 * Page last requested; starts at 1, is reset by a refresh, raised by load-more, and lowered
	 * again when a load-more reply has a non-zero code.
	 */
	private int current_page = 1;
	private final int item_count=10;
	private CommentMsgAdapter mAdapter;
	private EredarFormComponent mEredarFormComponent;
	Map<String,Object> map;
	private CommentMsg result;
	private Retrofit mRetrofit;
	ShowdoService showdoService;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_msg);
		ButterKnife.inject(this);
		context=this;
		// Clears the shared push_comment_count whenever this screen is created.
		Constants.push_comment_count=0;
		// Order matters: prepareContent needs context set above, the presenter exists only after
		// initializeInjector, and beginRefreshing runs last so the first load through the delegate
		// set in prepareContent sees a ready presenter.
		prepareContent();
		initializeInjector();
		mCommentMsgPresenter.setView(this);
		comment_msg_refresh.beginRefreshing();

	}

	public void prepareContent() {
		mRetrofit=getRetrofit();
		showdoService=mRetrofit.create(ShowdoService.class);
		head_name.setText(context.getString(R.string.comment));
		comment_msg_refresh.setDelegate(this);
		BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true);
		comment_msg_refresh.setRefreshViewHolder(refreshViewHolder);
		LinearLayoutManager manager=new LinearLayoutManager(context);
		comment_msg_data.setLayoutManager(manager);
		result=new CommentMsg();
		mAdapter=new CommentMsgAdapter(result.getList(),context,handler);
		comment_msg_data.setAdapter(mAdapter);
	}

	public void initializeInjector() {
		// Builds a component with its own ShowdoServiceModule over a Retrofit from getRetrofit and
		// an EredarFormModule over an empty map; inject then fills mCommentMsgPresenter.
		mEredarFormComponent = DaggerEredarFormComponent.builder()
				.applicationComponent(getApplicationComponent())
				.activityModule(getActivityModule())
				.showdoServiceModule(new ShowdoServiceModule(getRetrofit()))
				.eredarFormModule(new EredarFormModule(new HashMap<String, Object>()))
				.build();
		mEredarFormComponent.inject(this);
	}

	@OnClick(R.id.head_common_back)
	void commonBack(){
		// 0 equals Activity.RESULT_CANCELED, so both back paths return a cancelled result to any
		// caller.
		setResult(0);
		finish();
	}

	@Override
	public void onBackPressed() {
		setResult(0);
		super.onBackPressed(); // 注释掉这行,back键不退出activity
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		/**
		 * 进行加载数据的初始化条件
		 */
		map=new HashMap<>();
		map.put("auth_token",Constants.loginMsg.getAuth_token());
		map.put("item_count",item_count);
		// A refresh always restarts at page 1 and marks the reply as a replacement, so updateView
		// calls refreshView.
		updateOrLoadMoreFlag=0;
		current_page=1;
		map.put("current_page",current_page);
		map=getParamMap("2.6.2","comment/get_redis_received_comments",map);
		mCommentMsgPresenter.setMap(map);
		mCommentMsgPresenter.loadData();
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		// Marks the reply as an append and advances the page before building the request; e.g.
		// after a refresh the request asks for page 2.
		updateOrLoadMoreFlag=1;
		current_page+=1;
		map=new HashMap<>();
		map.put("auth_token",Constants.loginMsg.getAuth_token());
		map.put("item_count",item_count);
		map.put("current_page",current_page);
		map=getParamMap("2.6.2","comment/get_redis_received_comments",map);
		mCommentMsgPresenter.setMap(map);
		mCommentMsgPresenter.loadData();
		// Returning true tells the layout a load is in progress, so it keeps its load-more footer
		// until loadMoreView or showError ends it.
		return true;
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showError(String message) {
		// Both indicators are ended because the error may come from either a refresh or a
		// load-more.
		comment_msg_refresh.endRefreshing();
		comment_msg_refresh.endLoadingMore();
		ShowDoTools.showTextToast(context,message);
	}

	@Override
	public void updateView(CommentMsg commentMsg) {
		result=commentMsg;
		if(updateOrLoadMoreFlag==0){
			refreshView();
		}else{
			loadMoreView();
		}
	}

	public void refreshView(){
		comment_msg_refresh.endRefreshing();
		// Code 0 replaces the whole list; any other code keeps the old rows and toasts the server
		// message.
		switch (result.getCode()){
			case 0:{
				mAdapter.setDatas(result.getList());
				break;
			}
			default:{
				ShowDoTools.showTextToast(context,result.getMessage());
				break;
			}
		}
	}

	public void loadMoreView(){
		comment_msg_refresh.endLoadingMore();
		switch (result.getCode()){
			case 0:{
				mAdapter.addDatas(result.getList());
				break;
			}
			default:{
				// Undoing the increment from onBGARefreshLayoutBeginLoadingMore means a failed
				// page 3 is asked for again as page 3 next time, not skipped.
				current_page-=1;
				ShowDoTools.showTextToast(context,result.getMessage());
				break;
			}
		}
	}
	@Override
	public Context context() {
		return context;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mCommentMsgPresenter.destroy();
	}
}
