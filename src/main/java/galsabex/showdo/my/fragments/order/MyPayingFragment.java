/*
 * Shows a pull-to-refresh, paged list of the user's orders, requested ten at a time through
 * ShowHttpHelperNew. onCreateView runs through the analytics aspect and inflates the layout,
 * injects the views and calls prepareContent, which wires the list, the empty view and the
 * adapter. onResume, a pull or an empty-view click calls onRefresh for page 1, and scrolling calls
 * onLoadMore for the next page. Replies reach handler, which parses them into myOrderMsg and
 * pushes the list to the adapter. current_page is shared by these paths, and failures roll it
 * back.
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

public class MyPayingFragment extends Fragment implements XListView.IXListViewListener {
    // Join points reported to the analytics aspects
    private static JoinPoint.StaticPart onCreateViewPart = null;
    private static JoinPoint.StaticPart clickToMainPagePart = null;
    private static JoinPoint.StaticPart onResumePart = null;
    private static JoinPoint.StaticPart emptyViewClickPart = null;
    @InjectView(R.id.my_order_list_listview)
    XListView my_order_list_listview;
    @InjectView(R.id.my_order_list_empty)
    RelativeLayout my_order_list_empty;
    @InjectView(R.id.pd)
    ProgressBar pd;
    /**
     * Set in onCreate by a cast, so the host activity must be a MyOrderListActivity.
     */
    private MyOrderListActivity parent;
    private MyOrderAdapter adapter;
    /**
     * Replaced by every parse in handler; its list is what the adapter shows.
     */
    private MyOrderMsg myOrderMsg;
    /**
     * 1-based page number, reset by onRefresh, incremented before each load-more request and
     * decremented when that request fails.
     */
    private int current_page = 1;

    static {
        // Runs once at class load, so every static part exists before any lifecycle method builds
        // a join point from it.
        initJoinParts();
    }

    private static void initJoinParts() {
        Factory factory = new Factory("MyPayingFragment.java", MyPayingFragment.class);
        onCreateViewPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "galsabex.showdo.my.fragments.order.MyPayingFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 56);
        clickToMainPagePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "clickToMainPage", "galsabex.showdo.my.fragments.order.MyPayingFragment", "",
                "", "", "void"), 64);
        onResumePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "galsabex.showdo.my.fragments.order.MyPayingFragment", "", "", "",
                "void"), 100);
        // This static part is used by the empty-view listener created in prepareContent.
        emptyViewClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "galsabex.showdo.my.fragments.order.MyPayingFragment$1",
                "android.view.View", "view", "", "void"), 77);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parent serves as the context for the adapter, navigation and toasts, and supplies the
        // flag that onResume checks.
        this.parent = (MyOrderListActivity) getActivity();
    }

    /**
     * This is the body the aspect runs through MyPayingFragment$AjcClosure1. Injection must come
     * before prepareContent, because prepareContent dereferences the injected views.
     */
    static final View onCreateViewAroundBody(MyPayingFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint point) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        ButterKnife.inject(fragment, view);
        fragment.prepareContent();
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(onCreateViewPart, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            // This order is the one the closure's run method reads by index.
            Object[] state = {this, inflater, container, savedInstanceState, point};
            return (View) aspectj.fragmentOnCreateViewMethod(new MyPayingFragment$AjcClosure1(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets any Throwable from the aspect escape without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * 首页跳转
     */
    @OnClick({R.id.to_main_page})
    void clickToMainPage() {
        try {
            JoinPoint point = Factory.makeJP(clickToMainPagePart, this, this);
            try {
                Utils.startMyIntent(this.parent, MainActivityNew.class);
            } finally {
                // Inside finally, so the click is reported even when navigation throws.
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(point);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 配置参数
     */
    private void prepareContent() {
        // The adapter is built on this object's list, and a refresh later clears that list.
        myOrderMsg = new MyOrderMsg();
        my_order_list_listview.setPullRefreshEnable(true);
        my_order_list_listview.setPullLoadEnable(true);
        my_order_list_listview.setClickable(false);
        my_order_list_listview.setXListViewListener(this);
        // The placeholder shows while the adapter is empty; clicking it reloads page 1 through
        // onRefresh.
        my_order_list_listview.setEmptyView(my_order_list_empty);
        my_order_list_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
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
        // The spinner stays visible until initItems or a failure with code 100 hides it.
        pd.setVisibility(View.VISIBLE);
        adapter = new MyOrderAdapter(parent, myOrderMsg.getList(), handler, false, 4);
        my_order_list_listview.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        try {
            JoinPoint point = Factory.makeJP(onResumePart, this, this);
            try {
                super.onResume();
                // The list reloads page 1 on every resume, but only while the parent's flag is 4,
                // which is also the fixed value passed in each request.
                if (parent.getFlag() == 4)
                    this.onRefresh();
            } finally {
                FragmentAspectj.aspectOf().onResumeMethod(point);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Handler() binds to the Looper of the thread that constructs the fragment, so handleMessage
     * runs there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Codes 0 and 1 carry page-1 and next-page payloads, and 100 and 101 carry their
            // failure text. Codes 10 and 11 only stop the refresh and load-more indicators; 0 and
            // 100 post 10, and 1 posts 11.
            switch (msg.what) {
                case 0://第一次加载
                    // The old list is emptied before myOrderMsg is replaced by the freshly parsed
                    // result.
                    myOrderMsg.getList().clear();
                    myOrderMsg = ShowParserNew.getInstance().my_order_list(msg.obj.toString());
                    switch (myOrderMsg.getCode()) {
                        case 0:// 访问成功
                            // setXListViewFlag receives the item count and 10, the page size used
                            // by onRefresh.
                            Utils.setXListViewFlag(myOrderMsg.getList().size(), 10, my_order_list_listview);
                            initItems(myOrderMsg.getList());
                            break;
                        default:
                            ShowDoTools.showTextToast(parent, myOrderMsg.getMessage());
                            // On an error code the message is toasted, and initItems still runs so
                            // the spinner is hidden.
                            initItems(myOrderMsg.getList());
                            break;
                    }
                    handler.sendEmptyMessage(10);
                    break;
                case 10://初始化
                    my_order_list_listview.stopRefresh();
                    break;
                case 11://加载更多
                    my_order_list_listview.stopLoadMore();
                    break;
                case 100://第一次加载
                    ShowDoTools.showTextToast(parent, msg.obj.toString());
                    pd.setVisibility(View.GONE);
                    handler.sendEmptyMessage(10);
                    break;
                case 101://加载更多
                    ShowDoTools.showTextToast(parent, msg.obj.toString());
                    // Undoes the increment from onLoadMore, so the next load-more asks for the
                    // same page again.
                    current_page--;
                    break;
                case 1://加载更多
                    // The parser is given the current myOrderMsg, so the list it returns covers
                    // every page loaded so far. That is why the count is compared with
                    // current_page * 10; on page 3, for example, the bound is 30.
                    myOrderMsg = ShowParserNew.getInstance().my_order_list_loadmore(myOrderMsg, msg.obj.toString());
                    switch (myOrderMsg.getCode()) {
                        case 0:// 访问成功
                            Utils.setXListViewFlag(myOrderMsg.getList().size(), current_page * 10, my_order_list_listview);
                            loadMoreItems(myOrderMsg.getList());
                            break;
                        // Code 2 toasts and rolls the page back; any other non-zero code does
                        // neither.
                        case 2:
                            ShowDoTools.showTextToast(parent, myOrderMsg.getMessage());
                            current_page--;
                            break;
                    }
                    handler.sendEmptyMessage(11);
                    break;
            }
        }
    };

    private void initItems(List<MyOrderModel> list) {
        // The adapter gets the whole list: the first page here, and all pages so far through
        // loadMoreItems.
        adapter.updateData(list);
        pd.setVisibility(View.GONE);
    }

    private void loadMoreItems(List<MyOrderModel> list) {
        adapter.updateData(list);
    }

    @Override
    public void onRefresh() {
        current_page = 1;
        // The final argument is 0 here and 1 in onLoadMore; the other arguments are the same apart
        // from the page.
        ShowHttpHelperNew.getInstance().my_order_list(handler, Constants.loginMsg.getAuth_token(), current_page, 10, 4, 0);
        // The parent activity is refreshed together with this list.
        parent.refresh();
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request is sent; a 101 reply or code 2 decrements it
        // again.
        current_page++;
        ShowHttpHelperNew.getInstance().my_order_list(handler, Constants.loginMsg.getAuth_token(), current_page, 10, 4, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 11 with result 3 is handled. It copies the fragment_status extra,
        // defaulting to 0, into the parent's flag, and onResume compares that flag with 4.
        switch (requestCode) {
            case 11:
                switch (resultCode) {
                    case 3: {
                        int intoFlag = data.getIntExtra("fragment_status", 0);
                        parent.setFlag(intoFlag);
                    }
                    break;
                }
                break;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked Throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
