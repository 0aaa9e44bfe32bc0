/*
 * Dagger factory for EredarFormCase. It keeps providers for the map and the service plus a members
 * injector. On every get it constructs a new case from newly provided values and then runs member
 * injection. create only forwards its three arguments to the constructor.
 */
package galsabex.showdo.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import galsabex.showdo.data.service.ShowdoService;

public final class EredarFormCase_Factory implements Factory<EredarFormCase> {
  private final MembersInjector<EredarFormCase> membersInjector;
  private final Provider<Map<String, Object>> mapProvider;
  private final Provider<ShowdoService> showdoServiceProvider;

  public EredarFormCase_Factory(
      MembersInjector<EredarFormCase> membersInjector,
      Provider<Map<String, Object>> mapProvider,
      Provider<ShowdoService> showdoServiceProvider) {
    // Null checks happen only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mapProvider != null;
    this.mapProvider = mapProvider;
    assert showdoServiceProvider != null;
    this.showdoServiceProvider = showdoServiceProvider;
  }

  @Override
  public EredarFormCase get() {
    // Nothing is cached, so two get calls return two distinct instances. Each one holds whatever
    // the providers return at that moment.
    EredarFormCase instance = new EredarFormCase(mapProvider.get(), showdoServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EredarFormCase> create(
      MembersInjector<EredarFormCase> membersInjector,
      Provider<Map<String, Object>> mapProvider,
      Provider<ShowdoService> showdoServiceProvider) {
    return new EredarFormCase_Factory(membersInjector, mapProvider, showdoServiceProvider);
  }
}
