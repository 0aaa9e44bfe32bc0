/*
 * Dagger factory for CommentMsgPresenter. Each get pulls a BaseCase from the provider and calls
 * the @Inject constructor, so this class caches nothing; create is the static entry the generated
 * component uses.
 */
package galsabex.showdo.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import galsabex.showdo.interactor.BaseCase;

public final class CommentMsgPresenter_Factory implements Factory<CommentMsgPresenter> {
  private final Provider<BaseCase> commentMsgCaseProvider;

  public CommentMsgPresenter_Factory(Provider<BaseCase> commentMsgCaseProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later,
    // inside get.
    assert commentMsgCaseProvider != null;
    this.commentMsgCaseProvider = commentMsgCaseProvider;
  }

  @Override
  public CommentMsgPresenter get() {
    return new CommentMsgPresenter(commentMsgCaseProvider.get());
  }

  public static Factory<CommentMsgPresenter> create(Provider<BaseCase> commentMsgCaseProvider) {
    return new CommentMsgPresenter_Factory(commentMsgCaseProvider);
  }
}
