/*
 * Shows the user's collected items in a two-column grid with pull-to-refresh and load-more, driven
 * by one Handler that receives request results and other events. A refresh always asks for page 1
 * and replaces the data, while load-more advances current_page and appends. A footer view in the
 * adapter marks that the last page has been reached: while it is there, load-more is refused, and
 * a successful refresh removes it. Other message codes open the detail screen, send an add or
 * delete favorite request, or restart the refresh.
 */
package galsabex.showdo.my.fragments.collection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.my.MyCollectionActivity;
import galsabex.showdo.my.adapter.collection.MyCollectionNormalAdapter;
import galsabex.showdo.my.bean.MyCollectionModel;
import galsabex.showdo.my.bean.MyCollectionMsg;
import galsabex.showdo.normal.NormalDetailNewActivity;

public class MyCollectionNormalFragment extends BaseFragment
		implements BGARefreshLayout.BGARefreshLayoutDelegate {

	private static final String TAG = MyCollectionNormalFragment.class
			.getSimpleName();

	private BGARefreshLayout collection_fragment_refresh;
	private RecyclerView collection_fragment_data;
	private TextView informtionation_cue;
	private MyCollectionActivity context;
	private MyCollectionNormalAdapter adapter;

	private ReturnMsgModel commonReturn;
	private MyCollectionMsg result;
	/**
	 * Passed as the final argument of both the add and the delete favorite requests.
	 */
	private final int detailType = 2;

	/**
	 * The 1-based page last requested; a failed or empty load-more rolls it back one step.
	 */
	private int current_page = 1;
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// 刷新结果
				case 0:
					// msg.obj must hold the response; calling toString on a null obj throws.
					result = ShowParserNew.getInstance()
							.favorite_products_1_9(msg.obj.toString(), 0);
					collection_fragment_refresh.endRefreshing();
					switch (result.getCode()) {
						// 刷新结果替换原数据
						case 0:
							adapter.setDatas(result.getList());
							informtionation_cue.setVisibility(View.GONE);
							collection_fragment_data.setVisibility(View.VISIBLE);
							// Removing the footer at index 0 allows load-more to run again after
							// an earlier load reached the end.
							adapter.removeFooterView(0);
							break;
						// 未取到数据时显示提示
						default:
							// With no data, the grid is hidden and only the hint text and a toast
							// remain.
							informtionation_cue.setVisibility(View.VISIBLE);
							collection_fragment_data.setVisibility(View.GONE);
							ShowDoTools.showTextToast(context, result.getMessage());
							break;
					}


					break;

				// 加载更多结果
				case 2:
					result = ShowParserNew.getInstance()
							.favorite_products_1_9(msg.obj.toString(), 0);
					collection_fragment_refresh.endLoadingMore();
					switch (result.getCode()) {
						// 解析到数据时，设置到适配器上
						case 0:
							adapter.addDatas(result.getList());
							break;
						// 达到底部时，添加底部视图，并且将页码恢复原位
						case 2:
							// Any old footer at index 0 is removed before the new one is added.
							View footview = LayoutInflater.from(getActivity()).inflate(R.layout.common_recycleview_bottom,null);
							adapter.removeFooterView(0);
							adapter.addFooterView(footview);
							// Example: page 4 comes back with code 2, so current_page drops to 3;
							// the footer now blocks load-more until a refresh removes it.
							current_page--;
							break;
						// 其他情况恢复页码并提示
						default:
							// Example: a request for page 3 fails, current_page drops to 2, and
							// the next load-more asks for page 3 again.
							current_page--;
							ShowDoTools.showTextToast(context, result.getMessage());
							break;
					}
					break;

				case 10:
					// String concatenation turns obj into text; a null obj becomes "null".
					String normal_video_id = msg.obj + "";
					Intent intent = new Intent(context,
							NormalDetailNewActivity.class);
					intent.putExtra("normal_video_id", normal_video_id);
					intent.putExtra("is_collect", true);
					// Started through the activity with request code 0, so the result goes to the
					// activity's onActivityResult, not to this fragment's.
					context.startActivityForResult(intent, 0);
					break;

				case 30:
					commonReturn = ShowParser.getInstance()
							.getReturnMsg(msg.obj.toString());
					switch (commonReturn.getCode()) {
						case 0:
							// Both branches show the server's message, whatever the code.
							ShowDoTools.showTextToast(context, commonReturn.getMessage());
							break;
						default:
							ShowDoTools.showTextToast(context, commonReturn.getMessage());
							break;
					}
					break;

				case 40:
					commonReturn = ShowParser.getInstance()
							.getReturnMsg(msg.obj.toString());
					switch (commonReturn.getCode()) {
						case 0:
							ShowDoTools.showTextToast(context, commonReturn.getMessage());
							break;
						default:
							ShowDoTools.showTextToast(context, commonReturn.getMessage());
							break;
					}
					break;

				case 90:
					// obj must be a MyCollectionModel, or the cast throws ClassCastException.
					MyCollectionModel item = (MyCollectionModel) msg.obj;
					// This handler is passed on, so the reply to the request comes back to it.
					ShowHttpHelperNew.getInstance().del_favorite(context, handler,
							Constants.loginMsg.getAuth_token(), item.getProduct_id() + "", detailType);
					break;

				case 91:
					MyCollectionModel model = (MyCollectionModel) msg.obj;
					ShowHttpHelperNew.getInstance().add_favorite(context, handler,
							Constants.loginMsg.getAuth_token(), model.getProduct_id() + "", detailType);
					break;

				case 999:
					// Reloads from page 1 and replaces whatever is shown.
					onRefresh();
					break;

				default:
					break;
			}
		}
	};
	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.collection_fragment_common);
		collection_fragment_refresh = (BGARefreshLayout) getViewById(R.id.collection_fragment_refresh);
		collection_fragment_data = (RecyclerView) getViewById(R.id.collection_fragment_data);
		informtionation_cue = (TextView) getViewById(R.id.informtionation_cue);
		// The cast requires the host activity to be a MyCollectionActivity.
		context = (MyCollectionActivity) getActivity();
	}

	@Override
	protected void setListener() {

		collection_fragment_refresh.setDelegate(this);
		result = new MyCollectionMsg();
		commonReturn = new ReturnMsgModel();
		// The adapter starts with the empty list of a new MyCollectionMsg; it must exist before
		// processLogic attaches it to the grid.
		adapter = new MyCollectionNormalAdapter(context, handler,result.getList());
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		collection_fragment_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(mApp,true));
		GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
		collection_fragment_data.setLayoutManager(layoutManager);
		collection_fragment_data.setAdapter(adapter);
		// Starting the refresh calls onBGARefreshLayoutBeginRefreshing, which sends the first
		// request for page 1.
		collection_fragment_refresh.beginRefreshing();
	}



	@Override
	protected void onUserVisible() {

	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
		onRefresh();
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
		// 判断recyclerView中设置的footView中是否有子项 如果有子项 则直接返回FALSE
		if (adapter.getmFooterViews().size() > 0){
			return false;
		}else{
			// Increments before the request; handler case 2 undoes this when the page is empty or
			// the request fails.
			current_page++;
			loadMoreContents(current_page);
			// Returning true keeps the layout in its loading state until handler case 2 calls
			// endLoadingMore.
			return true;
		}
	}

	private void onRefresh() {
		current_page = 1;
		loadContents(current_page);
	}

	private void loadContents(int current_page) {
		// Asks for pages of 10 items; loadMoreContents differs only in its final argument, 2
		// instead of 0.
		ShowHttpHelperNew.getInstance().favorite_products_1_9(handler, Constants.loginMsg.getAuth_token(),
				current_page, 10, "", 2,0);
	}

	private void loadMoreContents(int current_page) {
		ShowHttpHelperNew.getInstance().favorite_products_1_9(handler, Constants.loginMsg.getAuth_token(),
				current_page, 10, "", 2,2);
	}
}
