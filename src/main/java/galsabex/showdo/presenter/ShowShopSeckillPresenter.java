/*
 * Presenter for the flash-sale ("秒杀") list in the shop. setMap passes parameters to the injected
 * "ShowShopSeckillCase", loadData executes it, and the subscriber hands each SeckillMsg result to
 * the ShowShopSeckillView. Both completion and failure hide loading. destroy releases the view and
 * the subscription.
 */
package galsabex.showdo.presenter;

import android.support.annotation.NonNull;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

import galsabex.showdo.interactor.BaseCase;
import galsabex.showdo.showshop.bean.SeckillMsg;
import galsabex.showdo.view.ShowShopSeckillView;

/**
 * 秒杀
 */

public class ShowShopSeckillPresenter implements Presenter {


    private ShowShopSeckillView view;

    private BaseCase seckillCase;

    @Inject
    public ShowShopSeckillPresenter(@Named("ShowShopSeckillCase") BaseCase seckillCase) {
        this.seckillCase = seckillCase;
    }

    public void setView(@NonNull ShowShopSeckillView view) {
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
        view = null;
        // Unsubscribing stops any callback still pending from the request in progress.
        seckillCase.unsubscribe();
    }

    public void loadData(){
        // Each call gets a new subscriber, since one that has finished cannot be subscribed again.
        seckillCase.execute(new SeckillSubScriber());
    }

    public void setMap(Map<String, Object> mParams){
        seckillCase.setMap(mParams);
    }

    public Map<String, Object> getMap(){
        return seckillCase.getMap();
    }

    private class SeckillSubScriber extends Subscriber<SeckillMsg> {
        @Override
        public void onCompleted() {
            view.hideLoading();
        }

        @Override
        public void onError(Throwable throwable) {
            // A failure is treated like completion: loading is hidden, and no message or log is
            // produced.
            view.hideLoading();
        }

        @Override
        public void onNext(SeckillMsg seckillMsg) {
            view.updateView(seckillMsg);
        }
    }
}
