/*
 * Fills an EredarListActivity in two steps: the supertype injector handles the fields declared in
 * ShowdoBaseActivity, then the presenter field is set from its provider. create is the factory
 * used to build it from the two dependencies.
 */
package galsabex.showdo.view.square;

import dagger.MembersInjector;

import javax.inject.Provider;

import galsabex.showdo.common.ShowdoBaseActivity;
import galsabex.showdo.presenter.square.EredarListPresenter;

public final class EredarListActivity_MembersInjector
    implements MembersInjector<EredarListActivity> {
  private final MembersInjector<ShowdoBaseActivity<EredarListView, EredarListPresenter>>
      supertypeInjector;
  private final Provider<EredarListPresenter> eredarListPresenterProvider;

  public EredarListActivity_MembersInjector(
      MembersInjector<ShowdoBaseActivity<EredarListView, EredarListPresenter>> supertypeInjector,
      Provider<EredarListPresenter> eredarListPresenterProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null dependency is
    // stored and fails later, when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert eredarListPresenterProvider != null;
    this.eredarListPresenterProvider = eredarListPresenterProvider;
  }

  @Override
  public void injectMembers(EredarListActivity instance) {
    // A null instance is rejected at once with NullPointerException rather than failing partway
    // through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's members are injected before the subclass field, so the activity's presenter
    // is set last.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each injection; whether it hands back the same presenter
    // depends on its scope.
    instance.eredarListPresenter = eredarListPresenterProvider.get();
  }

  public static MembersInjector<EredarListActivity> create(
      MembersInjector<ShowdoBaseActivity<EredarListView, EredarListPresenter>> supertypeInjector,
      Provider<EredarListPresenter> eredarListPresenterProvider) {
    return new EredarListActivity_MembersInjector(supertypeInjector, eredarListPresenterProvider);
  }
}
