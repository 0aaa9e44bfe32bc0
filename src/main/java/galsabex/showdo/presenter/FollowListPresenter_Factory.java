/*
 * Dagger factory for FollowListPresenter. Each get builds a presenter around the BaseCase the
 * provider returns, and create is the static constructor the component calls; any scoping is
 * applied outside this class.
 */
package galsabex.showdo.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import galsabex.showdo.interactor.BaseCase;

public final class FollowListPresenter_Factory implements Factory<FollowListPresenter> {
  private final Provider<BaseCase> followListCaseProvider;

  public FollowListPresenter_Factory(Provider<BaseCase> followListCaseProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert followListCaseProvider != null;
    this.followListCaseProvider = followListCaseProvider;
  }

  @Override
  public FollowListPresenter get() {
    return new FollowListPresenter(followListCaseProvider.get());
  }

  public static Factory<FollowListPresenter> create(Provider<BaseCase> followListCaseProvider) {
    return new FollowListPresenter_Factory(followListCaseProvider);
  }
}
