/*
 * Shows the user's favorites in a pull-to-refresh list with paging, tap-to-open and
 * long-press-to-delete. A list type of 0 shows products and videos, and any other type shows
 * topics. View creation binds the views, initView sets up the adapter and listeners, and the first
 * visible load starts a refresh. The refresh layout's delegate callbacks build a request map and
 * send it through the presenter with a string tag, and successData dispatches on that tag to fill
 * the list, append to it or remove a deleted row. current_page, mRequestType and delPos are shared
 * between the request side and the reply handlers, so each reply is interpreted with the values
 * they hold when it arrives.
 */
package galsabex.showdo.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.base.BaseUmengFragment;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.sensorsData.value.ViewSourceEnum;
import galsabex.showdo.common.tool.GsonUtils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.my.bean.NewMyCollectionModel;
import galsabex.showdo.my.bean.order.ReturnReasonMsg;
import galsabex.showdo.normal.NormalDetailActivity_2_8_0;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.showshop2.ui.BaseRecyclerAdapter;
import galsabex.showdo.topic.TopicListActivity;

public class MyCollectionFragment extends BaseUmengFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Set once in the static initializer before any instance exists. Each one describes a single
     * intercepted method and is used to build that method's join point.
     */
    private static JoinPoint.StaticPart createViewStaticPart = null;
    private static JoinPoint.StaticPart deleteClickStaticPart = null;
    private static JoinPoint.StaticPart cancelClickStaticPart = null;
    /**
     * Either "refresh", where page 1 replaces the list, or "load", where the next page is
     * appended. successData and errorData read it to decide how to treat a reply, so it is set
     * before each list request is sent.
     */
    private String mRequestType = "refresh";
    @InjectView(R.id.my_favorite_list_refresh)
    BGARefreshLayout my_favorite_list_refresh;
    @InjectView(R.id.my_favorite_list_data)
    RecyclerView my_favorite_list_data;
    @InjectView(R.id.empty_iv)
    ImageView empty_iv;
    private MyCollectionAdapter mAdapter;
    /**
     * Adapter position of the row last long-pressed. A successful delete reply removes whatever
     * position this holds when the reply arrives.
     */
    private int delPos;
    private ReturnMsgModel delReturnMsgModel;
    /**
     * Rebuilt by resetRequestMap or resetTopicRequestMap before every list request.
     */
    private Map<String, Object> paramMap;
    /**
     * A 1-based page number. It is incremented before a load-more request and decremented again
     * when that request fails or returns no list, so it stays on the last page that loaded.
     */
    private int current_page = 1;
    /**
     * Read from the arguments in initView. 0 selects the product/video list, and any other value
     * selects the topic list.
     */
    private int type;

    static {
        initStaticParts();
    }

    // Join point descriptions handed to the analytics aspects
    private static void initStaticParts() {
        Factory factory = new Factory("MyCollectionFragment.java", MyCollectionFragment.class);
        createViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "galsabex.showdo.my.MyCollectionFragment",
                        "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                        "inflater:container:savedInstanceState", "", "android.view.View"), 67);
        deleteClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "galsabex.showdo.my.MyCollectionFragment$2$1",
                        "android.view.View", "view", "", "void"), 134);
        cancelClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "galsabex.showdo.my.MyCollectionFragment$2$2",
                        "android.view.View", "view", "", "void"), 145);
    }

    /**
     * The actual view-creation body, reached through OnCreateViewClosure. The root view is
     * inflated only once and reused if the view is created again, but binding, the refresh
     * delegate and the header style are applied on every call.
     */
    static final View onCreateViewAroundBody(MyCollectionFragment fragment, LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState, JoinPoint point) {
        if (fragment.rootView == null) {
            fragment.rootView = inflater.inflate(R.layout.frag_collection, container, false);
        }
        ButterKnife.inject(fragment, fragment.rootView);
        fragment.my_favorite_list_refresh.setDelegate(fragment);
        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        fragment.my_favorite_list_refresh.setRefreshViewHolder(new
                BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
        return fragment.rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // Wraps view creation in a join point for the fragment aspect. When the closure runs,
            // it unpacks the state array in exactly this order and calls onCreateViewAroundBody.
            JoinPoint point = Factory.makeJP(createViewStaticPart, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] state = {this, inflater, container, savedInstanceState, point};
            return (View) aspectj.fragmentOnCreateViewMethod(new OnCreateViewClosure(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the aspect or body, checked or not, propagates unchanged through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Stores the name and list type in the arguments bundle. initView reads "type" from it, so a
     * fragment created without these arguments has no bundle to read there.
     */
    public static MyCollectionFragment newInstance(String fragName, int type) {
        MyCollectionFragment frag = new MyCollectionFragment();
        Bundle bd = new Bundle();
        bd.putString("name", fragName);
        bd.putInt("type", type);
        frag.setArguments(bd);
        return frag;
    }

    @Override
    public void initView() {
        super.initView();
        type = getArguments().getInt("type");
        // The adapter mode depends on the list type: 3 for products and videos, 4 for topics.
        if (type == 0) {
            mAdapter = new MyCollectionAdapter(mActivity, 3);
        } else {
            mAdapter = new MyCollectionAdapter(mActivity, 4);
        }
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object inData) {
                String id = ((NewMyCollectionModel.ListBean) inData).getId();
                // This local type is the tapped item's own kind and shadows the fragment's list
                // type, which is why the list type is read through MyCollectionFragment.this.
                String type = ((NewMyCollectionModel.ListBean) inData).getType();
                if (MyCollectionFragment.this.type == 0) {
                    // In the product/video list, kind "1" opens the product detail and kind "2"
                    // opens the video detail. Both are started for a result, so a returned result
                    // code of 1 refreshes the list. Any other kind does nothing.
                    if ("1".equals(type)) {
                        Intent intent = new Intent(mActivity, ProductDetailNewActivity.class);
                        intent.putExtra("product_id", id);
                        intent.putExtra("is_like", true);
                        startActivityForResult(intent, 291);
                    } else if ("2".equals(type)) {
                        Intent intent = new Intent(mActivity, NormalDetailActivity_2_8_0.class);
                        intent.putExtra("normal_video_id", id);
                        intent.putExtra("is_like", true);
                        startActivityForResult(intent, 291);
                    }
                } else {
                    // A topic entry opens the topic list with its id, its name and a page-source
                    // value. This screen is not started for a result.
                    String topic_id = ((NewMyCollectionModel.ListBean) inData).getTopic_id();
                    String topic_name = ((NewMyCollectionModel.ListBean) inData).getTitleName();
                    Intent intent = new Intent(mActivity, TopicListActivity.class);
                    intent.putExtra("PageSource", ViewSourceEnum.WOXIHUAN.getStr());
                    intent.putExtra("type_id", topic_id);
                    intent.putExtra("type_name", topic_name);
                    startActivity(intent);
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View v, final int position, final Object inData) {
                // Remembered so that the delete reply handler can remove this adapter position on
                // success.
                delPos = position;
                final AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
                // The dialog is shown first so that its own content is installed before the window
                // content is replaced with the custom layout. The delete and cancel views are then
                // looked up in that layout.
                dialog.show();
                dialog.getWindow().setContentView(R.layout.cart_delete_dialog_view);
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_bg);
                dialog.findViewById(R.id.delete_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Each click builds a join point, and the finally block reports it to
                            // the click aspect even if the deletion call throws.
                            JoinPoint point = Factory.makeJP(deleteClickStaticPart, this, this, view);
                            try {
                                dialog.dismiss();
                                // type here is the fragment's list type. Product/video deletion
                                // sends the item's id and kind, while topic deletion sends only
                                // the topic id.
                                if (type == 0) {
                                    delFavoriteVideo(((NewMyCollectionModel.ListBean) inData).getId(), ((NewMyCollectionModel.ListBean) inData).getType());
                                } else {
                                    delFavoriteTopic(((NewMyCollectionModel.ListBean) inData).getTopic_id());
                                }
                            } finally {
                                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
                            }
                        } catch (Throwable thrown) {
                            throw rethrow(thrown);
                        }
                    }
                });
                dialog.findViewById(R.id.cancel_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            JoinPoint point = Factory.makeJP(cancelClickStaticPart, this, this, view);
                            try {
                                dialog.dismiss();
                            } finally {
                                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
                            }
                        } catch (Throwable thrown) {
                            throw rethrow(thrown);
                        }
                    }
                });
            }
        });
        // The adapter reports whether it holds rows, and the empty-state image is visible only
        // when it holds none.
        mAdapter.setOnNoDataListener(new BaseRecyclerAdapter.OnNoDataListener() {
            @Override
            public void noData() {
                empty_iv.setVisibility(View.VISIBLE);
            }

            @Override
            public void hasData() {
                empty_iv.setVisibility(View.GONE);
            }
        });
        my_favorite_list_data.setLayoutManager(new LinearLayoutManager(mActivity,
                LinearLayoutManager.VERTICAL, false));
        my_favorite_list_data.setAdapter(mAdapter);
    }

    @Override
    protected void onFirstVisiableLoad() {
        super.onFirstVisiableLoad();
        // Starting the refresh makes the layout call onBGARefreshLayoutBeginRefreshing, which
        // sends the first page request.
        my_favorite_list_refresh.beginRefreshing();
    }

    private void delFavoriteVideo(String id, String type) {
        // With no stored login details, the user is sent to the login screen instead of making the
        // request.
        if (Constants.loginMsg != null) {
            // The application's shared parameter map receives the version, endpoint, token, kind
            // and id. The reply arrives in successData under the "DEL_FAVORITE" tag.
            Map<String, Object> delMap = ShowDoApplication.getInstance().getParamMap();
            delMap.put("version", "1.5.0");
            delMap.put("request_url", "user/del_favorite");
            delMap.put("auth_token", Constants.loginMsg.getAuth_token());
            delMap.put("type", type);
            delMap.put("id", id);
            mPresenter.startRequest(delMap, ERetrofitType.POST, "DEL_FAVORITE");
        } else {
            loginInfo();
        }
    }

    private void delFavoriteTopic(String topic_id) {
        if (Constants.loginMsg != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("auth_token", Constants.loginMsg.getAuth_token());
            map.put("topic_id", topic_id);
            // Here the body is built separately and handed, with the version and endpoint, to the
            // application's map builder. The reply is handled under "COLLECT_CANCEL".
            Map<String, Object> collec_map = ShowDoApplication.getInstance().getParamMap("2.7.31", "topic/collect_cancel", map);
            mPresenter.startRequest(collec_map, ERetrofitType.POST, "COLLECT_CANCEL");
        } else {
            loginInfo();
        }
    }

    /**
     * 登陆页面
     */
    public void loginInfo() {
        Intent tab = new Intent(mActivity, MyLoginRegActivity.class);
        // Started for a result with request code 0. If the login screen returns result code 1,
        // onActivityResult refreshes the list.
        startActivityForResult(tab, 0);
        mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    public void successData(String result, Object flag) {
        // Every request's reply comes through here, and flag is the string tag that was passed to
        // startRequest. The body is parsed as a collection model before the switch for every tag,
        // and the delete tags parse it again with their own types.
        super.successData(result);
        String tag = (String) flag;
        NewMyCollectionModel o = GsonUtils.changeGsonToBean(result, NewMyCollectionModel.class);
        switch (tag) {
            case "FAVORITE_FAVORITE_PRODUCTS":
            case "FAVORITE_TOPIC_LIST":
                // A code of 0 with a list counts as data. On refresh it drops the footer, replaces
                // the adapter contents and scrolls to the top. On load it appends the new items.
                if (o.getCode() == 0 && o.getList() != null) {
                    if ("refresh".equals(mRequestType)) {
                        if (mAdapter != null) {
                            mAdapter.removeFooterView(0);
                            mAdapter.initDatas(mActivity, o.getList());
                            my_favorite_list_data.scrollToPosition(0);
                        }
                    } else {
                        if (mAdapter != null) {
                            mAdapter.addDatas(o.getList());
                        }
                    }
                } else {
                    // Otherwise a refresh resets the adapter with whatever list came back. A load
                    // instead shows the end-of-list footer and steps current_page back, so a
                    // failed page-3 load leaves it at 2 and the next load asks for page 3 again.
                    if ("refresh".equals(mRequestType)) {
                        if (o.getMessage() != null) {
                        }
                        mAdapter.initDatas(mActivity, o.getList());
                    } else {
                        View footview = LayoutInflater.from(getActivity()).inflate(R.layout.common_recycleview_bottom, null);
                        mAdapter.removeFooterView(0);
                        mAdapter.addFooterView(footview);
                        current_page--;
                    }
                }
                // Both indicators are ended whichever one was running.
                my_favorite_list_refresh.endRefreshing();
                my_favorite_list_refresh.endLoadingMore();
                break;
            case "DEL_FAVORITE":
                delReturnMsgModel = ShowParser.getInstance().getReturnMsg(result);
                // Success and failure both show the server message, but only code 0 removes the
                // row at delPos.
                switch (delReturnMsgModel.getCode()) {
                    case 0:
                        ShowDoTools.showTextToast(mActivity, delReturnMsgModel.getMessage());
                        mAdapter.removeItem(delPos);
                        break;
                    default:
                        ShowDoTools.showTextToast(mActivity, delReturnMsgModel.getMessage());
                        break;
                }
                break;

            case "COLLECT_CANCEL":
                // A null or empty body is skipped, so the row stays and no message is shown.
                if (result != null && !"".equals(result)) {
                    ReturnReasonMsg returnReasonMsg = JSON.parseObject(result, ReturnReasonMsg.class);
                    switch (returnReasonMsg.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(mActivity, returnReasonMsg.getMessage());
                            mAdapter.removeItem(delPos);
                            break;
                        default:
                            ShowDoTools.showTextToast(mActivity, returnReasonMsg.getMessage());
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void errorData(EBean errorData) {
        // A failure stops both indicators. A failed load-more undoes its page increment, for
        // example from 2 back to 1, while a failed refresh leaves the page at 1.
        super.errorData(errorData);
        my_favorite_list_refresh.endRefreshing();
        my_favorite_list_refresh.endLoadingMore();
        if ("load".equals(mRequestType)) {
            current_page--;
        }
    }

    private void resetRequestMap() {
        // Builds the product/video list request for current_page at ten items per page. It reads
        // the token from the stored login details, so those must be present.
        paramMap = ShowDoApplication.getInstance().getParamMap();
        paramMap.put("version", "2.7.0");
        paramMap.put("request_url", "favorite/favorite_products");
        paramMap.put("auth_token", Constants.loginMsg.getAuth_token());
        paramMap.put("current_page", current_page);
        paramMap.put("item_count", 10);
    }

    private void resetTopicRequestMap() {
        // Same as resetRequestMap but for the topic-list endpoint and version.
        paramMap = ShowDoApplication.getInstance().getParamMap();
        paramMap.put("version", "2.7.3");
        paramMap.put("request_url", "favorite/favorite_topic_list");
        paramMap.put("auth_token", Constants.loginMsg.getAuth_token());
        paramMap.put("current_page", current_page);
        paramMap.put("item_count", 10);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always restarts from page 1. Its request is posted on the refresh layout and
        // sent after 500 ms.
        current_page = 1;
        mRequestType = "refresh";
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (type == 0) {
                    resetRequestMap();
                    mPresenter.startRequest(paramMap, ERetrofitType.POST, "FAVORITE_FAVORITE_PRODUCTS");
                } else {
                    resetTopicRequestMap();
                    mPresenter.startRequest(paramMap, ERetrofitType.POST, "FAVORITE_TOPIC_LIST");
                }
            }
        }, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        mRequestType = "load";
        if (type == 0) {
            resetRequestMap();
            // The map was just built with the old page number, so this put overwrites it with the
            // advanced one, for example 1 to 2.
            paramMap.put("current_page", ++current_page);
            mPresenter.startRequest(paramMap, ERetrofitType.POST, "FAVORITE_FAVORITE_PRODUCTS");
        } else {
            resetTopicRequestMap();
            paramMap.put("current_page", ++current_page);
            mPresenter.startRequest(paramMap, ERetrofitType.POST, "FAVORITE_TOPIC_LIST");
        }

        // Returning true tells the layout that more is being loaded, so its load-more indicator
        // stays until endLoadingMore is called.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 triggers a refresh. The request code is not checked, so any screen
        // started from here that returns 1 reloads the list.
        switch (resultCode) {
            case 1:
                my_favorite_list_refresh.beginRefreshing();
                break;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
