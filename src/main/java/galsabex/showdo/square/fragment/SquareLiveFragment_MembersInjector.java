/*
 * Injects SquareLiveFragment in two steps. It first hands the instance to the BaseFragment
 * injector, then assigns its mPresenter field from the SquareLivePresenter provider. Instances
 * come from the static create factory, which just forwards both arguments to the constructor.
 */
package galsabex.showdo.square.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.presenter.SquareLivePresenter;

public final class SquareLiveFragment_MembersInjector implements MembersInjector<SquareLiveFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SquareLivePresenter> mPresenterProvider;

  public SquareLiveFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SquareLivePresenter> mPresenterProvider) {
    // Assertions run only when the JVM enables them. Otherwise a null argument is stored and fails
    // later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SquareLiveFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first so that BaseFragment's members are set before the subclass field.
    // The presenter is whatever provider.get returns on each call.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SquareLiveFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SquareLivePresenter> mPresenterProvider) {
    return new SquareLiveFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
