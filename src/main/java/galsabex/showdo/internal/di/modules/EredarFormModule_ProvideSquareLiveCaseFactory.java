/*
 * Serves the BaseCase named SquareLiveCase by calling the module's provider method with a freshly
 * fetched ShowdoService on every get.
 */
package galsabex.showdo.internal.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.interactor.BaseCase;

public final class EredarFormModule_ProvideSquareLiveCaseFactory implements Factory<BaseCase> {
  private final EredarFormModule module;
  private final Provider<ShowdoService> showdoServiceProvider;

  public EredarFormModule_ProvideSquareLiveCaseFactory(EredarFormModule module, Provider<ShowdoService> showdoServiceProvider) {  
    // Both fields are final and set only here, so one factory stays tied to one module and one
    // service provider for its lifetime.
    assert module != null;
    this.module = module;
    assert showdoServiceProvider != null;
    this.showdoServiceProvider = showdoServiceProvider;
  }

  @Override
  public BaseCase get() {  
    // No record of past results is kept; repeated calls build new cases.
    BaseCase provided = module.provideSquareLiveCase(showdoServiceProvider.get());    
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BaseCase> create(EredarFormModule module, Provider<ShowdoService> showdoServiceProvider) {  
    return new EredarFormModule_ProvideSquareLiveCaseFactory(module, showdoServiceProvider);
  }
}
