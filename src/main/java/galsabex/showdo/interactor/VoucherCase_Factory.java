/*
 * Builds VoucherCase objects: each get() takes a map and a ShowdoService from the held providers,
 * passes them to the VoucherCase constructor, then runs member injection on the new object before
 * returning it. create is a static shortcut to the constructor.
 */
package galsabex.showdo.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import galsabex.showdo.data.service.ShowdoService;

public final class VoucherCase_Factory implements Factory<VoucherCase> {
  private final MembersInjector<VoucherCase> membersInjector;
  private final Provider<Map<String, Object>> mapProvider;
  private final Provider<ShowdoService> showdoServiceProvider;

  public VoucherCase_Factory(
      MembersInjector<VoucherCase> membersInjector,
      Provider<Map<String, Object>> mapProvider,
      Provider<ShowdoService> showdoServiceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // the first get() throws NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mapProvider != null;
    this.mapProvider = mapProvider;
    assert showdoServiceProvider != null;
    this.showdoServiceProvider = showdoServiceProvider;
  }

  @Override
  public VoucherCase get() {
    // Nothing is cached here, so every get() call makes a new VoucherCase.
    VoucherCase instance = new VoucherCase(mapProvider.get(), showdoServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VoucherCase> create(
      MembersInjector<VoucherCase> membersInjector,
      Provider<Map<String, Object>> mapProvider,
      Provider<ShowdoService> showdoServiceProvider) {
    return new VoucherCase_Factory(membersInjector, mapProvider, showdoServiceProvider);
  }
}
