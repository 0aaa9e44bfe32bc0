/*
 * Shows a scrolling list of recommended items with a banner section above it, with pull-to-refresh
 * and load-more. At startup, the last saved banner and list replies are replayed through the
 * handler as messages 998 and 0. Two seconds later a refresh starts, and 1.2 s after that message
 * 999 requests the banner and the first page. Load-more replies come back as message 2. The
 * handler is the single hub: it parses replies, updates the adapter and the page counter, replays
 * saved copies on messages 100 and 106, and opens other screens on 101 to 105.
 */
package galsabex.showdo.square.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.common.tool.FastJsonUtil;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper2_5;
import galsabex.showdo.common.tool.ShowParser2_1;
import galsabex.showdo.search.SquareSearchNewActivity;
import galsabex.showdo.square.NormalSpecialFormActivity;
import galsabex.showdo.square.SquareDiscoverActivity;
import galsabex.showdo.square.SquareFragment;
import galsabex.showdo.square.TopicFormActivity;
import galsabex.showdo.square.WeekTopHotActivity;
import galsabex.showdo.square.adapter.SquareRecommendAdapter;
import galsabex.showdo.square.bean.RecommendHotestProductMsg;
import galsabex.showdo.square.bean.RecommendSectionModel;
import galsabex.showdo.square.bean.RecommendSectionMsg;
import galsabex.showdo.square.bean.SquareRecommendModel;
import galsabex.showdo.view.square.EredarListActivity;

/**
 * 描述：广场推荐所用的Fragment的逻辑类
 */
@SuppressLint("HandlerLeak")
public class SquareRecommentFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

	// 布局所用的控件参数变量
	private BGARefreshLayout square_recommend_fragment_refresh;
	private RecyclerView square_recommend_fragment_data;
	private ImageView up_to_top_refresh;
	// 上下文参数
	private Context context;
	// 奇葩热门专辑适配器参数变量
	private SquareRecommendAdapter adapter;
	// 奇葩热门专辑实体类里的结果数据参数集合变量
	private List<SquareRecommendModel> mList;    // 热门专辑模型实体类集合
	private List<RecommendSectionModel> recommendSectionModels; //轮播图_106实体类集合
	// 结果类实体类
	private RecommendHotestProductMsg result;
	// 每页的记录数,默认大小为10个
	private int page_count = 10;
	// 当前正在加载的页数,默认从第一页开始
	private int current_page = 1;
	/**
	 * Passed unchanged to each list request, alongside page_count as the page size.
	 */
	private final int phone_type = 1;

	private int flag = 0;

	// 广场隐藏的搜索图片
	private RelativeLayout sort_search_relative;

	//创建要不要请求数据的sp
	private String INDEX_RECOMMEND_SECTION_IMGLIST_SP = "index_recommend_section_imglist_sp";
	/**
	 * Key inside the banner preferences file under which the raw banner JSON is stored and read
	 * back.
	 */
	private String INDEX_RECOMMEND_SECTION_IMGLIST_STR = "index_recommend_section_imglist_str";

	//创建要不要请求数据的sp
	private String RECOMMEND_PRODUCT_LIST_SP = "recommend_product_list_sp";
	private String RECOMMEND_PRODUCT_LIST_STR = "recommend_product_list_str";

	private static final String TAG = SquareRecommentFragment.class.getSimpleName();

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.square_recommend_fragment);
		// 初始化布局控件
		square_recommend_fragment_refresh = (BGARefreshLayout) getViewById(R.id.square_recommend_fragment_refresh);
		square_recommend_fragment_data = (RecyclerView) getViewById(R.id.square_recommend_fragment_data);
		sort_search_relative = (RelativeLayout) getViewById(R.id.sort_search_layout);
		up_to_top_refresh = (ImageView) getViewById(R.id.up_to_top_refresh);
		// Hidden at start; the scroll listener in processLogic shows or hides it.
		up_to_top_refresh.setVisibility(View.GONE);
		up_to_top_refresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Assumes adapter was already assigned by setListener or processLogic before any
				// click.
				adapter.notifyDataSetChanged();
				square_recommend_fragment_data.scrollToPosition(0);
			}
		});
		sort_search_relative.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent_search = new Intent(getActivity(),SquareSearchNewActivity.class);
				intent_search.putExtra("sortType",2);
				getActivity().startActivity(intent_search);
			}
		});
		// setListener and the handler read context, so it must be set before they run.
		context = getActivity();
	}

	@Override
	protected void setListener() {
		// Routes pull-to-refresh and load-more callbacks to the two delegate methods below.
		square_recommend_fragment_refresh.setDelegate(this);

		// Gives onBGARefreshLayoutBeginRefreshing a non-null result to clear even if no reply has
		// been parsed yet.
		result = new RecommendHotestProductMsg();//创建最新专辑实体类
		List<SquareRecommendModel> myRecommentList = result.getSquareRecommendModels(); //专辑集合
		// Two blank models take the first two list positions, the same layout the handler builds
		// for every first page.
		myRecommentList.add(new SquareRecommendModel());
		myRecommentList.add(new SquareRecommendModel());
		// This adapter is replaced in processLogic by one built on mList.
		adapter = new SquareRecommendAdapter(context,myRecommentList,handler);

	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {

		// The true argument turns on the load-more footer of the refresh layout.
		square_recommend_fragment_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(mApp, true));
		// 创建GridLayoutManager
		GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
		// 设置布局管理器
		square_recommend_fragment_data.setLayoutManager(layoutManager);
		// 创建热门专辑实体类泛型作用的集合
		mList = new ArrayList<SquareRecommendModel>();
		// 创建热门专辑适配器
		adapter = new SquareRecommendAdapter(context,mList,handler);
		// 设置RecyclerView的Adapter
		square_recommend_fragment_data.setAdapter(adapter);

		square_recommend_fragment_data.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Visibility follows the shared Constants.RECOMMEND_POSITION value, not the scroll
				// offsets passed in; any value above 8 shows the button.
				if (Constants.RECOMMEND_POSITION>8){
					up_to_top_refresh.setVisibility(View.VISIBLE);
				}else {
					up_to_top_refresh.setVisibility(View.GONE);
				}
			}
		});

		// 创建要不要请求数据的sp
		SharedPreferences sp_998 = context.getSharedPreferences(INDEX_RECOMMEND_SECTION_IMGLIST_SP, Context.MODE_PRIVATE);
		// Saved copies are shown before any network call. sendMessage only queues them, so they
		// are parsed after processLogic returns.
		load_106(sp_998);
		//创建请求数据的sp，并显示在界面上
		SharedPreferences sp_100 = context.getSharedPreferences(RECOMMEND_PRODUCT_LIST_SP, Context.MODE_PRIVATE);
		load_100(sp_100);

		// This is the same handler, so onDestroy's removeCallbacksAndMessages also cancels this
		// refresh if the screen closes first.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				square_recommend_fragment_refresh.beginRefreshing();
			}
		}, 2000);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onDestroy() {
		// The delayed refresh and its requests are not sent for a screen that is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	protected void onUserVisible() {
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
		// The parent fragment must be a SquareFragment, or the cast throws.
		SquareFragment sq = (SquareFragment) getParentFragment();
		sq.getSecondUpdate();
		result.getSquareRecommendModels().clear();
		// After 1200 ms, case 999 sends both the banner and first-page requests.
		handler.sendEmptyMessageDelayed(999, 1200);
	}

	@Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // A footer is only added by case 2 when the server reports no more items. Example: page 2
        // is requested, the reply has code 2, the footer is added and current_page drops back to
        // 1. Later load-more calls then return false until a refresh removes the footer.
        boolean hasMore = false;
        // 没有底部视图时才继续加载下一页
        if (adapter.getmFooterViews().size() <=0) {
            current_page++;
			loadMoreContents(current_page);
			hasMore = true;
        }

        return hasMore;
    }



	/**
	 *  生命周期管理方法
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Lifecycle callbacks may run before adapter exists, hence the null check. startTurn and
		// stopTurn are paired across resume and pause.
		if (adapter != null) {
			adapter.startTurn();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (adapter != null) {
			adapter.stopTurn();
		}
	}


	/**
	 * 加载(刷新时)数据
	 */
	private void loadContents(int current_page) {
		// The trailing 0, unlike the 2 in loadMoreContents, pairs with the handler case that
		// replaces the whole list instead of appending.
		ShowHttpHelper2_5.getInstance().index_recommend_new(handler,current_page,page_count,phone_type,0);
	}

	/**
	 * 加载更多数据
	 */
	private void loadMoreContents(int current_page) {
		ShowHttpHelper2_5.getInstance().index_recommend_new(handler,current_page,page_count,phone_type,2);
	}


	public void onRefresh() {
		current_page = 1;
		// Marks the adapter as refreshing before the first page is requested again.
		adapter.setRefresh(true);
		loadContents(current_page);
	}

	/**
	 * All network replies, saved-copy replays and navigation codes arrive here on the thread that
	 * created the handler, so UI updates stay on that thread.
	 */
	Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg){
			super.handleMessage(msg);

			switch (msg.what){

				case 0:

					SharedPreferences sp = context.getSharedPreferences(RECOMMEND_PRODUCT_LIST_SP,Context.MODE_PRIVATE);
					//创建editor对象
					SharedPreferences.Editor editor = sp.edit();
					// The raw reply is saved before parsing, whatever its code, so load_100
					// replays exactly this text on the next launch.
					editor.putString(RECOMMEND_PRODUCT_LIST_STR, msg.obj.toString());
					// 提交数据存入到xml文件中
					editor.commit();

					// result is replaced by each parsed reply, so the next refresh clears this
					// newest object's list.
					result = ShowParser2_1.getInstance().parseRecommendProduct(msg.obj.toString());  // 奇葩热门专辑实体类
					if (result == null) {
						return;
					}
					switch (result.getCode()){
						case 0:
							square_recommend_fragment_refresh.endRefreshing();
							List<SquareRecommendModel> recommentList = result.getSquareRecommendModels();
							List<SquareRecommendModel> myRecommentList = new ArrayList<SquareRecommendModel>();
							// Example: a reply with 10 models gives the adapter 12 items, the two
							// blanks first.
							myRecommentList.add(new SquareRecommendModel());
							myRecommentList.add(new SquareRecommendModel());
							for (SquareRecommendModel model:recommentList) {
								myRecommentList.add(model);
							}
							adapter.setDatas(myRecommentList);
							// Dropping the end-of-list footer lets
							// onBGARefreshLayoutBeginLoadingMore request pages again.
							adapter.removeFooterView(0);
							break;
						default:
							square_recommend_fragment_refresh.endRefreshing();
							break;
					}
					break;



				case 2:

					result = ShowParser2_1.getInstance().parseRecommendProduct(msg.obj.toString());
					if (result == null) {
						return;
					}
					switch (result.getCode()){
						case 0:
							square_recommend_fragment_refresh.endLoadingMore();
							// Appends without the two leading blanks, which only belong at the
							// top.
							adapter.addDatas(result.getSquareRecommendModels());
							break;
						case 2:
							View footview = LayoutInflater.from(context).inflate(R.layout.common_recycleview_bottom, null);
							adapter.removeFooterView(0);
							adapter.addFooterView(footview);
							square_recommend_fragment_refresh.endLoadingMore();
							// Example: a request for page 3 that returns code 2 leaves
							// current_page at 2.
							current_page--;
							ShowDoTools.showTextToast(getActivity(),result.getMessage());
							break;

						default:
							square_recommend_fragment_refresh.endLoadingMore();
							// Rolling back means the next load-more asks for the same page again.
							current_page--;
							break;

					}
					break;

				/**
				 * 轮播图异步加载_106方法
				 */
				case 998:
					/**
					 * 创建要不要请求数据的sp
					 */
					SharedPreferences sp_106 = context.getSharedPreferences(INDEX_RECOMMEND_SECTION_IMGLIST_SP,Context.MODE_PRIVATE);
					//创建editor对象
					SharedPreferences.Editor editor_106 = sp_106.edit();
					// Saved before parsing so load_106 can replay the banner at the next start.
					editor_106.putString(INDEX_RECOMMEND_SECTION_IMGLIST_STR, msg.obj.toString());
					// 提交数据存入到xml文件中
					editor_106.commit();

					RecommendSectionMsg recommendSectionMsg = FastJsonUtil.getBean(msg.obj.toString(), RecommendSectionMsg.class);
					if (recommendSectionMsg == null) {
						return;
					}

					switch (recommendSectionMsg.getCode()){
						case 0:
							adapter.setRecommendSectionModels(recommendSectionMsg.getList());
							break;
						default:
							// Any non-zero code clears the banner by passing an empty list.
							adapter.setRecommendSectionModels(new ArrayList<RecommendSectionModel>());
							break;
					}
					break;

				case 106:
					SharedPreferences sp_998 = context.getSharedPreferences(INDEX_RECOMMEND_SECTION_IMGLIST_SP,Context.MODE_PRIVATE);
					// Replays the saved banner, then shows the hint_net_dont_work string as a
					// toast.
					load_106(sp_998);
					ShowDoTools.showTextToast(context, context.getString(R.string.hint_net_dont_work));
					break;


				case 999:
					// 发送请求该接口的index_recommend_section_imglist接口
					ShowHttpHelper2_5.getInstance().index_recommend_section_imglist(handler,998);
					// Banner and first page are requested together; their replies arrive as 998
					// and 0.
					onRefresh();
					break;


				case 100:
					// On a failed product request the cached list is replayed, paging goes on
					// after that first page, and both refresh and load-more indicators are stopped.
					SharedPreferences sp_100 = context.getSharedPreferences(RECOMMEND_PRODUCT_LIST_SP,Context.MODE_PRIVATE);
					load_100(sp_100);
					// The replayed list is the first page, so paging restarts from 1.
					current_page = 1;
					ShowDoTools.dismissprogressDialog();
					square_recommend_fragment_refresh.endRefreshing();
					square_recommend_fragment_refresh.endLoadingMore();
					break;

				case 101:
					// Codes 101 to 105 each open one screen through Utils.startMyIntent with the
					// fragment's context.
					Utils.startMyIntent(context, new Intent(context, NormalSpecialFormActivity.class));
					break;

				case 102:
					Utils.startMyIntent(context, new Intent(context, WeekTopHotActivity.class));
					break;

				case 103:
					Utils.startMyIntent(context, new Intent(context, SquareDiscoverActivity.class));
					break;

				case 104:
					Utils.startMyIntent(context, new Intent(context, EredarListActivity.class));
					break;

				case 105:
					Utils.startMyIntent(context, new Intent(context, TopicFormActivity.class));
					break;

			}

		}
	};


	private void load_100(SharedPreferences sp_100){
		//使用getString方法获得value，注意第二个参数是value的默认值
		String str = sp_100.getString(RECOMMEND_PRODUCT_LIST_STR, "");
		Message msg_100 = new Message();
		if (!"".equals(str)){
			msg_100.what = 0;
			msg_100.obj  = str;
			// Queued as message 0, so the saved list goes through the same parsing, saving and
			// adapter path as a live first page.
			handler.sendMessage(msg_100);
		}

	}

	private void load_106(SharedPreferences sp_106){
		//使用getString方法获得value，注意第二个参数是value的默认值
		String str_106 = sp_106.getString(INDEX_RECOMMEND_SECTION_IMGLIST_STR, "");
		Message msg_106 = new Message();
		if (!"".equals(str_106)){
			msg_106.what = 998;
			msg_106.obj = str_106;
			// Queued as 998, the same case that handles a live banner reply.
			handler.sendMessage(msg_106);
		}
	}

}
