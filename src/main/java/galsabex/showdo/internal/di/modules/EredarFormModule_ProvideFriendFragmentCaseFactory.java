/*
 * Produces FriendFragmentCase objects through EredarFormModule each time get is called, passing
 * the ShowdoService fetched from the stored provider.
 */
package galsabex.showdo.internal.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.interactor.BaseCase;

public final class EredarFormModule_ProvideFriendFragmentCaseFactory implements Factory<BaseCase> {
  private final EredarFormModule module;
  private final Provider<ShowdoService> showdoServiceProvider;

  public EredarFormModule_ProvideFriendFragmentCaseFactory(EredarFormModule module, Provider<ShowdoService> showdoServiceProvider) {  
    assert module != null;
    this.module = module;
    assert showdoServiceProvider != null;
    this.showdoServiceProvider = showdoServiceProvider;
  }

  @Override
  public BaseCase get() {  
    // Every call yields a fresh object because the module method uses new, and this factory keeps
    // no reference to earlier results, so repeat calls get distinct instances.
    BaseCase provided = module.provideFriendFragmentCase(showdoServiceProvider.get());    
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut returning the same factory the constructor would build.
   */
  public static Factory<BaseCase> create(EredarFormModule module, Provider<ShowdoService> showdoServiceProvider) {  
    return new EredarFormModule_ProvideFriendFragmentCaseFactory(module, showdoServiceProvider);
  }
}
