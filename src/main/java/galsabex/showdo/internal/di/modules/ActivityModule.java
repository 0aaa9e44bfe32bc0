/*
 * Dagger module that holds one Activity passed at construction. It exposes that Activity to the
 * graph under the PerActivity scope.
 */
package galsabex.showdo.internal.di.modules;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

import galsabex.showdo.internal.di.PerActivity;

/**
 * A module to wrap the Activity state and expose it to the graph.
 */
@Module
public class ActivityModule {
    /**
     * The same object is returned for every request; the module stores no other state.
     */
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    /**
     * Expose the activity to dependents in the graph.
     */
    @Provides
    @PerActivity
    Activity activity() {
        return this.activity;
    }
}
