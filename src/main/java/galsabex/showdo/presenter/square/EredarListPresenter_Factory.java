/*
 * Dagger factory for EredarListPresenter that combines constructor injection, which takes the case
 * from the provider, with member injection applied afterwards. A new presenter is built on every
 * get().
 */
package galsabex.showdo.presenter.square;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import galsabex.showdo.interactor.BaseCase;

public final class EredarListPresenter_Factory implements Factory<EredarListPresenter> {
  private final MembersInjector<EredarListPresenter> membersInjector;
  private final Provider<BaseCase> eredarFormCaseProvider;

  public EredarListPresenter_Factory(MembersInjector<EredarListPresenter> membersInjector, Provider<BaseCase> eredarFormCaseProvider) {  
    // These asserts check only when JVM assertions are enabled; otherwise a null argument passes
    // and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eredarFormCaseProvider != null;
    this.eredarFormCaseProvider = eredarFormCaseProvider;
  }

  @Override
  public EredarListPresenter get() {  
    EredarListPresenter instance = new EredarListPresenter(eredarFormCaseProvider.get());
    // Runs after the constructor, so members of the presenter or of BasePresenter that are marked
    // for injection are filled only once the constructor has returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EredarListPresenter> create(MembersInjector<EredarListPresenter> membersInjector, Provider<BaseCase> eredarFormCaseProvider) {  
    return new EredarListPresenter_Factory(membersInjector, eredarFormCaseProvider);
  }
}
