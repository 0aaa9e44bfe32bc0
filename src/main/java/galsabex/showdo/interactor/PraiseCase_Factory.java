/*
 * Dagger factory for PraiseCase. It stores a members injector and providers for the map and the
 * service. On each get it builds a fresh case from provided values and injects its members. create
 * only calls the constructor.
 */
package galsabex.showdo.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import galsabex.showdo.data.service.ShowdoService;

public final class PraiseCase_Factory implements Factory<PraiseCase> {
  private final MembersInjector<PraiseCase> membersInjector;
  private final Provider<Map<String, Object>> mapProvider;
  private final Provider<ShowdoService> serviceProvider;

  public PraiseCase_Factory(
      MembersInjector<PraiseCase> membersInjector,
      Provider<Map<String, Object>> mapProvider,
      Provider<ShowdoService> serviceProvider) {
    // Active only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mapProvider != null;
    this.mapProvider = mapProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PraiseCase get() {
    // One new instance per call, with no caching between calls.
    PraiseCase instance = new PraiseCase(mapProvider.get(), serviceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PraiseCase> create(
      MembersInjector<PraiseCase> membersInjector,
      Provider<Map<String, Object>> mapProvider,
      Provider<ShowdoService> serviceProvider) {
    return new PraiseCase_Factory(membersInjector, mapProvider, serviceProvider);
  }
}
