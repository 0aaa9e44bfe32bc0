/*
 * Injects an EredarFormActivity: first the ShowBaseActivity members through the supertype
 * injector, then eredarFormPresenter from its provider. create is a factory for the same pair of
 * dependencies.
 */
package galsabex.showdo.square;

import dagger.MembersInjector;

import javax.inject.Provider;

import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.presenter.EredarFormPresenter;

public final class EredarFormActivity_MembersInjector implements MembersInjector<EredarFormActivity> {
  private final MembersInjector<ShowBaseActivity> supertypeInjector;
  private final Provider<EredarFormPresenter> eredarFormPresenterProvider;

  public EredarFormActivity_MembersInjector(MembersInjector<ShowBaseActivity> supertypeInjector, Provider<EredarFormPresenter> eredarFormPresenterProvider) {  
    // Both dependencies are only checked with assert, which does nothing unless assertions are
    // enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert eredarFormPresenterProvider != null;
    this.eredarFormPresenterProvider = eredarFormPresenterProvider;
  }

  @Override
  public void injectMembers(EredarFormActivity instance) {  
    // A null activity fails right away with a NullPointerException instead of at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are filled before the subclass field, so the superclass's injected state
    // exists when the presenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.eredarFormPresenter = eredarFormPresenterProvider.get();
  }

  public static MembersInjector<EredarFormActivity> create(MembersInjector<ShowBaseActivity> supertypeInjector, Provider<EredarFormPresenter> eredarFormPresenterProvider) {  
      return new EredarFormActivity_MembersInjector(supertypeInjector, eredarFormPresenterProvider);
  }
}
