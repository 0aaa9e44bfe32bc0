/*
 * Turns a buyer-show list request into view callbacks. startRequest shows loading and hands the
 * map to the shared ShopModel, which later calls requestSuccess or requestError on this presenter.
 */
package galsabex.showdo.showbuyer.main.mvp;

import java.util.List;
import java.util.Map;

import galsabex.showdo.showbuyer.imvp.MvpManager;
import galsabex.showdo.showbuyer.main.entity.BuyerShowListBean;
import galsabex.showdo.showbuyer.main.entity.EBean;
import galsabex.showdo.showbuyer.mvpimp.BasePresenter;

public class BuyerListPresenter extends BasePresenter<MvpManager.View<List<BuyerShowListBean.ListBean>>>
        implements MvpManager.OnRequestListener<List<BuyerShowListBean.ListBean>, EBean> {
    @Override
    public void startRequest(Map map) {
        mView.showLoading("开始加载...");
        mModel.getBuyerShowList(map, this);
    }

    @Override
    public void requestSuccess(List<BuyerShowListBean.ListBean> listSBean) {
        // mView can already be null if the model replies after detchView.
        if (mView == null) {
            return;
        }
        // A null list is reported as an error with code 2. hideLoading runs after either outcome.
        if (listSBean == null) {
            EBean eBean = new EBean();
            eBean.code = 2;
            eBean.message = "列表为空";
            mView.errorData(eBean);
        } else {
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
