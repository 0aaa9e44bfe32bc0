/*
 * Implements ShareCommonComponent with one cached ShowdoService provider shared by five members
 * injectors: three for the show-shop presenters, one for the share-manage presenter and one for
 * MyGalsabexFragment. initialize builds the service provider first and then each injector around
 * it, and the inject methods only forward to those injectors. The Builder requires a
 * ShowdoServiceModule and an ApplicationComponent, and build fails with IllegalStateException when
 * either is absent.
 */
package galsabex.showdo.internal.di.components;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.data.service.data.service.module.ShowdoServiceModule;
import galsabex.showdo.data.service.data.service.module.ShowdoServiceModule_GetIBoxingServiceFactory;
import galsabex.showdo.my.fragments.MyGalsabexFragment;
import galsabex.showdo.my.fragments.MyGalsabexFragment_MembersInjector;
import galsabex.showdo.normal.NormalPublishActivity;
import galsabex.showdo.sharemanage.presenter.ShareManagePresenter;
import galsabex.showdo.sharemanage.presenter.ShareManagePresenter_MembersInjector;
import galsabex.showdo.showshop2.presenter.ShowShopPresenter;
import galsabex.showdo.showshop2.presenter.ShowShopPresenter_MembersInjector;
import galsabex.showdo.showshop2.presenter.ShowShopSubPresenter;
import galsabex.showdo.showshop2.presenter.ShowShopSubPresenter_MembersInjector;
import galsabex.showdo.showshop2.presenter.ShowShopSubSubPresenter;
import galsabex.showdo.showshop2.presenter.ShowShopSubSubPresenter_MembersInjector;

/**
 * The service provider is scoped per instance, so objects injected through one component share one
 * cached service, while a separately built component has its own cache.
 */
public final class DaggerShareCommonComponent implements ShareCommonComponent {
  private MembersInjector<ShareManagePresenter> shareManagePresenterMembersInjector;

  private MembersInjector<ShowShopPresenter> showShopPresenterMembersInjector;

  private MembersInjector<ShowShopSubPresenter> showShopSubPresenterMembersInjector;

  private MembersInjector<ShowShopSubSubPresenter> showShopSubSubPresenterMembersInjector;

  private MembersInjector<MyGalsabexFragment> myGalsabexFragmentMembersInjector;

  private Provider<ShowdoService> getIBoxingServiceProvider;

  private DaggerShareCommonComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Created before the injectors because each of them receives this field's value when it is
    // constructed; assigning it later would hand them null.
    this.getIBoxingServiceProvider =
        ScopedProvider.create(
            ShowdoServiceModule_GetIBoxingServiceFactory.create(
                builder.showdoServiceModule));

    // There are no case or presenter providers in this graph: the presenters themselves are
    // injection targets, and their injectors take only the service provider.
    this.shareManagePresenterMembersInjector =
        ShareManagePresenter_MembersInjector.create(
            MembersInjectors.noOp(), getIBoxingServiceProvider);

    this.showShopPresenterMembersInjector =
        ShowShopPresenter_MembersInjector.create(
            MembersInjectors.noOp(), getIBoxingServiceProvider);

    this.showShopSubPresenterMembersInjector =
        ShowShopSubPresenter_MembersInjector.create(
            MembersInjectors.noOp(), getIBoxingServiceProvider);

    this.showShopSubSubPresenterMembersInjector =
        ShowShopSubSubPresenter_MembersInjector.create(
            MembersInjectors.noOp(), getIBoxingServiceProvider);

    this.myGalsabexFragmentMembersInjector =
        MyGalsabexFragment_MembersInjector.create(
            MembersInjectors.noOp(), getIBoxingServiceProvider);
  }

  @Override
  public void inject(ShareManagePresenter shareManagePresenter) {
    shareManagePresenterMembersInjector.injectMembers(shareManagePresenter);
  }

  /**
   * No injector field backs this target. A noOp injector is fetched on each call and sets nothing
   * on the activity.
   */
  @Override
  public void inject(NormalPublishActivity normalPublishActivity) {
    MembersInjectors.noOp().injectMembers(normalPublishActivity);
  }

  @Override
  public void inject(ShowShopPresenter showShopPresenter) {
    showShopPresenterMembersInjector.injectMembers(showShopPresenter);
  }

  @Override
  public void inject(ShowShopSubPresenter showShopSubPresenter) {
    showShopSubPresenterMembersInjector.injectMembers(showShopSubPresenter);
  }

  @Override
  public void inject(ShowShopSubSubPresenter showShopSubSubPresenter) {
    showShopSubSubPresenterMembersInjector.injectMembers(showShopSubSubPresenter);
  }

  @Override
  public void inject(MyGalsabexFragment myGalsabexFragment) {
    myGalsabexFragmentMembersInjector.injectMembers(myGalsabexFragment);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private ShowdoServiceModule showdoServiceModule;

    private Builder() {}

    /**
     * Checks showdoServiceModule before applicationComponent, so when both are missing the message
     * names the module.
     */
    public ShareCommonComponent build() {
      if (showdoServiceModule == null) {
        throw new IllegalStateException("showdoServiceModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerShareCommonComponent(this);
    }

    /**
     * Null is refused at once with a NullPointerException naming the argument, and a repeat call
     * overwrites the earlier module.
     */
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
