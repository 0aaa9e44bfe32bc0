/*
 * Fills MainActivityNew's injected fields. It first runs the injector for
 * GalsabexBaseAppCompatActivity, then sets mainPresenter from its Provider, whose get() decides
 * whether the instance is new or shared.
 */
package galsabex.showdo.view.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import galsabex.showdo.presenter.MainPresenter;
import galsabex.showdo.view.GalsabexBaseAppCompatActivity;

public final class MainActivityNew_MembersInjector implements MembersInjector<MainActivityNew> {
  private final MembersInjector<GalsabexBaseAppCompatActivity<MainView, MainPresenter>> supertypeInjector;
  private final Provider<MainPresenter> mainPresenterProvider;

  public MainActivityNew_MembersInjector(
      MembersInjector<GalsabexBaseAppCompatActivity<MainView, MainPresenter>> supertypeInjector,
      Provider<MainPresenter> mainPresenterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument is stored here
    // and fails later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mainPresenterProvider != null;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  @Override
  public void injectMembers(MainActivityNew instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Runs after the supertype injection, so base-class members are in place before mainPresenter
    // is set.
    instance.mainPresenter = mainPresenterProvider.get();
  }

  public static MembersInjector<MainActivityNew> create(
      MembersInjector<GalsabexBaseAppCompatActivity<MainView, MainPresenter>> supertypeInjector,
      Provider<MainPresenter> mainPresenterProvider) {
    return new MainActivityNew_MembersInjector(supertypeInjector, mainPresenterProvider);
  }
}
