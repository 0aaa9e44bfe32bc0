/*
 * Shows a paged list of orders in an XListView with pull-to-refresh and load-more, passing 3 as
 * the list type and 10 as the page size. onRefresh and onLoadMore send requests through
 * ShowHttpHelperNew with the fragment's handler, and the handler gets back message codes: 0 for a
 * fresh first page, 1 for an appended page, and 100 or 101 for failures. myOrderMsg and
 * current_page are shared between those request methods and the handler. The order of calls
 * matters: onCreate stores the host activity, view creation injects the views before
 * prepareContent uses them, and onResume refreshes only when the host's flag is 3.
 */
package galsabex.showdo.my.fragments.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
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

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.common.view.XListView;
import galsabex.showdo.my.MyOrderListActivity;
import galsabex.showdo.my.adapter.MyOrderAdapter;
import galsabex.showdo.my.bean.MyOrderModel;
import galsabex.showdo.my.bean.MyOrderMsg;
import galsabex.showdo.view.main.MainActivityNew;

public class MyOrderDoneFragment extends Fragment implements XListView.IXListViewListener {
    // Join points reported to the Sensors Analytics aspects
    private static JoinPoint.StaticPart onCreateViewPart;
    private static JoinPoint.StaticPart clickToMainPagePart;
    private static JoinPoint.StaticPart onResumePart;
    private static JoinPoint.StaticPart emptyViewClickPart;

    /**
     * Built over the initial myOrderMsg list and later given each new list through updateData.
     */
    private MyOrderAdapter adapter;
    private MyOrderMsg myOrderMsg;
    /**
     * One-based page index. It is raised before a load-more request and lowered again when that
     * request fails with result code 2 or message 101.
     */
    private int current_page = 1;

    /**
     * Cast in onCreate, so hosting this fragment in any other activity throws ClassCastException
     * there.
     */
    private MyOrderListActivity parent;

    @InjectView(R.id.my_order_list_listview)
    XListView my_order_list_listview;
    @InjectView(R.id.my_order_list_empty)
    RelativeLayout my_order_list_empty;
    @InjectView(R.id.pd)
    ProgressBar pd;

    /**
     * Created with no Looper, so it dispatches on the looper of the thread that builds the
     * fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Empties the list that the adapter currently holds before the parsed reply
                    // replaces myOrderMsg. The new list is then handed over through initItems.
                    myOrderMsg.getList().clear();
                    myOrderMsg = ShowParserNew.getInstance().my_order_list(msg.obj.toString());
                    switch (myOrderMsg.getCode()) {
                        case 0:
                            // Passes the item count and the page size of 10. The load-more branch
                            // compares against current_page * 10 instead, for example 30 on page
                            // 3.
                            Utils.setXListViewFlag(myOrderMsg.getList().size(), 10, my_order_list_listview);
                            initItems(myOrderMsg.getList());
                            break;
                        // A nonzero code still hands the parsed list to the adapter, and this also
                        // hides the progress bar.
                        default:
                            ShowDoTools.showTextToast(parent, myOrderMsg.getMessage());
                            initItems(myOrderMsg.getList());
                            break;
                    }
                    // Stops the pull-to-refresh indicator whichever result code came back.
                    handler.sendEmptyMessage(10);
                    break;
                case 1:
                    // The load-more parser is given the existing myOrderMsg, and the complete list
                    // it returns goes to loadMoreItems.
                    myOrderMsg = ShowParserNew.getInstance().my_order_list_loadmore(myOrderMsg, msg.obj.toString());
                    switch (myOrderMsg.getCode()) {
                        case 0:
                            Utils.setXListViewFlag(myOrderMsg.getList().size(), current_page * 10, my_order_list_listview);
                            loadMoreItems(myOrderMsg.getList());
                            break;
                        // Rolls the page back so the next load-more asks for the same page again.
                        // Other nonzero codes neither show a toast nor roll back.
                        case 2:
                            ShowDoTools.showTextToast(parent, myOrderMsg.getMessage());
                            current_page--;
                            break;
                    }
                    handler.sendEmptyMessage(11);
                    break;
                case 10:
                    my_order_list_listview.stopRefresh();
                    break;
                case 11:
                    my_order_list_listview.stopLoadMore();
                    break;
                // Failure on the refresh path: shows the text, hides the first-load spinner and
                // stops the refresh indicator.
                case 100:
                    ShowDoTools.showTextToast(parent, msg.obj.toString());
                    pd.setVisibility(View.GONE);
                    handler.sendEmptyMessage(10);
                    break;
                case 101:
                    ShowDoTools.showTextToast(parent, msg.obj.toString());
                    current_page--;
                    break;
            }
        }
    };

    static {
        initJoinPoints();
    }

    /**
     * Builds one static part for each of the four method executions reported to the analytics
     * aspects. Each part records the modifiers, name, declaring type, parameter types, parameter
     * names and return type. The empty-view click is declared on the anonymous listener class
     * MyOrderDoneFragment$1.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MyOrderDoneFragment.java", MyOrderDoneFragment.class);
        onCreateViewPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "galsabex.showdo.my.fragments.order.MyOrderDoneFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 56);
        clickToMainPagePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "clickToMainPage", "galsabex.showdo.my.fragments.order.MyOrderDoneFragment",
                "", "", "", "void"), 64);
        onResumePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "galsabex.showdo.my.fragments.order.MyOrderDoneFragment", "", "",
                "", "void"), 99);
        emptyViewClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "galsabex.showdo.my.fragments.order.MyOrderDoneFragment$1",
                "android.view.View", "view", "", "void"), 77);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here because prepareContent, onResume and the handler all use parent, and they run
        // after onCreate.
        parent = (MyOrderListActivity) getActivity();
    }

    /**
     * Runs the view setup inside the aspect's closure. Injection has to come before
     * prepareContent, because that method dereferences the injected fields.
     */
    static final View createView(MyOrderDoneFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint point) {
        View convertView = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        ButterKnife.inject(fragment, convertView);
        fragment.prepareContent();
        return convertView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(onCreateViewPart, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            // The closure's run reads this array by index, so this order has to match the casts
            // there.
            Object[] state = {this, inflater, container, savedInstanceState, point};
            return (View) aspectj.fragmentOnCreateViewMethod(new MyOrderDoneFragmentOnCreateViewClosure(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Lets a checked Throwable thrown by the aspect pass through without being declared.
            throw rethrow(thrown);
        }
    }

    @OnClick(R.id.to_main_page)
    void clickToMainPage() {
        try {
            JoinPoint point = Factory.makeJP(clickToMainPagePart, this, this);
            try {
                Utils.startMyIntent(parent, MainActivityNew.class);
            } finally {
                // Reported in finally, so the click is tracked even if starting MainActivityNew
                // throws.
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(point);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void prepareContent() {
        // Ensures myOrderMsg is non-null before the first reply reaches the handler, which calls
        // getList on it.
        myOrderMsg = new MyOrderMsg();
        my_order_list_listview.setPullRefreshEnable(true);
        my_order_list_listview.setPullLoadEnable(true);
        my_order_list_listview.setClickable(false);
        my_order_list_listview.setXListViewListener(this);
        // The list shows this layout while the adapter is empty, and a tap on it below triggers a
        // refresh.
        my_order_list_listview.setEmptyView(my_order_list_empty);

        my_order_list_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Uses the anonymous listener as this and target, matching the declaring type
                    // recorded in emptyViewClickPart.
                    JoinPoint point = Factory.makeJP(emptyViewClickPart, this, this, v);
                    try {
                        onRefresh();
                    } finally {
                        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
        });

        // Stays visible until a first-page reply or message 100 hides it.
        pd.setVisibility(View.VISIBLE);
        adapter = new MyOrderAdapter(parent, myOrderMsg.getList(), handler, true, true, 3);
        my_order_list_listview.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        try {
            JoinPoint point = Factory.makeJP(onResumePart, this, this);
            try {
                super.onResume();
                // The flag can be set by onActivityResult, which runs before onResume when
                // returning. For example, a result carrying fragment_status 3 sets the flag to 3
                // and causes a refresh here.
                if (parent.getFlag() == 3) {
                    onRefresh();
                }
            } finally {
                FragmentAspectj.aspectOf().onResumeMethod(point);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void initItems(List<MyOrderModel> list) {
        adapter.updateData(list);
        pd.setVisibility(View.GONE);
    }

    private void loadMoreItems(List<MyOrderModel> list) {
        adapter.updateData(list);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1. Without a login nothing is requested and the host
        // is not refreshed.
        current_page = 1;
        if (Constants.loginMsg != null) {
            ShowHttpHelperNew.getInstance().my_order_list(handler, Constants.loginMsg.getAuth_token(), current_page, 10, 3, 0);
            parent.refresh();
        }
    }

    @Override
    public void onLoadMore() {
        // With no login, it only stops the load-more indicator and leaves current_page unchanged.
        if (Constants.loginMsg == null) {
            handler.sendEmptyMessage(11);
            return;
        }
        // After the first page this requests page 2 with 10 items, and the handler handles the
        // reply as a page to append.
        current_page++;
        ShowHttpHelperNew.getInstance().my_order_list(handler, Constants.loginMsg.getAuth_token(), current_page, 10, 3, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 11:
                switch (resultCode) {
                    case 3:
                        // A missing extra gives 0, which does not trigger the refresh in onResume.
                        int intoFlag = data.getIntExtra("fragment_status", 0);
                        parent.setFlag(intoFlag);
                        break;
                }
                break;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
