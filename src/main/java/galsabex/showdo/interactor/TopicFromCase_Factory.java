/*
 * Dagger factory for TopicFromCase. It holds a members injector and providers for the map and the
 * service. get constructs a new case from freshly provided values and finishes with member
 * injection. create forwards its arguments to the constructor.
 */
package galsabex.showdo.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import galsabex.showdo.data.service.ShowdoService;

public final class TopicFromCase_Factory implements Factory<TopicFromCase> {
  private final MembersInjector<TopicFromCase> membersInjector;
  private final Provider<Map<String, Object>> mapProvider;
  private final Provider<ShowdoService> showdoServiceProvider;

  public TopicFromCase_Factory(
      MembersInjector<TopicFromCase> membersInjector,
      Provider<Map<String, Object>> mapProvider,
      Provider<ShowdoService> showdoServiceProvider) {
    // These checks only run with assertions enabled; without them a null argument fails at get
    // instead.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mapProvider != null;
    this.mapProvider = mapProvider;
    assert showdoServiceProvider != null;
    this.showdoServiceProvider = showdoServiceProvider;
  }

  @Override
  public TopicFromCase get() {
    TopicFromCase instance =
        new TopicFromCase(mapProvider.get(), showdoServiceProvider.get());
    // Member injection follows construction, so fields set in the constructor are already in
    // place.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TopicFromCase> create(
      MembersInjector<TopicFromCase> membersInjector,
      Provider<Map<String, Object>> mapProvider,
      Provider<ShowdoService> showdoServiceProvider) {
    return new TopicFromCase_Factory(membersInjector, mapProvider, showdoServiceProvider);
  }
}
