/*
 * Declares the per-activity injection graph for twelve activities and fragments. All but
 * MainActivityNew get presenters built on EredarFormModule cases over one shared ShowdoService. It
 * depends on ApplicationComponent and uses three modules. Its Builder needs every module except
 * EredarFormModule, which build creates itself when it is unset.
 */
package galsabex.showdo.internal.di.components;

import dagger.Component;

import galsabex.showdo.data.service.data.service.module.ShowdoServiceModule;
import galsabex.showdo.friend.FriendFragment;
import galsabex.showdo.im.CommentMsgActivity;
import galsabex.showdo.im.PraiseActivity;
import galsabex.showdo.internal.di.PerActivity;
import galsabex.showdo.internal.di.modules.ActivityModule;
import galsabex.showdo.internal.di.modules.EredarFormModule;
import galsabex.showdo.my.FollowListActivity;
import galsabex.showdo.my.OrderProductCommentActivity;
import galsabex.showdo.my.voucher.MyVoucherActivity;
import galsabex.showdo.showshop.ShowShopSeckillActivity;
import galsabex.showdo.square.EredarFormActivity;
import galsabex.showdo.square.TopicFormActivity;
import galsabex.showdo.square.fragment.SquareLiveFragment;
import galsabex.showdo.view.main.MainActivityNew;
import galsabex.showdo.view.square.EredarListActivity;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, EredarFormModule.class, ShowdoServiceModule.class})
public interface EredarFormComponent {
    // Each overload injects the fields of its argument. A screen type not listed here cannot be
    // injected by this component, so a new screen needs an overload here plus matching providers
    // in the implementation.
    void inject(CommentMsgActivity commentMsgActivity);
    void inject(PraiseActivity praiseActivity);
    void inject(FollowListActivity followListActivity);
    void inject(OrderProductCommentActivity orderProductCommentActivity);
    void inject(MyVoucherActivity myVoucherActivity);
    void inject(ShowShopSeckillActivity showShopSeckillActivity);
    void inject(TopicFormActivity topicFormActivity);
    void inject(SquareLiveFragment squareLiveFragment);
    void inject(MainActivityNew mainActivityNew);
    void inject(EredarListActivity eredarListActivity);
    void inject(FriendFragment friendFragment);
    void inject(EredarFormActivity eredarFormActivity);
}
