/*
 * Exposes the application object given to the constructor as the graph's Context binding, scoped
 * Singleton.
 */
package galsabex.showdo.internal.di.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import galsabex.showdo.common.ShowDoApplication;

@Module public class ApplicationModule {

  private final ShowDoApplication application;

  public ApplicationModule(ShowDoApplication application) {
    this.application = application;
  }

  /**
   * Returns the application itself, so this Context lives as long as the app.
   */
  @Provides @Singleton Context provideApplicationContext() {
    return this.application;
  }
}
