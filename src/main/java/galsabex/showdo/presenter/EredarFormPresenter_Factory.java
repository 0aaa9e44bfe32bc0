/*
 * Dagger factory for EredarFormPresenter: get asks the provider for the named BaseCase and builds
 * a new presenter with it, and create wraps a provider for the component to use.
 */
package galsabex.showdo.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import galsabex.showdo.interactor.BaseCase;

public final class EredarFormPresenter_Factory implements Factory<EredarFormPresenter> {
  private final Provider<BaseCase> eredarFormCaseProvider;

  public EredarFormPresenter_Factory(Provider<BaseCase> eredarFormCaseProvider) {
    assert eredarFormCaseProvider != null;
    // The null check is an assert, so it only applies in builds where assertions are switched on.
    this.eredarFormCaseProvider = eredarFormCaseProvider;
  }

  @Override
  public EredarFormPresenter get() {
    return new EredarFormPresenter(eredarFormCaseProvider.get());
  }

  public static Factory<EredarFormPresenter> create(Provider<BaseCase> eredarFormCaseProvider) {
    return new EredarFormPresenter_Factory(eredarFormCaseProvider);
  }
}
