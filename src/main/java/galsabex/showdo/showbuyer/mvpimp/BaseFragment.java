/*
 * Holds the host as an Activity from onAttach and keeps the presenter for the fragment's whole
 * life. Subclasses supply the presenter and must themselves be of the view type V, because this
 * fragment is cast to V when it attaches itself.
 */
package galsabex.showdo.showbuyer.mvpimp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Lazy-loading fragment bound to a presenter of this package. initPresenter() is asked in onCreate
 * and the presenter is attached to this view there; it is detached in onDestroy.
 */
public abstract class BaseFragment<P extends BasePresenter<V>, V> extends BaseLazyFragment {
    protected P mPresenter;
    protected Activity mActivity;

    protected abstract P initPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host context is not an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
        mPresenter.attchView((V) this);
    }

    @Override
    public void onDestroy() {
        mPresenter.detchView();
        super.onDestroy();
    }
}
