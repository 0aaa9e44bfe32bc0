/*
 * Gives subclasses the application's shared Retrofit client, common request map and Dagger pieces.
 * It also ties the presenter's attach and detach to the activity's start and destroy.
 */
package galsabex.showdo.common;

import android.support.v4.app.FragmentActivity;

import java.util.Map;

import retrofit2.Retrofit;

import galsabex.showdo.internal.di.components.ApplicationComponent;
import galsabex.showdo.internal.di.modules.ActivityModule;
import galsabex.showdo.sharemanage.BasePresenter;

/**
 * Base screen for the Dagger-injected presenters. The presenter comes from initPresenter(), which
 * subclasses answer with their injected field, so it is taken and attached in onStart, after the
 * subclass's onCreate has injected it, and detached in onDestroy.
 */
public abstract class ShowdoBaseActivity<V, P extends BasePresenter<V>> extends FragmentActivity {

    protected P mPresenter;
    public abstract P initPresenter();

    @Override
    protected void onStart() {
        super.onStart();
        // Asked for only while mPresenter is null, so a presenter kept across stops and starts is
        // reused.
        if (mPresenter == null) {
            mPresenter = initPresenter();
        }
        // The isAttached check prevents a second attach on each later onStart, such as after
        // returning from another screen.
        if (mPresenter != null && !mPresenter.isAttached()) {
            // The cast is unchecked: nothing here verifies that this activity implements V.
            mPresenter.attach((V) this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
        super.onDestroy();
    }

    public ApplicationComponent getApplicationComponent() {
        return ((ShowDoApplication) getApplication()).getApplicationComponent();
    }

    public ActivityModule getActivityModule() {
        // Creates a new module on each call, bound to this activity.
        return new ActivityModule(this);
    }

    public Retrofit getRetrofit() {
        return ((ShowDoApplication) getApplication()).getRetrofit();
    }

    public Map<String, Object> getParamMap() {
        return ((ShowDoApplication) getApplication()).getParamMap();
    }
}
