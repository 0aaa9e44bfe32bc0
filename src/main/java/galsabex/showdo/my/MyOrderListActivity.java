/*
 * Shows the buyer's orders as four tab pages, with only one visible at a time. setFlag is the
 * single way to switch: it maps the flag to a tab index, recolours the tabs, and creates the
 * fragment the first time its page is needed, then hides or shows it. refresh asks the server for
 * per-state counts, and the handler writes them into the tab labels. After the activity is
 * recreated, fragments restored by the framework are found again by their "page"+index tag, so
 * they are not added twice.
 */
package galsabex.showdo.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.my.fragments.order.MyOrderAllFragment;
import galsabex.showdo.my.fragments.order.MyOrderDoneFragment;
import galsabex.showdo.my.fragments.order.MyOrderUnpayFragment;
import galsabex.showdo.my.fragments.order.MyPayingFragment;

/**
 * 我的订单：全部 / 待付款 / 待收货 / 已完成 四页。flag 选中当前页（100 全部，0 或 2 待付款，4 待收货，3 已完成），
 * 每页在 onResume 时只在 flag 是自己的值时刷新。启动时读 intent 的 "flag"，缺省为 100。
 * 订单适配器和银联支付从本 activity 启动的结果转交给当前页。
 */
public class MyOrderListActivity extends ShowBaseActivity implements View.OnClickListener {

    /**
     * 100 selects the All page; any value setFlag does not recognise also falls back to index 0.
     */
    private int flag = 100;
    /**
     * Indexed by tab position; an entry stays null until its page is first shown or is restored by
     * tag.
     */
    private Fragment[] fragments = new Fragment[4];
    /**
     * Null before the first setFlag, so the first transaction has nothing to hide.
     */
    private Fragment current;
    private TextView[] tabs = new TextView[4];
    private static final String[] TAB_NAMES = {"全部", "待付款", "待收货", "已完成"};
    /** order/my_order 的计数键：0 全部，1 待付款，4 待收货，3 已完成 */
    private static final int[] COUNT_KEYS = {0, 1, 4, 3};

    /**
     * Created on the main thread, so label updates run there; only what 0 (a count response) is
     * acted on, and any other message leaves the labels unchanged.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 0) {
                return;
            }
            Map<Integer, Integer> counts = ShowParserNew.getInstance().my_order(msg.obj.toString());
            for (int i = 0; i < tabs.length; i++) {
                Integer count = counts.get(COUNT_KEYS[i]);
                // Example: if key 1 maps to 3, tab 1 reads "待付款(3)"; if the key is missing or the
                // count is 0, the tab shows the bare name.
                tabs[i].setText(count == null || count == 0 ? TAB_NAMES[i] : TAB_NAMES[i] + "(" + count + ")");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list);
        tabs[0] = (TextView) findViewById(R.id.my_order_all);
        tabs[1] = (TextView) findViewById(R.id.my_order_unpay);
        tabs[2] = (TextView) findViewById(R.id.my_order_paying);
        tabs[3] = (TextView) findViewById(R.id.my_order_done);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        findViewById(R.id.head_common_back).setOnClickListener(this);
        // The framework re-adds saved fragments by itself; without this lookup the fresh array
        // would be empty and setFlag would add a second copy of each page.
        if (savedInstanceState != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("page" + i);
                if (fragments[i] != null) {
                    transaction.hide(fragments[i]);
                }
            }
            transaction.commitAllowingStateLoss();
        }
        // The caller chooses the opening page; without a "flag" extra the All page opens.
        setFlag(getIntent().getIntExtra("flag", 100));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_common_back:
                finish();
                break;
            case R.id.my_order_all:
                setFlag(100);
                break;
            case R.id.my_order_unpay:
                setFlag(2);
                break;
            case R.id.my_order_paying:
                setFlag(4);
                break;
            case R.id.my_order_done:
                setFlag(3);
                break;
        }
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Sets the flag and shows its page. A page added here for the first time loads in its onResume.
     */
    public void setFlag(int flag) {
        this.flag = flag;
        int index;
        // Example: flag 4 gives index 2; flags 0 and 2 both give index 1; 100 or any other value
        // gives index 0.
        switch (flag) {
            case 0:
            case 2:
                index = 1;
                break;
            case 4:
                index = 2;
                break;
            case 3:
                index = 3;
                break;
            default:
                index = 0;
                break;
        }
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.red_1_9 : R.color.qianhei));
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // If the target is already current, it is hidden and then shown again in the same
        // transaction, so it stays visible.
        if (current != null) {
            transaction.hide(current);
        }
        if (fragments[index] == null) {
            switch (index) {
                case 1:
                    fragments[index] = new MyOrderUnpayFragment();
                    break;
                case 2:
                    fragments[index] = new MyPayingFragment();
                    break;
                case 3:
                    fragments[index] = new MyOrderDoneFragment();
                    break;
                default:
                    fragments[index] = new MyOrderAllFragment();
                    break;
            }
            // This tag is the one onCreate looks up after recreation.
            transaction.add(R.id.my_order_list_content, fragments[index], "page" + index);
        } else {
            transaction.show(fragments[index]);
        }
        current = fragments[index];
        transaction.commitAllowingStateLoss();
    }

    /**
     * Called after a page reloads or an order is deleted: asks order/my_order for the count of
     * each state and shows it on the tabs.
     */
    public void refresh() {
        // Without a login no request is sent, and the tabs keep their current labels.
        if (Constants.loginMsg != null) {
            ShowHttpHelperNew.getInstance().my_order(handler, Constants.loginMsg.getAuth_token());
        }
    }

    /** 确认收货成功后转到已完成页 */
    public void toDoneFragment() {
        setFlag(3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The order adapter and UnionPay start from this activity; their results belong to the
        // page that is shown.
        if ((requestCode & 0xffff0000) == 0 && current != null) {
            current.onActivityResult(requestCode, resultCode, data);
        }
    }
}
