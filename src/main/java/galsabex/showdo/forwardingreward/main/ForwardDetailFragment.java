/*
 * Shows the signed-in user's forwarding records as a paged XListView with pull-to-refresh and
 * load-more. onCreateView sends view creation through FragmentAspectj's around advice. That advice
 * runs onCreateView_aroundBody0, which inflates, binds views and calls prepareContent.
 * prepareContent sets up the list and adapter and loads page 1 through onRefresh. onRefresh and
 * onLoadMore send requests that carry handler, and the handler parses replies. Message 0 replaces
 * the adapter's data and message 1 appends to it. current_page is shared by the requests and the
 * reply handling.
 */
package galsabex.showdo.forwardingreward.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.mvpimp.BaseFragment;
import galsabex.showdo.cache.mvpimp.RetrofitPresenter;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper2_3;
import galsabex.showdo.common.tool.ShowParser2_3;
import galsabex.showdo.common.view.XListView;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.my.adapter.ShareDetailAdapter;
import galsabex.showdo.my.bean.ShareDetailMsg;

public class ForwardDetailFragment extends BaseFragment<String, EBean> implements XListView.IXListViewListener {

    // 埋点用的切点信息
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Static join point for the empty view's onClick, handed to ViewOnClickListenerAspectj after
     * each click.
     */
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    /**
     * One-based page index; onRefresh resets it to 1, onLoadMore raises it and a failed load-more
     * lowers it again.
     */
    private int current_page=1;
    /**
     * Page size sent with every request and compared against each reply's item count.
     */
    private int item_count=5;
    @InjectView(R.id.share_detail_xlistview)
    XListView share_detail_xlistview;
    @InjectView(R.id.share_detail_empty)
    TextView share_detail_empty;
    private ShareDetailAdapter adapter;
    private ShareDetailMsg detailMsg;
    /**
     * Refresh sends 0 and load-more sends 1 as the request's last argument, the same values this
     * switch handles.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    detailMsg = ShowParser2_3.getInstance().get_forward_list_2_3(
                            msg.obj.toString());
                    // On a non-zero code the message is shown as a toast, but the parsed list
                    // still replaces the adapter's data.
                    switch (detailMsg.getCode()) {
                        case 0:
                            Utils.setXListViewFlag(detailMsg.getDetailModelList().size(),item_count,share_detail_xlistview);
                            adapter.setDatas(detailMsg.getDetailModelList());
                            break;
                        default:
                            ShowDoTools.showTextToast(mActivity,
                                    detailMsg.getMessage());
                            adapter.setDatas(detailMsg.getDetailModelList());
                    }
                    // stopRefresh runs whatever the code, so the pull header is always dismissed.
                    share_detail_xlistview.stopRefresh();
                    break;
                case 1:
                    detailMsg = ShowParser2_3.getInstance().get_forward_list_2_3(
                            msg.obj.toString());
                    switch(detailMsg.getCode()){
                        case 0:
                            // The returned count is compared with one page, since each load-more
                            // returns a single page.
                            Utils.setXListViewFlag(detailMsg.getDetailModelList().size(),item_count,share_detail_xlistview);
                            adapter.addDatas(detailMsg.getDetailModelList());
                            break;
                        default:
                            ShowDoTools.showTextToast(mActivity,
                                    detailMsg.getMessage());
                            // Rolls back the increment made in onLoadMore, so the next load-more
                            // asks for the same page again; for example, a failed page 2 leaves
                            // the index at 1.
                            current_page--;
                            break;
                    }
                    share_detail_xlistview.stopLoadMore();
                    break;
            }

        };
    };

    static {
        // Fills both static join point fields when the class loads, before any instance can build
        // a join point from them.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ForwardDetailFragment.java", ForwardDetailFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "galsabex.showdo.forwardingreward.main.ForwardDetailFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 71);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "galsabex.showdo.forwardingreward.main.ForwardDetailFragment$1", "android.view.View", "v", "",
                "void"), 89);
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new RetrofitPresenter<>();
    }

    @Override
    protected int getLayoutId() {
        // Read by onCreateView_aroundBody0 to inflate the root view.
        return R.layout.activity_my_share_detail;
    }

    /**
     * The root view is inflated only once and reused when the view is created again. Views are
     * still injected and prepareContent still runs each time, so every new view gets a new adapter
     * and a fresh page-1 request.
     */
    static final View onCreateView_aroundBody0(ForwardDetailFragment ajc$this, LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState, JoinPoint point) {
        if (ajc$this.rootView == null) {
            ajc$this.rootView = inflater.inflate(ajc$this.getLayoutId(), container, false);
        }
        ButterKnife.inject(ajc$this, ajc$this.rootView);
        ajc$this.prepareContent();
        return ajc$this.rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Any Throwable from the advice or the body is rethrown unchanged by rethrow$, without
        // being wrapped in a checked or runtime exception.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] os = {this, inflater, container, savedInstanceState, point};
            return (View) aspectj.fragmentOnCreateViewMethod(new ForwardDetailFragment$AjcClosure1(os)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    public void prepareContent() {
        // detailMsg must exist before the adapter is built, because the adapter takes its detail
        // list.
        detailMsg = new ShareDetailMsg();
        share_detail_xlistview.setPullRefreshEnable(true);
        share_detail_xlistview.setPullLoadEnable(true);
        share_detail_xlistview.setClickable(false);
        share_detail_xlistview.setXListViewListener(this);//监听刷新加载
        share_detail_xlistview.setEmptyView(share_detail_empty);//空界面
        // Tapping the empty view reloads page 1; the aspect is notified in finally, so the click
        // is reported even if onRefresh throws.
        share_detail_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, v);
                    try {
                        onRefresh();
                    } finally {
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
        adapter = new ShareDetailAdapter(mActivity, detailMsg.getDetailModelList());
        share_detail_xlistview.setAdapter(adapter);
        // Loads the first page as soon as the list is set up.
        onRefresh();
    }
    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Without a login no request is sent and the login screen opens; the handler then receives
        // nothing, so the refresh indicator is not stopped here.
        if (Constants.loginMsg != null) {
            current_page = 1;
            ShowHttpHelper2_3.getInstance().get_forward_list_2_3(handler,
                    Constants.loginMsg.getAuth_token(), 2, current_page, item_count,
                     0);
        } else {
            Intent intent = new Intent(mActivity, MyLoginRegActivity.class);
            mActivity.startActivity(intent);
        }
    }
    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        if (Constants.loginMsg != null) {
            // Incremented before the request, which asks for that new page.
            current_page++;
            ShowHttpHelper2_3.getInstance().get_forward_list_2_3(handler,
                    Constants.loginMsg.getAuth_token(), 2, current_page, item_count,
                    1);
        } else {
            Intent intent = new Intent(mActivity, MyLoginRegActivity.class);
            mActivity.startActivity(intent);
        }
    }

    /**
     * Casts to an erased type parameter, so the compiler accepts throwing a checked Throwable from
     * a method that does not declare it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
