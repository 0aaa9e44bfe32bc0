/*
 * Runs providePraiseCase on the held module whenever a BaseCase for the PraiseCase name is asked
 * for, supplying the service from the held provider.
 */
package galsabex.showdo.internal.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.interactor.BaseCase;

public final class EredarFormModule_ProvidePraiseCaseFactory implements Factory<BaseCase> {
  private final EredarFormModule module;
  private final Provider<ShowdoService> showdoServiceProvider;

  public EredarFormModule_ProvidePraiseCaseFactory(EredarFormModule module, Provider<ShowdoService> showdoServiceProvider) {  
    assert module != null;
    this.module = module;
    assert showdoServiceProvider != null;
    this.showdoServiceProvider = showdoServiceProvider;
  }

  @Override
  public BaseCase get() {  
    // Two get calls give two separate objects, and both are handed the same map reference held by
    // the module.
    BaseCase provided = module.providePraiseCase(showdoServiceProvider.get());    
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static factory method mirroring the constructor, typed as the Factory interface so callers
   * need not name this class.
   */
  public static Factory<BaseCase> create(EredarFormModule module, Provider<ShowdoService> showdoServiceProvider) {  
    return new EredarFormModule_ProvidePraiseCaseFactory(module, showdoServiceProvider);
  }
}
