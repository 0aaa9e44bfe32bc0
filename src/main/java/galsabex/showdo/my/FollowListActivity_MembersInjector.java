/*
 * Fills FollowListActivity's two injected fields for the Dagger component. The ShowBaseActivity
 * injector runs first, then the presenter and the service are taken from their providers and
 * assigned directly. Each injectMembers call asks the providers again, so whether instances are
 * shared depends on how those providers are scoped.
 */
package galsabex.showdo.my;

import dagger.MembersInjector;

import javax.inject.Provider;

import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.presenter.FollowListPresenter;

/**
 * Written against the wiring in DaggerEredarFormComponent: FollowListActivity has two @Inject
 * fields, followListPresenter and showdoService.
 */
public final class FollowListActivity_MembersInjector implements MembersInjector<FollowListActivity> {
  private final MembersInjector<ShowBaseActivity> supertypeInjector;
  private final Provider<FollowListPresenter> followListPresenterProvider;
  private final Provider<ShowdoService> showdoServiceProvider;

  public FollowListActivity_MembersInjector(
      MembersInjector<ShowBaseActivity> supertypeInjector,
      Provider<FollowListPresenter> followListPresenterProvider,
      Provider<ShowdoService> showdoServiceProvider) {
    // assert checks only when assertions are enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert followListPresenterProvider != null;
    this.followListPresenterProvider = followListPresenterProvider;
    assert showdoServiceProvider != null;
    this.showdoServiceProvider = showdoServiceProvider;
  }

  @Override
  public void injectMembers(FollowListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are set first, so the subclass fields are added on top of an already
    // injected base.
    supertypeInjector.injectMembers(instance);
    instance.followListPresenter = followListPresenterProvider.get();
    instance.showdoService = showdoServiceProvider.get();
  }

  /**
   * Static factory that builds this injector from the three dependencies.
   */
  public static MembersInjector<FollowListActivity> create(
      MembersInjector<ShowBaseActivity> supertypeInjector,
      Provider<FollowListPresenter> followListPresenterProvider,
      Provider<ShowdoService> showdoServiceProvider) {
    return new FollowListActivity_MembersInjector(
        supertypeInjector, followListPresenterProvider, showdoServiceProvider);
  }
}
