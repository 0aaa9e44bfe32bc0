/*
 * Lists the cached downloads for one tag with DownloadAdapter, and shows an empty-state image when
 * there are none. newInstance stores the tag under "frg_name". onCreateView passes view creation
 * to the analytics fragment aspect through OnCreateViewClosure, whose run calls onCreateViewBody
 * to fetch the DownLoadManager before the base class inflates the layout. onViewCreated then reads
 * that manager's tasks for the tag, so it depends on onCreateView having run first. The adapter's
 * no-data callbacks keep the footer and the empty image in step with the list.
 */
package galsabex.showdo.cache.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import galsabex.showdo.R;
import galsabex.showdo.cache.download.DownLoadManager;
import galsabex.showdo.cache.entity.MyCacheBean;
import galsabex.showdo.cache.mvpimp.BaseFragment;
import galsabex.showdo.cache.mvpimp.RetrofitPresenter;
import galsabex.showdo.showshop2.ui.BaseRecyclerAdapter;

public class MyCacheFragment extends BaseFragment {
    /**
     * Assigned once by the static initializer and shared by every instance's onCreateView.
     */
    private static JoinPoint.StaticPart onCreateViewPart = null;
    private RecyclerView mRecyclerView;
    private DownloadAdapter mDownloadAdapter;
    private List<MyCacheBean> allTask;
    private ImageView mNoHuancunIv;
    private DownLoadManager mDownLoadManager;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyCacheFragment.java", MyCacheFragment.class);
        onCreateViewPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "galsabex.showdo.cache.main.MyCacheFragment",
                        "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                        "inflater:container:savedInstanceState", "", "android.view.View"), 45);
    }

    /**
     * "frg_name" is the tag that onViewCreated passes to getTagTask; "name" is stored but not read
     * in this class.
     */
    public static MyCacheFragment newInstance(String name, String frgName) {
        MyCacheFragment fragment = new MyCacheFragment();
        Bundle build = new Bundle();
        build.putString("name", name);
        build.putString("frg_name", frgName);
        fragment.setArguments(build);
        return fragment;
    }

    //onCreateView的实际逻辑，由埋点切面通过OnCreateViewClosure调用
    static final View onCreateViewBody(MyCacheFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint point) {
        // Must be set here, because onViewCreated reads mDownLoadManager right after the view is
        // created.
        fragment.mDownLoadManager = DownLoadManager.getInstance(fragment.mActivity);
        return fragment.superOnCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // The join point records inflater, container and saved state as the method's
            // arguments. The state array below must keep the order fragment, inflater, container,
            // bundle, join point, because OnCreateViewClosure.run reads it by those indices.
            JoinPoint point = Factory.makeJP(onCreateViewPart, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] state = {this, inflater, container, savedInstanceState, point};
            // The view comes back through the aspect call; onCreateViewBody runs only if the
            // aspect invokes the closure.
            return (View) aspectj.fragmentOnCreateViewMethod(new OnCreateViewClosure(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (RecyclerView) findView(R.id.my_cache_rv);
        mNoHuancunIv = (ImageView) findView(R.id.no_huancun);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        allTask = mDownLoadManager.getTagTask(getArguments().getString("frg_name"));
        // The empty image is shown only for a non-null empty list; a null list leaves it hidden.
        if (allTask != null && allTask.size() == 0) {
            mNoHuancunIv.setVisibility(View.VISIBLE);
        } else {
            mNoHuancunIv.setVisibility(View.GONE);
        }
        mDownloadAdapter = new DownloadAdapter();
        mDownloadAdapter.setOnNoDataListener(new BaseRecyclerAdapter.OnNoDataListener() {
            @Override
            public void noData() {
                // At most one footer is kept. It is removed when the data empties and added only
                // when none exists, so repeated hasData calls do not stack footers.
                if (mDownloadAdapter.getFooterViews().size() == 1) {
                    mDownloadAdapter.removeFooterView(0);
                }
                mNoHuancunIv.setVisibility(View.VISIBLE);
            }

            @Override
            public void hasData() {
                mNoHuancunIv.setVisibility(View.GONE);
                if (mDownloadAdapter.getFooterViews().size() == 0) {
                    // Inflating with a null root means the footer gets no layout params from a
                    // parent.
                    View footview =  LayoutInflater.from(getActivity()).inflate(R.layout.common_recycleview_bottom, null);
                    mDownloadAdapter.addFooterView(footview);
                }
            }
        });
        // The listener is installed before initDatas, so it is in place for any callback the data
        // load triggers.
        mDownloadAdapter.initDatas(mActivity, allTask);
        mRecyclerView.setAdapter(mDownloadAdapter);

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
    protected void onVisiable() {
        super.onVisiable();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_cache;
    }

    /**
     * Same generic-cast rethrow used in the adapter's listeners, letting checked Throwables from
     * the aspect pass unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static onCreateViewBody reach BaseFragment's onCreateView, which a static method
     * cannot call through super.
     */
    private View superOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
