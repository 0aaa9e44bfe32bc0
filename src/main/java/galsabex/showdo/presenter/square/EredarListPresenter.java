/*
 * Fetches the list through the injected case and passes the result to mView, which comes from
 * BasePresenter. getData runs the case with an anonymous subscriber whose callbacks check mView
 * for null, so results that arrive after destory are dropped.
 */
package galsabex.showdo.presenter.square;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

import galsabex.showdo.interactor.BaseCase;
import galsabex.showdo.sharemanage.BasePresenter;
import galsabex.showdo.square.bean.EredarFormMsg;
import galsabex.showdo.view.square.EredarListView;

/**
 * 达人列表：请求参数是 EredarFormModule 交给用例的那个 map，由界面在请求前填好。
 */
public class EredarListPresenter extends BasePresenter<EredarListView> {

    private BaseCase eredarFormCase;

    @Inject
    public EredarListPresenter(@Named("EredarFormCase") BaseCase eredarFormCase) {
        this.eredarFormCase = eredarFormCase;
    }

    @Override
    public void destory() {
        eredarFormCase.unsubscribe();
        // Unsubscribing first means no further callbacks start; clearing mView then covers any
        // that are already in flight.
        mView = null;
    }

    public void getData() {
        // Each call creates a new subscriber and runs the case again with its current parameters.
        eredarFormCase.execute(new Subscriber<EredarFormMsg>() {
            @Override
            public void onCompleted() {
                if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error is printed before the generic message is shown, so the real cause can
                // still be seen in the log.
                e.printStackTrace();
                if (mView != null) {
                    mView.showError("网络连接失败，请检查配置后重试");
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onNext(EredarFormMsg eredarFormMsg) {
                if (mView != null) {
                    mView.updateView(eredarFormMsg);
                }
            }
        });
    }
}
