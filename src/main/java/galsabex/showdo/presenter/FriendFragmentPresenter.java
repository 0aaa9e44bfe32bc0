/*
 * Presenter for the friend screen that drives the use case named "FriendFragmentCase". setMap
 * fills its parameters, loadData executes it, and FriendSubscriber forwards the FollowListMsg
 * result, the completion and any failure to the FriendFragmentView. Unlike several other
 * presenters in this package it carries no scope annotation, so each injection can yield its own
 * instance.
 */
package galsabex.showdo.presenter;

import android.support.annotation.NonNull;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

import galsabex.showdo.friend.bean.FollowListMsg;
import galsabex.showdo.interactor.BaseCase;
import galsabex.showdo.view.FriendFragmentView;

/**
 * 朋友
 */

public class FriendFragmentPresenter implements Presenter {

    private FriendFragmentView view;
    private BaseCase friendCase;

    @Inject
    public FriendFragmentPresenter(@Named("FriendFragmentCase") BaseCase friendCase) {
        this.friendCase = friendCase;
    }

    public void setView(@NonNull FriendFragmentView view) {
        this.view = view;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Teardown clears the view and ends the case's subscription.
        view = null;
        friendCase.unsubscribe();
    }

    public void loadData(){
        // A fresh subscriber for every load, since a subscriber that has ended stays unsubscribed.
        friendCase.execute(new FriendSubscriber());
    }

    public void setMap(Map<String, Object> mParams){
        friendCase.setMap(mParams);
    }

    public Map<String, Object> getMap(){
        return friendCase.getMap();
    }

    /**
     * A non-static inner class, so callbacks use whatever view is set at the moment they run.
     */
    private class FriendSubscriber extends Subscriber<FollowListMsg> {
        @Override
        public void onCompleted() {
            view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            view.showError("");
        }

        @Override
        public void onNext(FollowListMsg followListMsg) {
            view.updateView(followListMsg);
        }
    }
}
