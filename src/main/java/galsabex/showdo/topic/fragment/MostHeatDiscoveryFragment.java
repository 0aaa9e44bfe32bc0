/*
 * Shows a paged list of discovery items with pull-to-refresh and load-more, and opens a product or
 * video page when the handler gets a message. onCreate keeps the hosting activity, and
 * onViewCreated binds the views and calls parentContent, which wires up the adapter and starts a
 * refresh. The refresh and load-more callbacks build a request from the parent's parameter map and
 * pass it to the presenter. successData and errorData then read refresh_type and current_page to
 * decide whether to replace or append items and whether to step the page back.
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

public class MostHeatDiscoveryFragment extends BaseFragment<String, EBean> implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @InjectView(R.id.recycle_new_discovery)
    RecyclerView recycle_new_discovery;
    @InjectView(R.id.bga_refresh_layout)
    BGARefreshLayout bga_refresh_layout;

    private NewDiscoveryBean mNewDiscoveryBean;
    /**
     * The page rises before a load-more and is stepped back when that load fails, so a retry asks
     * for the same page again.
     */
    private int current_page = 1;
    private int item_count = 10;
    private int type = 2;
    /**
     * 0 during a pull-to-refresh and 1 during a load-more. The response handlers branch on it, so
     * it must be set before startRequest runs.
     */
    private int refresh_type = 0;
    private NewDiscoveryAdapter mAdapter;
    private NewDiscoveryActivity parent;

    /**
     * Handed to the adapter in parentContent. what 1 opens the product page and what 2 the video
     * page, each with msg.obj as the id; other values do nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The conversion runs before the switch, so a message with a null obj throws even when
            // its what value is not handled.
            String id = msg.obj.toString();
            switch (msg.what) {
                case 1: //商品
                    Intent intent = new Intent(parent, ProductDetailNewActivity.class);
                    intent.putExtra("PageSource", ViewSourceEnum.MEIRIBIKAN.getStr());
                    intent.putExtra("product_id", id);
                    startActivity(intent);
                    break;
                case 2://视频
                    Intent intent2 = new Intent(parent, NormalDetailActivity_2_8_0.class);
                    intent2.putExtra("PageSource", ViewSourceEnum.MEIRIBIKAN.getStr());
                    intent2.putExtra("normal_video_id", id);
                    startActivity(intent2);
                    break;
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_most_heat;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires this fragment to be hosted by NewDiscoveryActivity, which later serves
        // as the context and as the source of request parameters.
        parent = (NewDiscoveryActivity) getActivity();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, rootView);
        parentContent();
    }


    public void parentContent() {
        mNewDiscoveryBean = new NewDiscoveryBean();
        mAdapter = new NewDiscoveryAdapter(parent, handler, mNewDiscoveryBean.getList());

        LinearLayoutManager manager = new LinearLayoutManager(parent);
        bga_refresh_layout.setDelegate(this);
        bga_refresh_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(parent, true));
        recycle_new_discovery.setLayoutManager(manager);
        recycle_new_discovery.setAdapter(mAdapter);
        // The delegate set above receives this refresh, so the first screen loads page 1 through
        // onBGARefreshLayoutBeginRefreshing.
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

    Map<String, Object> map;

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always restarts from page 1, discarding any load-more position.
        refresh_type = 0;
        current_page = 1;
        map = parent.getParamMap();
        map.put("current_page", current_page);
        map.put("item_count", item_count);
        map.put("version", "2.7.2");
        map.put("request_url","index/get_topic_newfind_list");
        map.put("type", type);
        mPresenter.startRequest(map, ERetrofitType.POST);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        refresh_type = 1;
        // a footer means there is nothing more to load
        if (mAdapter.getmFooterViews().size() > 0) {
            return false;
        } else {
            // Success keeps the new page, while a non-zero code or errorData steps it back: 3
            // becomes 4, then falls back to 3 on failure.
            current_page++;
            map = parent.getParamMap();
            map.put("current_page", current_page);
            map.put("item_count", item_count);
            map.put("version", "2.7.2");
            map.put("request_url","index/get_topic_newfind_list");
            map.put("type", type);
            mPresenter.startRequest(map, ERetrofitType.POST);
            return true;
        }
    }

    @Override
    public void successData(String s) {
        super.successData(s);
        mNewDiscoveryBean = new Gson().fromJson(s, NewDiscoveryBean.class);
        switch (refresh_type) {
            case 0:
                bga_refresh_layout.endRefreshing();
                switch (mNewDiscoveryBean.getCode()) {
                    case 0:
                        // Refresh results replace the whole list, and removing the footer lets
                        // load-more run again after an earlier end.
                        mAdapter.setDatas(mNewDiscoveryBean.getList());
                        mAdapter.removeFooterView(0);
                        break;
                    default:
                        ShowDoTools.showTextToast(parent, mNewDiscoveryBean.getMessage());
                        break;
                }
                break;
            default:
                bga_refresh_layout.endLoadingMore();
                switch (mNewDiscoveryBean.getCode()) {
                    case 0:
                        mAdapter.addDatas(mNewDiscoveryBean.getList());
                        break;
                    default:
                        // A non-zero code on load-more is treated as the end of the list. The old
                        // footer is removed first so only one end footer is shown.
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
        // Both are ended because the failure may belong to either kind of request. Only a
        // load-more moved the page, so only a load-more is rolled back.
        bga_refresh_layout.endRefreshing();
        bga_refresh_layout.endLoadingMore();
        if (refresh_type == 1) {
            current_page--;
        }
        ShowDoTools.showTextToast(parent,getString(R.string.hint_net_dont_work));
    }

}
