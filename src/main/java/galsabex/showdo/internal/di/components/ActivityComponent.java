/*
 * Activity-scoped component that depends on ApplicationComponent, uses ActivityModule and exposes
 * an Activity through activity().
 */
package galsabex.showdo.internal.di.components;

import android.app.Activity;

import dagger.Component;

import galsabex.showdo.internal.di.PerActivity;
import galsabex.showdo.internal.di.modules.ActivityModule;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
  Activity activity();
}
