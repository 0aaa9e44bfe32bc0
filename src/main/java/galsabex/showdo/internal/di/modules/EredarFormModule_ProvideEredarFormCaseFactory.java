/*
 * Turns EredarFormModule.provideEredarFormCase into a Factory<BaseCase>, pairing the held module
 * with a ShowdoService provider on every get call.
 */
package galsabex.showdo.internal.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.interactor.BaseCase;

public final class EredarFormModule_ProvideEredarFormCaseFactory implements Factory<BaseCase> {
  private final EredarFormModule module;
  private final Provider<ShowdoService> showdoServiceProvider;

  public EredarFormModule_ProvideEredarFormCaseFactory(EredarFormModule module, Provider<ShowdoService> showdoServiceProvider) {  
    // Java assertions run only when enabled, so with them off a null argument is stored and
    // surfaces later as a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert showdoServiceProvider != null;
    this.showdoServiceProvider = showdoServiceProvider;
  }

  @Override
  public BaseCase get() {  
    BaseCase provided = module.provideEredarFormCase(showdoServiceProvider.get());    
    // The module method ends in a new expression, so this branch only guards the non-nullable
    // provider contract.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BaseCase> create(EredarFormModule module, Provider<ShowdoService> showdoServiceProvider) {  
    return new EredarFormModule_ProvideEredarFormCaseFactory(module, showdoServiceProvider);
  }
}
