/*
 * Order list with status tabs and endless scrolling. refresh() colours the tabs, resets to page 1
 * and sends a first-page request tagged 0. The scroll listener asks for current_page + 1, tagged
 * 1, when the last row comes into view. The handler runs on the main thread and either replaces or
 * extends the list. loading and no_more gate new requests, so at most one load runs at a time and
 * paging stops after a short page.
 */
package galsabex.showdo.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.base.BaseUmengActivity;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.shop.adapter.OrderListAdatper;
import galsabex.showdo.shop.bean.OrderListMsg;

/**
 * 卖家订单管理：按状态（全部、待付款、待发货、待收货、已完成）分页列出订单；点开看订单详情，长按可删除。
 * 初始状态可由 order_status 指定。
 */
public class OrderListActivity extends BaseUmengActivity {

    /**
     * Page size. A reply with fewer rows than this marks the last page.
     */
    private static final int ITEM_COUNT = 10;
    /**
     * The tab index is sent as order_status, so this array order must match the status values:
     * index 0 is all orders.
     */
    private static final int[] TABS = {R.id.order_tab_0, R.id.order_tab_1, R.id.order_tab_2, R.id.order_tab_3,
            R.id.order_tab_4};
    private ListView order_list_view;
    private OrderListAdatper adatper;
    private OrderListMsg orderListMsg = new OrderListMsg();
    private int order_status;
    /**
     * The last page loaded. It moves only when a load-more reply arrives, so a failed request
     * leaves it unchanged and the same page is asked for again.
     */
    private int current_page = 1;
    /**
     * True while a request is out. It is set before each send and cleared on every reply,
     * including errors.
     */
    private boolean loading;
    private boolean no_more;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://第一页
                    loading = false;
                    orderListMsg = ShowParserNew.getInstance().order_list(msg.obj.toString());
                    no_more = orderListMsg.getList().size() < ITEM_COUNT;
                    // A new adapter is built for every first page and given this handler, so row
                    // actions in the adapter can post messages back here.
                    adatper = new OrderListAdatper(OrderListActivity.this, orderListMsg.getList(), handler, order_status);
                    order_list_view.setAdapter(adatper);
                    break;
                case 1://加载更多
                    loading = false;
                    OrderListMsg more = ShowParserNew.getInstance().order_list(msg.obj.toString());
                    no_more = more.getList().size() < ITEM_COUNT;
                    // Advances only after a reply. With page 2 loaded, the next scroll asks for 3.
                    current_page++;
                    orderListMsg.getList().addAll(more.getList());
                    // adatper already exists here, because a load needs totalItemCount > 0, which
                    // needs the adapter set by a first-page reply.
                    adatper.updateList(orderListMsg.getList());
                    break;
                case 100:
                    loading = false;
                    ShowDoTools.showTextToast(OrderListActivity.this, String.valueOf(msg.obj));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        // Defaults to 0, the all-orders tab.
        order_status = getIntent().getIntExtra("order_status", 0);
        order_list_view = (ListView) findViewById(R.id.order_list_view);
        findViewById(R.id.order_list_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        for (int i = 0; i < TABS.length; i++) {
            final int status = i;
            findViewById(TABS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    order_status = status;
                    // Tapping the current tab again also reloads page 1.
                    refresh();
                }
            });
        }
        order_list_view.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the last row is visible. For example, 10 rows with first visible 6
                // and 4 visible gives 10 >= 10, so page 2 is requested. totalItemCount > 0 stops
                // it on an empty list.
                if (!loading && !no_more && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loading = true;
                    ShowHttpHelperNew.getInstance().order_list(handler, Constants.loginMsg.getAuth_token(),
                            current_page + 1, ITEM_COUNT, order_status, 1);
                }
            }
        });
        refresh();
    }

    /** 重新加载当前状态的第一页。 */
    public void refresh() {
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) findViewById(TABS[i])).setTextColor(i == order_status ? Color.parseColor("#F23B3B")
                    : Color.parseColor("#333333"));
        }
        // Set before the request, so a scroll while page 1 loads does not start a load more.
        loading = true;
        current_page = 1;
        // Both paths need Constants.loginMsg to be non-null, since the token is read on every
        // request.
        ShowHttpHelperNew.getInstance().order_list(handler, Constants.loginMsg.getAuth_token(), current_page,
                ITEM_COUNT, order_status, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 refreshes the list whatever result code comes back, including a cancel.
        if (requestCode == 11) {
            refresh();
        }
    }
}
