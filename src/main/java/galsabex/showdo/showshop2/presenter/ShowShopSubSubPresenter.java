/*
 * Presenter that fetches product categories through productCategoryModel and passes a
 * ProductCategoryBean to a ShowShopSubView with the tag given to onResume. It keeps no cache, so a
 * failure only hides the loading indicator and shows a toast. The constructor injects
 * showdoService before any request can be made.
 */
package galsabex.showdo.showshop2.presenter;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.data.service.data.service.module.ShowdoServiceModule;
import galsabex.showdo.internal.di.components.DaggerShareCommonComponent;
import galsabex.showdo.internal.di.components.ShareCommonComponent;
import galsabex.showdo.sharemanage.BasePresenter;
import galsabex.showdo.showshop2.bean.ProductCategoryBean;
import galsabex.showdo.showshop2.view.ShowShopSubView;

public class ShowShopSubSubPresenter extends BasePresenter<ShowShopSubView> implements Callback {
    /**
     * Set by onResume and read when the response arrives, so a response carries the latest tag.
     */
    private String type = "initial";
    @Inject
    ShowdoService showdoService;
    private ShareCommonComponent shareCommonComponent;
    ShowDoApplication showDoApplication;

    public ShowShopSubSubPresenter() {
        initialShowdoService();
    }

    @Override
    public void destory() {

    }

    private void initialShowdoService() {
        showDoApplication = ShowDoApplication.getInstance();
        shareCommonComponent = DaggerShareCommonComponent.builder()
                .applicationComponent(showDoApplication.getApplicationComponent())
                .showdoServiceModule(new ShowdoServiceModule(showDoApplication.getRetrofit()))
                .build();
        shareCommonComponent.inject(this);
    }

    /**
     * Stores the tag before enqueuing, so the callback sees the value for this request unless
     * another call replaces it first.
     */
    public void onResume(String initType, Map map) {
        type = initType;
        Call call = showdoService.productCategoryModel(map);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A null body, or a body of any other type, is handled as a failure.
        if (response.body() instanceof ProductCategoryBean) {
            // The cast is guarded by the instanceof check just above it.
            mView.setData(type, ((ProductCategoryBean) response.body()));
        } else {
            // The failure message carries the HTTP status, for example "HTTP 404".
            onFailure(call, new Throwable("HTTP " + response.code()));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The loading indicator is hidden first, then the network-failure toast is shown.
        mView.hideLoading();
        mView.showToast("网络连接失败，请检查配置后重试");
    }
}
