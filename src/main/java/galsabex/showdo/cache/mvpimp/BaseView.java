/*
 * View not tied to an activity. The constructor creates a RetrofitPresenter and attaches itself,
 * and each result or error callback dismisses the shared progress dialog before forwarding to the
 * registered SuccessDataListener.
 */
package galsabex.showdo.cache.mvpimp;

import galsabex.showdo.cache.imvp.MvpManager;
import galsabex.showdo.common.tool.ShowDoTools;

public abstract class BaseView<S,E> implements MvpManager.View<S,E>{
    private SuccessDataListener<S,E> mListener;
    public BasePresenter<S,E> mPresenter;

    public BaseView() {
        mPresenter = new RetrofitPresenter<>();
        mPresenter.attchView(this);
    }

    @Override
    public void successData(S s) {
        ShowDoTools.dismissprogressDialog();
        mListener.success(s);
    }

    @Override
    public void successData(S s, Object tag) {
        ShowDoTools.dismissprogressDialog();
        mListener.success(s,tag);
    }

    @Override
    public void errorData(E e) {
        ShowDoTools.dismissprogressDialog();
        mListener.errorData(e);
    }

    /**
     * This must be called before any response arrives, because the callbacks use mListener
     * directly. The raw listener is cast unchecked to the view's types.
     */
    public void setSuccessDataListener(SuccessDataListener listener){
        this.mListener = (SuccessDataListener<S, E>) listener;
    }

    public interface SuccessDataListener<S,E> {
        void success(S s);
        void errorData(E e);
        void success(S s,Object tag);
    }
}
