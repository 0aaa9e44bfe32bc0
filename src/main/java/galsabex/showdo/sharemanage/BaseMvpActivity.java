/*
 * Keeps one presenter per activity instance and attaches it again on each start cycle.
 */
package galsabex.showdo.sharemanage;

import android.support.v4.app.FragmentActivity;

/**
 * Screen bound to a presenter of this package. initPresenter() is asked once, in the first
 * onStart, so the presenter is attached before the subclass's onResume uses it; it is detached in
 * onDestroy.
 */
public abstract class BaseMvpActivity<V, P extends BasePresenter<V>> extends FragmentActivity {

    protected P mPresenter;

    protected abstract P initPresenter();

    @Override
    protected void onStart() {
        super.onStart();
        if (mPresenter == null) {
            mPresenter = initPresenter();
        }
        // The isAttached check lets onStart run again after onStop without attaching a second
        // time.
        if (!mPresenter.isAttached()) {
            // Unchecked cast: the subclass must implement V, or the presenter holds an object of
            // the wrong type.
            mPresenter.attach((V) this);
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before its first onStart.
        if (mPresenter != null) {
            mPresenter.detach();
        }
        super.onDestroy();
    }
}
