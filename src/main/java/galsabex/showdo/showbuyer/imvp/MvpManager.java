/*
 * Nested contracts: a view receiving typed success data, a success-or-error request listener, and
 * a presenter.
 */
package galsabex.showdo.showbuyer.imvp;

public interface MvpManager {


    interface View<D> extends IBaseView {
        void successData(D sBean);
    }

    interface OnRequestListener<S, E> {
        void requestSuccess(S sBean);

        void requestError(E eBean);
    }

    interface Presenter<V> extends IPresenter<V> {

    }

}
