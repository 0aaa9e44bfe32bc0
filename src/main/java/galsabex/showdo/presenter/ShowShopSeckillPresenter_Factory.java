/*
 * Dagger factory for ShowShopSeckillPresenter. Each get constructs a presenter from the provider's
 * BaseCase, so instances are not cached here, and create builds the factory for the component.
 */
package galsabex.showdo.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import galsabex.showdo.interactor.BaseCase;

public final class ShowShopSeckillPresenter_Factory implements Factory<ShowShopSeckillPresenter> {
  private final Provider<BaseCase> seckillCaseProvider;

  public ShowShopSeckillPresenter_Factory(Provider<BaseCase> seckillCaseProvider) {
    // Only checked when assertions are enabled; otherwise a null provider fails on the first get.
    assert seckillCaseProvider != null;
    this.seckillCaseProvider = seckillCaseProvider;
  }

  @Override
  public ShowShopSeckillPresenter get() {
    return new ShowShopSeckillPresenter(seckillCaseProvider.get());
  }

  public static Factory<ShowShopSeckillPresenter> create(Provider<BaseCase> seckillCaseProvider) {
    return new ShowShopSeckillPresenter_Factory(seckillCaseProvider);
  }
}
