/*
 * Shows a paged forwarding ranking list in a pull-to-refresh XListView. onCreateView hands control
 * to an analytics aspect through a closure. The closure's body inflates the layout once, binds
 * views with ButterKnife and calls prepareContent, which builds a fresh adapter and starts a
 * refresh. onRefresh and onLoadMore request a page through the HTTP helper and pass this
 * fragment's handler. handleMessage parses each reply, replacing the list for what 0 and appending
 * to it for what 1. current_page is shared by the two request methods and the handler, which rolls
 * it back when a load-more reply has code 2.
 */
package galsabex.showdo.forwardingreward.main;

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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.mvpimp.BaseFragment;
import galsabex.showdo.cache.mvpimp.RetrofitPresenter;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper2_3;
import galsabex.showdo.common.tool.ShowParser2_3;
import galsabex.showdo.common.view.XListView;
import galsabex.showdo.my.adapter.CommissionRankingAdapter;
import galsabex.showdo.my.bean.CommissionRankingMsg;

public class ForwardRankFragment extends BaseFragment<String, EBean> implements XListView.IXListViewListener {

    /**
     * Set by the static initializer and read on every onCreateView call to build that call's join
     * point.
     */
    private static JoinPoint.StaticPart onCreateViewStaticPart = null;
    private CommissionRankingAdapter adapter;
    private CommissionRankingMsg rankingMsg;
    /**
     * One-based page index: onRefresh resets it to 1, and onLoadMore advances it before each
     * request.
     */
    private int current_page = 1;
    /**
     * Page size sent with every request, and passed to Utils.setXListViewFlag together with the
     * number of models returned.
     */
    private int item_count = 5;
    @InjectView(R.id.share_ranking_xlistview)
    XListView share_ranking_xlistview;
    @InjectView(R.id.share_ranking_empty)
    TextView share_ranking_empty;
    /**
     * Bound to the looper of the thread that constructs the fragment, and also handed to the
     * adapter in prepareContent.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The what values 0 and 1 match the last argument that onRefresh and onLoadMore pass
            // to forward_ranking_list.
            switch (msg.what) {
                case 0:
                    rankingMsg = ShowParser2_3.getInstance().forward_ranking_list(msg.obj.toString());
                    // Codes other than 0 and 2 leave the list untouched, but the refresh indicator
                    // below is still stopped.
                    switch (rankingMsg.getCode()) {
                        case 0:
                            Utils.setXListViewFlag(rankingMsg.getModels().size(), item_count, share_ranking_xlistview);
                            adapter.setDatas(rankingMsg.getModels());
                            break;
                        case 2:
                            ShowDoTools.showTextToast(mActivity, rankingMsg.getMessage());
                            // On code 2 the message is shown, and the list is still replaced with
                            // whatever models came back.
                            adapter.setDatas(rankingMsg.getModels());
                            break;
                    }
                    share_ranking_xlistview.stopRefresh();
                    break;
                case 1:
                    rankingMsg = ShowParser2_3.getInstance().forward_ranking_list(msg.obj.toString());
                    switch (rankingMsg.getCode()) {
                        case 0:
                            Utils.setXListViewFlag(rankingMsg.getModels().size(), item_count, share_ranking_xlistview);
                            adapter.addDatas(rankingMsg.getModels());
                            break;
                        case 2:
                            ShowDoTools.showTextToast(mActivity, rankingMsg.getMessage());
                            // Undoes onLoadMore's increment so the same page is requested again:
                            // if page 2 fails, current_page drops back to 1 and the next load-more
                            // asks for page 2 once more.
                            current_page--;
                            break;
                    }
                    share_ranking_xlistview.stopLoadMore();
                    break;
            }
        }
    };

    static {
        // Runs before any instance exists, so onCreateViewStaticPart is set before the first join
        // point is made.
        initStaticParts();
    }

    // Join point description used by the analytics aspect around onCreateView
    private static void initStaticParts() {
        Factory factory = new Factory("ForwardRankFragment.java", ForwardRankFragment.class);
        // The parameter type list and name list must match onCreateView's signature in order for
        // the join point to describe that method.
        onCreateViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "galsabex.showdo.forwardingreward.main.ForwardRankFragment",
                        "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                        "inflater:container:savedInstanceState", "", "android.view.View"), 71);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RetrofitPresenter<>();
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission_ranking;
    }

    static final View onCreateViewAroundBody(ForwardRankFragment fragment, LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        // The root view is inflated only once per fragment instance and reused when the view is
        // created again; attachToRoot is false because the caller attaches the returned view.
        if (fragment.rootView == null) {
            fragment.rootView = inflater.inflate(fragment.getLayoutId(), container, false);
        }
        // Binding and prepareContent run on every call, so the fields and the adapter are rebuilt
        // even when rootView was reused.
        ButterKnife.inject(fragment, fragment.rootView);
        fragment.prepareContent();
        return fragment.rootView;
    }

    // The actual body runs through the analytics aspect's around advice
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateViewStaticPart, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspect = FragmentAspectj.aspectOf();
            // The order here defines the indices that the closure's run method reads back.
            Object[] state = {this, inflater, container, savedInstanceState, joinPoint};
            // The view returned is whatever the aspect's advice returns; the body above runs only
            // through the closure's run method.
            return (View) aspect.fragmentOnCreateViewMethod(new ForwardRankFragment$OnCreateViewClosure(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked exceptions from the advice are rethrown unchanged without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    public void prepareContent() {
        // A new, empty message object supplies the adapter's initial model list before the first
        // reply arrives.
        rankingMsg = new CommissionRankingMsg();
        share_ranking_xlistview.setPullRefreshEnable(true);
        share_ranking_xlistview.setPullLoadEnable(true);
        share_ranking_xlistview.setClickable(false);
        share_ranking_xlistview.setXListViewListener(this);
        share_ranking_xlistview.setEmptyView(share_ranking_empty);
        adapter = new CommissionRankingAdapter(mActivity, rankingMsg.getModels(), handler);
        share_ranking_xlistview.setAdapter(adapter);
        // Requests page 1 at once, so every view creation triggers a fresh load.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        current_page = 1;
        ShowHttpHelper2_3.getInstance().forward_ranking_list(handler, current_page, item_count, 0);
    }

    @Override
    public void onLoadMore() {
        current_page++;
        ShowHttpHelper2_3.getInstance().forward_ranking_list(handler, current_page, item_count, 1);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
