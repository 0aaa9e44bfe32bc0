/*
 * Holds the attached view and the shared ShopModel. attchView casts the view to MvpManager.View
 * and fetches the model singleton. detchView clears only the view, so later model replies must
 * check mView for null.
 */
package galsabex.showdo.showbuyer.mvpimp;

import galsabex.showdo.showbuyer.imvp.MvpManager;
import galsabex.showdo.showbuyer.main.mvp.ShopModel;

public abstract class BasePresenter<V> implements MvpManager.Presenter<V> {
    public MvpManager.View mView;
    public ShopModel mModel;

    @Override
    public void attchView(V view) {
        mView = (MvpManager.View) view;
        mModel = ShopModel.getInstance();
    }

    @Override
    public void detchView() {
        mView = null;
    }


}
