/*
 * Hands ShowdoService to Dagger by asking the module's getIBoxingService on every get call,
 * keeping no instance itself, and turns a null result into a NullPointerException.
 */
package galsabex.showdo.data.service.data.service.module;

import dagger.internal.Factory;

import galsabex.showdo.data.service.ShowdoService;

public final class ShowdoServiceModule_GetIBoxingServiceFactory implements Factory<ShowdoService> {
  private final ShowdoServiceModule module;

  public ShowdoServiceModule_GetIBoxingServiceFactory(ShowdoServiceModule module) {  
    // The assert runs only when assertions are enabled; otherwise a null module shows up later as
    // a NullPointerException inside get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ShowdoService get() {  
    ShowdoService provided = module.getIBoxingService();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ShowdoService> create(ShowdoServiceModule module) {  
    return new ShowdoServiceModule_GetIBoxingServiceFactory(module);
  }
}
