/*
 * Sets the injected members of a ShowShopPresenter. injectMembers first delegates to the
 * BasePresenter injector for the superclass members, then assigns showdoService from its provider.
 * create is a static factory that wraps the constructor.
 */
package galsabex.showdo.showshop2.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.sharemanage.BasePresenter;
import galsabex.showdo.showshop2.view.ShowShopView;

public final class ShowShopPresenter_MembersInjector
        implements MembersInjector<ShowShopPresenter> {
  private final MembersInjector<BasePresenter<ShowShopView>> supertypeInjector;
  private final Provider<ShowdoService> showdoServiceProvider;

  public ShowShopPresenter_MembersInjector(
      MembersInjector<BasePresenter<ShowShopView>> supertypeInjector,
      Provider<ShowdoService> showdoServiceProvider) {
    // assert only checks when assertions are enabled, for example with -ea. Otherwise a null
    // argument is stored without complaint.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert showdoServiceProvider != null;
    this.showdoServiceProvider = showdoServiceProvider;
  }

  @Override
  public void injectMembers(ShowShopPresenter instance) {
    // Fails fast instead of failing later on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The direct assignment works because showdoService has package access and this class is in
    // the same package. get() is called once for each injection.
    instance.showdoService = showdoServiceProvider.get();
  }

  public static MembersInjector<ShowShopPresenter> create(
      MembersInjector<BasePresenter<ShowShopView>> supertypeInjector,
      Provider<ShowdoService> showdoServiceProvider) {
    return new ShowShopPresenter_MembersInjector(supertypeInjector, showdoServiceProvider);
  }
}
