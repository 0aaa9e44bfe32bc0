/*
 * Fetches product comment data for an order screen through the BaseCase injected under the name
 * "OrderProductCommentCase". getData writes the map into the case and executes it, and the view
 * gets updateView for each result and hideLoading when the stream ends, whether normally or with
 * an error. destory stops the case and then clears mView.
 */
package galsabex.showdo.presenter;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

import galsabex.showdo.interactor.BaseCase;
import galsabex.showdo.my.bean.order.OrderProductCommentMsg;
import galsabex.showdo.view.order.OrderProductCommentView;

/**
 * Extends galsabex.showdo.sharemanage.BasePresenter, not the BasePresenter in this package; mView
 * comes from that class.
 */
public class OrderProductCommentPresenter extends galsabex.showdo.sharemanage.BasePresenter<OrderProductCommentView>{

    private BaseCase baseCase;

    @Inject
    public OrderProductCommentPresenter(@Named("OrderProductCommentCase") BaseCase baseCase) {
        this.baseCase = baseCase;
    }

    @Override
    public void destory() {
        // Unsubscribing before nulling mView keeps callbacks away from the cleared view.
        baseCase.unsubscribe();
        mView = null;
    }

    /**
     * The map is set on the case first, because execute runs with whatever parameters the case
     * holds at that moment.
     */
    public void getData(Map map){
        baseCase.setMap(map);
        baseCase.execute(new Subscriber<OrderProductCommentMsg>() {
            @Override
            public void onCompleted() {
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Loading is hidden on failure too, so the view leaves its loading state even when
                // no result arrives.
                mView.hideLoading();
            }

            @Override
            public void onNext(OrderProductCommentMsg orderProductCommentMsg) {
                mView.updateView(orderProductCommentMsg);
            }
        });
    }

}
