/*
 * Delegates each get to EredarFormModule.provideShowShopSeckillCase with a ShowdoService obtained
 * from the stored provider, and rejects a null result.
 */
package galsabex.showdo.internal.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.interactor.BaseCase;

public final class EredarFormModule_ProvideShowShopSeckillCaseFactory implements Factory<BaseCase> {
  private final EredarFormModule module;
  private final Provider<ShowdoService> showdoServiceProvider;

  public EredarFormModule_ProvideShowShopSeckillCaseFactory(EredarFormModule module, Provider<ShowdoService> showdoServiceProvider) {  
    assert module != null;
    this.module = module;
    assert showdoServiceProvider != null;
    this.showdoServiceProvider = showdoServiceProvider;
  }

  @Override
  public BaseCase get() {  
    // The provider is asked for its service before the module method runs, so a failure there
    // stops the call before any case is built.
    BaseCase provided = module.provideShowShopSeckillCase(showdoServiceProvider.get());    
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Entry point equivalent to the constructor, returning the Factory interface type.
   */
  public static Factory<BaseCase> create(EredarFormModule module, Provider<ShowdoService> showdoServiceProvider) {  
    return new EredarFormModule_ProvideShowShopSeckillCaseFactory(module, showdoServiceProvider);
  }
}
