/*
 * Shows product categories in a three-column staggered grid with pull-to-refresh, reloading
 * whenever the fragment resumes. onResume starts refreshing, and the delegate queues message 999
 * after 500 ms. The handler then sends a POST through mPresenter tagged "PRODUCT_TYPE2_1".
 * successData parses the reply for that tag and fills the adapter, while errorData shows a network
 * hint. Both paths end the refresh. Load-more is always refused.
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
import galsabex.showdo.group.adapter.SortProductAdapter;
import galsabex.showdo.group.bean.SortMsg;
import galsabex.showdo.view.main.MainActivityNew;

public class SortProductFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private RecyclerView sort_fragment_data;
    private BGARefreshLayout sort_fragment_refresh;
    private SortMsg result;
    private SortProductAdapter adapter;
    /**
     * The cast means the fragment only works inside MainActivityNew; any other host throws
     * ClassCastException in initView.
     */
    private MainActivityNew context;
    private final static String TAG = SortProductFragment.class.getSimpleName();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_sort_product);
        sort_fragment_refresh = (BGARefreshLayout) getViewById(R.id.sort_fragment_refresh);
        sort_fragment_data = (RecyclerView) getViewById(R.id.sort_fragment_data);
        context=(MainActivityNew)getActivity();
    }

    @Override
    protected void setListener() {
        sort_fragment_refresh.setDelegate(this);
        result = new SortMsg();
        // The adapter starts on the empty model list of a fresh SortMsg and is given this
        // fragment's handler.
        adapter = new SortProductAdapter(handler, result.getModels(),context);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        sort_fragment_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(mApp, true));
        // A vertical grid of 3 spans.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        sort_fragment_data.setLayoutManager(layoutManager);
        sort_fragment_data.setAdapter(adapter);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 999:
                    Map<String,Object> params = new HashMap<>();
                    // The request carries an empty parameter map, along with the version string
                    // and path given here.
                    Map<String,Object> map = getParamMap("2.1.0", "product/product_type", params);
                    // The tag must equal the case label in successData; otherwise the reply is
                    // ignored there.
                    mPresenter.startRequest(map, ERetrofitType.POST, "PRODUCT_TYPE2_1");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        handler.sendEmptyMessageDelayed(999, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // No paging: the whole category list comes in one response.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume triggers a full reload, so returning to the screen refreshes the data.
        onRefresh();
    }

    private void onRefresh() {
        sort_fragment_refresh.beginRefreshing();
    }

    @Override
    public void successData(String bean, Object tag) {
        super.successData(bean, tag);
        // The tag is cast to String, so any tag given to startRequest must be a String.
        String id= (String) tag;
        switch (id){
            case "PRODUCT_TYPE2_1":
                // Replaces result, so later reads use the latest response.
                result = ShowParser2_1.getInstance().parseSortMsg(bean, 1);
                switch (result.getCode()) {
                    case 0:
                        adapter.setData(result.getModels());
                        sort_fragment_refresh.endRefreshing();
                        break;
                    default:
                        ShowDoTools.showTextToast(context,result.getMessage());
                        // On a nonzero code the grid keeps its previous data and only the message
                        // is shown.
                        sort_fragment_refresh.endRefreshing();
                        break;
                }
                break;
        }
    }

    @Override
    public void errorData(EBean eBean) {
        super.errorData(eBean);
        // Ends the refresh so the indicator does not keep spinning after a failed request.
        ShowDoTools.showTextToast(context,context.getString(R.string.hint_net_dont_work));
        sort_fragment_refresh.endRefreshing();
    }
}
