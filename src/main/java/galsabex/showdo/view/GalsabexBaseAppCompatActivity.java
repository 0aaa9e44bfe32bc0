/*
 * Base activity that keeps one presenter per activity and attaches itself to it as its view
 * between onStart and onDestroy. It also exposes objects held by ShowDoApplication (the component,
 * Retrofit and the parameter map) by casting getApplication().
 */
package galsabex.showdo.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import java.util.Map;

import retrofit2.Retrofit;

import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.internal.di.components.ApplicationComponent;
import galsabex.showdo.internal.di.modules.ActivityModule;
import galsabex.showdo.presenter.BasePresenter;

/**
 * AppCompat base of the home screen. Like cache.mvpimp.BaseAppCompatActivity it attaches a
 * presenter to this view and detaches it in onDestroy; the presenter is the one initPresenter()
 * returns, which the subclass injects during its onCreate, so it is taken in onStart.
 */
public abstract class GalsabexBaseAppCompatActivity<V, P extends BasePresenter<V>> extends AppCompatActivity {

    protected P mPresenter;
    /**
     * Set in onCreate from getApplication(). The getters below cast getApplication() again instead
     * of reading this field.
     */
    protected ShowDoApplication showDoApplication;

    public abstract P initPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showDoApplication = (ShowDoApplication) getApplication();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again after every onStop, so the presenter is created only once and attach
        // is skipped when it is already attached. A null from initPresenter leaves the activity
        // without a presenter.
        if (mPresenter == null) {
            mPresenter = initPresenter();
        }
        if (mPresenter != null && !mPresenter.isAttached()) {
            // The cast to V is unchecked, so it never fails here; the subclass must implement V
            // for the presenter to use it as one.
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

    /**
     * Throws ClassCastException if the application is not a ShowDoApplication, as do the other
     * getters that cast it.
     */
    public ApplicationComponent getApplicationComponent() {
        return ((ShowDoApplication) getApplication()).getApplicationComponent();
    }

    public ActivityModule getActivityModule() {
        // Each call builds a new ActivityModule around this activity.
        return new ActivityModule(this);
    }

    public Retrofit getRetrofit() {
        return ((ShowDoApplication) getApplication()).getRetrofit();
    }

    /**
     * The live list is served by the same backend endpoint as every other request.
     */
    public Retrofit getRetrofitForLive() {
        return ((ShowDoApplication) getApplication()).getRetrofit();
    }

    public Map<String, Object> getParamMap() {
        return ((ShowDoApplication) getApplication()).getParamMap();
    }
}
