/*
 * Ties a support Fragment's lifecycle to a presenter and to a lazy first load. The presenter is
 * attached in onCreate and detached in onDestroy. The first data load waits until a view exists
 * and the page is visible. The flags mViewCreated and mFirstLoaded, together with a main-thread
 * handler, let both onViewCreated and setUserVisibleHint trigger that load without it running
 * twice.
 */
package galsabex.showdo.cache.mvpimp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import galsabex.showdo.cache.imvp.MvpManager;

/**
 * Fragment that serves as the view of a presenter created by initPresenter() in onCreate and
 * detached in onDestroy. The layout getLayoutId() is inflated once into rootView; initView() runs
 * when the view is created. onFirstVisiableLoad() runs once, the first time the page is both
 * created and visible to the user; onVisiable() runs each time it is shown after that.
 */
public abstract class BaseFragment<S, E> extends Fragment implements MvpManager.View<S, E> {

    protected BasePresenter<S, E> mPresenter;
    public Activity mActivity;
    protected View rootView;
    /**
     * Set only after initView, so a visibility change that arrives before the view exists starts
     * nothing; onViewCreated then checks the hint itself.
     */
    private boolean mViewCreated = false;
    private boolean mFirstLoaded = false;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    protected abstract int getLayoutId();

    public abstract void initView();

    /**
     * An override must assign mPresenter, because onCreate attaches to it right afterwards.
     */
    protected void initPresenter() {
        mPresenter = new RetrofitPresenter<>();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context is not an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        mPresenter.attchView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept when the view is created again. A kept view still attached to an
        // old parent is removed from it first, because a View can have only one parent and adding
        // it again would throw.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every onViewCreated, including when rootView is reused, so initView must cope
        // with views it has already set up.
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

    /**
     * Posted, so a subclass's onViewCreated finishes its set-up after super before the load starts.
     */
    private void postFirstLoad() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Rechecked when the post runs. Two posts, one from onViewCreated and one from
                // setUserVisibleHint, load only once, and a fragment hidden or detached in between
                // loads nothing.
                if (!mFirstLoaded && getUserVisibleHint() && isAdded()) {
                    mFirstLoaded = true;
                    onFirstVisiableLoad();
                }
            }
        });
    }

    protected void onFirstVisiableLoad() {

    }

    protected void onVisiable() {

    }

    /**
     * Returns null before the view is created.
     */
    public <V extends View> V findView(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return rootView != null ? (V) rootView.findViewById(id) : null;
    }

    @Override
    public void onDestroy() {
        mPresenter.detchView();
        super.onDestroy();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void successData(S s) {

    }

    @Override
    public void successData(S s, Object tag) {

    }

    @Override
    public void errorData(E e) {

    }
}
