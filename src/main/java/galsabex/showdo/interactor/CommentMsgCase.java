/*
 * Use case for fetching comment notifications. The injected parameter map is kept in the base
 * class field and passed unchanged to the service call whenever buildUseCaseObservable runs.
 */
package galsabex.showdo.interactor;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import galsabex.showdo.data.service.ShowdoService;

/**
 * @description 获取redis队列里面评论通知的用例
 */
public class CommentMsgCase extends BaseCase{

    private ShowdoService mShowdoService;

    @Inject
    public CommentMsgCase(Map<String, Object> map,ShowdoService service) {
        this.map = map;
        this.mShowdoService = service;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mShowdoService.get_redis_received_comments(map);
    }

    /**
     * There is no typed variant for this case, so it returns null.
     */
    @Override
    protected Observable buildUseCaseObservableByType(int mType) {
        return null;
    }

}
