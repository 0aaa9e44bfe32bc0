/*
 * Dagger factory for FriendFragmentCase. It holds a members injector and providers for the map and
 * the service. A get call asks each provider for a value, builds a new case from them, then
 * applies member injection before returning. create just wraps the constructor.
 */
package galsabex.showdo.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import galsabex.showdo.data.service.ShowdoService;

public final class FriendFragmentCase_Factory implements Factory<FriendFragmentCase> {
  private final MembersInjector<FriendFragmentCase> membersInjector;
  private final Provider<Map<String, Object>> mapProvider;
  private final Provider<ShowdoService> showdoServiceProvider;

  public FriendFragmentCase_Factory(
      MembersInjector<FriendFragmentCase> membersInjector,
      Provider<Map<String, Object>> mapProvider,
      Provider<ShowdoService> showdoServiceProvider) {
    // When assertions are disabled these checks vanish, and a null provider would only fail at the
    // first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mapProvider != null;
    this.mapProvider = mapProvider;
    assert showdoServiceProvider != null;
    this.showdoServiceProvider = showdoServiceProvider;
  }

  @Override
  public FriendFragmentCase get() {
    // A new instance is built per call; the factory keeps no reference to earlier ones.
    FriendFragmentCase instance =
        new FriendFragmentCase(mapProvider.get(), showdoServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FriendFragmentCase> create(
      MembersInjector<FriendFragmentCase> membersInjector,
      Provider<Map<String, Object>> mapProvider,
      Provider<ShowdoService> showdoServiceProvider) {
    return new FriendFragmentCase_Factory(membersInjector, mapProvider, showdoServiceProvider);
  }
}
