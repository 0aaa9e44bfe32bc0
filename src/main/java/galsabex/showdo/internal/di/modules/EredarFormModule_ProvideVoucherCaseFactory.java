/*
 * Calls EredarFormModule.provideVoucherCase whenever its BaseCase is requested, feeding it the
 * ShowdoService pulled from the held provider at that moment.
 */
package galsabex.showdo.internal.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.interactor.BaseCase;

public final class EredarFormModule_ProvideVoucherCaseFactory implements Factory<BaseCase> {
  private final EredarFormModule module;
  private final Provider<ShowdoService> showdoServiceProvider;

  public EredarFormModule_ProvideVoucherCaseFactory(EredarFormModule module, Provider<ShowdoService> showdoServiceProvider) {  
    assert module != null;
    this.module = module;
    assert showdoServiceProvider != null;
    // Stored without calling get, so building the factory never creates the service.
    this.showdoServiceProvider = showdoServiceProvider;
  }

  @Override
  public BaseCase get() {  
    // Each call builds a new case, and this factory keeps none of its results, so any sharing of
    // one instance has to happen wherever the factory is held.
    BaseCase provided = module.provideVoucherCase(showdoServiceProvider.get());    
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static constructor shortcut.
   */
  public static Factory<BaseCase> create(EredarFormModule module, Provider<ShowdoService> showdoServiceProvider) {  
    return new EredarFormModule_ProvideVoucherCaseFactory(module, showdoServiceProvider);
  }
}
