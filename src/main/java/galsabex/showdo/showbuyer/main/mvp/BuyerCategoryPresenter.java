/*
 * Loads the goods category list: startRequest shows a loading message and passes itself to the
 * model as the listener. Both callbacks return early once the view is detached (null). Otherwise
 * they deliver the result or error and always hide loading.
 */
package galsabex.showdo.showbuyer.main.mvp;

import java.util.List;
import java.util.Map;

import galsabex.showdo.showbuyer.imvp.MvpManager;
import galsabex.showdo.showbuyer.main.entity.EBean;
import galsabex.showdo.showbuyer.mvpimp.BasePresenter;
import galsabex.showdo.showshop2.bean.GoodsCategoryBean;

/**
 * 商品分类列表Presenter
 */
public class BuyerCategoryPresenter extends BasePresenter<MvpManager.View<List<GoodsCategoryBean.ListBean>>> implements MvpManager.OnRequestListener<List<GoodsCategoryBean.ListBean>, EBean> {
    @Override
    public void startRequest(Map map) {
        mView.showLoading("开始加载...");
        mModel.getShopBean(map, this);
    }

    @Override
    public void requestSuccess(List<GoodsCategoryBean.ListBean> listSBean) {
        if (mView == null) {
            return;
        }
        // A null list skips successData, but loading is still hidden.
        if (listSBean != null) {
            mView.successData(listSBean);
        }
        mView.hideLoading();
    }

    @Override
    public void requestError(EBean eBean) {
        if (mView == null) {
            return;
        }
        mView.errorData(eBean);
        mView.hideLoading();
    }

}
