/*
 * Fills TopicFormActivity's injected field: injectMembers first runs the ShowBaseActivity injector
 * on the instance, then sets topicFormPresenter from its provider, and create is the factory that
 * wires both in.
 */
package galsabex.showdo.square;

import dagger.MembersInjector;

import javax.inject.Provider;

import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.presenter.TopicFormPresenter;

/**
 * Written against the wiring in DaggerEredarFormComponent: TopicFormActivity has one @Inject field,
 * topicFormPresenter.
 */
public final class TopicFormActivity_MembersInjector implements MembersInjector<TopicFormActivity> {
  private final MembersInjector<ShowBaseActivity> supertypeInjector;
  private final Provider<TopicFormPresenter> topicFormPresenterProvider;

  public TopicFormActivity_MembersInjector(
      MembersInjector<ShowBaseActivity> supertypeInjector,
      Provider<TopicFormPresenter> topicFormPresenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument is stored and
    // fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert topicFormPresenterProvider != null;
    this.topicFormPresenterProvider = topicFormPresenterProvider;
  }

  @Override
  public void injectMembers(TopicFormActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    // Each call takes a new provider.get(), so whether the presenter is shared depends on how the
    // provider is scoped.
    instance.topicFormPresenter = topicFormPresenterProvider.get();
  }

  public static MembersInjector<TopicFormActivity> create(
      MembersInjector<ShowBaseActivity> supertypeInjector,
      Provider<TopicFormPresenter> topicFormPresenterProvider) {
    return new TopicFormActivity_MembersInjector(supertypeInjector, topicFormPresenterProvider);
  }
}
