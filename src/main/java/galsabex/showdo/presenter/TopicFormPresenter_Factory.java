/*
 * Dagger factory that builds a new TopicFormPresenter on every get() with a BaseCase from the
 * provider.
 */
package galsabex.showdo.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import galsabex.showdo.interactor.BaseCase;

public final class TopicFormPresenter_Factory implements Factory<TopicFormPresenter> {
  private final Provider<BaseCase> topicFromCaseProvider;

  public TopicFormPresenter_Factory(Provider<BaseCase> topicFromCaseProvider) {
    assert topicFromCaseProvider != null;
    this.topicFromCaseProvider = topicFromCaseProvider;
  }

  @Override
  public TopicFormPresenter get() {
    // The provider is queried on each call, so whether presenters share a case depends on the
    // provider.
    return new TopicFormPresenter(topicFromCaseProvider.get());
  }

  public static Factory<TopicFormPresenter> create(Provider<BaseCase> topicFromCaseProvider) {
    return new TopicFormPresenter_Factory(topicFromCaseProvider);
  }
}
