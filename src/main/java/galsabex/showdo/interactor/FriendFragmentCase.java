/*
 * Use case for the friend list. It hands the injected map to the service's follow_list request
 * each time buildUseCaseObservable is called. There is no typed variant, so that path yields null.
 */
package galsabex.showdo.interactor;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import galsabex.showdo.data.service.ShowdoService;

/**
 * 关注好友列表的用例
 */
public class FriendFragmentCase extends BaseCase{
    private final ShowdoService showdoService;

    @Inject
    public FriendFragmentCase(Map<String, Object> map,ShowdoService showdoService) {
        this.map = map;
        this.showdoService = showdoService;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return showdoService.follow_list(map);
    }

    @Override
    protected Observable buildUseCaseObservableByType(int mType) {
        return null;
    }
}
