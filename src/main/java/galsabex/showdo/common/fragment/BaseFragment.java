package galsabex.showdo.common.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.imvp.MvpManager;
import galsabex.showdo.cache.mvpimp.BasePresenter;
import galsabex.showdo.cache.mvpimp.RetrofitPresenter;
import galsabex.showdo.common.ShowDoApplication;

/**
 * Base of the list pages. The content view is built once: initView (which calls setContentView),
 * then setListener, then processLogic. onUserVisible runs each time the page is shown again to the
 * user after its view exists. Requests go through mPresenter and answer in successData/errorData.
 */
public abstract class BaseFragment extends Fragment implements MvpManager.View<String, EBean> {

    protected ShowDoApplication mApp;
    protected View mContentView;
    protected BasePresenter<String, EBean> mPresenter;
    private boolean mIsPrepared = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApp = ShowDoApplication.getInstance();
        mPresenter = new RetrofitPresenter<>();
        mPresenter.attchView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mContentView == null) {
            initView(savedInstanceState);
            setListener();
            processLogic(savedInstanceState);
        } else {
            // The view is kept across page switches; it must leave its old parent first.
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }
        mIsPrepared = true;
        return mContentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mIsPrepared) {
            onUserVisible();
        }
    }

    @Override
    public void onDestroy() {
        mPresenter.detchView();
        super.onDestroy();
    }

    /**
     * 设置当前页面的布局
     */
    protected void setContentView(int layoutResID) {
        mContentView = LayoutInflater.from(getActivity()).inflate(layoutResID, null);
    }

    /**
     * 在布局中查找控件
     */
    protected <VT extends View> VT getViewById(int id) {
        return (VT) mContentView.findViewById(id);
    }

    /**
     * 初始化控件，须调用setContentView
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 给控件设置监听
     */
    protected abstract void setListener();

    /**
     * 处理业务逻辑（加载数据）
     */
    protected abstract void processLogic(Bundle savedInstanceState);

    /**
     * 页面再次对用户可见时调用
     */
    protected abstract void onUserVisible();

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
