/*
 * Base for request use cases. A subclass builds an Observable from the shared map parameters, and
 * execute subscribes the given Subscriber to it with work on the io scheduler and callbacks on the
 * Android main thread. The resulting Subscription is stored so unsubscribe can cancel it later.
 * setMap must be called before execute if the subclass reads map.
 */
package galsabex.showdo.interactor;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * 用例基类：子类给出请求的 Observable，这里负责在 io 线程请求、主线程回调，
 * 并保存订阅以便 unsubscribe。
 */
public abstract class BaseCase {

    /**
     * 请求参数，子类构建 Observable 时读取。
     */
    protected Map<String, Object> map;

    /**
     * Starts as an empty subscription rather than null, so unsubscribe works even if execute never
     * subscribed.
     */
    private Subscription subscription = Subscriptions.empty();

    protected abstract Observable buildUseCaseObservable();

    protected abstract Observable buildUseCaseObservableByType(int mType);

    @SuppressWarnings("unchecked")
    public void execute(Subscriber useCaseSubscriber) {
        Observable observable = buildUseCaseObservable();
        // A subclass can return null to skip the request; the Subscriber then gets no callbacks
        // and the previous subscription stays stored.
        if (observable == null) {
            return;
        }
        // Each call replaces the stored subscription, so unsubscribe only cancels the most recent
        // execute.
        this.subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(useCaseSubscriber);
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }

    public Map<String, Object> getMap() {
        return map;
    }

    public void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
