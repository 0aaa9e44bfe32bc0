/*
 * Fills the comment activity's presenter field for Dagger. injectMembers first runs the injector
 * for the base activity's members, then sets orderProductCommentPresenter from its provider.
 * create is a factory over the constructor.
 */
package galsabex.showdo.my;

import dagger.MembersInjector;

import javax.inject.Provider;

import galsabex.showdo.common.ShowdoBaseActivity;
import galsabex.showdo.presenter.OrderProductCommentPresenter;
import galsabex.showdo.view.order.OrderProductCommentView;

public final class OrderProductCommentActivity_MembersInjector implements MembersInjector<OrderProductCommentActivity> {
  private final MembersInjector<ShowdoBaseActivity<OrderProductCommentView, OrderProductCommentPresenter>> supertypeInjector;
  private final Provider<OrderProductCommentPresenter> orderProductCommentPresenterProvider;

  public OrderProductCommentActivity_MembersInjector(
      MembersInjector<ShowdoBaseActivity<OrderProductCommentView, OrderProductCommentPresenter>>
          supertypeInjector,
      Provider<OrderProductCommentPresenter> orderProductCommentPresenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null is stored and fails
    // later on use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert orderProductCommentPresenterProvider != null;
    this.orderProductCommentPresenterProvider = orderProductCommentPresenterProvider;
  }

  @Override
  public void injectMembers(OrderProductCommentActivity instance) {
    if (instance == null) {
      // Injecting into null fails at once with a NullPointerException.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the subclass field.
    supertypeInjector.injectMembers(instance);
    // get() is called once per injection. Whether each call gives a new presenter depends on how
    // the provider is scoped.
    instance.orderProductCommentPresenter = orderProductCommentPresenterProvider.get();
  }

  public static MembersInjector<OrderProductCommentActivity> create(
      MembersInjector<ShowdoBaseActivity<OrderProductCommentView, OrderProductCommentPresenter>>
          supertypeInjector,
      Provider<OrderProductCommentPresenter> orderProductCommentPresenterProvider) {
    return new OrderProductCommentActivity_MembersInjector(
        supertypeInjector, orderProductCommentPresenterProvider);
  }
}
