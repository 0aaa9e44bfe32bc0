/*
 * Injects the fragment's dependencies in two steps: first the members BaseFragment needs, through
 * the supertype injector, then a presenter from the provider into friendFragmentPresenter. create
 * is a static factory that does the same as the constructor.
 */
package galsabex.showdo.friend;

import dagger.MembersInjector;

import javax.inject.Provider;

import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.presenter.FriendFragmentPresenter;

public final class FriendFragment_MembersInjector implements MembersInjector<FriendFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<FriendFragmentPresenter> friendFragmentPresenterProvider;

  public FriendFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<FriendFragmentPresenter> friendFragmentPresenterProvider) {
    // Asserts only run when assertions are enabled; otherwise a null injector or provider is
    // stored and fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert friendFragmentPresenterProvider != null;
    this.friendFragmentPresenterProvider = friendFragmentPresenterProvider;
  }

  @Override
  public void injectMembers(FriendFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the subclass field.
    supertypeInjector.injectMembers(instance);
    // get() is called for each injection, so whether fragments share a presenter depends on the
    // provider.
    instance.friendFragmentPresenter = friendFragmentPresenterProvider.get();
  }

  public static MembersInjector<FriendFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<FriendFragmentPresenter> friendFragmentPresenterProvider) {
    return new FriendFragment_MembersInjector(supertypeInjector, friendFragmentPresenterProvider);
  }
}
