/*
 * Use case for retrieving received likes. The stored map is sent through the service's
 * get_received_praise request whenever buildUseCaseObservable runs. There is no typed variant, so
 * it returns null.
 */
package galsabex.showdo.interactor;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import galsabex.showdo.data.service.ShowdoService;

/**
 * @description 获取收到的赞的用例
 */
public class PraiseCase extends BaseCase{

    private final ShowdoService mShowdoService;

    @Inject
    public PraiseCase(Map<String,Object> map,ShowdoService showdoService){
        this.map = map;
        this.mShowdoService = showdoService;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mShowdoService.get_received_praise(map);
    }

    @Override
    protected Observable buildUseCaseObservableByType(int mType) {
        return null;
    }
}
