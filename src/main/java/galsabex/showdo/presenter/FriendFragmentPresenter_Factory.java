/*
 * Dagger factory that creates a FriendFragmentPresenter from the provider's BaseCase on each get;
 * create returns a new factory bound to that provider.
 */
package galsabex.showdo.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import galsabex.showdo.interactor.BaseCase;

public final class FriendFragmentPresenter_Factory implements Factory<FriendFragmentPresenter> {
  private final Provider<BaseCase> friendCaseProvider;

  public FriendFragmentPresenter_Factory(Provider<BaseCase> friendCaseProvider) {
    // Only enforced with assertions enabled; without them a null provider surfaces as a failure in
    // get.
    assert friendCaseProvider != null;
    this.friendCaseProvider = friendCaseProvider;
  }

  @Override
  public FriendFragmentPresenter get() {
    return new FriendFragmentPresenter(friendCaseProvider.get());
  }

  public static Factory<FriendFragmentPresenter> create(Provider<BaseCase> friendCaseProvider) {
    return new FriendFragmentPresenter_Factory(friendCaseProvider);
  }
}
