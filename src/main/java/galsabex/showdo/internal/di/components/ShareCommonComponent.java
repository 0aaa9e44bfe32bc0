/*
 * Declares a per-activity injector that takes its bindings from ApplicationComponent and
 * ShowdoServiceModule and fills the injected members of six screens, fragments and presenters.
 * Callers build one instance and call the matching inject overload on each target.
 */
package galsabex.showdo.internal.di.components;

import dagger.Component;

import galsabex.showdo.data.service.data.service.module.ShowdoServiceModule;
import galsabex.showdo.internal.di.PerActivity;
import galsabex.showdo.my.fragments.MyGalsabexFragment;
import galsabex.showdo.normal.NormalPublishActivity;
import galsabex.showdo.sharemanage.presenter.ShareManagePresenter;
import galsabex.showdo.showshop2.presenter.ShowShopPresenter;
import galsabex.showdo.showshop2.presenter.ShowShopSubPresenter;
import galsabex.showdo.showshop2.presenter.ShowShopSubSubPresenter;

@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = ShowdoServiceModule.class)
public interface ShareCommonComponent {
    // Each overload fills the injectable members of the exact declared type it names and of that
    // type's supertypes.
    void inject(ShowShopPresenter showShopPresenter);

    void inject(NormalPublishActivity normalPublishActivity);

    void inject(MyGalsabexFragment myGalsabexFragment);

    void inject(ShowShopSubPresenter showShopSubPresenter);

    void inject(ShowShopSubSubPresenter showShopSubSubPresenter);

    void inject(ShareManagePresenter shareManagePresenter);

}
