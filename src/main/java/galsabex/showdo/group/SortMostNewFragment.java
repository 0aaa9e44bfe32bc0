/*
 * Shows one paged, single-column list whose source depends on the "flag" argument: 0 loads a
 * product list for type_id, 1 loads a label list through the presenter, and 2 loads a topic video
 * list by type_name. A refresh resets to page 1 and replaces the adapter data, while load-more
 * requests the next page and appends it. Replies come back either as Handler messages or through
 * successData/errorData with string tags. The tag suffix, 0 or 2, separates first-page replies
 * from load-more replies. current_page is shared by both paths and is rolled back when a page
 * fails or has no more data.
 */
package galsabex.showdo.group;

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

import java.util.HashMap;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.common.tool.FastJsonUtil;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelper2_3;
import galsabex.showdo.common.view.CircularProgressBar.CircularProgressBar;
import galsabex.showdo.group.adapter.GroupContentAdapter2_5;
import galsabex.showdo.group.bean.ProductListMsg;
import galsabex.showdo.group.bean.SortNormalMsg;
import galsabex.showdo.normal.bean.TopicPlateMsg;

public class SortMostNewFragment extends BaseFragment implements
		BGARefreshLayout.BGARefreshLayoutDelegate {
	private BGARefreshLayout group_content_refresh;
	private RecyclerView group_content_data;
	private TextView informtionation_cue;
	private CircularProgressBar circularProgressBar;
	private GroupContentAdapter2_5 adapter2_5;
	/**
	 * Only the bean matching flag is assigned; each reply overwrites it with the freshly parsed
	 * page.
	 */
	private ProductListMsg sortProductMsg2_5;
	private SortNormalMsg sortNormalMsg2_5;
	private TopicPlateMsg topicPlateMsg2_5;
	private String type_id, type_name;
	/**
	 * 0, 1 or 2 from the arguments. It picks the request, the reply bean class and the adapter
	 * mode throughout the fragment.
	 */
	private int flag;
	private final int type = 1;
	private final String normal_type = "2";
	private final String product_type = "2";
	private final String TAG = SortMostHotFragment.class.getSimpleName();

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.collection_fragment_common);
		type_id = getArguments().getString("type_id");
		type_name = getArguments().getString("type_name"); // 拿到场景名字
		// Read before setListener runs, because that method builds the adapter for this flag.
		flag = getArguments().getInt("flag");// 此页面用于区别是来自话题还是来自场景
		group_content_refresh = (BGARefreshLayout) getViewById(R.id.collection_fragment_refresh);
		group_content_data = (RecyclerView) getViewById(R.id.collection_fragment_data);
		informtionation_cue = (TextView) getViewById(R.id.informtionation_cue);
		circularProgressBar = (CircularProgressBar) getViewById(R.id.circularprogressbar);
		circularProgressBar.setVisibility(View.GONE);
	}

	@Override
	protected void setListener() {
		group_content_refresh.setDelegate(this);
		// The adapter starts on the empty list of a new bean of the type that replies will carry.
		// It is only created for flags 0, 1 and 2.
		if (flag == 0) {
			sortProductMsg2_5 = new ProductListMsg();
			adapter2_5 = new GroupContentAdapter2_5(getActivity(),
					sortProductMsg2_5.getList(), flag);
			group_content_data.setAdapter(adapter2_5);
		} else if (flag == 1) {
			sortNormalMsg2_5 = new SortNormalMsg();
			adapter2_5 = new GroupContentAdapter2_5(getActivity(),
					sortNormalMsg2_5.getList(), flag);
			group_content_data.setAdapter(adapter2_5);
		} else if (flag == 2) {
			topicPlateMsg2_5 = new TopicPlateMsg();
			adapter2_5 = new GroupContentAdapter2_5(getActivity(),
					topicPlateMsg2_5.getList(), flag);
			group_content_data.setAdapter(adapter2_5);
		}
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		group_content_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(
				mApp, true));
		// A grid with a span count of 1 lays the items out as a plain vertical list.
		GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),1);
		group_content_data.setLayoutManager(layoutManager);
		// Starts the first load: this fires onBGARefreshLayoutBeginRefreshing, which posts message
		// 999, and the handler then calls onRefresh.
		group_content_refresh.beginRefreshing();
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(
			BGARefreshLayout bgaRefreshLayout) {
		// The request is deferred by 500 ms via message 999 rather than run directly inside the
		// refresh callback.
		handler.sendEmptyMessageDelayed(999, 500);
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(
			BGARefreshLayout refreshLayout) {
		// A footer is present only after a load-more reply with code 2, meaning no more data, so
		// paging stops until a refresh removes it.
		if(adapter2_5.getmFooterViews().size() > 0){
			return false;
		}else{
			// The page is advanced before the request, and reply handling decrements it on failure
			// or end of data. For example, going from page 2 to 3 returns to 2 if code 2 comes
			// back.
			current_page++;
			loadMoreContent(current_page);
			return true;
		}
	}

	/**
	 * A refresh always restarts at page 1, discarding any load-more position.
	 */
	private void onRefresh() {
		current_page = 1;
		loadContent(current_page);
	}

	private void loadContent(int current_page) {
		if (flag == 0) {
			// The trailing 0, like the "_0" tag suffix below, marks a first-page request. The
			// handler's case 0 and tag LABEL_NORMAL_LIST_0 are the matching reply paths.
			ShowHttpHelper.getInstance().typeProductList(getActivity(), handler,
					type_id, current_page, item_count, product_type, 0);
		} else if (flag == 1) {
			Map<String, Object> params = new HashMap<>();
			params.put("current_page", String.valueOf(current_page));
			params.put("item_count", String.valueOf(item_count));
			params.put("label_id", type_id);
			params.put("type", normal_type);
			Map<String, Object> map = getParamMap("2.1.0", "product/label_normal_list", params);
			// This reply arrives in successData under this tag, not in the handler.
			mPresenter.startRequest(map, ERetrofitType.POST, "LABEL_NORMAL_LIST_"+0);
		} else if (flag == 2) {
			// The auth token is sent only when someone is logged in; otherwise null is passed and
			// the list is still requested.
			if( Constants.loginMsg != null){
				ShowHttpHelper2_3.getInstance()
						.get_topic_normal_video_list(handler, current_page,
								item_count, Constants.loginMsg.getAuth_token(),
								type_name, type, 0);
			}else{
				ShowHttpHelper2_3.getInstance()
						.get_topic_normal_video_list(handler, current_page,
								item_count, null,
								type_name, type, 0);
			}

		}
	}

	/**
	 * Mirrors loadContent, but every request is marked with 2 so its reply takes the append path:
	 * handler case 2 or tag LABEL_NORMAL_LIST_2.
	 */
	private void loadMoreContent(int current_page) {
		if (flag == 0) {
			ShowHttpHelper.getInstance().typeProductList(getActivity(), handler,
					type_id, current_page, item_count, product_type, 2);
		} else if (flag == 1) {
			Map<String, Object> params = new HashMap<>();
			params.put("current_page", String.valueOf(current_page));
			params.put("item_count", String.valueOf(item_count));
			params.put("label_id", type_id);
			params.put("type", normal_type);
			Map<String, Object> map = getParamMap("2.1.0", "product/label_normal_list", params);
			mPresenter.startRequest(map, ERetrofitType.POST, "LABEL_NORMAL_LIST_"+2);
		} else if (flag == 2) {
			if( Constants.loginMsg != null){
				ShowHttpHelper2_3.getInstance()
						.get_topic_normal_video_list(handler, current_page,
								item_count, Constants.loginMsg.getAuth_token(),
								type_name, type, 2);
			}else{
				ShowHttpHelper2_3.getInstance()
						.get_topic_normal_video_list(handler, current_page,
								item_count, null,
								type_name, type, 2);
			}

		}
	}

	/**
	 * Runs on the main thread, so the adapter and refresh layout can be updated directly. Its
	 * cases cover the deferred refresh (999), first-page replies (0), load-more replies (2) and
	 * network failure (100).
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 999:
				onRefresh();
				break;
			// A first page with code 0 replaces all data. Any other code shows the server message
			// and leaves the current list as it was.
			case 0:
				group_content_refresh.endRefreshing();
				if (flag == 0) {
					sortProductMsg2_5 = FastJsonUtil.getBean(msg.obj.toString(),
							ProductListMsg.class);
					switch (sortProductMsg2_5.getCode()) {
					case 0:
						adapter2_5.setDatas(sortProductMsg2_5.getList());
						// Clears an end-of-data footer from earlier paging, so load-more works
						// again after a refresh.
						adapter2_5.removeFooterView(0);
						break;
					default:
						ShowDoTools.showTextToast(getActivity(),
								sortProductMsg2_5.getMessage());
						break;
					}
				} else if (flag == 1) {
					sortNormalMsg2_5 = FastJsonUtil.getBean(msg.obj.toString(),
							SortNormalMsg.class);
					switch (sortNormalMsg2_5.getCode()) {
					case 0:
						adapter2_5.setDatas(sortNormalMsg2_5.getList());
						adapter2_5.removeFooterView(0);
						break;
					default:
						ShowDoTools.showTextToast(getActivity(),
								sortNormalMsg2_5.getMessage());
						break;
					}
				} else if (flag == 2) {
					topicPlateMsg2_5 = FastJsonUtil.getBean(msg.obj.toString(),
							TopicPlateMsg.class);
					switch (topicPlateMsg2_5.getCode()) {
					case 0:
						adapter2_5.setDatas(topicPlateMsg2_5.getList());
						adapter2_5.removeFooterView(0);
						break;
					default:
						ShowDoTools.showTextToast(getActivity(),
								topicPlateMsg2_5.getMessage());
						break;
					}
				}
				break;
			// Load-more reply. Code 2 means no further items, code 0 appends the page, and any
			// other code shows the server message.
			case 2:
				group_content_refresh.endLoadingMore();
				if (flag == 0) {
					sortProductMsg2_5 = FastJsonUtil.getBean(msg.obj.toString(),
							ProductListMsg.class);
					switch (sortProductMsg2_5.getCode()) {
					// The old footer is removed before adding one, so at most one end marker
					// exists. The page goes back because nothing was loaded for it.
					case 2:
						View footview = LayoutInflater.from(getActivity())
								.inflate(R.layout.common_recycleview_bottom, null);
						adapter2_5.removeFooterView(0);
						adapter2_5.addFooterView(footview);
						current_page--;
						break;
					// The current_page increment made before the request is kept only on this
					// branch.
					case 0:
						adapter2_5.addDatas(sortProductMsg2_5.getList());
						break;
					default:
						ShowDoTools.showTextToast(getActivity(),
								sortProductMsg2_5.getMessage());
						current_page--;
						break;
					}
				} else if (flag == 1) {
					sortNormalMsg2_5 = FastJsonUtil.getBean(msg.obj.toString(),
							SortNormalMsg.class);
					switch (sortNormalMsg2_5.getCode()) {
					case 2:
						View footview = LayoutInflater.from(getActivity())
								.inflate(R.layout.common_recycleview_bottom, null);
						adapter2_5.removeFooterView(0);
						adapter2_5.addFooterView(footview);
						current_page--;
						break;
					case 0:
						adapter2_5.addDatas(sortNormalMsg2_5.getList());
						break;
					default:
						ShowDoTools.showTextToast(getActivity(),
								sortNormalMsg2_5.getMessage());
						current_page--;
						break;
					}
				} else if (flag == 2) {
					topicPlateMsg2_5 = FastJsonUtil.getBean(msg.obj.toString(),
							TopicPlateMsg.class);
					switch (topicPlateMsg2_5.getCode()) {
					case 2:
						View footview = LayoutInflater.from(getActivity())
								.inflate(R.layout.common_recycleview_bottom, null);
						adapter2_5.removeFooterView(0);
						adapter2_5.addFooterView(footview);
						current_page--;
						break;
					case 0:
						adapter2_5.addDatas(topicPlateMsg2_5.getList());
						break;
					default:
						ShowDoTools.showTextToast(getActivity(),
								topicPlateMsg2_5.getMessage());
						current_page--;
						break;
					}
				}
				break;
			// Shared failure path for helper requests. Both spinners stop, because it is not known
			// whether a refresh or a load-more failed.
			case 100:
				ShowDoTools.dismissprogressDialog();
				group_content_refresh.endRefreshing();
				group_content_refresh.endLoadingMore();
				// Page 1 is never decremented. A failed load of page 3 goes back to 2, while a
				// failed refresh stays at 1.
				if (current_page > 1) {
					current_page--;
				}
				// The reply can arrive after the fragment is detached; getActivity() is then null
				// and no toast is shown.
				if(getActivity()!=null){
					ShowDoTools.showTextToast(getActivity(), getString(R.string.hint_net_dont_work));
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Page size sent with every request.
	 */
	private int item_count = 10;
	private int current_page = 1;

	@Override
	protected void onUserVisible() {

	}

	/**
	 * Detaches the adapter from the RecyclerView before calling createImgDestroy. Exceptions from
	 * either step are ignored, so super.onDestroy() still runs.
	 */
	@Override
	public void onDestroy() {
		try {
			group_content_data.setAdapter(null);
			adapter2_5.createImgDestroy();
		} catch (Exception e) {
		}
		System.gc();
		super.onDestroy();
	}

	/**
	 * Presenter replies, matched by the tag given to startRequest. The handling per flag repeats
	 * handler cases 0 and 2, with the raw string s in place of msg.obj.
	 */
	@Override
	public void successData(String s, Object tag) {
		super.successData(s, tag);
		String mtag = (String) tag;
		switch (mtag) {
			// First-page reply: on code 0 the data is replaced and the footer cleared, otherwise
			// the server message is shown.
			case "LABEL_NORMAL_LIST_0":
				group_content_refresh.endRefreshing();
				if (flag == 0) {
					sortProductMsg2_5 = FastJsonUtil.getBean(s,
							ProductListMsg.class);
					switch (sortProductMsg2_5.getCode()) {
						case 0:
							adapter2_5.setDatas(sortProductMsg2_5.getList());
							adapter2_5.removeFooterView(0);
							break;
						default:
							ShowDoTools.showTextToast(getActivity(),
									sortProductMsg2_5.getMessage());
							break;
					}
				} else if (flag == 1) {
					sortNormalMsg2_5 = FastJsonUtil.getBean(s,
							SortNormalMsg.class);
					switch (sortNormalMsg2_5.getCode()) {
						case 0:
							adapter2_5.setDatas(sortNormalMsg2_5.getList());
							adapter2_5.removeFooterView(0);
							break;
						default:
							ShowDoTools.showTextToast(getActivity(),
									sortNormalMsg2_5.getMessage());
							break;
					}
				} else if (flag == 2) {
					topicPlateMsg2_5 = FastJsonUtil.getBean(s,
							TopicPlateMsg.class);
					switch (topicPlateMsg2_5.getCode()) {
						case 0:
							adapter2_5.setDatas(topicPlateMsg2_5.getList());
							adapter2_5.removeFooterView(0);
							break;
						default:
							ShowDoTools.showTextToast(getActivity(),
									topicPlateMsg2_5.getMessage());
							break;
					}
				}
				break;
			// Load-more reply, with the same code 2, code 0 and default rules, including the
			// current_page rollback.
			case "LABEL_NORMAL_LIST_2":
				group_content_refresh.endLoadingMore();
				if (flag == 0) {
					sortProductMsg2_5 = FastJsonUtil.getBean(s,
							ProductListMsg.class);
					switch (sortProductMsg2_5.getCode()) {
						case 2:
							View footview = LayoutInflater.from(getActivity())
									.inflate(R.layout.common_recycleview_bottom, null);
							adapter2_5.removeFooterView(0);
							adapter2_5.addFooterView(footview);
							current_page--;
							break;
						case 0:
							adapter2_5.addDatas(sortProductMsg2_5.getList());
							break;
						default:
							ShowDoTools.showTextToast(getActivity(),
									sortProductMsg2_5.getMessage());
							current_page--;
							break;
					}
				} else if (flag == 1) {
					sortNormalMsg2_5 = FastJsonUtil.getBean(s,
							SortNormalMsg.class);
					switch (sortNormalMsg2_5.getCode()) {
						case 2:
							View footview = LayoutInflater.from(getActivity())
									.inflate(R.layout.common_recycleview_bottom, null);
							adapter2_5.removeFooterView(0);
							adapter2_5.addFooterView(footview);
							current_page--;
							break;
						case 0:
							adapter2_5.addDatas(sortNormalMsg2_5.getList());
							break;
						default:
							ShowDoTools.showTextToast(getActivity(),
									sortNormalMsg2_5.getMessage());
							current_page--;
							break;
					}
				} else if (flag == 2) {
					topicPlateMsg2_5 = FastJsonUtil.getBean(s,
							TopicPlateMsg.class);
					switch (topicPlateMsg2_5.getCode()) {
						case 2:
							View footview = LayoutInflater.from(getActivity())
									.inflate(R.layout.common_recycleview_bottom, null);
							adapter2_5.removeFooterView(0);
							adapter2_5.addFooterView(footview);
							current_page--;
							break;
						case 0:
							adapter2_5.addDatas(topicPlateMsg2_5.getList());
							break;
						default:
							ShowDoTools.showTextToast(getActivity(),
									topicPlateMsg2_5.getMessage());
							current_page--;
							break;
					}
				}
				break;
		}
	}

	/**
	 * Presenter counterpart of handler case 100, with the same spinner stop, page rollback and
	 * detached check.
	 */
	@Override
	public void errorData(EBean eBean) {
		super.errorData(eBean);
		ShowDoTools.dismissprogressDialog();
		group_content_refresh.endRefreshing();
		group_content_refresh.endLoadingMore();
		if (current_page > 1) {
			current_page--;
		}
		if(getActivity()!=null){
			ShowDoTools.showTextToast(getActivity(), getString(R.string.hint_net_dont_work));
		}
	}
}
