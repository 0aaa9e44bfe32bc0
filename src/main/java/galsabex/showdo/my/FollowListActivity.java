/*
 * Shows the signed-in user's followed users in a RecyclerView with pull-to-refresh and load-more,
 * ten per page. Page data comes through the injected presenter, which reports back through
 * updateView or showError. Follow and unfollow calls go straight to the injected service with a
 * Retrofit callback. updateOrLoadMoreFlag records which gesture started the current request, so
 * the shared callbacks know whether to replace or append rows and whether to step current_page
 * back. Injection must finish in onCreate before the first refresh, because loadData uses the
 * presenter.
 */
package galsabex.showdo.my;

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

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.data.service.data.service.module.ShowdoServiceModule;
import galsabex.showdo.internal.di.components.DaggerEredarFormComponent;
import galsabex.showdo.internal.di.modules.EredarFormModule;
import galsabex.showdo.my.adapter.FollowListAdapter;
import galsabex.showdo.my.bean.FansMsg;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.presenter.FollowListPresenter;
import galsabex.showdo.view.FollowListView;

/**
 * 我的关注（user/favorite_users），每行可关注/取消关注，点头像进入其主页
 */
public class FollowListActivity extends ShowBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, FollowListView {

    @Inject
    FollowListPresenter followListPresenter;
    @Inject
    ShowdoService showdoService;
    private BGARefreshLayout follow_list_refresh;
    private FollowListAdapter mAdapter;
    /**
     * The 1-based page. A load-more raises it before sending, and the failure paths lower it
     * again.
     */
    private int current_page = 1;
    private final int item_count = 10;
    // 0 = refresh, 1 = load more
    private int updateOrLoadMoreFlag = 0;

    /**
     * 来自适配器：0 关注，1 取消关注（arg1 为行），2 进入主页
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                case 1:
                    // obj is the target user id and arg1 is the row index. what 0 follows and what
                    // 1 unfollows.
                    fellow(msg.obj.toString(), msg.arg1, msg.what == 0);
                    break;
                case 2:
                    Intent intent = new Intent(FollowListActivity.this, MyMainPageActivity.class);
                    // A row for the logged-in user opens with flag 0 and no id, and any other user
                    // opens with flag 1 and their id.
                    if (msg.obj.toString().equals(Constants.loginMsg.getUser_id())) {
                        intent.putExtra("flag", 0);
                    } else {
                        intent.putExtra("flag", 1);
                        intent.putExtra("user_id", msg.obj.toString());
                    }
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_msg);
        ((TextView) findViewById(R.id.head_name)).setText("我的关注");
        findViewById(R.id.head_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        follow_list_refresh = (BGARefreshLayout) findViewById(R.id.comment_msg_refresh);
        follow_list_refresh.setDelegate(this);
        follow_list_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
        RecyclerView follow_list_data = (RecyclerView) findViewById(R.id.comment_msg_data);
        follow_list_data.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the list of a new FansMsg. Later rows arrive through setDatas
        // and addDatas.
        mAdapter = new FollowListAdapter(new FansMsg().getList(), this, handler);
        follow_list_data.setAdapter(mAdapter);

        // Builds the component with a service module over this activity's Retrofit and an empty
        // parameter map, then injects. followListPresenter and showdoService stay null until
        // inject returns, so setView and the first refresh must come after this line.
        DaggerEredarFormComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .showdoServiceModule(new ShowdoServiceModule(getRetrofit()))
                .eredarFormModule(new EredarFormModule(new HashMap<String, Object>()))
                .build().inject(this);
        followListPresenter.setView(this);
        // Shows the refresh header, and through the delegate callback this loads page 1.
        follow_list_refresh.beginRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        updateOrLoadMoreFlag = 0;
        current_page = 1;
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        updateOrLoadMoreFlag = 1;
        current_page++;
        loadData();
        // Returning true tells the layout that a load is under way. The layout stays in that state
        // until endLoadingMore is called in updateView or showError.
        return true;
    }

    private void loadData() {
        Map<String, Object> map = getParamMap();
        map.put("version", "1.0.0");
        map.put("request_url", "user/favorite_users");
        map.put("auth_token", Constants.loginMsg.getAuth_token());
        map.put("current_page", current_page);
        map.put("item_count", item_count);
        // The map is signed and handed over before loadData, because the presenter sends whatever
        // map it was last given.
        followListPresenter.setMap(Utils.getSignFromMap(map));
        followListPresenter.loadData();
    }

    /**
     * 关注（user/fellow_seller）或取消关注（user/del_fellow_seller），成功后改这一行的状态
     */
    private void fellow(String user_id, final int position, final boolean follow) {
        Map<String, Object> map = getParamMap();
        map.put("version", "1.0.0");
        map.put("request_url", follow ? "user/fellow_seller" : "user/del_fellow_seller");
        map.put("auth_token", Constants.loginMsg.getAuth_token());
        map.put("user_id", user_id);
        // The reply is matched to its row through the captured position. A null body, as Retrofit
        // returns for an unsuccessful response, is dropped without a message.
        showdoService.returnMessage(Utils.getSignFromMap(map)).enqueue(new retrofit2.Callback<ReturnMsgModel>() {
            @Override
            public void onResponse(Call<ReturnMsgModel> call, Response<ReturnMsgModel> response) {
                ReturnMsgModel model = response.body();
                if (model == null) {
                    return;
                }
                // The position check guards against a refresh that shortened the list meanwhile.
                // Only the changed row is redrawn.
                if (model.getCode() == 0 && position < mAdapter.getModels().size()) {
                    mAdapter.getModels().get(position).setIs_faved(follow ? 1 : 0);
                    mAdapter.notifyItemChanged(position);
                }
                ShowDoTools.showTextToast(FollowListActivity.this, model.getMessage());
            }

            @Override
            public void onFailure(Call<ReturnMsgModel> call, Throwable t) {
                ShowDoTools.showTextToast(FollowListActivity.this, "网络连接失败，请检查配置后重试");
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        // Both indicators are ended because only one of them is active. Only a load-more failure
        // rolls the page back, so a failed page 3 returns current_page to 2.
        follow_list_refresh.endRefreshing();
        follow_list_refresh.endLoadingMore();
        if (updateOrLoadMoreFlag == 1) {
            current_page--;
        }
        ShowDoTools.showTextToast(this, message);
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void updateView(FansMsg fansMsg) {
        // A refresh replaces the rows, and a non-zero code clears them with setDatas(null) and
        // shows the message. A load-more appends the rows, and a non-zero code undoes the page
        // increment.
        if (updateOrLoadMoreFlag == 0) {
            follow_list_refresh.endRefreshing();
            if (fansMsg.getCode() == 0) {
                mAdapter.setDatas(fansMsg.getList());
            } else {
                mAdapter.setDatas(null);
                ShowDoTools.showTextToast(this, fansMsg.getMessage());
            }
        } else {
            follow_list_refresh.endLoadingMore();
            if (fansMsg.getCode() == 0) {
                mAdapter.addDatas(fansMsg.getList());
            } else {
                current_page--;
                ShowDoTools.showTextToast(this, fansMsg.getMessage());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter when the screen is destroyed.
        followListPresenter.destroy();
    }
}
