/*
 * Factory for the MainCase binding: each get passes a ShowdoService from the provider to
 * provideMainCase, which ignores the module's map.
 */
package galsabex.showdo.internal.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.interactor.BaseCase;

public final class EredarFormModule_ProvideMainCaseFactory implements Factory<BaseCase> {
  private final EredarFormModule module;
  private final Provider<ShowdoService> showdoServiceProvider;

  public EredarFormModule_ProvideMainCaseFactory(EredarFormModule module, Provider<ShowdoService> showdoServiceProvider) {  
    // These assertions check only when the JVM runs with them enabled; otherwise null arguments
    // are accepted here.
    assert module != null;
    this.module = module;
    assert showdoServiceProvider != null;
    this.showdoServiceProvider = showdoServiceProvider;
  }

  @Override
  public BaseCase get() {  
    // Unlike the map-based factories, the result does not depend on which EredarFormModule
    // constructor was used.
    BaseCase provided = module.provideMainCase(showdoServiceProvider.get());    
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BaseCase> create(EredarFormModule module, Provider<ShowdoService> showdoServiceProvider) {  
    return new EredarFormModule_ProvideMainCaseFactory(module, showdoServiceProvider);
  }
}
