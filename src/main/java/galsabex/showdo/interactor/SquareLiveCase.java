/*
 * Use case for the live-stream list. It keeps the injected map on the base class and sends it
 * through the service's live_list request when buildUseCaseObservable is called. The typed variant
 * returns null.
 */
package galsabex.showdo.interactor;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import galsabex.showdo.data.service.ShowdoService;

/**
 * @description 直播列表的用例
 */
public class SquareLiveCase extends BaseCase {

    private ShowdoService mShowdoService;

    @Inject
    public SquareLiveCase(Map<String, Object> map,ShowdoService showdoService) {
        this.map = map;
        this.mShowdoService = showdoService;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mShowdoService.live_list(map);
    }

    @Override
    protected Observable buildUseCaseObservableByType(int mType) {
        return null;
    }
}
