/*
 * Dagger factory that obtains the application Context from ApplicationModule on each get call. It
 * refuses to return null.
 */
package galsabex.showdo.internal.di.modules;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Factory for the application Context binding; get() hands out the module's application object.
 */
public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    Context provided = module.provideApplicationContext();
    // A null from the module becomes a NullPointerException here, because the binding is not
    // marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry used by the component; it simply wraps the module in a new factory.
   */
  public static Factory<Context> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }
}
