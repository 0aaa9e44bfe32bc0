/*
 * Fills MyVoucherActivity's injected fields. injectMembers first runs the injector for
 * ShowBaseActivity, then sets myVoucherPresenter and showdoService, asking each provider once per
 * call. The constructor keeps the three collaborators, and create is a factory for it.
 */
package galsabex.showdo.my.voucher;

import dagger.MembersInjector;

import javax.inject.Provider;

import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.presenter.VoucherPresenter;

public final class MyVoucherActivity_MembersInjector
    implements MembersInjector<MyVoucherActivity> {
  private final MembersInjector<ShowBaseActivity> supertypeInjector;
  private final Provider<VoucherPresenter> myVoucherPresenterProvider;
  private final Provider<ShowdoService> showdoServiceProvider;

  public MyVoucherActivity_MembersInjector(
      MembersInjector<ShowBaseActivity> supertypeInjector,
      Provider<VoucherPresenter> myVoucherPresenterProvider,
      Provider<ShowdoService> showdoServiceProvider) {
    // These asserts check only when Java assertions are enabled; otherwise null arguments are
    // stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert myVoucherPresenterProvider != null;
    this.myVoucherPresenterProvider = myVoucherPresenterProvider;
    assert showdoServiceProvider != null;
    this.showdoServiceProvider = showdoServiceProvider;
  }

  @Override
  public void injectMembers(MyVoucherActivity instance) {
    // A null instance throws before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are set before this class's own two fields.
    supertypeInjector.injectMembers(instance);
    instance.myVoucherPresenter = myVoucherPresenterProvider.get();
    instance.showdoService = showdoServiceProvider.get();
  }

  public static MembersInjector<MyVoucherActivity> create(
      MembersInjector<ShowBaseActivity> supertypeInjector,
      Provider<VoucherPresenter> myVoucherPresenterProvider,
      Provider<ShowdoService> showdoServiceProvider) {
    return new MyVoucherActivity_MembersInjector(
        supertypeInjector, myVoucherPresenterProvider, showdoServiceProvider);
  }
}
