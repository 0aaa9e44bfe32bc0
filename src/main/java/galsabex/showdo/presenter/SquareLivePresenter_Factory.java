/*
 * Dagger factory that builds a new SquareLivePresenter on every get(), passing it a BaseCase taken
 * from the provider.
 */
package galsabex.showdo.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import galsabex.showdo.interactor.BaseCase;

public final class SquareLivePresenter_Factory implements Factory<SquareLivePresenter> {
  private final Provider<BaseCase> squareLiveCaseProvider;

  public SquareLivePresenter_Factory(Provider<BaseCase> squareLiveCaseProvider) {
    assert squareLiveCaseProvider != null;
    this.squareLiveCaseProvider = squareLiveCaseProvider;
  }

  @Override
  public SquareLivePresenter get() {
    // Asks the provider on every call, so each presenter gets whatever instance the provider
    // returns at that moment.
    return new SquareLivePresenter(squareLiveCaseProvider.get());
  }

  public static Factory<SquareLivePresenter> create(Provider<BaseCase> squareLiveCaseProvider) {
    return new SquareLivePresenter_Factory(squareLiveCaseProvider);
  }
}
