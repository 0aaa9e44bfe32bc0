/*
 * Activity-scoped presenter for the follow list. It passes parameters to the injected
 * "FollowListCase" through setMap, runs that case in loadData, and lets its subscriber deliver the
 * FansMsg result to the FollowListView, hide loading on completion, or show an error. destroy must
 * come last: it ends the subscription and drops the view.
 */
package galsabex.showdo.presenter;

import android.support.annotation.NonNull;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

import galsabex.showdo.interactor.BaseCase;
import galsabex.showdo.internal.di.PerActivity;
import galsabex.showdo.my.bean.FansMsg;
import galsabex.showdo.view.FollowListView;

/**
 * 关注列表
 */
@PerActivity
public class FollowListPresenter implements Presenter {

    private FollowListView mFollowListView;
    private BaseCase followListCase;

    @Inject
    public FollowListPresenter(@Named("FollowListCase") BaseCase followListCase) {
        this.followListCase = followListCase;
    }

    public void setView(@NonNull FollowListView followListView) {
        mFollowListView = followListView;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Unsubscribing before clearing the field keeps callbacks from running against a removed
        // view.
        followListCase.unsubscribe();
        mFollowListView = null;
    }



    public void loadData(){
        // Each load creates a new subscriber, since RxJava 1 subscribers cannot be reused after
        // their stream ends.
        followListCase.execute(new FollowListSubscriber());
    }

    public void setMap(Map<String, Object> mParams){
        followListCase.setMap(mParams);
    }

    public Map<String, Object> getMap(){
        return followListCase.getMap();
    }

    private final class FollowListSubscriber extends Subscriber<FansMsg>{
        @Override
        public void onCompleted() {
            mFollowListView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            // The view receives only the fixed failure message on this path; hideLoading is not
            // called here.
            mFollowListView.showError("网络连接失败，请检查配置后重试");
        }

        @Override
        public void onNext(FansMsg fansMsg) {
            mFollowListView.updateView(fansMsg);
        }
    }
}
