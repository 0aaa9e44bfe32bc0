/*
 * Bridges the Factory interface to EredarFormModule.provideOrderProductCommentCase, resolving the
 * ShowdoService dependency on each get rather than at construction.
 */
package galsabex.showdo.internal.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.interactor.BaseCase;

public final class EredarFormModule_ProvideOrderProductCommentCaseFactory implements Factory<BaseCase> {
  private final EredarFormModule module;
  private final Provider<ShowdoService> showdoServiceProvider;

  public EredarFormModule_ProvideOrderProductCommentCaseFactory(EredarFormModule module, Provider<ShowdoService> showdoServiceProvider) {  
    assert module != null;
    this.module = module;
    assert showdoServiceProvider != null;
    this.showdoServiceProvider = showdoServiceProvider;
  }

  @Override
  public BaseCase get() {  
    // The case receives the module's map as it stands; if the module was built with the
    // no-argument constructor, that map is null.
    BaseCase provided = module.provideOrderProductCommentCase(showdoServiceProvider.get());    
    if (provided == null) {
      // Thrown only if the provider method returns null, which its new expression rules out as
      // written.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BaseCase> create(EredarFormModule module, Provider<ShowdoService> showdoServiceProvider) {  
    return new EredarFormModule_ProvideOrderProductCommentCaseFactory(module, showdoServiceProvider);
  }
}
