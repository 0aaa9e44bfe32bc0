/*
 * Dagger factory for OrderProductCommentCase. It keeps providers for the parameter map and the
 * service together with a members injector. Each get call pulls a value from both providers,
 * constructs a new use case and then runs member injection on it. The static create method is a
 * thin wrapper that passes its three arguments straight to the constructor.
 */
package galsabex.showdo.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import galsabex.showdo.data.service.ShowdoService;

public final class OrderProductCommentCase_Factory implements Factory<OrderProductCommentCase> {
  private final MembersInjector<OrderProductCommentCase> membersInjector;
  private final Provider<Map<String, Object>> mapProvider;
  private final Provider<ShowdoService> showdoServiceProvider;

  public OrderProductCommentCase_Factory(
      MembersInjector<OrderProductCommentCase> membersInjector,
      Provider<Map<String, Object>> mapProvider,
      Provider<ShowdoService> showdoServiceProvider) {
    // These null checks only take effect with assertions enabled; otherwise a null argument would
    // break the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mapProvider != null;
    this.mapProvider = mapProvider;
    assert showdoServiceProvider != null;
    this.showdoServiceProvider = showdoServiceProvider;
  }

  @Override
  public OrderProductCommentCase get() {
    // The map and service come from the providers on every call, so each instance gets whatever
    // those providers supply at that moment.
    OrderProductCommentCase instance =
        new OrderProductCommentCase(mapProvider.get(), showdoServiceProvider.get());
    // Injection happens after construction, on top of the fields the constructor has already set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderProductCommentCase> create(
      MembersInjector<OrderProductCommentCase> membersInjector,
      Provider<Map<String, Object>> mapProvider,
      Provider<ShowdoService> showdoServiceProvider) {
    return new OrderProductCommentCase_Factory(
        membersInjector, mapProvider, showdoServiceProvider);
  }
}
