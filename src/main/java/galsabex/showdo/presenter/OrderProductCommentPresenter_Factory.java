/*
 * Dagger factory for OrderProductCommentPresenter that also runs member injection. get builds the
 * presenter through its @Inject constructor with a BaseCase from the provider, then applies the
 * MembersInjector to that same instance, and create is the component's static entry.
 */
package galsabex.showdo.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import galsabex.showdo.interactor.BaseCase;

public final class OrderProductCommentPresenter_Factory implements Factory<OrderProductCommentPresenter> {
  private final MembersInjector<OrderProductCommentPresenter> membersInjector;
  private final Provider<BaseCase> baseCaseProvider;

  public OrderProductCommentPresenter_Factory(MembersInjector<OrderProductCommentPresenter> membersInjector, Provider<BaseCase> baseCaseProvider) {  
    // Both asserts apply only when assertions are enabled; otherwise a null argument shows up
    // later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert baseCaseProvider != null;
    this.baseCaseProvider = baseCaseProvider;
  }

  @Override
  public OrderProductCommentPresenter get() {  
    OrderProductCommentPresenter instance = new OrderProductCommentPresenter(baseCaseProvider.get());
    // Member injection runs after construction, so injected fields and methods are not yet set
    // while the constructor executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderProductCommentPresenter> create(MembersInjector<OrderProductCommentPresenter> membersInjector, Provider<BaseCase> baseCaseProvider) {  
    return new OrderProductCommentPresenter_Factory(membersInjector, baseCaseProvider);
  }
}
