/*
 * Shows product search results for SearchDetail's key word below a strip of matching users and a
 * row of tabs. A refresh resets current_page to 1 and fetches users through Retrofit with type 3.
 * Whether that fetch succeeds or fails, it then asks ShowHttpHelperNew.search_1_6 for products,
 * and the reply comes back through handler, which parses it and passes it to showProducts.
 * Load-more skips the user fetch and appends rows. The fragment must sit inside a SearchDetail
 * whose activity is SquareSearchNewActivity, and it reads the key word and the changed-key-word
 * flag from that parent.
 */
package galsabex.showdo.search.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.common.tool.GsonUtils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.search.SquareSearchNewActivity;
import galsabex.showdo.search.adapter.SearchProductAdapter256;
import galsabex.showdo.search.bean.SearchProductMsg;
import galsabex.showdo.search.bean.SearchUserMsg;
import galsabex.showdo.search.callback.SearchCallBack;

/**
 * @描述 商品（用户 + 商品结果），与 SearchDetailNormal 同一结构：刷新时先取用户（type 3），再取商品（type 1）。
 */
public class SearchDetailProduct extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, SearchCallBack {
    private SearchProductAdapter256 searchProductAdapter256;
    private TextView search_product_text_hide, search_normal_text_hide;
    private RecyclerView fragment_data;
    private LinearLayout tab_layout_hide;
    /**
     * Replaced by each user reply, and it becomes null when the reply body is null; returnUsers
     * turns that case into an empty list.
     */
    private SearchUserMsg searchUserMsg;
    private ShowdoService showdoService = null;
    private BGARefreshLayout fragment_refresh;
    /**
     * The page of products to fetch. It is moved before each request and rolled back when a page
     * fails or brings nothing.
     */
    private int current_page = 1;
    private String keyWord;
    private SquareSearchNewActivity context;
    private SearchDetail parent;

    /**
     * search_1_6 answers with what = 0 (刷新) or 1 (分页) and the JSON text, or 100 / 101 when the
     * request failed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every reply ends both the refresh and the load-more animation and dismisses the
            // progress dialog, whichever gesture started the request.
            ShowDoTools.dismissprogressDialog();
            fragment_refresh.endRefreshing();
            fragment_refresh.endLoadingMore();
            switch (msg.what) {
                case 0:
                case 1:
                    // msg.what doubles as the mode, so 0 rebuilds the list and 1 appends to it.
                    showProducts(GsonUtils.changeGsonToBean((String) msg.obj, SearchProductMsg.class), msg.what);
                    break;
                case 101:
                    // Undoes a load-more increment; for example, a failed page 3 puts current_page
                    // back to 2. Other failure codes only show the message.
                    current_page--;
                    ShowDoTools.showTextToast(context, (String) msg.obj);
                    break;
                default:
                    ShowDoTools.showTextToast(context, (String) msg.obj);
                    break;
            }
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        current_page = 1;
        search(0);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A footer is only added when a load-more returns code 2, so its presence means the
        // results are exhausted and returning false stops the load. A successful refresh removes
        // the footer again.
        if (searchProductAdapter256.getmFooterViews().size() <= 0) {
            current_page++;
            search(1);
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_search_product_or_normal);
        // Both casts throw ClassCastException unless the parent fragment is a SearchDetail hosted
        // by SquareSearchNewActivity.
        context = (SquareSearchNewActivity) getParentFragment().getActivity();
        parent = (SearchDetail) getParentFragment();
        showdoService = context.getRetrofit().create(ShowdoService.class);
        searchUserMsg = new SearchUserMsg();
        fragment_refresh = (BGARefreshLayout) getViewById(R.id.search_detail_list_refresh);
        fragment_data = (RecyclerView) getViewById(R.id.search_detail_list_recycler);
        tab_layout_hide = (LinearLayout) getViewById(R.id.tab_layout_hide);
        search_product_text_hide = (TextView) getViewById(R.id.search_product_text_hide);
        search_normal_text_hide = (TextView) getViewById(R.id.search_normal_text_hide);
        // 商品页：商品标签为黑色，视频标签为灰色
        search_product_text_hide.setTextColor(context.getResources().getColor(R.color.black));
        search_normal_text_hide.setTextColor(context.getResources().getColor(R.color.grey_30));
        // Label taps go through callBack, the same path the adapter is given through
        // setSearchCallBack, so both paths reach parent.chuandi.
        search_product_text_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack(2);
            }
        });
        search_normal_text_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack(1);
            }
        });
        fragment_data.setLayoutManager(new LinearLayoutManager(context));
        // Starts with two empty lists, which the first showProducts call replaces through
        // setDatas.
        searchProductAdapter256 = new SearchProductAdapter256(new SearchProductMsg().getList(), context, searchUserMsg.getList());
        searchProductAdapter256.setSearchCallBack(this);
        fragment_data.setAdapter(searchProductAdapter256);
        fragment_data.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positions 0 and 1 hold the user strip and tab placeholders. Once the first
                // visible row is 2 or more, the floating tab_layout_hide appears; for example,
                // position 2 shows it and position 1 hides it.
                int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                tab_layout_hide.setVisibility(position > 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void setListener() {
        fragment_refresh.setDelegate(this);
        fragment_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
        // The delegate is set first, so this refresh runs onBGARefreshLayoutBeginRefreshing and
        // loads page 1.
        fragment_refresh.beginRefreshing();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onResume() {
        super.onResume();
        //如果在商品界面换了关键词，则刷新界面
        if (parent != null && parent.getIfProductChangeKeyWord() == 1) {
            // The flag is cleared only once a refresh actually starts, so it survives until the
            // view exists.
            if (fragment_refresh != null) {
                fragment_refresh.beginRefreshing();
                parent.setIfProductChangeKeyWord(0);
            }
        }
    }

    private void search(final int refreshOrLoadMore) {
        // Read from the parent on every call, so a load-more uses whatever key word SearchDetail
        // holds at that moment.
        keyWord = parent.getKeyWord();
        if (refreshOrLoadMore == 0) {
            Map<String, Object> map = context.getParamMap();
            map.put("key_word", keyWord);
            // current_page is always 1 here, since only a refresh reaches this branch.
            map.put("current_page", current_page);
            map.put("item_count", 10);
            map.put("version", "1.6.0");
            map.put("request_url", "index/search");
            map.put("type", 3);
            Call<SearchUserMsg> user_call = showdoService.searchUser(Utils.getSignFromMap(map));
            user_call.enqueue(new Callback<SearchUserMsg>() {
                @Override
                public void onResponse(Call<SearchUserMsg> call, Response<SearchUserMsg> response) {
                    searchUserMsg = response.body();
                    // Products load in both outcomes. On failure, searchUserMsg keeps its earlier
                    // value.
                    getData(refreshOrLoadMore);
                }

                @Override
                public void onFailure(Call<SearchUserMsg> call, Throwable t) {
                    t.printStackTrace();
                    getData(refreshOrLoadMore);
                }
            });
        } else {
            getData(refreshOrLoadMore);
        }
    }

    private void getData(int refreshOrLoadMore) {
        // A null token is sent when no one is logged in.
        String auth_token = Constants.loginMsg == null ? null : Constants.loginMsg.getAuth_token();
        // refreshOrLoadMore is passed through so that the reply's what field tells the handler
        // which mode it answers.
        ShowHttpHelperNew.getInstance().search_1_6(context, handler, keyWord, auth_token, 1, current_page, 10, refreshOrLoadMore);
    }

    private void showProducts(SearchProductMsg msg, int refreshOrLoadMore) {
        // A null parse result returns early and leaves current_page unchanged.
        if (msg == null) {
            return;
        }
        if (msg.getCode() == 0) {
            // 与视频页相同：前两行留给用户条和标签
            List<SearchProductMsg.ListBean> list = new ArrayList<>();
            // On a refresh, two blank beans fill the header slots, so 10 products become 12 rows.
            // removeFooterView(0) drops any end footer so that load-more works again.
            if (refreshOrLoadMore == 0) {
                list.add(new SearchProductMsg.ListBean());
                list.add(new SearchProductMsg.ListBean());
                list.addAll(msg.getList());
                searchProductAdapter256.setDatas(list, returnUsers(), keyWord);
                searchProductAdapter256.removeFooterView(0);
            } else {
                // Load-more rows are appended without placeholders, since the header rows already
                // exist.
                list.addAll(msg.getList());
                searchProductAdapter256.addDatas(list);
            }
        } else if (refreshOrLoadMore == 0) {
            // A failed refresh still passes the user list and the key word, along with three blank
            // rows.
            List<SearchProductMsg.ListBean> beans = new ArrayList<>();
            beans.add(new SearchProductMsg.ListBean());
            beans.add(new SearchProductMsg.ListBean());
            beans.add(new SearchProductMsg.ListBean());
            searchProductAdapter256.setDatas(beans, returnUsers(), keyWord);
        } else {
            // Code 2 on a load-more swaps in the end footer, after which
            // onBGARefreshLayoutBeginLoadingMore returns false. Every non-zero load-more rolls the
            // page back; for example, page 4 goes back to 3.
            if (msg.getCode() == 2) {
                View footview = LayoutInflater.from(getActivity()).inflate(R.layout.common_recycleview_bottom, null);
                searchProductAdapter256.removeFooterView(0);
                searchProductAdapter256.addFooterView(footview);
            }
            current_page--;
        }
    }

    /**
     * Never returns null, so the adapter always gets a list, even after a reply with a null body.
     */
    public List<SearchUserMsg.ListBean> returnUsers() {
        if (searchUserMsg != null && searchUserMsg.getList() != null) {
            return searchUserMsg.getList();
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public void callBack(int type) {
        // Forwards the tab choice unchanged: 2 from the product label and 1 from the video label.
        parent.chuandi(type);
    }
}
