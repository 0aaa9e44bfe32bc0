/*
 * Dagger factory that builds a new PraisePresenter around the provider's BaseCase on each get;
 * create wraps the provider.
 */
package galsabex.showdo.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import galsabex.showdo.interactor.BaseCase;

public final class PraisePresenter_Factory implements Factory<PraisePresenter> {
  private final Provider<BaseCase> baseCaseProvider;

  public PraisePresenter_Factory(Provider<BaseCase> baseCaseProvider) {
    // Enforced only when assertions are enabled.
    assert baseCaseProvider != null;
    this.baseCaseProvider = baseCaseProvider;
  }

  @Override
  public PraisePresenter get() {
    return new PraisePresenter(baseCaseProvider.get());
  }

  public static Factory<PraisePresenter> create(Provider<BaseCase> baseCaseProvider) {
    return new PraisePresenter_Factory(baseCaseProvider);
  }
}
