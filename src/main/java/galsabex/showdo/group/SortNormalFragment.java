/*
 * Shows every label in a four-column staggered grid, loading them in a single request that is
 * redone each time the fragment resumes. onResume starts the refresh, the refresh callback posts
 * message 999 after 500 ms, and the handler sends the request through the presenter tagged
 * "LABEL_LSIT". successData parses the reply and replaces the adapter data on code 0. Load-more is
 * refused, so there is no paging.
 */
package galsabex.showdo.group;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.HashMap;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowParser2_1;
import galsabex.showdo.group.adapter.SortNormalAdapter;
import galsabex.showdo.group.bean.SortMsg;
import galsabex.showdo.view.main.MainActivityNew;

public class SortNormalFragment extends BaseFragment implements
        BGARefreshLayout.BGARefreshLayoutDelegate {
    private final static String TAG = SortNormalFragment.class.getSimpleName();
    private BGARefreshLayout sort_fragment_refresh;
    private RecyclerView sort_fragment_data;
    private SortNormalAdapter adapter;
    private SortMsg result;
    /**
     * Set from getActivity() with a cast, so the fragment must sit in a MainActivityNew. It is
     * used for the adapter and for toasts.
     */
    private MainActivityNew context;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_sort_normal);
        sort_fragment_refresh = (BGARefreshLayout) getViewById(R.id.sort_fragment_refresh);
        sort_fragment_data = (RecyclerView) getViewById(R.id.sort_fragment_data);
        context = (MainActivityNew) getActivity();
    }

    /**
     * The adapter starts on the models of an empty SortMsg. processLogic attaches it after the
     * layout manager is set.
     */
    @Override
    protected void setListener() {
        sort_fragment_refresh.setDelegate(this);
        result = new SortMsg();
        adapter = new SortNormalAdapter(result.getModels(), context);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        sort_fragment_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(
                mApp, true));
        // Four spans in a vertical staggered grid, so label cells of different heights pack into
        // columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL);
        sort_fragment_data.setLayoutManager(layoutManager);
        sort_fragment_data.setAdapter(adapter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        handler.sendEmptyMessageDelayed(999, 500);
    }

    /**
     * Returning false rejects every load-more, since all labels arrive in one response.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Only message 999 is handled. It builds an empty parameter map for the label endpoint, and
     * the reply goes to successData or errorData.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 999:
                    Map<String, Object> params = new HashMap<>();
                    Map<String, Object> map = getParamMap("2.1.0", "product/get_all_labels", params);
                    mPresenter.startRequest(map, ERetrofitType.POST, "LABEL_LSIT");
                    break;
            }
        }

    };


    @Override
    protected void onUserVisible() {

    }

    /**
     * Every return to the fragment reloads the labels through the refresh spinner, not only the
     * first display.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    private void onRefresh() {
        sort_fragment_refresh.beginRefreshing();
    }

    @Override
    public void successData(String s, Object tag) {
        super.successData(s, tag);
        String mtag = (String) tag;
        switch (mtag) {
            case "LABEL_LSIT":
                result = ShowParser2_1.getInstance().parseSortMsg(
                    s, 0);
                // Both outcomes end the refresh. Only code 0 replaces the grid data; any other
                // code shows the server message and keeps the old labels.
                switch (result.getCode()) {
                    case 0:
                        sort_fragment_refresh.endRefreshing();
                        adapter.setData(result.getModels());
                        break;
                    default:
                        sort_fragment_refresh.endRefreshing();
                        ShowDoTools.showTextToast(context, result.getMessage());
                        break;
                }
                break;

        }
    }

    /**
     * A network failure shows a generic hint and stops the spinner. The labels already shown stay
     * as they are.
     */
    @Override
    public void errorData(EBean eBean) {
        super.errorData(eBean);
        ShowDoTools.showTextToast(context, context.getString(R.string.hint_net_dont_work));
        sort_fragment_refresh.endRefreshing();
    }
}
