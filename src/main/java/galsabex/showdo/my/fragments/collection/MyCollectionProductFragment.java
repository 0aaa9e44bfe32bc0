/*
 * Shows the user's favorited products in a two-column grid with pull-to-refresh and paged
 * load-more, and opens, removes or re-adds favorites from it. All network replies and adapter
 * events come back through one Handler, which switches on the message code: 0 and 2 parse list
 * pages, 100 and 101 send remove/add-favorite requests, 10 opens a product page, and 30 and 40
 * toast a server message. The refresh widget's delegate, the page counter and the adapter's "no
 * more" footer together decide when another page may be fetched. processLogic starts the first
 * refresh, so setListener must already have built the adapter.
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
import galsabex.showdo.my.adapter.collection.MyCollectionProductAdapter;
import galsabex.showdo.my.bean.MyCollectionModel;
import galsabex.showdo.my.bean.MyCollectionMsg;
import galsabex.showdo.product.ProductDetailNewActivity;

/**
 * 收藏商品列表的Fragment（BaseFragment）
 */
public class MyCollectionProductFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Set from getActivity() in initView, so the host must be a MyCollectionActivity or the cast
     * throws.
     */
    private MyCollectionActivity context;
    private final static String TAG = MyCollectionProductFragment.class.getSimpleName();
    /**
     * 刷新控件
     */
    private BGARefreshLayout collection_fragment_refresh;
    private RecyclerView collection_fragment_data;         //内容列表
    private MyCollectionProductAdapter adapter;
    /**
     * Starts at 0 and becomes 1 on the first refresh; load-more raises it before the request and
     * lowers it again if the request fails.
     */
    private int current_page;
    private final int detailType = 1;
    /**
     * Sent as the collection-type argument of every list request, together with a page size of 10.
     */
    private final String collect_type = "1";        //收藏类型


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.collection_fragment_common);
        collection_fragment_refresh = getViewById(R.id.collection_fragment_refresh);
        collection_fragment_data = getViewById(R.id.collection_fragment_data);
        informtionation_cue = getViewById(R.id.informtionation_cue);
        // Kept as the activity because the handler later uses its own handler and its
        // startActivityForResult.
        context= (MyCollectionActivity) getActivity();
    }

    @Override
    protected void setListener() {
        collection_fragment_refresh.setDelegate(this);
        result=new MyCollectionMsg();
        commonReturn = new ReturnMsgModel();
        // The handler field is set when the object is constructed, so it is already non-null here
        // and the adapter can post item events (10, 100, 101) to it.
        adapter=new MyCollectionProductAdapter(context,handler);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        //采用默认风格刷新
        collection_fragment_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(mApp, true));
        GridLayoutManager layoutManager = new GridLayoutManager(context,2);
        collection_fragment_data.setLayoutManager(layoutManager);
        collection_fragment_data.setAdapter(adapter);
        // Starting the refresh calls onBGARefreshLayoutBeginRefreshing, which loads page 1 through
        // the handler.
        collection_fragment_refresh.beginRefreshing();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The reload runs 500 ms later as message 999 on the handler, not directly inside this
        // callback.
        handler.sendEmptyMessageDelayed(999, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The footer is only added when a load-more reply has code 2. While it is there, returning
        // false refuses further paging until a successful refresh removes it.
        if (adapter.getmFooterViews().size()>0){
            return false;
        }
        ++current_page;
        loadMoreContents(current_page);
        return true;
    }

    /**
     * 重新加载数据
     */
    private void onRefresh() {
        // A refresh always restarts from page 1, whatever page load-more had reached.
        current_page = 1;
        loadContents(current_page);
    }

    /**
     * 消息传给了他父Activity的handler
     */
    public void fatherHandlerNotification(int what) {
        // Posts only the bare what code to the parent activity's handler, with no payload.
        Handler handler = context.getHandler();
        Message message = new Message();
        message.what = what;
        handler.sendMessage(message);
    }

    /**
     * 加载数据
     */
    private void loadContents(int current_page) {
        // The last argument is 0 here and 2 in loadMoreContents, matching the handler's two cases
        // that parse list replies.
        ShowHttpHelperNew.getInstance().favorite_products_1_9(handler, Constants.loginMsg.getAuth_token(),current_page,10,collect_type,1,0);
    }

    private MyCollectionMsg result;
    private ReturnMsgModel commonReturn;
    private TextView informtionation_cue;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:         //刷新加载
                    collection_fragment_refresh.endRefreshing();
                    // The reply object is turned into text and parsed the same way for both
                    // refresh and load-more.
                    result = ShowParserNew.getInstance().favorite_products_1_9(msg.obj.toString(), 0);
                    switch (result.getCode()) {
                        case 0:
                            collection_fragment_data.setVisibility(View.VISIBLE);
                            // The list is replaced, not appended, and the footer at index 0 is
                            // removed, so load-more is allowed again.
                            adapter.setDatas(result.getList());
                            adapter.removeFooterView(0);
                            break;
                        default:
                            // On any nonzero code the grid is hidden, the cue text is shown and
                            // the server message is toasted.
                            informtionation_cue.setVisibility(View.VISIBLE);
                            collection_fragment_data.setVisibility(View.GONE);
                            ShowDoTools.showTextToast(context, result.getMessage());
                            break;
                    }
                    break;
                case 2:         //加载更多
                    collection_fragment_refresh.endLoadingMore();
                    result = ShowParserNew.getInstance().favorite_products_1_9(msg.obj.toString(), 0);
                    switch (result.getCode()) {
                        case 0:
                            // Appends the new page below the rows already shown.
                            adapter.addDatas(result.getList());
                            break;
                        case 2:
                            // Code 2 rolls back the page number. For example, a failed request for
                            // page 3 leaves current_page at 2, so the next refresh or load-more
                            // does not skip a page.
                            --current_page;
                            View footview = LayoutInflater.from(getActivity()).inflate(R.layout.common_recycleview_bottom, null);
                            // Any existing footer is removed before adding the new one, so
                            // repeated code-2 replies still leave a single footer.
                            adapter.removeFooterView(0);
                            adapter.addFooterView(footview);
                            break;
                        default:
                            // Other errors also roll the page back, so the same page is asked for
                            // again on the next load-more.
                            --current_page;
                            ShowDoTools.showTextToast(context, result.getMessage());
                            break;
                    }

                    break;
                case 100:       //取消收藏商品
                    // The adapter sends the clicked model as the message object, and its product
                    // id goes to the request as a string.
                    MyCollectionModel item100 = (MyCollectionModel) msg.obj;
                    ShowHttpHelperNew.getInstance().del_favorite(context,handler, Constants.loginMsg.getAuth_token(),item100.getProduct_id()+"",1);
                    break;

                case 101:       //收藏商品
                    MyCollectionModel item101 = (MyCollectionModel) msg.obj;
                    ShowHttpHelperNew.getInstance().add_favorite(context,handler, Constants.loginMsg.getAuth_token(),item101.getProduct_id()+"",1);

                    break;

                case 999:           //下拉刷新
                    onRefresh();
                    break;
                case 10:            //打开商品详情
                    String product_id =msg.obj+"";
                    Intent intent=new Intent(context,ProductDetailNewActivity.class);
                    intent.putExtra("product_id",product_id);
                    intent.putExtra("is_collect",true);
                    // The intent is launched through the activity, so the result returns to the
                    // activity with request code 0, not to this fragment.
                    context.startActivityForResult(intent,0);
                    break;
                case 30:            //显示返回消息
                    // Codes 30 and 40 toast the parsed message whether the code is 0 or not.
                    commonReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (commonReturn.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(context,commonReturn.getMessage());
                            break;
                        default:
                            ShowDoTools.showTextToast(context,commonReturn.getMessage());
                            break;
                    }
                    break;

                case 40:
                    commonReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (commonReturn.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(context,commonReturn.getMessage());
                            break;
                        default:
                            ShowDoTools.showTextToast(context,commonReturn.getMessage());
                            break;
                    }
                    break;

            }
        }
    };

    /**
     * 加载更多
     */
    private void loadMoreContents(int current_page) {
        // Asks for the page set by onBGARefreshLayoutBeginLoadingMore, using the same page size
        // and type as a refresh.
        ShowHttpHelperNew.getInstance().favorite_products_1_9(handler, Constants.loginMsg.getAuth_token(),current_page,10,collect_type,1,2);
    }

}
