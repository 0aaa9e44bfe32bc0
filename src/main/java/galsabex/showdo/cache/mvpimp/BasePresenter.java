/*
 * Holds shared presenter state. attchView stores the view and creates a fresh request builder from
 * the imvp package, and detchView nulls the view so callbacks can test it.
 */
package galsabex.showdo.cache.mvpimp;

import galsabex.showdo.cache.imvp.MvpManager;

public abstract class BasePresenter<S,E> implements MvpManager.Presenter,MvpManager.OnRequestListener<S,E>{
    public MvpManager.View mView;
    public galsabex.showdo.cache.imvp.BaseModel.Builder mModel;


    @Override
    public <V extends MvpManager.View> void attchView(V v) {
        this.mView = v;
        mModel = new galsabex.showdo.cache.imvp.BaseModel.Builder();
    }

    @Override
    public void detchView() {
        mView = null;
    }
}
