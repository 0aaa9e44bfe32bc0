/*
 * Base fragment that creates its presenter when attached to an activity and binds that presenter
 * to itself in onCreate. Subclasses supply the presenter through initPresenter. Because the
 * fragment lifecycle calls onAttach before onCreate, mPresenter is set before its attached state
 * is checked.
 */
package galsabex.showdo.showshop2.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import galsabex.showdo.sharemanage.BasePresenter;
import galsabex.showdo.showbuyer.mvpimp.BaseLazyFragment;

public abstract class BaseMvpFragment<H, T extends BasePresenter<H>> extends BaseLazyFragment {
    protected T mPresenter;
    protected Activity mActivity;

    /**
     * 在onCreate中将presenter与当前视图绑定
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("jldjljljjl","onCreate");
        // A presenter that is already attached is not bound again; the unchecked cast needs
        // subclasses to implement H.
        if (!mPresenter.isAttached()) {
            mPresenter.attach((H) this);
        }
        mActivity = getActivity();
    }

    @Override
    protected void onFirstVisiableLoad() {

    }

    @Override
    protected void onVisiable() {
        super.onVisiable();
    }

    protected abstract T initPresenter();

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.i("jldjljljjl","onAttach");
        mPresenter = initPresenter();
    }
}
