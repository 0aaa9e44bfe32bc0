/*
 * Use case for the list of followed users. The constructor stores the injected map on the base
 * class, and buildUseCaseObservable passes it to the service's favorite-users request. The typed
 * variant returns null.
 */
package galsabex.showdo.interactor;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import galsabex.showdo.data.service.ShowdoService;

/**
 * @description 关注用户列表的用例
 */
public class FollowListCase extends BaseCase {

    private final ShowdoService mShowdoService;

    @Inject
    public FollowListCase(Map<String,Object> map,ShowdoService service){
        this.map = map;
        mShowdoService = service;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mShowdoService.getFavorite_users(map);
    }

    @Override
    protected Observable buildUseCaseObservableByType(int mType) {
        return null;
    }
}
