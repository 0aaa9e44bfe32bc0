/*
 * Injects a ShowShopSeckillActivity. injectMembers first lets the ShowBaseActivity injector fill
 * the inherited members, then takes a presenter from the provider and stores it in
 * seckillPresenter. create is a static factory that wraps the two dependencies.
 */
package galsabex.showdo.showshop;

import dagger.MembersInjector;

import javax.inject.Provider;

import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.presenter.ShowShopSeckillPresenter;

public final class ShowShopSeckillActivity_MembersInjector implements MembersInjector<ShowShopSeckillActivity> {
  private final MembersInjector<ShowBaseActivity> supertypeInjector;
  private final Provider<ShowShopSeckillPresenter> seckillPresenterProvider;

  public ShowShopSeckillActivity_MembersInjector(MembersInjector<ShowBaseActivity> supertypeInjector, Provider<ShowShopSeckillPresenter> seckillPresenterProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null dependency is stored
    // and fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert seckillPresenterProvider != null;
    this.seckillPresenterProvider = seckillPresenterProvider;
  }

  @Override
  public void injectMembers(ShowShopSeckillActivity instance) {  
    // Checked explicitly so a null instance fails with a clear message before either injector
    // touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, so whether two activities share a presenter depends on
    // how the provider is scoped.
    instance.seckillPresenter = seckillPresenterProvider.get();
  }

  public static MembersInjector<ShowShopSeckillActivity> create(MembersInjector<ShowBaseActivity> supertypeInjector, Provider<ShowShopSeckillPresenter> seckillPresenterProvider) {  
      return new ShowShopSeckillActivity_MembersInjector(supertypeInjector, seckillPresenterProvider);
  }
}
