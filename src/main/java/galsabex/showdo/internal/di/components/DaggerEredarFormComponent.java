/*
 * Implements EredarFormComponent by building a graph of providers once, in initialize, and then
 * handing each screen to the members injector built for it. Data flows from one scoped
 * ShowdoService provider into one scoped BaseCase provider per feature. Each case then feeds its
 * presenter provider, and each presenter provider feeds the injector for its activity or fragment.
 * The Builder collects the modules and the application component, checks them in build, and passes
 * itself to the private constructor. Every field is assigned only in initialize, which only the
 * constructor calls, so every inject call reuses the same graph.
 */
package galsabex.showdo.internal.di.components;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.data.service.data.service.module.ShowdoServiceModule;
import galsabex.showdo.data.service.data.service.module.ShowdoServiceModule_GetIBoxingServiceFactory;
import galsabex.showdo.friend.FriendFragment;
import galsabex.showdo.friend.FriendFragment_MembersInjector;
import galsabex.showdo.im.CommentMsgActivity;
import galsabex.showdo.im.CommentMsgActivity_MembersInjector;
import galsabex.showdo.im.PraiseActivity;
import galsabex.showdo.im.PraiseActivity_MembersInjector;
import galsabex.showdo.interactor.BaseCase;
import galsabex.showdo.internal.di.modules.ActivityModule;
import galsabex.showdo.internal.di.modules.EredarFormModule;
import galsabex.showdo.internal.di.modules.EredarFormModule_ProvideCommentCaseFactory;
import galsabex.showdo.internal.di.modules.EredarFormModule_ProvideEredarFormCaseFactory;
import galsabex.showdo.internal.di.modules.EredarFormModule_ProvideFollowListCaseFactory;
import galsabex.showdo.internal.di.modules.EredarFormModule_ProvideFriendFragmentCaseFactory;
import galsabex.showdo.internal.di.modules.EredarFormModule_ProvideOrderProductCommentCaseFactory;
import galsabex.showdo.internal.di.modules.EredarFormModule_ProvidePraiseCaseFactory;
import galsabex.showdo.internal.di.modules.EredarFormModule_ProvideShowShopSeckillCaseFactory;
import galsabex.showdo.internal.di.modules.EredarFormModule_ProvideSquareLiveCaseFactory;
import galsabex.showdo.internal.di.modules.EredarFormModule_ProvideTopicFromCaseFactory;
import galsabex.showdo.internal.di.modules.EredarFormModule_ProvideVoucherCaseFactory;
import galsabex.showdo.my.FollowListActivity;
import galsabex.showdo.my.FollowListActivity_MembersInjector;
import galsabex.showdo.my.OrderProductCommentActivity;
import galsabex.showdo.my.OrderProductCommentActivity_MembersInjector;
import galsabex.showdo.my.voucher.MyVoucherActivity;
import galsabex.showdo.my.voucher.MyVoucherActivity_MembersInjector;
import galsabex.showdo.presenter.CommentMsgPresenter;
import galsabex.showdo.presenter.CommentMsgPresenter_Factory;
import galsabex.showdo.presenter.EredarFormPresenter;
import galsabex.showdo.presenter.EredarFormPresenter_Factory;
import galsabex.showdo.presenter.FollowListPresenter;
import galsabex.showdo.presenter.FollowListPresenter_Factory;
import galsabex.showdo.presenter.FriendFragmentPresenter;
import galsabex.showdo.presenter.FriendFragmentPresenter_Factory;
import galsabex.showdo.presenter.MainPresenter;
import galsabex.showdo.presenter.MainPresenter_Factory;
import galsabex.showdo.presenter.OrderProductCommentPresenter;
import galsabex.showdo.presenter.OrderProductCommentPresenter_Factory;
import galsabex.showdo.presenter.PraisePresenter;
import galsabex.showdo.presenter.PraisePresenter_Factory;
import galsabex.showdo.presenter.ShowShopSeckillPresenter;
import galsabex.showdo.presenter.ShowShopSeckillPresenter_Factory;
import galsabex.showdo.presenter.SquareLivePresenter;
import galsabex.showdo.presenter.SquareLivePresenter_Factory;
import galsabex.showdo.presenter.TopicFormPresenter;
import galsabex.showdo.presenter.TopicFormPresenter_Factory;
import galsabex.showdo.presenter.VoucherPresenter;
import galsabex.showdo.presenter.VoucherPresenter_Factory;
import galsabex.showdo.presenter.square.EredarListPresenter;
import galsabex.showdo.presenter.square.EredarListPresenter_Factory;
import galsabex.showdo.showshop.ShowShopSeckillActivity;
import galsabex.showdo.showshop.ShowShopSeckillActivity_MembersInjector;
import galsabex.showdo.square.EredarFormActivity;
import galsabex.showdo.square.EredarFormActivity_MembersInjector;
import galsabex.showdo.square.TopicFormActivity;
import galsabex.showdo.square.TopicFormActivity_MembersInjector;
import galsabex.showdo.square.fragment.SquareLiveFragment;
import galsabex.showdo.square.fragment.SquareLiveFragment_MembersInjector;
import galsabex.showdo.view.main.MainActivityNew;
import galsabex.showdo.view.main.MainActivityNew_MembersInjector;
import galsabex.showdo.view.square.EredarListActivity;
import galsabex.showdo.view.square.EredarListActivity_MembersInjector;

/**
 * Caching is per component instance: a component built from another Builder creates its own
 * ScopedProvider wrappers and does not reuse this one's cached objects.
 */
public final class DaggerEredarFormComponent implements EredarFormComponent {
  private MembersInjector<EredarListActivity> eredarListActivityMembersInjector;

  private Provider<EredarListPresenter> eredarListPresenterProvider;

  private MembersInjector<MyVoucherActivity> myVoucherActivityMembersInjector;

  /**
   * Each Provider<BaseCase> field wraps a different EredarFormModule factory, but they all have
   * the same type. Only the field name tells them apart, so swapping two of them in initialize
   * would still compile.
   */
  private Provider<BaseCase> provideVoucherCaseProvider;

  private Provider<VoucherPresenter> voucherPresenterProvider;

  /**
   * Read by every case provider and also by the MyVoucherActivity and FollowListActivity
   * injectors, so within one component they all draw on the same cached ShowdoService.
   */
  private Provider<ShowdoService> getIBoxingServiceProvider;

  private MembersInjector<TopicFormActivity> topicFormActivityMembersInjector;

  private Provider<TopicFormPresenter> topicFormPresenterProvider;

  private Provider<BaseCase> provideEredarFormCaseProvider;

  private MembersInjector<ShowShopSeckillActivity> showShopSeckillActivityMembersInjector;

  private Provider<ShowShopSeckillPresenter> showShopSeckillPresenterProvider;

  private MembersInjector<SquareLiveFragment> squareLiveFragmentMembersInjector;

  private Provider<SquareLivePresenter> squareLivePresenterProvider;

  private Provider<BaseCase> provideTopicFromCaseProvider;

  private Provider<BaseCase> provideShowShopSeckillCaseProvider;

  private Provider<BaseCase> provideSquareLiveCaseProvider;

  private Provider<BaseCase> provideOrderProductCommentCaseProvider;

  private MembersInjector<OrderProductCommentActivity> orderProductCommentActivityMembersInjector;

  private Provider<OrderProductCommentPresenter> orderProductCommentPresenterProvider;

  private Provider<BaseCase> provideFollowListCaseProvider;

  private MembersInjector<FollowListActivity> followListActivityMembersInjector;

  private Provider<FollowListPresenter> followListPresenterProvider;

  private Provider<BaseCase> provideCommentCaseProvider;

  private MembersInjector<CommentMsgActivity> commentMsgActivityMembersInjector;

  private Provider<CommentMsgPresenter> commentMsgPresenterProvider;

  private Provider<BaseCase> providePraiseCaseProvider;

  private MembersInjector<PraiseActivity> praiseActivityMembersInjector;

  private Provider<PraisePresenter> praisePresenterProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivityNew> mainActivityNewMembersInjector;

  private Provider<BaseCase> provideFriendFragmentCaseProvider;

  private Provider<FriendFragmentPresenter> friendFragmentPresenterProvider;

  private MembersInjector<FriendFragment> friendFragmentMembersInjector;

  private Provider<EredarFormPresenter> eredarFormPresenterProvider;

  private MembersInjector<EredarFormActivity> eredarFormActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked the required
   * inputs.
   */
  private DaggerEredarFormComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder each time.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns fields in dependency order. A factory receives the current value of the field passed
   * to it, so moving a line above the one that assigns its input would pass null.
   */
  private void initialize(final Builder builder) {
    // Wrapped in ScopedProvider so that the first get() result is cached and returned again for
    // the life of this component. Every case provider takes this provider, which is why it is
    // created first.
    this.getIBoxingServiceProvider =
        ScopedProvider.create(
            ShowdoServiceModule_GetIBoxingServiceFactory.create(
                builder.showdoServiceModule));

    // This one case provider serves two presenters, EredarListPresenter here and
    // EredarFormPresenter at the end of initialize, so within one component both draw on the same
    // cached case object.
    this.provideEredarFormCaseProvider =
        ScopedProvider.create(
            EredarFormModule_ProvideEredarFormCaseFactory.create(
                builder.eredarFormModule, getIBoxingServiceProvider));

    // Not wrapped in ScopedProvider, so each request goes to the factory with no caching at this
    // level. Only the case it receives is cached.
    this.eredarListPresenterProvider =
        EredarListPresenter_Factory.create(
            MembersInjectors.noOp(), provideEredarFormCaseProvider);

    // The injector is created after the presenter provider it reads. Every screen below keeps this
    // case, presenter, injector order.
    this.eredarListActivityMembersInjector =
        EredarListActivity_MembersInjector.create(
            MembersInjectors.noOp(), eredarListPresenterProvider);

    this.provideVoucherCaseProvider =
        ScopedProvider.create(
            EredarFormModule_ProvideVoucherCaseFactory.create(
                builder.eredarFormModule, getIBoxingServiceProvider));

    // Scoped: any two get() calls on this provider within one component return the same
    // VoucherPresenter, built from the cached voucher case.
    this.voucherPresenterProvider =
        ScopedProvider.create(VoucherPresenter_Factory.create(provideVoucherCaseProvider));

    // Takes the ShowdoService provider as well as the presenter provider, so the activity and the
    // voucher case draw on the same cached service.
    this.myVoucherActivityMembersInjector =
        MyVoucherActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            voucherPresenterProvider,
            getIBoxingServiceProvider);

    this.provideTopicFromCaseProvider =
        ScopedProvider.create(
            EredarFormModule_ProvideTopicFromCaseFactory.create(
                builder.eredarFormModule, getIBoxingServiceProvider));

    this.topicFormPresenterProvider =
        ScopedProvider.create(TopicFormPresenter_Factory.create(provideTopicFromCaseProvider));

    this.topicFormActivityMembersInjector =
        TopicFormActivity_MembersInjector.create(
            MembersInjectors.noOp(), topicFormPresenterProvider);

    this.provideShowShopSeckillCaseProvider =
        ScopedProvider.create(
            EredarFormModule_ProvideShowShopSeckillCaseFactory.create(
                builder.eredarFormModule, getIBoxingServiceProvider));

    // Like EredarListPresenter, this presenter is not scoped: each get() asks the factory again,
    // though the case passed in is still the cached one.
    this.showShopSeckillPresenterProvider =
        ShowShopSeckillPresenter_Factory.create(provideShowShopSeckillCaseProvider);

    this.showShopSeckillActivityMembersInjector =
        ShowShopSeckillActivity_MembersInjector.create(
            MembersInjectors.noOp(), showShopSeckillPresenterProvider);

    this.provideSquareLiveCaseProvider =
        ScopedProvider.create(
            EredarFormModule_ProvideSquareLiveCaseFactory.create(
                builder.eredarFormModule, getIBoxingServiceProvider));

    this.squareLivePresenterProvider =
        ScopedProvider.create(SquareLivePresenter_Factory.create(provideSquareLiveCaseProvider));

    this.squareLiveFragmentMembersInjector =
        SquareLiveFragment_MembersInjector.create(
            MembersInjectors.noOp(), squareLivePresenterProvider);

    this.provideOrderProductCommentCaseProvider =
        ScopedProvider.create(
            EredarFormModule_ProvideOrderProductCommentCaseFactory.create(
                builder.eredarFormModule, getIBoxingServiceProvider));

    // This presenter factory takes a noOp members injector before its case provider, while the
    // VoucherPresenter and SquareLivePresenter factories take only the case.
    this.orderProductCommentPresenterProvider =
        OrderProductCommentPresenter_Factory.create(
            MembersInjectors.noOp(), provideOrderProductCommentCaseProvider);

    this.orderProductCommentActivityMembersInjector =
        OrderProductCommentActivity_MembersInjector.create(
            MembersInjectors.noOp(), orderProductCommentPresenterProvider);

    this.provideFollowListCaseProvider =
        ScopedProvider.create(
            EredarFormModule_ProvideFollowListCaseFactory.create(
                builder.eredarFormModule, getIBoxingServiceProvider));

    this.followListPresenterProvider =
        ScopedProvider.create(FollowListPresenter_Factory.create(provideFollowListCaseProvider));

    // The second injector that also takes the service provider directly. Every other injector here
    // receives only a presenter provider.
    this.followListActivityMembersInjector =
        FollowListActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            followListPresenterProvider,
            getIBoxingServiceProvider);

    this.provideCommentCaseProvider =
        ScopedProvider.create(
            EredarFormModule_ProvideCommentCaseFactory.create(
                builder.eredarFormModule, getIBoxingServiceProvider));

    this.commentMsgPresenterProvider =
        CommentMsgPresenter_Factory.create(provideCommentCaseProvider);

    this.commentMsgActivityMembersInjector =
        CommentMsgActivity_MembersInjector.create(
            MembersInjectors.noOp(), commentMsgPresenterProvider);

    this.providePraiseCaseProvider =
        ScopedProvider.create(
            EredarFormModule_ProvidePraiseCaseFactory.create(
                builder.eredarFormModule, getIBoxingServiceProvider));

    this.praisePresenterProvider =
        ScopedProvider.create(PraisePresenter_Factory.create(providePraiseCaseProvider));

    this.praiseActivityMembersInjector =
        PraiseActivity_MembersInjector.create(
            MembersInjectors.noOp(), praisePresenterProvider);

    // MainPresenter gets no case: its factory receives only a noOp injector, so in this graph it
    // is the one presenter with no path to ShowdoService.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(MembersInjectors.noOp());

    this.mainActivityNewMembersInjector =
        MainActivityNew_MembersInjector.create(
            MembersInjectors.noOp(), mainPresenterProvider);

    this.provideFriendFragmentCaseProvider =
        ScopedProvider.create(
            EredarFormModule_ProvideFriendFragmentCaseFactory.create(
                builder.eredarFormModule, getIBoxingServiceProvider));

    this.friendFragmentPresenterProvider =
        FriendFragmentPresenter_Factory.create(provideFriendFragmentCaseProvider);

    this.friendFragmentMembersInjector =
        FriendFragment_MembersInjector.create(
            MembersInjectors.noOp(), friendFragmentPresenterProvider);

    // Built last, from the same scoped case as eredarListPresenterProvider. That case provider is
    // assigned near the top, so it is already non-null here.
    this.eredarFormPresenterProvider =
        ScopedProvider.create(EredarFormPresenter_Factory.create(provideEredarFormCaseProvider));

    this.eredarFormActivityMembersInjector =
        EredarFormActivity_MembersInjector.create(
            MembersInjectors.noOp(), eredarFormPresenterProvider);
  }

  /**
   * Each inject overload forwards to the matching injector built in initialize, so no providers
   * are created per call, and scoped objects come from this component's caches.
   */
  @Override
  public void inject(EredarListActivity eredarListActivity) {
    eredarListActivityMembersInjector.injectMembers(eredarListActivity);
  }

  @Override
  public void inject(MyVoucherActivity myVoucherActivity) {
    myVoucherActivityMembersInjector.injectMembers(myVoucherActivity);
  }

  @Override
  public void inject(TopicFormActivity topicFormActivity) {
    topicFormActivityMembersInjector.injectMembers(topicFormActivity);
  }

  @Override
  public void inject(ShowShopSeckillActivity seckillActivity) {
    showShopSeckillActivityMembersInjector.injectMembers(seckillActivity);
  }

  @Override
  public void inject(SquareLiveFragment squareLiveFragment) {
    squareLiveFragmentMembersInjector.injectMembers(squareLiveFragment);
  }

  @Override
  public void inject(OrderProductCommentActivity orderProductCommentActivity) {
    orderProductCommentActivityMembersInjector.injectMembers(orderProductCommentActivity);
  }

  @Override
  public void inject(FollowListActivity followListActivity) {
    followListActivityMembersInjector.injectMembers(followListActivity);
  }

  @Override
  public void inject(CommentMsgActivity commentMsgActivity) {
    commentMsgActivityMembersInjector.injectMembers(commentMsgActivity);
  }

  @Override
  public void inject(PraiseActivity praiseActivity) {
    praiseActivityMembersInjector.injectMembers(praiseActivity);
  }

  @Override
  public void inject(MainActivityNew mainActivityNew) {
    mainActivityNewMembersInjector.injectMembers(mainActivityNew);
  }

  @Override
  public void inject(FriendFragment friendFragment) {
    friendFragmentMembersInjector.injectMembers(friendFragment);
  }

  @Override
  public void inject(EredarFormActivity eredarFormActivity) {
    eredarFormActivityMembersInjector.injectMembers(eredarFormActivity);
  }

  /**
   * Collects the inputs for build. The setters may be called in any order, and a second call to
   * the same setter replaces the earlier value.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private ActivityModule activityModule;

    private EredarFormModule eredarFormModule;

    private ShowdoServiceModule showdoServiceModule;

    private Builder() {}

    /**
     * The checks run in this order, so when several inputs are missing the message names
     * activityModule first. eredarFormModule is the only optional input: when it is unset, a new
     * EredarFormModule is created here, and that object then backs every case provider.
     */
    public EredarFormComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (this.eredarFormModule == null) {
        this.eredarFormModule = new EredarFormModule();
      }
      if (showdoServiceModule == null) {
        throw new IllegalStateException("showdoServiceModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerEredarFormComponent(this);
    }

    /**
     * As in every setter here, null is rejected at once with a NullPointerException naming the
     * argument. The IllegalStateException in build therefore means only that a setter was never
     * called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder eredarFormModule(EredarFormModule eredarFormModule) {
      if (eredarFormModule == null) {
        throw new NullPointerException("eredarFormModule");
      }
      this.eredarFormModule = eredarFormModule;
      return this;
    }

    public Builder showdoServiceModule(ShowdoServiceModule showdoServiceModule) {
      if (showdoServiceModule == null) {
        throw new NullPointerException("showdoServiceModule");
      }
      this.showdoServiceModule = showdoServiceModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
