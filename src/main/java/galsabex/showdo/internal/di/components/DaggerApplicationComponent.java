/*
 * Wires the application-level dependency graph. Builder demands an ApplicationModule. initialize
 * wraps that module's context factory in a ScopedProvider, so the first context() call creates the
 * value and later calls return the same one. Injecting a ShowBaseActivity does nothing.
 */
package galsabex.showdo.internal.di.components;

import android.content.Context;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.internal.di.modules.ApplicationModule;
import galsabex.showdo.internal.di.modules.ApplicationModule_ProvideApplicationContextFactory;

/**
 * The @Singleton Context is created once per component and shared by every sub-graph that asks
 * for context().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;

  private DaggerApplicationComponent(Builder builder) {  
    // Only checked when assertions are enabled; build already refuses a missing module.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // ScopedProvider caches the first result of the wrapped factory, which makes the context a
    // single shared instance for this component.
    this.provideApplicationContextProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
  }

  /**
   * ShowBaseActivity declares no @Inject members, so nothing is injected.
   */
  @Override
  public void inject(ShowBaseActivity showBaseActivity) {  
    MembersInjectors.noOp().injectMembers(showBaseActivity);
  }

  @Override
  public Context context() {  
    return provideApplicationContextProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;
  
    private Builder() {  
    }
  
    public ApplicationComponent build() {  
      // build fails fast when applicationModule was never supplied, so initialize never sees a
      // null module.
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      return new DaggerApplicationComponent(this);
    }
  
    public Builder applicationModule(ApplicationModule applicationModule) {  
      // Null is rejected here rather than deferred, so the error points at the caller that passed
      // it.
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }
  }
}
