/*
 * Fills the @Inject field of ShareManagePresenter: it first runs the BasePresenter injector, then
 * sets showdoService from its provider. The constructor checks its arguments only with assert,
 * which does nothing unless assertions are enabled, while a null instance always throws
 * NullPointerException. The static create method builds an injector from the two dependencies.
 */
package galsabex.showdo.sharemanage.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.sharemanage.BasePresenter;
import galsabex.showdo.sharemanage.view.ShareManageView;

public final class ShareManagePresenter_MembersInjector implements MembersInjector<ShareManagePresenter> {
  private final MembersInjector<BasePresenter<ShareManageView>> supertypeInjector;
  private final Provider<ShowdoService> showdoServiceProvider;

  public ShareManagePresenter_MembersInjector(
      MembersInjector<BasePresenter<ShareManageView>> supertypeInjector,
      Provider<ShowdoService> showdoServiceProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert showdoServiceProvider != null;
    this.showdoServiceProvider = showdoServiceProvider;
  }

  @Override
  public void injectMembers(ShareManagePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so members of the base class are set before the subclass field.
    supertypeInjector.injectMembers(instance);
    // Calls get() on every injection, so whether presenters share one service depends on the
    // provider behind it.
    instance.showdoService = showdoServiceProvider.get();
  }

  public static MembersInjector<ShareManagePresenter> create(
      MembersInjector<BasePresenter<ShareManageView>> supertypeInjector,
      Provider<ShowdoService> showdoServiceProvider) {
    return new ShareManagePresenter_MembersInjector(supertypeInjector, showdoServiceProvider);
  }
}
