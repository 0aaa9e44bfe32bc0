/*
 * Shows a paged list inside NewDiscoveryActivity with pull-to-refresh and load-more, using the
 * same endpoint as MostNewDiscoveryFragment but type 3. Once the view exists, parentContent wires
 * the adapter and refresh layout and starts a refresh. Each callback fills the activity's
 * parameter map with page, page size 10, type and endpoint and passes it to mPresenter as a POST.
 * refresh_type, set by the callback that ran last, tells successData whether to replace or append
 * rows and tells both result handlers whether to roll back current_page. The Handler given to the
 * adapter opens detail screens.
 */
package galsabex.showdo.topic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;

import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.mvpimp.BaseFragment;
import galsabex.showdo.common.sensorsData.value.ViewSourceEnum;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.normal.NormalDetailActivity_2_8_0;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.square.adapter.NewDiscoveryAdapter;
import galsabex.showdo.square.bean.NewDiscoveryBean;
import galsabex.showdo.topic.NewDiscoveryActivity;

public class StrollAroundDiscoveryFragment extends BaseFragment<String, EBean> implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @InjectView(R.id.bga_refresh_layout)
    BGARefreshLayout bga_refresh_layout;
    @InjectView(R.id.recycle_new_discovery)
    RecyclerView recycle_new_discovery;

    private NewDiscoveryActivity parent;
    private NewDiscoveryAdapter mAdapter;
    private NewDiscoveryBean mNewDiscoveryBean;

    /**
     * Page of the last request. It is reset to 1 on refresh, raised before a load-more and lowered
     * again when that load-more fails or gets a nonzero code. Example: with pages 1 to 3 shown,
     * load-more sends 4; a nonzero code brings it back to 3.
     */
    private int current_page = 1;
    private int item_count = 10;
    /**
     * Sent as the "type" parameter on every request; this fragment always uses 3.
     */
    private int type = 3;
    /**
     * 0 marks a refresh, anything else a load-more. Being a single field, an overlapping refresh
     * and load-more are both handled as whichever was issued later.
     */
    private int refresh_type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stroll_around;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the host is NewDiscoveryActivity, which serves as Context and as the
        // source of request parameters.
        parent = (NewDiscoveryActivity) getActivity();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before parentContent, which uses the bound views.
        ButterKnife.inject(this, rootView);
        parentContent();
    }

    /**
     * what 1 opens the product detail with the id as product_id, and what 2 opens the normal
     * detail with it as normal_video_id, both tagged with PageSource MEIRIBIKAN; other values are
     * ignored. obj must be non-null, since toString runs before the switch.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String id = msg.obj.toString();
            switch (msg.what){
                case 1:
                    Intent intent = new Intent(parent, ProductDetailNewActivity.class);
                    intent.putExtra("PageSource",ViewSourceEnum.MEIRIBIKAN.getStr());
                    intent.putExtra("product_id", id);
                    startActivity(intent);
                    break;
                case 2:
                    Intent intent2 = new Intent(parent, NormalDetailActivity_2_8_0.class);
                    intent2.putExtra("PageSource",ViewSourceEnum.MEIRIBIKAN.getStr());
                    intent2.putExtra("normal_video_id", id);
                    startActivity(intent2);
                    break;
            }
        }
    };

    public void parentContent(){
        mNewDiscoveryBean = new NewDiscoveryBean();
        mAdapter = new NewDiscoveryAdapter(parent, handler, mNewDiscoveryBean.getList());
        LinearLayoutManager manager = new LinearLayoutManager(parent);
        bga_refresh_layout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(parent, true);
        bga_refresh_layout.setRefreshViewHolder(refreshViewHolder);
        recycle_new_discovery.setLayoutManager(manager);
        recycle_new_discovery.setAdapter(mAdapter);

        // The delegate is already set, so this reaches onBGARefreshLayoutBeginRefreshing and loads
        // page 1.
        bga_refresh_layout.beginRefreshing();
    }

    @Override
    public void initView() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refresh_type = 0;
        current_page = 1;
        map = parent.getParamMap();
        map.put("current_page", current_page);
        map.put("item_count", item_count);
        map.put("version", "2.7.2");
        map.put("request_url", "index/get_topic_newfind_list");
        map.put("type", type);
        mPresenter.startRequest(map, ERetrofitType.POST);
    }

    /**
     * 上拉加载
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        refresh_type = 1;
        // A footer appears only after a load-more got a nonzero code, so it blocks paging until a
        // successful refresh removes it; false here means nothing was requested.
        if(mAdapter.getmFooterViews().size() > 0){
            return false;
        }else {
            current_page++;
            map = parent.getParamMap();
            map.put("current_page", current_page);
            map.put("item_count", item_count);
            map.put("version", "2.7.2");
            map.put("request_url", "index/get_topic_newfind_list");
            map.put("type", type);
            mPresenter.startRequest(map, ERetrofitType.POST);
        }
        return true;
    }

    Map<String, Object> map;

    @Override
    public void successData(String s) {
        super.successData(s);
        // Every reply is parsed the same way; refresh_type alone picks the branch.
        mNewDiscoveryBean = new Gson().fromJson(s, NewDiscoveryBean.class);
        switch (refresh_type){
            case 0:
                bga_refresh_layout.endRefreshing();
                switch (mNewDiscoveryBean.getCode()){
                    case 0:
                        mAdapter.setDatas(mNewDiscoveryBean.getList());
                        // Removes any end footer so paging resumes after a refresh.
                        mAdapter.removeFooterView(0);
                        break;
                    default:
                        ShowDoTools.showTextToast(parent, mNewDiscoveryBean.getMessage());
                        break;
                }
                break;
            default:
                bga_refresh_layout.endLoadingMore();
                switch (mNewDiscoveryBean.getCode()){
                    case 0:
                        mAdapter.addDatas(mNewDiscoveryBean.getList());
                        break;
                    default:
                        // A nonzero code on load-more counts as the end of the list: the bottom
                        // view replaces any old footer and the page drops back, e.g. 4 to 3.
                        View footview = LayoutInflater.from(parent).inflate(R.layout.common_recycleview_bottom, null);
                        mAdapter.removeFooterView(0);
                        mAdapter.addFooterView(footview);
                        current_page--;
                        break;
                }
                break;
        }
    }

    @Override
    public void errorData(EBean bean) {
        super.errorData(bean);
        bga_refresh_layout.endRefreshing();
        bga_refresh_layout.endLoadingMore();
        // Either indicator may be active, so both are ended; only load-more raised the page, so
        // only it is lowered.
        if (refresh_type != 0) {
            current_page--;
        }
        ShowDoTools.showTextToast(parent, getString(R.string.hint_net_dont_work));
    }
}
