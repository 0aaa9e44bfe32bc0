/*
 * Shows the signed-in user's orders in a pull-to-refresh list, fetched ten per page, and reacts to
 * payment results. onCreateView, onResume and the click handlers build join points and run their
 * bodies inside analytics advice, rethrowing failures unchecked through sneakyThrow. onRefresh and
 * onLoadMore request pages from the HTTP helper with the shared handler. The handler parses each
 * reply, updates the adapter, steps current_page back on failure and posts follow-up messages that
 * stop the list's refresh or load-more indicator. onCreate must run first, since every later path
 * uses the parent activity it stores.
 */
package galsabex.showdo.my.fragments.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.common.view.XListView;
import galsabex.showdo.my.MyOrderListActivity;
import galsabex.showdo.my.adapter.MyOrderAdapter;
import galsabex.showdo.my.bean.MyOrderModel;
import galsabex.showdo.my.bean.MyOrderMsg;
import galsabex.showdo.pay.common.PayUtils;
import galsabex.showdo.view.main.MainActivityNew;

public class MyOrderUnpayFragment extends Fragment implements XListView.IXListViewListener {

    // Join point descriptions for the analytics aspects around click and lifecycle methods
    private static final JoinPoint.StaticPart clickToMainPagePart;
    private static final JoinPoint.StaticPart onCreateViewPart;
    private static final JoinPoint.StaticPart onResumePart;

    static {
        // The static join point descriptions are built once, when the class loads, and reused for
        // each join point created below.
        Factory factory = new Factory("MyOrderUnpayFragment.java", MyOrderUnpayFragment.class);
        clickToMainPagePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "clickToMainPage", "galsabex.showdo.my.fragments.order.MyOrderUnpayFragment",
                "", "", "", "void"), 67);
        onCreateViewPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "galsabex.showdo.my.fragments.order.MyOrderUnpayFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 72);
        onResumePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "galsabex.showdo.my.fragments.order.MyOrderUnpayFragment", "", "",
                "", "void"), 98);
    }

    @InjectView(R.id.my_order_list_listview)
    XListView my_order_list_listview;

    @InjectView(R.id.my_order_list_empty)
    RelativeLayout my_order_list_empty;

    @InjectView(R.id.pd)
    ProgressBar pd;

    private MyOrderAdapter adapter;
    private MyOrderMsg myOrderMsg;

    /**
     * Set in onCreate by casting the host activity; a host of any other type fails there with
     * ClassCastException.
     */
    private MyOrderListActivity parent;
    private int current_page = 1;//记录当前加载页数
    /**
     * Holds the last parsed payment reply from handler message 40.
     */
    private ReturnMsgModel tnResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parent = (MyOrderListActivity) getActivity();
    }

    @OnClick(R.id.to_main_page)
    void clickToMainPage() {
        try {
            // The finally block reports the click to the analytics aspect even when starting the
            // activity throws; the outer catch rethrows the failure without wrapping it.
            JoinPoint point = Factory.makeJP(clickToMainPagePart, this, this);
            try {
                Utils.startMyIntent(parent, MainActivityNew.class);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(point);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final View createView(MyOrderUnpayFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint point) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        // Injection must come before prepareContent, which dereferences the injected list, empty
        // layout and progress bar.
        ButterKnife.inject(fragment, view);
        fragment.prepareContent();
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(onCreateViewPart, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            // The element order here must match the indices that AjcClosure1.run reads.
            Object[] state = {this, inflater, container, savedInstanceState, point};
            // the aspect proceeds into createView through the closure
            return (View) FragmentAspectj.aspectOf().fragmentOnCreateViewMethod(
                    new MyOrderUnpayFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void prepareContent() {
        myOrderMsg = new MyOrderMsg();
        my_order_list_listview.setPullRefreshEnable(true);
        my_order_list_listview.setPullLoadEnable(true);
        my_order_list_listview.setClickable(false);
        my_order_list_listview.setXListViewListener(MyOrderUnpayFragment.this);
        // While the adapter is empty, the list shows my_order_list_empty, and tapping that layout
        // reruns onRefresh.
        my_order_list_listview.setEmptyView(my_order_list_empty);
        my_order_list_empty.setOnClickListener(new View.OnClickListener() {
            private final JoinPoint.StaticPart clickPart;

            {
                Factory factory = new Factory("MyOrderUnpayFragment.java", getClass());
                clickPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "galsabex.showdo.my.fragments.order.MyOrderUnpayFragment$1",
                        "android.view.View", "v", "", "void"), 89);
            }

            @Override
            public void onClick(View v) {
                try {
                    JoinPoint point = Factory.makeJP(clickPart, this, this, v);
                    try {
                        onRefresh();
                    } finally {
                        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }
        });
        // The adapter receives this fragment's handler, so it can post to handleMessage below
        // alongside the HTTP replies.
        adapter = new MyOrderAdapter(parent, myOrderMsg.getList(), handler, false, 2);
        my_order_list_listview.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        try {
            JoinPoint point = Factory.makeJP(onResumePart, this, this);
            try {
                super.onResume();
                // A full reload runs on resume only when the parent's flag is 0 or 2; any other
                // flag keeps the current list.
                if (parent.getFlag() == 0 || parent.getFlag() == 2)
                    onRefresh();
            } finally {
                FragmentAspectj.aspectOf().onResumeMethod(point);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void initItem(List<MyOrderModel> list) {
        adapter.updateData(list);
        pd.setVisibility(View.GONE);
    }

    private void loadMoreItems(List<MyOrderModel> list) {
        this.adapter.updateData(list);
    }

    @Override
    public void onRefresh() {
        // Paging resets to page 1 even when logged out, but the request and parent.refresh run
        // only when a login is present.
        current_page = 1;
        if (Constants.loginMsg != null) {
            // Requests page 1 with a page size of 10; onLoadMore passes 1 instead of 0 as the
            // final argument.
            ShowHttpHelperNew.getInstance().my_order_list(handler, Constants.loginMsg.getAuth_token(), current_page, 10, 1, 0);
            parent.refresh();
        }
    }

    @Override
    public void onLoadMore() {
        // Without a login, message 11 only stops the load-more indicator, and the page counter
        // stays unchanged.
        if (Constants.loginMsg == null) {
            handler.sendEmptyMessage(11);
            return;
        }
        // The counter advances before the request, so a failed reply must step it back. For
        // example, page 2 becomes 3 here and returns to 2 on handler case 1 with code 2, or on
        // case 101.
        current_page++;
        ShowHttpHelperNew.getInstance().my_order_list(handler, Constants.loginMsg.getAuth_token(), current_page, 10, 1, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The pay_result extra is matched case-insensitively; only success triggers a reload, and
        // other values are ignored.
        if (data != null) {
            Bundle bundle = data.getExtras();
            String str = bundle.getString("pay_result");
            Log.i("app_log", "银联支付返回值===\nstr===" + str);
            if (str != null) {
                if (str.equalsIgnoreCase("success")) {
                    ShowDoTools.showTextToast(parent, "支付成功");
                    onRefresh();
                } else if (str.equalsIgnoreCase("fail"))
                    ShowDoTools.showTextToast(parent, "支付失败");
                else if (str.equalsIgnoreCase("cancel"))
                    ShowDoTools.showTextToast(parent, "取消支付");
            }
        }
        // This runs after the pay_result check, so one result can produce both a toast and an
        // action here. For request 11, results 2 and 1 go to PayUtils, result 3 copies
        // fragment_status (default 0) into the parent's flag, and any other code finishes the
        // parent.
        switch (requestCode) {
            case 11:
                if (resultCode == 2) {
                    PayUtils.paySuccess(parent);
                } else if (resultCode == 1) {
                    PayUtils.payFail(parent);
                } else if (resultCode == 3) {
                    int flag = data.getIntExtra("fragment_status", 0);
                    parent.setFlag(flag);
                } else
                    parent.finish();
                break;
            case 20:
                switch (resultCode) {
                    case 0://处理支付结果
                        String productInfo = parent.getIntent().getStringExtra("productInfo");
                        // Re-requests payment info for the productInfo extra of the parent's
                        // intent; the reply returns through the handler.
                        ShowHttpHelper.getInstance().GetPaymentInfo(parent, handler, Constants.loginMsg.getAuth_token(), productInfo);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Dispatches on msg.what and runs on the looper of the thread that creates the fragment.
     * msg.obj is read as response text for codes 0, 1, 100, 101 and 40.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The old list is cleared before myOrderMsg is replaced with the freshly
                    // parsed page. Success and error codes both feed initItem, which also hides
                    // the progress bar.
                    myOrderMsg.getList().clear();
                    myOrderMsg = ShowParserNew.getInstance().my_order_list(msg.obj.toString());
                    switch (myOrderMsg.getCode()) {
                        case 0:
                            Utils.setXListViewFlag(myOrderMsg.getList().size(), 10, my_order_list_listview);
                            initItem(myOrderMsg.getList());
                            break;
                        default:
                            ShowDoTools.showTextToast(parent, myOrderMsg.getMessage());
                            initItem(myOrderMsg.getList());
                            break;
                    }
                    // Each refresh reply ends by posting 10, which stops the pull-to-refresh
                    // indicator.
                    handler.sendEmptyMessage(10);
                    break;
                case 1:
                    // The load-more parser receives the current myOrderMsg, and its returned
                    // object replaces it.
                    myOrderMsg = ShowParserNew.getInstance().my_order_list_loadmore(myOrderMsg, msg.obj.toString());
                    switch (myOrderMsg.getCode()) {
                        case 0:
                            // The expected count grows with the page counter: on page 3, the list
                            // size is passed alongside 30.
                            Utils.setXListViewFlag(myOrderMsg.getList().size(), 10 * current_page, my_order_list_listview);
                            loadMoreItems(myOrderMsg.getList());
                            break;
                        case 2:
                            ShowDoTools.showTextToast(parent, myOrderMsg.getMessage());
                            // Code 2 undoes the page advance from onLoadMore; other non-zero codes
                            // leave both the counter and the list unchanged.
                            current_page--;
                            break;
                    }
                    // Each load-more reply ends by stopping the load-more indicator through
                    // message 11.
                    handler.sendEmptyMessage(11);
                    break;
                case 100:
                    ShowDoTools.showTextToast(parent, msg.obj.toString());
                    // Code 100 shows the error text, hides the progress bar and stops the refresh
                    // indicator; code 101 shows the text and steps the page counter back.
                    pd.setVisibility(View.GONE);
                    handler.sendEmptyMessage(10);
                    break;
                case 101:
                    ShowDoTools.showTextToast(parent, msg.obj.toString());
                    current_page--;
                    break;
                case 10:
                    my_order_list_listview.stopRefresh();
                    break;
                case 11:
                    my_order_list_listview.stopLoadMore();
                    break;
                case 40:
                    tnResult = ShowParser.getInstance().parseUnionpayTN(msg.obj.toString());
                    // Code 0 starts the payment activity with the parsed message, code 2 shows the
                    // message as a toast, and other codes do nothing.
                    switch (tnResult.getCode()) {
                        case 0:
                            UPPayAssistEx.startPayByJAR(parent, PayActivity.class, null, null, tnResult.getMessage(), "00");
                            break;
                        case 2:
                            ShowDoTools.showTextToast(parent, tnResult.getMessage());
                            break;
                    }
                    break;
            }
        }
    };
}
