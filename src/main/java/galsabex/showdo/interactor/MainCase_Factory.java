/*
 * Dagger factory for MainCase, needing only a service provider and a members injector. Each get
 * constructs a new case with a freshly provided service, then applies member injection. create
 * forwards both arguments to the constructor.
 */
package galsabex.showdo.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import galsabex.showdo.data.service.ShowdoService;

public final class MainCase_Factory implements Factory<MainCase> {
  private final MembersInjector<MainCase> membersInjector;
  private final Provider<ShowdoService> showdoServiceProvider;

  public MainCase_Factory(
      MembersInjector<MainCase> membersInjector,
      Provider<ShowdoService> showdoServiceProvider) {
    // Enforced only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert showdoServiceProvider != null;
    this.showdoServiceProvider = showdoServiceProvider;
  }

  @Override
  public MainCase get() {
    // No map provider is involved, which matches MainCase's service-only constructor.
    MainCase instance =
        new MainCase(showdoServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MainCase> create(
      MembersInjector<MainCase> membersInjector,
      Provider<ShowdoService> showdoServiceProvider) {
    return new MainCase_Factory(membersInjector, showdoServiceProvider);
  }
}
