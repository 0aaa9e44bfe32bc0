/*
 * Dagger factory for CommentMsgCase. It holds a provider for the parameter map, a provider for the
 * service and a members injector. Each get call builds a new instance from freshly provided values
 * and then applies member injection to it. create is a static wrapper over the constructor.
 */
package galsabex.showdo.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import galsabex.showdo.data.service.ShowdoService;

public final class CommentMsgCase_Factory implements Factory<CommentMsgCase> {
  private final MembersInjector<CommentMsgCase> membersInjector;
  private final Provider<Map<String, Object>> mapProvider;
  private final Provider<ShowdoService> showdoServiceProvider;

  public CommentMsgCase_Factory(
      MembersInjector<CommentMsgCase> membersInjector,
      Provider<Map<String, Object>> mapProvider,
      Provider<ShowdoService> showdoServiceProvider) {
    // These asserts only run when JVM assertions are enabled. Otherwise a null argument is stored
    // and fails on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mapProvider != null;
    this.mapProvider = mapProvider;
    assert showdoServiceProvider != null;
    this.showdoServiceProvider = showdoServiceProvider;
  }

  @Override
  public CommentMsgCase get() {
    CommentMsgCase instance =
        new CommentMsgCase(mapProvider.get(), showdoServiceProvider.get());
    // Member injection runs after construction, so it sees the map and service already set by the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CommentMsgCase> create(
      MembersInjector<CommentMsgCase> membersInjector,
      Provider<Map<String, Object>> mapProvider,
      Provider<ShowdoService> showdoServiceProvider) {
    return new CommentMsgCase_Factory(membersInjector, mapProvider, showdoServiceProvider);
  }
}
