/*
 * Shows a pull-to-refresh, paged product list with a cart-count badge, search entry and shortcuts
 * to cart and login. Every network reply and UI event is routed through one Handler that switches
 * on the message code: 0 replaces the list with the first page, 2 appends a further page, 999
 * restarts from page 1, and 11 updates the badge. The refresh layout's delegate callbacks start
 * the requests, and current_page is the shared state that load-more advances and failed load-more
 * replies roll back. The adapter's timed behaviour is started in onResume and stopped in onPause.
 */
package galsabex.showdo.showshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.cart.CartActivity;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper2_5;
import galsabex.showdo.common.tool.ShowParser2_1;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.search.SquareSearchNewActivity;
import galsabex.showdo.showshop.adapter.ShowShopAdapter;
import galsabex.showdo.square.ProductSpecialFormActivity;
import galsabex.showdo.square.bean.RecommendHotestProductMsg;
import galsabex.showdo.square.bean.SquareRecommendModel;

public class ShowShopFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG = ShowShopFragment.class.getSimpleName();
    private RecyclerView square_recommend_fragment_data;
    /**
     * Number of items asked for per request; sent unchanged with every page request.
     */
    private int page_count = 10;
    /**
     * 1-based page index; reset to 1 on refresh, raised before each load-more request and lowered
     * again when that request brings nothing back.
     */
    private int current_page = 1;
    /**
     * Holds whichever reply was parsed last; first-page and later-page replies overwrite the same
     * field.
     */
    private RecommendHotestProductMsg result;
    private Context context;
    private RelativeLayout sort_search_layout,sort_search_relative,my_gouwudai_iv_rel;
    private ShowShopAdapter adapter;
    private BGARefreshLayout square_recommend_fragment_refresh;
    private ImageView up_to_top_refresh;
    private TextView my_gouwudai_count;

    /**
     * Created with no looper argument, so it runs on the thread that built the fragment; it
     * receives HTTP replies, events from the adapter it is handed to, and the internal refresh and
     * cart-count messages.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:    // 第二页
                    result = ShowParser2_1.getInstance().parseRecommendProduct(msg.obj.toString());
                    switch (result.getCode()) {
                        case 0:// 有数据返回
                            square_recommend_fragment_refresh.endLoadingMore();
                            List<SquareRecommendModel> myList2 = new ArrayList<>();
                            for (int i = 0; i < result.getSquareRecommendModels().size(); i++) {
                                myList2.add(result.getSquareRecommendModels().get(i));
                            }
                            adapter.addDatas(myList2);
                            break;
                        case 2:// 没有数据了
                            square_recommend_fragment_refresh.endLoadingMore();
                            // Undoes the increment made in onBGARefreshLayoutBeginLoadingMore, so
                            // if page 3 comes back empty the index returns to 2 and the next
                            // pull-up asks for page 3 again instead of skipping to 4.
                            current_page--;
                            ShowDoTools.showTextToast(getActivity(), result.getMessage());
                            break;
                        default:
                            square_recommend_fragment_refresh.endLoadingMore();
                            current_page--;
                            break;
                    }
                    break;
                case 0:    // 第一页
                    result = ShowParser2_1.getInstance().parseRecommendProduct(msg.obj.toString());
                    switch (result.getCode()) {
                        case 0:// 有数据返回
                            square_recommend_fragment_refresh.endRefreshing();
                            // Built fresh so the adapter gets the banner placeholder at index 0
                            // followed by the server items; a reply of 10 products gives the
                            // adapter 11 entries.
                            List<SquareRecommendModel> myList = new ArrayList<>();
                            //第一个参数是第1个banner
                            myList.add(new SquareRecommendModel());
                            for (int i = 0; i < result.getSquareRecommendModels().size(); i++) {
                                myList.add(result.getSquareRecommendModels().get(i));
                            }
                            adapter.setDatas(myList);
                            break;
                        default:

                            // Any non-zero code on the first page empties the list, without even
                            // the banner placeholder.
                            square_recommend_fragment_refresh.endRefreshing();
                            List<SquareRecommendModel> myList2 = new ArrayList<>();
                            adapter.setDatas(myList2);
                            break;
                    }
                    break;
                case 999:   //刷新
                    onRefresh();
                    break;
                // Codes 200, 201 and 100 are never sent from this class; they reach it only from
                // code holding this handler, such as the adapter or the HTTP helper.
                case 200:
                    Intent intent = new Intent(context, ProductSpecialFormActivity.class);
                    context.startActivity(intent);

                    break;
                case 201:    //进入秒杀界面
                    Intent intent2 = new Intent(context, ShowShopSeckillActivity.class);
                    context.startActivity(intent2);
                    break;
                case 100:
                    square_recommend_fragment_refresh.endRefreshing();
                    square_recommend_fragment_refresh.endLoadingMore();
                    break;
                case 11:  //我的购物车消息回调

                    // A null object or the text "0" leaves the badge blank, so "5" shows 5 while
                    // "0" shows nothing.
                    String cart_count="";
                    if (msg.obj != null ) {
                        if(!msg.obj.toString().equals("0")){
                            cart_count=msg.obj.toString();
                        }
                    }
                    my_gouwudai_count.setText(cart_count);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_show_shop);

        /*
         * 专属商圈下拉刷新控件
		 */
        square_recommend_fragment_refresh = (BGARefreshLayout) getViewById(R.id.square_recommend_fragment_refresh);
        /*
         * 专属商圈的数据
		 */
        square_recommend_fragment_data = (RecyclerView) getViewById(R.id.square_recommend_fragment_data);
        /*
         * 专属商圈的排序搜索
		 */
        sort_search_layout = (RelativeLayout) getViewById(R.id.sort_search_layout);
        sort_search_relative = (RelativeLayout) getViewById(R.id.sort_search_relative);
        /*
         * 跳至顶端的ImageView
		 */
        up_to_top_refresh = (ImageView) getViewById(R.id.up_to_top_refresh);

        //购物袋数量
        my_gouwudai_count= (TextView) getViewById(R.id.my_gouwudai_count);
        my_gouwudai_iv_rel= (RelativeLayout) getViewById(R.id.my_gouwudai_iv_rel);
        // Starts hidden; nothing in this class shows it again.
        up_to_top_refresh.setVisibility(View.GONE);

        up_to_top_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Refreshes all rows, then jumps to the first position, which is the banner entry.
                adapter.notifyDataSetChanged();
                square_recommend_fragment_data.scrollToPosition(0);
            }
        });

        sort_search_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SquareSearchNewActivity.class);
                // Opens the search screen with sort type 1.
                intent.putExtra("sortType",1);
                context.startActivity(intent);

            }
        });
        my_gouwudai_iv_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null loginMsg counts as logged out, so the user is sent to login instead of
                // the cart.
                if(Constants.loginMsg==null){

                    loginInfo();

                }else{

                    getActivity().startActivity(new Intent(getActivity(), CartActivity.class));}

            }
        });



        // Assigned last in initView; setListener and the click handlers rely on it, so initView
        // must run before them.
        context = getActivity();
    }

    @Override
    protected void setListener() {
        square_recommend_fragment_refresh.setDelegate(this);
        /**
         结果解析类
         */
        result = new RecommendHotestProductMsg();
        /*
         * 专属商圈的数据解析
		 */
        adapter = new ShowShopAdapter(context, handler,getChildFragmentManager(), result.getSquareRecommendModels());

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {


        // Only after the view holder is set can the refresh at the end of this method show a
        // header.
        square_recommend_fragment_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(mApp, true));
        //创建一个线性布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        //设置RecyclerView的布局管理器为线性布局(纵向)
        square_recommend_fragment_data.setLayoutManager(manager);
        //给RecyclerView设置适配器
        square_recommend_fragment_data.setAdapter(adapter);
        square_recommend_fragment_data.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Triggers the refresh delegate, which is how the first page is loaded when the view
        // opens.
        square_recommend_fragment_refresh.beginRefreshing();
    }


    @Override
    protected void onUserVisible() {

    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {

        // Rather than loading directly, posts code 999 half a second later, which then calls
        // onRefresh on the handler's thread.
        handler.sendEmptyMessageDelayed(999, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {

        // Raised before the request so the reply handler can lower it on failure; returning true
        // keeps the load-more footer shown until endLoadingMore.
        current_page++;
        loadMoreContents(current_page);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the badge to be redrawn each time the fragment returns, since the count may
        // change on other screens.
        setCartCount();
        // Paired with stopTurn in onPause so the adapter's timed behaviour runs only while the
        // fragment is resumed.
        adapter.startTurn();
    }

    @Override
    public void onPause() {
        super.onPause();
        adapter.stopTurn();
    }


    private void loadContents(int curpage) {
        // The trailing 0 is the code the handler treats as a first-page reply.
        ShowHttpHelper2_5.getInstance().recommend_product_list(handler, curpage, page_count, 1, 1, 0);
    }

    /**
     * 上拉加载更多
     */
    private void loadMoreContents(int curpage) {
        // The trailing 2 is the code the handler treats as a later-page reply, which appends
        // rather than replaces.
        ShowHttpHelper2_5.getInstance().recommend_product_list(handler, curpage, page_count, 1, 1, 2);
    }



    //刷新
    public void onRefresh() {
        // Resets paging so later load-more calls continue from page 2.
        current_page=1;
        loadContents(current_page);
    }

    public void setCartCount() {

        // Goes through the handler so the badge text is set on the handler's thread whichever
        // thread calls this method.
        Message msg=new Message();

        msg.obj= Constants.CART_COUNT_NUM;
        msg.what=11;
        handler.sendMessage(msg);

    }

   public void loginInfo() {
       Intent intent = new Intent(getActivity(), MyLoginRegActivity.class);
       // Opens login with request code 0 and a slide-in transition.
       startActivityForResult(intent, 0);
       getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
   }


}
