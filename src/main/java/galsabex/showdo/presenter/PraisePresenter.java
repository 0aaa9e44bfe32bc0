/*
 * Activity-scoped presenter for praise messages. setMap passes parameters to the injected
 * "PraiseCase", loadData runs it, and PraiseSubscriber sends the PraiseMsg result to the
 * PraiseView, hides loading on completion, or shows a fixed failure message. destroy stops the
 * case first and then releases the view.
 */
package galsabex.showdo.presenter;

import android.support.annotation.NonNull;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

import galsabex.showdo.im.bean.PraiseMsg;
import galsabex.showdo.interactor.BaseCase;
import galsabex.showdo.internal.di.PerActivity;
import galsabex.showdo.view.PraiseView;

/**
 * 点赞
 */

@PerActivity
public class PraisePresenter implements Presenter {

    private PraiseView mPraiseView;
    private BaseCase mBaseCase;

    @Inject
    public PraisePresenter(@Named("PraiseCase") BaseCase baseCase) {
        mBaseCase = baseCase;
    }

    public void setView(@NonNull PraiseView praiseView) {
        mPraiseView = praiseView;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Ending the subscription first means no callback can run after the view field is cleared.
        mBaseCase.unsubscribe();
        mPraiseView = null;
    }

    public void loadData(){
        // A new subscriber on every call, as an RxJava 1 subscriber cannot be resubscribed once
        // finished.
        mBaseCase.execute(new PraiseSubscriber());
    }

    public void setMap(Map<String, Object> mParams){
        mBaseCase.setMap(mParams);
    }

    public Map<String, Object> getMap(){
        return mBaseCase.getMap();
    }

    private final class PraiseSubscriber extends Subscriber<PraiseMsg>{
        @Override
        public void onCompleted() {
            mPraiseView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            // On failure only the message is shown; the error is not logged and hideLoading is not
            // called.
            mPraiseView.showError("网络连接失败，请检查配置后重试");
        }

        @Override
        public void onNext(PraiseMsg praiseMsg) {
            mPraiseView.updateView(praiseMsg);
        }
    }
}
