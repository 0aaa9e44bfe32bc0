/*
 * Singleton-scoped root component built from ApplicationModule. It injects ShowBaseActivity and
 * exposes a Context so that dependent components can use it.
 */
package galsabex.showdo.internal.di.components;

import android.content.Context;

import dagger.Component;

import javax.inject.Singleton;

import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.internal.di.modules.ApplicationModule;

@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {
    void inject(ShowBaseActivity showBaseActivity);

    //Exposed to sub-graphs.
    Context context();
}
