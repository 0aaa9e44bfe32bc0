/*
 * Fills a PraiseActivity's injected members. injectMembers first runs the ShowBaseActivity
 * injector and then sets mPraisePresenter from its provider, so base-class members are in place
 * before the presenter. A null instance throws NullPointerException; null constructor arguments
 * are checked only by assert, which runs only when assertions are enabled. create is a static
 * factory over the same constructor.
 */
package galsabex.showdo.im;

import dagger.MembersInjector;

import javax.inject.Provider;

import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.presenter.PraisePresenter;

public final class PraiseActivity_MembersInjector implements MembersInjector<PraiseActivity> {
  private final MembersInjector<ShowBaseActivity> supertypeInjector;
  private final Provider<PraisePresenter> mPraisePresenterProvider;

  public PraiseActivity_MembersInjector(
      MembersInjector<ShowBaseActivity> supertypeInjector,
      Provider<PraisePresenter> mPraisePresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPraisePresenterProvider != null;
    this.mPraisePresenterProvider = mPraisePresenterProvider;
  }

  @Override
  public void injectMembers(PraiseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The presenter comes from a get() call made on each injection; whether that yields a new
    // presenter depends on the provider.
    instance.mPraisePresenter = mPraisePresenterProvider.get();
  }

  public static MembersInjector<PraiseActivity> create(
      MembersInjector<ShowBaseActivity> supertypeInjector,
      Provider<PraisePresenter> mPraisePresenterProvider) {
    return new PraiseActivity_MembersInjector(supertypeInjector, mPraisePresenterProvider);
  }
}
