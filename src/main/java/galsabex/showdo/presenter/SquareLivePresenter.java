/*
 * Loads the live list through the injected case and passes each result to the attached view.
 * setView must come before loadData for results to reach a view, and setMap puts the request
 * parameters into the case before it runs. destroy unsubscribes and detaches the view; the
 * subscriber's null checks then drop any callback that still arrives.
 */
package galsabex.showdo.presenter;

import android.support.annotation.NonNull;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

import galsabex.showdo.interactor.BaseCase;
import galsabex.showdo.internal.di.PerActivity;
import galsabex.showdo.square.bean.LiveListMsg;
import galsabex.showdo.square.bean.SquareLiveView;

/**
 * 直播列表
 */
@PerActivity
public class SquareLivePresenter implements Presenter {

    private SquareLiveView mSquareLiveView;
    /**
     * Holds the request parameters set through setMap and runs the request; this presenter keeps
     * no data of its own.
     */
    private BaseCase squareLiveCase;

    @Inject
    public SquareLivePresenter(@Named("SquareLiveCase") BaseCase squareLiveCase) {
        this.squareLiveCase = squareLiveCase;
    }

    public void setView(@NonNull SquareLiveView squareLiveView) {
        mSquareLiveView = squareLiveView;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        squareLiveCase.unsubscribe();
        // Clearing the view turns the subscriber's callbacks into no-ops after destroy.
        mSquareLiveView = null;
    }

    public void loadData() {
        // Each call runs the case again with a new subscriber.
        squareLiveCase.execute(new SquareLiveSubscriber());
    }

    public void setMap(Map<String, Object> mParams) {
        squareLiveCase.setMap(mParams);
    }

    private final class SquareLiveSubscriber extends Subscriber<LiveListMsg> {
        @Override
        public void onCompleted() {
            if (mSquareLiveView != null) {
                mSquareLiveView.hideLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (mSquareLiveView != null) {
                mSquareLiveView.hideLoading();
                // The loading indicator is hidden before the error message is shown.
                mSquareLiveView.showError("网络连接失败，请检查配置后重试");
            }
        }

        @Override
        public void onNext(LiveListMsg liveListMsg) {
            if (mSquareLiveView != null) {
                mSquareLiveView.updateView(liveListMsg);
            }
        }
    }
}
