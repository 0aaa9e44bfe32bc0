/*
 * Presenter that loads recommended goods for a sub view. onResume records a type tag and enqueues
 * the request. A RecommendGoodsBean body is cached as JSON in SharedPreferences and passed to the
 * view with that tag. Any other outcome reports failure, shows a toast, and then replays the
 * cached list. The Dagger injection in the constructor has to complete before onResume uses
 * showdoService.
 */
package galsabex.showdo.showshop2.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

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
import galsabex.showdo.showshop2.bean.RecommendGoodsBean;
import galsabex.showdo.showshop2.view.ShowShopSubView;

public class ShowShopSubPresenter extends BasePresenter<ShowShopSubView> implements Callback {
    /**
     * Holds the tag from the most recent onResume call. It is read when the response arrives, not
     * when the request is sent.
     */
    private String type = "initial";
    /**
     * The file and key pair that onResponse writes and onFailure reads back.
     */
    private String SHOWSHOPSUB_RECOMMEND_LIST_SP = "showshopsub_recommend_list_sp";
    private String SHOWSHOPSUB_RECOMMEND_LIST_STR = "showshopsub_recommend_list_str";
    @Inject
    ShowdoService showdoService;
    private ShareCommonComponent shareCommonComponent;
    ShowDoApplication showDoApplication;

    public ShowShopSubPresenter() {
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

    public void onResume(String initType, Map map) {
        type = initType;
        // For example, onResume("initial", map) leads to setData("initial", bean) when the request
        // succeeds.
        Call call = showdoService.recommendGoodsRequest(map);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.body() instanceof RecommendGoodsBean) {
            if (response.body() != null) {
                String jsonMsg = JSON.toJSONString(response.body());
                SharedPreferences product_video_recommend_list_sp = showDoApplication.getSharedPreferences(SHOWSHOPSUB_RECOMMEND_LIST_SP, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = product_video_recommend_list_sp.edit();
                editor.putString(SHOWSHOPSUB_RECOMMEND_LIST_STR, jsonMsg);
                editor.commit();
            }
            // This sits inside the instanceof branch, so the cast cannot fail.
            mView.setData(type, ((RecommendGoodsBean) response.body()));
        } else {
            // A body of any other type, or a null body, goes to onFailure with a message such as
            // "HTTP 500".
            onFailure(call, new Throwable("HTTP " + response.code()));
        }
    }


    @Override
    public void onFailure(Call call, Throwable t) {
        mView.failure();
        // The toast tells the user the network connection failed.
        mView.showToast("网络连接失败，请检查配置后重试");
        SharedPreferences product_video_recommend_list_sp = showDoApplication.getSharedPreferences(SHOWSHOPSUB_RECOMMEND_LIST_SP, Context.MODE_PRIVATE);
        String jsonMsg = product_video_recommend_list_sp.getString(SHOWSHOPSUB_RECOMMEND_LIST_STR, "");
        if (jsonMsg != null && !"".equals(jsonMsg)) {
            RecommendGoodsBean recommendGoodsBean = JSON.parseObject(jsonMsg, RecommendGoodsBean.class);
            // Cached data is always reported with the tag "initial", whatever tag the failed
            // request carried.
            mView.setData("initial", recommendGoodsBean);
        }
    }
}
