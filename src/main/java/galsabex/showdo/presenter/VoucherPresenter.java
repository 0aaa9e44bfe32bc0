/*
 * Loads voucher data through the injected case and passes it to the attached view. Callers set the
 * request parameters with setMap, can read them back with getMap, and then call loadVoucher.
 * destroy unsubscribes and detaches the view, after which the subscriber's null checks drop any
 * remaining callbacks.
 */
package galsabex.showdo.presenter;

import android.support.annotation.NonNull;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

import galsabex.showdo.interactor.BaseCase;
import galsabex.showdo.internal.di.PerActivity;
import galsabex.showdo.my.voucher.bean.VoucherMsg;
import galsabex.showdo.view.VoucherView;

/**
 * 红包
 */
@PerActivity
public class VoucherPresenter implements Presenter {

    private VoucherView mVoucherView;
    /**
     * Holds the request parameters and runs the request each time loadVoucher is called.
     */
    private BaseCase voucherCase;

    @Inject
    public VoucherPresenter(@Named("VoucherCase") BaseCase voucherCase) {
        this.voucherCase = voucherCase;
    }

    public void setView(@NonNull VoucherView voucherView) {
        mVoucherView = voucherView;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        voucherCase.unsubscribe();
        // Clearing the view stops results that arrive after destroy from touching a dead screen.
        mVoucherView = null;
    }

    public void loadVoucher() {
        voucherCase.execute(new VoucherSubscriber());
    }

    public void setMap(Map<String, Object> mParams) {
        voucherCase.setMap(mParams);
    }

    public Map<String, Object> getMap() {
        // Gives back the map held by the case, which is the one set by setMap.
        return voucherCase.getMap();
    }

    private final class VoucherSubscriber extends Subscriber<VoucherMsg> {
        @Override
        public void onCompleted() {
            if (mVoucherView != null) {
                mVoucherView.hideLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (mVoucherView != null) {
                // The message is shown without hiding the loading indicator.
                mVoucherView.showError("网络连接失败，请检查配置后重试");
            }
        }

        @Override
        public void onNext(VoucherMsg voucherMsg) {
            if (mVoucherView != null) {
                mVoucherView.updateView(voucherMsg);
            }
        }
    }
}
