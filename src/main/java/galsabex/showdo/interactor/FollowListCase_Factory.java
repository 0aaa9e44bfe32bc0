/*
 * Dagger factory for FollowListCase. It stores providers for the parameter map and the service
 * along with a members injector. Each get creates a fresh case from the current provider values,
 * then injects members into it. create is a static shortcut to the constructor.
 */
package galsabex.showdo.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import galsabex.showdo.data.service.ShowdoService;

public final class FollowListCase_Factory implements Factory<FollowListCase> {
  private final MembersInjector<FollowListCase> membersInjector;
  private final Provider<Map<String, Object>> mapProvider;
  private final Provider<ShowdoService> serviceProvider;

  public FollowListCase_Factory(
      MembersInjector<FollowListCase> membersInjector,
      Provider<Map<String, Object>> mapProvider,
      Provider<ShowdoService> serviceProvider) {
    // The asserts are skipped unless JVM assertions are on, in which case a null argument only
    // surfaces later, at get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mapProvider != null;
    this.mapProvider = mapProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FollowListCase get() {
    FollowListCase instance =
        new FollowListCase(mapProvider.get(), serviceProvider.get());
    // Member injection comes second, after the constructor has already assigned the map and
    // service.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FollowListCase> create(
      MembersInjector<FollowListCase> membersInjector,
      Provider<Map<String, Object>> mapProvider,
      Provider<ShowdoService> serviceProvider) {
    return new FollowListCase_Factory(membersInjector, mapProvider, serviceProvider);
  }
}
