/*
 * Fills the fields of an existing ShowShopSubSubPresenter in two steps. The BasePresenter injector
 * runs first, then showdoService gets a value from its provider, so the subclass field is written
 * after any base-class injection.
 */
package galsabex.showdo.showshop2.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.sharemanage.BasePresenter;
import galsabex.showdo.showshop2.view.ShowShopSubView;

public final class ShowShopSubSubPresenter_MembersInjector
    implements MembersInjector<ShowShopSubSubPresenter> {
  private final MembersInjector<BasePresenter<ShowShopSubView>> supertypeInjector;
  private final Provider<ShowdoService> showdoServiceProvider;

  public ShowShopSubSubPresenter_MembersInjector(
      MembersInjector<BasePresenter<ShowShopSubView>> supertypeInjector,
      Provider<ShowdoService> showdoServiceProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored and
    // fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert showdoServiceProvider != null;
    this.showdoServiceProvider = showdoServiceProvider;
  }

  @Override
  public void injectMembers(ShowShopSubSubPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go in first, and a null instance has already been rejected above, so
    // neither injector is handed null.
    supertypeInjector.injectMembers(instance);
    instance.showdoService = showdoServiceProvider.get();
  }

  public static MembersInjector<ShowShopSubSubPresenter> create(
      MembersInjector<BasePresenter<ShowShopSubView>> supertypeInjector,
      Provider<ShowdoService> showdoServiceProvider) {
    return new ShowShopSubSubPresenter_MembersInjector(supertypeInjector, showdoServiceProvider);
  }
}
