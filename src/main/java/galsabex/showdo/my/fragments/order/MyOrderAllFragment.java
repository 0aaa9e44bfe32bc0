/*
 * Shows the signed-in user's orders in a pull-to-refresh, load-more XListView and handles the
 * results of payment screens started from it. onCreate stores the host activity, onCreateView
 * inflates and binds the layout and calls prepareContent, and onResume refreshes when the host's
 * flag is 100. Every network call is given the same handler, and each reply comes back as a
 * Message whose what value picks how it is parsed and applied. current_page is shared by
 * onRefresh, onLoadMore and the handler, and it is stepped back when a page request fails.
 * onCreateView, onResume, clickToMainPage and the two list listeners build AspectJ join points so
 * that the analytics aspects observe each call.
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
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.runtime.AdapterViewOnItemClickListenerAspectj;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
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
import galsabex.showdo.shop.bean.PostRemarkMsg;
import galsabex.showdo.view.main.MainActivityNew;

public class MyOrderAllFragment extends Fragment implements XListView.IXListViewListener {
    /**
     * These static parts describe clickToMainPage, onCreateView and onResume; the static
     * initializer builds them before any of those methods can run.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    /**
     * One-based page number. onRefresh resets it to 1, onLoadMore increments it before asking for
     * the next page, and failure replies decrement it. For example, a load-more from page 2 asks
     * for page 3 and falls back to 2 if the reply has a non-zero code.
     */
    private int current_page = 1;
    @InjectView(R.id.my_order_list_listview)
    XListView my_order_list_listview;
    @InjectView(R.id.my_order_list_empty)
    RelativeLayout my_order_list_empty;

    /**
     * Latest parsed UnionPay transaction reply, written by handler case 40.
     */
    private ReturnMsgModel tnResult;
    private MyOrderAdapter adapter;
    /**
     * Current order data; the handler replaces it with each refresh reply.
     */
    private MyOrderMsg myOrderMsg;
    private PostRemarkMsg confirmOrder;
    @InjectView(R.id.pd)
    ProgressBar pd;
    /**
     * Host activity, used for toasts, navigation, the refresh callback and the flag that triggers
     * refresh on resume.
     */
    private MyOrderListActivity parent;

    static {
        ajc$preClinit();
    }

    // Join points reported to the analytics aspects
    private static void ajc$preClinit() {
        Factory factory = new Factory("MyOrderAllFragment.java", MyOrderAllFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "clickToMainPage", "galsabex.showdo.my.fragments.order.MyOrderAllFragment", "",
                "", "", "void"), 72);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "galsabex.showdo.my.fragments.order.MyOrderAllFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 77);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "galsabex.showdo.my.fragments.order.MyOrderAllFragment", "", "",
                "", "void"), 110);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the fragment to be hosted by a MyOrderListActivity; any other host
        // throws ClassCastException here.
        parent = (MyOrderListActivity) getActivity();
    }

    /**
     * Real body of onCreateView, reached through MyOrderAllFragment$AjcClosure1. Injection must
     * come before prepareContent because prepareContent uses the injected views.
     */
    static final View onCreateView_aroundBody0(MyOrderAllFragment ajc$this, LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState, JoinPoint point) {
        View view = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        ButterKnife.inject(ajc$this, view);

        ajc$this.prepareContent();
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // The join point records the three call arguments; the aspect's around advice receives
            // the closure and decides when the body runs.
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] os = {this, inflater, container, savedInstanceState, point};
            return (View) aspectj.fragmentOnCreateViewMethod(new MyOrderAllFragment$AjcClosure1(os)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Rethrows whatever the advice or body threw, checked or not, without wrapping it.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Configures the list once per view creation, and starts with an empty MyOrderMsg whose list
     * backs the adapter. The progress bar stays visible until initItem or handler case 100 hides
     * it.
     */
    private void prepareContent() {
        myOrderMsg = new MyOrderMsg();
        my_order_list_listview.setPullRefreshEnable(true);
        my_order_list_listview.setPullLoadEnable(true);
        my_order_list_listview.setClickable(false);
        my_order_list_listview.setXListViewListener(this);
        // The empty layout shows whenever the adapter has no rows, and tapping it retries through
        // onRefresh.
        my_order_list_listview.setEmptyView(my_order_list_empty);
        my_order_list_empty.setOnClickListener(new View.OnClickListener() {
            private JoinPoint.StaticPart ajc$tjp_0;

            {
                Factory factory = new Factory("MyOrderAllFragment.java", getClass());
                ajc$tjp_0 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "galsabex.showdo.my.fragments.order.MyOrderAllFragment$1",
                        "android.view.View", "v", "", "void"), 93);
            }

            @Override
            public void onClick(View v) {
                try {
                    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
                    try {
                        onRefresh();
                    } finally {
                        // Analytics is reported in the finally block, so the click is recorded
                        // even if onRefresh throws.
                        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });

        my_order_list_listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            private JoinPoint.StaticPart ajc$tjp_0;

            {
                Factory factory = new Factory("MyOrderAllFragment.java", getClass());
                ajc$tjp_0 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onItemLongClick",
                        "galsabex.showdo.my.fragments.order.MyOrderAllFragment$2",
                        "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:i:l", "", "boolean"),
                        100);
            }

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this,
                            new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
                    // Long presses are only reported to analytics; returning false leaves the
                    // event unconsumed.
                    AdapterViewOnItemClickListenerAspectj.aspectOf().onItemLongClickMethod(point);
                    return false;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });

        pd.setVisibility(View.VISIBLE);
        // The adapter receives the handler, so rows can send their own messages (such as 15 or 40)
        // back into this fragment.
        adapter = new MyOrderAdapter(parent, myOrderMsg.getList(), handler, true, 100);
        my_order_list_listview.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            try {
                super.onResume();
                // Refreshes on every resume while the host flag is 100; with any other flag the
                // list keeps its current data.
                if (parent.getFlag() == 100) {
                    onRefresh();
                }
            } finally {
                FragmentAspectj.aspectOf().onResumeMethod(point);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @OnClick(R.id.to_main_page)
    void clickToMainPage() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            try {
                // Reached through the to_main_page listener bound by the view injector.
                Utils.startMyIntent(parent, MainActivityNew.class);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(point);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * A no-argument Handler runs handleMessage on the Looper of the thread that constructs the
     * fragment, so list and view updates happen there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The old list is cleared before parsing, and the adapter then gets the newly
                    // parsed list through initItem.
                    myOrderMsg.getList().clear();
                    myOrderMsg = ShowParserNew.getInstance().my_order_list(msg.obj.toString());
                    switch (myOrderMsg.getCode()) {
                        case 0:
                            // Passes the received row count and one page size (10) to the
                            // list-view flag helper.
                            Utils.setXListViewFlag(myOrderMsg.getList().size(), 10, my_order_list_listview);
                            initItem(myOrderMsg.getList());
                            break;
                        default:
                            ShowDoTools.showTextToast(parent, myOrderMsg.getMessage());
                            // Even on an error code, the parsed list is handed to the adapter, and
                            // initItem hides the progress bar.
                            initItem(myOrderMsg.getList());
                            break;
                    }
                    // Refresh replies end the pull-to-refresh animation through message 10.
                    handler.sendEmptyMessage(10);
                    break;
                case 1:
                    myOrderMsg = ShowParserNew.getInstance().my_order_list_loadmore(myOrderMsg, msg.obj.toString());
                    switch (myOrderMsg.getCode()) {
                        case 0:
                            // The count is compared with current_page * 10, so on page 3 it is
                            // checked against 30, which treats the list as the total of all loaded
                            // pages.
                            Utils.setXListViewFlag(myOrderMsg.getList().size(), current_page * 10, my_order_list_listview);
                            loadMoreItems(myOrderMsg.getList());
                            break;
                        default:
                            ShowDoTools.showTextToast(parent, myOrderMsg.getMessage());
                            // Rolls the page back so that the next load-more asks for the same
                            // page again.
                            --current_page;
                            break;
                    }
                    // Load-more replies end the footer animation through message 11.
                    handler.sendEmptyMessage(11);
                    break;
                case 40:
                    tnResult = ShowParser.getInstance().parseUnionpayTN(msg.obj.toString());
                    // Code 0 starts the UnionPay payment with the transaction number carried in
                    // the message text and mode "00". Code 2 shows that text, and any other code
                    // does nothing.
                    switch (tnResult.getCode()) {
                        case 0:
                            UPPayAssistEx.startPayByJAR(parent, PayActivity.class, null, null, tnResult.getMessage(), "00");
                            break;
                        case 2:
                            ShowDoTools.showTextToast(parent, tnResult.getMessage());
                            break;
                    }
                    break;
                // Failure path for a refresh: show the text, hide the progress bar and stop the
                // refresh animation.
                case 100:
                    ShowDoTools.showTextToast(parent, msg.obj.toString());
                    pd.setVisibility(View.GONE);
                    handler.sendEmptyMessage(10);
                    break;
                // Failure path for a load-more: only the page is rolled back.
                case 101:
                    ShowDoTools.showTextToast(parent, msg.obj.toString());
                    --current_page;
                    break;
                case 15:
                    confirmOrder = ShowParser.getInstance().parsePostRemarkMsg(msg.obj.toString());
                    // On success, the list is reloaded and the host is told to switch to its done
                    // fragment. Codes other than 0, 2 and 3 show nothing.
                    switch (confirmOrder.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(parent, "成功");
                            onRefresh();
                            parent.toDoneFragment();
                            break;
                        case 2:
                            ShowDoTools.showTextToast(parent, "订单不存在");
                            break;
                        case 3:
                            ShowDoTools.showTextToast(parent, "订单状态有误");
                            break;
                    }
                    break;
                case 10:
                    my_order_list_listview.stopRefresh();
                    break;
                case 11:
                    my_order_list_listview.stopLoadMore();
                    break;
            }
        }
    };

    /**
     * Only first-page loads hide the progress bar, because the bar is shown only while the first
     * page loads.
     */
    private void initItem(List<MyOrderModel> list) {
        adapter.updateData(list);
        pd.setVisibility(View.GONE);
    }

    private void loadMoreItems(List<MyOrderModel> list) {
        adapter.updateData(list);
    }

    @Override
    public void onRefresh() {
        // The page is reset even when no user is signed in, and parent.refresh runs in both cases.
        current_page = 1;
        if (Constants.loginMsg != null) {
            ShowHttpHelperNew.getInstance().my_order_list(handler, Constants.loginMsg.getAuth_token(), current_page, 10, 0, 0);
        }
        parent.refresh();
    }

    @Override
    public void onLoadMore() {
        // With no signed-in user, only the footer animation is stopped, and current_page is left
        // unchanged.
        if (Constants.loginMsg == null) {
            handler.sendEmptyMessage(11);
            return;
        }
        // The page is incremented before the request, so the page number sent is the one being
        // loaded.
        ++current_page;
        ShowHttpHelperNew.getInstance().my_order_list(handler, Constants.loginMsg.getAuth_token(), current_page, 10, 0, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The pay_result extra is compared case-insensitively; success also reloads the list, and
        // any other value is ignored.
        if (data != null) {
            String str = data.getExtras().getString("pay_result");
            Log.i("app_log", "银联支付返回值===\n" + "str===" + str);
            if (str != null) {
                if (str.equalsIgnoreCase("success")) {
                    ShowDoTools.showTextToast(parent, "支付成功");
                    onRefresh();
                } else if (str.equalsIgnoreCase("fail")) {
                    ShowDoTools.showTextToast(parent, "支付失败");
                } else if (str.equalsIgnoreCase("cancel")) {
                    ShowDoTools.showTextToast(parent, "取消支付");
                }
            }
        }
        // For request 20, a result code of 0 fetches payment info for the productInfo extra of the
        // host's launching intent. For request 11, result code 2 reports success, 1 reports
        // failure, and 3 copies fragment_status (default 0) into the host flag. Any other result
        // finishes the host.
        switch (requestCode) {
            case 20:
                switch (resultCode) {
                    case 0:
                        String productInfo = parent.getIntent().getStringExtra("productInfo");
                        ShowHttpHelper.getInstance().GetPaymentInfo(parent,
                                handler, Constants.loginMsg.getAuth_token(), productInfo);
                        break;
                }
                break;
            case 11:
                if (resultCode == 2) {
                    PayUtils.paySuccess(parent);
                } else if (resultCode == 1) {
                    PayUtils.payFail(parent);
                } else if (resultCode == 3) {
                    int flag = data.getIntExtra("fragment_status", 0);
                    parent.setFlag(flag);
                } else {
                    parent.finish();
                }
                break;
        }
    }

    /**
     * Throws its argument through an unchecked generic cast and never returns, so callers can
     * write throw rethrow$(t) to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
