/*
 * Exposes provideTopicFromCase as a Factory<BaseCase>; the held module instance supplies the
 * parameter map and the provider supplies the service.
 */
package galsabex.showdo.internal.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.interactor.BaseCase;

public final class EredarFormModule_ProvideTopicFromCaseFactory implements Factory<BaseCase> {
  private final EredarFormModule module;
  private final Provider<ShowdoService> showdoServiceProvider;

  public EredarFormModule_ProvideTopicFromCaseFactory(EredarFormModule module, Provider<ShowdoService> showdoServiceProvider) {  
    assert module != null;
    this.module = module;
    assert showdoServiceProvider != null;
    this.showdoServiceProvider = showdoServiceProvider;
  }

  @Override
  public BaseCase get() {  
    // The service argument is evaluated first, then passed into the module method, which pairs it
    // with the module's map.
    BaseCase provided = module.provideTopicFromCase(showdoServiceProvider.get());    
    if (provided == null) {
      // The message names the broken rule: provider methods not marked @Nullable must return an
      // object.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BaseCase> create(EredarFormModule module, Provider<ShowdoService> showdoServiceProvider) {  
    return new EredarFormModule_ProvideTopicFromCaseFactory(module, showdoServiceProvider);
  }
}
