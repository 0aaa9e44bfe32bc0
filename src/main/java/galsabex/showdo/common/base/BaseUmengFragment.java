package galsabex.showdo.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.imvp.MvpManager;
import galsabex.showdo.cache.mvpimp.BasePresenter;
import galsabex.showdo.cache.mvpimp.RetrofitPresenter;
import galsabex.showdo.common.ShowDoApplication;

/**
 * Fragment whose page views are counted by UMeng (page start on resume, page end on pause, named
 * by the class). It is the view of a RetrofitPresenter that answers in successData/errorData.
 * initView() runs when the view is created, onFirstVisiableLoad() once when the page is first both
 * created and visible, and onVisiable() each time it is shown after that.
 */
public class BaseUmengFragment extends Fragment implements MvpManager.View<String, EBean> {

    protected BasePresenter<String, EBean> mPresenter;
    protected Activity mActivity;
    protected View rootView;
    private boolean mViewCreated = false;
    private boolean mFirstLoaded = false;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new RetrofitPresenter<>();
        mPresenter.attchView(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        mViewCreated = true;
        if (getUserVisibleHint()) {
            postFirstLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mViewCreated) {
            if (mFirstLoaded) {
                onVisiable();
            } else {
                postFirstLoad();
            }
        }
    }

    private void postFirstLoad() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mFirstLoaded && getUserVisibleHint() && isAdded()) {
                    mFirstLoaded = true;
                    onFirstVisiableLoad();
                }
            }
        });
    }

    public void initView() {

    }

    protected void onFirstVisiableLoad() {

    }

    protected void onVisiable() {

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        mPresenter.detchView();
        super.onDestroy();
    }

    public Map<String, Object> getParamMap(String service, String request_name, Map<String, Object> params) {
        return ShowDoApplication.getInstance().getParamMap(service, request_name, params);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void successData(String s) {

    }

    @Override
    public void successData(String s, Object tag) {

    }

    @Override
    public void errorData(EBean e) {

    }
}
