/*
 * Adds two conveniences to the cached-request base screen: a typed reference to the application
 * object, set during onCreate, and access to the Dagger application component.
 */
package galsabex.showdo.common;

import android.os.Bundle;
import android.support.annotation.Nullable;

import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.mvpimp.BaseActivity;
import galsabex.showdo.internal.di.components.ApplicationComponent;

/**
 * Base of the app's older screens: a cache.mvpimp.BaseActivity whose requests answer with the raw
 * JSON text (String) or an EBean on failure. mPresenter is a RetrofitPresenter attached in onCreate.
 */
public class ShowBaseActivity extends BaseActivity<String, EBean> {

    protected ShowDoApplication showDoApplication;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned only after super.onCreate returns, so any code that runs inside the base
        // onCreate still sees null here.
        showDoApplication = (ShowDoApplication) getApplication();
    }

    public ApplicationComponent getApplicationComponent() {
        // Does not rely on showDoApplication, so it also works before that field has been
        // assigned.
        return ((ShowDoApplication) getApplication()).getApplicationComponent();
    }
}
