/*
 * Fills a CommentMsgActivity's injected members for Dagger: the ShowBaseActivity injector runs
 * first for inherited members, then the presenter provider supplies mCommentMsgPresenter. create
 * builds this injector from those two dependencies.
 */
package galsabex.showdo.im;

import dagger.MembersInjector;

import javax.inject.Provider;

import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.presenter.CommentMsgPresenter;

public final class CommentMsgActivity_MembersInjector implements MembersInjector<CommentMsgActivity> {
  private final MembersInjector<ShowBaseActivity> supertypeInjector;
  private final Provider<CommentMsgPresenter> mCommentMsgPresenterProvider;

  public CommentMsgActivity_MembersInjector(
      MembersInjector<ShowBaseActivity> supertypeInjector,
      Provider<CommentMsgPresenter> mCommentMsgPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mCommentMsgPresenterProvider != null;
    this.mCommentMsgPresenterProvider = mCommentMsgPresenterProvider;
  }

  @Override
  public void injectMembers(CommentMsgActivity instance) {
    // A null instance fails fast with a NullPointerException before either injector or provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() on the provider, so whether the presenter is shared or new
    // depends on that provider.
    instance.mCommentMsgPresenter = mCommentMsgPresenterProvider.get();
  }

  public static MembersInjector<CommentMsgActivity> create(
      MembersInjector<ShowBaseActivity> supertypeInjector,
      Provider<CommentMsgPresenter> mCommentMsgPresenterProvider) {  
      return new CommentMsgActivity_MembersInjector(supertypeInjector, mCommentMsgPresenterProvider);
  }
}
