/*
 * Adapts provideFollowListCase to the Factory interface; the stored module instance carries the
 * map, so the factory itself never sees it.
 */
package galsabex.showdo.internal.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.interactor.BaseCase;

public final class EredarFormModule_ProvideFollowListCaseFactory implements Factory<BaseCase> {
  private final EredarFormModule module;
  private final Provider<ShowdoService> showdoServiceProvider;

  public EredarFormModule_ProvideFollowListCaseFactory(EredarFormModule module, Provider<ShowdoService> showdoServiceProvider) {  
    assert module != null;
    this.module = module;
    assert showdoServiceProvider != null;
    this.showdoServiceProvider = showdoServiceProvider;
  }

  @Override
  public BaseCase get() {  
    // The service is fetched from its provider at call time rather than at construction, so
    // whatever provider is passed in decides whether the same service object is reused.
    BaseCase provided = module.provideFollowListCase(showdoServiceProvider.get());    
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same result as calling the constructor directly.
   */
  public static Factory<BaseCase> create(EredarFormModule module, Provider<ShowdoService> showdoServiceProvider) {  
    return new EredarFormModule_ProvideFollowListCaseFactory(module, showdoServiceProvider);
  }
}
