package galsabex.showdo.follow.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.mvpimp.BaseFragment;
import galsabex.showdo.cache.mvpimp.RetrofitPresenter;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.bean.ExistCommentModel;
import galsabex.showdo.common.tool.GsonUtils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ToastUtils;
import galsabex.showdo.follow.entity.FollowBean;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.view.main.MainActivityNew;

/**
 * 发现、关注页，列表页核心代码
 */

public class FollowFragment extends BaseFragment<String,EBean> implements BGARefreshLayout.BGARefreshLayoutDelegate{
    /**
     * The ajc$tjp_ fields are filled once by ajc$preClinit in the static block and read on every
     * onResume and onCreateView call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private RecyclerView mFollowRv;
    private BGARefreshLayout mFollowBga;
    private FollowAdapter mAdapter;
    /**
     * Refresh resets this to 1 and load-more increments it before sending. A failed or empty
     * load-more steps it back, so it always names the last page actually shown.
     */
    private int current_page=1;
    /**
     * Holds "refresh" or "load". It is set before each request, and successData and errorData
     * branch on it to decide between replacing the list and appending to it.
     */
    private String mRequestType="refresh";
    MainActivityNew mainActivityNew;
    private TextView message_label;
    private Map<String,Object> paramMap;

    static {
        ajc$preClinit();
    }

    // Join points for onResume and onCreateView, reported to the analytics aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("FollowFragment.java", FollowFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "galsabex.showdo.follow.main.FollowFragment", "", "", "", "void"),
                74);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "galsabex.showdo.follow.main.FollowFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 95);
    }

    @Override
    protected void initPresenter() {
        mPresenter=new RetrofitPresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_follow_layout;
    }

    @Override
    protected void onFirstVisiableLoad() {
        // beginRefreshing calls onBGARefreshLayoutBeginRefreshing, which sends the first request
        // after its 500 ms delay.
        mFollowBga.beginRefreshing();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast assumes the host activity is MainActivityNew. Any other host throws
        // ClassCastException here.
        mainActivityNew = (MainActivityNew) getActivity();

    }

    @Override
    public void onResume() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            try {
                super.onResume();
                // Unread messages are only fetched for a logged-in user with a non-empty token.
                if(Constants.loginMsg != null && !"".equals(Constants.loginMsg.getAuth_token())) {
                    mainActivityNew.getNewMessage();
                }
            } finally {
                // Runs in finally, so the analytics aspect sees the resume even when
                // super.onResume or getNewMessage throws.
                FragmentAspectj.aspectOf().onResumeMethod(point);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Constants.loginMsg must be non-null here, because the token is read from it unconditionally.
     */
    private void resetRequestMap() {
        paramMap= ShowDoApplication.getInstance().getParamMap();
        paramMap.put("version","2.6.4");
        paramMap.put("request_url","index/get_attention_list");
        paramMap.put("auth_token",Constants.loginMsg.getAuth_token());
        paramMap.put("current_page",current_page);
        // The page size is 5 items.
        paramMap.put("item_count",5);
    }
    @Override
    public void initView() {

    }

    // Body of onCreateView, run by the analytics aspect through FollowFragment$AjcClosure1
    static final View onCreateView_aroundBody0(FollowFragment ajc$this, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint point) {
        // rootView is inflated only once and reused. The view lookups below still run on every
        // call, so the fields always point at the current view tree.
        if(ajc$this.rootView==null){
            ajc$this.rootView = inflater.inflate(ajc$this.getLayoutId(),container,false);
        }
        ajc$this.mFollowRv = (RecyclerView) ajc$this.findView(R.id.follow_rv);
        ajc$this.mFollowRv.setLayoutManager(new LinearLayoutManager(ajc$this.mActivity, LinearLayoutManager.VERTICAL,false));

        ajc$this.mAdapter = new FollowAdapter();
        ajc$this.mFollowRv.setAdapter(ajc$this.mAdapter);
        ajc$this.mFollowBga = (BGARefreshLayout) ajc$this.findView(R.id.follow_bga);
        ajc$this.mFollowBga.setDelegate(ajc$this);
        // The true argument enables the load-more footer, which is what makes
        // onBGARefreshLayoutBeginLoadingMore fire.
        ajc$this.mFollowBga.setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
        ImageView xiaoxi = (ImageView) ajc$this.findView(R.id.xiaoxi);
        ajc$this.message_label = (TextView) ajc$this.findView(R.id.message_label);
        TextView invitation = (TextView) ajc$this.findView(R.id.invitation);


        xiaoxi.setOnClickListener(new FollowFragment$1(ajc$this));

        invitation.setOnClickListener(new FollowFragment$2(ajc$this));

        return ajc$this.rootView;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            // The order this, inflater, container, savedInstanceState, point must match
            // state[0..4] in FollowFragment$AjcClosure1.run.
            Object[] os = {this, inflater, container, savedInstanceState, point};
            return (View) aspectj.fragmentOnCreateViewMethod(new FollowFragment$AjcClosure1(os)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void showRedDot(){
        if(message_label!=null){

            message_label.setVisibility(View.VISIBLE);
        }
    }

    public void hideRedDot(){
        if(message_label!=null){
            message_label.setVisibility(View.GONE);
        }
    }

    public void setSquare_xiaoxi_count(int count_int, ExistCommentModel mCommentModel) {


        // This may be called before the view exists or before onCreate has run. In that case the
        // call is ignored.
        if(message_label==null || mainActivityNew==null){
            return;
        }

        if(Constants.loginMsg == null){
            message_label.setVisibility(View.GONE);
        }else {

            // Without a comment model, the dot shows if count_int > 0 or either push counter
            // equals 1. With a model, push_comment_count is not checked; the model's three new_*
            // flags are checked instead.
            if(mCommentModel == null){
                if(count_int <= 0 && Constants.push_sys_count != 1 && Constants.push_comment_count != 1){
                    mainActivityNew.setMessageLabel(false);
                }else {
                    mainActivityNew.setMessageLabel(true);
                }
            }else {
                if(count_int > 0 || Constants.push_sys_count == 1 || mCommentModel.getNew_comment_type() > 0 || mCommentModel.getNew_attention_type() > 0 || mCommentModel.getNew_praise_type() > 0){
                    mainActivityNew.setMessageLabel(true);
                }else {
                    mainActivityNew.setMessageLabel(false);
                }
            }
        }


    }

    public void loginInfo() {
        Intent intent = new Intent(mActivity,MyLoginRegActivity.class);
        // The activity starts the login screen for a result, with request code 0.
        mActivity.startActivityForResult(intent,0);
        mActivity.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
    }


    @Override
    public void successData(String str) {
        super.successData(str);
        FollowBean bean = GsonUtils.changeGsonToBean(str, FollowBean.class);
        // Only code 0 with a non-null list counts as data.
        if(bean.getCode()==0 && bean.getList()!=null){
            if("refresh".equals(mRequestType)) {
                if(mAdapter!=null) {
                    // A refresh drops any "no more" footer, replaces the list and scrolls back to
                    // the top.
                    mAdapter.removeFooterView(0);
                    mAdapter.initDatas(mActivity, bean.getList());
                    mFollowRv.scrollToPosition(0);
                }
            }else {
                if(mAdapter!=null) {
                    mAdapter.addDatas(bean.getList());
                }
            }
        }else {
            if("refresh".equals(mRequestType)) {
                if(bean.getMessage()!=null) {
                    ToastUtils.show(bean.getMessage());
                }
                // A failed refresh still resets the adapter with the returned list.
                mAdapter.initDatas(mActivity,bean.getList());
            }else {
                // On a failed load-more, a single bottom footer replaces any existing one and the
                // page counter is rolled back. That footer then blocks further load-more.
                View footview = LayoutInflater.from(getActivity()).inflate(R.layout.common_recycleview_bottom, null);
                mAdapter.removeFooterView(0);
                mAdapter.addFooterView(footview);
                current_page--;
            }
        }
        // Both indicators are ended because only one of them is active, and which one is not
        // tracked here.
        mFollowBga.endRefreshing();
        mFollowBga.endLoadingMore();
    }

    @Override
    public void errorData(EBean eBean) {
        super.errorData(eBean);
        mFollowBga.endRefreshing();
        mFollowBga.endLoadingMore();
        // Only load-more rolls the page back, since refresh always uses page 1.
        if("load".equals(mRequestType)) {
            current_page--;
        }
    }

    @Override
    public void showLoading(String msg) {
        ShowDoTools.showProgressDialog(getActivity(),"正在加载...");
    }

    @Override
    public void hideLoading() {
        ShowDoTools.dismissprogressDialog();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        current_page=1;
        mRequestType="refresh";
        // The request is posted 500 ms later. resetRequestMap runs inside the Runnable, so it
        // reads current_page at send time.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetRequestMap();
                mPresenter.startRequest("https://api.videoshop.example",paramMap,ERetrofitType.POST,"/Interfaces/index");
            }
        },500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        mRequestType="load";
        boolean flag=false;
        // A footer means the end was reached. Returning false tells the layout not to show the
        // loading-more state.
        if(mAdapter.getFooterViews().size()<=0) {
            resetRequestMap();
            // For example, after page 2 is loaded, this sends page 3. A failure puts the counter
            // back to 2.
            paramMap.put("current_page",++current_page);
            mPresenter.startRequest("https://api.videoshop.example",paramMap,ERetrofitType.POST,"/Interfaces/index");
            flag=true;
        }
        return flag;
    }

    /**
     * Throws any Throwable unchanged through a method without a throws clause. The
     * RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
