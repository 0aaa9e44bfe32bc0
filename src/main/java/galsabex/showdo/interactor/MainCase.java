/*
 * Home-screen use case that picks one of three service list requests by an int type code. The
 * untyped build returns null, so callers must use the typed path. All three requests read the map
 * field held on the base class.
 */
package galsabex.showdo.interactor;

import javax.inject.Inject;

import rx.Observable;

import galsabex.showdo.data.service.ShowdoService;

/**
 * @description 首页的用例
 */
public class MainCase extends BaseCase {
    /**
     * These three constants are the only codes buildUseCaseObservableByType recognises.
     */
    public static final int GET_HOME_RECOMMEND_LIST = 0;

    public static final int GET_DISCOVERY_LIST = 1;

    public static final int GET_DISCOVERY_OFFICIAL_ACTION_LIST = 2;

    private ShowdoService showdoService;

    /**
     * Only the service is injected. Unlike the other cases, the map is not assigned here, so the
     * requests send whatever the base class field holds when they are built.
     */
    @Inject
    public MainCase(ShowdoService showdoService) {
        this.showdoService = showdoService;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }

    @Override
    protected Observable buildUseCaseObservableByType(int mType) {
        Observable observable = null;
        // Example: type 1 calls get_discovery_list(map). A code outside 0 to 2 matches no case and
        // returns null.
        switch (mType) {
            case GET_HOME_RECOMMEND_LIST:
                observable = showdoService.get_home_recommend_list(map);
                break;
            case GET_DISCOVERY_LIST:
                observable = showdoService.get_discovery_list(map);
                break;
            case GET_DISCOVERY_OFFICIAL_ACTION_LIST:
                observable = showdoService.get_discovery_official_action_list(map);
                break;
        }
        return observable;
    }

}
