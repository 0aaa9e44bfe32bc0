/*
 * Shows every user matching the key word from the keyWord extra, ten per page, in a
 * pull-to-refresh list. onCreate builds an inline adapter over the users list and starts a
 * refresh. The BGARefreshLayout delegate methods set current_page and then call request. request's
 * Retrofit callback either replaces the list for page 1 or appends to it for later pages.
 * current_page is the only paging state and is moved before the request is sent, so the callbacks
 * roll it back when a page brings nothing.
 */
package galsabex.showdo.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.search.bean.SearchUserMsg;

/**
 * 搜索到的全部用户（搜索结果里的用户条只显示前四个），按页加载：index/search，type 3。
 */
public class SearchMoreUserActivity extends ShowBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout refreshLayout;
    private String keyWord;
    private int current_page = 1;
    /**
     * Backing list for the adapter. It is only changed in onResponse, and each change is followed
     * by notifyDataSetChanged.
     */
    private final List<SearchUserMsg.ListBean> users = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.galsabex_common_list);
        keyWord = getIntent().getStringExtra("keyWord");
        ((TextView) findViewById(R.id.head_name)).setText("用户");
        findViewById(R.id.head_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.galsabex_common_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
                // onBindViewHolder looks up the avatar and name views through itemView on every
                // bind.
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_search_more_user, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                SearchUserMsg.ListBean user = users.get(position);
                ImageLoader.getInstance().displayImage(user.getAvatar(), (ImageView) holder.itemView.findViewById(R.id.fragment_sort_item_avatar));
                ((TextView) holder.itemView.findViewById(R.id.fragment_sort_item_name)).setText(user.getNick_name());
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        };
        recyclerView.setAdapter(adapter);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.galsabex_common_refresh);
        // The delegate has to be set before beginRefreshing, so that the first refresh reaches
        // onBGARefreshLayoutBeginRefreshing and sends page 1.
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
        refreshLayout.beginRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        current_page = 1;
        request();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is incremented before the request is sent. Returning true tells
        // BGARefreshLayout that a load is running until endLoadingMore is called.
        current_page++;
        request();
        return true;
    }

    private void request() {
        Map<String, Object> map = getParamMap();
        map.put("key_word", keyWord);
        map.put("current_page", current_page);
        map.put("item_count", 10);
        map.put("version", "1.6.0");
        map.put("request_url", "index/search");
        map.put("type", 3);
        // Uses the same parameters as the user request in SearchDetailProduct, and item_count 10
        // fixes the page size.
        getRetrofit().create(ShowdoService.class).searchUser(Utils.getSignFromMap(map)).enqueue(new Callback<SearchUserMsg>() {
            @Override
            public void onResponse(Call<SearchUserMsg> call, Response<SearchUserMsg> response) {
                // Both end calls run on every reply because the callback does not record whether a
                // refresh or a load-more started it.
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                SearchUserMsg msg = response.body();
                if (msg != null && msg.getCode() == 0 && msg.getList() != null) {
                    // current_page is read when the reply arrives, so page 1 means a refresh and
                    // replaces the old results, while later pages append. A successful reply with
                    // an empty list counts as a loaded page and keeps current_page where it is.
                    if (current_page == 1) {
                        users.clear();
                    }
                    users.addAll(msg.getList());
                    adapter.notifyDataSetChanged();
                } else if (current_page > 1) {
                    // 没有更多
                    current_page--;
                }
            }

            @Override
            public void onFailure(Call<SearchUserMsg> call, Throwable t) {
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                // Rolls back the load-more increment. For example, a failed page 3 sets
                // current_page to 2, so the next load-more asks for page 3 again. A failed refresh
                // stays on page 1.
                if (current_page > 1) {
                    current_page--;
                }
                ShowDoTools.showTextToast(SearchMoreUserActivity.this, getString(R.string.hint_net_dont_work));
            }
        });
    }
}
