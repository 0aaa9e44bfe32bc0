/*
 * Shows a pull-to-refresh list of hot products and routes taps on its rows. onCreate builds the
 * adapter on an empty list and starts a refresh; the refresh callback asks ShowHttpHelper1_9 for
 * the list through the shared handler, and the handler's answer either fills the adapter or shows
 * a toast. The same handler also receives the adapter's taps and opens the user, video or product
 * screen for the id it carries.
 */
package galsabex.showdo.square;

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

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.tool.FastJsonUtil;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper1_9;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.normal.NormalDetailActivity_2_8_0;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.square.adapter.SquareDiscoverAdapter;
import galsabex.showdo.square.bean.DiscoverHotestProductMsg;

/**
 * 发现：最热商品列表（index/hotest_product，type 1），下拉刷新。
 */
public class SquareDiscoverActivity extends ShowBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Passed both to the adapter and to each request, so the two always use the same list type.
     */
    private final int product_type = 1;
    private BGARefreshLayout refreshLayout;
    private SquareDiscoverAdapter adapter;

    /**
     * 0：列表的 JSON，100：错误提示；10 用户、11 视频、12 商品的点击（obj 为 id）。
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Refreshing ends on both the success and the error message, so the spinner
                    // stops whatever the outcome.
                    refreshLayout.endRefreshing();
                    DiscoverHotestProductMsg result = FastJsonUtil.getBean(msg.obj.toString(), DiscoverHotestProductMsg.class);
                    if (result.getCode() == 0) {
                        // Load-more is disabled below, so every answer here comes from a
                        // pull-to-refresh and goes to setDatas.
                        adapter.setDatas(result.getList());
                    } else {
                        ShowDoTools.showTextToast(SquareDiscoverActivity.this, result.getMessage());
                    }
                    break;
                case 100:
                    refreshLayout.endRefreshing();
                    ShowDoTools.showTextToast(SquareDiscoverActivity.this, msg.obj.toString());
                    break;
                case 10:
                    String user_id = msg.obj.toString();
                    Intent intent = new Intent(SquareDiscoverActivity.this, MyMainPageActivity.class);
                    // Your own profile opens with flag 0 and no user id; anyone else, or anyone at
                    // all when logged out, opens with flag 1 and the id. Logged in as "42",
                    // tapping user "42" gives flag 0.
                    if (Constants.loginMsg != null && user_id.equals(Constants.loginMsg.getUser_id())) {
                        intent.putExtra("flag", 0);
                    } else {
                        intent.putExtra("flag", 1);
                        intent.putExtra("user_id", user_id);
                    }
                    startActivity(intent);
                    break;
                case 11:
                    Intent normalIntent = new Intent(SquareDiscoverActivity.this, NormalDetailActivity_2_8_0.class);
                    normalIntent.putExtra("normal_video_id", msg.obj.toString());
                    startActivity(normalIntent);
                    break;
                case 12:
                    Intent productIntent = new Intent(SquareDiscoverActivity.this, ProductDetailNewActivity.class);
                    productIntent.putExtra("product_id", msg.obj.toString());
                    startActivity(productIntent);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.galsabex_common_list);
        ((TextView) findViewById(R.id.head_name)).setText("发现");
        findViewById(R.id.head_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.galsabex_common_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts from the empty list of a new DiscoverHotestProductMsg, so the adapter holds a
        // non-null list before the first answer arrives.
        adapter = new SquareDiscoverAdapter(this, handler, new DiscoverHotestProductMsg().getList(), product_type);
        recyclerView.setAdapter(adapter);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.galsabex_common_refresh);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
        // The list is fetched only through this first automatic refresh and later pulls; nothing
        // else in the class sends the request.
        refreshLayout.beginRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The 1 and 0 are passed as they stand; the answer comes back on the handler as what 0 or
        // what 100.
        ShowHttpHelper1_9.getInstance().hotest_product(this, handler, 1, product_type, 0);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load, so the list never pages.
        return false;
    }
}
