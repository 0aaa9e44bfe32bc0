/*
 * Activity-scoped presenter that ties an EredarFormView to the use case named "EredarFormCase".
 * Parameters go in through setMap, loadEre starts the request through getEre, and the inner
 * subscriber passes the EredarFormMsg result, the completion and failures to the view. destroy
 * unsubscribes the case and then clears the view.
 */
package galsabex.showdo.presenter;

import android.support.annotation.NonNull;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

import galsabex.showdo.interactor.BaseCase;
import galsabex.showdo.internal.di.PerActivity;
import galsabex.showdo.square.bean.EredarFormMsg;
import galsabex.showdo.view.EredarFormView;

@PerActivity
public class EredarFormPresenter implements Presenter {

    private EredarFormView eredarFormView;
    private BaseCase eredarFormCase;

    @Inject
    public EredarFormPresenter(@Named("EredarFormCase") BaseCase eredarFormCase) {
        this.eredarFormCase = eredarFormCase;
    }

    public void setView(@NonNull EredarFormView eredarFormView) {
        this.eredarFormView = eredarFormView;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // The case is stopped before the view is dropped, so no late result reaches a cleared
        // field.
        eredarFormCase.unsubscribe();
        eredarFormView = null;
    }

    public void loadEre(){
        getEre();
    }

    private void getEre() {
        // A new subscriber per request, because a finished RxJava 1 subscriber cannot be
        // subscribed again.
        eredarFormCase.execute(new EredarFormSubscriber());
    }

    public void setMap(Map<String, Object> mParams){
        eredarFormCase.setMap(mParams);
    }

    public Map<String, Object> getMap(){
        return eredarFormCase.getMap();
    }

    /**
     * An inner class, so each callback reads eredarFormView at the moment it fires rather than
     * when the request started.
     */
    private final class EredarFormSubscriber extends Subscriber<EredarFormMsg>{
        @Override
        public void onCompleted() {
            eredarFormView.hideLoading();
        }

        /**
         * Rx does not call onCompleted after onError, so the view is given the error here.
         */
        @Override
        public void onError(Throwable e) {
            // Shows a fixed network-failure message; the error itself is neither logged nor passed
            // on.
            eredarFormView.showError("网络连接失败，请检查配置后重试");
        }

        @Override
        public void onNext(EredarFormMsg courseMsg) {
            eredarFormView.updateView(courseMsg);
        }
    }
}
