/*
 * Shows a paged topic ranking with pull-to-refresh and load-more, fetched through an injected
 * TopicFormPresenter. onCreate builds the request map, injects the presenter through Dagger with
 * that map, gives it this view and starts a refresh. Each refresh or load-more sets the page and
 * mode, passes the map through signing and asks the presenter to load; the presenter answers
 * through updateView, hideLoading or showError.
 */
package galsabex.showdo.square;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.Map;

import javax.inject.Inject;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.data.service.data.service.module.ShowdoServiceModule;
import galsabex.showdo.internal.di.components.DaggerEredarFormComponent;
import galsabex.showdo.internal.di.modules.EredarFormModule;
import galsabex.showdo.presenter.TopicFormPresenter;
import galsabex.showdo.square.adapter.SquareTopicFormAdapter;
import galsabex.showdo.square.bean.TopicFormMsg;
import galsabex.showdo.topic.TopicListActivity;
import galsabex.showdo.view.TopicFormView;

/**
 * 话题榜：topic/get_topic_list 分页列出话题，点一个话题打开它的话题页。
 */
public class TopicFormActivity extends ShowBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, TopicFormView {
    @Inject
    TopicFormPresenter topicFormPresenter;
    private BGARefreshLayout refreshLayout;
    private SquareTopicFormAdapter adapter;
    /**
     * One map is reused for every request: version, request address and token are set once, while
     * page and count are overwritten on each load.
     */
    private Map<String, Object> map;
    /**
     * Pages start at 1; load-more increments before the request and rolls back on failure, so a
     * failed page is asked for again next time.
     */
    private int current_page = 1;
    private final int item_count = 10;
    /**
     * 0：刷新，1：加载更多。
     */
    private int updateOrLoadMoreFlag = 0;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 101) {
                Intent intent = new Intent(TopicFormActivity.this, TopicListActivity.class);
                // The tapped entry is passed on as type_name, converted with String.valueOf,
                // together with flag 2.
                intent.putExtra("type_name", String.valueOf(msg.obj));
                intent.putExtra("flag", 2);
                startActivity(intent);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.galsabex_common_list);
        ((TextView) findViewById(R.id.head_name)).setText("话题榜");
        findViewById(R.id.head_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout = (BGARefreshLayout) findViewById(R.id.galsabex_common_refresh);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.galsabex_common_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SquareTopicFormAdapter(this, new TopicFormMsg().getList(), handler);
        recyclerView.setAdapter(adapter);
        map = getParamMap();
        map.put("version", "2.3.0");
        map.put("request_url", "topic/get_topic_list");
        if (Constants.loginMsg != null) {
            // Logged-out users send no auth_token at all.
            map.put("auth_token", Constants.loginMsg.getAuth_token());
        }
        // topicFormPresenter stays null until inject returns, so setView and beginRefreshing have
        // to come after this chain.
        DaggerEredarFormComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .showdoServiceModule(new ShowdoServiceModule(getRetrofit()))
                .eredarFormModule(new EredarFormModule(map))
                .build().inject(this);
        topicFormPresenter.setView(this);
        refreshLayout.beginRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        updateOrLoadMoreFlag = 0;
        // A refresh always restarts at page 1, however far load-more had gone.
        current_page = 1;
        load();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        updateOrLoadMoreFlag = 1;
        current_page++;
        load();
        // Returning true tells the layout that loading has started; it is ended in updateView,
        // hideLoading or showError.
        return true;
    }

    private void load() {
        map.put("current_page", current_page);
        map.put("item_count", item_count);
        // map is replaced by what Utils.getSignFromMap returns, and that result is what the
        // presenter receives.
        map = Utils.getSignFromMap(map);
        topicFormPresenter.setMap(map);
        topicFormPresenter.loadData();
    }

    @Override
    public void updateView(TopicFormMsg topicFormMsg) {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        if (topicFormMsg.getCode() == 0) {
            // After a refresh, page 1 goes to setDatas; the next load-more asks for page 2 and
            // hands its items to addDatas.
            if (updateOrLoadMoreFlag == 0) {
                adapter.setDatas(topicFormMsg.getList());
            } else {
                adapter.addDatas(topicFormMsg.getList());
            }
        } else {
            if (updateOrLoadMoreFlag == 1) {
                // A non-zero code on load-more undoes the increment, from page 2 back to 1, so the
                // next load-more asks for page 2 again; a failed refresh stays at page 1.
                current_page--;
            }
            ShowDoTools.showTextToast(this, topicFormMsg.getMessage());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    public void showError(String message) {
        if (updateOrLoadMoreFlag == 1) {
            // The same rollback as a failed answer, for errors the presenter reports directly.
            current_page--;
        }
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        ShowDoTools.showTextToast(this, message);
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the activity's own teardown.
        topicFormPresenter.destroy();
    }
}
