/*
 * Dagger factory for SquareLiveCase. Its fields are providers for the parameter map and the
 * service plus a members injector. Every get produces a new case from current provider values and
 * then applies member injection. create is a static pass-through to the constructor.
 */
package galsabex.showdo.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import galsabex.showdo.data.service.ShowdoService;

public final class SquareLiveCase_Factory implements Factory<SquareLiveCase> {
  private final MembersInjector<SquareLiveCase> membersInjector;
  private final Provider<Map<String, Object>> mapProvider;
  private final Provider<ShowdoService> showdoServiceProvider;

  public SquareLiveCase_Factory(
      MembersInjector<SquareLiveCase> membersInjector,
      Provider<Map<String, Object>> mapProvider,
      Provider<ShowdoService> showdoServiceProvider) {
    // Skipped entirely unless JVM assertions are switched on.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mapProvider != null;
    this.mapProvider = mapProvider;
    assert showdoServiceProvider != null;
    this.showdoServiceProvider = showdoServiceProvider;
  }

  @Override
  public SquareLiveCase get() {
    // Each call gets new values from both providers, so separate instances may hold different maps
    // if the map provider is not scoped.
    SquareLiveCase instance =
        new SquareLiveCase(mapProvider.get(), showdoServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SquareLiveCase> create(
      MembersInjector<SquareLiveCase> membersInjector,
      Provider<Map<String, Object>> mapProvider,
      Provider<ShowdoService> showdoServiceProvider) {
    return new SquareLiveCase_Factory(membersInjector, mapProvider, showdoServiceProvider);
  }
}
