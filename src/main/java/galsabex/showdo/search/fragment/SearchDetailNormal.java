/*
 * Shows a combined search screen, with matching users above general results, and supports
 * pull-to-refresh and paged load-more. A refresh resets the page to 1 and sends a user search.
 * Whether that succeeds or fails, it then sends the general search, and the adapter's data is
 * replaced. Load-more skips the user search, asks for the next page and appends the items. The two
 * callbacks share `current_page`, `map` and `searchUserMsg`. `initView` must resolve the activity,
 * parent and service before `setListener` starts the first refresh.
 */
package galsabex.showdo.search.fragment;

import android.os.Bundle;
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
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.search.SquareSearchNewActivity;
import galsabex.showdo.search.adapter.SearchNormalAdapter256;
import galsabex.showdo.search.bean.SearchNormalMsg;
import galsabex.showdo.search.bean.SearchUserMsg;
import galsabex.showdo.search.callback.SearchCallBack;

/**
 * @描述 全部（用户 + 普通结果）
 */
public class SearchDetailNormal extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, SearchCallBack {
    /**
     * Holds both result lists. Its footer count also acts as the end-of-list marker that load-more
     * checks.
     */
    private SearchNormalAdapter256 searchNormalAdapter256;
    private TextView search_product_text_hide, search_normal_text_hide;
    private RecyclerView fragment_data;
    private LinearLayout tab_layout_hide;
    private SearchNormalMsg searchNormalMsg;
    private SearchUserMsg searchUserMsg;
    private ShowdoService showdoService = null;
    private BGARefreshLayout fragment_refresh;
    /**
     * One-based page number. It is raised before a load-more request and lowered again when that
     * request fails or returns a non-zero code, so the next attempt asks for the same page.
     */
    private int current_page = 1;
    private String keyWord;
    /**
     * Built in `search` and then signed. The user-search callback passes it on to `getData`, which
     * reuses it for the general search.
     */
    Map<String, Object> map;
    private SquareSearchNewActivity context;
    private SearchDetail parent;

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resets paging before the request so a new search starts from page 1.
        current_page = 1;
        search(0);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The only footer ever added is the end-of-list view from code 2, so any footer refuses
        // further load-more by returning false. Returning true tells the layout that loading has
        // started.
        if (searchNormalAdapter256.getmFooterViews().size() <= 0) {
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
        // Casts require the parent fragment to be a `SearchDetail` hosted in a
        // `SquareSearchNewActivity`; otherwise a `ClassCastException` is thrown here.
        context = (SquareSearchNewActivity) getParentFragment().getActivity();
        parent = (SearchDetail) getParentFragment();
        // Must run before `setListener`, because the refresh it triggers calls the service.
        showdoService = context.getRetrofit().create(ShowdoService.class);
        init();
    }

    public void init() {
        searchNormalMsg = new SearchNormalMsg();
        searchUserMsg = new SearchUserMsg();
        fragment_refresh = (BGARefreshLayout) getViewById(R.id.search_detail_list_refresh);
        fragment_data = (RecyclerView) getViewById(R.id.search_detail_list_recycler);
        tab_layout_hide = (LinearLayout) getViewById(R.id.tab_layout_hide);
        search_product_text_hide = (TextView) getViewById(R.id.search_product_text_hide);
        search_normal_text_hide = (TextView) getViewById(R.id.search_normal_text_hide);
        // Grey product label and black normal label mark this tab as the current one in the hidden
        // tab bar.
        search_product_text_hide.setTextColor(context.getResources().getColor(R.color.grey_30));
        search_normal_text_hide.setTextColor(context.getResources().getColor(R.color.black));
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
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        fragment_data.setLayoutManager(linearLayoutManager);
        current_page = 1;
        // The adapter starts from the lists of freshly built message objects, until the first
        // response replaces them.
        searchNormalAdapter256 = new SearchNormalAdapter256(searchNormalMsg.getList(), context,searchUserMsg.getList());
        searchNormalAdapter256.setSearchCallBack(this);
        fragment_data.setAdapter(searchNormalAdapter256);
        fragment_data.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                // For example, when row 3 (index 2) is at the top the bar appears, and scrolling
                // back to row 1 hides it.
                if (position > 1) {
                    tab_layout_hide.setVisibility(View.VISIBLE);
                } else {
                    tab_layout_hide.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        fragment_refresh.setDelegate(this);
        // The `true` argument enables the load-more footer, which
        // `onBGARefreshLayoutBeginLoadingMore` relies on.
        fragment_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
        // Starts the first load. The layout calls `onBGARefreshLayoutBeginRefreshing`, which runs
        // `search(0)`.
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
        //如果在代表全部的关键词界面换了关键词，则刷新界面
        if(parent!=null&&parent.getIfNormalChangeKeyWord()==1){
            if(fragment_refresh!=null){
                fragment_refresh.beginRefreshing();
                // The flag is cleared only after a refresh was actually started, so it stays set
                // if the view is not ready yet.
                parent.setIfNormalChangeKeyWord(0);
            }
        }
    }

    /**
     * 0 means refresh, so users and general results are both fetched and replaced. Any other value
     * means load-more, which appends general results only.
     */
    private void search(final int refreshOrLoadMore) {
        map = context.getParamMap();
        keyWord = parent.getKeyWord();
        map.put("key_word", keyWord);
        map.put("current_page", current_page);
        // Ten items per page. Together with `current_page`, this sets the window the server
        // returns.
        map.put("item_count", 10);
        map.put("version", "1.6.0");
        map.put("request_url", "index/search");
        if (refreshOrLoadMore == 0) {
            // Type 3 selects the user search. The signed map replaces `map`, so `getData` receives
            // the signed version.
            map.put("type", 3);
            map = Utils.getSignFromMap(map);
            Call<SearchUserMsg> user_call = showdoService.searchUser(map);
            user_call.enqueue(new Callback<SearchUserMsg>() {
                @Override
                public void onResponse(Call<SearchUserMsg> call, Response<SearchUserMsg> response) {
                    // The body may be null on an HTTP error; `returnUsers` turns that into an
                    // empty list.
                    searchUserMsg = response.body();
                    getData(map, refreshOrLoadMore);
                }

                @Override
                public void onFailure(Call<SearchUserMsg> call, Throwable t) {
                    t.printStackTrace();
                    // On failure the previous `searchUserMsg` is kept, and the general search
                    // still runs so the list always refreshes.
                    getData(map, refreshOrLoadMore);
                }
            });
        } else {
            getData(map, refreshOrLoadMore);
        }
    }

    private void getData(final Map<String, Object> map, final int refreshOrLoadMore) {
        // Overwrites the type with 2 for the general search and signs the map again, since the
        // contents changed.
        map.put("type", 2);
        final Map<String, Object> data = Utils.getSignFromMap(map);
        Call<SearchNormalMsg> call = showdoService.searchNormal(data);
        call.enqueue(new Callback<SearchNormalMsg>() {
            @Override
            public void onResponse(Call<SearchNormalMsg> call, Response<SearchNormalMsg> response) {
                // Both indicators are stopped whatever the mode, because only one of them is
                // running.
                fragment_refresh.endRefreshing();
                fragment_refresh.endLoadingMore();
                searchNormalMsg = response.body();
                // With a null body the spinners stop but the list and page number stay as they
                // were.
                if (searchNormalMsg != null) {
                    switch (searchNormalMsg.getCode()) {
                        case 0:
                            // On refresh the list starts with two empty entries ahead of the server
                            // items. The scroll listener shows the tab bar once row index 2 is
                            // first visible.
                            List<SearchNormalMsg.ListBean> list = new ArrayList<>();
                            if (refreshOrLoadMore == 0) {
                                list.add(new SearchNormalMsg.ListBean());
                                list.add(new SearchNormalMsg.ListBean());
                            }
                            list.addAll(searchNormalMsg.getList());
                            if (refreshOrLoadMore == 0) {
                                // Users are replaced only on refresh. Load-more leaves the user
                                // section untouched.
                                List<SearchUserMsg.ListBean> beans=returnUsers();
                                searchNormalAdapter256.setDatas(list,beans,keyWord);
                                // Clears any end-of-list footer from an earlier search so
                                // load-more works again for the new results.
                                searchNormalAdapter256.removeFooterView(0);
                            } else {
                                searchNormalAdapter256.addDatas(list);
                            }
                            break;
                        case 2:
                            // On refresh, three blank rows are shown alongside the current user
                            // list.
                            if (refreshOrLoadMore == 0) {
                                List<SearchNormalMsg.ListBean> beans=new ArrayList<>();
                                beans.add(new SearchNormalMsg.ListBean());
                                beans.add(new SearchNormalMsg.ListBean());
                                beans.add(new SearchNormalMsg.ListBean());
                                List<SearchUserMsg.ListBean> beans2=returnUsers();
                                searchNormalAdapter256.setDatas(beans,beans2,keyWord);
                            } else {
                                View footview = LayoutInflater.from(getActivity()).inflate(R.layout.common_recycleview_bottom, null);
                                // Swaps in the end-of-list footer, which then blocks further
                                // load-more. For example, a request for page 3 that returns code 2
                                // sets the page back to 2.
                                searchNormalAdapter256.removeFooterView(0);
                                searchNormalAdapter256.addFooterView(footview);
                                current_page--;
                            }
                            break;
                        default:
                            // Any other code on refresh shows three blank rows plus users. On
                            // load-more it only rolls back the page, so no footer is added and a
                            // later load-more retries.
                            if (refreshOrLoadMore == 0) {
                                List<SearchNormalMsg.ListBean> beans=new ArrayList<>();
                                beans.add(new SearchNormalMsg.ListBean());
                                beans.add(new SearchNormalMsg.ListBean());
                                beans.add(new SearchNormalMsg.ListBean());
                                List<SearchUserMsg.ListBean> beans2=returnUsers();
                                searchNormalAdapter256.setDatas(beans,beans2,keyWord);
                            } else {
                                current_page--;
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchNormalMsg> call, Throwable t) {
                t.printStackTrace();
                fragment_refresh.endRefreshing();
                fragment_refresh.endLoadingMore();
                // A failed refresh leaves the page at 1, so only load-more needs the rollback.
                if (refreshOrLoadMore != 0) {
                    current_page--;
                }
            }
        });
    }

    /**
     * Never returns null: it returns an empty list when the user search failed, returned no body
     * or had no list.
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
        // Forwards the tab choice to the parent: 1 from the normal label, 2 from the product
        // label, or any value the adapter reports.
        parent.chuandi(type);
    }
}
