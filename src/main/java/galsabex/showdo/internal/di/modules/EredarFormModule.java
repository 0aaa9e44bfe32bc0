/*
 * Supplies eleven BaseCase bindings told apart by @Named strings, ten of them built from one
 * shared parameter map plus the injected ShowdoService. The map is fixed when the module is
 * constructed, so a component gets whatever map the caller passed then. The per-activity scope
 * keeps one case instance per name inside that component.
 */
package galsabex.showdo.internal.di.modules;

import dagger.Module;
import dagger.Provides;

import java.util.Map;

import javax.inject.Named;

import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.interactor.BaseCase;
import galsabex.showdo.interactor.CommentMsgCase;
import galsabex.showdo.interactor.EredarFormCase;
import galsabex.showdo.interactor.FollowListCase;
import galsabex.showdo.interactor.FriendFragmentCase;
import galsabex.showdo.interactor.MainCase;
import galsabex.showdo.interactor.OrderProductCommentCase;
import galsabex.showdo.interactor.PraiseCase;
import galsabex.showdo.interactor.ShowShopSeckillCase;
import galsabex.showdo.interactor.SquareLiveCase;
import galsabex.showdo.interactor.TopicFromCase;
import galsabex.showdo.interactor.VoucherCase;
import galsabex.showdo.internal.di.PerActivity;

@Module
public class EredarFormModule {
    /**
     * Set once by the map constructor and never reassigned; the no-argument constructor leaves it
     * null, and that null is passed on to every map-taking case.
     */
    private Map<String,Object> map;
    public EredarFormModule(){

    }
    public EredarFormModule(Map<String,Object> map){
        this.map = map;
    }
    @Provides @PerActivity @Named("EredarFormCase")
    BaseCase provideEredarFormCase(ShowdoService showdoService){
        return new EredarFormCase(map,showdoService);
    }
    @Provides @PerActivity @Named("TopicFromCase")
    BaseCase provideTopicFromCase(ShowdoService showdoService){
        return new TopicFromCase(map,showdoService);
    }
    @Provides @PerActivity @Named("FriendFragmentCase")
    BaseCase provideFriendFragmentCase(ShowdoService showdoService){
        return new FriendFragmentCase(map,showdoService);
    }
    @Provides @PerActivity @Named("ShowShopSeckillCase")
    BaseCase provideShowShopSeckillCase(ShowdoService showdoService){
        return new ShowShopSeckillCase(map,showdoService);
    }
    @Provides @PerActivity @Named("VoucherCase")
    BaseCase provideVoucherCase(ShowdoService showdoService){
        return new VoucherCase(map,showdoService);
    }
    @Provides @PerActivity @Named("SquareLiveCase")
    BaseCase provideSquareLiveCase(ShowdoService showdoService){
        return new SquareLiveCase(map,showdoService);
    }
    @Provides @PerActivity @Named("OrderProductCommentCase")
    BaseCase provideOrderProductCommentCase(ShowdoService showdoService){
        return new OrderProductCommentCase(map,showdoService);
    }
    @Provides @PerActivity @Named("FollowListCase")
    BaseCase provideFollowListCase(ShowdoService showdoService){
        return new FollowListCase(map,showdoService);
    }
    @Provides @PerActivity @Named("CommentMsgCase")
    BaseCase provideCommentCase(ShowdoService showdoService){
        return new CommentMsgCase(map,showdoService);
    }
    @Provides @PerActivity @Named("PraiseCase")
    BaseCase providePraiseCase(ShowdoService showdoService){
        return new PraiseCase(map,showdoService);
    }
    /**
     * Unlike the other ten, this case is built without the map, so it does not depend on which
     * constructor made the module.
     */
    @Provides @PerActivity @Named("MainCase")
    BaseCase provideMainCase(ShowdoService showdoService){
        return new MainCase(showdoService);
    }
}
